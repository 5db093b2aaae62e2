/*
 * Binds the settings tiles into a spannable grid, choosing each tile's title, colour and span by
 * position alone rather than from the SettingBean.
 */
package com.briravia.vod.ui.home;

import android.content.Context;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.briravia.vod.R;
import com.briravia.vod.data.SettingBean;
import com.owen.a.a_2;
import com.owen.tvrecyclerview.widget.SpannableGridLayoutManager;

public class SettingsAdapter extends a_2<SettingBean> {

    private RecyclerView recyclerView;

    public SettingsAdapter(Context context,RecyclerView recyclerView) {
        super(context);
        this.recyclerView = recyclerView;
    }

    @Override
    public int a(int position) {
        return R.layout.item_setting;
    }

    @Override
    public void a(com.owen.a.b_2 helper, SettingBean item, int position) {
        ImageView img = (ImageView) helper.a().a(R.id.image);
        // The cast works only while the list uses SpannableGridLayoutManager; other layout params
        // throw ClassCastException.
        SpannableGridLayoutManager.LayoutParams lp = (SpannableGridLayoutManager.LayoutParams) helper.itemView.getLayoutParams();

        // Position 0 is the clear-data tile in yellow and position 1 the check-for-update tile in
        // purple, each one row by two columns; any other position gets no title, colour or span.
        if(position == 0){
            lp.rowSpan = 1;
            lp.colSpan = 2;
            helper.a().a(R.id.title,"清除数据");
            img.setBackgroundColor(ContextCompat.getColor(a,R.color.tile_yellow));
        }else if(position == 1){
            lp.rowSpan = 1;
            lp.colSpan = 2;
            helper.a().a(R.id.title,"检查更新");

            img.setBackgroundColor(ContextCompat.getColor(a,R.color.tile_purple));
        }
    }
}
