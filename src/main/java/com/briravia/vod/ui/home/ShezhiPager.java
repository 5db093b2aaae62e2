/*
 * A settings page built in code: it inflates fragment_win8_shezhi into a full-size, vertically
 * centred RelativeLayout and wires up three tiles. item_1 wipes the app's caches, files and
 * SharedPreferences and relaunches the app three seconds later; item_2 starts an update check;
 * item_6 opens the player settings screen. The pager itself listens to every tile for clicks and
 * focus changes, and focus changes drive a shared ScaleAnimHelper that grows the focused tile
 * slightly. The context passed in must be an AppCompatActivity for the update check to work.
 */
package com.briravia.vod.ui.home;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CleanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.briravia.vod.DetailLauncher;
import com.briravia.vod.R;
import com.briravia.vod.anim.ScaleAnimHelper;
import com.briravia.vod.common.helper.Navigator;
import com.briravia.vod.ui.widget.win8.CustomBigHorizontalText;

public class ShezhiPager extends RelativeLayout implements View.OnClickListener, View.OnFocusChangeListener {
    public Context context;


    // views
    public LinearLayout container;
    public CustomBigHorizontalText clearButton;
    public CustomBigHorizontalText updateButton;
    public CustomBigHorizontalText settingsButton;

    // animations
    public ScaleAnimHelper animator;


    public ShezhiPager(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        animator = new ScaleAnimHelper();

        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setGravity(Gravity.CENTER_VERTICAL);

        // Inflated with no parent, so the root's own layout params are not applied; the root is
        // then added as the only child.
        container = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.fragment_win8_shezhi, null);
        addView(container);

        // findViewById searches the tree just added, so these ids must exist in
        // fragment_win8_shezhi or the listener calls below fail on null.
        clearButton = findViewById(R.id.item_1);
        updateButton = findViewById(R.id.item_2);
        settingsButton = findViewById(R.id.item_6);

        clearButton.setOnClickListener(this);
        updateButton.setOnClickListener(this);
        settingsButton.setOnClickListener(this);

        clearButton.setOnFocusChangeListener(this);
        updateButton.setOnFocusChangeListener(this);
        settingsButton.setOnFocusChangeListener(this);

        setButtonTexts();
    }

    private void setButtonTexts() {
        // Each tile shows its label in textView and a solid colour in imageView.
        clearButton.textView.setText("清除数据");
        clearButton.imageView.setBackgroundColor(ContextCompat.getColor(context, R.color.executive_yellow_dark));

        updateButton.textView.setText("检查更新");
        updateButton.imageView.setBackgroundColor(ContextCompat.getColor(context, R.color.executive_cyan_dark));

        settingsButton.textView.setText("播放器设置");
        settingsButton.imageView.setBackgroundColor(ContextCompat.getColor(context, R.color.executive_green));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_1:
                clearCacheAndRestart();
                break;
            case R.id.item_2:
                Navigator.INSTANCE.checkUpdate(false, (AppCompatActivity) context);
                break;
            case R.id.item_6:
                DetailLauncher.INSTANCE.openPlayerSettings();
                break;
        }

    }

    @Override
    public void onFocusChange(View view, boolean focus) {
        // One animator is shared by all tiles, and its scale is set again before each
        // startAnimation, so the tile losing focus and the tile gaining focus each start with
        // their own values. Losing focus returns the tile to 1.0 over the same 250 ms.
        if (focus)
            animator.setScale(1.01f, 1.01f, 1.01f, 1.01f, 250);
        else
            animator.setScale(1f, 1f, 1f, 1f, 250);
        // bringToFront draws the enlarged tile over its neighbours.
        view.bringToFront();
        view.startAnimation(animator.getAnimation());
    }
    private void clearCacheAndRestart() {
        CleanUtils.cleanInternalCache();
        CleanUtils.cleanInternalFiles();
        CleanUtils.cleanInternalSp();
        CleanUtils.cleanExternalCache();
        // The message promises a restart in 3 seconds, matching the 3000 ms delay below.
        ToastUtils.showShort("清除数据成功,3秒后重启应用");
        // A Handler built without a looper uses the calling thread's looper, which is the main
        // thread here because onClick runs there.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AppUtils.relaunchApp(true);
            }
        }, 3000);
    }
}
