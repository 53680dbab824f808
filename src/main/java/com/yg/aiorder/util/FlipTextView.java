package com.yg.aiorder.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/** Notice ticker: a ViewFlipper whose lines flip vertically; ItemDataListener reports the tapped line. */
public class FlipTextView extends ViewFlipper {

	public interface ItemDataListener {
		void onItemClick(int position);
	}

	public FlipTextView(Context context) {
		super(context);
	}

	public FlipTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
