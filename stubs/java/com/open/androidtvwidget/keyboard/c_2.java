// Stand-in for the TV widget library: soft key.
package com.open.androidtvwidget.keyboard;

import android.graphics.RectF;

public class c_2 {
    final int code, row;
    final String label;
    final RectF rect = new RectF();

    c_2(int code, String label, int row) {
        this.code = code;
        this.label = label;
        this.row = row;
    }

    public int d() { return code; }

    public String f() { return label; }
}
