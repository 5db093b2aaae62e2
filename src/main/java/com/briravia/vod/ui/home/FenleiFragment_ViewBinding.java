/*
 * Binds FenleiFragment's mRecyclerView by id through findRequiredViewAsType, which fails if the
 * view is missing or has another type. unbind clears the field, and a second unbind throws.
 */
package com.briravia.vod.ui.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briravia.vod.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class FenleiFragment_ViewBinding implements Unbinder {
  private FenleiFragment target;

  public FenleiFragment_ViewBinding(FenleiFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", TvRecyclerView.class);
  }

  @Override
  public void unbind() {
    FenleiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
