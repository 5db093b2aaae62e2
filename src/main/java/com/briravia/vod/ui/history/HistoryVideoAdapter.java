/*
 * Binds each watched video's name, remarks and score into text views and loads its poster with
 * Glide. It uses its own history layout.
 */
package com.briravia.vod.ui.history;

import android.content.Context;
import android.widget.ImageView;

import com.briravia.vod.R;
import com.briravia.vod.db.table.VideoBean;
import com.bumptech.glide.Glide;
import com.owen.a.a_2;
import com.owen.a.b_2;
import com.owen.a.c_2;

public class HistoryVideoAdapter extends a_2<VideoBean> {

    public HistoryVideoAdapter(Context context) {
        super(context);
    }

    @Override
    public int a(int position) {
        return R.layout.item_history_video;
    }

    @Override
    public void a(b_2 holder, VideoBean data, int position) {
        // The holder's accessor is read once and shared by the three text fields.
        c_2 baseViewHolder = holder.a();
        baseViewHolder.a(R.id.tv_title, data.getVod_name());
        baseViewHolder.a(R.id.tv_remark, data.getVod_remarks());
        baseViewHolder.a(R.id.tv_score, data.getVod_score());
        ImageView poster = (ImageView) holder.a().a(R.id.poster);
        // The image loads asynchronously from the stored URL into the poster view.
        Glide.with(a).load(data.getVod_pic()).into(poster);
    }
}
