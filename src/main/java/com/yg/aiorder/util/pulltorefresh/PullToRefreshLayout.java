/*
 * Shifts its content by the pulled distance and shows a head bar above it or a foot bar below it.
 * dispatchTouchEvent takes vertical moves when the PullableListView is at its top or bottom and
 * stores the distance in pullDownY or pullUpY. onLayout then offsets every child except the bars
 * by their sum. A release past threshold switches to REFRESHING or LOADING and calls the listener.
 * Pulls are ignored until refreshFinish or loadmoreFinish returns to INIT with zero offsets.
 */
package com.yg.aiorder.util.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Wraps a PullableListView (its child in the layout). Pulling the list down past the head
 * height and releasing calls onRefresh; pulling it up at its end calls onLoadMore. The screen
 * ends either with refreshFinish / loadmoreFinish (0 = success, else failure).
 */
public class PullToRefreshLayout extends RelativeLayout {

	public interface OnRefreshListener {
		void onRefresh(PullToRefreshLayout pullToRefreshLayout);

		void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
	}

	private static final int INIT = 0, REFRESHING = 1, LOADING = 2;

	private final TextView head;
	private final TextView foot;
	private final int threshold;
	private OnRefreshListener listener;
	private int state = INIT;
	/**
	 * pullDownY is never negative and pullUpY never positive, and at most one of them is nonzero
	 * at a time.
	 */
	private float pullDownY, pullUpY, lastY;
	private boolean pulling;

	public PullToRefreshLayout(Context context) {
		this(context, null);
	}

	public PullToRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		threshold = (int) (60 * context.getResources().getDisplayMetrics().density);
		head = makeBar(context, "下拉刷新");
		foot = makeBar(context, "上拉加载更多");
	}

	private TextView makeBar(Context context, String text) {
		TextView tv = new TextView(context);
		tv.setGravity(Gravity.CENTER);
		tv.setTextColor(0xFF666666);
		tv.setText(text);
		return tv;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Added after inflation, so the content children come first; onLayout positions the bars.
		addView(head, new LayoutParams(LayoutParams.MATCH_PARENT, threshold));
		addView(foot, new LayoutParams(LayoutParams.MATCH_PARENT, threshold));
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		this.listener = listener;
	}

	public void refreshFinish(int refreshResult) {
		head.setText(refreshResult == 0 ? "刷新成功" : "刷新失败");
		finish();
	}

	public void loadmoreFinish(int refreshResult) {
		foot.setText(refreshResult == 0 ? "加载成功" : "加载失败");
		finish();
	}

	private void finish() {
		state = INIT;
		pullDownY = 0;
		pullUpY = 0;
		requestLayout();
	}

	/**
	 * First PullableListView child; without one, no pull is handled.
	 */
	private PullableListView content() {
		for (int i = 0; i < getChildCount(); i++)
			if (getChildAt(i) instanceof PullableListView)
				return (PullableListView) getChildAt(i);
		return null;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		PullableListView list = content();
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getY();
			pulling = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// Halved, so 240 px of finger travel moves the content 120 px.
			float dy = (ev.getY() - lastY) / 2;
			lastY = ev.getY();
			if (state != INIT || list == null)
				break;
			// A down pull starts only at the list top with no up pull active, and continues while
			// pullDownY is positive even if the finger turns back.
			if (pullDownY > 0 || (pullUpY == 0 && dy > 0 && list.canPullDown())) {
				pullDownY = Math.max(0, pullDownY + dy);
				head.setText(pullDownY >= threshold ? "释放立即刷新" : "下拉刷新");
			} else if (pullUpY < 0 || (dy < 0 && list.canPullUp())) {
				pullUpY = Math.min(0, pullUpY + dy);
				foot.setText(-pullUpY >= threshold ? "释放立即加载" : "上拉加载更多");
			} else
				break;
			// Children get one ACTION_CANCEL so the list drops its press or scroll; the rest of
			// the move stays here.
			if (!pulling) { // the list must not take this gesture as a tap or a scroll
				pulling = true;
				MotionEvent cancel = MotionEvent.obtain(ev);
				cancel.setAction(MotionEvent.ACTION_CANCEL);
				super.dispatchTouchEvent(cancel);
				cancel.recycle();
			}
			requestLayout();
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (!pulling)
				break;
			pulling = false;
			// Pinned at threshold so the head bar stays fully shown while refreshing; a shorter
			// pull snaps back with no callback.
			if (state == INIT && pullDownY >= threshold) {
				state = REFRESHING;
				pullDownY = threshold;
				head.setText("正在刷新...");
				if (listener != null)
					listener.onRefresh(this);
			} else if (state == INIT && -pullUpY >= threshold) {
				state = LOADING;
				pullUpY = -threshold;
				foot.setText("正在加载...");
				if (listener != null)
					listener.onLoadMore(this);
			} else if (state == INIT) {
				pullDownY = 0;
				pullUpY = 0;
			}
			requestLayout();
			return true;
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		int offset = (int) (pullDownY + pullUpY);
		int w = r - l, h = b - t;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child != head && child != foot)
				child.offsetTopAndBottom(offset);
		}
		head.layout(0, offset - threshold, w, offset);
		foot.layout(0, h + offset, w, h + offset + threshold);
	}
}
