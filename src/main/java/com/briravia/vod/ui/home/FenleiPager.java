package com.briravia.vod.ui.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.briravia.vod.DetailLauncher;
import com.briravia.vod.anim.ScaleAnimHelper;
import com.briravia.vod.http.bean.Cate;
import com.briravia.vod.ui.history.PlayHistoryActivity;
import com.briravia.vod.ui.widget.win8.CustomBigHorizontalText;
import com.briravia.vod.ui.widget.win8.CustomSmallText;

/**
 * Builds the same six tiles as FenleiFragment from a fixed layout. Titles, color ids and click
 * targets must stay in step with that class.
 */
public class FenleiPager extends RelativeLayout
        implements View.OnClickListener, View.OnFocusChangeListener
{

    public Context context;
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
        setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        setGravity(16);
        // Inflated with a null parent, so the layout params of the layout's root are not applied.
        // addView then gives the view this RelativeLayout's default params.
        scrollView = (HorizontalScrollView) LayoutInflater.from(this.context).inflate(2131493075, null);
        addView(this.scrollView);

        ViewGroup contentView = (ViewGroup) findViewById(2131296721);
        // These lookups work only after addView above, because the tabs are inside the inflated
        // scroll view. Moving them earlier yields null, and the setOnClickListener calls below
        // then throw.
        movieTab = findViewById(2131296946);
        tvTab = findViewById(2131296947);
        varietyTab = findViewById(2131296951);
        cartoonTab = findViewById(2131296952);
        historyTab = findViewById(2131296953);
        favoriteTab = findViewById(2131296954);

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

        bindTitles();
    }



    @Override
    public void onClick(View v) {
        // Each case id must equal an id looked up in init. A click from any other view is ignored.
        switch (v.getId()){
            case 2131296946:
                DetailLauncher.INSTANCE.openCategory( String.valueOf(Cate.MOVIE.ordinal()) );
                break;
            case 2131296947:
                DetailLauncher.INSTANCE.openCategory( String.valueOf(Cate.TVPLAY.ordinal()) );
                break;
            case 2131296951:
                DetailLauncher.INSTANCE.openCategory( String.valueOf(Cate.ZONGYI.ordinal()) );
                break;
            case 2131296952:
                DetailLauncher.INSTANCE.openCategory( String.valueOf(Cate.CARTOON.ordinal()) );
                break;
            case 2131296953:
                DetailLauncher.INSTANCE.openPlayHistory( PlayHistoryActivity.HistoryType.HISTORY.name() );
                break;
            case 2131296954:
                DetailLauncher.INSTANCE.openPlayHistory( PlayHistoryActivity.HistoryType.FAVORITE.name() );
                break;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFoucus) {
        if (hasFoucus) {
            animator.setScale(1.01f, 1.01f, 1.01f, 1.01f, 250);
        } else {
            animator.setScale(1.0f, 1.0f, 1.0f, 1.0f, 250);
        }
        v.bringToFront();
        v.startAnimation(animator.getAnimation());
    }

    /**
     * Needs context to be set, which init does before calling this method; getColor would
     * otherwise receive null.
     */
    private void bindTitles() {
        movieTab.imageView.setBackgroundColor(ContextCompat.getColor(context, 2131034196));
        movieTab.textView.setText("电影");

        tvTab.imageView.setBackgroundColor(ContextCompat.getColor(context, 2131034351));
        tvTab.textView.setText("电视剧");

        varietyTab.imageView.setBackgroundColor(ContextCompat.getColor(context, 2131034189));
        varietyTab.textView.setText("综艺");

        cartoonTab.imageView.setBackgroundColor(ContextCompat.getColor(context, 2131034184));
        cartoonTab.textView.setText("动漫");

        historyTab.imageView.setBackgroundColor(ContextCompat.getColor(context, 2131034227));
        historyTab.textView.setText("观看\n历史");

        favoriteTab.imageView.setBackgroundColor(ContextCompat.getColor(context, 2131034161));
        favoriteTab.textView.setText("我的\n收藏");

    }


    /**
     * Only this single-argument constructor runs init.
     */
    public FenleiPager(Context context) {
        super(context);
        init(context);
    }
}
