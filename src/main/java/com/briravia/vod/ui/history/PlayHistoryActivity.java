/*
 * Takes the kind from the intent extra by enum name, titles the screen with that kind's label and
 * lists the videos VideoDao stores under the kind's name. onResume replaces the videos field each
 * time, and the click handler reads that same field, so a clicked position always indexes the data
 * the adapter was last given.
 */
package com.briravia.vod.ui.history;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.briravia.vod.DetailLauncher;
import com.briravia.vod.R;
import com.briravia.vod.base.BaseActivity;
import com.briravia.vod.db.VideoDao;
import com.briravia.vod.db.table.VideoBean;
import com.owen.tvrecyclerview.widget.SimpleOnItemListener;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.List;

/**
 * The stored videos of one kind, newest first.
 */
public class PlayHistoryActivity extends BaseActivity {

    /**
     * The constant names are the storage keys passed to VideoDao, which DetailActivity also writes
     * with. Each title is the heading for its screen.
     */
    public enum HistoryType {
        HISTORY("播放记录"), FAVORITE("我的收藏");

        private final String title;

        HistoryType(String title) {
            this.title = title;
        }
    }

    private HistoryType type;
    private VideoDao videoDao;
    private HistoryVideoAdapter adapter;
    private List<VideoBean> videos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_history);
        // valueOf accepts only an exact constant name; any other string throws
        // IllegalArgumentException and a null extra throws NullPointerException.
        type = HistoryType.valueOf(getIntent().getStringExtra(DetailLauncher.EXTRA_HISTORY_TYPE));
        videoDao = new VideoDao(this);
        ((TextView) findViewById(R.id.tv_title)).setText(type.title);

        TvRecyclerView rvVideo = findViewById(R.id.rv_video);
        adapter = new HistoryVideoAdapter(this);
        rvVideo.setAdapter(adapter);
        rvVideo.setOnItemListener(new SimpleOnItemListener() {
            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                // videos is set in onResume, which runs before any click can arrive.
                DetailLauncher.INSTANCE.openDetail(videos.get(position));
            }
        });
    }

    // Reloaded on each return, since the detail screen changes what is stored.
    @Override
    protected void onResume() {
        super.onResume();
        videos = videoDao.list(type.name());
        adapter.setData(videos);
        adapter.notifyDataSetChanged();
    }
}
