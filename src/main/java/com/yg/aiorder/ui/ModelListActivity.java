/*
 * Shows the product models for the pdt_id passed in the intent and lets the user pick one, with
 * keyword search and pull-to-refresh on an XListView. Request results arrive through the
 * ResponseCallback methods, which post messages to a Handler. That Handler updates modellist, the
 * adapter and the empty-state view on the main thread, reading response data from the DataHandle
 * singleton. Tapping a row stores the chosen bean in DataHandle and finishes with RESULT_OK.
 * pageNumber and contactcountpage together decide whether getCompanies sends a request or reports
 * that there is nothing more.
 */
package com.yg.aiorder.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.yg.aiorder.comment.Constant;
import com.yg.aiorder.BaseActivity;
import com.yg.aiorder.R;
import com.yg.aiorder.entnty.CustomerListManu;
import com.yg.aiorder.entnty.ListChanTermBean;
import com.yg.aiorder.entnty.ProductModelBean;
import com.yg.aiorder.httputil.AODRequestUtil;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.util.LayoutUtil;
import com.yg.aiorder.util.LogUtil;
import com.yg.aiorder.util.newpulllistview.TimeUtil;
import com.yg.aiorder.util.newpulllistview.XListView;
import com.yg.aiorder.util.quickadapter.BaseAdapterHelper;
import com.yg.aiorder.util.quickadapter.QuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 型号
 *
 */
@ContentView(R.layout.activity_model_list)
public class ModelListActivity extends BaseActivity implements ResponseCallback, XListView.IXListViewListener{
	private QuickAdapter<ProductModelBean> adapter;
	private Intent intent;
	/**
	 * Static so the static sendHandlerMessage can reach it; it points at the latest instance's
	 * handler until that instance is destroyed.
	 */
	private static Handler handler;
	private Handler ownHandler;
	@ViewInject(R.id.title)
	private TextView title;

	@ViewInject(R.id.xlistview)
	private XListView lv;

	@ViewInject(R.id.btn_search)
	private Button btn_search;
	@ViewInject(R.id.tv_nodata)
	private TextView tv_nodata;
	@ViewInject(R.id.et_search)
	private EditText et_search;
	private String searchText = "";
	/**
	 * Reset to 1 on every successful response, so after the first page pageNumber equals it and
	 * load-more is turned off.
	 */
	private int contactcountpage = 1;
	private int pageNumber = 1;
	private Boolean isLoad = false;
   private List<ProductModelBean> modellist= new ArrayList<>();


	@Override
	protected void initComp() {
		ViewUtils.inject(this);
		title.setVisibility(View.VISIBLE);
		title.setText("选择型号");
		// Without extras pdt_id stays "", and that empty id is what the request sends.
		if (getIntent().getExtras() != null) {
			pdt_id = getIntent().getStringExtra("pdt_id");
		}
		getCompanies();
		initHandler();
		lv.setXListViewListener(this);
		lv.setPullLoadEnable(true);
	}


	private void getCompanies() {
		showProgressDialog("加载中");
		// Example: after onLoadMore pageNumber is 2 and contactcountpage is 1, so no request is
		// sent; load-more is disabled and "no more" is shown. The request itself carries only
		// pdt_id and the search text, not the page.
		if (pageNumber <= contactcountpage) {
			AODRequestUtil.getIns().reqProductModelList(pdt_id,searchText,this);
		} else {
			lv.setPullLoadEnable(false);
			LayoutUtil.toast("没有更多了~");
			dismissProgressDialog();
		}
	}

	@Override
	protected void initData() {

		 adapter=new QuickAdapter<ProductModelBean>(this, R.layout.item_company, modellist) {
			@Override
			protected void convert(BaseAdapterHelper helper, ProductModelBean item) {
				helper.setText(R.id.tv_cname,item.getPmd_name()).
						setText(R.id.tv_address,item.getPmd_remark());
			}
		};
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				final ProductModelBean entiy = new ProductModelBean();
				// The list's header row takes position 0, so data index is position minus one.
				ProductModelBean modelbean= modellist.get(position-1);
				// The selection goes back through the DataHandle singleton rather than intent
				// extras; the caller reads it after receiving RESULT_OK.
				DataHandle.getIns().setProductModelBean(modelbean);
				setResult(RESULT_OK);
				finish();
			}
		});
		et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				switch (actionId) {
					case EditorInfo.IME_ACTION_SEARCH:
						showProgressDialog("搜索中");
						// Clearing first makes the success handler's addAll replace the list
						// instead of appending. Returning false leaves the editor's default action
						// handling in place.
						modellist.clear();
						pageNumber = 1;
						searchText = et_search.getText().toString().trim();
						getCompanies();
						break;
				}
				return false;
			}
		});
	}


	@Override
	public void onRefresh() {
		lv.setPullLoadEnable(true);
		// A refresh drops the search text and paging state and re-enables load-more before asking
		// for the first page again.
		modellist.clear();
		adapter.clear();
		et_search.setText("");
		searchText = "";
		pageNumber = 1;
		contactcountpage = 1;
		getCompanies();
	}
    String pdt_id="";
	@Override
	public void onLoadMore() {
		isLoad = true;
		pageNumber++;
		searchText = et_search.getText().toString().trim();
		getCompanies();
	}

	/**
	 * Holds when the previous load finished; the refresh label shows that time, then it is updated
	 * to now.
	 */
	long time = System.currentTimeMillis();
	private void onLoadCompleted() {
		lv.stopRefresh();
		lv.stopLoadMore();
		lv.setRefreshTime(TimeUtil.getTime(time));
		notifyDataSetChanged();
		time = System.currentTimeMillis();
	}

	private  void notifyDataSetChanged(){
		adapter.notifyDataSetChanged();
	}

	@Override
	public void setSelBitmap(Bitmap bitmap) {

	}


	@OnClick(R.id.btn_search)
	private void search(View v) {
		showProgressDialog("搜索中");
		pageNumber=1;
		searchText = et_search.getText().toString().trim();
		modellist.clear();
		getCompanies();
	}


	/**
	 * 统一发送消息
	 */
	public static void sendHandlerMessage(int what, Object obj) {
		// Messages are silently dropped while no handler is registered, for example after
		// onDestroy.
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
						lv.stopRefresh();
						lv.stopLoadMore();
						toast("请求超时");
						LogUtil.i("=MSG_REQ_TIMEOUT=");
						break;
					case Constant.VIEW_REFRESH.MSG_REQ_FAIL:
						dismissProgressDialog();
						lv.stopRefresh();
						lv.stopLoadMore();
						// The failure code carried in msg.obj is not read; the text shown comes
						// from DataHandle.
						toast(DataHandle.getIns().getMsg());
						LogUtil.i("=MSG_REQ_FAIL=");
						tv_nodata.setVisibility(View.VISIBLE);
						tv_nodata.setText(DataHandle.getIns().getMsg());
						lv.setEmptyView(tv_nodata);
						lv.setPullLoadEnable(false);
						break;
					// product model list response
					case Constant.HTTP_TYPE.PRODUCTMODELLIST:
						// A code of "1" means success. The adapter is cleared and then refilled
						// with all of modellist, so it always mirrors that list.
						if ("1".equals(DataHandle.getIns().getCode())) {
							adapter.clear();
							modellist.addAll(DataHandle.getIns().getProductModelBeanList());
							contactcountpage=1;
							adapter.addAll(modellist);
							LogUtil.i("====adapter.notifyDataSetChanged====");
							dismissProgressDialog();
							adapter.notifyDataSetChanged();
							isLoad = false;
							if (modellist.size() == 0) {
								tv_nodata.setVisibility(View.VISIBLE);
								tv_nodata.setText(DataHandle.getIns().getMsg());
								lv.setEmptyView(tv_nodata);
								lv.setPullLoadEnable(false);
							} else {
								tv_nodata.setVisibility(View.GONE);
							}

							// Because contactcountpage was just set to 1, this is true whenever
							// pageNumber is 1, which ends paging after the first page.
							if (pageNumber==contactcountpage){
								lv.setPullLoadEnable(false);
							}
							onLoadCompleted();
						}else{
							// Any non-success code is handed to the base class's getCodeAnother.
							getCodeAnother(ModelListActivity.this);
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
	public void onTimeOut() {
		sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT, null);
	}

	@Override
	public void onReqFail(int code) {
		sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_FAIL, code);
	}

	@Override
	public void onReqSuc(int code) {
		// The success code is used directly as the message's what, so a PRODUCTMODELLIST response
		// reaches its case in the handler.
		sendHandlerMessage(code, null);
	}
    @OnClick(R.id.iv_left)
    private void back(View v){
        finish();
    }
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The static is cleared only if it still holds this instance's handler, so a newer
		// instance's registration survives an older one being destroyed.
		if (handler != null && handler == ownHandler) {
			handler.removeCallbacksAndMessages(null);
			handler = null;
		}
	}
	@Override
	public void sendReq() {
		sendHandlerMessage(Constant.VIEW_REFRESH.MSG_SEND_REQUEST, null);
	}

	private QuickAdapter<ListChanTermBean> channeladapter;
	private List<ListChanTermBean> chanTermBeanList = new ArrayList();
	private List<CustomerListManu.ItemsEntity> manuList = new ArrayList();

}
