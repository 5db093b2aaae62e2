/*
 * Home recommendation list. On view creation it attaches VideoAdapter to the TvRecyclerView, sets
 * the item listeners, and requests Home.Recommend_list through MainApi on an IO thread, with
 * results delivered on the main thread. Each result replaces the shared videos list, which after
 * every load starts with two empty VideoBean entries so that list index equals adapter position.
 * Positions 0 and 1 open the movie and TV play categories; later positions open the detail of the
 * video at that index. Requests are held in a CompositeDisposable and cleared when the view is
 * destroyed.
 */
package com.briravia.vod.ui.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.briravia.vod.DetailLauncher;
import com.briravia.vod.R;
import com.briravia.vod.base.BaseListFragment;
import com.briravia.vod.db.table.VideoBean;
import com.briravia.vod.event.PositionEvent;
import com.briravia.vod.http.HttpResList;
import com.briravia.vod.http.HttpResultFunc;
import com.briravia.vod.http.HttpUtils;
import com.briravia.vod.http.api.MainApi;
import com.briravia.vod.http.bean.Cate;
import com.owen.a.a_2;
import com.owen.tvrecyclerview.widget.SimpleOnItemListener;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TuijianFragment extends BaseListFragment {

    public static TuijianFragment newInstance() {
        return new TuijianFragment();
    }

    TvRecyclerView mRecyclerView;
    private a_2 adapter;

    private void initAdapter() {
        mRecyclerView.setSpacingWithMargins(SizeUtils.dp2px(10), SizeUtils.dp2px(10));
        adapter = new VideoAdapter(getContext(), mRecyclerView);
        mRecyclerView.setAdapter(adapter);
    }

    private void initRecyclerView() {
        bindRecyclerView(mRecyclerView);
        mRecyclerView.setOnItemListener(new SimpleOnItemListener() {
            @Override
            public void onItemClick(TvRecyclerView tvRecyclerView, View itemView, int position) {
                switch (position) {
                    case 0:
                        // The category id is the ordinal of Cate.MOVIE written as a decimal
                        // string; the TV play case below does the same with Cate.TVPLAY.
                        DetailLauncher.INSTANCE.openCategory(String.valueOf(Cate.MOVIE.ordinal()));
                        break;
                    case 1:
                        DetailLauncher.INSTANCE.openCategory(String.valueOf(Cate.TVPLAY.ordinal()));
                        break;
                    default:
                        // Example: with three fetched videos the list holds 5 entries, and
                        // position 3 reads videos.get(3), which is the second fetched video.
                        DetailLauncher.INSTANCE.openDetail(videos.get(position));
                        break;
                }
            }

            @Override
            public void onItemSelected(TvRecyclerView tvRecyclerView, View itemView, int position) {
                LogUtils.d("position=" + position);
                // The total sent includes the two category entries at the front.
                EventBus.getDefault().post(new PositionEvent(position, videos.size()));
                moveFocusTo(itemView, 1.1f, 0f);
            }
        });
        mRecyclerView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // focusManager comes from BaseListFragment and is checked for null before use.
                if (focusManager != null) {
                    focusManager.setVisible(hasFocus);
                }
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before a load result arrives, because onNext writes into it.
        initAdapter();
        initRecyclerView();
        loadRecommendList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tuijian;
    }

    @Override
    public void onDestroyView() {
        // A load still running would fill the adapter of the view that is going; the next view
        // loads again in onViewCreated.
        requests.clear();
        super.onDestroyView();
    }


    //***************************************网络操作******************

    //收到消息1时重新加载推荐列表
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what == 1 is handled; other messages are ignored. The Handler binds to the
            // looper of the thread that constructs the fragment.
            switch (msg.what) {
                case 1:
                    loadRecommendList();
                    break;
            }
        }
    };

    //获取推荐列表,存入内存
    private List<VideoBean> videos = new ArrayList<>();
    private final CompositeDisposable requests = new CompositeDisposable();
    /**
     * The service is created once per fragment instance, when the fragment is constructed.
     */
    private MainApi mainApi = HttpUtils.getInstance().getRetrofit().create(MainApi.class);

    private void loadRecommendList() {
        mainApi.getRecommendListGET("Home.Recommend_list")
                .map(new HttpResultFunc<HttpResList<List<VideoBean>>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResList<List<VideoBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Each subscription is added here so that onDestroyView can cancel it.
                        requests.add(d);
                    }

                    @Override
                    public void onNext(HttpResList<List<VideoBean>> listHttpResList) {
                        // Example: 8 fetched videos give a list of 10 entries, with the two
                        // placeholders at indexes 0 and 1.
                        videos.clear();
                        videos.add(new VideoBean());
                        videos.add(new VideoBean());
                        videos.addAll(listHttpResList.getList());
                        // Passes the videos list itself; notifyDataSetChanged then redraws every
                        // row.
                        adapter.setData(videos);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged, so the list and the adapter keep their
                        // previous contents, and nothing here retries the request.
                        LogUtils.e(e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
