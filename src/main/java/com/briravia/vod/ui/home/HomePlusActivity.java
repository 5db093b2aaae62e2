/*
 * Runs a home screen built on a ViewPager of six page views: an empty page, four content pages and
 * a second empty page, with four title TextViews above it. Focusing a title moves the pager to its
 * page, and onPageSelected highlights the title for the selected page; reaching either empty end
 * page jumps to the real page on the other side, so paging wraps around. onCreate builds the views
 * first and then initData starts two Rx requests. One is the recommend list, which fills
 * tuijianPager; the other is an update check that may show InstallAppDialog. Both subscriptions
 * are kept in requests, and onDestroy disposes them and unregisters the minute-tick receiver.
 */
package com.briravia.vod.ui.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.briravia.vod.App;
import com.briravia.vod.DetailLauncher;
import com.briravia.vod.R;
import com.briravia.vod.anim.AppConfig;
import com.briravia.vod.base.BaseActivity;
import com.briravia.vod.db.table.VideoBean;
import com.briravia.vod.http.HttpResList;
import com.briravia.vod.http.HttpResultFunc;
import com.briravia.vod.http.HttpUtils;
import com.briravia.vod.http.api.MainApi;
import com.briravia.vod.http.api.UpdateApi;
import com.briravia.vod.http.bean.UpdateInfoBean;
import com.briravia.vod.ui.dialog.InstallAppDialog;
import com.bumptech.glide.Glide;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HomePlusActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnFocusChangeListener {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.title3)
    TextView title3;
    @BindView(R.id.title4)
    TextView title4;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.iv_net_state)
    ImageView ivNetState;
    @BindView(R.id.iv_search)
    ImageView ivSearch;

    private ChannelPagerAdapter pagerAdapter;
    /**
     * The insertion order in setupPages defines the page indices. onPageSelected, onFocusChange and
     * onKeyDown hard-code 1 to 4, so adding or moving a page shifts all of them.
     */
    public List<View> pageViews = new ArrayList<>();
    private ShezhiPager shezhiPager;
    private FenleiPager fenleiPager;
    private TuijianPager tuijianPager;
    private ZhiboPager zhiboPager;
    /**
     * titleViews[i] belongs to pager page i+1. For example, titleViews[0] belongs to page 1 and
     * titleViews[3] to page 4.
     */
    public TextView[] titleViews;
    /**
     * The pages at index 0 and 5 hold no content. Selecting one of them only triggers the wrap in
     * onPageSelected.
     */
    private EmptyPager firstEmptyPager;
    private EmptyPager lastEmptyPager;

    /**
     * Same two-press exit window as in onKeyDown: 0 means no earlier press.
     */
    private long lastBackTime = 0;
    private MainApi mainApi = HttpUtils.getInstance().getRetrofit().create(MainApi.class);
    /**
     * Uses the getRetrofit4NoFilter instance instead of the one mainApi uses, and checkPushUpdate
     * calls it with a URL it builds itself.
     */
    private UpdateApi updateApi = HttpUtils.getInstance().getRetrofit4NoFilter().create(UpdateApi.class);

    /**
     * The same list object is cleared and refilled on every result and then passed to
     * tuijianPager.setData.
     */
    private List<VideoBean> videoList = new ArrayList<>();
    /**
     * Collects both request subscriptions so onDestroy can cancel them together.
     */
    private final CompositeDisposable requests = new CompositeDisposable();

    private BroadcastReceiver timeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
                updateTime();
            }
        }
    };

    private void checkPushUpdate() {
        try {
            String appKey = App.AppSettings.getInstance().getAppKey();
            // The URL is the URL_PUSH_APK config value, then the app key, then "/appinfos.json".
            // For example, base B and key K give B + K + "/appinfos.json".
            String realUrl = AppConfig.INSTANCE.getConfigValue("URL_PUSH_APK") + appKey + "/appinfos.json";
            LogUtils.i("realUrl=" + realUrl);
            // The request runs on the io scheduler and results come back on the main thread, where
            // showing the dialog is allowed.
            updateApi.getUpdateInfo(realUrl)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<UpdateInfoBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            requests.add(d);
                        }

                        @Override
                        public void onNext(UpdateInfoBean bean) {
                            LogUtils.i("获取推送apk信息成功：" + bean.toString());
                            // A dialog appears only when the info is marked force and its package
                            // is not installed. Any other result is only logged.
                            if (bean.isForce() && !AppUtils.isAppInstalled(bean.getPackageName())) {
                                new InstallAppDialog(bean, true).showDialog(getSupportFragmentManager(), "InstallAppDialog");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.e(e.toString());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }

    }

    private void initData() {
        // The two requests start one after the other without waiting, and each handles its own
        // result.
        loadRecommendList();
        checkPushUpdate();
    }

    private void logNetworkInfo() {
        LogUtils.i("NetworkInfo:\n" + "isConnected=" + NetworkUtils.isConnected() + "\n" +
                "networkType=" + NetworkUtils.getNetworkType().name() + "\n");
        updateNetworkIcon();
    }

    private void loadRecommendList() {
        mainApi.getRecommendListGET("Home.Recommend_list")
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResList<List<VideoBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        requests.add(d);
                    }

                    @Override
                    public void onNext(HttpResList<List<VideoBean>> httpResList) {
                        // Clearing first makes a new result replace the old list instead of adding
                        // to it.
                        videoList.clear();
                        videoList.addAll(httpResList.getList());
                        tuijianPager.setData(videoList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void updateTime() {
        // Same as the clock in the other home screen: the single space in the pattern gives a
        // month-day part at index 0 and an hour-minute part at index 1.
        String dayTimeStr = TimeUtils.getNowString(new SimpleDateFormat("MM-dd HH:mm"));
        String weekStr = TimeUtils.getChineseWeek(new Date());
        String[] splitDayTimes = dayTimeStr.split(" ");
        tvTime.setText(splitDayTimes[1]);
        tvDate.setText(splitDayTimes[0]);
        tvWeek.setText(weekStr);
    }

    private void registerTimeReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        registerReceiver(timeReceiver, intentFilter);
    }

    private void initViews() {
        BarUtils.setStatusBarVisibility(this, false);
        // setupPages also creates tuijianPager, which loadRecommendList later fills.
        setupPages();
        logNetworkInfo();
        updateTime();

        tvVersion.setText(AppUtils.getAppVersionName());

        registerTimeReceiver();
    }

    private void setupPages() {
        titleViews = new TextView[4];
        titleViews[0] = title1;
        titleViews[1] = title2;
        titleViews[2] = title3;
        titleViews[3] = title4;

        pagerAdapter = new ChannelPagerAdapter(pageViews);
        firstEmptyPager = new EmptyPager(this);
        tuijianPager = new TuijianPager(this);
        zhiboPager = new ZhiboPager(this);
        fenleiPager = new FenleiPager(this);
        shezhiPager = new ShezhiPager(this);
        lastEmptyPager = new EmptyPager(this);

        // Ensures exactly six entries with fixed indices: 0 empty, 1 tuijianPager, 2 zhiboPager, 3
        // fenleiPager, 4 shezhiPager, 5 empty.
        pageViews.clear();
        pageViews.add(firstEmptyPager);
        pageViews.add(tuijianPager);
        pageViews.add(zhiboPager);
        pageViews.add(fenleiPager);
        pageViews.add(shezhiPager);
        pageViews.add(lastEmptyPager);

        viewPager.setAdapter(pagerAdapter);
        // Sends page changes to onPageSelected, which keeps the title highlight in step with the
        // page.
        viewPager.setOnPageChangeListener(this);
        // Opens on the first real page without animation, so the leading empty page is reached
        // only by paging left.
        viewPager.setCurrentItem(1, false);

        // All four titles share onFocusChange, which tells them apart by view id.
        for (TextView view : titleViews) {
            view.setOnFocusChangeListener(this);
        }
        // Matches the opening page 1, which belongs to titleViews[0].
        titleViews[0].setSelected(true);

        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DetailLauncher.INSTANCE.openSearch();
            }
        });
    }

    @Override
    public void onPageSelected(int position) {
        LogUtils.d("selected page position=" + position);
        // The empty pages at both ends wrap around to the real page on the opposite side.
        if (pageViews.size() > 1) {
            if (position < 1) {
                // Example: paging left from page 1 selects 0. The pager moves to 4, focus goes to
                // shezhiPager.clearButton, and position becomes 4 so title 4 is highlighted below.
                viewPager.setCurrentItem(4, false);
                shezhiPager.clearButton.requestFocus();
                position = 4;
            } else if (position > 4) {
                viewPager.setCurrentItem(1, false);
                tuijianPager.movieButton.requestFocus();
                position = 1;
            }
        }

        // Position p turns titleViews[p-1] white and selected and the other three gray and
        // unselected. After the wrap above, p is always between 1 and 4.
        switch (position) {
            case 1:
                titleViews[0].setTextColor(getResources().getColor(R.color.colorWhite));
                titleViews[1].setTextColor(getResources().getColor(R.color.colorGray));
                titleViews[2].setTextColor(getResources().getColor(R.color.colorGray));
                titleViews[3].setTextColor(getResources().getColor(R.color.colorGray));

                titleViews[0].setSelected(true);
                titleViews[1].setSelected(false);
                titleViews[2].setSelected(false);
                titleViews[3].setSelected(false);
                break;
            case 2:
                titleViews[0].setTextColor(getResources().getColor(R.color.colorGray));
                titleViews[1].setTextColor(getResources().getColor(R.color.colorWhite));
                titleViews[2].setTextColor(getResources().getColor(R.color.colorGray));
                titleViews[3].setTextColor(getResources().getColor(R.color.colorGray));

                titleViews[0].setSelected(false);
                titleViews[1].setSelected(true);
                titleViews[2].setSelected(false);
                titleViews[3].setSelected(false);
                break;
            case 3:
                titleViews[0].setTextColor(getResources().getColor(R.color.colorGray));
                titleViews[1].setTextColor(getResources().getColor(R.color.colorGray));
                titleViews[2].setTextColor(getResources().getColor(R.color.colorWhite));
                titleViews[3].setTextColor(getResources().getColor(R.color.colorGray));

                titleViews[0].setSelected(false);
                titleViews[1].setSelected(false);
                titleViews[2].setSelected(true);
                titleViews[3].setSelected(false);
                break;
            case 4:
                titleViews[0].setTextColor(getResources().getColor(R.color.colorGray));
                titleViews[1].setTextColor(getResources().getColor(R.color.colorGray));
                titleViews[2].setTextColor(getResources().getColor(R.color.colorGray));
                titleViews[3].setTextColor(getResources().getColor(R.color.colorWhite));

                titleViews[0].setSelected(false);
                titleViews[1].setSelected(false);
                titleViews[2].setSelected(false);
                titleViews[3].setSelected(true);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Same mapping as in the other home screen; a network type not listed here keeps the current
     * icon.
     */
    private void updateNetworkIcon() {
        switch (NetworkUtils.getNetworkType()) {
            case NETWORK_NO:
            case NETWORK_UNKNOWN:
                Glide.with(HomePlusActivity.this).load(R.drawable.ic_net_disconnected).into(ivNetState);
                break;
            case NETWORK_WIFI:
                Glide.with(HomePlusActivity.this).load(R.drawable.ic_wifi).into(ivNetState);
                break;
            case NETWORK_2G:
            case NETWORK_3G:
            case NETWORK_4G:
                Glide.with(HomePlusActivity.this).load(R.drawable.ic_net_mobile).into(ivNetState);
                break;
            case NETWORK_ETHERNET:
                Glide.with(HomePlusActivity.this).load(R.drawable.ic_eth).into(ivNetState);
                break;
        }
    }

    @Override
    public void onConnected(NetworkUtils.NetworkType networkType) {
        // The networkType argument is not used; the icon is refreshed by reading the type again.
        ToastUtils.showLong("网络已连接：" + getNetworkTypeName());
        updateNetworkIcon();
    }

    @Override
    public void onDisconnected() {
        ToastUtils.showLong("网络已断开，请检查网络！");
        Glide.with(HomePlusActivity.this).load(R.drawable.ic_net_disconnected).into(ivNetState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        initViews();
        // Must follow initViews, because the recommend-list result writes into tuijianPager, which
        // initViews creates.
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(timeReceiver);
        // Disposing cancels any request still running, so its callbacks no longer run after
        // destroy.
        requests.dispose();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            switch (v.getId()) {
                case R.id.title1:
                    titleViews[0].setTextColor(getResources().getColor(R.color.colorWhite));
                    viewPager.setCurrentItem(1, false);
                    break;
                case R.id.title2:
                    titleViews[1].setTextColor(getResources().getColor(R.color.colorWhite));
                    viewPager.setCurrentItem(2, false);
                    break;
                case R.id.title3:
                    titleViews[2].setTextColor(getResources().getColor(R.color.colorWhite));
                    viewPager.setCurrentItem(3, false);
                    break;
                case R.id.title4:
                    titleViews[3].setTextColor(getResources().getColor(R.color.colorWhite));
                    viewPager.setCurrentItem(4, false);
                    break;
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_ESCAPE:
                // For example, presses at t and t+1500 exit, while a gap of 2000 ms or more shows
                // the toast again and restarts the window. Returning true keeps super from
                // handling back.
                if (System.currentTimeMillis() - lastBackTime < 2000) {
                    AppUtils.exitApp();
                } else {
                    ToastUtils.showLong("再按一次返回键退出");
                    lastBackTime = System.currentTimeMillis();
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                // LEFT on the first title wraps focus to the last title and page 4. Returning true
                // stops the default focus search from handling the key.
                if (titleViews[0].isFocused()) {
                    titleViews[3].requestFocus();
                    viewPager.setCurrentItem(4, false);
                    return true;
                }
                return super.onKeyDown(keyCode, event);
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                // RIGHT on the last title wraps focus to the first title and page 1, mirroring the
                // LEFT case.
                if (titleViews[3].isFocused()) {
                    titleViews[0].requestFocus();
                    viewPager.setCurrentItem(1, false);
                    return true;
                }
                return super.onKeyDown(keyCode, event);
            default:
                return super.onKeyDown(keyCode, event);
        }

    }
}
