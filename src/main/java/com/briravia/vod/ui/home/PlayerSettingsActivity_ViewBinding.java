/*
 * Binds PlayerSettingsActivity's views from a layout root. The constructor looks up rl_decode,
 * tv_decode_model, iv_left_1, iv_right_1 and iv_back_1, assigns the typed ones to the activity's
 * fields, and routes clicks on the last four to onClickViews. It keeps its own references to the
 * clicked views so that unbind can detach their listeners and drop every reference. unbind may run
 * only once.
 */
package com.briravia.vod.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briravia.vod.R;

public class PlayerSettingsActivity_ViewBinding implements Unbinder {

    private PlayerSettingsActivity target;
    private View decodeModelView;
    private View leftArrowView;
    private View rightArrowView;
    private View backView;

    /**
     * Each lookup is a required one: the description string names the field and method that depend
     * on the view, and it is used in the error if the view is missing or has the wrong type.
     */
    public PlayerSettingsActivity_ViewBinding(final PlayerSettingsActivity target, View source) {
        this.target = target;

        target.rlDecode = Utils.findRequiredViewAsType(source, R.id.rl_decode, "field 'rlDecode'", RelativeLayout.class);
        View view = Utils.findRequiredView(source, R.id.tv_decode_model, "field 'tvDecodeModel' and method 'onClickViews'");
        target.tvDecodeModel = Utils.castView(view, R.id.tv_decode_model, "field 'tvDecodeModel'", TextView.class);
        decodeModelView = view;
        // DebouncingOnClickListener drops further clicks until the current one has been
        // dispatched, so a quick double tap does not run onClickViews twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickViews(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_left_1, "field 'ivLeft1' and method 'onClickViews'");
        target.ivLeft1 = Utils.castView(view, R.id.iv_left_1, "field 'ivLeft1'", ImageView.class);
        leftArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickViews(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_right_1, "field 'ivRight1' and method 'onClickViews'");
        target.ivRight1 = Utils.castView(view, R.id.iv_right_1, "field 'ivRight1'", ImageView.class);
        rightArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickViews(clicked);
            }
        });
        // The back view has no field on the activity; only its click listener is bound.
        view = Utils.findRequiredView(source, R.id.iv_back_1, "method 'onClickViews'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickViews(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target into a local lets the null check catch a second unbind, which throws
        // instead of clearing the fields again.
        PlayerSettingsActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rlDecode = null;
        target.tvDecodeModel = null;
        target.ivLeft1 = null;
        target.ivRight1 = null;
        // Listeners are removed before the references are dropped, so the views no longer hold
        // anonymous listeners that point at the activity.
        decodeModelView.setOnClickListener(null);
        decodeModelView = null;
        leftArrowView.setOnClickListener(null);
        leftArrowView = null;
        rightArrowView.setOnClickListener(null);
        rightArrowView = null;
        backView.setOnClickListener(null);
        backView = null;
    }

}
