// Stand-in for the TV widget library: scroller with faded edges.
package com.open.androidtvwidget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class SmoothHorizontalScrollView extends HorizontalScrollView {
    public SmoothHorizontalScrollView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setFadingEdge(int length) {
        setHorizontalFadingEdgeEnabled(true);
        setFadingEdgeLength(length);
    }
}
