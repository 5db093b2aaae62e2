/*
 * Shows the sub-types of the intent's type id in the left list and a paged list of videos on the
 * right. onCreate asks for the sub-types once. When they arrive, it selects the first one, or, if
 * there are none, loads page 1 of the type itself. select and loadVideos share selected, page and
 * the videos list: selecting reloads page 1, and the load-more callback asks for page + 1. At most
 * one video request is kept alive: each new load disposes the one before it, and onDestroy
 * disposes the last.
 */
package com.briravia.vod.ui.cate;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.briravia.vod.DetailLauncher;
import com.briravia.vod.R;
import com.briravia.vod.base.BaseActivity;
import com.briravia.vod.db.table.VideoBean;
import com.briravia.vod.http.HttpResultFunc;
import com.briravia.vod.http.HttpUtils;
import com.briravia.vod.http.api.MainApi;
import com.briravia.vod.http.bean.CateDetailsBean;
import com.owen.tvrecyclerview.widget.SimpleOnItemListener;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The sub-types of one top type on the left, the videos of the selected sub-type on the right; a
 * type without sub-types lists its own videos.
 */
public class CategoryActivity extends BaseActivity {
    /**
     * Number of videos asked for per page.
     */
    private static final int PAGE_SIZE = 20;

    private final MainApi mainApi = HttpUtils.getInstance().getRetrofit().create(MainApi.class);
    private final List<CateDetailsBean> cates = new ArrayList<>();
    private final List<VideoBean> videos = new ArrayList<>();
    private TvRecyclerView rvCate;
    private TvRecyclerView rvVideo;
    private CateDetailsAdapter cateAdapter;
    private CateVideoAdapter videoAdapter;
    /**
     * Stays -1 until a sub-type is chosen; while it is -1, loadVideos queries typeId itself.
     */
    private int selected = -1;
    /**
     * Last page whose results were added to the list, set only on success.
     */
    private int page = 1;
    /**
     * The video request in flight, kept so a newer load or onDestroy can dispose it.
     */
    private Disposable videoRequest;
    private String typeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        rvCate = findViewById(R.id.rv_cate);
        rvVideo = findViewById(R.id.rv_video);

        cateAdapter = new CateDetailsAdapter(this);
        rvCate.setAdapter(cateAdapter);
        rvCate.setOnItemListener(new SimpleOnItemListener() {
            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                select(position);
            }
        });

        videoAdapter = new CateVideoAdapter(this);
        rvVideo.setAdapter(videoAdapter);
        rvVideo.setOnItemListener(new SimpleOnItemListener() {
            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                DetailLauncher.INSTANCE.openDetail(videos.get(position));
            }
        });
        // Asks for the page after the last one loaded; after pages 1 and 2, page is 2 and this
        // requests 3.
        rvVideo.setOnLoadMoreListener(() -> loadVideos(page + 1));

        typeId = getIntent().getStringExtra(DetailLauncher.EXTRA_TYPE_ID);
        // The answer is delivered on the main thread because the callback touches the lists and
        // adapters.
        mainApi.getCateDetails("Home.CateDetails", typeId)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    cates.addAll(result.getList());
                    cateAdapter.setData(cates);
                    cateAdapter.notifyDataSetChanged();
                    // No sub-types leaves selected at -1, so loadVideos falls back to typeId.
                    if (cates.isEmpty()) {
                        loadVideos(1);
                    } else {
                        select(0);
                    }
                }, e -> LogUtils.e(e.toString()));
    }

    private void select(int position) {
        // Clicking the sub-type already shown does not reload its list, and positions past the
        // list are ignored.
        if (position == selected || position >= cates.size()) {
            return;
        }
        selected = position;
        cateAdapter.setSelection(position);
        loadVideos(1);
    }

    private void loadVideos(int p) {
        // Dropping the older request keeps a late answer for another sub-type or page from being
        // added to the new list.
        if (videoRequest != null) {
            videoRequest.dispose();
        }
        videoRequest = mainApi.searchVideo("Home.VideoListNew", selected < 0 ? typeId : cates.get(selected).getType_id(), "", p, PAGE_SIZE)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Page 1 starts a fresh list; later pages append to it.
                    if (p == 1) {
                        videos.clear();
                    }
                    page = p;
                    videos.addAll(result.getList());
                    videoAdapter.setData(videos);
                    videoAdapter.notifyDataSetChanged();
                    // More pages exist while fewer videos are held than the server's total. With a
                    // count of 45, pages 1 and 2 give 40 < 45, so loading stays on; page 3 brings
                    // 45 and ends it.
                    boolean more = videos.size() < result.getCount();
                    if (more) {
                        rvVideo.finishLoadMore();
                    } else {
                        rvVideo.finishLoadMoreWithNoMore();
                    }
                    rvVideo.setHasMoreData(more);
                }, e -> {
                    LogUtils.e(e.toString());
                    // A failure only ends the loading state and leaves page unchanged, so the next
                    // load-more asks for the same page again.
                    rvVideo.finishLoadMore();
                });
    }

    @Override
    protected void onDestroy() {
        // Disposing the last request keeps its callback from touching the views of a destroyed
        // activity.
        if (videoRequest != null) {
            videoRequest.dispose();
        }
        super.onDestroy();
    }
}
