/*
 * Connects HomeNewActivity's view fields to views found by id in a source view, and makes clicks
 * on iv_search call toSearch. unbind reverses all of it and may run only once.
 */
package com.briravia.vod.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briravia.vod.R;
import com.owen.tab.TvTabLayout;

public class HomeNewActivity_ViewBinding implements Unbinder {
  private HomeNewActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View searchView;

  public HomeNewActivity_ViewBinding(HomeNewActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The quoted text names
    // the field in that error.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tv_tab_layout, "field 'mTabLayout'", TvTabLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.ivNetState = Utils.findRequiredViewAsType(source, R.id.iv_net_state, "field 'ivNetState'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.iv_search, "method 'toSearch'");
    searchView = view;
    // The ButterKnife debouncing listener drops a click that comes right after another one, so a
    // quick double tap opens search once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toSearch(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HomeNewActivity target = this.target;
    // target is nulled on the first call, so a second call fails here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.tvTime = null;
    target.tvDate = null;
    target.tvWeek = null;
    target.tvVersion = null;
    target.ivNetState = null;

    // Removing the listener drops its reference to the activity along with the field references.
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
