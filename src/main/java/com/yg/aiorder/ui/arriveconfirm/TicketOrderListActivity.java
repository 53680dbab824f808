/*
 * Shows the orders linked to one invoice, passed in through intent extras, as a paged
 * pull-to-refresh list, and lets the user confirm the invoice's arrival. Requests go out through
 * AODRequestUtil with this activity as the ResponseCallback. Each callback becomes a message on
 * the static handler, and handleMessage reads the result from the DataHandle singleton on the main
 * thread. priceList collects every loaded page and the adapter is rebuilt from it after each
 * response, while pageNumber and contactcountpage decide whether another page may be requested.
 * Tapping a row hands the whole list to DataHandle so OrderTicketDetailActivity can open the
 * chosen entry by index.
 */
package com.yg.aiorder.ui.arriveconfirm;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.yg.aiorder.comment.Constant;
import com.yg.aiorder.BaseActivity;
import com.yg.aiorder.R;
import com.yg.aiorder.entnty.TicketOrderEntity;
import com.yg.aiorder.httputil.AODRequestUtil;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.util.ConvertUtils;
import com.yg.aiorder.util.LayoutUtil;
import com.yg.aiorder.util.LogUtil;
import com.yg.aiorder.util.newpulllistview.TimeUtil;
import com.yg.aiorder.util.newpulllistview.XListView;
import com.yg.aiorder.util.quickadapter.BaseAdapterHelper;
import com.yg.aiorder.util.quickadapter.QuickAdapter;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.activity_ticketorderlist)
public class TicketOrderListActivity extends BaseActivity implements ResponseCallback,XListView.IXListViewListener {
	@ViewInject(R.id.title)
	private TextView title;
	@ViewInject(R.id.rimgright)
	private ImageView rimgright;
	private Intent intent;
	@ViewInject(R.id.tv_nodata)
	private TextView tv_nodata;
	/**
	 * Static so that sendHandlerMessage can reach the live instance from any caller; it points at
	 * ownHandler while this activity is the latest one to have run initHandler.
	 */
	private static Handler handler;
	/**
	 * Instance copy of the handler, kept so onDestroy can purge its own messages and clear the
	 * static field only when it still points here.
	 */
	private Handler ownHandler;
    @ViewInject(R.id.tv_ticketnumber)
	private TextView tv_ticketnumber;
    @ViewInject(R.id.tv_tickettype)
	private TextView tv_tickettype;
    @ViewInject(R.id.tv_company)
	private TextView tv_company;
    @ViewInject(R.id.tv_remark)
	private TextView tv_remark;
    @ViewInject(R.id.xlistview)
    private XListView lv;
    private QuickAdapter<TicketOrderEntity> adapter;
	/**
	 * Total page count from the last list response; it starts at 1 so the first request is
	 * allowed.
	 */
	private int contactcountpage = 1;
	private int pageNumber = 1;
	/**
	 * Rows from page 1 up to pageNumber, in load order; this is also the list the detail screen
	 * indexes into.
	 */
	private List<TicketOrderEntity> priceList  = new ArrayList<TicketOrderEntity>();
	private String rcs_id;
	/**
	 * Id list sent with reqTicketArrive, filled from rcs_id when the confirm button is tapped.
	 */
	private List<String> rcsids = new ArrayList<String>();
	/**
	 * Time the previous load completed, shown as the refresh time by onLoadCompleted.
	 */
	long time = System.currentTimeMillis();
	@Override
	protected void initComp() {		
		// Injection must run before any view field is touched, and initHandler must run before the
		// first request so its callbacks have a handler to post to.
		ViewUtils.inject(this);
		initHandler();
		title.setText("发票关联订单"); 
		title.setVisibility(View.VISIBLE);
	 
		rimgright.setVisibility(View.VISIBLE);
		
		Bundle bundle = getIntent().getExtras();
		if(bundle!=null)
		{
			rcs_id = getIntent().getStringExtra("rcs_id");
			tv_ticketnumber.setText(getIntent().getStringExtra("rcs_num"));
			// Maps the invoice type code: "0" shows no invoice, "1" an ordinary invoice, and any
			// other value a special invoice.
			tv_tickettype.setText(getIntent().getStringExtra("rcs_type").equals("0")?"不开票":getIntent().getStringExtra("rcs_type").equals("1")?"普通发票":"专用发票");
			tv_company.setText(getIntent().getStringExtra("rcs_purchaser"));
			// An empty remark is shown as a placeholder meaning none yet.
			tv_remark.setText(getIntent().getStringExtra("rcs_remark").equals("")?"暂无":getIntent().getStringExtra("rcs_remark"));
		}           
		
		lv.setXListViewListener(this);
		lv.setPullLoadEnable(true);
		// Sends the first page request once the header fields are filled.
		getpriceList(pageNumber);
  }
@Override
protected void initData() {
	  adapter = new QuickAdapter<TicketOrderEntity>(this, R.layout.item_purchase, priceList) {
            @Override
            protected void convert(BaseAdapterHelper helper, final TicketOrderEntity item) {
                helper
		                .setText(R.id.tv_name,item.getCst_name())
		                .setText(R.id.tv_modle,item.getPdt_name()+" "+item.getPmd_name())
                        .setText(R.id.tv_num, "x"+item.getOse_amount())
		                .setText(R.id.tv_info, "创建于"+item.getOse_create_time())
		                .setTextColor(R.id.tv_state,item.getOse_deliver_time().equals("")?Color.GRAY:getApplication().getResources().getColor(item.getOse_reach_time().equals("")?R.color.green:R.color.red))
		                .setText(R.id.tv_state,item.getOse_deliver_time().equals("")?"未处理":item.getOse_reach_time().equals("")?item.getOse_deliver_time()+" 发货":item.getOse_reach_time()+" 确认到货");
            }
        };
		   lv.setAdapter(adapter);
		   lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
			   // position 0 is the list header
			   if(position>0)
					 {
				   	 intent = new Intent(TicketOrderListActivity.this,OrderTicketDetailActivity.class);
						// The detail screen reads the list from DataHandle, so position-1 must
						// index this same priceList; row 1 maps to index 0.
						DataHandle.getIns().setTicketorderList(priceList);
						intent.putExtra("position", position-1);
						startActivity(intent);     
					 }	   
				
			}  
		});
}
/**
 *获取订单列表
 */
private void getpriceList(int pagenumber) {
	// The gate uses the pageNumber field, not the argument; once onLoadMore pushes it past
	// contactcountpage, no request is sent and pull-to-load is switched off instead.
	if (pageNumber<=contactcountpage) { 	
		AODRequestUtil.getIns().reqTicketOrderList(rcs_id,""+pagenumber, this);
	} 
	else
	{
          lv.setPullLoadEnable(false); 
	}
}

@Override
public void onRefresh() {
	  lv.setPullLoadEnable(true);
	  // Clearing the backing list and resetting both counters makes the next response start again
	  // from page 1.
	  priceList.clear();
	  pageNumber = 1;
	  contactcountpage = 1;
	  getpriceList(pageNumber);
	}

	@Override
	public void onLoadMore() {
		// Example: with contactcountpage 3 and pageNumber 3 this makes 4, so getpriceList sends
		// nothing and disables loading more.
		pageNumber++;
		getpriceList(pageNumber);
	}
	
	private void onLoadCompleted() {
		lv.stopRefresh();
		lv.stopLoadMore();
		// The header shows the previous completion time, and then time moves to now for the next
		// load.
		lv.setRefreshTime(TimeUtil.getTime(time));
		time = System.currentTimeMillis();
	}
	
  @OnClick(R.id.backbutton)
	private void back(View v){
	    	finish();
	    }	 
	

    @OnClick(R.id.rimgright)
	private void rimgright(View v){
    	// This invoice's id is added to the list sent to the server; the result comes back under
    	// HTTP_TYPE.TICKETARRIVE.
    	rcsids.add(rcs_id);
  		AODRequestUtil.getIns().reqTicketArrive(rcsids, this);   	
	    }	
    
    
	/**
	 * Posts to whichever instance currently owns the static handler; when none is registered, the
	 * message is dropped.
	 */
	public static void sendHandlerMessage(int requestCode,Object obj){		
		if(handler != null){			
			Message info=handler.obtainMessage(requestCode,obj);			
			handler.sendMessage(info);			
			}
		
	}
	    	
		/**
		 * 初始化handler
		 */
		private void initHandler() {
			// Both fields get the same handler; another instance may later replace the static one,
			// while ownHandler keeps this one.
			handler = ownHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
		
					switch (msg.what) {		                   					
					case Constant.VIEW_REFRESH.MSG_SEND_REQUEST:// request sent
						if(!TicketOrderListActivity.this.isFinishing())
						{
							showProgressDialog("正在发送请求"); 
						}
						LogUtil.i("=MSG_SEND_REQUEST=");
						break;
					case Constant.VIEW_REFRESH.MSG_REQ_FAIL:// request failed
						dismissProgressDialog();
						toast(DataHandle.getIns().getMsg());
						LogUtil.i("=MSG_REQ_FAIL=");
						break;
					case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT:// request timed out
						dismissProgressDialog();
						toast("请求超时");
						LogUtil.i("=MSG_REQ_TIMEOUT=");
						break;		
						
					case Constant.HTTP_TYPE.TICKETARRIVE:// ticket arrival confirmed
						dismissProgressDialog();
						// Code "1" means success: ArriveConfirmActivity is told through its own
						// static handler, and this screen closes.
						if(DataHandle.getIns().getCode().equals("1"))
						{
							LayoutUtil.toast("提交成功");
							ArriveConfirmActivity.sendHandlerMessage(1048, null);
							finish();
						}
						else
							getCodeAnother(TicketOrderListActivity.this);
						break;
						
					case Constant.HTTP_TYPE.TICKETORDER:// ticket order list loaded
						dismissProgressDialog();
						if(DataHandle.getIns().getCode().equals("1"))
						{
							// The adapter is emptied and refilled from priceList, which already
							// holds the earlier pages, so each response shows the full list with
							// the new page appended.
							adapter.clear();
							priceList.addAll(DataHandle.getIns().getTicketorderList());			                   
							// Total pages from the response; when it equals pageNumber, this was
							// the last page.
							contactcountpage = ConvertUtils.toInt(DataHandle.getIns().getTicketorderTotalpage());
							adapter.addAll(priceList);
							LogUtil.i("====adapter.notifyDataSetChanged====");
							// An empty result shows the server message in place of the list and
							// stops further paging.
							if(priceList.size()==0)
							{
								tv_nodata.setVisibility(View.VISIBLE);
								tv_nodata.setText(DataHandle.getIns().getMsg());
								lv.setEmptyView(tv_nodata);
								lv.setPullLoadEnable(false); 
							}
							else
								tv_nodata.setVisibility(View.GONE);
							if (pageNumber==contactcountpage)
							{
								lv.setPullLoadEnable(false); 
							}							
							adapter.notifyDataSetChanged();
						}
						else
						{
							getCodeAnother(TicketOrderListActivity.this); 
						}
						
						dismissProgressDialog();
						onLoadCompleted();					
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
		// Drops queued messages so none are handled after the activity is gone; the static field
		// is cleared only if no newer instance has replaced it.
		ownHandler.removeCallbacksAndMessages(null);
		if(handler == ownHandler){
			handler = null;
		}
		super.onDestroy();
	}

	@Override
	public void setSelBitmap(Bitmap bmp) {
		
	}

	@Override
	public void onReqSuc(int requestCode) {
		  // Success reuses the request code as the message's what, so it must match an HTTP_TYPE
		  // case in handleMessage.
		  sendHandlerMessage(requestCode, null);
	}

	@Override
	public void onReqFail(int requestCode) {
		 // Failure is reported under MSG_REQ_FAIL, with the failed request code carried as obj.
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
