/*
 * Shows the intent's title, then starts the intent's url. The setting defaults to "ijk", so with
 * no stored value the IjkMediaPlayer path runs. On that path, an error from setting the source or
 * preparing replaces the title with the exception message. onDestroy stops the VideoView on both
 * paths and releases the IjkMediaPlayer only when one was created.
 */
package com.briravia.vod.ui.player;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.VideoView;

import com.blankj.utilcode.util.SPUtils;
import com.briravia.vod.R;
import com.briravia.vod.base.BaseActivity;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Plays one url with the engine of the "decodeModel" setting: "android" is the platform player,
 * anything else the software decoder.
 */
public class PlayerActivity extends BaseActivity {
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";

    private VideoView videoView;
    private IjkMediaPlayer ijkPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        videoView = findViewById(R.id.video_view);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(getIntent().getStringExtra(EXTRA_TITLE));
        String url = getIntent().getStringExtra(EXTRA_URL);

        // TextUtils.equals treats two nulls as equal and one null as unequal, so it cannot throw
        // here.
        if (TextUtils.equals(SPUtils.getInstance().getString("decodeModel", "ijk"), "android")) {
            videoView.setVideoPath(url);
            videoView.start();
        } else {
            ijkPlayer = new IjkMediaPlayer();
            try {
                ijkPlayer.setDataSource(url);
                // Prepares in the background, so onCreate returns without waiting for the stream.
                ijkPlayer.prepareAsync();
            } catch (IOException | IllegalStateException e) {
                tvTitle.setText(e.getMessage());
            }
        }
    }

    @Override
    protected void onDestroy() {
        videoView.stopPlayback();
        // Null on the platform-player path, where no IjkMediaPlayer is created.
        if (ijkPlayer != null) {
            ijkPlayer.release();
        }
        super.onDestroy();
    }
}
