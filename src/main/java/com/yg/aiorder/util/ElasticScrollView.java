/*
 * During a drag past the top or bottom of the scroll range, it moves the first child by
 * translation instead of scrolling. Any leftover translation animates back to 0 over 200ms on
 * release or cancel.
 */
package com.yg.aiorder.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/** ScrollView whose content follows the finger past the top or bottom edge and springs back on release. */
public class ElasticScrollView extends ScrollView {

	private float lastY = -1;

	public ElasticScrollView(Context context) {
		super(context);
	}

	public ElasticScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		View inner = getChildCount() > 0 ? getChildAt(0) : null;
		if (inner != null) {
			switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_MOVE:
				float y = ev.getY();
				// lastY is -1 between gestures, so the first MOVE adds no offset.
				float dy = lastY == -1 ? 0 : y - lastY;
				lastY = y;
				boolean atTop = getScrollY() == 0;
				boolean atBottom = getScrollY() >= inner.getHeight() - getHeight();
				float t = inner.getTranslationY();
				// The t checks let the finger reverse while the content is still stretched and
				// push it back. The child moves half the finger distance, so a 40px pull shows as
				// 20px.
				if ((atTop && (dy > 0 || t > 0)) || (atBottom && (dy < 0 || t < 0))) {
					inner.setTranslationY(t + dy / 2);
					return true;
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				lastY = -1;
				if (inner.getTranslationY() != 0)
					inner.animate().translationY(0).setDuration(200).start();
				break;
			default:
				// Down and other actions only record the base position for the next MOVE.
				lastY = ev.getY();
				break;
			}
		}
		return super.onTouchEvent(ev);
	}
}
