/*
 * A shared instance that hands each activity a new b_2 built from it.
 */
package com.briravia.vod.anim;

import android.app.Activity;

import com.owen.focus.b_2;

public class FocusBorderHelper {
    public static final FocusBorderHelper instance = new FocusBorderHelper();

    public b_2 createFocusBorder(Activity activity) {
        return new b_2(activity);
    }
}
