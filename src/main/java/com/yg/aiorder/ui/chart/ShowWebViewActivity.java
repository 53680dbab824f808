/*
 * Shows a report page in a WebView, taking its URL and toolbar title from the "url" and "title"
 * intent extras. Before loading, addCookie clears the cookie store and sets a client-type cookie,
 * the session string held by DataHandle and a user-agent cookie for that URL. The toolbar's back
 * button notifies NoticeCenterActivity and closes the screen. The request callbacks go through
 * sendHandlerMessage to a static handler, and messages are dropped while that handler is null.
 */
package com.yg.aiorder.ui.chart;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.yg.aiorder.comment.Constant;
import com.yg.aiorder.BaseActivity;
import com.yg.aiorder.R;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.ui.NoticeCenterActivity;
import com.yg.aiorder.util.LayoutUtil;
import com.yg.aiorder.util.LogUtil;
import com.yg.aiorder.util.MyWebview;

@ContentView(R.layout.activity_showwebview)
public class ShowWebViewActivity extends BaseActivity implements ResponseCallback,SearchView.OnQueryTextListener{
	 @ViewInject(R.id.tool_bar)
	 private Toolbar tool_bar;	
	 @ViewInject(R.id.webview)
	 private MyWebview webview;		
	 private SearchView searchView;  
	 private static Handler handler;
	 /**
	  * Both url and mtitle stay empty unless the launching intent carries extras.
	  */
	 String url = "";
	 String mtitle = "";
	@Override
	protected void initComp() {
		ViewUtils.inject(this);
		if(getIntent().getExtras()!=null)
		{
		url = getIntent().getStringExtra("url");	
		mtitle = getIntent().getStringExtra("title");
		}   	        
		tool_bar.setTitle(mtitle);
		setSupportActionBar(tool_bar);   	         // 显示app icon左侧的back键 	        
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
   
		// Back navigation posts a message to NoticeCenterActivity's static handler before
		// finishing.
		tool_bar.setNavigationOnClickListener(   
				new View.OnClickListener() {    
					@Override   
					public void onClick(View v) {   
						NoticeCenterActivity.sendHandlerMessage(15, null);
						finish();    
					
					}   
				}); 
		// Lays content out in a single column and enables JavaScript for the report page.
		webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webview.getSettings().setJavaScriptEnabled(true);  
		// Cookies must be in place before loadUrl so that the first page request can carry them.
		addCookie();
		webview.loadUrl(url);
	}
	    /** 
		 * 加载cookie数据
		 */
		public void addCookie() {
			String token = DataHandle.getIns().getCookie();
			String ua="Android X.0.0/1.0.0";
			CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(this);
			CookieManager cookieManager = CookieManager.getInstance();
			cookieManager.setAcceptCookie(true);
			// Existing cookies are removed before the three below are set for url.
			cookieManager.removeAllCookie();
			cookieManager.setCookie(url, "Client-Type=Android");
			// The session string stored in DataHandle is set as a cookie for url.
			cookieManager.setCookie(url, token);
			cookieManager.setCookie(url,"User-Agent=BBM"+ua);
			// Flushes the cookie store so the WebView picks up the new cookies.
			cookieSyncManager.sync();
		
		}
	@Override
	protected void initData() {
		
	}	

				@Override
				public boolean onCreateOptionsMenu(Menu menu) { 
				// Returns true without inflating any menu.
				return true; 
				} 
				@Override
				public boolean onQueryTextSubmit(String query) { 
				// 这里的query就是在搜索区域输入的内容，我们直接显示出来：  
				LayoutUtil.toast(query);
				return true;
				} 
				@Override
				public boolean onQueryTextChange(String newText) { 
				// Returning false leaves text changes to the default handling.
				return false;
				} 

	@Override
	public void setSelBitmap(Bitmap bmp) {
		
	}
	 
	/**
	 * The message is dropped while no handler is registered.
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
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
	
				switch (msg.what) {
				case Constant.VIEW_REFRESH.MSG_SEND_REQUEST:// request sent
					if(!ShowWebViewActivity.this.isFinishing())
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
				
				case Constant.HTTP_TYPE.CHARTLIST:
					dismissProgressDialog();
					// Only a non-success code needs handling; on success the page is left as it
					// is.
					if(!DataHandle.getIns().getCode().equals("1"))
					{
						getCodeAnother(ShowWebViewActivity.this);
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
