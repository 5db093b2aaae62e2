// Stand-in for the TV widget library: logger.
package com.open.androidtvwidget.e;

import android.util.Log;

public class b_2 {
    public static void a(String msg) { Log.d("androidtvwidget", msg); }
}
