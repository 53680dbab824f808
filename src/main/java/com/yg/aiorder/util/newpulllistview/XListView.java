/*
 * Drives refresh and load-more, each a flag, from three inputs. onTouchEvent resizes the header
 * while the finger pulls at the top and measures upward pull at the end, onScroll starts a load
 * when the footer scrolls into view, and a footer click does the same. A started refresh or load
 * stays on until stopRefresh or stopLoadMore, and startLoadMore refuses while either runs. The
 * header's layout height is the pull state: 0 is hidden, mThreshold or more is ready to refresh.
 */
package com.yg.aiorder.util.newpulllistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView with a pull-down refresh header (list position 0) and a load-more footer.
 * Refresh: pull the list down past the header height and release. Load more: click the footer,
 * pull up past the end, or scroll the list down until the footer shows.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	private final TextView mHeader;
	private final TextView mFooter;
	/**
	 * 60 dp in pixels: the pull that arms refresh or load, and the footer's height while loading
	 * is enabled.
	 */
	private final int mThreshold;
	private IXListViewListener mListener;
	private boolean mEnablePullRefresh = true, mEnablePullLoad, mPullRefreshing, mPullLoading;
	private String mTime = "";
	private float mLastY = -1;
	private int mPullUp;
	/**
	 * List size at which onScroll last started a load, so staying at the end of an unchanged list
	 * asks only once; -1 allows the next load.
	 */
	private int mAutoLoadTotal = -1;
	/**
	 * Set once the current gesture has become a header pull, so the rest of its events are kept
	 * from the list.
	 */
	private boolean mPulled;

	public XListView(Context context) {
		this(context, null);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mThreshold = (int) (60 * context.getResources().getDisplayMetrics().density);
		mHeader = new TextView(context);
		mHeader.setGravity(Gravity.CENTER);
		mHeader.setTextColor(0xFF666666);
		// Height 0 and added unselectable, so the header is invisible and cannot be picked as a
		// row.
		mHeader.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, 0));
		addHeaderView(mHeader, null, false);
		mFooter = new TextView(context);
		mFooter.setGravity(Gravity.CENTER);
		mFooter.setTextColor(0xFF666666);
		mFooter.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, 0));
		mFooter.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		addFooterView(mFooter, null, true); // selectable, so setSelection can reach the end
		updateHeader(0);
		super.setOnScrollListener(this);
	}

	public void setXListViewListener(IXListViewListener l) {
		mListener = l;
	}

	public void setPullRefreshEnable(boolean enable) {
		mEnablePullRefresh = enable;
		if (!enable && !mPullRefreshing)
			updateHeader(0);
	}

	public void setPullLoadEnable(boolean enable) {
		// Re-enabling clears the auto-load guard so the end of the list can trigger again.
		if (enable && !mEnablePullLoad)
			mAutoLoadTotal = -1;
		mEnablePullLoad = enable;
		if (!enable)
			mPullLoading = false;
		mFooter.setText(enable ? "查看更多" : "");
		mFooter.setClickable(enable);
		setHeight(mFooter, enable ? mThreshold : 0);
	}

	public void stopRefresh() {
		if (mPullRefreshing) {
			mPullRefreshing = false;
			updateHeader(0);
		}
	}

	public void stopLoadMore() {
		if (mPullLoading) {
			mPullLoading = false;
			if (mEnablePullLoad)
				mFooter.setText("查看更多");
		}
	}

	public void setRefreshTime(String time) {
		mTime = time == null ? "" : time;
		updateHeader(mHeader.getLayoutParams().height);
	}

	private void updateHeader(int height) {
		String hint = mPullRefreshing ? "正在刷新..." : height >= mThreshold ? "松开刷新数据" : "下拉刷新";
		mHeader.setText(mTime.length() == 0 ? hint : hint + "\n上次更新时间：" + mTime);
		setHeight(mHeader, Math.max(0, height));
	}

	private static void setHeight(View v, int height) {
		android.view.ViewGroup.LayoutParams lp = v.getLayoutParams();
		if (lp.height != height) {
			lp.height = height;
			v.setLayoutParams(lp);
		}
	}

	private void startRefresh() {
		mPullRefreshing = true;
		mAutoLoadTotal = -1;
		// The header stays open at mThreshold until stopRefresh; clearing mAutoLoadTotal lets the
		// refreshed list load its next page.
		updateHeader(mThreshold);
		if (mListener != null)
			mListener.onRefresh();
	}

	private void startLoadMore() {
		if (!mEnablePullLoad || mPullLoading || mPullRefreshing)
			return;
		mPullLoading = true;
		mFooter.setText("正在加载...");
		if (mListener != null)
			mListener.onLoadMore();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = ev.getY();
			mPullUp = 0;
			mPulled = false;
			break;
		case MotionEvent.ACTION_MOVE:
			if (mLastY == -1)
				mLastY = ev.getY();
			float dy = ev.getY() - mLastY;
			mLastY = ev.getY();
			int headerHeight = mHeader.getLayoutParams().height;
			if (mEnablePullRefresh && !mPullRefreshing && getFirstVisiblePosition() == 0
					&& (headerHeight > 0 || dy > 0)) {
				// Travel is damped by 1.8, e.g. a 108 px move grows the header by 60 px;
				// updateHeader clamps negative results to 0.
				updateHeader(headerHeight + (int) (dy / 1.8f));
				setSelection(0);
				if (!mPulled) { // the list must not take this gesture as a tap on a row
					mPulled = true;
					// One ACTION_CANCEL to ListView drops any pending press or click on the row
					// under the finger.
					MotionEvent cancel = MotionEvent.obtain(ev);
					cancel.setAction(MotionEvent.ACTION_CANCEL);
					super.onTouchEvent(cancel);
					cancel.recycle();
				}
				return true;
			}
			if (mEnablePullLoad && !mPullLoading && getLastVisiblePosition() == getCount() - 1
					&& (mPullUp > 0 || dy < 0)) {
				// Adds upward travel with the same damping, e.g. dy of -18 adds 10; only the
				// footer text reacts.
				mPullUp = Math.max(0, mPullUp - (int) (dy / 1.8f));
				mFooter.setText(mPullUp >= mThreshold ? "松开载入更多" : "查看更多");
			}
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
		case MotionEvent.ACTION_POINTER_UP:
			mLastY = -1; // the tracked finger may change; pick up its position on the next move
			if (mPulled)
				return true;
			break;
		default:
			mLastY = -1;
			// Handles UP and CANCEL: a header at or past mThreshold starts a refresh, and a
			// shorter one, or any header with refresh disabled, snaps back to 0.
			if (!mPullRefreshing && mHeader.getLayoutParams().height > 0) {
				if (mEnablePullRefresh && mHeader.getLayoutParams().height >= mThreshold)
					startRefresh();
				else
					updateHeader(0);
			}
			if (mPullUp >= mThreshold)
				startLoadMore();
			else if (mEnablePullLoad && !mPullLoading)
				mFooter.setText("查看更多");
			mPullUp = 0;
			if (mPulled) {
				mPulled = false;
				// Consumes the release of a header pull, since the list was told that gesture was
				// cancelled.
				return true;
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// a new drag lets the end of the list ask again (e.g. after a failed load)
		if (scrollState == SCROLL_STATE_TOUCH_SCROLL)
			mAutoLoadTotal = -1;
	}

	@Override
	public void onScroll(AbsListView view, int first, int visible, int total) {
		// the list was scrolled (header gone) and the footer is on screen: load the next page,
		// once per list size
		if (first > 0 && first + visible >= total && total != mAutoLoadTotal && mEnablePullLoad
				&& !mPullLoading && !mPullRefreshing) {
			mAutoLoadTotal = total;
			startLoadMore();
		}
	}
}
