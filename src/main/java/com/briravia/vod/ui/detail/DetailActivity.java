/*
 * Decodes the video from the intent's JSON extra, records it under the HISTORY kind at once and
 * fills the info views. Play sources and episodes come from two strings split on "$$$":
 * vod_play_from gives the source names and vod_play_url the matching episode groups, so entry n of
 * one belongs to entry n of the other. selectSource rebuilds the shared episodes list from one
 * group. The episode click then reads that list to start the player with the episode's url and a
 * title made of the video name and the episode title. The favorite button toggles the video in the
 * FAVORITE kind and then refreshes its label.
 */
package com.briravia.vod.ui.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.briravia.vod.DetailLauncher;
import com.briravia.vod.R;
import com.briravia.vod.base.BaseActivity;
import com.briravia.vod.bean.JiBean;
import com.briravia.vod.db.VideoDao;
import com.briravia.vod.db.table.VideoBean;
import com.briravia.vod.ui.history.PlayHistoryActivity;
import com.briravia.vod.ui.player.PlayerActivity;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.owen.tvrecyclerview.widget.SimpleOnItemListener;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One video: its info, play sources and the episodes of the chosen source. Opening it records
 * history; choosing an episode plays it.
 */
public class DetailActivity extends BaseActivity {
    /**
     * Uses the enum name as the storage key, the same key PlayHistoryActivity lists by.
     */
    private static final String FAVORITE = PlayHistoryActivity.HistoryType.FAVORITE.name();

    private VideoBean video;
    private VideoDao videoDao;
    private String[] urlGroups;
    private final List<JiBean> episodes = new ArrayList<>();
    private DetailTagAdapter tagAdapter;
    private DetailJiAdapter jiAdapter;
    private TextView tvFavorite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        video = new Gson().fromJson(getIntent().getStringExtra(DetailLauncher.EXTRA_VIDEO), VideoBean.class);
        videoDao = new VideoDao(this);
        // Saved on opening, so history holds every detail screen viewed, whether or not an episode
        // was played.
        videoDao.save(PlayHistoryActivity.HistoryType.HISTORY.name(), video);

        ((TextView) findViewById(R.id.tv_name)).setText(video.getVod_name());
        ((TextView) findViewById(R.id.tv_actor)).setText("主演：" + video.getVod_actor());
        ((TextView) findViewById(R.id.tv_director)).setText("导演：" + video.getVod_director());
        ((TextView) findViewById(R.id.tv_content)).setText(video.getVod_content());
        Glide.with(this).load(video.getVod_pic()).into((ImageView) findViewById(R.id.iv_poster));

        tvFavorite = findViewById(R.id.tv_favorite);
        tvFavorite.setOnClickListener(v -> {
            // Checks the store on each click instead of a cached flag, so the toggle follows
            // whatever is stored now.
            if (videoDao.contains(FAVORITE, video.getVod_id())) {
                videoDao.delete(FAVORITE, video.getVod_id());
            } else {
                videoDao.save(FAVORITE, video);
            }
            showFavorite();
        });
        showFavorite();

        TvRecyclerView rvTag = findViewById(R.id.rv_tag);
        tagAdapter = new DetailTagAdapter(this);
        rvTag.setAdapter(tagAdapter);
        rvTag.setOnItemListener(new SimpleOnItemListener() {
            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                selectSource(position);
            }
        });

        TvRecyclerView rvJi = findViewById(R.id.rv_ji);
        jiAdapter = new DetailJiAdapter(this, video.getVod_name());
        rvJi.setAdapter(jiAdapter);
        rvJi.setOnItemListener(new SimpleOnItemListener() {
            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                // Marks the chosen episode before the player starts.
                jiAdapter.setSelection(position);
                JiBean ji = episodes.get(position);
                startActivity(new Intent(DetailActivity.this, PlayerActivity.class)
                        .putExtra(PlayerActivity.EXTRA_URL, ji.getUrl())
                        .putExtra(PlayerActivity.EXTRA_TITLE, video.getVod_name() + " " + ji.getTitle()));
            }
        });

        // The backslashes escape '$', a regex metacharacter. For example, "a$1#b$2$$$a$3" yields
        // the groups "a$1#b$2" and "a$3".
        urlGroups = video.getVod_play_url().split("\\$\\$\\$");
        tagAdapter.setData(Arrays.asList(video.getVod_play_from().split("\\$\\$\\$")));
        // split always returns at least one element, so group 0 exists.
        selectSource(0);
    }

    private void showFavorite() {
        tvFavorite.setText(videoDao.contains(FAVORITE, video.getVod_id()) ? "已收藏" : "收藏");
    }

    // Episodes are "title$url" joined by '#'.
    private void selectSource(int position) {
        tagAdapter.setSelection(position);
        episodes.clear();
        // Each group lists its episodes separated by '#'.
        for (String episode : urlGroups[position].split("#")) {
            // Only the first '$' splits, so "Ep1$u1" gives the title "Ep1" and the url "u1", and
            // any later '$' stays in the url.
            int split = episode.indexOf('$');
            episodes.add(new JiBean(episode.substring(0, split), episode.substring(split + 1)));
        }
        jiAdapter.setData(episodes);
        // Clears the episode mark, since the list now belongs to another source.
        jiAdapter.setSelection(-1);
    }
}
