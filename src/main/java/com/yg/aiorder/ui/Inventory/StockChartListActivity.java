/*
 * Shows a paged, searchable list of stock amounts per product for the warehouse given by sth_id,
 * and opens StockChartList2Activity for a tapped product. AODRequestUtil reports back through the
 * ResponseCallback methods, each of which posts a message to the static handler. handleMessage
 * reads the parsed result from DataHandle on the main thread and updates contractList, the adapter
 * and the paging counters. pageNumber and contactcountpage decide whether another page is
 * requested, and a failed or timed-out request rolls pageNumber back so the same page can be asked
 * for again.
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
import com.yg.aiorder.entnty.GroupBatchByPdtBean;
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
public class StockChartListActivity extends BaseActivity implements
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
	 * Total page count from the last successful response; reset to 1 so page 1 always passes the
	 * check in getContractList.
	 */
	private int contactcountpage = 1;
	/**
	 * Page to request next; starts at 1, grows per load-more and shrinks back on failure.
	 */
	private int pageNumber = 1;
	private List<GroupBatchByPdtBean> contractList = new ArrayList<GroupBatchByPdtBean>();
	/**
	 * Static so sendHandlerMessage can be called from other screens without an instance; null
	 * before initHandler and after onDestroy.
	 */
	private static Handler handler;
	private Handler ownHandler;
	private QuickAdapter<GroupBatchByPdtBean> adapter;
	private String sth_id = "";

	@Override
	protected void initComp() {
		ViewUtils.inject(this);
		initHandler();
		title.setText("库存统计");
		title.setVisibility(View.VISIBLE);
		// Registering this screen makes pull-to-refresh call onRefresh and reaching the end call
		// onLoadMore.
		lv.setXListViewListener(this);
		lv.setPullLoadEnable(true);
		if (getIntent().getExtras() != null) {
			sth_id = getIntent().getStringExtra("sth_id");
		}
	}

	@Override
	protected void initData() {
		adapter = new QuickAdapter<GroupBatchByPdtBean>(this,
				R.layout.item_contractlist, contractList) {
			@Override
			protected void convert(BaseAdapterHelper helper,
					GroupBatchByPdtBean item) {
				// Each row shows the product name and "数量：amount(unit)".
				helper.setText(R.id.tv_name, item.getPdt_name()).setText(R.id.tv_content,
						"数量：" + item.getAmount() + "("+item.getPdt_unit()+")");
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

					// The next screen takes name as its title and filters by both pdt_id and
					// sth_id.
					intent = new Intent(StockChartListActivity.this,
							StockChartList2Activity.class);
					intent.putExtra("pdt_id", contractList.get(position - 1).getPdt_id());
					intent.putExtra("name", contractList.get(position - 1).getPdt_name());
					intent.putExtra("sth_id", sth_id);
					startActivity(intent);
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
	 * Time of the last completed load; onLoadCompleted shows it and then records the current time.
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
			AODRequestUtil.getIns().reqGroupBatchBuPdt(pageNumber, sth_id,
					searchText, StockChartListActivity.this);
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

	public static void sendHandlerMessage(int what, Object obj) {

		if (handler != null) {
			Message info = handler.obtainMessage(what, obj);
			handler.sendMessage(info);
		}
	}

	@SuppressLint("HandlerLeak")
	private void initHandler() {
		// Both fields get the same handler so onDestroy can check that the static one still
		// belongs to this instance.
		handler = ownHandler = new Handler() {
			public void handleMessage(android.os.Message msg) {
				switch (msg.what) {
				case Constant.VIEW_REFRESH.MSG_REQ_FAIL:
					dismissProgressDialog();
					toast(DataHandle.getIns().getMsg());
					// If page 3 failed, pageNumber goes back to 2 and the next load-more asks for
					// page 3 again; page 1 is never rolled below 1.
					if (pageNumber > 1) {
						pageNumber--;
					}
					onLoadCompleted();
					LogUtil.i("=MSG_REQ_FAIL=");
					break;
				case Constant.HTTP_TYPE.GROUPBATHBYPDT:
					dismissProgressDialog();
					if (DataHandle.getIns().getCode().equals("1")) {
						// The adapter is refilled from the whole contractList, to which this
						// page's rows were appended, so it shows every page loaded so far.
						adapter.clear();
						contractList.addAll(DataHandle.getIns()
								.getGroupBatchByPdtBeanList());
						contactcountpage = ConvertUtils
								.toInt(DataHandle.getIns()
										.getGroupbatchbypdtTotalPage());
						adapter.addAll(contractList);
						adapter.notifyDataSetChanged();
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
						getCodeAnother(StockChartListActivity.this);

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
					// A timeout rolls pageNumber back the same way as a failure.
					if (pageNumber > 1) {
						pageNumber--;
					}
					onLoadCompleted();
					LogUtil.i("=MSG_REQ_TIMEOUT=");
					break;
				// Posted by StockChartList2Activity when a model row is tapped, so this screen
				// closes too.
				case 17:
					finish();
					break;
				default:
					break;
				}
				super.handleMessage(msg);
			}
		};

	}

	@Override
	protected void onDestroy() {
		// Pending messages are dropped and the static field cleared only when it still holds this
		// instance's handler, leaving a newer instance's handler untouched.
		if (handler != null && handler == ownHandler) {
			handler.removeCallbacksAndMessages(null);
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
