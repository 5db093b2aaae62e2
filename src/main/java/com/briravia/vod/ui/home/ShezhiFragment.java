/*
 * Lists settings entries in a TvRecyclerView: position 0 clears the app's stored data and position
 * 1 starts an update check. The items come from CategoryProvider.getCategories(2) through
 * SettingsAdapter. Selecting an item posts a PositionEvent on EventBus with 2 as its second value
 * and moves the focus highlight onto the item. The highlight is shown only while the list itself
 * has focus. mRecyclerView is assigned by ShezhiFragment_ViewBinding and must be set before
 * onViewCreated runs.
 */
package com.briravia.vod.ui.home;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.CleanUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.briravia.vod.R;
import com.briravia.vod.base.BaseListFragment;
import com.briravia.vod.common.helper.Navigator;
import com.briravia.vod.data.CategoryProvider;
import com.briravia.vod.event.PositionEvent;
import com.owen.a.a_2;
import com.owen.tvrecyclerview.widget.SimpleOnItemListener;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import org.greenrobot.eventbus.EventBus;

public class ShezhiFragment extends BaseListFragment {

    public static ShezhiFragment newInstance() {
        return new ShezhiFragment();
    }

    TvRecyclerView mRecyclerView;
    private a_2 adapter;

    private void initRecyclerView() {
        bindRecyclerView(mRecyclerView);
        mRecyclerView.setOnItemListener(new SimpleOnItemListener() {
            @Override
            public void onItemClick(TvRecyclerView tvRecyclerView, View itemView, int position) {
                // Positions other than 0 and 1 are ignored.
                switch (position) {
                    case 0:
                        clearCache();
                        break;
                    case 1:
                        // The cast requires the fragment to be hosted by an AppCompatActivity.
                        Navigator.INSTANCE.checkUpdate(false, (AppCompatActivity) getActivity());
                        break;
                }
            }

            @Override
            public void onItemSelected(TvRecyclerView tvRecyclerView, View itemView, int position) {
                // Runs on every selection change, so the event is posted on each D-pad step
                // through the list.
                EventBus.getDefault().post(new PositionEvent(position, 2));
                moveFocusTo(itemView, 1.1f, 0f);
            }
        });
        mRecyclerView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                focusManager.setVisible(hasFocus);
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();
        // 10 dp of spacing in both directions, converted to pixels for the current screen density.
        mRecyclerView.setSpacingWithMargins(SizeUtils.dp2px(10), SizeUtils.dp2px(10));
        adapter = new SettingsAdapter(getContext(), mRecyclerView);
        adapter.setData(CategoryProvider.getCategories(2));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shezhi;
    }


    //清除内部缓存、内部文件、SharedPreferences和外部缓存
    private void clearCache() {
        // Clears the same four areas as ShezhiPager does, but the app is not relaunched
        // afterwards.
        CleanUtils.cleanInternalCache();
        CleanUtils.cleanInternalFiles();
        CleanUtils.cleanInternalSp();
        CleanUtils.cleanExternalCache();
        ToastUtils.showShort("清除数据成功");
    }
}
