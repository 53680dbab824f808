/*
 * Caps the measured height at listViewHeight when that value is positive, while still letting the
 * list shrink to fit its rows. The starting value of -1 means no cap.
 */
package com.yg.aiorder.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** ListView that grows with its rows up to the height (px) given by setListViewHeight. */
public class MaxHeightListView extends ListView {

	private int listViewHeight = -1;

	public MaxHeightListView(Context context) {
		super(context);
	}

	public MaxHeightListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setListViewHeight(int listViewHeight) {
		this.listViewHeight = listViewHeight;
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (listViewHeight > 0) {
			int size = MeasureSpec.getSize(heightMeasureSpec);
			// An UNSPECIFIED spec or a larger offer is replaced by the cap, under AT_MOST. With a
			// 600px cap and rows needing 300px, the list measures 300px.
			if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED || size > listViewHeight)
				size = listViewHeight;
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
