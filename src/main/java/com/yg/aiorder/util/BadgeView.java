/*
 * Draws a small rounded red text badge and, in the constructor, puts it over a target view. The
 * target is swapped out of its parent for a FrameLayout that holds the target, filling the frame,
 * and the badge above it. The badge stays GONE until show() is called, and setBadgePosition later
 * moves it by changing its gravity inside that frame.
 */
package com.yg.aiorder.util;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Small red count badge laid over a target view. The target is wrapped in a FrameLayout in its
 * parent; the badge starts hidden. Positions: 1 top-left, 2 top-right, 3 bottom-left,
 * 4 bottom-right, 5 centre.
 */
public class BadgeView extends TextView {

	public BadgeView(Context context, View target) {
		super(context);
		// The padding is 4dp in pixels. On a density-2 screen pad is 8px, so the corner radius
		// below is 24px.
		int pad = (int) (4 * context.getResources().getDisplayMetrics().density);
		setPadding(pad, 0, pad, 0);
		setTextColor(0xFFFFFFFF);
		setGravity(Gravity.CENTER);
		GradientDrawable bg = new GradientDrawable();
		bg.setColor(0xFFE53935);
		bg.setCornerRadius(pad * 3);
		setBackground(bg);
		setVisibility(GONE);
		// If the target is null or has no parent yet, nothing is wrapped. The badge then has no
		// FrameLayout params, so setBadgePosition does nothing.
		ViewGroup parent = target == null ? null : (ViewGroup) target.getParent();
		if (parent != null) {
			// The index and layout params are read before removeView, so the frame takes the
			// target's exact slot and size in the parent.
			int index = parent.indexOfChild(target);
			ViewGroup.LayoutParams lp = target.getLayoutParams();
			parent.removeView(target);
			FrameLayout frame = new FrameLayout(context);
			parent.addView(frame, index, lp);
			frame.addView(target, new FrameLayout.LayoutParams(-1, -1));
			frame.addView(this, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
		}
	}

	public void setBadgePosition(int position) {
		int[] gravity = { Gravity.TOP | Gravity.START, Gravity.TOP | Gravity.END,
				Gravity.BOTTOM | Gravity.START, Gravity.BOTTOM | Gravity.END, Gravity.CENTER };
		// Positions outside 1..5 are ignored. Position 3, for example, maps to gravity[2], which
		// is bottom-start.
		if (position >= 1 && position <= 5 && getLayoutParams() instanceof FrameLayout.LayoutParams) {
			((FrameLayout.LayoutParams) getLayoutParams()).gravity = gravity[position - 1];
			requestLayout();
		}
	}

	public void show() {
		setVisibility(VISIBLE);
	}

	public void hide() {
		setVisibility(GONE);
	}
}
