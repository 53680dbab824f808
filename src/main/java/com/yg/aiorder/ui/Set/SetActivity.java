/*
 * Settings screen that opens the password, about, feedback and web test screens, plus two text
 * screens shown by HintTextActivity. It also checks for updates and logs out. Update checks go
 * through AODRequestUtil.reqUpdate with this activity as the ResponseCallback. Callbacks become
 * messages for a static handler that manages the progress dialog and, on success, passes the
 * parsed version data to UpdateManager. Logout clears the login flag and stored user, finishes all
 * tracked activities and opens LoginActivity.
 */
package com.yg.aiorder.ui.Set;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.yg.aiorder.comment.Constant;
import com.yg.aiorder.AppApplication;
import com.yg.aiorder.BaseActivity;
import com.yg.aiorder.R;
import com.yg.aiorder.db.SQLiteDataBaseManager;
import com.yg.aiorder.httputil.AODRequestUtil;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.mainAct.HintTextActivity;
import com.yg.aiorder.ui.LoginActivity;
import com.yg.aiorder.util.LogUtil;
import com.yg.aiorder.util.MySharedPreferences;
import com.yg.aiorder.util.UpdateManager;
import com.yg.mylibrary.AppUtils;

/**
 * 设置
 */
@ContentView(R.layout.activity_set)
public class SetActivity extends BaseActivity implements ResponseCallback {
	@ViewInject(R.id.title)
	private TextView tv;
	@ViewInject(R.id.right)
	private TextView cancel;
	@ViewInject(R.id.tv_version)
	private TextView tv_version;
	/**
	 * Created at field initialization with this activity as context; the handler calls checkUpdate
	 * on it.
	 */
	private UpdateManager updateManager = new UpdateManager(this);
	SQLiteDataBaseManager manager = new SQLiteDataBaseManager(this);

	@Override
	public void setSelBitmap(Bitmap bitmap) {
	}

	@Override
	protected void initComp() {
		ViewUtils.inject(this);
		exitActivity(this);
		initHandler();
		tv.setText("设  置");
		tv.setVisibility(View.VISIBLE);
		// The version shown is read from the application object via AppUtils, not from the update
		// response.
		tv_version.setText("当前版本："+AppUtils.getAppVersionName(AppApplication.getIns()));
	}

	@Override
	protected void initData() {
		toContentActivity();
	}

	@OnClick(R.id.buttonBack)
	private void back(View view) {
		this.finish();
	}

	@OnClick(R.id.igPwd)
	private void igPwd(View view) {
		intent = new Intent(this, ChangePwdActivity.class);
		startActivity(intent);
	}

	@OnClick(R.id.igAbout)
	private void igAbout(View view) {
		intent = new Intent(this, AboutActivity.class);
		startActivity(intent);
	}

	@OnClick(R.id.igFeedback)
	private void igFeedback(View view) {
		intent = new Intent(this, FeedBackActivity.class);
		startActivity(intent);
	}

	@OnClick(R.id.igUpdate)
	private void igUpdate(View view) {
		// Only sends the request. The result arrives through onReqSuc with type UPDATE and is
		// handled in the handler.
		AODRequestUtil.getIns().reqUpdate(this);
	}

	@OnClick(R.id.ll_testweb)
	private void ll_testweb(View view) {
		intent = new Intent(this, TestWebViewActivity.class);
		startActivity(intent);
	}

	@OnClick(R.id.btExit)
	private void exit(View view) {
		// Logout order: clear the login flag and stored user, then finish and forget every tracked
		// activity, then open LoginActivity with isExit set. Finishing before clearing keeps the
		// references needed to close each screen.
		MySharedPreferences.getIns().putBoolean("isLogin_", false);
		manager.deleteUserInfo();
		for (Activity activity : DataHandle.getIns().getActivityList()) {
			activity.finish();
		}
		DataHandle.getIns().getActivityList().clear();
		intent = new Intent(this, LoginActivity.class);
		intent.putExtra("isExit", true);
		startActivity(intent);
	}

	private Intent intent;

	/**
	 * Static so sendHandlerMessage can be reached without an instance. It holds the handler of the
	 * latest initialized SetActivity, and ownHandler marks this instance's own one.
	 */
	private static Handler handler;
	private Handler ownHandler;

	@Override
	protected void onDestroy() {
		// Leave the shared handler alone if a newer instance replaced it; otherwise that instance
		// would stop receiving messages.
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
		// Messages sent while no screen owns the handler are dropped.
		if (handler != null) {
			Message msg = handler.obtainMessage(what, object);
			handler.sendMessage(msg);
		}
	}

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
					if (DataHandle.getIns().getCode().equals("1")) {
						// Version and minimum version arrive as strings and are parsed to floats,
						// so "2.1" becomes 2.1f. Float.valueOf throws NumberFormatException on
						// text that is not a number. The last argument, 1, is passed to
						// UpdateManager as is.
						updateManager.checkUpdate(Float.valueOf(DataHandle
								.getIns().getUpdate().getVersion()), Float
								.valueOf(DataHandle.getIns().getUpdate()
										.getVersion_min()), DataHandle.getIns()
								.getUpdate().getUrl(), 1);
					} else {
						getCodeAnother(SetActivity.this);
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
		// The request type becomes msg.what, so an UPDATE result lands in the UPDATE case;
		// unmatched types reach default and are ignored.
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

	private void toContentActivity() {
		// Wired here in initData rather than with @OnClick. Both views open HintTextActivity and
		// differ only in the type extra, 1 or 2.
		View tv_ys = findViewById(R.id.tv_ys);
		tv_ys.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(SetActivity.this, HintTextActivity.class);
				intent.putExtra("type", 1);
				startActivity(intent);
			}
		});
		View tv_xy = findViewById(R.id.tv_xy);
		tv_xy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(SetActivity.this, HintTextActivity.class);
				intent.putExtra("type", 2);
				startActivity(intent);
			}
		});
	}
}
