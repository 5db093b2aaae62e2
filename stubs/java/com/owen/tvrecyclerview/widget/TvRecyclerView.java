// Stand-in for the TV RecyclerView library: grid list with item callbacks and load-more.
package com.owen.tvrecyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

/** Without app:layoutManager it uses a SpannableGridLayoutManager (see there). */
public class TvRecyclerView extends RecyclerView {
    private SimpleOnItemListener itemListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean hasMore, loading;

    /** Tells the OnFocusChangeListener when focus enters or leaves the list and its items. */
    private final ViewTreeObserver.OnGlobalFocusChangeListener focusWatch = (oldFocus, newFocus) -> {
        boolean was = inside(oldFocus), now = inside(newFocus);
        if (was != now && getOnFocusChangeListener() != null) getOnFocusChangeListener().onFocusChange(this, now);
    };

    public TvRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getLayoutManager() == null) setLayoutManager(new SpannableGridLayoutManager(context, attrs, 0, 0));
    }

    public void setSpacingWithMargins(int vertical, int horizontal) {
        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(Rect out, View view, RecyclerView parent, State state) {
                out.set(horizontal / 2, vertical / 2, horizontal / 2, vertical / 2);
            }
        });
    }

    public void setOnItemListener(SimpleOnItemListener l) { itemListener = l; }

    public void setOnLoadMoreListener(OnLoadMoreListener l) { loadMoreListener = l; }

    public void finishLoadMore() { loading = false; }

    public void finishLoadMoreWithNoMore() {
        loading = false;
        hasMore = false;
    }

    public void setHasMoreData(boolean more) { hasMore = more; }

    public int getFirstVisiblePosition() {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getBottom() > 0 && c.getRight() > 0) return getChildAdapterPosition(c);
        }
        return NO_POSITION;
    }

    /** Items are focusable; a click (touch, DPAD_CENTER, ENTER) is reported as an item click. */
    @Override
    public void onChildAttachedToWindow(View child) {
        child.setFocusable(true);
        child.setOnClickListener(v -> {
            if (itemListener != null) itemListener.onItemClick(this, v, getChildAdapterPosition(v));
        });
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        if (itemListener != null) itemListener.onItemSelected(this, child, getChildAdapterPosition(child));
        checkLoadMore();
    }

    @Override
    public void onScrolled(int dx, int dy) { checkLoadMore(); }

    /** Asks for more once the last item is on screen. */
    private void checkLoadMore() {
        if (loadMoreListener == null || !hasMore || loading) return;
        ViewHolder last = findViewHolderForAdapterPosition(getAdapter().getItemCount() - 1);
        if (last != null && last.itemView.getTop() < getHeight() && last.itemView.getLeft() < getWidth()) {
            loading = true;
            loadMoreListener.onLoadMore();
        }
    }

    private boolean inside(View v) {
        for (Object p = v; p instanceof View; p = ((View) p).getParent()) if (p == this) return true;
        return false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalFocusChangeListener(focusWatch);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalFocusChangeListener(focusWatch);
        super.onDetachedFromWindow();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
