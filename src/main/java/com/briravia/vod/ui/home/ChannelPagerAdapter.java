/*
 * Shows a fixed list of prebuilt views as pages: each page's object is the view itself, so
 * instantiateItem adds it, destroyItem removes it, and isViewFromObject compares by identity.
 */
package com.briravia.vod.ui.home;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ChannelPagerAdapter extends PagerAdapter {

	/**
	 * Kept by reference, so the page count follows this list and changes to it must be followed by
	 * notifyDataSetChanged.
	 */
	List<View> views;

	public ChannelPagerAdapter(List<View> views) {
		super();
		this.views = views;
	}


	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(views.get(position));
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(views.get(position));
		return views.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
	
}
