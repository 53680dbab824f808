/*
 * Drives one screen for a purchase order: it creates or edits the order, and, depending on the
 * intent flags, also confirms it, records its receipt or confirms it into storage. Network results
 * come back through ResponseCallback, are posted as messages to a static Handler, and
 * handleMessage reads the parsed data from the DataHandle and FDataHandle singletons to fill
 * fields and ids. The picker chain runs manufacturer, category, product, model and then contract,
 * and each pick clears the choices below it. The attached images live in the static mDataList,
 * which is written to SharedPreferences on pause and read back in initData. Saving uploads the
 * local images one at a time, then sends the create or edit request.
 */
package com.yg.aiorder.ui.PurchaseOrder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.yg.aiorder.entnty.AddressBean;
import com.yg.aiorder.entnty.ContactsListEntity;
import com.yg.aiorder.entnty.HetongEntity;
import com.yg.aiorder.entnty.KuweiEntity;
import com.yg.aiorder.entnty.OrderPurchaseDetailBean;
import com.yg.aiorder.entnty.PdtTagPvdBean;
import com.yg.aiorder.entnty.ProductModelBean;
import com.yg.aiorder.entnty.ProductNameBean;
import com.yg.aiorder.entnty.QrCodePmdBean;
import com.yg.aiorder.entnty.QueryRegistNumBean;
import com.yg.aiorder.httputil.AODRequestUtil;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.logic.FDataHandle;
import com.yg.aiorder.ui.Contact.ReceivingAddressActivity;
import com.yg.aiorder.ui.ModelListActivity;
import com.yg.aiorder.ui.PurchaseConfirm.PurchaseConfirmActivity;
import com.yg.aiorder.ui.SelectCompanyActivity;
import com.yg.aiorder.ui.SelectContactsActivity;
import com.yg.aiorder.ui.shouhuoconfirm.ShouhuoConfirmListActivity;
import com.yg.aiorder.ui.storageconfirm.SelectKuWeiActivity;
import com.yg.aiorder.ui.storageconfirm.StorageConfirmListActivity;
import com.yg.aiorder.util.ConvertUtils;
import com.yg.aiorder.util.DialogBulder;
import com.yg.aiorder.util.ElasticScrollView;
import com.yg.aiorder.util.LayoutUtil;
import com.yg.aiorder.util.LogUtil;
import com.yg.aiorder.util.MultiPhotoPicker.adapter.ImagePublishAdapter;
import com.yg.aiorder.util.MultiPhotoPicker.model.ImageItem;
import com.yg.aiorder.util.MultiPhotoPicker.view.ImageBucketChooseActivity;
import com.yg.aiorder.util.MultiPhotoPicker.view.ImageZoomActivity;
import com.yg.aiorder.util.ReplyDialog;
import com.yg.aiorder.util.StringUtil;
import com.yg.aiorder.util.Zxing.CaptureActivity;
import com.yg.aiorder.util.quickadapter.BaseAdapterHelper;
import com.yg.aiorder.util.quickadapter.QuickAdapter;
import com.yg.mylibrary.ItemGroup;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 采购订单  订单详情
 */
@ContentView(R.layout.activity_orderpurchasedetail)
public class OrderPurchaseDetailActivity extends BaseActivity implements ResponseCallback {

	/**
	 * Request code for the camera intent, checked in onActivityResult; its value is 0.
	 */
	private static final int TAKE_PICTURE = 0x000000;
	/**
	 * Static, so one image list is shared by every instance of this screen and stays alive between
	 * them. getTempFromPref can replace the list object, the grid adapter keeps whichever object
	 * it was given, and onDestroy empties it.
	 */
	public static List<ImageItem> mDataList = new ArrayList<>();
	@ViewInject(R.id.title)
	private TextView title;
	@ViewInject(R.id.right)
	private TextView right;
	@ViewInject(R.id.gridview)
	private GridView mGridView;
	@ViewInject(R.id.scrollview)
	private ElasticScrollView scrollview;
	@ViewInject(R.id.igfactory)
	private ItemGroup igfactory;// 生产企业
	@ViewInject(R.id.igfactorytype)
	private ItemGroup igfactorytype;// 企业分类
	@ViewInject(R.id.igpdtname)
	private ItemGroup igpdtname;// 产品名称
	@ViewInject(R.id.igpdttype)
	private ItemGroup igpdttype;// 规格型号
	@ViewInject(R.id.ightname)
	private ItemGroup ightname;//  合同名称
	@ViewInject(R.id.igsupplycom)
	private ItemGroup igsupplycom;// 供货企业
	@ViewInject(R.id.igcount)
	private ItemGroup igcount;// 订单数量
	@ViewInject(R.id.igprice)
	private ItemGroup igprice;// 合同总额

	@ViewInject(R.id.igcontacts)
	private ItemGroup igcontacts;// 联系人
	@ViewInject(R.id.igaddress)
	private ItemGroup igaddress;// 接收地址
	@ViewInject(R.id.igstroagein)
	private ItemGroup igstroagein;// 入库单位

	@ViewInject(R.id.rg_state)
	private RadioGroup rg_state;
	@ViewInject(R.id.rb_normal)
	private RadioButton rb_normal;
	@ViewInject(R.id.rb_urgent)
	private RadioButton rb_urgent;

	@ViewInject(R.id.et_remark)
	private EditText et_remark;


	private ImagePublishAdapter mAdapter;
	@ViewInject(R.id.tv_time)
	private TextView tv_time;//  创建时间

	@ViewInject(R.id.ll_confirmview)
	private LinearLayout ll_confirmview;
	@ViewInject(R.id.btn_confirm)
	private Button btn_confirm;

	@ViewInject(R.id.ll_receiveconfirm_view)
	private LinearLayout ll_receiveconfirm_view;
	@ViewInject(R.id.et_receive_num)
	private EditText et_receive_num;// 供货数量
	@ViewInject(R.id.ll_receive_sdate)
	private EditText ll_receive_sdate;
	@ViewInject(R.id.tv_receive_sdate)
	private TextView tv_receive_sdate;
	@ViewInject(R.id.tv_receive_edate)
	private TextView tv_receive_edate;//  失效日期
	@ViewInject(R.id.et_receive_pihao)
	private EditText et_receive_pihao;//  批号
	@ViewInject(R.id.et_steril_num)
	private EditText et_steril_num;
	@ViewInject(R.id.tv_register_num)
	private TextView tv_register_num;//  注册证

	@ViewInject(R.id.view)
	private View view;


	private Intent intent;


	/**
	 * Set only when a QUERYREGISTERNUM response succeeds; both the prefill of tv_register_num and
	 * its picker dialog read from it.
	 */
	QueryRegistNumBean queryRegistNumBean;


	/**
	 * Decoded local photos for the current save, in mDataList order with remote images skipped;
	 * the upload chain sends bitmaplist.get(uploadindex) next.
	 */
	private List<Bitmap> bitmaplist = new ArrayList<Bitmap>();
	int uploadNum = 0;
	Gson gson = new Gson();

	/**
	 * Number of photos to upload in this save; the chain ends when uploadindex reaches it.
	 */
	private int uploadimgsize = 0;
	/**
	 * Count of successful uploads so far, which is also the index of the next bitmap to send.
	 */
	private int uploadindex = 0;
	/**
	 * Server URLs returned by the uploads; reused in edit mode to hold thumbnail paths when there
	 * is nothing to upload.
	 */
	private List<String> uploadbackimglist = new ArrayList<>();


	@Override
	protected void initComp() {
		// Injection must run first, because every @ViewInject field used below is null until it
		// does.
		ViewUtils.inject(this);
		// Drops any image list left under pref_temp_images by an earlier run of this screen.
		removeTempFromPref();


		et_remark.clearFocus();
		et_remark.setSelected(false);
		// The handler must exist before any request goes out, because sendHandlerMessage silently
		// drops messages while it is null.
		initHandler();
		title.setText("采购生单");
		title.setVisibility(View.VISIBLE);

		right.setText("保存");
		right.setVisibility(View.VISIBLE);


	}

	/**
	 * ope_id empty means a new order; non-empty means the screen loads and edits an existing one.
	 */
	private String ope_id = "";
	private String cst_id = "";
	private String clm_id = "";
	private String ads_id = "";
	private String sth_id = "";
	/**
	 * Gates every picker, the add-photo cell and the save path; it becomes false when the loaded
	 * order is not editable or the screen is in confirm or receive mode.
	 */
	private Boolean Editable = true;
	/**
	 * True when the intent comes from a QR scan, in which case the product fields are prefilled
	 * from DataHandle's QrCodePmdBean.
	 */
	private Boolean QrCode = false;
	@Override
	protected void initData() {
		// Reads ope_id and the mode flags; with no extras at all every flag keeps its default of
		// false.
		if (getIntent().getExtras() != null) {
			ope_id = getIntent().getStringExtra("ope_id");
			QrCode = getIntent().getBooleanExtra("QrCode", false);
			isConfirm = getIntent().getBooleanExtra("isConfirm", false);
			isReiceive = getIntent().getBooleanExtra("isReiceive", false);
			isPurchaseConfirm = getIntent().getBooleanExtra("isPurchaseConfirm", false);

		}
		if (!StringUtil.isStringEmpty(ope_id)) {
			// Edit mode: the ORDERPURCHASEDETAIL reply fills the form, and until it arrives
			// right() refuses to save.
			AODRequestUtil.getIns().reqOrderPurchaseDetail(ope_id, this);
		}

		// The three mode checks run in order, so if several flags are set the last true one
		// decides the title and button text.
		if (isConfirm) {
			title.setText("采购确认");
			ll_confirmview.setVisibility(View.VISIBLE);
		}
		if (isReiceive) {
			title.setText("采购收货");
			ll_confirmview.setVisibility(View.VISIBLE);
			btn_confirm.setText("确认收货");
		}

		if (isPurchaseConfirm) {
			title.setText("入库确认");
			ll_confirmview.setVisibility(View.VISIBLE);
			btn_confirm.setText("确认入库");
		}

		// The QR path fills the manufacturer, category, product and model at once, skipping the
		// picker chain, then asks for the contracts of that model and the register numbers of that
		// product.
		if (QrCode) {//二维码扫描过来的
			QrCodePmdBean qrCodePmdBean = DataHandle.getIns().getQrCodePmdBean();

			igfactory.setText(qrCodePmdBean.getCst_name());
			cst_id = qrCodePmdBean.getCst_id();

			igfactorytype.setText(qrCodePmdBean.getPtp_name());
			ptp_id = qrCodePmdBean.getPtp_id();

			igpdtname.setText(qrCodePmdBean.getPdt_name());
			pdt_id = qrCodePmdBean.getPdt_id();

			igpdttype.set2LineText(getResources().getColor(R.color.black),
					qrCodePmdBean.getPmd_name(), qrCodePmdBean.getPmd_remark());
			pmd_id = qrCodePmdBean.getPmd_id();

			AODRequestUtil.getIns().reqHetongList(pmd_id, this);

			AODRequestUtil.getIns().reqQueryRegistNum(pdt_id, this);
		}

		LogUtil.i("=OrderPurchaseDetailActivity=initData==");
		// Must run before initView, because getTempFromPref may swap in a new list object and the
		// adapter is built from whatever mDataList points to at that moment.
		getTempFromPref();
		List<ImageItem> incomingDataList = (List<ImageItem>) getIntent().getSerializableExtra("image_list");
		LogUtil.i("=OrderPurchaseDetailActivity=initData=incomingDataList=" + ((incomingDataList == null) ? "null" : incomingDataList.size()));
		if (incomingDataList != null) {
			// Images passed in by the caller are appended after any restored from preferences.
			mDataList.addAll(incomingDataList);
		}
		initView();

		// The tag list feeds message 19, which filters it by the chosen manufacturer to build the
		// category choices.
		AODRequestUtil.getIns().reqpdtTagPvdList(this);

		// Full product list; product() later filters it by ptp_id.
		AODRequestUtil.getIns().reqProductList(this);

	}

	// 初始化显示已有的图片数据
	public void initView() {
		// A tap at position equal to the image count is treated as the add cell and opens the
		// camera or gallery popup when Editable; any other position opens the zoom screen with the
		// whole list and the tapped index.
		LogUtil.i("=OrderPurchaseDetailActivity==initView==mDataList=" + ((mDataList == null) ? "null" : mDataList.size()));
		// A ColorDrawable of 0 is a transparent selector, so tapped cells show no highlight.
		mGridView.setSelector(new ColorDrawable(0));
		mAdapter = new ImagePublishAdapter(this, mDataList);
		mGridView.setAdapter(mAdapter);
		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (position == getDataSize()) {
					if (Editable) {
						new PopupWindows(OrderPurchaseDetailActivity.this, mGridView);
					}
				} else {
					Intent intent = new Intent(OrderPurchaseDetailActivity.this, ImageZoomActivity.class);
					intent.putExtra("image_list", (Serializable) mDataList);
					intent.putExtra("Editable", Editable);
					intent.putExtra("current_img_position", position);
					startActivity(intent);
				}
			}
		});
	}


	/**
	 * Leaving by the back button discards the saved image list, so a later visit does not restore
	 * these images.
	 */
	@OnClick(R.id.back)
	private void back(View v) {
		removeTempFromPref();
		finish();
	}

	/**
	 * Kept as fields because the upload chain finishes asynchronously in the handler and submits
	 * these values there.
	 */
	String isurgent = "";
	String remark = "";

	/**
	 * Save: in edit mode it waits for the detail to load, since the edit request needs
	 * ope_change_time. It then sends the images, or submits at once when there are none.
	 */
	@OnClick(R.id.right)
	private void right(View v) {
		if (!StringUtil.isStringEmpty(ope_id) && orderPurchaseDetailBean == null) {
			LayoutUtil.toast("请稍候");
			return;
		}

		final List<ImageItem> imglist = mDataList;
		// The layout checks 普通, so an untouched form sends "0".
		switch (rg_state.getCheckedRadioButtonId()) {
			case R.id.rb_normal:
				isurgent = "0";
				break;
			case R.id.rb_urgent:
				isurgent = "1";
				break;
		}
		LogUtil.i("=isurgent===" + isurgent+"==mDataList=size="+mDataList.size());
		remark = et_remark.getText().toString();

		// Remote images (sourcePath containing "http") are not decoded, so an edit whose images
		// are all on the server reaches uploadpic with an empty bitmaplist and submits directly.
		if (mDataList.size() > 0) {//有图片的话
			bitmaplist = new ArrayList<>();
			for (int a = 0; a < imglist.size(); a++) {
				if (!imglist.get(a).sourcePath.contains("http")) {
					bitmaplist.add(BitmapFactory.decodeFile(imglist.get(a).sourcePath));
				}
			}
			uploadpic(bitmaplist);

		} else {
			// New order with no images: the image array is passed as null.
			if (StringUtil.isStringEmpty(ope_id)) {
				LogUtil.i("==新增==");
				AODRequestUtil.getIns().reqCreateOrderPurchase(pmd_id, amt_id, clm_id, ads_id, sth_id, count + "",
						isurgent, remark, null, this);
			} else {
				LogUtil.i("==修改==");

				// mDataList is empty in this branch, so arr ends up a zero-length array.
				uploadbackimglist.clear();
				for (int a = 0; a < mDataList.size(); a++) {
					uploadbackimglist.add(mDataList.get(a).thumbnailPath);
				}
				String[] arr = uploadbackimglist.toArray(new String[uploadbackimglist.size()]);

				AODRequestUtil.getIns().reqEditOrderPurchase(ope_id, orderPurchaseDetailBean.getOpe_change_time(),
						pmd_id, amt_id, clm_id, ads_id, sth_id, count + "",
						isurgent, remark, arr,
						this);
			}
		}


	}

	/**
	 * Requires a chosen model (pmd_id); without it only a toast is shown and nothing is sent.
	 */
	private void uploadpic(List<Bitmap> bitmaplist) {
		if (StringUtil.isStringEmpty(pmd_id)) {
			LayoutUtil.toast("请选择产品");
		} else {
			// Uploads go one after another: each success in message 7015 increments uploadindex
			// and sends the next, until it equals uploadimgsize. For example, three local photos
			// send three requests in turn, and the third success triggers the order submit.
			uploadimgsize = bitmaplist.size();
			LogUtil.i("==uploadimgsize=size=" + uploadimgsize);
			uploadindex = 0;
			uploadbackimglist.clear();
			if (uploadimgsize > 0) {
				// Shows the view field and changes the title for as long as the upload chain runs.
				view.setVisibility(View.VISIBLE);
				title.setText("图片附件上传中，请稍候");
				// Starts the chain with the first bitmap; every later send happens in the
				// UPLOAD_IMG case of the handler.
				AODRequestUtil.getIns().reqSendImg(this, true, bitmaplist.get(0), "1");
			} else {

				if (StringUtil.isStringEmpty(ope_id)) {
					AODRequestUtil.getIns().reqCreateOrderPurchase(pmd_id, amt_id, clm_id, ads_id, sth_id, count + "",
							isurgent, remark, null, this);
				} else {
					// Nothing local to upload, so every item is remote and its thumbnailPath is
					// sent as the image list.
					uploadbackimglist.clear();
					for (int a = 0; a < mDataList.size(); a++) {
						uploadbackimglist.add(mDataList.get(a).thumbnailPath);
					}
					String[] arr = uploadbackimglist.toArray(new String[uploadbackimglist.size()]);

					AODRequestUtil.getIns().reqEditOrderPurchase(ope_id, orderPurchaseDetailBean.getOpe_change_time(),
							pmd_id, amt_id, clm_id, ads_id, sth_id, count + "",
							isurgent, remark, arr,
							this);
				}
			}
		}
	}


	@Override
	public void setSelBitmap(Bitmap bitmap) {


	}

	/**
	 * Callers outside this activity can post here too; the message is dropped when no instance
	 * currently owns the handler.
	 */
	public static void sendHandlerMessage(int what, Object obj) {
		if (handler != null) {
			Message info = handler.obtainMessage(what, obj);
			handler.sendMessage(info);
		}
	}

	/**
	 * The static handler is the one sendHandlerMessage posts to; ownHandler lets onDestroy tell
	 * whether it still belongs to this instance.
	 */
	private static Handler handler;
	private Handler ownHandler;

	/**
	 * All network results and all cross-screen refreshes funnel through this switch, so UI updates
	 * run on the main thread.
	 */
	@SuppressLint("HandlerLeak")
	private void initHandler() {
		handler = ownHandler = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {
					case Constant.VIEW_REFRESH.MSG_SEND_REQUEST:// 发送请求
						if (!isFinishing()) {
							showProgressDialog("正在发送请求");
						}
						LogUtil.i("=MSG_SEND_REQUEST=");
						break;
					case Constant.VIEW_REFRESH.MSG_REQ_FAIL:// 请求失败
						dismissProgressDialog();
						toast(DataHandle.getIns().getMsg());
						LogUtil.i("=MSG_REQ_FAIL=");
						break;
					case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT:// 请求超时
						dismissProgressDialog();
						toast("请求超时");
						LogUtil.i("=MSG_REQ_TIMEOUT=");
						break;
					// Appends the images that DataHandle holds from the picker and redraws the
					// grid.
					case 15: {//刷新
						List<ImageItem> incomingDataList = DataHandle.getIns().getPicimgs();
						if (incomingDataList != null) {
							LogUtil.i("==REFRESH=incomingDataList.size=" + incomingDataList.size());
						}
						if (incomingDataList != null) {
							mDataList.addAll(incomingDataList);
							notifyDataChanged();
						}
					}
					break;

					// msg.obj is the index of the chosen manufacturer in FDataHandle's list; if
					// the list is now shorter, for example index 2 in a list of two, it shows a
					// toast and returns before super.handleMessage.
					case 19: {//选择生产企业后返回
						int i = (int) msg.obj;

						if (FDataHandle.getIns().getCustomerListManu().getItems().size() <= i) {
							LayoutUtil.toast("获取失败，请重新选择");
							return;
						}
						cst_id = FDataHandle.getIns().getCustomerListManu().getItems().get(i).getCst_id();
						igfactory.setText(FDataHandle.getIns().getCustomerListManu().getItems().get(i).getCst_name());
						// Keeps only the categories whose ptp_cst_id equals the new cst_id; the
						// list stays unchanged if the tag reply has not arrived.
						if (pdtTagPvdBean.getItems() != null) {
							pdttaglist.clear();
							for (int a = 0; a < pdtTagPvdBean.getItems().size(); a++) {
								if (pdtTagPvdBean.getItems().get(a).getPtp_cst_id().equals(cst_id)) {
									pdttaglist.add(pdtTagPvdBean.getItems().get(a));
								}
							}
						}

						// A new manufacturer makes every choice further down the chain stale, so
						// category, product, model, contract, supplier and price are all cleared.
						igfactorytype.setHintText("请选择");
						amt_unit_price = 0d;
						igfactorytype.setText("");
						ptp_id = "";

						igpdtname.setText("");
						pdt_id = "";

						igpdttype.setText("");
						pmd_id = "";

						ightname.setText("");
						amt_id = "";

						igsupplycom.setText("");

						igprice.setText("");

					}

					break;
					case Constant.HTTP_TYPE.UPLOAD_IMG: {//批量上传图片

						// Every reply closes the progress dialog; a failed reply shows the error
						// and stops the chain, so nothing is submitted.
						dismissProgressDialog();
						if (DataHandle.getIns().getCode().equals("1")) {
							uploadindex++;
							// Each success appends the returned URL, so uploadbackimglist holds
							// one URL per photo, in send order.
							uploadbackimglist.add(DataHandle.getIns().getImgUrl());
							LogUtil.i("=uploadindex===" + uploadindex + "=uploadbackimglist==size=" + (uploadbackimglist.size()));
							if (uploadindex == uploadimgsize) {//全部上传完毕
								LayoutUtil.toast("图片全部上传完毕");

								removeTempFromPref();


								LogUtil.i("uploadsize==" + uploadbackimglist.size());
								String[] arr = uploadbackimglist.toArray(new String[uploadbackimglist.size()]);

								LogUtil.i("==mDataList.size=le=" + mDataList.size());

								// A new order sends only the URLs just uploaded. An edit sends the
								// thumbnailPath of the images already on the server, then those URLs.
								if (StringUtil.isStringEmpty(ope_id)) {
									AODRequestUtil.getIns().reqCreateOrderPurchase(pmd_id, amt_id, clm_id, ads_id, sth_id, count + "",
											isurgent, remark, arr, OrderPurchaseDetailActivity.this);
								} else {
									List<String> listmix = new ArrayList<>();
									for (int t = 0; t < mDataList.size(); t++) {
										if (mDataList.get(t).sourcePath.contains("http")) {
											listmix.add(mDataList.get(t).thumbnailPath);
										}
									}
									listmix.addAll(uploadbackimglist);

									String[] arr2 = listmix.toArray(new String[listmix.size()]);
									AODRequestUtil.getIns().reqEditOrderPurchase(ope_id, orderPurchaseDetailBean.getOpe_change_time(),
											pmd_id, amt_id, clm_id, ads_id, sth_id, count + "",
											isurgent, remark, arr2,
											OrderPurchaseDetailActivity.this);
								}


							} else {
								LayoutUtil.toast("图片正在上传中，请稍候");
								// uploadindex equals the number of successes so far, so it also
								// indexes the next bitmap; with three photos the sends use indexes
								// 0, 1 and 2.
								AODRequestUtil.getIns().reqSendImg(OrderPurchaseDetailActivity.this, true, bitmaplist.get(uploadindex), "1");
							}
						} else

						{
							getCodeAnother(OrderPurchaseDetailActivity.this);
						}
					}

					break;
					//*******************************************下边为网络请求数据*************************************************//

					case Constant.HTTP_TYPE.CREATEORDERPURCHASE:
					// Create and edit replies are handled alike: on success the order list screen
					// gets refresh message 15 and this screen closes.
					case Constant.HTTP_TYPE.MODIFYORDERPURCHASE: {//生单提交结果
						dismissProgressDialog();

						if (DataHandle.getIns().getCode().equals("1")) {
							PurchaseOrderActivity.sendHandlerMessage(15, null);
							finish();
						} else {
							getCodeAnother(OrderPurchaseDetailActivity.this);
						}
					}
					break;
					case Constant.HTTP_TYPE.HETONG: {//合同列表
						dismissProgressDialog();
						if (DataHandle.getIns().getCode().equals("1")) {
							// Refills the existing list object in place, because a contract dialog
							// adapter built earlier keeps a reference to it.
							hetonglist.clear();
							hetonglist.addAll(DataHandle.getIns().getHetonglist());

						} else {
							getCodeAnother(OrderPurchaseDetailActivity.this);
						}

					}
					break;
					case Constant.HTTP_TYPE.PDTTAGPVDLIST: {//获取合作产品列表
						dismissProgressDialog();
						if (DataHandle.getIns().getCode().equals("1")) {
							pdtTagPvdBean = FDataHandle.getIns().getPdtTagPvdBean();
							if (pdtTagPvdBean.getItems()==null){
								LogUtil.i("==pdtTagPvdBean=null=");
							}
						} else {
							getCodeAnother(OrderPurchaseDetailActivity.this);
						}
					}
					break;

					case Constant.HTTP_TYPE.ORDERPURCHASEDETAIL: {//编辑模式时
						dismissProgressDialog();
						if (DataHandle.getIns().getCode().equals("1")) {
							// The loaded bean also supplies ope_change_time, which every later
							// edit, confirm, receive and store-in request sends.
							orderPurchaseDetailBean = DataHandle.getIns().getOrderPurchaseDetailBean();

							igfactory.setText(orderPurchaseDetailBean.getCst_name());
							cst_id = orderPurchaseDetailBean.getCst_id();

							igfactorytype.setText(orderPurchaseDetailBean.getPtp_name());
							ptp_id = orderPurchaseDetailBean.getPtp_id();

							igpdtname.setText(orderPurchaseDetailBean.getPdt_name());
							pdt_id = orderPurchaseDetailBean.getPdt_id();
							AODRequestUtil.getIns().reqQueryRegistNum(pdt_id, OrderPurchaseDetailActivity.this);

							igpdttype.set2LineText(getResources().getColor(R.color.black),
									orderPurchaseDetailBean.getPmd_name(), orderPurchaseDetailBean.getPmd_remark());
							pmd_id = orderPurchaseDetailBean.getPmd_id();

							ightname.setText(orderPurchaseDetailBean.getAmt_name());
							amt_id = orderPurchaseDetailBean.getAmt_id();

							igsupplycom.setText(orderPurchaseDetailBean.getPvd_name());

							igcount.setText(orderPurchaseDetailBean.getOpe_amount());
							// The strike price and amount give the stored total; for example 12.5
							// × 4 gives counts of 50.0, shown through the price dialog.
							count = ConvertUtils.toInt(orderPurchaseDetailBean.getOpe_amount());

							amt_unit_price = ConvertUtils.toDouble(orderPurchaseDetailBean.getOpe_strike_price());
							counts = amt_unit_price * count;
							igprice.setText("点击查看》");

							igcontacts.setText(orderPurchaseDetailBean.getClm_name());
							clm_id = orderPurchaseDetailBean.getClm_id();

							igaddress.setText(orderPurchaseDetailBean.getAddress());
							ads_id = orderPurchaseDetailBean.getAds_id();

							igstroagein.setText(orderPurchaseDetailBean.getSth_name());
							sth_id = orderPurchaseDetailBean.getSth_id();

							images_re = orderPurchaseDetailBean.getRelative_verify_item();
							images_ab = orderPurchaseDetailBean.getAbsolute_verify_item();

							// Only "1" and "0" change the radio selection; any other value leaves
							// the layout default.
							if (orderPurchaseDetailBean.getOpe_is_urgent().equals("1")) {
								rb_urgent.setChecked(true);
							} else if (orderPurchaseDetailBean.getOpe_is_urgent().equals("0")) {
								rb_normal.setChecked(true);
							}

							et_remark.setText(orderPurchaseDetailBean.getOpe_remark());

							tv_time.setText(orderPurchaseDetailBean.getCreate_stamp() + "\n"
									+ (StringUtil.isStringEmpty(orderPurchaseDetailBean.getModify_stamp())?"":
									orderPurchaseDetailBean.getModify_stamp()));

							AODRequestUtil.getIns().reqHetongList(pmd_id, OrderPurchaseDetailActivity.this);

							// Editable follows the order's own flag first, and confirm or receive
							// mode then forces it read-only even if the order is editable.
							if (orderPurchaseDetailBean.getEditable().equals("1")) {//是否可编辑
								Editable = true;
								right.setVisibility(View.VISIBLE);
							} else {
								Editable = false;
								right.setVisibility(View.GONE);

								rb_normal.setClickable(false);
								rb_urgent.setClickable(false);
								et_remark.setFocusable(false);
							}

							if (isConfirm | isReiceive) {
								Editable = false;
								right.setVisibility(View.GONE);

								rb_normal.setClickable(false);
								rb_urgent.setClickable(false);
								et_remark.setFocusable(false);
							}

							// Absolute and relative paths are paired by index, so images_re must
							// hold at least as many entries as images_ab. Keeping the absolute URL
							// as sourcePath makes these items count as remote in later saves.
							for (int a = 0; a < images_ab.length; a++) {
								ImageItem imageItem = new ImageItem();
								imageItem.sourcePath = images_ab[a];
								imageItem.thumbnailPath = images_re[a];
								mDataList.add(imageItem);
							}
							// The adapter shares mDataList, so adding to the list and notifying is
							// enough to show the loaded images.
							mAdapter.notifyDataSetChanged();
						} else {
							getCodeAnother(OrderPurchaseDetailActivity.this);
						}
					}
					break;
					case Constant.HTTP_TYPE.PRODUCELIST: {// 返回查询到的产品列表
						if (DataHandle.getIns().getCode().equals("1")) {
							productNameBeanList = DataHandle.getIns().getProductNameBeanList();

						} else {
							getCodeAnother(OrderPurchaseDetailActivity.this);
						}
						dismissProgressDialog();
					}
					break;

					case Constant.HTTP_TYPE.QUERYREGISTERNUM: {// 获取注册证列表
						dismissProgressDialog();
						if ("1".equals(DataHandle.getIns().getCode())) {
							queryRegistNumBean = FDataHandle.getIns().getQueryRegistNumBean();
							// Prefills the first register number; the user can pick another
							// through tv_register_num.
							if (queryRegistNumBean.getData().getItems() != null
									&& queryRegistNumBean.getData().getItems().size() > 0) {
								tv_register_num.setText(queryRegistNumBean.getData().getItems().get(0));
							}
						} else {
							getCodeAnother(OrderPurchaseDetailActivity.this);
						}
					}
					break;
					case Constant.HTTP_TYPE.QRCODEPMDREAD:{//通过二维码查询产品信息
						dismissProgressDialog();
						if (DataHandle.getIns().getCode().equals("1")) {
							QrCodePmdBean qrCodePmdBean = DataHandle.getIns().getQrCodePmdBean();

							// The scanned batch number is accepted only when the scanned model
							// matches this order's pmd_id.
							if (qrCodePmdBean.getPmd_id().equals(pmd_id)){
								et_receive_pihao.setText(qrCodePmdBean.getBtc_num());
							}else {
								LayoutUtil.toast("规格型号与当前采购单不匹配");
							}

						} else {
							getCodeAnother(OrderPurchaseDetailActivity.this);
						}
					}
					break;
					// All three outcomes refresh the confirm, receive and storage list screens and
					// then close this one.
					case Constant.HTTP_TYPE.PURCHASEORDERCONFIRM:
					case Constant.HTTP_TYPE.PURCHASEORDERRECEIVE:
					case Constant.HTTP_TYPE.PURCHASESTOREIN: {//采购确认、收货、入库
						dismissProgressDialog();
						if (DataHandle.getIns().getCode().equals("1")) {
							PurchaseConfirmActivity.sendHandlerMessage(15,null);
							ShouhuoConfirmListActivity.sendHandlerMessage(15,null);
							StorageConfirmListActivity.sendHandlerMessage(15,null);
							finish();
						} else {
							getCodeAnother(OrderPurchaseDetailActivity.this);
						}
					}
					break;

				} // 消息类型判断结束
				super.handleMessage(msg);
			}// handlemessage结束

			;
		}; // handler结束
	}

	private DialogBulder builder;

	static String[] concat(String[] a, String[] b) {
		String[] c = new String[a.length + b.length];
		System.arraycopy(a, 0, c, 0, a.length);
		System.arraycopy(b, 0, c, a.length, b.length);
		return c;
	}

	/**
	 * The request type doubles as the message code, so HTTP_TYPE and VIEW_REFRESH values share one
	 * code space in the handler.
	 */
	@Override
	public void onReqSuc(int type) {
		sendHandlerMessage(type, null);
	}

	/**
	 * The failed type travels as msg.obj, but the handler shows DataHandle's message text instead.
	 */
	@Override
	public void onReqFail(int type) {
		sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_FAIL, type);
	}

	@Override
	protected void onPause() {
		super.onPause();
		LogUtil.i("==OrderPurchaseDetailActivity=onPause====");
		// Saving on every pause lets the image list outlive trips to the camera or gallery
		// screens.
		saveTempToPref();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		LogUtil.i("==OrderPurchaseDetailActivity=onSaveInstanceState====");

		saveTempToPref();
	}

	/**
	 * The whole list, remote items included, is stored as JSON; commit writes it synchronously
	 * before returning.
	 */
	private void saveTempToPref() {
		SharedPreferences sp = getSharedPreferences("myApp", Context.MODE_PRIVATE);
		String prefStr = gson.toJson(mDataList).toString();
		LogUtil.i("=OrderPurchaseDetailActivity=saveTempToPref==prefStr=" + prefStr);
		sp.edit().putString("pref_temp_images", prefStr).commit();
	}

	@Override
	protected void onDestroy() {
		// Only clears the static handler if it is still this instance's, so a newer instance of
		// the screen keeps receiving messages.
		if (handler == ownHandler) {
			handler.removeCallbacksAndMessages(null);
			handler = null;
		}
		super.onDestroy();
		LogUtil.i("=OrderPurchaseDetailActivity=onDestroy==");
		// Removes the saved images and empties the shared static list, so the next instance starts
		// with no images.
		removeTempFromPref();
		mDataList.clear();
	}

	/**
	 * Replaces mDataList with a new list object rather than merging; a null or empty stored string
	 * leaves the current list as it is.
	 */
	private void getTempFromPref() {
		String prefStr = getSharedPreferences("myApp", Context.MODE_PRIVATE).getString(
				"pref_temp_images", null);
		LogUtil.i("=OrderPurchaseDetailActivity=prefStr==" + prefStr);
		if (!TextUtils.isEmpty(prefStr)) {
			Gson gson = new Gson();
			Type listType = new TypeToken<List<ImageItem>>() {
			}.getType();
			List<ImageItem> tempImages = gson.fromJson(prefStr, listType);
			mDataList = tempImages;
		}
	}

	private void removeTempFromPref() {
		SharedPreferences sp = getSharedPreferences("myApp", Context.MODE_PRIVATE);
		sp.edit().remove("pref_temp_images").commit();
		// Read back only for logging; after the remove this returns the null default.
		String prefStr = sp.getString("pref_temp_images", null);
		LogUtil.i("=OrderPurchaseDetailActivity=removeTempFromPref==prefStr=" + prefStr);
	}

	@Override
	public void onTimeOut() {
		sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT, null);
	}

	@Override
	public void sendReq() {
		sendHandlerMessage(Constant.VIEW_REFRESH.MSG_SEND_REQUEST, null);
	}

	private int getDataSize() {
		return mDataList == null ? 0 : mDataList.size();
	}

	/**
	 * At most four images are allowed; for example three held gives 1 and five held gives 0, never
	 * negative.
	 */
	private int getAvailableSize() {
		int availSize = 4 - mDataList.size();
		if (availSize < 0) {
			availSize = 0;
		}
		return availSize;
	}

	public String getString(String s) {
		String path = null;
		if (s == null) {
			return "";
		}
		for (int i = s.length() - 1; i > 0; i--) {
			s.charAt(i);
		}
		return path;
	}

	private String path = "";

	/**
	 * The photo is written to a file named by the current millisecond time; its path is kept in
	 * the field so that onActivityResult can add it.
	 */
	public void takePhoto() {
		Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		File vFile = new File(Environment.getExternalStorageDirectory() + "/myimage/", String.valueOf(System.currentTimeMillis()) + ".jpg");
		if (!vFile.exists()) {
			File vDirPath = vFile.getParentFile();
			// Creates the /myimage directory if needed, since the camera app must be able to write
			// the file there.
			vDirPath.mkdirs();
		} else {
			if (vFile.exists()) {
				vFile.delete();
			}
		}
		path = vFile.getPath();
		Uri cameraUri = Uri.fromFile(vFile);
		openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
		startActivityForResult(openCameraIntent, TAKE_PICTURE);

	}

	private static final int GETSCANCODE = 120;
	private static final int GETMODELRESULT = 121;

	/**
	 * Dispatches on the request codes of every screen started for a result here.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case TAKE_PICTURE:
				// A photo is added only while fewer than four are held and the camera returned
				// RESULT_OK.
				if (mDataList.size() < 4) {
					if (resultCode == RESULT_OK && !TextUtils.isEmpty(path)) {
						ImageItem item = new ImageItem();
						item.sourcePath = path;
						mDataList.add(item);
					}
				}
				break;
			case SELECTCONTACT:
				if (resultCode == Activity.RESULT_OK) {
					ContactsListEntity newcontactsBean = new ContactsListEntity();
					newcontactsBean = DataHandle.getIns().getNewcontactsBean();
					igcontacts.setText(newcontactsBean.getClm_name());
					clm_id = newcontactsBean.getClm_id();
					// Addresses belong to a contact, so a new contact clears the address, and
					// igaddress demands a contact before it opens.
					igaddress.setText("");
					igaddress.setHintText("请选择");
					ads_id="";
				}
				break;
			case SELECTADDRESS:
				if (resultCode == Activity.RESULT_OK) {
					AddressBean addressBean = FDataHandle.getIns().getAddressBean();
					igaddress.setText(addressBean.getAds_linked_address());
					ads_id = addressBean.getAds_id();
				}
				break;
			case RUKUDANWEI:
				if (resultCode == Activity.RESULT_OK) {
					KuweiEntity newcontactsBean = new KuweiEntity();
					newcontactsBean = DataHandle.getIns().getKuweientity();
					igstroagein.setText(newcontactsBean.getSth_name());
					sth_id = newcontactsBean.getSth_id();

				}
				break;
			case GETSCANCODE:
				// A null result, as when the scanner is backed out of, sends no request.
				if (data != null) {
					LogUtil.i("Qrcode===" + data.getStringExtra("result"));
					AODRequestUtil.getIns().reqQrcodePdtinfo(data.getStringExtra("result"), this);
				}

			break;
			// Runs whatever the resultCode; it reads the model from DataHandle, clears the
			// contract, supplier and price, then asks for contracts of the new model.
			case GETMODELRESULT: {//返回点击的规格型号列表
				ProductModelBean productModelBean = DataHandle.getIns().getProductModelBean();
				igpdttype.set2LineText(getResources().getColor(R.color.black),
						productModelBean.getPmd_name(), productModelBean.getPmd_remark());
				pmd_id = productModelBean.getPmd_id();

				ightname.setHintText("请选择");
				amt_unit_price = 0d;
				ightname.setText("");// 合同名称
				amt_id = "";
				igsupplycom.setText("");// 供货企业
				igprice.setText("");

				AODRequestUtil.getIns().reqHetongList(pmd_id, this);
			}
			break;
			default:
				break;

		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		LogUtil.i("=OrderPurchaseDetailActivity=onResume==getIntent().getExtras()=" + getIntent().getExtras());
		// Redraws the grid on every return to the screen, so images added while other screens were
		// open become visible.
		notifyDataChanged();
	}

	private void notifyDataChanged() {
		mAdapter.notifyDataSetChanged();
	}

	/**
	 * A popup that is built, shown from the bottom of the grid and wired up by its own
	 * constructor; each button closes it after acting.
	 */
	public class PopupWindows extends PopupWindow {

		@SuppressWarnings("deprecation")
		public PopupWindows(Context mContext, View parent) {

			final View view = View.inflate(mContext, R.layout.item_popupwindow, null);
			view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));
			LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
			ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in_2));

			setWidth(ViewGroup.LayoutParams.FILL_PARENT);
			setHeight(ViewGroup.LayoutParams.FILL_PARENT);
			setFocusable(true);
			setOutsideTouchable(true);
			setContentView(view);
			showAtLocation(parent, Gravity.BOTTOM, 0, 0);
			update();

			Button bt1 = (Button) view.findViewById(R.id.item_popupwindows_camera);
			Button bt2 = (Button) view.findViewById(R.id.item_popupwindows_Photo);
			Button bt3 = (Button) view.findViewById(R.id.item_popupwindows_cancel);
			bt1.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					takePhoto();
					dismiss();
				}
			});
			bt2.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(OrderPurchaseDetailActivity.this, ImageBucketChooseActivity.class);
					// Tells the gallery picker how many more images fit under the limit of four.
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


	/**
	 * Paired absolute and relative image paths from the loaded order.
	 */
	private String[] images_re, images_ab;
	/**
	 * Total amount used by the price dialog, recomputed only when a quantity is entered or the
	 * detail loads.
	 */
	Double counts = 0d;
	int count = 0;//数量


	/**
	 * Request codes for the contact, address and storage-unit pickers.
	 */
	private final int SELECTCONTACT = 99;
	private final int SELECTADDRESS = 100;
	private final int RUKUDANWEI = 89;//选择入库单位
	/**
	 * Starts the manufacturer picker with request code 0.
	 */
	@OnClick(R.id.igfactory)
	private void igfactory(View v) {//选择企业名称
		if (Editable) {
			intent = new Intent(this, SelectCompanyActivity.class);
			intent.putExtra("isListManu", true);
			startActivityForResult(intent, 0);
		}
	}

	/**
	 * Categories that belong to the current manufacturer, rebuilt by message 19 from
	 * pdtTagPvdBean.
	 */
	private List<PdtTagPvdBean.ItemsEntity> pdttaglist = new ArrayList<>();
	private PdtTagPvdBean pdtTagPvdBean;
	private String ptp_id = "";

	@OnClick(R.id.igfactorytype)
	private void igfactorytype(View v) {//选择企业分类
		if (Editable) {
			factorytype();

		}
	}

	/**
	 * An empty category list, as before any manufacturer is picked, gives a toast instead of a
	 * dialog.
	 */
	private void factorytype() {
		if (Editable) {
			if (pdttaglist.size() == 0) {
				LayoutUtil.toast("暂无匹配项");
			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("请选择厂家分类");
				builder.setAdapter(new QuickAdapter<PdtTagPvdBean.ItemsEntity>(this, R.layout.item_dialogitem, pdttaglist) {
					@Override
					protected void convert(BaseAdapterHelper helper, PdtTagPvdBean.ItemsEntity item) {
						helper.setText(R.id.tv_name, item.getPtp_name());


					}

				}, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int position) {

						igfactorytype.setText(pdttaglist.get(position).getPtp_name());
						ptp_id = pdttaglist.get(position).getPtp_id();

						// A new category clears product, model, contract and supplier, because
						// each of these depends on the one above it.
						igpdtname.setHintText("请选择");
						amt_unit_price = 0d;
						igpdtname.setText("");
						pdt_id = "";

						igpdttype.setText("");
						pmd_id = "";

						ightname.setText("");
						amt_id = "";

						igsupplycom.setText("");

					}
				});
				AlertDialog adapterdialog = builder.create();
				//展示
				adapterdialog.show();
			}
		}
	}

	@OnClick(R.id.igpdtname)
	private void igpdtname(View v) {//选择产品名称
		if (Editable) {
			product();
		}
	}

	String pdt_id = "";
	String pmd_id = "";
	private List<HetongEntity> hetonglist = new ArrayList<>();
	private Double amt_unit_price = 0.0;
	private String amt_id = "";
	private Boolean isConfirm = false;
	private Boolean isReiceive = false;
	private Boolean isPurchaseConfirm = false;

	List<ProductNameBean> productNameBeanList = new ArrayList<>();

	/**
	 * Lists only products whose pdt_ptp_id equals the chosen ptp_id; an empty match still opens an
	 * empty dialog.
	 */
	private void product() {
		if (Editable) {
			if (StringUtil.isStringEmpty(ptp_id)) {
				LayoutUtil.toast("请先选择厂家分类");

			} else {
				final List<ProductNameBean> nameBeanList = new ArrayList<>();
				for (int i = 0; i < productNameBeanList.size(); i++) {
					if (productNameBeanList.get(i).getPdt_ptp_id().equals(ptp_id)) {
						nameBeanList.add(productNameBeanList.get(i));
					}
				}

				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("请选择产品名称");
				builder.setAdapter(new QuickAdapter<ProductNameBean>(this, R.layout.item_dialogitem, nameBeanList) {
					@Override
					protected void convert(BaseAdapterHelper helper, ProductNameBean item) {
						helper.setText(R.id.tv_name, item.getPdt_name());


					}

				}, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int position) {

						igpdtname.setText(nameBeanList.get(position).getPdt_name());
						pdt_id = nameBeanList.get(position).getPdt_id();
						// A new product fetches its register numbers; the QUERYREGISTERNUM reply
						// then refreshes tv_register_num.
						AODRequestUtil.getIns().reqQueryRegistNum(pdt_id, OrderPurchaseDetailActivity.this);

						igpdttype.setHintText("请选择");
						amt_unit_price = 0d;
						igpdttype.setText("");
						pmd_id = "";

						ightname.setText("");
						amt_id = "";

						igsupplycom.setText("");

						igprice.setText("");

					}
				});
				AlertDialog adapterdialog = builder.create();
				//展示
				adapterdialog.show();
			}
		}
	}

	/**
	 * The model list screen is filtered by pdt_id; its choice comes back in the GETMODELRESULT
	 * branch of onActivityResult.
	 */
	@OnClick(R.id.igpdttype)
	private void igpdttype(View v) {//选择规格型号
		if (Editable) {
			if (StringUtil.isStringEmpty(pdt_id)) {
				toast("请先选择产品名称");
			} else {

				intent = new Intent(this, ModelListActivity.class);
				intent.putExtra("pdt_id", pdt_id);
				startActivityForResult(intent, GETMODELRESULT);
			}
		}
	}

	/**
	 * The dialog shows hetonglist as the last HETONG reply left it, which can be empty while the
	 * request is pending.
	 */
	@OnClick(R.id.ightname)
	private void ightname(View v) {//合同名称
		if (Editable) {
			if (StringUtil.isStringEmpty(pmd_id)) {
				toast("请先选择规格型号");
			} else {

				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("请选择合同");
				builder.setAdapter(new QuickAdapter<HetongEntity>(this, R.layout.item_dialogitem, hetonglist) {
					@Override
					protected void convert(BaseAdapterHelper helper, HetongEntity item) {
						helper.setText(R.id.tv_name, item.getAmt_name());
					}

				}, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int position) {

						ightname.setText(hetonglist.get(position).getAmt_name());
						amt_id = hetonglist.get(position).getAmt_id();
						// Sets the unit price and supplier; the price entry is labelled only when
						// a quantity above 0 was already entered.
						amt_unit_price = ConvertUtils.toDouble(hetonglist.get(position).getAmt_unit_price());
						igsupplycom.setText(hetonglist.get(position).getPvd_name());

						if (count > 0) {
							igprice.setText("点击查看》");
						}
					}
				});
				AlertDialog adapterdialog = builder.create();
				//展示
				adapterdialog.show();
			}
		}
	}

	/**
	 * Quantity goes through ConvertUtils.toInt, then counts is recomputed; for example 4 at a unit
	 * price of 12.5 gives 50.0.
	 */
	@OnClick(R.id.igcount)
	private void igcount(View v) {//填写订单数量
		if (Editable) {
			final ReplyDialog replyDialog1 = new ReplyDialog(this);
			replyDialog1.setText(igcount.getText().toString()).setHintText("请输入数量").setInputType(InputType.TYPE_CLASS_NUMBER)
					.setOnBtnCommitClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							replyDialog1.dismiss();
							igcount.setText(replyDialog1.getContent());
							igprice.setText("点击查看》");
							count = ConvertUtils.toInt(replyDialog1.getContent());
							counts = count * amt_unit_price;
						}
					}).show();
		}
	}

	/**
	 * Shows the total only once a contract is chosen and counts is above 0; otherwise it explains
	 * what is missing with a toast.
	 */
	@OnClick(R.id.igprice)
	private void igprice(View v) {//查看合同总价  单价*数量=合同总价

		if (StringUtil.isStringEmpty(amt_id)) {
			LayoutUtil.toast("请选择合同后查看");
		} else if (counts > 0) {
			AlertDialog.Builder normalDialog = new AlertDialog.Builder(
					this);
			normalDialog.setIcon(R.mipmap.ic_launcher);
			normalDialog.setTitle("采购总额：" + counts + "元");
			normalDialog.setMessage("单价：" + amt_unit_price + "元 \n数量：" + count);
			normalDialog.setPositiveButton("知道了",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,
											int which) {

						}
					});
			// 显示
			normalDialog.show();
		} else {
			LayoutUtil.toast("请选择合同并且输入有效数量查看");
		}
	}

	/**
	 * The contact choice comes back in the SELECTCONTACT branch of onActivityResult.
	 */
	@OnClick(R.id.igcontacts)
	private void igcontacts(View v) {//选择联系人
		if (Editable) {
			intent = new Intent(this, SelectContactsActivity.class);
			startActivityForResult(intent, SELECTCONTACT);
		}
	}

	/**
	 * Address selection is scoped to the chosen contact through the clm_id extra.
	 */
	@OnClick(R.id.igaddress)
	private void igaddress(View v) {//选择地址
		if (Editable) {
			if (StringUtil.isStringEmpty(clm_id)) {
				LayoutUtil.toast("请先选择联系人");
			} else {

				intent = new Intent(this, ReceivingAddressActivity.class);
				intent.putExtra("clm_id", clm_id);
				intent.putExtra("forselect", true);
				startActivityForResult(intent, SELECTADDRESS);
			}
		}
	}

	/**
	 * The storage-unit list is scoped to the chosen model through pmd_id.
	 */
	@OnClick(R.id.igstroagein)
	private void igstroagein(View v) {//选择入库单位
		if (Editable) {
			if (StringUtil.isStringEmpty(pmd_id)) {
				LayoutUtil.toast("请先选择规格型号");
			} else {

				Intent intent = new Intent(this, SelectKuWeiActivity.class);
				intent.putExtra("forSelect", true);
				intent.putExtra("10902", true);
				intent.putExtra("pmd_id", pmd_id);
				startActivityForResult(intent, RUKUDANWEI);
			}
		}

	}

	//===========确认=============================
	@OnClick(R.id.btn_confirm)
	private void btn_confirm(View v) {
		// Confirm mode offers two actions, and the chosen index, 0 or 1, is sent as a string.
		if (isConfirm) {
			final String[] items = new String[] {"仅确认", "确认并在供货企业生成销售单"};
			AlertDialog.Builder listDialog =
					new AlertDialog.Builder(this);
			listDialog.setTitle("请选择操作");
			listDialog.setItems(items, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// which 下标从0开始
					AODRequestUtil.getIns().reqOrderPurchaseConfirm(ope_id, orderPurchaseDetailBean.getOpe_change_time(),
							which + "", OrderPurchaseDetailActivity.this);

				}
			});
			listDialog.show();
		}

		// Receive mode opens the receipt panel with the ordered amount filled in as the supplied
		// quantity.
		if (isReiceive) {

			et_receive_num.setText(orderPurchaseDetailBean.getOpe_amount());

			ll_receiveconfirm_view.setVisibility(View.VISIBLE);
		}

		// Store-in mode asks for confirmation first, naming the product.
		if (isPurchaseConfirm) {
			AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
			normalDialog.setIcon(R.mipmap.ic_launcher);
			normalDialog.setTitle("提示");
			normalDialog.setMessage("是否确认入库 " + orderPurchaseDetailBean.getPdt_name());
			normalDialog.setPositiveButton("确认入库",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {

							AODRequestUtil.getIns().reqPurchaseStoreIn(ope_id, orderPurchaseDetailBean.getOpe_change_time(),
									OrderPurchaseDetailActivity.this);
						}
					});
			normalDialog.setNegativeButton("取消",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
			normalDialog.show();
		}

	}

	@OnClick(R.id.btn_receive_cancel)
	private void btn_receive_cancel(View v) {
		ll_receiveconfirm_view.setVisibility(View.GONE);
	}

	/**
	 * Sends the receipt panel's text as entered; the dates are in the year-month-day form set by
	 * the date pickers.
	 */
	@OnClick(R.id.btn_receive_confirm)
	private void btn_receive_confirm(View v) {
		AODRequestUtil.getIns().reqOrderPurchaseReceive(ope_id, orderPurchaseDetailBean.getOpe_change_time(),
				et_receive_num.getText().toString(), et_receive_pihao.getText().toString(),
				tv_receive_sdate.getText().toString(),
				tv_receive_edate.getText().toString(),
				et_steril_num.getText().toString().trim(),
				tv_register_num.getText().toString() , OrderPurchaseDetailActivity.this);

	}

	/**
	 * The scanner's result comes back through GETSCANCODE, and QRCODEPMDREAD then fills the batch
	 * number.
	 */
	@OnClick(R.id.iv_receive_qr)
	private void iv_receive_qr(View v) {
		Intent scaner = new Intent(this, CaptureActivity.class);
		startActivityForResult(scaner, GETSCANCODE);
	}

	/**
	 * Picking a start date also sets the end date to the same day two years later; months are
	 * 0-based in DatePicker, so index 2 prints as 3, with no zero padding.
	 */
	@OnClick(R.id.ll_receive_sdate)
	private void ll_receive_sdate(View v) {
		Calendar c = Calendar.getInstance();
		new DatePickerDialog(this, 3, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				tv_receive_sdate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
				tv_receive_edate.setText((year + 2) + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
			}
		}, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
	}

	/**
	 * The end-date picker opens at today plus two years.
	 */
	@OnClick(R.id.ll_receive_edate)
	private void ll_receive_edate(View v) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date());
		calendar.add(Calendar.YEAR, 2);
		new DatePickerDialog(this, 3, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				tv_receive_edate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
			}
		}, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
	}

	/**
	 * Lists every register number from the last reply and puts the tapped one into
	 * tv_register_num.
	 */
	@OnClick(R.id.tv_register_num)
	private void tv_register_num(View v) {
		if (queryRegistNumBean.getData().getItems() == null || queryRegistNumBean.getData().getItems().size() <= 0) {
			LayoutUtil.toast("没有获取到注册证号列表");
			return;
		}
		String[] bumen = new String[queryRegistNumBean.getData().getItems().size()];
		for (int i = 0; i < queryRegistNumBean.getData().getItems().size(); i++) {
			bumen[i] = queryRegistNumBean.getData().getItems().get(i);
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("请选择注册证号");
		builder.setItems(bumen, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int position) {
				tv_register_num.setText(queryRegistNumBean.getData().getItems().get(position));

			}
		});
		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}

	/**
	 * Null until the detail reply arrives; the save, confirm, receive and store-in paths read
	 * ope_change_time from it.
	 */
	OrderPurchaseDetailBean orderPurchaseDetailBean;
}
