/*
 * Test screen for a WebView page and a QR scan request. initData enables JavaScript, loads a fixed
 * page and intercepts js scheme links, showing them in a toast instead of navigating. The right
 * image opens CaptureActivity, and a returned scan string is sent through AODRequestUtil with this
 * activity as the ResponseCallback. The result comes back as a message to the static handler,
 * which hides the progress dialog and logs the parsed bean on success.
 */
package com.yg.aiorder.ui.Set;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.yg.aiorder.comment.Constant;
import com.yg.aiorder.BaseActivity;
import com.yg.aiorder.R;
import com.yg.aiorder.entnty.ScanRequestResultBean;
import com.yg.aiorder.httputil.AODRequestUtil;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.logic.FDataHandle;
import com.yg.aiorder.util.LayoutUtil;
import com.yg.aiorder.util.LogUtil;
import com.yg.aiorder.util.Zxing.CaptureActivity;

import java.util.HashMap;
import java.util.Set;

/**
 * WEB测试交互
 */
@ContentView(R.layout.activity_testwebview)
public class TestWebViewActivity extends BaseActivity implements ResponseCallback {
	@ViewInject(R.id.title)
	private TextView tv;
	@ViewInject(R.id.right)
	private TextView cancel;
	@ViewInject(R.id.webview)
	private WebView webview;
	@ViewInject(R.id.rimgright)
	private ImageView rimgright;
	/**
	 * Target URL for the cookies set in addCookie.
	 */
	String url = "";

	@Override
	public void setSelBitmap(Bitmap bitmap) {
	}

	@Override
	protected void initComp() {
		ViewUtils.inject(this);
		exitActivity(this);
		initHandler();
		tv.setText("WEB测试交互");
		tv.setVisibility(View.VISIBLE);
		rimgright.setVisibility(View.VISIBLE);
		rimgright.setImageResource(R.drawable.scanicon);
	}

	@OnClick(R.id.rimgright)
	private void rimgright(View view) {
		Intent intent = new Intent(this, CaptureActivity.class);
		startActivityForResult(intent, 100);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only a non-null data Intent decides whether the scan request is sent. The result extra
		// goes as the first argument and the second argument is empty.
		if (null != data) {
			LogUtil.i("Qrcode===" + data.getStringExtra("result"));
			// The dialog is shown directly here and is dismissed when the scan result, failure or
			// timeout message arrives.
			showProgressDialog("加载中");
			AODRequestUtil.getIns().reqScanRequestinfo(data.getStringExtra("result"), "", this);
		}
	}

	@Override
	protected void initData() {
		WebSettings webSettings = webview.getSettings();// 得到设置属性的对象.
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);// 允许js自动打开窗口
		webview.loadUrl("http://webtest.example/index.html");
		
		// 如果页面中链接，如果希望点击链接继续在当前browser中响应，而不是新开Android的系统browser中响应该链接，必须覆盖webview的WebViewClient对象。
		webview.setWebViewClient(new WebViewClient() {
			public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {                               // 如果不需要其他对点击链接事件的处理返回true，否则返回false
				Uri uri = Uri.parse(url);
				// 如果是js
				if (uri.getScheme().equals("js")) {
					// js://webview 调用
					if ("webview".equals(uri.getAuthority())) {
						System.out.println("js调用了Android的方法");
						HashMap<String, String> params = new HashMap<String, String>();
						Set<String> collection = uri.getQueryParameterNames();

						LayoutUtil.toast(uri + "");

					} else {
						LayoutUtil.toast(url + "");
					}
					return true;
				}
				return super.shouldOverrideUrlLoading(view, url);
			}
		});
	}

	/**
	 * Replaces the WebView cookie store for url. removeAllCookie first wipes every cookie, then
	 * the client type, the cookie string from DataHandle and a User-Agent entry are set. sync
	 * flushes them through the CookieSyncManager created just before.
	 */
	public void addCookie() {
		String VERSION = "BBM Android X.0.0/1.0.0";
		String COOKIE = DataHandle.getIns().getCookie();
		CookieSyncManager cookieSyncManager;
		cookieSyncManager = CookieSyncManager.createInstance(this);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		cookieManager.removeAllCookie();
		cookieManager.setCookie(url, "Client-Type=Android");
		cookieManager.setCookie(url, COOKIE);
		cookieManager.setCookie(url, "User-Agent=ShunLian" + VERSION);
		cookieSyncManager.sync();

	}

	@OnClick(R.id.buttonBack)
	private void back(View view) {
		this.finish();
	}

	private Intent intent;

	/**
	 * Static so sendHandlerMessage works without an instance; ownHandler marks which handler this
	 * instance created.
	 */
	private static Handler handler;
	private Handler ownHandler;

	@Override
	protected void onDestroy() {
		// Only the owning instance clears the shared handler, so destroying an older screen does
		// not cut off a newer one.
		if (handler == ownHandler) {
			handler.removeCallbacksAndMessages(null);
			handler = null;
		}
		super.onDestroy();
	}

	/**
	 * 发送Handler消息
	 * 
	 * @param what
	 */
	public static void sendHandlerMessage(int what, Object object) {
		// Dropped silently when no screen owns the handler.
		if (handler != null) {
			Message msg = handler.obtainMessage(what, object);
			handler.sendMessage(msg);
		}
	}

	@SuppressLint("HandlerLeak")
	private void initHandler() {
		handler = ownHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case Constant.VIEW_REFRESH.MSG_SEND_REQUEST:// 发送网络请求->显示等待对话框
					if (!isFinishing()) {
						showProgressDialog("正在发送请求");
					}
					LogUtil.i("=MSG_SEND_REQUEST=");
					break;
				case Constant.VIEW_REFRESH.MSG_REQ_FAIL:// 网络请求失败
					dismissProgressDialog();
					toast(DataHandle.getIns().getMsg());
					LogUtil.i("=MSG_REQ_FAIL=");
					break;
				case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT:// 网络请求超时
					dismissProgressDialog();
					toast("请求超时");
					LogUtil.i("=MSG_REQ_TIMEOUT=");
					break;
				case Constant.HTTP_TYPE.UPDATE:// 检查更新结果
					dismissProgressDialog();
					// Success needs no action here; other codes go to getCodeAnother.
					if (DataHandle.getIns().getCode().equals("1")) {

					} else {
						getCodeAnother(TestWebViewActivity.this);
					}
					break;
				case Constant.HTTP_TYPE.SCANREQUESTRESULTINFO:// 扫码请求结果
					dismissProgressDialog();
					// The bean comes from FDataHandle, not DataHandle. Calling equals on "1" sends
					// a null code to the failure branch instead of throwing.
					ScanRequestResultBean scanRequestResultBean =FDataHandle.getIns().getScanRequestResultBean();
					if ("1".equals(scanRequestResultBean.getCode())) {
						LogUtil.i("==SCANREQUESTRESULTINFO=="+scanRequestResultBean.toString());
					} else {
						getCodeAnother(TestWebViewActivity.this);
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
	public void onReqSuc(int type) {
		// The request type becomes msg.what, so SCANREQUESTRESULTINFO and UPDATE results reach
		// their cases and other types fall to default.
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
