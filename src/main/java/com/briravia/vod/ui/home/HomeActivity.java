/*
 * Drives the home screen: a header clock, a tab host over a three-page ViewPager, a moving focus
 * frame and a recommended-videos request. onCreate sets these up in a fixed order: header, tabs,
 * pager, focus frame, click listeners, the network load, then a minute-tick receiver. onDestroy
 * unregisters that receiver and disposes pending requests. Choosing a tab moves the pager through
 * the a callback, and each page change restyles the tab titles through updateTabStyles. A global
 * focus listener and the pager's scroll state pass the current focus pair to mainUpView, and
 * clicks on the tiles and the search button go through onClicks to DetailLauncher.
 */
package com.briravia.vod.ui.home;

import android.animation.Animator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.briravia.vod.DetailLauncher;
import com.briravia.vod.R;
import com.briravia.vod.base.BaseActivity;
import com.briravia.vod.db.table.VideoBean;
import com.briravia.vod.http.HttpResList;
import com.briravia.vod.http.HttpResultFunc;
import com.briravia.vod.http.HttpUtils;
import com.briravia.vod.http.api.MainApi;
import com.briravia.vod.http.bean.Cate;
import com.open.androidtvwidget.view.MainUpView;
import com.open.androidtvwidget.view.OpenTabHost;
import com.open.androidtvwidget.view.SmoothHorizontalScrollView;
import com.open.androidtvwidget.view.TextViewWithTTF;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HomeActivity extends BaseActivity
        implements OpenTabHost.OnTabSelectListener
{

    /**
     * Created from the shared Retrofit instance when the activity object is built, before
     * onCreate.
     */
    private MainApi api = HttpUtils.getInstance().getRetrofit().create( MainApi.class );

    /**
     * Holds the most recent recommend results. loadRecommend replaces them and onClicks reads the
     * first entry.
     */
    private List<VideoBean> videos = new ArrayList<>() ;
    /**
     * Collects each request's subscription in onSubscribe so onDestroy can cancel them all at
     * once, and no result reaches the pages after that.
     */
    private final CompositeDisposable requests = new CompositeDisposable();

    TextView tvTime ;
    TextView tvDate ;
    TextView tvWeek ;
    TextView tvVersion ;

    OpenTabHost tabHost;
    TabAdapter tabAdapter;
    private View firstPage;
    private View secondPage;
    private View thirdPage;

    private List<View> pageViews;
    ViewPager viewPager;
    MainUpView mainUpView;
    com.open.androidtvwidget.b.c_2 effectBridge;
    /**
     * The last focus pair seen by the global focus listener, kept so the pager can re-apply it
     * when scrolling stops. Both are null while focus is on a tab title or nowhere.
     */
    View focusedView;
    View oldFocusView;

    /**
     * 初始化 TabHost
     */
    private void initTabHost() {
        tabHost = findViewById(R.id.openTabHost);
        tabAdapter = new TabAdapter();
        // From here on, any selection the tab host reports reaches a(), which skips the pager
        // because initViewPager has not run yet.
        tabHost.setOnTabSelectListener(this);
        tabHost.setAdapter(tabAdapter);
    }

    private void initViewPager() {
        viewPager = findViewById(R.id.viewPager);

        /** 填充3个主的 page. */
        LayoutInflater inflater = getLayoutInflater();
        // Inflated without a parent; the pager adapter attaches them later.
        firstPage = inflater.inflate(R.layout.home_page_recommend, null);
        secondPage = inflater.inflate(R.layout.home_page_category, null);
        thirdPage = inflater.inflate(R.layout.home_page_setting, null);

        pageViews = new ArrayList<View>();
        pageViews.add(firstPage);
        pageViews.add(secondPage);
        pageViews.add(thirdPage);

        // Every page layout must contain smooth_scroll_view, because the lookup result is used
        // without a null check.
        for( View v : pageViews ){
            float scale = getResources().getDisplayMetrics().density;
            /** 设置 公共的 渐变边缘. */
            SmoothHorizontalScrollView shs = v.findViewById(R.id.smooth_scroll_view);
            shs.setFadingEdge( (int) (getDimen(R.dimen.fading_edge_width) * scale) );
        }


        // 绑定适配器
        viewPager.setAdapter(new HomePagerAdapter());

        // 设置了焦点变化监听器
        viewPager.getViewTreeObserver().addOnGlobalFocusChangeListener(
                new ViewTreeObserver.OnGlobalFocusChangeListener()
        {
            @Override
            public void onGlobalFocusChanged(View oldFocus, View newFocus) {
                // Tab titles are TextViewWithTTF, so moving focus onto the tab row, or losing
                // focus entirely, takes the else branch and clears the saved pair instead of
                // framing the view.
                if (newFocus != null && !(newFocus instanceof TextViewWithTTF)) {
                    effectBridge.a(false);
                    focusedView = newFocus;
                    oldFocusView = oldFocus;
                    mainUpView.a(newFocus, oldFocus, 1.2f);
                    newFocus.bringToFront();
                    com.open.androidtvwidget.e.b_2.a("addOnGlobalFocusChangeListener");
                } else {
                    focusedView = null;
                    oldFocusView = null;
                    mainUpView.setUnFocusView(oldFocus);
                    effectBridge.a(true);
                }
            }
        });

        // A limit of 4 exceeds the two other pages, so all three pages stay attached and keep
        // their views and focus state while paging.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                com.open.androidtvwidget.e.b_2.a("onPageScrolled position:"+position+" positionOffset:"+positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                // 当主背景变化的时候，顶部的tab也跟着变化
                updateTabStyles(tabHost, position);
                com.open.androidtvwidget.e.b_2.a("onPageSelected position:"+position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    case ViewPager.SCROLL_STATE_DRAGGING: // 1
                        com.open.androidtvwidget.e.b_2.a("SCROLL_STATE_DRAGGING");
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING: // 2
                        effectBridge.j();
                        effectBridge.c(0);
                        com.open.androidtvwidget.e.b_2.a("SCROLL_STATE_SETTLING");
                        break;
                    // Once scrolling stops, the saved focus pair is handed back to mainUpView,
                    // because the focused view has moved with the page. The listener passed to
                    // effectBridge calls c(300) from its first callback.
                    case ViewPager.SCROLL_STATE_IDLE: // 0
                        mainUpView.a(focusedView, oldFocusView, 1.2f);
                        effectBridge.a(new com.open.androidtvwidget.b.d_2.b_2() {
                            @Override
                            public void a(com.open.androidtvwidget.b.d_2 t, View view, Animator a) {
                                effectBridge.c(300);
                            }
                            @Override
                            public void b(com.open.androidtvwidget.b.d_2 t, View view, Animator a) {
                            }
                        });
                        // focusedView is null if the last focus went to a tab title or nowhere.
                        if(focusedView != null ){
                            focusedView.bringToFront();
                        }
                        com.open.androidtvwidget.e.b_2.a("SCROLL_STATE_IDLE");
                        break;
                }
            }
        });

        // Setting the pager to the item it already shows reports no page change, so the first tab
        // is styled directly.
        viewPager.setCurrentItem(0);
        updateTabStyles(tabHost, 0);
    }


    private void initMainUpView() {
        /** 获取屏幕密度. */
        float scale = getResources().getDisplayMetrics().density;
        mainUpView = findViewById(R.id.mainUpView);
        effectBridge = new com.open.androidtvwidget.b.c_2();
        mainUpView.setEffectBridge(effectBridge);
        effectBridge.b(R.drawable.focus_border);
        // The horizontal padding goes on both left and right and the vertical padding on both top
        // and bottom, each multiplied by the screen density.
        RectF rectF = new RectF(getDimen(R.dimen.effect_padding_h) * scale, getDimen(R.dimen.effect_padding_v) * scale, getDimen(R.dimen.effect_padding_h) * scale, getDimen(R.dimen.effect_padding_v) * scale);
        effectBridge.a(rectF);
    }


    private void loadRecommend(){
        // The request runs on an io thread and its result is delivered on the main thread;
        // HttpResultFunc is applied before delivery.
        api.getRecommendListGET("Home.Recommend_list")
                .map( new HttpResultFunc<>() )
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .subscribe(new Observer<HttpResList<List<VideoBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        requests.add(d);
                    }

                    @Override
                    public void onNext(HttpResList<List<VideoBean>> httpResults) {
                        // Runs on the main thread because of observeOn, so views are updated
                        // directly. The list is replaced with each result, and up to the first two
                        // entries are shown on firstPage.
                        videos.clear();
                        videos.addAll( httpResults.getList() );
                        // An empty result leaves both tiles untouched, and a single entry fills
                        // only the first tile.
                        if (videos.isEmpty()) return;

                        ImageView ivImg1 = firstPage.findViewById(R.id.ivImg1) ;
                        TextView tvImg1 = firstPage.findViewById(R.id.tvImg1) ;
                        // Glide is bound to the application context, so the load is not cancelled
                        // with this activity's lifecycle.
                        Glide.with( getApplicationContext() ).load( videos.get(0).getVod_pic() ).into( ivImg1 );
                        tvImg1.setText( videos.get(0).getVod_name() );
                        if (videos.size() < 2) return;

                        ImageView ivImg2 = firstPage.findViewById(R.id.ivImg2) ;
                        TextView tvImg2 = firstPage.findViewById(R.id.tvImg2) ;
                        Glide.with( getApplicationContext() ).load( videos.get(1).getVod_pic() ).into( ivImg2 );
                        tvImg2.setText( videos.get(1).getVod_name() );
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged; videos and the first page keep whatever they
                        // held before.
                        LogUtils.e( e.toString() );
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 更新显示时间
     */
    private void updateTime(){
        // The pattern is month-day, a space, then hour:minute, so splitting on the space gives the
        // date in [0] and the time in [1].
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
        String currentTime = TimeUtils.getNowString(sdf);
        Date date = new Date();
        String week = TimeUtils.getChineseWeek(date);
        String[] arrTime = currentTime.split(" ");
        tvTime.setText( arrTime[1] );
        tvDate.setText( arrTime[0] );
        tvWeek.setText( week );
    }


    /**
     * ACTION_TIME_TICK arrives once a minute and only to receivers registered in code, so this one
     * is registered from onCreate.
     */
    private BroadcastReceiver timeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if( Intent.ACTION_TIME_TICK.equals( intent.getAction() ) ){
                updateTime();
            }
        }
    };

    private void registerTimeReceiver(){
        IntentFilter filter = new IntentFilter();
        filter.addAction( Intent.ACTION_TIME_TICK );
        registerReceiver(timeReceiver, filter);
    }

    private void initHeader(){
        //隐藏状态栏
        BarUtils.setStatusBarVisibility( this,  false  );
        // tvTime, tvDate, tvWeek and tvVersion are assigned by HomeActivity_ViewBinding, so they
        // must be bound before this first update.
        updateTime();
        tvVersion.setText( AppUtils.getAppVersionName() );
    }

    /**
     * One handler serves both the page tiles and the search button. Paired ids from the first and
     * second page open the same category list. The recommend_first_video tile opens the first
     * recommended video once loadRecommend has delivered one, and does nothing before.
     */
    public void onClicks(View v){
        switch( v.getId() ){
            case R.id.category_movie:
            case R.id.recommend_movie:
                DetailLauncher.INSTANCE.openCategory( String.valueOf(Cate.MOVIE.ordinal()) );
                break;
            case R.id.category_tvplay:
            case R.id.recommend_tvplay:
                DetailLauncher.INSTANCE.openCategory( String.valueOf(Cate.TVPLAY.ordinal()) );
                break;
            case R.id.category_zongyi:
                DetailLauncher.INSTANCE.openCategory( String.valueOf(Cate.ZONGYI.ordinal()) );
                break;
            case R.id.category_cartoon:
                DetailLauncher.INSTANCE.openCategory( String.valueOf(Cate.CARTOON.ordinal()) );
                break;
            case R.id.iv_search:
                DetailLauncher.INSTANCE.openSearch();
                break;
            case R.id.recommend_first_video:
                if (!videos.isEmpty()) DetailLauncher.INSTANCE.openDetail( videos.get(0) );
                break;
        }
    }

    /**
     * Serves the three pre-inflated pages. Each page view is also its own key, which is why
     * isViewFromObject compares identity.
     */
    class HomePagerAdapter extends PagerAdapter {
        // 页面数量
        @Override
        public int getCount() {
            return pageViews.size();
        }

        // 判断页面视图是否与该对象对应
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        // 移除不再需要的页面
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // A page view can have only one parent at a time, so it must be removed here before
            // instantiateItem can add it again.
            container.removeView( pageViews.get(position) );
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView( pageViews.get(position) );
            return pageViews.get(position);
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // The listeners set in initViewPager read mainUpView and effectBridge, which
        // initMainUpView assigns next. bindClickListeners needs the pages that initViewPager
        // inflates.
        initHeader();
        initTabHost();
        initViewPager();
        initMainUpView();

        bindClickListeners();
        loadRecommend();
        registerTimeReceiver();
    }

    @Override
    protected void onDestroy() {
        // Undoes both registrations made at the end of onCreate.
        unregisterReceiver(timeReceiver);
        requests.dispose();
        super.onDestroy();
    }

    /**
     * 得到dimens配置文件配置的参数
     * @param dimenID dimens id
     * @return dimens id 对应的float数值
     */
    private float getDimen(int dimenID) {
        return getResources().getDimension(dimenID);
    }


    /**
     * 初始化控制的监听
     */
    private void bindClickListeners() {

        // Only these seven tiles are wired here; iv_search gets its listener from
        // HomeActivity_ViewBinding.
        secondPage.findViewById(R.id.category_movie).setOnClickListener( this::onClicks );
        secondPage.findViewById(R.id.category_tvplay).setOnClickListener( this::onClicks );
        secondPage.findViewById(R.id.category_zongyi).setOnClickListener( this::onClicks );

        secondPage.findViewById(R.id.category_cartoon).setOnClickListener( this::onClicks );

        firstPage.findViewById(R.id.recommend_movie).setOnClickListener( this::onClicks );
        firstPage.findViewById(R.id.recommend_tvplay).setOnClickListener( this::onClicks );
        firstPage.findViewById(R.id.recommend_first_video).setOnClickListener( this::onClicks );
    }

    @Override
    public void a(OpenTabHost tabHost, View selectedTab, int index) {
        // Called when a tab is chosen. Moving the pager triggers onPageSelected, which restyles
        // the tabs, so the tab and the page stay in step.
        if (viewPager != null) {
            viewPager.setCurrentItem(index);
        }
    }

    /**
     * 更新tab的文字样式
     * @param tabHost      开源的TabHost
     * @param selectIndex  被选中的索引
     */
    public void updateTabStyles(OpenTabHost tabHost, int selectIndex) {
        List<View> allTitleView = tabHost.getAllTitleView();
        int size = allTitleView.size();
        // For selectIndex 1 and three titles, title 1 turns white, bold and selected, while titles
        // 0 and 2 become white_dim and normal. A null from tabHost.a(i) is skipped.
        for (int i = 0; i < size; i++) {
            TextViewWithTTF textView = (TextViewWithTTF) tabHost.a(i);
            if (textView != null) {
                Resources res = textView.getResources();
                if (res != null) {
                    if (i == selectIndex) {
                        textView.setTextColor(res.getColor(android.R.color.white));
                        textView.setTypeface(null, Typeface.BOLD);
                        textView.setSelected(true);
                    } else {
                        textView.setTextColor(res.getColor(R.color.white_dim));
                        textView.setTypeface(null, Typeface.NORMAL);
                        textView.setSelected(false);
                    }
                }
            }
        }
    }

}
