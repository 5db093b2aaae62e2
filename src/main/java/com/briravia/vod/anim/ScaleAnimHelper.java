package com.briravia.vod.anim;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * One scale animation about the view's centre, set anew for each focus change.
 */
public class ScaleAnimHelper {
    private ScaleAnimation animation;

    public void setScale(float fromX, float toX, float fromY, float toY, long duration) {
        animation = new ScaleAnimation(fromX, toX, fromY, toY,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(duration);
        animation.setFillAfter(true);
    }

    public Animation getAnimation() {
        return animation;
    }
}
