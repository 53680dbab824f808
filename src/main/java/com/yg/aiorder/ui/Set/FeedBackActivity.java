/*
 * Submitting either sends the text directly, or first uploads the picked image and then sends the
 * text with the image address read from DataHandle. Network events come back through the
 * ResponseCallback methods, which post to a static Handler. handleMessage starts the second
 * request from the upload result, so content must stay set between the two requests. onDestroy
 * clears the static handler only if it is still the one this screen created.
 */
package com.yg.aiorder.ui.Set;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.yg.aiorder.comment.Constant;
import com.yg.aiorder.BaseActivity;
import com.yg.aiorder.R;
import com.yg.aiorder.httputil.AODRequestUtil;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.util.LayoutUtil;
import com.yg.aiorder.util.LogUtil;

/**
 * 意见反馈：填写内容，可附一张相册图片。有图片时先上传（7015），再用返回的地址提交反馈（1059）。
 */
@ContentView(R.layout.activity_feedback)
public class FeedBackActivity extends BaseActivity implements ResponseCallback {
	@ViewInject(R.id.title)
	private TextView tv;
	@ViewInject(R.id.et_content)
	private EditText et_content;
	@ViewInject(R.id.iv_img)
	private ImageView iv_img;
	/** 选中的图片，没有时为 null */
	private Bitmap bitmap;
	/**
	 * Holds the trimmed text from the last submit. It lives in a field because the upload-result
	 * case sends it only after the image has been uploaded.
	 */
	private String content;

	@Override
	protected void initComp() {
		ViewUtils.inject(this);
		initHandler();
		tv.setText("意见反馈");
		tv.setVisibility(View.VISIBLE);
	}

	@Override
	protected void initData() {
	}

	@Override
	public void setSelBitmap(Bitmap bitmap) {
		// Dismisses any progress dialog still showing when the picked image arrives, then stores
		// the image for the next submit.
		dismissProgressDialog();
		this.bitmap = bitmap;
		iv_img.setImageBitmap(bitmap);
	}

	@OnClick(R.id.buttonBack)
	private void back(View view) {
		this.finish();
	}

	@OnClick(R.id.iv_img)
	private void pickImage(View view) {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		// PHOTO_PICKED_WITH_DATA is inherited, not declared in this class.
		startActivityForResult(intent, PHOTO_PICKED_WITH_DATA);
	}

	@OnClick(R.id.btn_submit)
	private void submit(View view) {
		content = et_content.getText().toString().trim();
		// Because of trim, text made only of whitespace counts as empty: "  " gives length 0, and
		// no request is sent.
		if (content.length() == 0) {
			LayoutUtil.toast("请输入反馈内容");
		} else if (bitmap != null) {
			// With an image, only the upload goes out here, and the feedback request follows in
			// the UPLOAD_IMG case. The "1" argument is passed to reqSendImg as given.
			AODRequestUtil.getIns().reqSendImg(this, true, bitmap, "1");
		} else {
			// Without an image, the image address is passed as an empty string.
			AODRequestUtil.getIns().reqFeedback(content, "", this);
		}
	}

	/**
	 * The field is static so the static sendHandlerMessage can post to it. A second instance of
	 * this screen replaces it in initHandler.
	 */
	private static Handler handler;

	public static void sendHandlerMessage(int what, Object object) {
		// Messages are dropped while no handler is set, e.g. after onDestroy has cleared it.
		if (handler != null) {
			Message msg = handler.obtainMessage(what, object);
			handler.sendMessage(msg);
		}
	}

	private void initHandler() {
		handler = new Handler() {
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
					break;
				case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT:// 网络请求超时
					dismissProgressDialog();
					toast("请求超时");
					break;
				case Constant.HTTP_TYPE.UPLOAD_IMG:// 图片上传完成 -> 提交反馈
					dismissProgressDialog();
					// Only code "1" goes on to the feedback request, using the saved content and
					// the image address from DataHandle. Any other code ends the chain through
					// getCodeAnother.
					if (DataHandle.getIns().getCode().equals("1")) {
						AODRequestUtil.getIns().reqFeedback(content, DataHandle.getIns().getImgUrl(), FeedBackActivity.this);
					} else {
						getCodeAnother(FeedBackActivity.this);
					}
					break;
				case Constant.HTTP_TYPE.FEEDBACK:// 反馈提交结果
					dismissProgressDialog();
					if (DataHandle.getIns().getCode().equals("1")) {
						LayoutUtil.toast("提交成功，感谢您的反馈");
						// The screen closes only after a successful submit, so after a failure the
						// typed text stays for another try.
						finish();
					} else {
						getCodeAnother(FeedBackActivity.this);
					}
					break;
				default:
					break;
				}
				super.handleMessage(msg);
			}
		};
		// Remembers this instance's handler so onDestroy can tell it apart from one that a newer
		// instance has put in the static field.
		ownHandler = handler;
	}

	/** 本页面创建的 handler，用于销毁时释放 */
	private Handler ownHandler;

	@Override
	protected void onDestroy() {
		if (ownHandler != null) {
			// Pending messages are removed first, so none is handled after the screen is gone.
			ownHandler.removeCallbacksAndMessages(null);
			// The static field is cleared only if it still points at this screen's handler. For
			// example, screen A opens, then screen B sets handler; A's onDestroy leaves B's
			// handler in place.
			if (handler == ownHandler) {
				handler = null;
			}
			ownHandler = null;
		}
		super.onDestroy();
	}

	@Override
	public void onReqSuc(int type) {
		// On success the request type becomes the message's what, so UPLOAD_IMG and FEEDBACK land
		// in their cases above.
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
