// Stand-in for the TV tab library: a row of focusable text tabs.
package com.owen.tab;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TvTabLayout extends LinearLayout {
    private final List<g_2> tabs = new ArrayList<>();
    private e_2 listener;
    private int selected = -1;

    public TvTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public g_2 a() { return new g_2(); }

    public void a(g_2 tab) {
        TextView v = new TextView(getContext());
        int p = (int) (12 * getResources().getDisplayMetrics().density);
        v.setPadding(2 * p, p, 2 * p, p);
        v.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        v.setTextColor(Color.GRAY);
        v.setText(tab.title);
        v.setFocusable(true);
        tab.position = tabs.size();
        tab.view = v;
        tabs.add(tab);
        v.setOnFocusChangeListener((x, has) -> {
            x.setBackgroundColor(has ? 0x40FFFFFF : 0);
            if (has) b(tab.position);
        });
        v.setOnClickListener(x -> b(tab.position));
        addView(v);
    }

    public void a(e_2 l) { listener = l; }

    /** Selects tab index: the old tab is reported unselected, then the new one selected. */
    public void b(int index) {
        g_2 tab = tabs.get(index);
        if (index == selected) {
            listener.c(tab);
            return;
        }
        if (selected >= 0) {
            g_2 old = tabs.get(selected);
            old.view.setTextColor(Color.GRAY);
            old.view.setSelected(false);
            listener.a(old);
        }
        selected = index;
        tab.view.setTextColor(Color.WHITE);
        tab.view.setSelected(true);
        listener.b(tab);
    }

    /** Focus coming to the strip lands on the selected tab. */
    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        return selected >= 0 ? tabs.get(selected).view.requestFocus() : super.requestFocus(direction, previouslyFocusedRect);
    }

    public static class g_2 {
        CharSequence title;
        int position;
        TextView view;

        public g_2 b(CharSequence title) {
            this.title = title;
            return this;
        }

        public int d() { return position; }
    }

    /** a: unselected, b: selected, c: reselected. */
    public interface e_2 {
        void a(g_2 tab);

        void b(g_2 tab);

        void c(g_2 tab);
    }
}
