/*
 * Assigns TuijianFragment.mRecyclerView from the layout's mRecyclerView view, failing if that view
 * is missing or is not a TvRecyclerView. unbind clears the field and throws if called a second
 * time.
 */
package com.briravia.vod.ui.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briravia.vod.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class TuijianFragment_ViewBinding implements Unbinder {

    private TuijianFragment target;

    public TuijianFragment_ViewBinding(TuijianFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", TvRecyclerView.class);
    }

    @Override
    public void unbind() {
        TuijianFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRecyclerView = null;
    }

}
