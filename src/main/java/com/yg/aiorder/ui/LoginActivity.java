/*
 * Request events come back through the ResponseCallback methods, each of which posts a message to
 * one static Handler. handleMessage runs on the thread that created that handler: it shows or
 * hides the progress dialog, shows error toasts, or on a login result saves the flag and moves on.
 * initComp must run before any request, because it creates the handler, and messages sent while
 * the handler is null are dropped.
 */
package com.yg.aiorder.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.yg.aiorder.comment.Constant;
import com.yg.aiorder.BaseActivity;
import com.yg.aiorder.IndexActivity;
import com.yg.aiorder.R;
import com.yg.aiorder.httputil.AODRequestUtil;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.util.LogUtil;
import com.yg.aiorder.util.MySharedPreferences;

/**
 * 登录 (launcher). User name and password go to v1.user.login (1001); AODParseUtil.parseLogin
 * stores the user, cookie and modules, and on code "1" isLogin_ is set and IndexActivity opens.
 * A start with isLogin_ and a stored cookie goes straight to IndexActivity.
 */
@ContentView(R.layout.activity_login)
public class LoginActivity extends BaseActivity implements ResponseCallback {
	@ViewInject(R.id.etUsername)
	private EditText etUsername;
	@ViewInject(R.id.etPassword)
	private EditText etPassword;

	/**
	 * The field is static so the static sendHandlerMessage can reach it. toIndex sets it to null
	 * so that late messages are dropped instead of reaching a finished screen.
	 */
	private static Handler handler;

	@Override
	protected void initComp() {
		ViewUtils.inject(this);
		initHandler();
	}

	@Override
	protected void initData() {
		// Auto-login needs both a true isLogin_ flag and a non-empty stored cookie. For example, a
		// true flag with a cookie of "" stays on this screen.
		if (MySharedPreferences.getIns().getBoolean("isLogin_", false)
				&& !MySharedPreferences.getIns().getString("cookie", "").equals("")) {
			toIndex();
		}
	}

	@OnClick(R.id.btnLogin)
	private void login(View view) {
		// The three empty strings and the true flag are passed as given, and their meaning is
		// defined by reqLogin.
		AODRequestUtil.getIns().reqLogin(etUsername.getText().toString(), etPassword.getText().toString(),
				this, true, "", "", "");
	}

	private void toIndex() {
		startActivity(new Intent(this, IndexActivity.class));
		// The handler is cleared before finish, so any callback still arriving from the request
		// finds no handler and does nothing.
		handler = null;
		finish();
	}

	public static void sendHandlerMessage(int what, Object obj) {
		// With no handler, whether before initHandler or after toIndex, the message is silently
		// dropped.
		if (handler != null) {
			handler.sendMessage(handler.obtainMessage(what, obj));
		}
	}

	@SuppressLint("HandlerLeak")
	private void initHandler() {
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case Constant.VIEW_REFRESH.MSG_SEND_REQUEST:
					// A screen that is already finishing gets no dialog, but the request still
					// goes on.
					if (!isFinishing())
						showProgressDialog("正在登录");
					LogUtil.i("=MSG_SEND_REQUEST=");
					break;
				case Constant.VIEW_REFRESH.MSG_REQ_FAIL:
					dismissProgressDialog();
					// The text shown comes from DataHandle. msg.obj holds the failed request type,
					// but it is not read here.
					toast(DataHandle.getIns().getMsg());
					break;
				case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT:
					dismissProgressDialog();
					toast("请求超时");
					break;
				case Constant.HTTP_TYPE.LOGIN:
					dismissProgressDialog();
					// Only code "1" counts as success. Any other code is passed to getCodeAnother.
					if (DataHandle.getIns().getCode().equals("1")) {
						MySharedPreferences.getIns().putBoolean("isLogin_", true);
						toIndex();
					} else {
						getCodeAnother(LoginActivity.this);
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
	public void onReqSuc(int type) {
		// On success the request type itself becomes the message's what, so the LOGIN case above
		// handles it and any other type falls through to default.
		sendHandlerMessage(type, null);
	}

	@Override
	public void onReqFail(int type) {
		// The failed request type travels in obj, while what marks the message as a failure.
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

	@Override
	public void setSelBitmap(Bitmap bitmap) {
	}
}
