/*
 * Connects HomePlusActivity's eleven view fields to views found by id in a source view, and unbind
 * sets all eleven back to null. No click listener is set here; HomePlusActivity wires the search
 * icon itself in setupPages.
 */
package com.briravia.vod.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briravia.vod.R;

public class HomePlusActivity_ViewBinding implements Unbinder {
  private HomePlusActivity target;

  /**
   * Every lookup is required, so the layout must contain all eleven ids with the expected types or
   * construction fails.
   */
  public HomePlusActivity_ViewBinding(HomePlusActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the exception thrown when the view is missing or has
    // another type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.title3 = Utils.findRequiredViewAsType(source, R.id.title3, "field 'title3'", TextView.class);
    target.title4 = Utils.findRequiredViewAsType(source, R.id.title4, "field 'title4'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.ivNetState = Utils.findRequiredViewAsType(source, R.id.iv_net_state, "field 'ivNetState'", ImageView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomePlusActivity target = this.target;
    // The first unbind nulls target, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on these fields are null in the activity, so code there must not use them after
    // unbind.
    target.viewPager = null;
    target.title1 = null;
    target.title2 = null;
    target.title3 = null;
    target.title4 = null;
    target.tvTime = null;
    target.tvDate = null;
    target.tvWeek = null;
    target.tvVersion = null;
    target.ivNetState = null;
    target.ivSearch = null;
  }
}
