/*
 * Shows a paged, searchable list of stock batch records for the storehouse and material passed in
 * the intent, and hands the tapped record back to the caller. Requests go out through
 * AODRequestUtil with this activity as the ResponseCallback. Each callback becomes a message on
 * the static handler, which reads the parsed reply from the DataHandle singleton and updates the
 * list. pageNumber, contactcountpage, isLoad and searchText are shared by the refresh, load-more
 * and search paths and by the handler. A scan result arriving in onActivityResult requests code
 * details, and on success AddAllocationActivity is opened.
 */
package com.yg.aiorder.ui.OutStoreConfirm;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.yg.aiorder.comment.Constant;
import com.yg.aiorder.BaseActivity;
import com.yg.aiorder.R;
import com.yg.aiorder.entnty.ListStoreHouseBean;
import com.yg.aiorder.entnty.QrcodeAddEntity;
import com.yg.aiorder.httputil.AODRequestUtil;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.logic.FDataHandle;
import com.yg.aiorder.ui.xiatiaobodan.AddAllocationActivity;
import com.yg.aiorder.util.ClearEditText;
import com.yg.aiorder.util.ConvertUtils;
import com.yg.aiorder.util.LogUtil;
import com.yg.aiorder.util.StringUtil;
import com.yg.aiorder.util.newpulllistview.TimeUtil;
import com.yg.aiorder.util.newpulllistview.XListView;
import com.yg.aiorder.util.quickadapter.BaseAdapterHelper;
import com.yg.aiorder.util.quickadapter.QuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 *选择批号
 */
@ContentView(R.layout.activity_selectbatchnumber)
public class SelectBatchNumberActivity extends BaseActivity implements ResponseCallback, XListView.IXListViewListener{

	@ViewInject(R.id.limgright)
	private ImageView limgright;

	@ViewInject(R.id.title)
	private TextView title;

	@ViewInject(R.id.rimgright)
	private ImageView rimgright;

	@ViewInject(R.id.xlistview)
	private XListView lv;// 批号列表
	@ViewInject(R.id.tv_nodata)
	private TextView tv_nodata;
	@ViewInject(R.id.btn_search)
	private Button btn_search;

	@ViewInject(R.id.et_search)
	private ClearEditText et_search;
	private Intent intent;

	private QuickAdapter<ListStoreHouseBean> adapter;
	/**
	 * Total page count from the last successful list reply; getcollectmatchList compares
	 * pageNumber against it before requesting more.
	 */
	private int contactcountpage = 1;
	/**
	 * Page to request next: onLoadMore raises it, search and refresh reset it to 1, and a failed
	 * or timed-out load rolls it back by one.
	 */
	private int pageNumber = 1;
	/**
	 * When true, a successful reply is appended to collectmatchList instead of replacing it.
	 */
	private Boolean isLoad = false;// 是否正在加载
	/**
	 * Holds every page loaded so far; the adapter is refilled from it after each reply, and item
	 * clicks index into it.
	 */
	private List<ListStoreHouseBean> collectmatchList = new ArrayList<ListStoreHouseBean>();
	private String searchText = "";
	private String sth_id ="";
	private String search_pmd_id ="";
	private String btc_num ="";
	/**
	 * onLoadCompleted shows this value as the refresh time and only then resets it to now, so the
	 * label shows when the previous load completed.
	 */
	long time = System.currentTimeMillis();

	@Override
	protected void initComp() {

		// Injection must run first, because the annotated view fields stay null until then.
		ViewUtils.inject(SelectBatchNumberActivity.this);
		// The handler must exist before the first request: sendHandlerMessage drops messages while
		// it is null.
		initHandler();
		title.setText("选择批号");
		title.setVisibility(View.VISIBLE);

		if(getIntent().getExtras()!=null){
			sth_id = getIntent().getStringExtra("sth_id");
			search_pmd_id = getIntent().getStringExtra("search_pmd_id");
			btc_num = getIntent().getStringExtra("btc_num");
		}
		// A batch number passed in becomes the filter of the first request.
		if(!StringUtil.isStringEmpty(btc_num)){
			searchText = btc_num;
		}

		// 获取批号列表
		getcollectmatchList();

		lv.setXListViewListener(SelectBatchNumberActivity.this);
		lv.setPullLoadEnable(true);// 开启上拉加载的功能

	}

	@Override
	protected void initData() {
		// 设置列表的适配器

		adapter = new QuickAdapter<ListStoreHouseBean>(
				SelectBatchNumberActivity.this, R.layout.item_purchase,
				collectmatchList) {

			@Override
			protected void convert(BaseAdapterHelper helper, ListStoreHouseBean entity) {
				// Each row shows batch number, amount and expiry date, reusing the purchase item
				// layout.
				helper.setText(R.id.tv_name, "批号："+entity.getBtc_num()).setText(R.id.tv_modle, "数量：")
						.setText(R.id.tv_num, entity.getRbs_amount()).setText(R.id.tv_state, "有效期："+entity.getBtc_valid_date());
			}
		};
		lv.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		adapter.notifyDataSetChanged();

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// 列表带有头部，位置需减一
				ListStoreHouseBean listStoreHouseBean =collectmatchList.get(position-1);
				// The choice goes back through the FDataHandle singleton rather than the result
				// intent, so the caller reads it there after RESULT_OK.
				FDataHandle.getIns().setSelectliststorebean(listStoreHouseBean);

				setResult(RESULT_OK);
				finish();
			}
		});

		et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the search action sends a request; returning false leaves the editor's
				// default handling in place.
				switch (actionId) {
					case EditorInfo.IME_ACTION_SEND:
						break;

					case EditorInfo.IME_ACTION_DONE:
						break;

					case EditorInfo.IME_ACTION_SEARCH:

						showProgressDialog("搜索中");
						// isLoad is not set here, so the reply for the new filter replaces the
						// list instead of being appended.
						pageNumber = 1;
						lv.setPullLoadEnable(true);
						searchText = et_search.getText().toString();
						//搜索请求
						getcollectmatchList();
						break;
				}
				return false;
			}
		});
	}

	@Override
	public void onRefresh() {
		lv.setPullLoadEnable(true);
		// The list is emptied first, so although isLoad is set, page 1 is appended to an empty
		// list and simply becomes the whole list.
		collectmatchList.clear();
		isLoad = true;
		adapter.clear();
		pageNumber = 1;
		et_search.setText("");
		searchText = "";

		getcollectmatchList();
	}

	@Override
	public void onLoadMore() {
		isLoad = true;
		// Example: with 3 pages known and pageNumber 3, this makes 4 and getcollectmatchList sends
		// nothing, only turning pull-up loading off.
		pageNumber = pageNumber + 1;
		getcollectmatchList();
		adapter.notifyDataSetChanged();
	}

	private void onLoadCompleted() {
		lv.stopRefresh();
		lv.stopLoadMore();
		lv.setRefreshTime(TimeUtil.getTime(time));
		adapter.notifyDataSetChanged();
		time = System.currentTimeMillis();
	}

	private void getcollectmatchList() {

		// The first page is always requested, even after a reply with no pages. Past the last known
		// page no request is sent and pull-up loading is turned off instead.
		if (pageNumber == 1 || pageNumber <= contactcountpage) {

			// Page number, search text, storehouse and material ids are the variable arguments;
			// the remaining literals are fixed for this screen.
			AODRequestUtil.getIns().reqlistByStorehouse_batch(pageNumber, "1", sth_id,  searchText,"","",search_pmd_id,this);


		} else {
			lv.setPullLoadEnable(false);
		}

	}

	@OnClick(R.id.btn_back)
	private void back(View v) {
		finish();
	}

	@OnClick(R.id.limgright)
	private void limgright(View v) {

	}

	@OnClick(R.id.rimgright)
	private void rimgright(View v) {
	}
	@OnClick(R.id.btn_search)
	private void search(View v) {//搜索 又重新请求了一次接口

		showProgressDialog("搜索中");
		// Same reset as the keyboard search action, so both entry points behave alike.
		pageNumber = 1;
		lv.setPullLoadEnable(true);
		searchText = et_search.getText().toString();
		getcollectmatchList();
	}

	/**
	 * Static, so whichever instance ran initHandler last receives all callbacks.
	 */
	private static Handler handler;

	public static void sendHandlerMessage(int what, Object msg) {
		if (handler != null) {
			Message info = handler.obtainMessage(what, msg);
			handler.sendMessage(info);
		}
	}

	@SuppressLint("HandlerLeak")
	private void initHandler() {
		handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {

					case 15:
						// Message 15 triggers a full reload with the search filter cleared.
						onRefresh();
						break;
					case Constant.VIEW_REFRESH.MSG_SEND_REQUEST:
						if (!isFinishing()) {
							showProgressDialog("正在发送请求");
						}
						LogUtil.i("=MSG_SEND_REQUEST=");
						break;

					case Constant.VIEW_REFRESH.MSG_REQ_FAIL:
						dismissProgressDialog();
						toast(DataHandle.getIns().getMsg());
						LogUtil.i("=MSG_REQ_FAIL=");
						// Example: if loading page 3 fails, pageNumber returns to 2, so the next
						// pull asks for page 3 again.
						if (isLoad && pageNumber > 1) {
							pageNumber = pageNumber - 1;
						}
						isLoad = false;
						onLoadCompleted();
						// The server message is shown as the empty view and paging stops until a
						// refresh or search turns it back on.
						tv_nodata.setVisibility(View.VISIBLE);
						tv_nodata.setText(DataHandle.getIns().getMsg());
						lv.setEmptyView(tv_nodata);
						lv.setPullLoadEnable(false);

						break;

					case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT:
						dismissProgressDialog();
						toast("请求超时");
						LogUtil.i("=MSG_REQ_TIMEOUT=");
						if (isLoad && pageNumber > 1) {
							pageNumber = pageNumber - 1;
						}
						isLoad = false;
						onLoadCompleted();
						break;


					case Constant.HTTP_TYPE.QRCODESD: //查询物料条码详情
						if (DataHandle.getIns().getCode().equals("1")) {

							QrcodeAddEntity qrsdentity =new QrcodeAddEntity();
							qrsdentity = DataHandle.getIns().getQrsdentity();
							// On success the scanned item's group, product and model details are
							// passed on to create a new entry.
							intent = new Intent(SelectBatchNumberActivity.this, AddAllocationActivity.class);
							intent.putExtra("isEdit", false);
							intent.putExtra("ptg_id", qrsdentity.getPtg_id());
							intent.putExtra("ptg_name", qrsdentity.getPtg_name());
							intent.putExtra("pdt_id", qrsdentity.getPdt_id());
							intent.putExtra("pdt_name", qrsdentity.getPdt_name());
							intent.putExtra("pmd_id", qrsdentity.getPmd_id());
							intent.putExtra("pmd_name", qrsdentity.getPmd_name());
							intent.putExtra("pdt_regist_code", qrsdentity.getPdt_regist_code());
							startActivity(intent);


						} else {
							getCodeAnother(SelectBatchNumberActivity.this);
						}

						break;


					case Constant.HTTP_TYPE.LISTBYSTOREHOUSEBATCH: //按仓库查询批号
						dismissProgressDialog();
						if (DataHandle.getIns().getCode().equals("1")) {

							// Clearing before addAll keeps the adapter holding exactly the pages
							// accumulated in collectmatchList.
							adapter.clear();

							if (!isLoad) {
								collectmatchList.clear();

							}
							collectmatchList.addAll(DataHandle.getIns()
									.getListStoreHouseBeanList());

							// The total is taken from every reply, so a search narrowing results
							// also lowers the page limit.
							contactcountpage = ConvertUtils.toInt(DataHandle
									.getIns().getListstorehouseTotalPage());

							adapter.addAll(collectmatchList);

							LogUtil.i("====adapter.notifyDataSetChanged====");
							dismissProgressDialog();

							adapter.notifyDataSetChanged();
							isLoad = false;

							if (collectmatchList.size() == 0) {
								tv_nodata.setVisibility(View.VISIBLE);
								tv_nodata.setText(DataHandle.getIns().getMsg());
								lv.setEmptyView(tv_nodata);
								lv.setPullLoadEnable(false);
							} else {
								tv_nodata.setVisibility(View.GONE);
							}
							// 判断是否是最后一页，如果是最后一页，就不再开启上拉加载
							if (pageNumber == contactcountpage) {

								lv.setPullLoadEnable(false);
							}
							onLoadCompleted();
						}
						else {
							getCodeAnother(SelectBatchNumberActivity.this);
						}

						break;

					default:
						break;
				}
				super.handleMessage(msg);
			}
		};

	}
	/**
	 * 处理二维码扫描结果
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a result carrying data triggers the lookup; requestCode and resultCode are not
		// checked, and the "result" extra is sent as the code.
		if (data != null) {
			LogUtil.i("Qrcode===" + data.getStringExtra("result"));
			AODRequestUtil.getIns().reqQrcodeinfo(data.getStringExtra("result"), this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void setSelBitmap(Bitmap bitmap) {

	}

	@Override
	public void onReqSuc(int type) {
		// The request type itself becomes the message what, which is how the handler's HTTP_TYPE
		// cases match it.
		sendHandlerMessage(type, null);
	}

	@Override
	public void onReqFail(int type) {
		// The failed type travels as the message object; the handler shows DataHandle's message
		// whatever the type.
		sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_FAIL, type);
	}

	@Override
	public void onTimeOut() {
		// The timeout handler rolls back the page and stops the spinners but, unlike a failure,
		// leaves pull-up loading enabled.
		sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT, null);
	}

	@Override
	public void sendReq() {
		sendHandlerMessage(Constant.VIEW_REFRESH.MSG_SEND_REQUEST, null);
	}
}
