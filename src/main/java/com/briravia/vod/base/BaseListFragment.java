/*
 * Base fragment for TV list screens. Subclasses supply the layout id; views are bound with
 * ButterKnife in onCreateView and unbound in onDestroyView. After bindRecyclerView, one shared
 * scroll listener writes the first visible position, child count and scroll state into three text
 * views. Focus moves go through a manager taken from the host activity when it implements
 * FocusProvider.
 */
package com.briravia.vod.base;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.briravia.vod.R;
import com.owen.focus.b_2;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

/**
 * Fragment that constructed on a {@link TvRecyclerView}. This fragment will update the position,
 * count and scroll state text views when the bound list scrolls.
 */

public abstract class BaseListFragment extends Fragment {

    /**
     * Null when the activity does not implement FocusProvider, in which case moveFocusTo does
     * nothing.
     */
    protected b_2 focusManager;
    protected Toast toast;
    private TextView positionText;
    private TextView countText;
    private TextView stateText;
    private Unbinder unbinder;
    private RecyclerView recyclerView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Read in onAttach, so it is available before any view is created.
        if (getActivity() instanceof FocusProvider) focusManager = ((FocusProvider) getActivity()).getFocusManager();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    protected abstract int getLayoutId();

    @Override
    public void onDestroyView() {
        // Relies on onCreateView having set unbinder; it is never null once a view exists.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fresh toast per view, with empty text and centered, for subclasses to fill and show.
        toast = Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        // Looked up from the root view, so these text views may sit in the activity layout outside
        // the fragment; any of them may be null, which the update methods check.
        positionText = view.getRootView().findViewById(R.id.position);
        countText = view.getRootView().findViewById(R.id.child_count);
        stateText = view.getRootView().findViewById(R.id.scroll_state);
        // Starts the state label at "Idle" before any scroll happens.
        updateScrollState(RecyclerView.SCROLL_STATE_IDLE);
    }

    protected void moveFocusTo(View dst, float dx, float dy) {
        if (focusManager != null) focusManager.a(dst, b_2.d_2.a(dx, dx, dy));
    }

    /**
     * Moves the scroll listener to the given RecyclerView so the text views follow it.
     *
     * @param recyclerView Must be valid recycler view instance.
     */
    protected void bindRecyclerView(RecyclerView recyclerView) {
        // Rebinding the same view does nothing. A different view first detaches the listener from
        // the old one, so only one view drives the labels.
        if (this.recyclerView != recyclerView) {
            if (this.recyclerView != null) {
                this.recyclerView.removeOnScrollListener(scrollListener);
            }
            recyclerView.addOnScrollListener(scrollListener);
            this.recyclerView = recyclerView;
        }
    }

    protected void updatePositionText(TvRecyclerView rv) {
        // Both views must exist. childCount is the number of attached child views, not the
        // adapter's item count.
        if (positionText != null && countText != null) {
            // child count
            int childCount = rv.getChildCount();
            // first item position
            int position = rv.getFirstVisiblePosition();
            positionText.setText("First: " + position);
            countText.setText("Count: " + childCount);
        }
    }

    private void updateScrollState(int newState) {
        if (stateText != null) {
            String state;
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    state = "Idle";
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    state = "Dragging";
                    break;
                case RecyclerView.SCROLL_STATE_SETTLING:
                    // SETTLING is shown as "Flinging".
                    state = "Flinging";
                    break;
                default:
                    state = "Undefined";
                    break;
            }
            stateText.setText(state);
        }
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // The cast means every bound view must be a TvRecyclerView, or the first scroll throws
            // ClassCastException.
            updatePositionText((TvRecyclerView) recyclerView);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            updateScrollState(newState);
        }
    };

    /**
     * Implemented by a host activity to share its focus manager with this fragment.
     */
    public interface FocusProvider {
        b_2 getFocusManager();
    }
}
