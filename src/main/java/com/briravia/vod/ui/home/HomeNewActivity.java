/*
 * Runs a home screen with a tab bar over three fragments that share one container, plus a clock,
 * an app version label and a network icon. initView creates one tab per title, adds all three
 * fragments and hides the second and third, so only the first is visible. TabChangeListener then
 * hides the fragment it last showed and shows the one at the new tab's index. A receiver for the
 * system's per-minute ACTION_TIME_TICK refreshes the clock; it is registered in initView and
 * unregistered in onDestroy. Between onStart and onStop, EventBus delivers PositionEvents into
 * itemPosition and itemCount, which onKeyDown uses to move focus to the tab bar.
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

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.briravia.vod.DetailLauncher;
import com.briravia.vod.R;
import com.briravia.vod.anim.FocusBorderHelper;
import com.briravia.vod.base.BaseActivity;
import com.briravia.vod.base.BaseListFragment;
import com.briravia.vod.event.PositionEvent;
import com.bumptech.glide.Glide;
import com.owen.tab.TvTabLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeNewActivity extends BaseActivity implements BaseListFragment.FocusProvider {
    @BindView(R.id.tv_tab_layout)
    TvTabLayout mTabLayout;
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

    /**
     * Tabs are created in this order, and a tab's index selects from fragments, so this order must
     * match the order fragments are added in initView.
     */
    private String[] tabTitles = {"推荐", "分类", "设置"};
    /**
     * Holds all three fragments in tab order. They stay added to the container for the whole life
     * of the activity and are only hidden or shown.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Created once in initView and handed out unchanged by getFocusManager, which implements the
     * FocusProvider interface.
     */
    private com.owen.focus.b_2 focusManager;

    /**
     * itemPosition and itemCount hold the position and count from the last PositionEvent. They are
     * reset to 0 on every tab selection and read only by the DPAD_RIGHT branch of onKeyDown.
     */
    private int itemPosition = 0;
    private int itemCount = 0;

    /**
     * Time in milliseconds of the last back press that showed the exit toast. Starting at 0 makes
     * the gap huge, so the first press always shows the toast instead of exiting.
     */
    private long lastBackTime = 0;

    /**
     * Ignores every action except ACTION_TIME_TICK, which the system broadcasts once a minute, so
     * the clock changes at most once per minute.
     */
    private BroadcastReceiver timeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
                updateTime();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_new);
        initView();
        // Runs after initView, so ivNetState is set once at start from the current network type.
        logNetworkInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the single registerReceiver call made from onCreate through initView.
        unregisterReceiver(timeReceiver);
    }

    private void logNetworkInfo() {
        LogUtils.i("NetworkInfo:\n" + "isConnected=" + NetworkUtils.isConnected() + "\n" +
                "networkType=" + NetworkUtils.getNetworkType().name() + "\n");
        updateNetworkIcon();
    }

    private void updateTime() {
        // The pattern holds exactly one space, so splitting on it always gives two parts: index 0
        // is the month-day part and index 1 is the hour-minute part.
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

    private void initView() {
        BarUtils.setStatusBarVisibility(this, false);
        // Built before any fragment is added, so getFocusManager already returns a value when the
        // fragments are added.
        focusManager = FocusBorderHelper.instance.createFocusBorder(this);
        // Fills the clock at once; otherwise it would stay empty until the first tick, up to a
        // minute later.
        updateTime();

        tvVersion.setText(AppUtils.getAppVersionName());

        registerTimeReceiver();

        mTabLayout.a(new TabChangeListener());
        // One tab per entry of tabTitles, in array order.
        for (String title : tabTitles) {
            TvTabLayout.g_2 tab = mTabLayout.a();
            tab.b(title);
            mTabLayout.a(tab);
        }
        fragments.add(TuijianFragment.newInstance());
        fragments.add(FenleiFragment.newInstance());
        fragments.add(ShezhiFragment.newInstance());
        // All three fragments go into the same fl_frames container; switching tabs never removes
        // or re-creates them.
        for (int i = 0; i < fragments.size(); i++) {
            FragmentUtils.add(getSupportFragmentManager(), fragments.get(i), R.id.fl_frames);
        }

        mTabLayout.b(0);
        // Leaves only fragment 0 visible after the three adds, matching tab 0.
        FragmentUtils.hide(fragments.get(1));
        FragmentUtils.hide(fragments.get(2));
    }

    /**
     * Chooses an icon from the current network type. Any type not listed in this switch leaves the
     * previous icon in place.
     */
    private void updateNetworkIcon() {
        switch (NetworkUtils.getNetworkType()) {
            case NETWORK_NO:
            case NETWORK_UNKNOWN:
                Glide.with(HomeNewActivity.this).load(R.drawable.ic_net_disconnected).into(ivNetState);
                break;
            case NETWORK_WIFI:
                Glide.with(HomeNewActivity.this).load(R.drawable.ic_wifi).into(ivNetState);
                break;
            case NETWORK_2G:
            case NETWORK_3G:
            case NETWORK_4G:
                Glide.with(HomeNewActivity.this).load(R.drawable.ic_net_mobile).into(ivNetState);
                break;
            case NETWORK_ETHERNET:
                Glide.with(HomeNewActivity.this).load(R.drawable.ic_eth).into(ivNetState);
                break;
        }
    }

    @Override
    public void onConnected(NetworkUtils.NetworkType networkType) {
        // The networkType argument is not used; updateNetworkIcon reads the type again itself.
        ToastUtils.showLong("网络已连接：" + getNetworkTypeName());
        updateNetworkIcon();
    }

    @Override
    public void onDisconnected() {
        ToastUtils.showLong("网络已断开，请检查网络！");
        // Sets the disconnected icon directly instead of reading the network type.
        Glide.with(HomeNewActivity.this).load(R.drawable.ic_net_disconnected).into(ivNetState);
    }

    @Override
    public com.owen.focus.b_2 getFocusManager() {
        return focusManager;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFocusEvent(PositionEvent event) {
        // The event's position and count are stored as itemPosition and itemCount.
        itemPosition = event.getPosition();
        itemCount = event.getCount();
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtils.d(event);
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_ESCAPE:
                // A second press less than 2000 ms after the toast exits. For example, presses at
                // t and t+1500 exit, while presses at t and t+2500 show the toast again and
                // restart the window from t+2500.
                if (System.currentTimeMillis() - lastBackTime < 2000) {
                    AppUtils.exitApp();
                } else {
                    ToastUtils.showLong("再按一次返回键退出");
                    lastBackTime = System.currentTimeMillis();
                }
                // Consuming the key keeps super from handling back, so the activity never closes
                // on a single press.
                return true;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                // Focus jumps to the tab bar when itemPosition equals count-1 or count-2. For
                // example, with count 5 that happens at position 4 or 3. The key is passed on to
                // super in every case.
                if (itemPosition != itemCount - 1) {
                    if (itemPosition == itemCount - 2) {
                        mTabLayout.requestFocus();
                        mTabLayout.requestFocusFromTouch();
                    }
                } else {
                    mTabLayout.requestFocus();
                    mTabLayout.requestFocusFromTouch();
                }
                return super.onKeyDown(keyCode, event);
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Called through the click listener that HomeNewActivity_ViewBinding sets on iv_search.
     */
    public void toSearch(View view) {
        DetailLauncher.INSTANCE.openSearch();
    }

    /**
     * Keeps the fragment it last showed in currentFragment, so that a hides exactly what b showed.
     */
    public class TabChangeListener implements TvTabLayout.e_2 {

        /**
         * Null until b runs for the first time, which is why a checks it before hiding.
         */
        private Fragment currentFragment;

        @Override
        public void a(TvTabLayout.g_2 tab) {
            if (null != currentFragment) {
                FragmentUtils.hide(currentFragment);
            }
        }

        @Override
        public void b(TvTabLayout.g_2 tab) {
            // Clears the previous tab's counters. With both at 0, itemCount-1 is -1 and
            // itemCount-2 is -2, and position 0 matches neither, so DPAD_RIGHT does not jump to
            // the tab bar until a fresh PositionEvent arrives.
            itemPosition = 0;
            itemCount = 0;
            int index = tab.d();
            // The value from tab.d() indexes fragments directly. A value outside 0..2 would throw
            // IndexOutOfBoundsException.
            currentFragment = fragments.get(index);
            FragmentUtils.show(currentFragment);
        }

        /**
         * The body is empty, so this callback changes no fragment or counter.
         */
        @Override
        public void c(TvTabLayout.g_2 tab) {

        }
    }

}
