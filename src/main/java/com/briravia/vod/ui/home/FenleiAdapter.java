/*
 * Binds category items into cells of a spannable grid. Every position uses the same item layout,
 * shows the item's title, and takes its tile colour from the item's colour resource; the first
 * five positions also get explicit row and column spans.
 */
package com.briravia.vod.ui.home;

import android.content.Context;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.briravia.vod.R;
import com.briravia.vod.bean.FenleiBean;
import com.owen.a.a_2;
import com.owen.tvrecyclerview.widget.SpannableGridLayoutManager;

public class FenleiAdapter extends a_2<FenleiBean> {

    private RecyclerView recyclerView;

    public FenleiAdapter(Context context,RecyclerView recyclerView) {
        super(context);
        this.recyclerView = recyclerView;
    }

    @Override
    public int a(int position) {
        return R.layout.item_fenlei;
    }

    @Override
    public void a(com.owen.a.b_2 helper, FenleiBean item, int position) {
        ImageView img = (ImageView) helper.a().a(R.id.image);
        // The cast works only while the list uses SpannableGridLayoutManager; any other layout
        // params throw ClassCastException here.
        SpannableGridLayoutManager.LayoutParams lp = (SpannableGridLayoutManager.LayoutParams) helper.itemView.getLayoutParams();

        helper.a().a(R.id.title,item.getTitle());

        img.setBackgroundColor(ContextCompat.getColor(a,item.getColorResId()));
        // Positions 0 to 3 span two columns and position 4 one column, all one row high; from
        // position 5 on, the params keep whatever spans they already hold.
        if(position == 0){
            lp.rowSpan = 1;
            lp.colSpan = 2;
        }else if(position == 1){
            lp.rowSpan = 1;
            lp.colSpan = 2;
        } else if(position == 2){
            lp.rowSpan = 1;
            lp.colSpan = 2;
        } else if(position == 3){
            lp.rowSpan = 1;
            lp.colSpan = 2;
        } else if(position == 4){
            lp.rowSpan = 1;
            lp.colSpan = 1;
        }
    }
}
