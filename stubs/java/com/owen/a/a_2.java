// Stand-in for the TV adapter library: list adapter, one layout id per position.
package com.owen.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class a_2<T> extends RecyclerView.Adapter<b_2> {
    protected Context a;
    private List<T> data = new ArrayList<>();

    public a_2(Context context) { a = context; }

    /** Layout id of the item at position. */
    public abstract int a(int position);

    public abstract void a(b_2 holder, T item, int position);

    /** Keeps a copy, so the caller may go on changing its own list. */
    public void setData(List<T> list) { data = new ArrayList<>(list); }

    public void clearData() { data.clear(); }

    @Override
    public int getItemCount() { return data.size(); }

    @Override
    public int getItemViewType(int position) { return a(position); }

    @Override
    public b_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return new b_2(LayoutInflater.from(a).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(b_2 holder, int position) { a(holder, data.get(position), position); }
}
