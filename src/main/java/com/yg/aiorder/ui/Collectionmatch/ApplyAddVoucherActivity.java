/*
 * Lets the user apply to link one or more invoice records (rcs_id) to a voucher by entering a
 * number, a remark and up to four photos. The photos live in the static mDataList, which is saved
 * to SharedPreferences as JSON on pause and read back at start. Submitting uploads the local
 * photos one at a time through AODRequestUtil. Each reply comes back through the ResponseCallback
 * methods, which post to a static Handler. After the last upload, or at once when there are no
 * photos, reqApplyBindVoucher is sent; when it succeeds, FDataHandle's ids are cleared,
 * CollectionMatchConfirmActivity is notified and the screen closes.
 */
package com.yg.aiorder.ui.Collectionmatch;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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
import com.yg.aiorder.logic.FDataHandle;
import com.yg.aiorder.util.CheckPermissionUtils;
import com.yg.aiorder.util.DialogBulder;
import com.yg.aiorder.util.LayoutUtil;
import com.yg.aiorder.util.LogUtil;
import com.yg.aiorder.util.MultiPhotoPicker.adapter.ImagePublishAdapter;
import com.yg.aiorder.util.MultiPhotoPicker.model.ImageItem;
import com.yg.aiorder.util.MultiPhotoPicker.view.ImageBucketChooseActivity;
import com.yg.aiorder.util.MultiPhotoPicker.view.ImageZoomActivity;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.activity_applyaddcouvher)
public class ApplyAddVoucherActivity extends BaseActivity implements ResponseCallback {
	/**
	 * These view fields are filled by ViewUtils.inject in initComp and are null before that call.
	 */
	@ViewInject(R.id.et_num)
	private EditText et_num;
	@ViewInject(R.id.et_remark)
	private EditText et_remark;
	@ViewInject(R.id.tv_num)
	private TextView tv_num;
	@ViewInject(R.id.title)
	private TextView title;
	@ViewInject(R.id.right)
	private TextView right;
	@ViewInject(R.id.gridview)
	private GridView mGridView;

	private Intent intent;
	private DialogBulder builder;
	/**
	 * Both ids stay null when the activity starts without extras, and then tv_num keeps its layout
	 * text.
	 */
	private String[] rcs_id = null;
	private String pse_id = null;
	private List<Bitmap> bitmaplist = new ArrayList<Bitmap>();
	/**
	 * Request code for the camera result checked in onActivityResult; its value is 0.
	 */
	private static final int TAKE_PICTURE = 0x000000;
	private static final int GETSCANCODE = 1200;
	int uploadNum=0;


	private ImagePublishAdapter mAdapter;
	/**
	 * Static, so the list outlives one instance until onDestroy clears it, and getTempFromPref can
	 * swap in a new list object.
	 */
	public static List<ImageItem> mDataList = new ArrayList<ImageItem>();
	Gson gson=new Gson();
	/**
	 * File path last handed to the camera, read back in onActivityResult to add the shot.
	 */
	private String path="";
	/**
	 * URLs returned by successful uploads, in upload order, later sent with the bind request.
	 */
	private List<String> uploadbackimglist=new ArrayList<String>();
	/**
	 * Number of bitmaps to upload in this submit; uploadindex counts successes and picks the next
	 * bitmap.
	 */
	private int uploadimgsize=0;
	private int uploadindex=0;

	@Override
	protected void initComp() {
		ViewUtils.inject(this);
		// The handler is installed before any request can be sent, so callbacks have somewhere to
		// post.
		initHandler();
		title.setText("申请关联");
		title.setVisibility(View.VISIBLE);
		right.setText("提交");
		right.setVisibility(View.VISIBLE);
		if (getIntent().getExtras() != null){
			// A row's 申请 button passes its own rcs_id; otherwise the invoice ids ticked on the
			// confirm screen come from FDataHandle.
			rcs_id = getIntent().hasExtra("rcs_id") ? new String[]{getIntent().getStringExtra("rcs_id")}
					: FDataHandle.getIns().getRcs_ids().toArray(new String[FDataHandle.getIns().getRcs_ids().size()]);
			pse_id = getIntent().getStringExtra("pse_id");
			tv_num.setText(rcs_id.length + " 张发票关联");
		}

	}

	@Override
	protected void initData() {
		getTempFromPref();
		List<ImageItem> incomingDataList = (List<ImageItem>) getIntent().getSerializableExtra(
				"image_list");
		LogUtil.i("=ApplyAddVoucherActivity=initData=incomingDataList="+(incomingDataList==null?"null":incomingDataList.size()));
		if (incomingDataList!=null) {
			// Images passed in the intent are appended after any restored ones.
			mDataList.addAll(incomingDataList);
		}
		LogUtil.i("=OrderPurchaseDetailActivity==initView==mDataList="+(mDataList == null ? "null" : mDataList.size()));
		mGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		mAdapter = new ImagePublishAdapter(this, mDataList);
		mGridView.setAdapter(mAdapter);
		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (position == getDataSize()) {//点击添加按钮
					// The popup opens straight after the permission request, without waiting for
					// the user's answer.
					initPermission();
					new PopupWindows(ApplyAddVoucherActivity.this, mGridView);
				}else{
					LogUtil.i("==mDataList==size="+mDataList.size());
					Intent intent = new Intent(ApplyAddVoucherActivity.this, ImageZoomActivity.class);
					intent.putExtra("image_list", (Serializable) mDataList);
					intent.putExtra("addvoucher", true);
					intent.putExtra("current_img_position", position);
					startActivity(intent);

				}
			}
		});
	}

	/**
	 * Asks, with request code 100, only for the permissions that CheckPermissionUtils reports as
	 * still missing; with none missing nothing is shown.
	 */
	private void initPermission() {
		String permissions[] = CheckPermissionUtils.checkPermission(this);
		if (permissions.length != 0) {
			ActivityCompat.requestPermissions(this, permissions, 100);
		}
	}


	private void getTempFromPref() {
		SharedPreferences sp = getSharedPreferences("myApp", Context.MODE_PRIVATE);
		String prefStr = sp.getString("pref_temp_images", null);
		LogUtil.i("=ApplyAddVoucherActivity=prefStr==" + prefStr);
		if (!TextUtils.isEmpty(prefStr)) {
			Gson gson = new Gson();
			Type listType = new TypeToken<List<ImageItem>>() {}.getType();
			List<ImageItem> tempImages = gson.fromJson(prefStr, listType);
			// The saved JSON replaces the whole list rather than merging with it.
			mDataList = tempImages;
		}
	}


	/**
	 * 删除缓存的图片数据
	 */
	private void removeTempFromPref() {
		SharedPreferences sp = getSharedPreferences("myApp", Context.MODE_PRIVATE);
		// commit writes synchronously, so the read below already sees the key gone.
		sp.edit().remove("pref_temp_images").commit();
		String prefStr = sp.getString("pref_temp_images", null);
		LogUtil.i("=ApplyAddVoucherActivity=removeTempFromPref==prefStr="+prefStr);
	}



	/**
	 * Gives 0 for a null list, so the grid's add cell is matched even before the list exists.
	 */
	private int getDataSize() {
		return mDataList == null ? 0 : mDataList.size();
	}




	public String getString(String str) {
		String num = null;
		if (str == null) {
			num = "";
		} else {
			for (int i = str.length() - 1; i > 0; i--) {
				char c = str.charAt(i);
			}
		}
		return num;
	}


	public void takePhoto() {
		Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// Each shot gets a new file named from the current milliseconds under myimage in external
		// storage.
		File vFile = new File(Environment.getExternalStorageDirectory()
				+ "/myimage/", String.valueOf(System.currentTimeMillis())
				+ ".jpg");
		// 判断文件是否存在
		if (!vFile.exists()) {
			// A new file needs its folder created first; an existing file of the same name is
			// deleted so the camera writes it fresh.
			File vDirPath = vFile.getParentFile(); // 获取文件的parent文件对象
			vDirPath.mkdirs();
		} else {
			if (vFile.exists()) {
				vFile.delete();
			}
		}
		path=vFile.getPath();
		Uri cameraUri = Uri.fromFile(vFile);
		openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
		startActivityForResult(openCameraIntent,
				TAKE_PICTURE);
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case TAKE_PICTURE:
				// resultCode -1 is Activity.RESULT_OK; a cancelled shot, an empty path or a list
				// already at four adds nothing. The grid refreshes in onResume, not here.
				if (mDataList.size() < 4 && resultCode == -1&&!TextUtils.isEmpty(path)) {
					ImageItem item = new ImageItem();
					item.sourcePath=path;
					mDataList.add(item);
				}
				break;
		}
	}
	@OnClick(R.id.back)
	private void back(View v){
		// Leaving by the back button drops the saved draft images.
		removeTempFromPref();
		finish();
	}
	@OnClick(R.id.right)
	private void right(View v){
		List<ImageItem> imglist=mDataList;
		if(mDataList.size()>0){
			LayoutUtil.toast("图片上传中，请稍候。。。");
			bitmaplist=new ArrayList<Bitmap>();
			for (int i = 0; i <imglist.size() ; i++) {
				// Paths containing "http" are treated as already uploaded and are not decoded.
				if (!imglist.get(i).sourcePath.contains("http")){
							bitmaplist.add(BitmapFactory.decodeFile(imglist.get(i).sourcePath));
					}
			}
		// Starts the chained upload; the bind request then follows from the UPLOAD_IMG handler.
		uploadpic(bitmaplist);
			}else{
			// With no images the bind request goes out at once, with a null image array.
			AODRequestUtil.getIns().reqApplyBindVoucher(rcs_id,pse_id,et_num.getText().toString(),null,et_remark.getText().toString(),this);

		}

	}
	@Override
	public void setSelBitmap(Bitmap bitmap) {

	}

	/**
	 * The static handler lets sendHandlerMessage reach whichever instance last ran initHandler;
	 * ownHandler remembers this instance's own handler.
	 */
	private static Handler handler;
	private Handler ownHandler;

	/**
	 * 外部调用发送Handler
	 *
	 * @param type
	 * @param obj
	 */
	public static void sendHandlerMessage(int type, Object obj) {
		// Messages posted while no handler is set are dropped silently.
		if (handler != null) {
			Message info = handler.obtainMessage(type, obj);
			handler.sendMessage(info);
		}
	}

	private void initHandler() {
		handler = ownHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
					case Constant.VIEW_REFRESH.MSG_SEND_REQUEST://发送请求
						// The dialog is skipped while finishing, so none is shown on a closing
						// window.
						if (!isFinishing())
							showProgressDialog("正在发送请求");
						LogUtil.i("=MSG_SEND_REQUEST=");
						break;
					case Constant.VIEW_REFRESH.MSG_REQ_FAIL://请求失败
						dismissProgressDialog();
						toast(DataHandle.getIns().getMsg());
						LogUtil.i("=MSG_REQ_FAIL=");
						break;
					case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT://请求超时
						dismissProgressDialog();
						toast("请求超时");
						LogUtil.i("=MSG_REQ_TIMEOUT=");
						break;

					case Constant.HTTP_TYPE.APPLYTICKETVOCHER://申请关联
						dismissProgressDialog();
						// On success the confirm screen gets message 17 and the shared rcs_ids are
						// cleared, so a later visit does not reuse them.
						if (DataHandle.getIns().getCode().equals("1")){

							FDataHandle.getIns().setRcs_ids(null);
							CollectionMatchConfirmActivity.sendHandlerMessage(17, null);
							finish();
						}else{
							getCodeAnother(ApplyAddVoucherActivity.this);
						}

						break;
					// Each successful upload adds one returned URL and sends the next photo. The bind
					// request is sent only when the success count equals uploadimgsize. A failed
					// upload never advances the count.
					case Constant.HTTP_TYPE.UPLOAD_IMG://上传图片
						dismissProgressDialog();
						if (DataHandle.getIns().getCode().equals("1")){
							uploadindex++;
							uploadbackimglist.add(DataHandle.getIns().getImgUrl());
							LogUtil.i("=uploadindex==="+uploadindex+"=uploadbackimglist==size="+uploadbackimglist.size());
							// Example: three local photos give uploadimgsize 3. The first, second
							// and third successes make uploadindex 1, 2 and 3, and at 3 the three
							// URLs are sent in the bind request.
							if (uploadindex==uploadimgsize){
								LayoutUtil.toast("图片全部上传完毕");
								removeTempFromPref();
								LogUtil.i("uploadsize=="+uploadbackimglist.size());

								String[] arr=uploadbackimglist.toArray(new String[uploadbackimglist.size()]);

								LogUtil.i("==mDataList.size=le="+mDataList.size());
								AODRequestUtil.getIns().reqApplyBindVoucher(rcs_id,pse_id,et_num.getText().toString(),arr,et_remark.getText().toString(),ApplyAddVoucherActivity.this);
							}else{
								LayoutUtil.toast("图片正在上传中，请稍候");
								// uploadindex has already been incremented, so it now points at
								// the next bitmap still to send.
								AODRequestUtil.getIns().reqSendImg(ApplyAddVoucherActivity.this,true,bitmaplist.get(uploadindex),"1");
							}
						}else{
							getCodeAnother(ApplyAddVoucherActivity.this);
						}
						break;

					case 15://刷新图片列表
						// Message 15 appends the images held by DataHandle to the grid.
						List<ImageItem> incomingDataList = DataHandle.getIns().getPicimgs();
						if (incomingDataList!=null) {
							LogUtil.i("==REFRESH=incomingDataList.size="+incomingDataList.size());

						}
						if (incomingDataList!=null) {
							mDataList.addAll(incomingDataList);
							notifyDataChanged();
						}
						break;
				}
				super.handleMessage(msg);
			}
		};
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refreshing here shows changes made to mDataList while the screen was hidden, such as a
		// camera shot added in onActivityResult.
		notifyDataChanged();

	}

	private void notifyDataChanged() {
		mAdapter.notifyDataSetChanged();
	}


	private void uploadpic(List<Bitmap> bitmaplist){
		// Resets the counters and URL list, so a second submit starts its chain from the first
		// bitmap.
		uploadimgsize=bitmaplist.size();
		LogUtil.i("==uploadimgsize=size="+uploadimgsize);
		uploadindex=0;
		uploadbackimglist.clear();
		if (uploadimgsize>0){
			title.setText("图片附件上传中，请稍候");
			// Only the first upload starts here; the 7015 handler sends the next, so each reply's
			// URL is that photo's.
			AODRequestUtil.getIns().reqSendImg(this,true,bitmaplist.get(0),"1");
		}
	}


	public class PopupWindows extends PopupWindow {

		public PopupWindows(Context mContext, View parent) {

			// A full-screen popup with camera, album and cancel buttons, shown at the bottom of
			// the parent view.
			View view = View.inflate(mContext, R.layout.item_popupwindow, null);
			view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));
			LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
			ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in_2));

			setWidth(LayoutParams.MATCH_PARENT);
			setHeight(LayoutParams.MATCH_PARENT);
			setFocusable(true);
			setOutsideTouchable(true);
			setContentView(view);
			showAtLocation(parent, Gravity.BOTTOM, 0, 0);
			update();

			Button bt1 = (Button) view
					.findViewById(R.id.item_popupwindows_camera);
			Button bt2 = (Button) view
					.findViewById(R.id.item_popupwindows_Photo);
			Button bt3 = (Button) view
					.findViewById(R.id.item_popupwindows_cancel);
			bt1.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					takePhoto();
					dismiss();
				}
			});
			bt2.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(ApplyAddVoucherActivity.this, ImageBucketChooseActivity.class);
					//控制最多可选多少张
					intent.putExtra("can_add_image_size", getAvailableSize());
					startActivity(intent);
					dismiss();
				}
			});
			bt3.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dismiss();
				}
			});
		}
	}

	private int getAvailableSize() {
		// Example: three images leave 1 slot; five images would give -1, which is clamped to 0.
		int availSize = 4 - mDataList.size();
		if (availSize < 0) {
			availSize = 0;
		}
		return availSize;
	}





	@Override
	protected void onPause() {
		super.onPause();
		LogUtil.i("==OrderPurchaseDetailActivity=onPause====");
		// Saves the draft on each pause, so getTempFromPref can restore it if onDestroy's removal
		// never runs.
		saveTempToPref();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		LogUtil.i("==OrderPurchaseDetailActivity=onSaveInstanceState====");
		// Saves the same draft here too.
		saveTempToPref();
	}

	private void saveTempToPref() {
		SharedPreferences sp = this.getSharedPreferences("myApp", Context.MODE_PRIVATE);
		// Serialises the full ImageItem list, so this includes remote "http" items as well as
		// local paths.
		String prefStr = gson.toJson(mDataList).toString();
		LogUtil.i("=OrderPurchaseDetailActivity=saveTempToPref==prefStr=" + prefStr);
		sp.edit().putString("pref_temp_images", prefStr).commit();
	}

	@Override
	protected void onDestroy() {
		// The handler is cleared only if it is still this instance's, so a newer instance's
		// handler is kept.
		if (handler == ownHandler) {
			handler.removeCallbacksAndMessages(null);
			handler = null;
		}
		super.onDestroy();
		// Removing the saved draft and clearing the static list keep the next opening of the
		// screen from showing these images.
		removeTempFromPref();
		mDataList.clear();
	}

	@Override
	public void onReqSuc(int type) {
		 // Forwards the request type as the message code, so UPLOAD_IMG and APPLYTICKETVOCHER
		 // reach their handler cases.
		 sendHandlerMessage(type, null);
	}

	@Override
	public void onReqFail(int type) {
		// On failure the request type goes in the message object, and the handler shows
		// DataHandle's message.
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
