package com.yg.aiorder.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.yg.aiorder.comment.Constant;
import com.yg.aiorder.BaseActivity;
import com.yg.aiorder.R;
import com.yg.aiorder.entnty.NoticeListBean;
import com.yg.aiorder.httputil.AODRequestUtil;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.logic.FDataHandle;
import com.yg.aiorder.ui.chart.ShowWebViewActivity;
import com.yg.aiorder.util.BadgeView;
import com.yg.aiorder.util.ConvertUtils;
import com.yg.aiorder.util.LayoutUtil;
import com.yg.aiorder.util.LogUtil;
import com.yg.aiorder.util.ReplyDialog;
import com.yg.aiorder.util.StringUtil;
import com.yg.aiorder.util.newpulllistview.TimeUtil;
import com.yg.aiorder.util.newpulllistview.XListView;
import com.yg.aiorder.util.quickadapter.BaseAdapterHelper;
import com.yg.aiorder.util.quickadapter.QuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息通知
 */
@ContentView(R.layout.activity_noticecenter)
public class NoticeCenterActivity extends BaseActivity implements ResponseCallback, XListView.IXListViewListener, SearchView.OnQueryTextListener {

	private QuickAdapter<NoticeListBean.ItemsEntity> adapter;
	private Intent intent;
	/**
	 * The handler is static and replaced by each initHandler call, so messages reach only the
	 * latest instance.
	 */
	private static Handler handler;
	private Handler ownHandler;

	@Override
	protected void onDestroy() {
		if (handler == ownHandler) {
			handler.removeCallbacksAndMessages(null);
			handler = null;
		}
		super.onDestroy();
	}

	private BadgeView badgeView;

	@ViewInject(R.id.xlistview)
	private XListView lv;

	@ViewInject(R.id.tool_bar)
	private Toolbar tool_bar;
	private SearchView searchView;

	@ViewInject(R.id.tv_nodata)
	private TextView tv_nodata;

	@ViewInject(R.id.tv_all)
	private TextView tv_all;

	@ViewInject(R.id.tv_read)
	private TextView tv_read;

	@ViewInject(R.id.tv_noread)
	private TextView tv_noread;

	private int totalPage = 1;
	private int pageNumber = 1;
	private Boolean isLoad = false;
	private List<NoticeListBean.ItemsEntity> noticelist = new ArrayList<>();

	@ViewInject(R.id.cursor)
	private TextView cursor;
	LinearLayout.LayoutParams ll;

	/**
	 * This is the tab filter sent with every request: 1 is all, 3 is unread, 2 is read. The cursor
	 * sits under the first, second and third tab respectively.
	 */
	private int Tabs = 1;
	private String searchText = "";


	@Override
	protected void initComp() {
		ViewUtils.inject(this);
		initHandler();
		tool_bar.setTitle("消息中心");
		setSupportActionBar(tool_bar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		tool_bar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		getNoticeList();
		lv.setXListViewListener(this);
		lv.setPullLoadEnable(true);
		InitTextBar();
		badgeView = new BadgeView(this, tv_noread);
	}


	private void getNoticeList() {
		// A request goes out only while pageNumber is at most totalPage. Past that point,
		// pull-to-load is simply disabled.
		if (pageNumber <= totalPage) {
			AODRequestUtil.getIns().reqNoticeList(pageNumber, searchText, Tabs, this);
		} else {
			lv.setPullLoadEnable(false);
		}
	}


	@Override
	protected void initData() {

		adapter = new QuickAdapter<NoticeListBean.ItemsEntity>(this, R.layout.item_notice, noticelist) {
			@Override
			protected void convert(BaseAdapterHelper helper, NoticeListBean.ItemsEntity item) {

				helper.setText(R.id.tv_title, item.getNtc_title())
						.setText(R.id.tv_time, item.getStamp())
						.setVisible(R.id.iv_istop, item.getNtc_top().equals("1"));



			}

		};

		lv.setAdapter(adapter);
		adapter.notifyDataSetChanged();

		adapter.notifyDataSetChanged();

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(NoticeCenterActivity.this, ShowWebViewActivity.class);
				// List positions run one ahead of noticelist, so position 1 opens the link of
				// noticelist.get(0). The header and footer rows map to no notice.
				if (position < 1 || position > noticelist.size()) {
					return;
				}
				intent.putExtra("url", noticelist.get(position - 1).getNtc_link());
				intent.putExtra("title", "通知");
				startActivity(intent);
			}
		});


	}

	@Override
	public void onRefresh() {
		// Re-enable loading first, since an empty result or the last page turns it off. Tabs is
		// kept, so a tab click reloads that tab from page 1.
		lv.setPullLoadEnable(true);
		noticelist.clear();
		adapter.clear();

		searchText = "";
		pageNumber = 1;
		totalPage = 1;
		getNoticeList();
		adapter.notifyDataSetChanged();
	}


	@Override
	public void onLoadMore() {
		pageNumber++;
		getNoticeList();
		adapter.notifyDataSetChanged();
	}

	long time = System.currentTimeMillis();

	private void onLoadCompleted() {
		lv.stopRefresh();
		lv.stopLoadMore();
		lv.setRefreshTime(TimeUtil.getTime(time));
		adapter.notifyDataSetChanged();
		time = System.currentTimeMillis();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.menu_search, menu);
		MenuItem menuItem = menu.findItem(R.id.ab_search);
		View view = MenuItemCompat.getActionView(menuItem);
		if (view != null) {
			searchView = (SearchView) view;
			searchView.setQueryHint("输入关键字");
			searchView.setOnQueryTextListener(this);
			searchView.setOnCloseListener(new SearchView.OnCloseListener() {
				@Override
				public boolean onClose() {
					// Closing the search box restores the unfiltered list. Returning false lets
					// SearchView carry out its usual close behaviour.
					onRefresh();
					return false;
				}
			});
		}
		return true;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		showProgressDialog("搜索中");
		pageNumber = 1;
		totalPage = 1;
		searchText = query;
		noticelist.clear();
		getNoticeList();
		return true;
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		return false;
	}

	@OnClick(R.id.tv_all)
	private void tv_all(View v) {

		tv_all.setTextColor(getResources().getColor(R.color.colorPrimary));
		tv_noread.setTextColor(getResources().getColor(R.color.gray_9));
		tv_read.setTextColor(getResources().getColor(R.color.gray_9));
		ll.leftMargin = 0;
		cursor.setLayoutParams(ll);
		Tabs = 1;
		onRefresh();
	}

	@OnClick(R.id.tv_noread)
	private void tv_noread(View v) {
		tv_all.setTextColor(getResources().getColor(R.color.gray_9));
		tv_noread.setTextColor(getResources().getColor(R.color.colorPrimary));
		tv_read.setTextColor(getResources().getColor(R.color.gray_9));
		// One cursor width of margin puts the cursor under the middle tab.
		ll.leftMargin = cursor.getWidth();
		cursor.setLayoutParams(ll);
		Tabs = 3;
		onRefresh();
	}

	@OnClick(R.id.tv_read)
	private void tv_read(View v) {
		tv_all.setTextColor(getResources().getColor(R.color.gray_9));
		tv_noread.setTextColor(getResources().getColor(R.color.gray_9));
		tv_read.setTextColor(getResources().getColor(R.color.colorPrimary));
		ll.leftMargin = cursor.getWidth() * 2;
		cursor.setLayoutParams(ll);
		Tabs = 2;
		onRefresh();
	}


	public void InitTextBar() {
		Display display = getWindow().getWindowManager().getDefaultDisplay();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		display.getMetrics(displayMetrics);

		// Each tab gets a third of the screen width. On a 1080-pixel-wide screen the cursor is 360
		// px wide, and the unread and read tabs shift it by 360 and 720.
		int tabLineLength = displayMetrics.widthPixels / 3;
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) cursor.getLayoutParams();
		lp.width = tabLineLength;
		cursor.setLayoutParams(lp);
		ll = (LinearLayout.LayoutParams) cursor.getLayoutParams();
		ll.leftMargin = cursor.getWidth();
		cursor.setLayoutParams(ll);

	}

	@Override
	public void setSelBitmap(Bitmap bitmap) {

	}

	@OnClick(R.id.iv_left)
	private void back(View v) {
		finish();
	}

	@OnClick(R.id.rimg_right)
	private void rimgright(View v) {

		final ReplyDialog replyDialog = new ReplyDialog(this);
		replyDialog.setHintText("请输入通知内容关键字").setInputType(InputType.TYPE_CLASS_TEXT)
				.setOnBtnCommitClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						replyDialog.dismiss();
						// The dialog's keyword replaces the search text, and paging restarts from
						// page 1.
						searchText = replyDialog.getContent();
						pageNumber = 1;
						totalPage = 1;
						noticelist.clear();
						getNoticeList();
					}
				}).show();


	}

	@OnClick(R.id.btn_search)
	private void search(View v) {
		// The button repeats the last submitted keyword from page 1. If no keyword has been
		// submitted, it only asks for one.
		if (!StringUtil.isStringEmpty(searchText)) {
			pageNumber = 1;
			noticelist.clear();
			totalPage = 1;
			getNoticeList();
		} else {
			LayoutUtil.toast("请输入搜索关键词哦");
		}
	}

	/**
	 * 统一发送消息
	 */
	public static void sendHandlerMessage(int what, Object obj) {
		// Messages sent while no handler exists are dropped.
		if (handler != null) {
			Message info = handler.obtainMessage(what, obj);
			handler.sendMessage(info);
		}
	}

	private void initHandler() {
		handler = ownHandler = new Handler() {
			public void handleMessage(android.os.Message msg) {
				switch (msg.what) {
					case Constant.VIEW_REFRESH.MSG_SEND_REQUEST:
						if (!isFinishing()) {
							showProgressDialog("正在发送请求");
						}
						LogUtil.i("=MSG_SEND_REQUEST=");
						break;
					case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT:
						dismissProgressDialog();
						toast("请求超时");
						LogUtil.i("=MSG_REQ_TIMEOUT=");
						if (pageNumber > 1) {
							pageNumber--;
						}
						onLoadCompleted();
						break;
					case Constant.VIEW_REFRESH.MSG_REQ_FAIL:
						dismissProgressDialog();
						toast(DataHandle.getIns().getMsg());
						LogUtil.i("=MSG_REQ_FAIL=");
						// Stop the pull header and footer before showing the failure text. Disable
						// loading so the empty view stays in place.
						onLoadCompleted();
						tv_nodata.setVisibility(View.VISIBLE);
						tv_nodata.setText(DataHandle.getIns().getMsg());
						lv.setEmptyView(tv_nodata);
						lv.setPullLoadEnable(false);

						break;

					// notice list response
					case Constant.HTTP_TYPE.NOTICELIST:
						dismissProgressDialog();
						if (DataHandle.getIns().getCode().equals("1")) {
							// noticelist accumulates across pages. The adapter is emptied and
							// refilled from the whole list, so each row appears once.
							adapter.clear();
							noticelist.addAll(FDataHandle.getIns().getNoticeListBean().getItems());
							// totalPage follows the server's page count, so loading continues
							// until pageNumber equals it.
							totalPage = ConvertUtils.toInt(FDataHandle.getIns().getNoticeListBean().getPageCount());
							adapter.addAll(noticelist);
							LogUtil.i("====adapter.notifyDataSetChanged====");
							dismissProgressDialog();
							adapter.notifyDataSetChanged();
							if (noticelist.size() == 0) {
								tv_nodata.setVisibility(View.VISIBLE);
								tv_nodata.setText(DataHandle.getIns().getMsg());
								lv.setEmptyView(tv_nodata);
								lv.setPullLoadEnable(false);
							} else {
								tv_nodata.setVisibility(View.GONE);
							}

							lv.setPullLoadEnable(pageNumber < totalPage);
							onLoadCompleted();
							// The badge shows the unread count text as received. It is visible
							// only when that count converts to a number above zero.
							int noreadnum = ConvertUtils.toInt(FDataHandle.getIns().getNoticeListBean().getUnreadCount());
							LogUtil.i("==noreadnum=="+noreadnum);
							badgeView.setText(FDataHandle.getIns().getNoticeListBean().getUnreadCount());
							badgeView.setTextSize(10);
							badgeView.setBadgePosition(5);
							if (noreadnum>0){
								badgeView.show();
							}else {
								badgeView.hide();
							}
						} else {
							getCodeAnother(NoticeCenterActivity.this);
						}
						break;
					// notice read response
					case 15:
						if (DataHandle.getIns().getCode().equals("1")){
							onRefresh();
						}else{
							getCodeAnother(NoticeCenterActivity.this);
						}
						break;
					default:
						break;
				}

				super.handleMessage(msg);
			}

		};
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request 29 returning RESULT_OK reloads the list.
		if (resultCode == RESULT_OK) {
			if (requestCode == 29) {
				onRefresh();
			}
		}
	}

	@Override
	public void onTimeOut() {
		sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT, null);
	}

	@Override
	public void onReqFail(int code) {
		sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_FAIL, code);
	}

	@Override
	public void onReqSuc(int code) {
		// The response code becomes the message's what: 1143 is the notice list and 15 is a notice
		// read.
		sendHandlerMessage(code, null);
	}

	@Override
	public void sendReq() {
		sendHandlerMessage(Constant.VIEW_REFRESH.MSG_SEND_REQUEST, null);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
