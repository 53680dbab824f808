/*
 * Serves pager pages from a list of fragments collected by the nested Holder. Position n returns
 * the n-th fragment added, and the count is the size of the list.
 */
package com.yg.aiorder.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/** Pager adapter over a fixed list of fragments, built with Holder: new Holder(fm).add(a).add(b).set(). */
public class ContentFragmentAdapter extends FragmentPagerAdapter {

	private final List<Fragment> fragments;

	/**
	 * The constructor is private, so instances come only from Holder.set. The list is stored, not
	 * copied, so fragments added to the same Holder after set also show up in getCount.
	 */
	private ContentFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	public static class Holder {
		private final FragmentManager fm;
		private final List<Fragment> fragments = new ArrayList<Fragment>();

		public Holder(FragmentManager fm) {
			this.fm = fm;
		}

		public Holder add(Fragment fragment) {
			fragments.add(fragment);
			return this;
		}

		public ContentFragmentAdapter set() {
			return new ContentFragmentAdapter(fm, fragments);
		}
	}
}
