// Stand-in for the TV widget library: tab adapter of OpenTabHost.
package com.open.androidtvwidget.a;

import android.view.View;
import android.view.ViewGroup;

public abstract class a_2 {
    public abstract int getCount();

    public abstract View getView(int position, View convertView, ViewGroup parent);
}
