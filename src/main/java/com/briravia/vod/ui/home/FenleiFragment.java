/*
 * Shows six category tiles in a TvRecyclerView and opens the matching screen when one is clicked.
 * onViewCreated installs the listeners, sets the spacing and adapter, and refills items from
 * createCategories; the click switch depends on that list's order. Selecting a tile posts a
 * PositionEvent with the tile index and the list size, then moves the focus highlight. The
 * recycler's own focus state switches focusManager's visibility.
 */
package com.briravia.vod.ui.home;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.briravia.vod.DetailLauncher;
import com.briravia.vod.R;
import com.briravia.vod.base.BaseListFragment;
import com.briravia.vod.bean.FenleiBean;
import com.briravia.vod.event.PositionEvent;
import com.briravia.vod.http.bean.Cate;
import com.briravia.vod.ui.history.PlayHistoryActivity;
import com.owen.a.a_2;
import com.owen.tvrecyclerview.widget.SimpleOnItemListener;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class FenleiFragment extends BaseListFragment {


    /**
     * Backing list handed to the adapter. onItemSelected reads its size, and after onViewCreated
     * it holds exactly the six tiles.
     */
    private List<FenleiBean> items = new ArrayList<>() ;
    private a_2 adapter ;
    TvRecyclerView mRecyclerView ;


    /**
     * The index of each entry is the position that the click switch in setupListeners maps to a
     * destination, so moving an entry means moving its case too.
     */
    private List<FenleiBean> createCategories() {
        List<FenleiBean> categories = new ArrayList<>();
        categories.add(new FenleiBean("电影", R.color.tile_blue));
        categories.add(new FenleiBean("电视剧", R.color.tile_red));
        categories.add(new FenleiBean("综艺", R.color.tile_green));
        categories.add(new FenleiBean("动漫", R.color.tile_orange));
        categories.add(new FenleiBean("观看\n历史", R.color.tile_teal));
        categories.add(new FenleiBean("我的\n收藏", R.color.tile_purple));
        return categories;
    }

    public static FenleiFragment newInstance() {
        return new FenleiFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fenlei;
    }


    /**
     * 设置监听器
     */
    private void setupListeners() {
        updatePositionText(mRecyclerView);
        mRecyclerView.setOnItemListener(new SimpleOnItemListener() {
            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                // Positions 0 to 3 pass a Cate constant's ordinal as a string, so a constant
                // declared third gives "2". Positions 4 and 5 open the history screen with the
                // HistoryType name, and any other position does nothing.
                switch (position){
                    case 0:
                        DetailLauncher.INSTANCE.openCategory( String.valueOf(Cate.MOVIE.ordinal()) );
                        break;
                    case 1:
                        DetailLauncher.INSTANCE.openCategory( String.valueOf(Cate.TVPLAY.ordinal()) );
                        break;
                    case 2:
                        DetailLauncher.INSTANCE.openCategory( String.valueOf(Cate.ZONGYI.ordinal()) );
                        break;
                    case 3:
                        DetailLauncher.INSTANCE.openCategory( String.valueOf(Cate.CARTOON.ordinal()) );
                        break;
                    case 4:
                        DetailLauncher.INSTANCE.openPlayHistory( PlayHistoryActivity.HistoryType.HISTORY.name() );
                        break;
                    case 5:
                        DetailLauncher.INSTANCE.openPlayHistory( PlayHistoryActivity.HistoryType.FAVORITE.name() );
                        break;
                }
            }

            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                LogUtils.d("position="+position);
                // For the third tile the event carries (2, 6).
                EventBus.getDefault().post(new PositionEvent(position, items.size()));
                moveFocusTo(itemView, 1.1f, 0f);
            }
        });

        mRecyclerView.setOnFocusChangeListener(new View.OnFocusChangeListener(){
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // focusManager may be null here, and then focus changes have nothing to toggle.
                // Otherwise the highlight shows only while the list itself holds focus.
                if( focusManager!=null ){
                    focusManager.setVisible(hasFocus);
                }
            }
        });
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupListeners reads mRecyclerView, which FenleiFragment_ViewBinding assigns, so the
        // view must already be bound when this runs.
        setupListeners();

        mRecyclerView.setSpacingWithMargins(SizeUtils.dp2px(10), SizeUtils.dp2px(10));
        adapter = new FenleiAdapter(getContext(), mRecyclerView);

        // The view can be made again for the same fragment, so the list is refilled, not appended.
        items.clear();
        items.addAll( createCategories() );
        adapter.setData(items);
        mRecyclerView.setAdapter(adapter);
    }
}
