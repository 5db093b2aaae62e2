/*
 * Recommendation page built in code: it inflates fragment_win8_tuijian, whose root is a horizontal
 * scroll view, into a full-size, vertically centred RelativeLayout and wires up thirteen tiles.
 * Two text tiles open the movie and TV play categories, and eleven posters show the videos passed
 * to setData and open the detail of the video at a fixed index. Every tile reports clicks and
 * focus changes to the pager itself, and a shared ScaleAnimHelper enlarges the focused tile, more
 * so for the two large posters. Posters open nothing until setData has received a non-empty list.
 */
package com.briravia.vod.ui.home;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.briravia.vod.DetailLauncher;
import com.briravia.vod.R;
import com.briravia.vod.anim.ScaleAnimHelper;
import com.briravia.vod.db.table.VideoBean;
import com.briravia.vod.http.bean.Cate;
import com.briravia.vod.ui.widget.win8.CustomBigHorizontal;
import com.briravia.vod.ui.widget.win8.CustomBigVertical;
import com.briravia.vod.ui.widget.win8.CustomSmall;
import com.briravia.vod.ui.widget.win8.CustomSmallText;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class TuijianPager extends RelativeLayout implements View.OnClickListener, View.OnFocusChangeListener {
    public Context context;


    // views
    public HorizontalScrollView scrollView;
    public CustomBigVertical mainPoster;
    public CustomBigHorizontal secondPoster;
    public CustomSmallText movieButton;
    public CustomSmallText tvPlayButton;
    public CustomSmall poster3;
    public CustomSmall poster4;
    public CustomSmall poster5;
    public CustomBigHorizontal poster6;
    public CustomSmall poster7;
    public CustomSmall poster8;
    public CustomSmall poster9;
    public CustomSmall poster10;
    public CustomSmall poster11;

    // animations
    public ScaleAnimHelper animator;


    /**
     * Copy of the last non-empty list given to setData; it is empty until then, so every poster
     * click is a no-op before that.
     */
    public List<VideoBean> videos = new ArrayList<>();

    public TuijianPager(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        animator = new ScaleAnimHelper();

        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setGravity(Gravity.CENTER_VERTICAL);

        // Inflated without a parent and then added as the only child; the cast requires the layout
        // root to be a HorizontalScrollView.
        scrollView = (HorizontalScrollView) (LayoutInflater.from(context).inflate(R.layout.fragment_win8_tuijian, null));
        addView(scrollView);


        // Lookups search the tree just added. mainPoster is the item_6 view and secondPoster is
        // poster_2, while posters 3 to 11 use the matching poster ids.
        movieButton = findViewById(R.id.item_1);
        tvPlayButton = findViewById(R.id.item_2);
        poster3 = findViewById(R.id.poster_3);
        poster4 = findViewById(R.id.poster_4);
        poster5 = findViewById(R.id.poster_5);
        poster6 = findViewById(R.id.poster_6);
        poster8 = findViewById(R.id.poster_8);
        poster9 = findViewById(R.id.poster_9);
        poster10 = findViewById(R.id.poster_10);
        poster11 = findViewById(R.id.poster_11);
        mainPoster = findViewById(R.id.item_6);
        secondPoster = findViewById(R.id.poster_2);
        poster7 = findViewById(R.id.poster_7);

        movieButton.setOnClickListener(this);
        tvPlayButton.setOnClickListener(this);
        mainPoster.setOnClickListener(this);
        secondPoster.setOnClickListener(this);
        poster3.setOnClickListener(this);
        poster4.setOnClickListener(this);
        poster5.setOnClickListener(this);
        poster6.setOnClickListener(this);
        poster7.setOnClickListener(this);
        poster8.setOnClickListener(this);
        poster9.setOnClickListener(this);
        poster10.setOnClickListener(this);
        poster11.setOnClickListener(this);

        movieButton.setOnFocusChangeListener(this);
        tvPlayButton.setOnFocusChangeListener(this);
        mainPoster.setOnFocusChangeListener(this);
        secondPoster.setOnFocusChangeListener(this);
        poster3.setOnFocusChangeListener(this);
        poster4.setOnFocusChangeListener(this);
        poster5.setOnFocusChangeListener(this);
        poster6.setOnFocusChangeListener(this);
        poster7.setOnFocusChangeListener(this);
        poster8.setOnFocusChangeListener(this);
        poster9.setOnFocusChangeListener(this);
        poster10.setOnFocusChangeListener(this);
        poster11.setOnFocusChangeListener(this);

        // Only the two category tiles get fixed icons; the posters get their pictures in setData.
        movieButton.imageView.setImageResource(R.drawable.icon_movie);
        tvPlayButton.imageView.setImageResource(R.drawable.icon_tvplay);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_1:
                // Uses the same category ids as TuijianFragment's first two positions: the enum
                // ordinal written as a decimal string.
                DetailLauncher.INSTANCE.openCategory(String.valueOf(Cate.MOVIE.ordinal()));
                break;
            case R.id.item_2:
                DetailLauncher.INSTANCE.openCategory(String.valueOf(Cate.TVPLAY.ordinal()));
                break;
            case R.id.item_6:
                // Each poster opens the video at its number minus one; the main poster uses 0.
                // A poster with no video yet opens nothing.
                openVideo(0);
                break;
            case R.id.poster_2:
                openVideo(1);
                break;
            case R.id.poster_3:
                openVideo(2);
                break;
            case R.id.poster_4:
                openVideo(3);
                break;
            case R.id.poster_5:
                openVideo(4);
                break;
            case R.id.poster_6:
                openVideo(5);
                break;
            case R.id.poster_7:
                openVideo(6);
                break;
            case R.id.poster_8:
                openVideo(7);
                break;
            case R.id.poster_9:
                openVideo(8);
                break;
            case R.id.poster_10:
                openVideo(9);
                break;
            case R.id.poster_11:
                openVideo(10);
                break;
        }

    }


    private void openVideo(int index) {
        // Only the upper bound is checked; callers pass 0 to 10, so the index is never negative.
        // Example: with 4 videos, poster5 calls openVideo(4), and because 4 is not below 4 nothing
        // opens.
        if (index < videos.size()) DetailLauncher.INSTANCE.openDetail(videos.get(index));
    }

    @Override
    public void onFocusChange(View view, boolean focus) {
        if (focus) {
            switch (view.getId()) {
                case R.id.item_6:
                case R.id.poster_2:
                    // The two large posters, item_6 and poster_2, get 1.05 for the first two scale
                    // values and 1.01 for the other two; every other tile uses 1.01 throughout.
                    // Losing focus returns the tile to 1.0 over the same 250 ms.
                    animator.setScale(1.05f, 1.05f, 1.01f, 1.01f, 250);
                    break;
                default:
                    animator.setScale(1.01f, 1.01f, 1.01f, 1.01f, 250);
            }
        } else
            animator.setScale(1f, 1f, 1f, 1f, 250);
        // The shared animator is set up again before each start, and bringToFront keeps the
        // enlarged tile drawn over its neighbours.
        view.bringToFront();
        view.startAnimation(animator.getAnimation());
    }

    public void setData(List<VideoBean> vods) {
        // A null or empty list leaves both videos and the posters unchanged, so an empty load
        // keeps the earlier page.
        if (vods == null || vods.isEmpty())
            return;
        // The entries are copied into videos rather than keeping the caller's list, so later
        // changes to that list do not shift which video a poster opens.
        videos.clear();
        videos.addAll(vods);

        // Each of the 11 posters reads a fixed index from 0 to 10; posters past the end of a
        // shorter list keep what they showed. Each poster gets the video's name and slide picture.
        mainPoster.textView.setText(vods.get(0).getVod_name());
        // Glide loads the picture asynchronously, with the request tied to the lifecycle of
        // context.
        Glide.with(context).load(vods.get(0).getVod_pic_slide()).into(mainPoster.imageView);

        // Example: with 4 videos, this check and the next two pass, poster4 is filled, and the
        // method returns at the size <= 4 check.
        if (vods.size() <= 1) return;
        secondPoster.textView.setText(vods.get(1).getVod_name());
        Glide.with(context).load(vods.get(1).getVod_pic_slide()).into(secondPoster.imageView);

        if (vods.size() <= 2) return;
        poster3.textView.setText(vods.get(2).getVod_name());
        Glide.with(context).load(vods.get(2).getVod_pic_slide()).into(poster3.imageView);

        if (vods.size() <= 3) return;
        poster4.textView.setText(vods.get(3).getVod_name());
        Glide.with(context).load(vods.get(3).getVod_pic_slide()).into(poster4.imageView);

        if (vods.size() <= 4) return;
        poster5.textView.setText(vods.get(4).getVod_name());
        Glide.with(context).load(vods.get(4).getVod_pic_slide()).into(poster5.imageView);

        if (vods.size() <= 5) return;
        poster6.textView.setText(vods.get(5).getVod_name());
        Glide.with(context).load(vods.get(5).getVod_pic_slide()).into(poster6.imageView);

        if (vods.size() <= 6) return;
        poster7.textView.setText(vods.get(6).getVod_name());
        Glide.with(context).load(vods.get(6).getVod_pic_slide()).into(poster7.imageView);

        if (vods.size() <= 7) return;
        poster8.textView.setText(vods.get(7).getVod_name());
        Glide.with(context).load(vods.get(7).getVod_pic_slide()).into(poster8.imageView);

        if (vods.size() <= 8) return;
        poster9.textView.setText(vods.get(8).getVod_name());
        Glide.with(context).load(vods.get(8).getVod_pic_slide()).into(poster9.imageView);

        if (vods.size() <= 9) return;
        poster10.textView.setText(vods.get(9).getVod_name());
        Glide.with(context).load(vods.get(9).getVod_pic_slide()).into(poster10.imageView);

        if (vods.size() <= 10) return;
        poster11.textView.setText(vods.get(10).getVod_name());
        // Entries from index 11 onward are kept in videos but no tile shows or opens them.
        Glide.with(context).load(vods.get(10).getVod_pic_slide()).into(poster11.imageView);

    }
}
