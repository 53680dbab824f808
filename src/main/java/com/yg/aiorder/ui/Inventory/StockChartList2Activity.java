/*
 * Shows a paged list of stock amounts grouped by model for one product in one warehouse, taking
 * sth_id, pdt_id and the title from the starting Intent. Requests go through AODRequestUtil with
 * this activity as the ResponseCallback, and each callback is posted as a message to the static
 * handler. handleMessage then reads the parsed result from DataHandle on the main thread and
 * updates contractList, the adapter and the page counters. pageNumber and contactcountpage gate
 * paging, and tapping a row closes this screen and posts messages to StockChartListActivity and
 * InventoryListActivity.
 */
package com.yg.aiorder.ui.Inventory;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.yg.aiorder.comment.Constant;
import com.yg.aiorder.BaseActivity;
import com.yg.aiorder.R;
import com.yg.aiorder.entnty.GroupBatchByModelBean;
import com.yg.aiorder.httputil.AODRequestUtil;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.util.ClearEditText;
import com.yg.aiorder.util.ConvertUtils;
import com.yg.aiorder.util.LogUtil;
import com.yg.aiorder.util.newpulllistview.TimeUtil;
import com.yg.aiorder.util.newpulllistview.XListView;
import com.yg.aiorder.util.newpulllistview.XListView.IXListViewListener;
import com.yg.aiorder.util.quickadapter.BaseAdapterHelper;
import com.yg.aiorder.util.quickadapter.QuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 库存列表统计表
 * 
 */
@ContentView(R.layout.activity_stockchartlist)
public class StockChartList2Activity extends BaseActivity implements
		ResponseCallback, IXListViewListener {
	@ViewInject(R.id.btn_search)
	private Button btn_search;
	@ViewInject(R.id.right)
	private TextView right;
	@ViewInject(R.id.title)
	private TextView title;
	@ViewInject(R.id.et_search)
	private ClearEditText et_search;
	@ViewInject(R.id.xlistview)
	private XListView lv;
	/**
	 * Filter sent with each request; emptied by onRefresh and set from the trimmed search box on a
	 * search.
	 */
	private String searchText = "";
	private Intent intent;
	@ViewInject(R.id.rimgright)
	private ImageView rimgright;
	@ViewInject(R.id.limgright)
	private ImageView limgright;
	@ViewInject(R.id.tv_nodata)
	private TextView tv_nodata;
	/**
	 * Total page count from the last successful response; reset to 1 before a fresh load so page 1
	 * always passes the check in getContractList.
	 */
	private int contactcountpage = 1;
	/**
	 * Page to request next; starts at 1 and grows by one per load-more.
	 */
	private int pageNumber = 1;
	private Boolean isLoad = false;
	private List<GroupBatchByModelBean> contractList = new ArrayList<GroupBatchByModelBean>();
	/**
	 * Static so that sendHandlerMessage, called from other classes without an instance, can reach
	 * the live screen; null before initHandler and after onDestroy.
	 */
	private static Handler handler;
	/**
	 * Holds this instance's handler so onDestroy can tell whether the static field still points to
	 * it.
	 */
	private Handler ownHandler;
	private QuickAdapter<GroupBatchByModelBean> adapter;
	private String sth_id = "";
	private String pdt_id = "";

	@Override
	protected void initComp() {
		ViewUtils.inject(this);
		initHandler();
		title.setVisibility(View.VISIBLE);
		// Without extras sth_id and pdt_id stay empty strings and the title text is left
		// unchanged.
		if (getIntent().getExtras() != null) {
			title.setText(getIntent().getStringExtra("name"));
			sth_id = getIntent().getStringExtra("sth_id");
			pdt_id = getIntent().getStringExtra("pdt_id");
		}
	}

	@Override
	protected void initData() {
		adapter = new QuickAdapter<GroupBatchByModelBean>(this,
				R.layout.item_contractlist, contractList) {
			@Override
			protected void convert(BaseAdapterHelper helper,
					GroupBatchByModelBean item) {
				// Each row shows "model name-remark" and "数量：amount(unit)", so an amount of 12
				// with unit 箱 gives 数量：12(箱).
				helper.setText(R.id.tv_name,
						item.getPmd_name() + "-" + item.getPmd_remark())
						.setText(R.id.tv_content,
								"数量：" + item.getAmount() + "("
										+ item.getPdt_unit() + ")");
			}
		};
		lv.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		adapter.notifyDataSetChanged();
		lv.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// Position 0 is skipped and position n maps to contractList index n-1.
				if (position > 0) {
					// The handler messages are queued, so they are still delivered after finish;
					// what 17 makes StockChartListActivity finish too, and what 18 carries the
					// tapped model's pmd_id.
					finish();
					StockChartListActivity.sendHandlerMessage(17, null);
					InventoryListActivity.sendHandlerMessage(18,contractList.get(position-1).getPmd_id());
					LogUtil.i("==getPmd_id=="+contractList.get(position-1).getPmd_id());
				}

			}
		});
		et_search.setOnEditorActionListener(new OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {

				// Only the keyboard search action starts a new search from page 1; returning false
				// leaves the event to the default editor handling.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					showProgressDialog("搜索中");
					pageNumber = 1;
					contactcountpage = 1;
					contractList.clear();
					searchText = et_search.getText().toString().trim();
					getContractList();
				}
				return false;
			}
		});
	}

	@Override
	public void onRefresh() {
		lv.setPullLoadEnable(true);
		contractList.clear();
		adapter.clear();
		searchText = "";
		et_search.setText("");
		pageNumber = 1;
		contactcountpage = 1;
		getContractList();
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onLoadMore() {
		// If the new page exceeds contactcountpage, getContractList turns load-more off instead of
		// sending a request.
		pageNumber = pageNumber + 1;
		getContractList();
		adapter.notifyDataSetChanged();
	}

	/**
	 * Time of the last completed load; onLoadCompleted shows it as the refresh time and then
	 * records the current time.
	 */
	long time = System.currentTimeMillis();

	private void onLoadCompleted() {
		lv.stopRefresh();
		lv.stopLoadMore();
		lv.setRefreshTime(TimeUtil.getTime(time));
		adapter.notifyDataSetChanged();
		time = System.currentTimeMillis();

	}

	/** 获取合同列表数据 */
	private void getContractList() {

		// With a total of 3 pages, pages 1 to 3 are requested and pageNumber 4 only turns
		// load-more off.
		if (pageNumber <= contactcountpage) {
			AODRequestUtil.getIns().reqGroupBatchBuModel(pageNumber, sth_id,
					pdt_id, searchText, StockChartList2Activity.this);
		} else {
			lv.setPullLoadEnable(false);
		}
	}

	@OnClick(R.id.btn_left)
	private void back(View v) {
		finish();
	}

	@OnClick(R.id.right)
	private void search(View v) {
		showProgressDialog("搜索中");
		pageNumber = 1;
		contactcountpage = 1;
		contractList.clear();
		searchText = et_search.getText().toString().trim();
		getContractList();
	}

	/**
	 * Messages sent while no instance is live are dropped because the static handler is null.
	 */
	public static void sendHandlerMessage(int what, Object obj) {

		if (handler != null) {
			Message info = handler.obtainMessage(what, obj);
			handler.sendMessage(info);
		}
	}

	@SuppressLint("HandlerLeak")
	private void initHandler() {
		handler = new Handler() {
			public void handleMessage(android.os.Message msg) {
				switch (msg.what) {
				// A failed request shows DataHandle's message and stops the list indicators; the
				// page counters are left as they are.
				case Constant.VIEW_REFRESH.MSG_REQ_FAIL:
					dismissProgressDialog();
					toast(DataHandle.getIns().getMsg());
					LogUtil.i("=MSG_REQ_FAIL=");
					onLoadCompleted();
					break;
				case Constant.HTTP_TYPE.GROUPBATHBYMODEL:
					dismissProgressDialog();
					// Code "1" marks success; any other code is handed to getCodeAnother.
					if (DataHandle.getIns().getCode().equals("1")) {
						// The adapter is emptied and refilled from the whole contractList, to
						// which this page's rows were just appended, so it shows every page loaded
						// so far.
						adapter.clear();
						contractList.addAll(DataHandle.getIns().getGroupBatchByModelBeanList());
						// The total page string becomes contactcountpage, used by the next
						// getContractList check.
						contactcountpage = ConvertUtils
								.toInt(DataHandle.getIns()
										.getGroupbatchbyModelTotalPage());
						adapter.addAll(contractList);
						adapter.notifyDataSetChanged();
						// With no rows, DataHandle's message is shown in tv_nodata and load-more
						// is turned off.
						if (contractList.size() == 0) {
							tv_nodata.setVisibility(View.VISIBLE);
							tv_nodata.setText(DataHandle.getIns().getMsg());
							lv.setEmptyView(tv_nodata);
							lv.setPullLoadEnable(false);
						} else {
							tv_nodata.setVisibility(View.GONE);
						}
						// With a total of 3 pages, the response to page 3 leaves pageNumber equal
						// to 3 and load-more is disabled.
						if (pageNumber == contactcountpage) {
							lv.setPullLoadEnable(false);
						}

					} else {
						getCodeAnother(StockChartList2Activity.this);

					}
					dismissProgressDialog();
					onLoadCompleted();
					break;
				case Constant.VIEW_REFRESH.MSG_SEND_REQUEST:
					if (!isFinishing())
						showProgressDialog("正在发送请求");
					LogUtil.i("=MSG_SEND_REQUEST=");
					break;
				case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT:
					dismissProgressDialog();
					toast("请求超时");
					LogUtil.i("=MSG_REQ_TIMEOUT=");
					break;
				// Message 15 reads the code from DataHandle and on "1" reloads the list from page
				// 1.
				case 15:
					if (DataHandle.getIns().getCode().equals("1")) {
						onRefresh();

					} else {
						getCodeAnother(StockChartList2Activity.this);

					}

					break;

				default:
					break;
				}
				super.handleMessage(msg);
			}
		};
		ownHandler = handler;

	}

	@Override
	protected void onDestroy() {
		if (ownHandler != null) {
			// Drops pending messages so none reaches a destroyed activity.
			ownHandler.removeCallbacksAndMessages(null);
		}
		// The static field is cleared only if it still holds this instance's handler, so a newer
		// instance's handler stays in place.
		if (handler == ownHandler) {
			handler = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each return to the screen reloads page 1 with no filter.
		onRefresh();
	}

	@Override
	public void setSelBitmap(Bitmap bitmap) {
	}

	@Override
	public void onReqSuc(int type) {
		// The request type is used as the message what, so it matches the HTTP_TYPE case in the
		// handler.
		sendHandlerMessage(type, null);
	}

	@Override
	public void onReqFail(int type) {
		// The request type travels as obj; the handler does not read it.
		sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_FAIL, type);
	}

	@Override
	public void onTimeOut() {
		sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT, null);
	}

	@Override
	public void sendReq() {
		sendHandlerMessage(Constant.VIEW_REFRESH.MSG_SEND_REQUEST, null);
	}

}
