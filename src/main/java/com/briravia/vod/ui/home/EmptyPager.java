package com.briravia.vod.ui.home;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * Blank page at each end of the home pager; reaching it wraps to the real page on the other side.
 */
public class EmptyPager extends RelativeLayout {
    public EmptyPager(Context context) {
        super(context);
    }
}
