package com.yg.aiorder.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Plain FrameLayout container of the ticket list screen. */
public class CustomFrameLayout extends FrameLayout {

	public CustomFrameLayout(Context context) {
		super(context);
	}

	public CustomFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
