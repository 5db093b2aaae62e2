// Stand-in for the TV widget library: tab strip from an adapter.
package com.open.androidtvwidget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.open.androidtvwidget.a.a_2;

import java.util.ArrayList;
import java.util.List;

public class OpenTabHost extends LinearLayout {
    private final List<View> tabs = new ArrayList<>();
    private OnTabSelectListener listener;

    public OpenTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnTabSelectListener(OnTabSelectListener l) { listener = l; }

    public void setAdapter(a_2 adapter) {
        removeAllViews();
        tabs.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tab = adapter.getView(i, null, this);
            int index = i;
            View title = title(tab);
            title.setFocusable(true);
            title.setOnFocusChangeListener((v, has) -> {
                if (has) listener.a(this, tab, index);
            });
            title.setOnClickListener(v -> listener.a(this, tab, index));
            tabs.add(tab);
            addView(tab);
        }
    }

    public List<View> getAllTitleView() { return tabs; }

    public View a(int index) { return title(tabs.get(index)); }

    /** The first TextView in v, else v. */
    private static View title(View v) {
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View t = title(g.getChildAt(i));
                if (t instanceof TextView) return t;
            }
        }
        return v;
    }

    public interface OnTabSelectListener {
        void a(OpenTabHost host, View tab, int index);
    }
}
