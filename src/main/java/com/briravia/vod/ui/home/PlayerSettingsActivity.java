/*
 * Shows and changes the player's decode setting, stored under the SPUtils key "decodeModel" as
 * either "android" or "ijk", with "ijk" as the default. onCreate loads the value and shows its
 * label. Taps on the arrows or the label, and left or right D-pad keys, all go through
 * toggleDecodeModel, which flips the value, updates the label and saves it at once. On a device
 * that PhoneUtils does not report as a phone, toggling does nothing until the decode row has had
 * focus, which decodeFocused tracks. The view fields are assigned by
 * PlayerSettingsActivity_ViewBinding and must be set before initViews runs.
 */
package com.briravia.vod.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SPUtils;
import com.briravia.vod.R;
import com.briravia.vod.base.BaseActivity;

public class PlayerSettingsActivity extends BaseActivity implements View.OnFocusChangeListener {

    /**
     * Set to true the first time rl_decode gains focus and never cleared in this class; off phones
     * it gates toggleDecodeModel.
     */
    private boolean decodeFocused = false;

    /**
     * Click target wired up by PlayerSettingsActivity_ViewBinding; both arrows and the label
     * toggle the same way, so there is no separate left or right direction.
     */
    public void onClickViews(View view) {
        switch (view.getId()) {
            case R.id.iv_left_1:
            case R.id.iv_right_1:
            case R.id.tv_decode_model:
                toggleDecodeModel();
                break;

            case R.id.iv_back_1:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    RelativeLayout rlDecode;

    TextView tvDecodeModel;

    ImageView ivLeft1;

    ImageView ivRight1;

    private String decodeModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_settings);
        initViews();
    }

    private void initViews() {
        BarUtils.setStatusBarVisibility(this, false);
        // Falls back to "ijk" when nothing has been saved yet.
        decodeModel = SPUtils.getInstance().getString("decodeModel", "ijk");
        refreshDecodeModelText();
        rlDecode.setOnFocusChangeListener(this);
        // Focus is requested after the listener is set, so that gaining focus reaches
        // onFocusChange and sets decodeFocused before any key press.
        rlDecode.requestFocus();
        rlDecode.requestFocusFromTouch();
    }

    private void refreshDecodeModelText() {
        // A stored value other than the two known ones leaves the label as the layout set it.
        if (TextUtils.equals(decodeModel, "android")) {
            tvDecodeModel.setText("硬解");
        } else if (TextUtils.equals(decodeModel, "ijk")) {
            tvDecodeModel.setText("软解");
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            switch (v.getId()) {
                case R.id.rl_decode:
                    decodeFocused = true;
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                toggleDecodeModel();
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                toggleDecodeModel();
                break;
        }
        // The key is still passed on, so the base class and the default handling also see D-pad
        // left and right.
        return super.onKeyDown(keyCode, event);
    }

    //解码项获得过焦点或在手机上时，在硬解和软解之间切换并保存
    private void toggleDecodeModel() {
        // Example: "ijk" becomes "android" and the label switches to the hardware-decode text; any
        // other value stays as it is but is still written back.
        if (decodeFocused || PhoneUtils.isPhone()) {
            if (TextUtils.equals(decodeModel, "android")) {
                decodeModel = "ijk";
            } else if (TextUtils.equals(decodeModel, "ijk")) {
                decodeModel = "android";
            }
            refreshDecodeModelText();
            SPUtils.getInstance().put("decodeModel", decodeModel);
        }
    }
}
