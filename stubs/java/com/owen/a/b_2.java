// Stand-in for the TV adapter library: view holder.
package com.owen.a;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class b_2 extends RecyclerView.ViewHolder {
    private final c_2 helper;

    public b_2(View itemView) {
        super(itemView);
        helper = new c_2(itemView);
    }

    public c_2 a() { return helper; }
}
