/*
 * Lists report entries page by page in a pull-to-refresh list and opens the tapped report's URL in
 * ShowWebViewActivity. Requests go through AODRequestUtil with this activity as the callback. Each
 * callback is forwarded to the static handler, whose handleMessage reads results from DataHandle
 * on the main thread. chartList collects loaded pages and the adapter is rebuilt from it each
 * time. pageNumber and Totalpage gate further requests, and pageNumber is stepped back when a page
 * fails or times out.
 */
package com.yg.aiorder.ui.chart;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.yg.aiorder.comment.Constant;
import com.yg.aiorder.BaseActivity;
import com.yg.aiorder.R;
import com.yg.aiorder.entnty.ChartBean;
import com.yg.aiorder.httputil.AODRequestUtil;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.util.LogUtil;
import com.yg.aiorder.util.newpulllistview.TimeUtil;
import com.yg.aiorder.util.newpulllistview.XListView;
import com.yg.aiorder.util.quickadapter.BaseAdapterHelper;
import com.yg.aiorder.util.quickadapter.QuickAdapter;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.activity_chartlist)
public class ChartListActivity extends BaseActivity implements ResponseCallback,XListView.IXListViewListener {
	@ViewInject(R.id.title)
	private TextView title;	
	@ViewInject(R.id.right)
	private TextView right;	
	@ViewInject(R.id.xlistview)
	private XListView lv;
	@ViewInject(R.id.tv_nodata)
	private TextView tv_nodata;	
	private static Handler handler;
	private Handler ownHandler;

	@Override
	protected void onDestroy() {
		// Only the instance still registered clears the static handler and its pending messages,
		// so a newer instance's handler is left in place.
		if (handler == ownHandler) {
			handler.removeCallbacksAndMessages(null);
			handler = null;
		}
		super.onDestroy();
	}
	private Intent intent;
	/**
	 * Page count from the last response; it stays 1 until the first reply so that page 1 may be
	 * requested.
	 */
	private int Totalpage = 1;
	private int pageNumber = 1;
	/**
	 * Rows from every page loaded since the last refresh, in order.
	 */
	private List<ChartBean> chartList = new ArrayList<ChartBean>();
    private QuickAdapter<ChartBean> adapter;   			
	@Override
	protected void initComp() {		
		ViewUtils.inject(this);
		initHandler();
		title.setText("报表"); 
		title.setVisibility(View.VISIBLE);
		lv.setXListViewListener(this);
		lv.setPullLoadEnable(true);		
  }
	long time = System.currentTimeMillis(); 
@Override
protected void initData() { 
	getList();
  adapter = new QuickAdapter<ChartBean>(this, R.layout.item_text,chartList) {         		  
	     @Override         		    
	     protected void convert(BaseAdapterHelper helper, ChartBean item) {	     
	    	helper
	    	 .setText(R.id.tv_name,item.getRpf_name());
	     }
	 };
	   lv.setAdapter(adapter); 
	   lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {			
				// Position 0 is the list header, and positions beyond the data rows are ignored.
				if (position < 1 || position > chartList.size())
					return;
				intent = new Intent(ChartListActivity.this,ShowWebViewActivity.class);
				// ShowWebViewActivity reads these "url" and "title" extras to load the page and
				// title its toolbar.
				intent.putExtra("url",chartList.get(position-1).getRpf_url());
				intent.putExtra("title",chartList.get(position-1).getRpf_name());
				startActivity(intent);				
			
		}  
	});
	  adapter.notifyDataSetChanged();  
}

@Override
public void onRefresh() {
	lv.setPullLoadEnable(true);				
	// Both the backing list and the adapter are emptied and the counters reset, so the next
	// response fills page 1 again.
	chartList.clear();
	adapter.clear();
	pageNumber = 1;
	Totalpage=1;
	getList();
	adapter.notifyDataSetChanged();   
}
@Override
public void onLoadMore() {
	// If pageNumber now exceeds Totalpage, getList sends nothing and turns off loading more.
	pageNumber++;
	getList();
	adapter.notifyDataSetChanged();
}
	private void onLoadCompleted() {
		lv.stopRefresh();
		lv.stopLoadMore();
		lv.setRefreshTime(TimeUtil.getTime(time));
		adapter.notifyDataSetChanged();
		time = System.currentTimeMillis();
	}
    public void getList()
    {
    	// Example: with Totalpage 2 and pageNumber 3, the request is skipped and pull-to-load is
    	// disabled.
    	if (pageNumber <= Totalpage) {
            AODRequestUtil.getIns().reqChartList(pageNumber,this);
		} else {
			 lv.setPullLoadEnable(false); 
			  
		}
    	
    }
    @OnClick(R.id.backbutton)
	private void back(View v){
    	finish();
    }

	@Override
	public void setSelBitmap(Bitmap bmp) {
		
	}
	  	 	   
		public static void sendHandlerMessage(int requestCode,Object obj){			
			if(handler != null){				
				Message info=handler.obtainMessage(requestCode,obj);				
				handler.sendMessage(info);				
				}			
		}		
		/**
		 * 初始化handler
		 */
		@SuppressLint("HandlerLeak")
		private void initHandler() {
			handler = ownHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
			
					switch (msg.what) {					
					case Constant.VIEW_REFRESH.MSG_SEND_REQUEST:// request sent
						if(!ChartListActivity.this.isFinishing())
						{
							showProgressDialog("正在发送请求");
						}
						LogUtil.i("=MSG_SEND_REQUEST=");
						break;
					case Constant.VIEW_REFRESH.MSG_REQ_FAIL:// request failed
						// A failed request ends the refresh spinner, replaces the list with the
						// server message and disables paging.
						dismissProgressDialog();
						toast(DataHandle.getIns().getMsg());
						onLoadCompleted();
				    	tv_nodata.setVisibility(View.VISIBLE);
				    	tv_nodata.setText(DataHandle.getIns().getMsg());
				    	lv.setEmptyView(tv_nodata);
				    	lv.setPullLoadEnable(false); 					    			
						LogUtil.i("=MSG_REQ_FAIL=");
						break;
					case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT:// request timed out
						dismissProgressDialog();
						toast("请求超时");
						LogUtil.i("=MSG_REQ_TIMEOUT=");
						// Steps back so the next pull-to-load asks for the same page again; page 1
						// is never decremented.
						if (pageNumber > 1)
							pageNumber--;
						onLoadCompleted();
						break;

					case Constant.HTTP_TYPE.CHARTLIST:// chart list loaded
						dismissProgressDialog();
						if(DataHandle.getIns().getCode().equals("1"))
						{
							// Totalpage is updated before the equality check below, so reaching
							// the last page disables loading more.
							Totalpage = DataHandle.getIns().getChartlistTotalPage();	
							// New rows are appended to chartList, and the adapter is then refilled
							// from the whole list.
							chartList.addAll(DataHandle.getIns().getChartBeanList());		
							adapter.clear();
							adapter.addAll(chartList);
							adapter.notifyDataSetChanged();
							
							if(chartList.size()==0)
							{
								tv_nodata.setVisibility(View.VISIBLE);
								tv_nodata.setText(DataHandle.getIns().getMsg());
								lv.setEmptyView(tv_nodata);
								lv.setPullLoadEnable(false); 
							}
							else
								tv_nodata.setVisibility(View.GONE);
							if (pageNumber==Totalpage)
							{
								lv.setPullLoadEnable(false); 
							}
							onLoadCompleted();   
						}
						else
						{
							// As on timeout, the page counter is rolled back so the page can be
							// retried.
							if (pageNumber > 1)
								pageNumber--;
							onLoadCompleted();
							getCodeAnother(ChartListActivity.this);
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
	protected void onResume() {
		super.onResume();
	}

		@Override
		public void onReqSuc(int requestCode) {
            // The request code becomes the message's what, which handleMessage matches against
            // HTTP_TYPE.CHARTLIST.
            sendHandlerMessage(requestCode, null);
		}

		@Override
		public void onReqFail(int requestCode) {
            sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_FAIL, requestCode);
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
