// Stand-in for the TV widget library: plain TextView.
package com.open.androidtvwidget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewWithTTF extends TextView {
    public TextViewWithTTF(Context context, AttributeSet attrs) { super(context, attrs); }
}
