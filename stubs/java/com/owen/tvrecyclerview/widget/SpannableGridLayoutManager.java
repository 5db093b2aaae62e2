// Stand-in for the TV RecyclerView library: grid whose items span rows and columns.
package com.owen.tvrecyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical, with the RecyclerView's android:columnCount columns (default 4). Row height: the first
 * item's fixed layout_height, else square. Every item is laid out (no recycling), each at the
 * first free place.
 */
public class SpannableGridLayoutManager extends RecyclerView.LayoutManager {
    private static final String NS = "http://schemas.android.com/apk/res/android";
    private final int lanes;
    private int offset, extent;

    public SpannableGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        lanes = attrs == null ? 4 : attrs.getAttributeIntValue(NS, "columnCount", 4);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(new ViewGroup.LayoutParams(-2, -2));
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return new LayoutParams(c, attrs);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) { return new LayoutParams(lp); }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) { return lp instanceof LayoutParams; }

    @Override
    public boolean isAutoMeasureEnabled() { return true; }

    @Override
    public boolean canScrollVertically() { return true; }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int cross = (getWidth() - getPaddingLeft() - getPaddingRight()) / lanes;
        int cell = 0;
        int[] filled = new int[lanes];
        Rect decor = new Rect();
        extent = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View v = recycler.getViewForPosition(i);
            addView(v);
            LayoutParams lp = (LayoutParams) v.getLayoutParams();
            if (cell == 0) {
                cell = lp.height > 0 ? lp.height : cross;
            }
            int crossSpan = Math.min(Math.max(1, lp.colSpan), lanes);
            int mainSpan = Math.max(1, lp.rowSpan);
            int lane = 0, pos = Integer.MAX_VALUE;
            for (int l = 0; l + crossSpan <= lanes; l++) {
                int p = 0;
                for (int k = l; k < l + crossSpan; k++) p = Math.max(p, filled[k]);
                if (p < pos) {
                    pos = p;
                    lane = l;
                }
            }
            for (int k = lane; k < lane + crossSpan; k++) filled[k] = pos + mainSpan;
            extent = Math.max(extent, (pos + mainSpan) * cell);

            int w = crossSpan * cross, h = mainSpan * cell;
            int left = getPaddingLeft() + lane * cross;
            int top = getPaddingTop() + pos * cell - offset;
            calculateItemDecorationsForChild(v, decor);
            v.measure(View.MeasureSpec.makeMeasureSpec(w - decor.left - decor.right - lp.leftMargin - lp.rightMargin, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h - decor.top - decor.bottom - lp.topMargin - lp.bottomMargin, View.MeasureSpec.EXACTLY));
            layoutDecoratedWithMargins(v, left, top, left + w, top + h);
        }
        scrollBy(0);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy);
    }

    private int scrollBy(int d) {
        int next = Math.max(0, Math.min(Math.max(0, extent - (getHeight() - getPaddingTop() - getPaddingBottom())), offset + d));
        d = next - offset;
        offset = next;
        offsetChildrenVertical(-d);
        return d;
    }

    public static class LayoutParams extends RecyclerView.LayoutParams {
        public int rowSpan = 1, colSpan = 1;

        public LayoutParams(Context c, AttributeSet attrs) { super(c, attrs); }

        public LayoutParams(ViewGroup.LayoutParams source) { super(source); }
    }
}
