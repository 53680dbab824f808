/*
 * Confirms one outbound transfer (allocation): initComp takes the allocation at the "position"
 * extra from DataHandle's shared list, and the user then picks a batch. The batch comes either
 * from a scanned code (CaptureActivity, then reqBarCode10805, then a storage query by batch
 * number) or from the full storage list. The right-hand image then sends reqDiaoboOutConfirm.
 * Every request reports back through the ResponseCallback methods, which post messages to the
 * static handler. Each handler case reads its result from the DataHandle singleton and updates the
 * UI on the thread that created the handler.
 */
package com.yg.aiorder.ui.OutStoreConfirm;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.yg.aiorder.entnty.AllocationEntity;
import com.yg.aiorder.entnty.BarCodeEntity;
import com.yg.aiorder.entnty.StorageEntity;
import com.yg.aiorder.httputil.AODRequestUtil;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.util.ConvertUtils;
import com.yg.aiorder.util.DialogBulder;
import com.yg.aiorder.util.LayoutUtil;
import com.yg.aiorder.util.LogUtil;
import com.yg.aiorder.util.Zxing.CaptureActivity;
import com.yg.aiorder.util.quickadapter.BaseAdapterHelper;
import com.yg.aiorder.util.quickadapter.QuickAdapter;

import java.util.List;

/**
 * @ClassName: DiaoboOutConfirmActivity
 * @Description: 调拨出库确认
 * 
 */
@ContentView(R.layout.activity_diaobooutconfirm)
public class DiaoboOutConfirmActivity extends BaseActivity implements ResponseCallback {

	/**
	 * Static so that sendHandlerMessage can reach the live screen without a reference to it; while
	 * it is null, sent messages are simply dropped.
	 */
	private static Handler handler;
	/**
	 * Kept per instance so onDestroy can tell whether the static handler still belongs to this
	 * activity before clearing it.
	 */
	private Handler ownHandler;

	private DialogBulder builder;
	private Intent intent;


	private static int CHUKUDANWEI = 89058;
	@ViewInject(R.id.tv_name)
	private TextView tv_name;
	@ViewInject(R.id.et_remark)
	private EditText et_remark;
	@ViewInject(R.id.tv_type)
	private TextView tv_type;

	@ViewInject(R.id.title)
	private TextView title;
	@ViewInject(R.id.rimgright)
	private ImageView rimgright;
	@ViewInject(R.id.tv_guige)
	private TextView tv_guige;
	@ViewInject(R.id.tv_amount)
	private TextView tv_amount;
	@ViewInject(R.id.tv_chukukuwei)
	private TextView tv_chukukuwei;
	@ViewInject(R.id.tv_pihao)
	private TextView tv_pihao;
	@ViewInject(R.id.et_outstoreNum)
	private EditText et_outstoreNum;
	@ViewInject(R.id.tv_limit)
	private TextView tv_limit;
	@ViewInject(R.id.tv_registerid)
	private TextView tv_registerid;
	private String sth_id;//库位id
	private String pmd_id;//产品id
	private String btc_id;//批次id
	private AllocationEntity entity;
	/**
	 * Compared with PiciRemain when a batch is picked, to decide which maximum the quantity hint
	 * shows.
	 */
	private int OrderRemain; //订单剩余出库数量
	private int PiciRemain; //批次剩余数量
	private int position; //列表位置
	private String alc_id;
	@Override
	protected void initComp() {
		ViewUtils.inject(this);
		initHandler();
		title.setText("调拨出库确认");
		title.setVisibility(View.VISIBLE);
		rimgright.setVisibility(View.VISIBLE);
		// Without extras nothing is loaded, so alc_id stays null and the confirm request is sent
		// with it.
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {

			position=getIntent().getIntExtra("position", 0);
			entity= new AllocationEntity();
			// The position must be a valid index into DataHandle's allocation list, which has to
			// be filled before this screen opens; a missing extra falls back to index 0.
			entity=DataHandle.getIns().getAllocationlist().get(position);
			alc_id=entity.getAlc_id();
			et_remark.setEnabled(false);
			tv_amount.setText(""+entity.getAlc_amount());
		}

	}

	@Override
	protected void initData() {
	}

	/**
	 * @Title: back
	 * @Description:关闭页面
	 * @param @param v  参数
	 * @return void  返回类型
	 */
	@OnClick(R.id.btnLeft)
	private void back(View v) {
		finish();
	}

	/**
	 * @Title: rimgright
	 * @Description: 出库确认
	 * @param @param v  参数
	 * @return void  返回类型

	 */
	@OnClick(R.id.rimgright)
	private void rimgright(View v) {
		// btc_id is only set by picking a row in the storage-list dialog, so confirming is blocked
		// until a batch is chosen; the quantity text is sent exactly as typed.
		if (btc_id == null||btc_id.equals("")){
			LayoutUtil.toast("请选择产品批号");
		}
		else AODRequestUtil.getIns().reqDiaoboOutConfirm(alc_id,btc_id,et_outstoreNum.getText().toString(),this);
	}

	/**
	 * @Title: tv_pihao
	 * @Description: 点击选择产品批次（扫码或列表选择）
	 * @param @param v  参数
	 * @return void  返回类型

	 */
	@OnClick(R.id.tv_pihao)
	private void tv_pihao(View v) {
		builder = new DialogBulder(this, true);
		builder.setTitle("提示");
		builder.setMessage("请选择获取方式");
		builder.setButtons("手动选择", "扫码选择",
				new DialogBulder.OnDialogButtonClickListener() {
					@Override
					public void onDialogButtonClick(Context context, DialogBulder builder,
													Dialog dialog, int dialogId, int which, EditText editText) {
						// The scanner result returns through onActivityResult, which starts the
						// barcode lookup.
						intent = new Intent(DiaoboOutConfirmActivity.this,
								CaptureActivity.class);
						startActivityForResult(intent, 300);

					}
				}, new DialogBulder.OnDialogButtonClickListener() {
					@Override
					public void onDialogButtonClick(Context context, DialogBulder builder,
													Dialog dialog, int dialogId, int which, EditText editText) {
						// The reply arrives as HTTP_TYPE.STORAGELIST and opens the batch selection
						// dialog.
						AODRequestUtil.getIns().reqStorageList("",
								"", sth_id, pmd_id,
								"","","","",DiaoboOutConfirmActivity.this);

					}

				});
		builder.create();
		builder.show();
	}


	@Override
	public void setSelBitmap(Bitmap bmp) {
	}

	/**
	 * @Description: 对Handler发送Message
	 */
	public static void sendHandlerMessage(int msgWhat, Object object) {
		// Calls made after onDestroy, or before initHandler runs, find handler null and are
		// ignored.
		if (handler != null) {
			Message msg = handler.obtainMessage(msgWhat, object);
			handler.sendMessage(msg);
		}
	}
	/**
	 * @Description: 初始化Handler
	 */
	@SuppressLint("HandlerLeak")
	private void initHandler() {
		// Both fields get the same handler: the static one serves sendHandlerMessage, and the
		// instance one is checked in onDestroy.
		handler = ownHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {

				switch (msg.what) {
					case Constant.VIEW_REFRESH.MSG_SEND_REQUEST:
						// Keeps a progress dialog from being shown over a window that is already
						// closing.
						if (!DiaoboOutConfirmActivity.this.isFinishing()) {
							showProgressDialog("正在发送请求");
						}
						LogUtil.i("=MSG_SEND_REQUEST=");
						break;
					case Constant.VIEW_REFRESH.MSG_REQ_FAIL:
						dismissProgressDialog();
						// The failure text comes from DataHandle, where the request layer stores
						// the server message.
						toast(DataHandle.getIns().getMsg());
						LogUtil.i("=MSG_REQ_FAIL=");
						break;
					case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT:
						dismissProgressDialog();
						toast("请求超时");
						LogUtil.i("=MSG_REQ_TIMEOUT=");
						break;

						case Constant.HTTP_TYPE.STORAGELIST:
							dismissProgressDialog();
							// A code of "1" means success; any other code is passed to
							// getCodeAnother.
							if (DataHandle.getIns().getCode().equals("1")) {
								final List<StorageEntity> list = DataHandle
										.getIns().getStoragelist();
								AlertDialog.Builder builder = new AlertDialog.Builder(
										DiaoboOutConfirmActivity.this);
								builder.setTitle("请选择");
								QuickAdapter<StorageEntity> adapter = new QuickAdapter<StorageEntity>(
										DiaoboOutConfirmActivity.this,
										R.layout.item_dialogitem, list) {

									@Override
									protected void convert(BaseAdapterHelper helper, final StorageEntity item) {
										helper.setText(R.id.tv_name, "批次号:" + item.getBtc_num())
												.setVisible(R.id.tv_name2,true)
												.setText(R.id.tv_name2, "数量:" + item.getRbs_amount());
									}
								};
								builder.setAdapter(adapter,
										new DialogInterface.OnClickListener() {
											public void onClick(DialogInterface dialog,
																int which) {
												// The batch field shows the batch number and the
												// available quantity on two lines.
												tv_pihao.setText(list.get(which).getBtc_num()+"\n"+list.get(which).getRbs_amount());
												btc_id=list.get(which).getBtc_id();
												tv_limit.setText(list.get(which).getBtc_valid_date());
												tv_registerid.setText(list.get(which).getPdt_regist_code());
											// With OrderRemain 10 and PiciRemain 4, the hint reads
											// a batch maximum of 4; with 3 and 4, or with equal
											// values, it reads the order maximum.
											PiciRemain=ConvertUtils.toInt(list.get(which).getRbs_amount());
											if (OrderRemain>PiciRemain)
											et_outstoreNum.setHint("该批次支持最大出库数量为:"+PiciRemain);
											else {
												et_outstoreNum.setHint("该订单支持最大出库数量为:"+OrderRemain);
											}

											}
										});
								AlertDialog adapterdialog = builder.create();
								adapterdialog.show();
							} else getCodeAnother(DiaoboOutConfirmActivity.this);
							break;

						case Constant.HTTP_TYPE.DIAOBOOUTCONFIRM:
							dismissProgressDialog();
							if (DataHandle.getIns().getCode().equals("1")){
								LayoutUtil.toast("确认成功");
								// Tells the confirm list screen, through its own static handler,
								// to act on message 10123, then closes this screen.
								OutStoreConfirmActivity.sendHandlerMessage(10123,null);
								finish();
							} else  getCodeAnother(DiaoboOutConfirmActivity.this);
							break;

					case Constant.HTTP_TYPE.BARCODE10805:
						dismissProgressDialog();
						if (DataHandle.getIns().getCode().equals("1")){
							// Turns the scanned code into a batch number, then queries storage
							// filtered by that number, so the STORAGELIST case runs again with a
							// narrowed list.
							BarCodeEntity barCodeEntity=DataHandle.getIns().getBarCodeEntity();
							LogUtil.i("==barCodeEntity.getBtc_num()=="+barCodeEntity.getBtc_num());
							AODRequestUtil.getIns().reqStorageList("", "", sth_id, pmd_id,
									"","",barCodeEntity.getBtc_num(),"",DiaoboOutConfirmActivity.this);
						} else  getCodeAnother(DiaoboOutConfirmActivity.this);
						break;

					default:
						break;
				}

				// Passes the message on to the base Handler after the switch has handled it.
				super.handleMessage(msg);
			}
		};
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only a result code of 300 with non-null data starts the lookup; the scanned text travels
		// in the "result" extra.
		if (resultCode == 300) {
			if (data != null) {
				LogUtil.i("Qrcode==="+data.getStringExtra("result"));
				AODRequestUtil.getIns().reqBarCode10805(data.getStringExtra("result")
						,this);
			}
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the handler only if it still belongs to this instance. Removing queued messages
		// keeps handler cases from running against a destroyed activity.
		if (handler != null && handler == ownHandler) {
			handler.removeCallbacksAndMessages(null);
			handler = null;
		}
	}

	@Override
	public void onReqSuc(int type) {
		// The request type becomes msg.what, so each HTTP_TYPE constant selects its own case in
		// the handler.
		sendHandlerMessage(type, null);
	}

	@Override
	public void onReqFail(int type) {
		// The failed request type rides along as msg.obj, while the case itself is chosen by
		// MSG_REQ_FAIL.
		sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_FAIL, type);
	}

	@Override
	public void onTimeOut() {
		sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT, null);
	}

	@Override
	public void sendReq() {
		// Called when a request starts, so the handler can show the progress dialog that the
		// result cases dismiss.
		sendHandlerMessage(Constant.VIEW_REFRESH.MSG_SEND_REQUEST, null);
	}

}
