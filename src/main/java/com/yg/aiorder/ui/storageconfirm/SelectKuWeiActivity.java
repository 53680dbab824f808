/*
 * Shows a paged, searchable list of storage locations loaded from the server, either as a plain
 * list or filtered by model with a stock count per location. Pull-to-refresh, load-more, search
 * submit and onResume reset or advance pageNumber and call getkuweiList, which sends one of two
 * requests with this activity as the ResponseCallback. The callbacks post messages to a static
 * Handler, whose handleMessage merges DataHandle's result into kuweiList and refills the adapter
 * from it. isLoad decides whether a response appends to the list or replaces it. Tapping an item
 * either hands a copy of that location back to the caller through DataHandle with RESULT_OK, or
 * opens the inventory list for that location.
 */
package com.yg.aiorder.ui.storageconfirm;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.yg.aiorder.comment.Constant;
import com.yg.aiorder.BaseActivity;
import com.yg.aiorder.R;
import com.yg.aiorder.entnty.KuweiEntity;
import com.yg.aiorder.httputil.AODRequestUtil;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.ui.Inventory.InventoryListActivity;
import com.yg.aiorder.ui.NoticeCenterActivity;
import com.yg.aiorder.util.ConvertUtils;
import com.yg.aiorder.util.LogUtil;
import com.yg.aiorder.util.StringUtil;
import com.yg.aiorder.util.newpulllistview.TimeUtil;
import com.yg.aiorder.util.newpulllistview.XListView;
import com.yg.aiorder.util.quickadapter.BaseAdapterHelper;
import com.yg.aiorder.util.quickadapter.QuickAdapter;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.activity_purchaseconfirm)
public class SelectKuWeiActivity extends BaseActivity implements ResponseCallback ,XListView.IXListViewListener, SearchView.OnQueryTextListener{
	@ViewInject(R.id.xlistview)
	private  XListView lv;
	
	@ViewInject(R.id.tv_nodata)
	private TextView tv_nodata;
	
	
	@ViewInject(R.id.tool_bar)
	private Toolbar tool_bar;
	
	private SearchView searchView;
	private QuickAdapter<KuweiEntity> adapter;
	
	/**
	 * When true (from the "forSelect" extra), tapping an item returns the location to the caller
	 * instead of opening its inventory.
	 */
	private Boolean forSelect=false;
	
	private String searchText="";
	private String pmd_id="";

	/**
	 * Total page count from the last successful response; getkuweiList sends a request only while
	 * pageNumber is at most this value.
	 */
	private int contactcountpage=1;
	private int pageNumber=1;
	/**
	 * Set by refresh and load-more so the next successful response appends to kuweiList; it is
	 * cleared after each successful response.
	 */
	private Boolean isLoad=false;
	/**
	 * Source of the adapter's rows after each response; item clicks index it with position-1.
	 */
	private List<KuweiEntity> kuweiList=new ArrayList<KuweiEntity>();
	
	private Intent intent;
	    
	private Boolean iS10902=false;//按型号查询库位
	
	/**
	 * Static so sendHandlerMessage can reach the live screen; initHandler points it at ownHandler,
	 * and onDestroy clears it only while it still points there.
	 */
	private static Handler handler = null;
	private Handler ownHandler;
	/**
	 * Time of the last completed load, shown by onLoadCompleted as the refresh time and then
	 * reset.
	 */
	long time = System.currentTimeMillis();
	@Override
	protected void initComp() {
		// Views are injected first because the handler and toolbar setup below use the injected
		// fields.
		ViewUtils.inject(this);
		initHandler();
		
		tool_bar.setTitle("库位列表");
		setSupportActionBar(tool_bar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		tool_bar.setNavigationOnClickListener(new View.OnClickListener() {            
			@Override
			public void onClick(View v) {
				NoticeCenterActivity.sendHandlerMessage(15, null);
				finish();
			}
		});

		// Extras are read only when present; otherwise browse mode, the plain list and an empty
		// pmd_id stay in effect.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			forSelect=getIntent().getBooleanExtra("forSelect", false);
			iS10902=getIntent().getBooleanExtra("10902", false);
			pmd_id=getIntent().getStringExtra("pmd_id");
		}
		
		lv.setXListViewListener(this);  
	    lv.setPullLoadEnable(true);  
	       
	}
	@Override
	protected void initData() {
		   
		  adapter = new QuickAdapter<KuweiEntity>(this,R.layout.item_purchase,kuweiList) {
			@Override
			protected void convert(BaseAdapterHelper helper, KuweiEntity item) {
				// In model mode the second line shows this location's stock for the model, with an
				// empty count shown as 0; otherwise it shows the last stocktake time, or a "none
				// yet" text when the time is empty.
				helper.setText(R.id.tv_name, item.getSth_name())
				  .setText(R.id.tv_modle, (iS10902==true) ? "该型号库存:"+(StringUtil.isStringEmpty(item.getPmd_count())?"0":item.getPmd_count()) : (item.getSth_check_time().equals("") ? "上次盘点：暂无盘点" : 
					  "上次盘点："+item.getSth_check_time() ));
				
	
				
			}
			};
			lv.setAdapter(adapter);
			adapter.notifyDataSetChanged();
			
			adapter.notifyDataSetChanged();
			lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	
					if (forSelect) {//选择库位
						// A copy of the tapped location is stored in DataHandle, where the caller
						// reads it back in onActivityResult after RESULT_OK.
						KuweiEntity entity=new KuweiEntity();
						entity.setSth_id(kuweiList.get(position-1).getSth_id());
						entity.setSth_name(kuweiList.get(position-1).getSth_name());
						entity.setSth_check_time(kuweiList.get(position-1).getSth_check_time());
						entity.setPmd_count(kuweiList.get(position-1).getPmd_count());
						DataHandle.getIns().setKuweientity(entity);   
					    setResult(RESULT_OK);  
						finish();
					} else {
						 intent=new Intent(SelectKuWeiActivity.this,InventoryListActivity.class);
						 intent.putExtra("sth_id", kuweiList.get(position-1).getSth_id());
						 intent.putExtra("sth_name", kuweiList.get(position-1).getSth_name());
						 startActivity(intent);
					}
	
				}
			});
	}
	@Override
	public void onRefresh() {

		// Resets paging and clears the search text, so a refresh always reloads page 1 of the
		// unfiltered list.
		lv.setPullLoadEnable(true);
		kuweiList.clear();
		isLoad=true;
		adapter.clear();
		pageNumber=1;
		contactcountpage=1;
		searchText="";
		getkuweiList();
		adapter.notifyDataSetChanged();
	}
	@Override
	public void onLoadMore() {
		isLoad=true;
		pageNumber++;
		getkuweiList();
		adapter.notifyDataSetChanged();
	}
	/**
	 * Ends both pull indicators and stamps the refresh time; the handler calls it after each list
	 * response and on request failure.
	 */
	private void onLoadCompleted(){  
	        lv.stopRefresh();  
	        lv.stopLoadMore();  
	        lv.setRefreshTime(TimeUtil.getTime(time));  
	        adapter.notifyDataSetChanged();  
	        time = System.currentTimeMillis();
	}
	
	/**
	 * Both requests take the page as a string, the search text and pmd_id; iS10902 picks the
	 * model-filtered endpoint.
	 */
	private void getkuweiList() {
		if (pageNumber<=contactcountpage) {
			
			if (iS10902) {

				AODRequestUtil.getIns().reqStoreHourse_ListByModel(pageNumber+"", searchText, pmd_id, this);
				
			} else {

				AODRequestUtil.getIns().reqKuweiList(pageNumber+"", searchText,pmd_id, this);
				
			}
		}else {
			lv.setPullLoadEnable(false);
		}
	}
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_search,menu);
		   MenuItem menuItem=menu.findItem(R.id.ab_search);
		   View view= MenuItemCompat.getActionView(menuItem);
		   if(view!=null){
			   searchView=(SearchView) view;
			   searchView.setQueryHint("输入搜索参数");
			   searchView.setOnQueryTextListener(SelectKuWeiActivity.this);
			   // Closing the search view calls onRefresh, which clears searchText and reloads from
			   // page 1.
			   searchView.setOnCloseListener(new SearchView.OnCloseListener() {
				
				@Override
				public boolean onClose() {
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
		
		pageNumber=1;
		contactcountpage=1;
		searchText=query;
		
		
		kuweiList.clear();
		
		getkuweiList();
		
		return true; 
	}
	@Override
	public boolean onQueryTextChange(String newText) { 
		return false;
	}
		//给handler发消息
	    public static void sendHandlerMessage(int what,Object obj) {
			if(handler!=null){
				Message info = handler.obtainMessage(what, obj);
				handler.sendMessage(info);
			}
		}
	  //初始化Handler
	    private void initHandler(){
		  handler=ownHandler=new Handler(){
			@Override
			public void handleMessage(Message msg) {
				switch(msg.what){
				case Constant.VIEW_REFRESH.MSG_SEND_REQUEST://发起请求
					// The progress dialog is skipped once the activity is finishing.
					if (!isFinishing()) {
						showProgressDialog("正在发送请求");
					}
					LogUtil.i("=MSG_SEND_REQUEST=");
					break;
				case Constant.VIEW_REFRESH.MSG_REQ_FAIL://请求失败
					// The failure message is shown both as a toast and in the empty view, and
					// load-more is disabled.
					dismissProgressDialog();
					toast(DataHandle.getIns().getMsg());
					LogUtil.i("=MSG_REQ_FAIL=");
					
					onLoadCompleted();
					tv_nodata.setVisibility(View.VISIBLE);
					tv_nodata.setText(DataHandle.getIns().getMsg());
					lv.setEmptyView(tv_nodata);
					lv.setPullLoadEnable(false);
					break;
				case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT://请求超时
					dismissProgressDialog();
					toast("请求超时");
					LogUtil.i("=MSG_REQ_TIMEOUT=");
					break;
					
			case Constant.HTTP_TYPE.KUWEILIST:
				
				dismissProgressDialog();
				// Code "1" means success: the list is replaced unless a refresh or load-more set
				// isLoad, the adapter is refilled from kuweiList, and the server's total page
				// count becomes getkuweiList's bound.
				if (DataHandle.getIns().getCode().equals("1")) {//成功
					adapter.clear();
					if (!isLoad) {
						kuweiList.clear();
					}
					kuweiList.addAll(DataHandle.getIns().getKuweilist());
					contactcountpage=ConvertUtils.toInt(DataHandle.getIns().getContactsTotalpage());
					adapter.addAll(kuweiList);
					LogUtil.i("====adapter.notifyDataSetChanged====");
					dismissProgressDialog();
					adapter.notifyDataSetChanged();
					
					isLoad=false;
					
					// An empty result shows the server message as the empty view and stops
					// load-more.
					if (kuweiList.size()==0) {
						tv_nodata.setVisibility(View.VISIBLE);
						tv_nodata.setText(DataHandle.getIns().getMsg());
						lv.setEmptyView(tv_nodata);
						lv.setPullLoadEnable(false);
					}else {
						tv_nodata.setVisibility(View.GONE);	
					}
					
					
					// On the last page load-more is turned off. Example: with 2 total pages, the
					// response for page 2 makes pageNumber equal contactcountpage and disables
					// further pulls.
					if(pageNumber==contactcountpage)
					{
						lv.setPullLoadEnable(false);
					}
					
				} else {
					// Any code other than "1" is handed to BaseActivity's getCodeAnother.
					getCodeAnother(SelectKuWeiActivity.this);
				}
				onLoadCompleted();
				
				break;
			// Same handling as the plain list, for the model-filtered request.
			case Constant.HTTP_TYPE.STOREHOURSE_LISTBYMODEL:
				dismissProgressDialog();
				if (DataHandle.getIns().getCode().equals("1")) {//成功
					adapter.clear();
					if (!isLoad) {
						kuweiList.clear();
					}
					kuweiList.addAll(DataHandle.getIns().getKuweilist());
					contactcountpage=ConvertUtils.toInt(DataHandle.getIns().getContactsTotalpage());
					adapter.addAll(kuweiList);
					LogUtil.i("====adapter.notifyDataSetChanged====");
					dismissProgressDialog();
					adapter.notifyDataSetChanged();
					
					isLoad=false;
					
					if (kuweiList.size()==0) {
						tv_nodata.setVisibility(View.VISIBLE);
						tv_nodata.setText(DataHandle.getIns().getMsg());
						lv.setEmptyView(tv_nodata);
						lv.setPullLoadEnable(false);
					}else {
						tv_nodata.setVisibility(View.GONE);	
					}
					
					
					if(pageNumber==contactcountpage)
					{
						lv.setPullLoadEnable(false);
					}
					
				} else {
					getCodeAnother(SelectKuWeiActivity.this);
				}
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
	protected void onResume() {
		super.onResume();
		// Requests the current pageNumber only while the list is empty, so loaded pages are kept.
		if (kuweiList.isEmpty()) {
			contactcountpage=1;
			getkuweiList();
		}
	}
	/**
	 * Pending messages are dropped and the static handler is cleared only if it is still this
	 * instance's, so a response arriving after destruction is not delivered here.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (ownHandler != null) {
			ownHandler.removeCallbacksAndMessages(null);
		}
		if (handler == ownHandler) {
			handler = null;
		}
		ownHandler = null;
	}
	@Override
	public void setSelBitmap(Bitmap bitmap) {
		
	}

	@Override
	public void onReqSuc(int type) {
		sendHandlerMessage(type,null);
	}
	@Override
	public void onReqFail(int type) {
		// The type travels as obj, but the failure case shows DataHandle's message and does not
		// read it.
		sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_FAIL,type);
	}
	@Override
	public void onTimeOut() {
		sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT,null);
	}
	@Override
	public void sendReq() {
		sendHandlerMessage(Constant.VIEW_REFRESH.MSG_SEND_REQUEST,null);
	}

}
