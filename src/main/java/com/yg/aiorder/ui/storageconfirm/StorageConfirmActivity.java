/*
 * Confirms stock entry for one purchase batch: it shows the batch details passed as intent extras,
 * lets the user pick a storage location through SelectKuWeiActivity, and submits the batch id,
 * location id, entered quantity and remark. The picked location comes back through
 * onActivityResult from DataHandle, and submission is refused until one is picked. Request
 * callbacks post to a static Handler. On success code "1" it sends message 10121 to
 * StorageConfirmListActivity's handler and closes.
 */
package com.yg.aiorder.ui.storageconfirm;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.yg.aiorder.entnty.KuweiEntity;
import com.yg.aiorder.httputil.AODRequestUtil;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.util.ConvertUtils;
import com.yg.aiorder.util.LayoutUtil;
import com.yg.aiorder.util.LogUtil;

@ContentView(R.layout.activity_storageconfirm)
public class StorageConfirmActivity extends BaseActivity implements
		ResponseCallback {
	
	@ViewInject(R.id.title)
	private TextView title;
	
	@ViewInject(R.id.rimgright)
	private ImageView rimgright;
	
	@ViewInject(R.id.et_number)
	private EditText et_number;
	
	@ViewInject(R.id.tv_name)
	private TextView tv_name;
	
	@ViewInject(R.id.tv_type)
	private TextView tv_type;
	
	@ViewInject(R.id.tv_pihao)
	private TextView tv_pihao;
	
	@ViewInject(R.id.tv_limit)
	private TextView tv_limit;
	
	@ViewInject(R.id.tv_registerId)
	private TextView tv_registerId;
	
	@ViewInject(R.id.etremark)
	private EditText etremark;
	
	@ViewInject(R.id.tv_danwei)
	private TextView tv_danwei;
	
	@ViewInject(R.id.tv_caigou)
	private TextView tv_caigou;
	
	/**
	 * Request code that ties the location picker's result to onActivityResult.
	 */
	private static int RUKUDANWEI = 8909;

	/**
	 * Static target of sendHandlerMessage; set in initHandler and cleared in onDestroy only while
	 * it still belongs to this instance.
	 */
	private static Handler handler = null;
	private Handler ownHandler = null;
	private String btc_id="";//采购批次id
 	private String sth_id="";//库位调用kuweientity后得到
 	private String rbs_amount="";//采购数量
 	private String btc_remark="";//备注
	
	@Override
	protected void initComp() {
		ViewUtils.inject(this);
		initHandler();
		
		title.setText("采购入库确认");
		title.setVisibility(View.VISIBLE);
		rimgright.setVisibility(View.VISIBLE);
		
		//传过来的对象：btc_id采购批次id
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			tv_name.setText(getIntent().getStringExtra("pdt_name"));
			tv_type.setText(getIntent().getStringExtra("pmd_name"));
			tv_pihao.setText(getIntent().getStringExtra("btc_num"));
			tv_limit.setText(getIntent().getStringExtra("btc_valid_date"));
			tv_registerId.setText(getIntent().getStringExtra("pdt_regist_code"));
			
			// The purchase amount is shown next to the quantity field and is also the upper bound
			// checked while typing.
			rbs_amount=getIntent().getStringExtra("rbs_amount");
			tv_caigou.setText("(采购数量"+rbs_amount+")");
			
			btc_remark=getIntent().getStringExtra("btc_remark");
			etremark.setText(btc_remark);
			
			btc_id=getIntent().getStringExtra("btc_id");	
		}
		
		
		
	}

	@Override
	protected void initData() {
		
		et_number.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
			}
			
			@Override
			public void afterTextChanged(Editable tName) {
				int rukunum=ConvertUtils.toInt(rbs_amount);
				int inputNum=ConvertUtils.toInt(et_number.getText().toString().trim());
				
				if (inputNum>rukunum) {
					LayoutUtil.toast("入库数量不能大于采购数量");
				}
				
			}
		});
		
		
	}

	@Override
	public void setSelBitmap(Bitmap bitmap) {

	}

	@OnClick(R.id.imgback)
	private void back(View v) {
		finish();
	}
	
	//库位
	@OnClick(R.id.tv_danwei)
	private void danwei(View v) {
		Intent intent=new Intent(StorageConfirmActivity.this, SelectKuWeiActivity.class);
		intent.putExtra("forSelect", true);
		startActivityForResult(intent, RUKUDANWEI);
	}
	
	//确认
	@OnClick(R.id.rimgright)
	private void rimgright(View v) {
		
		// sth_id stays empty until a location is picked, so this blocks submission; the quantity
		// and remark are sent as typed.
		if (sth_id.equals("")) {
			LayoutUtil.toast("请选择库位");
		} else {
			AODRequestUtil.getIns().reqPiciStorage(btc_id, sth_id, et_number.getText().toString().trim(), etremark.getText().toString(), this);
		}
	}
	

	// 给handler发消息
	public static void sendHandlerMessage(int what, Object obj) {
		if (handler != null) {
			Message info = handler.obtainMessage(what, obj);
			handler.sendMessage(info);
		}
	}
	
	// 初始化Handler
	private void initHandler() {
		handler = ownHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case Constant.VIEW_REFRESH.MSG_SEND_REQUEST:// 发起请求
					if (!isFinishing()) {
						showProgressDialog("正在发送请求");
					}
					LogUtil.i("=MSG_SEND_REQUEST=");
					break;
					
					case Constant.HTTP_TYPE.PICISTORAGE:
						dismissProgressDialog();
						// On success, message 10121 goes to StorageConfirmListActivity's handler
						// and this screen closes.
						if (DataHandle.getIns().getCode().equals("1")) {// 成功
							LayoutUtil.toast("确认成功");
							StorageConfirmListActivity.sendHandlerMessage(10121, null);
							finish();
						} else {
							getCodeAnother(StorageConfirmActivity.this);
						}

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

				default:
					break;
				}
				super.handleMessage(msg);
			}
		};
	}

	@Override	
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK ) {
			if (requestCode == RUKUDANWEI) {
				KuweiEntity entity=new KuweiEntity();
				entity=DataHandle.getIns().getKuweientity();
				tv_danwei.setText(entity.getSth_name());
				sth_id=entity.getSth_id();
			}
		}
	}

	@Override
	public void onReqSuc(int type) {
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
	protected void onDestroy() {
		if (ownHandler != null) {
			ownHandler.removeCallbacksAndMessages(null);
		}
		if (handler == ownHandler) {
			handler = null;
		}
		super.onDestroy();
	}

	@Override
	public void sendReq() {
		sendHandlerMessage(Constant.VIEW_REFRESH.MSG_SEND_REQUEST, null);
	}
}
