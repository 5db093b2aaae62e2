// Stand-in for the TV widget library: highlight over the focused view.
package com.open.androidtvwidget.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.open.androidtvwidget.b.c_2;
import com.owen.focus.b_2;

public class MainUpView extends b_2 {
    private c_2 bridge;

    public MainUpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator a) {
                if (bridge.listener != null) bridge.listener.a(bridge, target, a);
            }

            @Override
            public void onAnimationEnd(Animator a) {
                if (bridge.listener != null) bridge.listener.b(bridge, target, a);
            }
        });
    }

    public void setEffectBridge(c_2 b) {
        bridge = b;
        b.view = this;
    }

    /** Moves the highlight to newFocus, scaled by scale; oldFocus goes back to its size. */
    public void a(View newFocus, View oldFocus, float scale) {
        if (oldFocus != null) oldFocus.animate().scaleX(1f).scaleY(1f).setDuration(duration);
        move(newFocus, scale, scale);
    }

    public void setUnFocusView(View oldFocus) {
        if (oldFocus != null) oldFocus.animate().scaleX(1f).scaleY(1f).setDuration(duration);
    }
}
