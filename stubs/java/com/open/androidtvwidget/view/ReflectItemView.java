// Stand-in for the TV widget library: focusable tile.
package com.open.androidtvwidget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ReflectItemView extends FrameLayout {
    public ReflectItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
    }
}
