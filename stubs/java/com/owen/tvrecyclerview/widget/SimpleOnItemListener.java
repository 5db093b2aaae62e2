// Stand-in for the TV RecyclerView library: item callbacks.
package com.owen.tvrecyclerview.widget;

import android.view.View;

public abstract class SimpleOnItemListener {
    public void onItemSelected(TvRecyclerView parent, View itemView, int position) { }

    public void onItemClick(TvRecyclerView parent, View itemView, int position) { }
}
