package com.briravia.vod.ui.widget.win8;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Live tile of a national channel; the same tile as LiveWeishi.
 */
public class LiveYangshi extends LiveWeishi {
    public LiveYangshi(Context context) {
        super(context);
    }

    public LiveYangshi(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveYangshi(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
