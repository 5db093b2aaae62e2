// Stand-in for the TV adapter library: cached view lookup of one item.
package com.owen.a;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class c_2 {
    private final View root;
    private final SparseArray<View> views = new SparseArray<>();

    c_2(View root) { this.root = root; }

    public View a(int id) {
        View v = views.get(id);
        if (v == null) {
            v = root.findViewById(id);
            views.put(id, v);
        }
        return v;
    }

    public void a(int id, CharSequence text) { ((TextView) a(id)).setText(text); }
}
