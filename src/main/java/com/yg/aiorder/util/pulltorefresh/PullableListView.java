package com.yg.aiorder.util.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/** ListView that tells its PullToRefreshLayout when it sits at its top or bottom edge. */
public class PullableListView extends ListView {

	public PullableListView(Context context) {
		super(context);
	}

	public PullableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** At the top: empty, or the first row fully shown. */
	boolean canPullDown() {
		if (getCount() == 0)
			return true;
		View first = getChildAt(0);
		return getFirstVisiblePosition() == 0 && (first == null || first.getTop() >= getPaddingTop());
	}

	/** At the bottom: empty, or the last row fully shown. */
	boolean canPullUp() {
		if (getCount() == 0)
			return true;
		View last = getChildAt(getChildCount() - 1);
		return getLastVisiblePosition() == getCount() - 1
				&& (last == null || last.getBottom() <= getHeight() - getPaddingBottom());
	}
}
