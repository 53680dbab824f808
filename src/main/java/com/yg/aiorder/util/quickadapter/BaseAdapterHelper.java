/*
 * Holds one inflated row and caches its child views by id, so rebinding a recycled row does not
 * search the view tree again. The helper stores itself as the row's tag. get returns that helper
 * for a recycled convertView and inflates a new row otherwise, and getView hands the row back.
 * Every setter finds its view through retrieve and returns this for chaining.
 */
package com.yg.aiorder.util.quickadapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yg.mylibrary.ItemGroup;

/** Row holder for QuickAdapter: finds a row's views once and offers chainable setters. */
public class BaseAdapterHelper {

	private final SparseArray<View> views = new SparseArray<View>();
	private final View convertView;

	private BaseAdapterHelper(Context context, ViewGroup parent, int layoutId) {
		// attachToRoot false applies the parent's layout params without attaching, leaving the
		// list to add the row itself.
		convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
		convertView.setTag(this);
	}

	static BaseAdapterHelper get(Context context, View convertView, ViewGroup parent, int layoutId) {
		// A recycled view is reused whenever its tag is a helper and layoutId is not compared, so
		// every row given to get must come from the same layout.
		return convertView == null || !(convertView.getTag() instanceof BaseAdapterHelper)
				? new BaseAdapterHelper(context, parent, layoutId) : (BaseAdapterHelper) convertView.getTag();
	}

	View getView() {
		return convertView;
	}

	@SuppressWarnings("unchecked")
	private <V extends View> V retrieve(int viewId) {
		View view = views.get(viewId);
		if (view == null) {
			view = convertView.findViewById(viewId);
			views.put(viewId, view);
		}
		return (V) view;
	}

	public BaseAdapterHelper setText(int viewId, CharSequence value) {
		TextView view = retrieve(viewId);
		view.setText(value);
		return this;
	}

	public BaseAdapterHelper setTextColor(int viewId, int color) {
		TextView view = retrieve(viewId);
		view.setTextColor(color);
		return this;
	}

	public BaseAdapterHelper setTextDrawableRight(int viewId, int drawableRes) {
		TextView view = retrieve(viewId);
		// Sets only the right drawable and clears the other three; a drawableRes of 0 clears the
		// right one too.
		view.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRes, 0);
		return this;
	}

	public BaseAdapterHelper setImageResource(int viewId, int imageResId) {
		ImageView view = retrieve(viewId);
		view.setImageResource(imageResId);
		return this;
	}

	public BaseAdapterHelper setVisible(int viewId, boolean visible) {
		// false uses GONE, so the hidden view also gives up its space.
		retrieve(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
		return this;
	}

	public BaseAdapterHelper setOnClickListener(int viewId, View.OnClickListener listener) {
		retrieve(viewId).setOnClickListener(listener);
		return this;
	}

	public BaseAdapterHelper setIGText(int viewId, String value) {
		ItemGroup view = retrieve(viewId);
		view.setText(value);
		return this;
	}

	public BaseAdapterHelper setIG2LineText(int viewId, int color, String line1, String line2) {
		ItemGroup view = retrieve(viewId);
		view.set2LineText(color, line1, line2);
		return this;
	}
}
