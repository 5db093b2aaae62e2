/*
 * Binds video entries into a spannable grid. Each cell shows its position number and a title, and
 * its span and image are chosen by position: positions 0 and 1 are fixed tiles with built-in
 * images and hidden titles, while from position 2 on the image and name come from the VideoBean.
 */
package com.briravia.vod.ui.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briravia.vod.R;
import com.briravia.vod.db.table.VideoBean;
import com.bumptech.glide.Glide;
import com.owen.a.a_2;
import com.owen.tvrecyclerview.widget.SpannableGridLayoutManager;

public class VideoAdapter extends a_2<VideoBean> {

    private RecyclerView recyclerView;

    public VideoAdapter(Context context,RecyclerView recyclerView) {
        super(context);
        this.recyclerView = recyclerView;
    }

    @Override
    public int a(int position) {
        return R.layout.item_video;
    }

    @Override
    public void a(com.owen.a.b_2 helper, VideoBean item, int position) {
        ((TextView) helper.a().a(R.id.num)).setText(String.valueOf(position));
        TextView titleView = (TextView) helper.a().a(R.id.title);
        // This placeholder text stays only for positions 0 and 1; from position 2 on it is
        // replaced by the video name at the end of the method.
        titleView.setText("title" + position);
        ImageView img = (ImageView) helper.a().a(R.id.image);
        // The cast works only while the list uses SpannableGridLayoutManager; other layout params
        // throw ClassCastException.
        SpannableGridLayoutManager.LayoutParams lp = (SpannableGridLayoutManager.LayoutParams) helper.itemView.getLayoutParams();

        // Position 2 is two rows tall, positions 3 and 7 are two columns wide, and every other
        // position, including any past 7, is one row by one column.
        if(position == 0){
            lp.rowSpan = 1;
            lp.colSpan = 1;
            titleView.setVisibility(View.GONE);
            Glide.with(a).load(R.drawable.recommend_movie).into(img);
        }else if(position == 1){
            lp.rowSpan = 1;
            lp.colSpan = 1;
            titleView.setVisibility(View.GONE);
            Glide.with(a).load(R.drawable.recommend_tvplay).into(img);
        }else if(position == 2){
            lp.rowSpan = 2;
            lp.colSpan = 1;
        }else if(position == 3){
            lp.rowSpan = 1;
            lp.colSpan = 2;
        }else if(position == 4){
            lp.rowSpan = 1;
            lp.colSpan = 1;
        } else if(position == 5){
            lp.rowSpan = 1;
            lp.colSpan = 1;
        } else if(position == 6){
            lp.rowSpan = 1;
            lp.colSpan = 1;
        }else if(position == 7){
            lp.rowSpan = 1;
            lp.colSpan = 2;
        }else{
            lp.rowSpan = 1;
            lp.colSpan = 1;
        }

        // Positions 0 and 1 skip this, so their VideoBean is never read; for position 2, for
        // example, Glide loads getVod_pic_slide() into the image and getVod_name() replaces
        // "title2".
        if(position>=2) {
            Glide.with(a).load(item.getVod_pic_slide()).into(img);
            titleView.setText(item.getVod_name());
        }
    }
}
