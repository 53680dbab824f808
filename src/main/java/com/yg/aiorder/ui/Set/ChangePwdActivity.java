/*
 * Lets a logged-in user change the password. The button sends the three field values through
 * AODRequestUtil, with this activity as the ResponseCallback. Each callback is turned into a
 * message for a static handler built in initComp. That handler shows or hides the progress dialog
 * and toasts failures. On a successful result it logs the user out and opens the login screen.
 */
package com.yg.aiorder.ui.Set;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.yg.aiorder.comment.Constant;
import com.yg.aiorder.BaseActivity;
import com.yg.aiorder.R;
import com.yg.aiorder.db.SQLiteDataBaseManager;
import com.yg.aiorder.httputil.AODRequestUtil;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.ui.LoginActivity;
import com.yg.aiorder.util.LayoutUtil;
import com.yg.aiorder.util.LogUtil;
import com.yg.aiorder.util.MySharedPreferences;

/**
 * 改密码
 */
@ContentView(R.layout.activity_changepwd)
public class ChangePwdActivity extends BaseActivity implements ResponseCallback {
	@ViewInject(R.id.title)
	private TextView tv;
	@ViewInject(R.id.etPwd1)
	private EditText etPwd1;
	@ViewInject(R.id.etPwd2)
	private EditText etPwd2;
	@ViewInject(R.id.etPwd3)
	private EditText etPwd3;
	@ViewInject(R.id.btnChangePwd)
	private Button btnChangePwd;
	@ViewInject(R.id.changepwdView)
	private RelativeLayout changepwdView;
	SQLiteDataBaseManager manager = new SQLiteDataBaseManager(this);

	@Override
	public void setSelBitmap(Bitmap bitmap) {
	}

	@Override
	protected void initComp() {
		ViewUtils.inject(this);
		tv.setText("修改密码");
		tv.setVisibility(View.VISIBLE);
		changepwdView.setVisibility(View.VISIBLE);
		initHandler();
	}

	@Override
	protected void initData() {
	}

	@OnClick(R.id.btnChangePwd)
	private void changepwd(View view) {
		// The three texts are passed in field order, etPwd1 first, and the request reports back
		// through this activity's callbacks.
		AODRequestUtil.getIns().reqModifyPwd(etPwd1.getText().toString(),
				etPwd2.getText().toString(), etPwd3.getText().toString(), this);
	}

	@OnClick(R.id.buttonBack)
	private void back(View view) {
		this.finish();
	}

	private Intent intent;

	/**
	 * Static so sendHandlerMessage can be called without an instance. It holds the handler of the
	 * most recently initialized instance, while ownHandler keeps this instance's own one.
	 */
	private static Handler handler;
	private Handler ownHandler;

	@Override
	protected void onDestroy() {
		// Only clear the shared handler if it is still ours. If a newer instance has replaced it,
		// nulling it here would silence that screen's messages.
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
		// When no live screen owns the handler, the message is dropped silently.
		if (handler != null) {
			Message msg = handler.obtainMessage(what, object);
			handler.sendMessage(msg);
		}
	}

	private void initHandler() {
		// The no-argument Handler binds to the Looper of the thread running initHandler, so
		// request callbacks are handled on that thread.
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
				case Constant.HTTP_TYPE.MODIFYPWD:// 修改密码结果
					dismissProgressDialog();
					// Code "1" means success; any other code goes to getCodeAnother from the base
					// class.
					if (DataHandle.getIns().getCode().equals("1")) {
						LayoutUtil.toast("密码修改成功,请重新登录吧");
						MySharedPreferences.getIns().putBoolean("isLogin_",false);
						manager.deleteUserInfo();
						// Finish every tracked activity before clearing the list, since clearing
						// first would lose the references and leave those screens open.
						for (Activity activity : DataHandle.getIns().getActivityList()) {
							activity.finish();
						}
						DataHandle.getIns().getActivityList().clear();
						intent = new Intent(ChangePwdActivity.this, LoginActivity.class);
						// Same extra as the logout path in SetActivity.
						intent.putExtra("isExit", true);
						startActivity(intent);
					} else {
						getCodeAnother(ChangePwdActivity.this);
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
		sendHandlerMessage(type, null);
	}

	@Override
	public void onReqFail(int type) {
		// The failed type rides along as obj, but the handler ignores it; the toast text comes
		// from DataHandle.getMsg().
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
