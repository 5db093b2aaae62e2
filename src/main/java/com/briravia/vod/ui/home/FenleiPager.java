/*
 * Builds, in code, a horizontally scrolling row of six category tiles inside a RelativeLayout.
 * init inflates pager_fenlei, looks up the tiles and registers this view as each tile's click and
 * focus listener, then fills in their colors and labels. Clicks open the same category, history
 * and favorite screens as FenleiFragment, keyed by view id instead of position. Focus changes play
 * a small scale animation on the tile.
 */
package com.briravia.vod.ui.home;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.briravia.vod.DetailLauncher;
import com.briravia.vod.R;
import com.briravia.vod.anim.ScaleAnimHelper;
import com.briravia.vod.http.bean.Cate;
import com.briravia.vod.ui.history.PlayHistoryActivity;
import com.briravia.vod.ui.widget.win8.CustomBigHorizontalText;
import com.briravia.vod.ui.widget.win8.CustomSmallText;

public class FenleiPager extends RelativeLayout
        implements View.OnClickListener, View.OnFocusChangeListener
{

    public Context context;
    /**
     * One helper is shared by all six tiles, and onFocusChange reconfigures it before each
     * animation starts.
     */
    public ScaleAnimHelper animator;
    public HorizontalScrollView scrollView;

    public CustomBigHorizontalText movieTab ;//电影
    public CustomBigHorizontalText tvTab ;  //电视剧
    public CustomBigHorizontalText varietyTab ; //综艺
    public CustomBigHorizontalText cartoonTab ; //动漫
    public CustomSmallText historyTab ;     //观看历史
    public CustomSmallText favoriteTab ;    //我的收藏

    private void init(Context context) {
        this.context = context;
        this.animator = new ScaleAnimHelper();
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setGravity(Gravity.CENTER_VERTICAL);
        // Inflated without a parent, so the root's XML layout parameters are not applied, and
        // addView gives it default ones.
        scrollView = (HorizontalScrollView) LayoutInflater.from(this.context).inflate(R.layout.pager_fenlei, null);
        addView(this.scrollView);

        // These lookups search this view's children, so they only succeed after the scroll view
        // has been added above.
        movieTab = findViewById(R.id.fenlei_movie);
        tvTab = findViewById(R.id.fenlei_tvplay);
        varietyTab = findViewById(R.id.fenlei_zongyi);
        cartoonTab = findViewById(R.id.fenlei_cartoon);
        historyTab = findViewById(R.id.fenlei_history);
        favoriteTab = findViewById(R.id.fenlei_favorite);

        movieTab.setOnClickListener(this);
        tvTab.setOnClickListener(this);
        varietyTab.setOnClickListener(this);
        cartoonTab.setOnClickListener(this);
        historyTab.setOnClickListener(this);
        favoriteTab.setOnClickListener(this);

        movieTab.setOnFocusChangeListener(this);
        tvTab.setOnFocusChangeListener(this);
        varietyTab.setOnFocusChangeListener(this);
        cartoonTab.setOnFocusChangeListener(this);
        historyTab.setOnFocusChangeListener(this);
        favoriteTab.setOnFocusChangeListener(this);

        // Runs last because it writes into the tiles found above and reads the context set at the
        // start.
        bindTitles();
    }



    @Override
    public void onClick(View v) {
        // Ids not listed here are ignored. Each tile id leads to one destination, matching
        // FenleiFragment's positions 0 to 5 in the same order.
        switch (v.getId()){
            case R.id.fenlei_movie:
                DetailLauncher.INSTANCE.openCategory( String.valueOf(Cate.MOVIE.ordinal()) );
                break;
            case R.id.fenlei_tvplay:
                DetailLauncher.INSTANCE.openCategory( String.valueOf(Cate.TVPLAY.ordinal()) );
                break;
            case R.id.fenlei_zongyi:
                DetailLauncher.INSTANCE.openCategory( String.valueOf(Cate.ZONGYI.ordinal()) );
                break;
            case R.id.fenlei_cartoon:
                DetailLauncher.INSTANCE.openCategory( String.valueOf(Cate.CARTOON.ordinal()) );
                break;
            case R.id.fenlei_history:
                DetailLauncher.INSTANCE.openPlayHistory( PlayHistoryActivity.HistoryType.HISTORY.name() );
                break;
            case R.id.fenlei_favorite:
                DetailLauncher.INSTANCE.openPlayHistory( PlayHistoryActivity.HistoryType.FAVORITE.name() );
                break;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // A focused tile grows to 1.01 times its size over 250 ms and shrinks back to 1.0 when
        // focus leaves.
        if (hasFocus) {
            animator.setScale(1.01f, 1.01f, 1.01f, 1.01f, 250);
        } else {
            animator.setScale(1.0f, 1.0f, 1.0f, 1.0f, 250);
        }
        // Raising the view keeps the enlarged tile drawn above its neighbours in the same parent.
        v.bringToFront();
        v.startAnimation(animator.getAnimation());
    }

    private void bindTitles() {
        // Colors and labels mirror FenleiFragment.createCategories, so both screens show the same
        // tiles. The line break splits each of the last two labels over two lines.
        movieTab.imageView.setBackgroundColor(ContextCompat.getColor(context, R.color.tile_blue));
        movieTab.textView.setText("电影");

        tvTab.imageView.setBackgroundColor(ContextCompat.getColor(context, R.color.tile_red));
        tvTab.textView.setText("电视剧");

        varietyTab.imageView.setBackgroundColor(ContextCompat.getColor(context, R.color.tile_green));
        varietyTab.textView.setText("综艺");

        cartoonTab.imageView.setBackgroundColor(ContextCompat.getColor(context, R.color.tile_orange));
        cartoonTab.textView.setText("动漫");

        historyTab.imageView.setBackgroundColor(ContextCompat.getColor(context, R.color.tile_teal));
        historyTab.textView.setText("观看\n历史");

        favoriteTab.imageView.setBackgroundColor(ContextCompat.getColor(context, R.color.tile_purple));
        favoriteTab.textView.setText("我的\n收藏");

    }


    /**
     * The only constructor takes just a Context, so the whole tree is set up by init rather than
     * from attributes.
     */
    public FenleiPager(Context context) {
        super(context);
        init(context);
    }
}
