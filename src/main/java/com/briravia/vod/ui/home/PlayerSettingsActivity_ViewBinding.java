package com.briravia.vod.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briravia.vod.R;

/**
 * Binds the settings views to the activity's fields. Clicks on the decode text, both arrows and
 * the back button all go to onClickViews.
 */
public class PlayerSettingsActivity_ViewBinding implements Unbinder {

    private PlayerSettingsActivity target;
    /**
     * These references are kept so unbind can remove the click listeners.
     */
    private View view6;
    private View view7;
    private View view8;
    private View view9;

    public PlayerSettingsActivity_ViewBinding(final PlayerSettingsActivity target, View source) {
        this.target = target;

        // Required lookups throw if the id is missing from the layout, so these ids must stay in
        // step with it.
        target.rlDecode = Utils.findRequiredViewAsType(source, R.id.rl_decode, "field 'rlDecode'", RelativeLayout.class);
        View view = Utils.findRequiredView(source, R.id.tv_decode_model, "field 'tvDecodeModel' and method 'onClickViews'");
        target.tvDecodeModel = Utils.castView(view, R.id.tv_decode_model, "field 'tvDecodeModel'", TextView.class);
        view6 = view;
        // The listener is debounced, so rapid repeated taps may not each reach onClickViews.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.iv_left_1, "field 'ivLeft1' and method 'onClickViews'");
        target.ivLeft1 = Utils.castView(view2, R.id.iv_left_1, "field 'ivLeft1'", ImageView.class);
        view7 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.iv_right_1, "field 'ivRight1' and method 'onClickViews'");
        target.ivRight1 = Utils.castView(view3, R.id.iv_right_1, "field 'ivRight1'", ImageView.class);
        view8 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
        // The back button has no field. Only its click is bound.
        View view4 = Utils.findRequiredView(source, R.id.iv_back_1, "method 'onClickViews'");
        view9 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
    }

    /**
     * This may run only once. Fields are cleared first, then the listeners are removed through the
     * references held here.
     */
    @Override
    public void unbind() {
        PlayerSettingsActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a second call hits the exception above.
        this.target = null;
        target.rlDecode = null;
        target.tvDecodeModel = null;
        target.ivLeft1 = null;
        target.ivRight1 = null;
        view6.setOnClickListener(null);
        view6 = null;
        view7.setOnClickListener(null);
        view7 = null;
        view8.setOnClickListener(null);
        view8 = null;
        view9.setOnClickListener(null);
        view9 = null;
    }

}
