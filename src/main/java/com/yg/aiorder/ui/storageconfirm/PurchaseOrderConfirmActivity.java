/*
 * Screen for confirming a purchase warehouse receipt: it fills its fields from the launching
 * Intent, asks the server for the order's batch list and, once a storage location is picked,
 * submits the confirmation. Network callbacks from ResponseCallback are turned into Handler
 * messages, and the handler updates the views from the shared DataHandle state on the thread that
 * created it. The location comes back through onActivityResult and is kept in sth_id, which the
 * confirm button requires. Tapping a thumbnail shows the matching picture in a large overlay, and
 * tapping the overlay hides it.
 */
package com.yg.aiorder.ui.storageconfirm;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.yg.aiorder.comment.Constant;
import com.yg.aiorder.BaseActivity;
import com.yg.aiorder.R;
import com.yg.aiorder.entnty.ContactsEntity;
import com.yg.aiorder.entnty.HetongEntity;
import com.yg.aiorder.entnty.InsidepartEntity;
import com.yg.aiorder.entnty.KuweiEntity;
import com.yg.aiorder.entnty.ProductNameEntity;
import com.yg.aiorder.entnty.PurchaseEntivy;
import com.yg.aiorder.entnty.StorageEntity;
import com.yg.aiorder.httputil.AODRequestUtil;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.util.DialogBulder;
import com.yg.aiorder.util.LayoutUtil;
import com.yg.aiorder.util.LogUtil;
import com.yg.aiorder.util.MyAnimationUtil;
import com.yg.aiorder.util.imageloader.ImageLoaderFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 采购入库确认
 */
@ContentView(R.layout.activity_purchaseorderconfirm)
public class PurchaseOrderConfirmActivity extends BaseActivity implements
		ResponseCallback, View.OnClickListener {
	/**handler*/
	private static Handler handler;
	/**
	 * This instance's own handler, kept so that onDestroy clears the static handler only while it
	 * still belongs to this activity.
	 */
	private Handler ownHandler;
	/**选择库位的请求码*/
	private static int RUKUDANWEI=8909;
	@ViewInject(R.id.et_number)
	private EditText et_number;
	@ViewInject(R.id.iv_img1)
	private ImageView iv_img1;
	@ViewInject(R.id.iv_img2)
	private ImageView iv_img2;
	@ViewInject(R.id.iv_img3)
	private ImageView iv_img3;
	@ViewInject(R.id.iv_img4)
	private ImageView iv_img4;
	@ViewInject(R.id.iv_img5)
	private ImageView iv_img5;
	@ViewInject(R.id.tv_shouhuoren)
	private TextView tv_shouhuoren;
	@ViewInject(R.id.tv_pihao)
	private TextView tv_pihao;
	@ViewInject(R.id.iv_bigimg)
	private ImageView iv_bigimg;
	@ViewInject(R.id.etremark)
	private  EditText etremark;
	@ViewInject(R.id.rl_picselect)
	private RelativeLayout rl_picselect;
	@ViewInject(R.id.rg_btn)
	private RadioGroup rg_btn;
	@ViewInject(R.id.rb_nomal)
	private RadioButton rb_nomal;
	@ViewInject(R.id.rb_busy)
	private RadioButton rb_busy;
	@ViewInject(R.id.btn_camera)
	private Button btn_camera;
	@ViewInject(R.id.btn_cancel)
	private Button btn_cancel;
	@ViewInject(R.id.btn_Photo)
	private Button btn__Photo;
	@ViewInject(R.id.title)
	private TextView title;
	@ViewInject(R.id.right)
	private TextView right;
	@ViewInject(R.id.tv_fenlei)
	private TextView tv_fenlei;
	@ViewInject(R.id.tv_name)
	private TextView tv_name;
	@ViewInject(R.id.tv_xinhao)
	private TextView tv_xinhao;
	@ViewInject(R.id.tv_address)
	private TextView tv_address;
	private ContactsEntity contact;
	@ViewInject(R.id.tv_rukukuwei)
	private TextView tv_rukukuwei;
	/**对话框*/
	private DialogBulder builder;
	private String[] imgs = new String[5];
	private int imgposition = 0;
	private List<InsidepartEntity> insidepartlist = new ArrayList<InsidepartEntity>();
	private List<ProductNameEntity> productlist = new ArrayList<ProductNameEntity>();
	/**
	 * Filled when a HETONG response arrives with code "1"; items are appended and never cleared.
	 */
	private  List<HetongEntity> producttypelist = new ArrayList<HetongEntity  >();
	/**产品名称*/
	public ProductNameEntity pentity;
	/**产品型号*/
	public HetongEntity hentity;
	 /**
	  * Absolute image paths from the Intent; index i feeds thumbnail i+1 and the enlarged view
	  * when that thumbnail is tapped.
	  */
	 private String[] absolute_pic=new String[5]; 
	 
	 /**
	  * Built in initData from the Intent extras; its ope_id is sent with both the batch list
	  * request and the confirm request.
	  */
	 private PurchaseEntivy dataentity;
	 /**批次列表*/
	 private List<StorageEntity> piciList=new  ArrayList<StorageEntity>();
	 /**标记仓库ID*/
	 private String sth_id="";
	@Override
	protected void initComp() {
		// Must run first, because every @ViewInject field is null until injection and the lines
		// below use them.
		ViewUtils.inject(this);// 注入 view 和事件
		// 公共设置
		title.setText("采购入库");
		title.setVisibility(View.VISIBLE);
		right.setText("确认");
		right.setVisibility(View.VISIBLE);
		iv_img1.setOnClickListener(this);
		iv_img2.setOnClickListener(this);
		iv_img3.setOnClickListener(this);
		iv_img4.setOnClickListener(this);
		iv_img5.setOnClickListener(this);
		iv_bigimg.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		// The handler must exist before the batch request below, since sendHandlerMessage silently
		// drops messages while the static handler is null.
		initHandler();
		
		dataentity = new PurchaseEntivy();
		Bundle bundle = getIntent().getExtras();
		// Without extras nothing is filled in and no batch request is sent, so dataentity stays
		// empty.
		if (bundle != null) {
	     
	        dataentity.setOpe_id(getIntent().getStringExtra("ope_id"));/**操作ID**/
	        dataentity.setOpe_num(getIntent().getStringExtra("ope_num"));/**工单编号**/
	        dataentity.setOpe_amount(getIntent().getStringExtra("ope_amount"));/**商品数量**/
	        dataentity.setOpe_strike_price(getIntent().getStringExtra("ope_strike_price"));/**成交价格**/
	        dataentity.setOpe_is_urgent(getIntent().getStringExtra("ope_is_urgent"));/**是否紧急**/
	        dataentity.setOpe_remark(getIntent().getStringExtra("ope_remark"));/**备注**/
	        dataentity.setOpe_confirm_time(getIntent().getStringExtra("ope_confirm_time"));/**时间**/
	        absolute_pic=getIntent().getStringArrayExtra("absolute_verify_item");/**绝对路径**/
	        dataentity.setAbsolute_verify_item(absolute_pic); 
	        // Relative paths are only stored on the entity; display uses the absolute ones.
	        String[] relative=getIntent().getStringArrayExtra("relative_verify_item");/**相对路径**/
            dataentity.setRelative_verify_item(relative); 
            dataentity.setPtg_id(getIntent().getStringExtra("ptg_id"));/**产品分类id**/
            dataentity.setPtg_name(getIntent().getStringExtra("ptg_name"));/**产品分类name**/
            dataentity.setPdt_id(getIntent().getStringExtra("pdt_id"));/**产品名称id**/
            dataentity.setPdt_name(getIntent().getStringExtra("pdt_name"));/**产品名称name**/
            dataentity.setPmd_id(getIntent().getStringExtra("pmd_id"));/**产品型号id**/
            dataentity.setPmd_name(getIntent().getStringExtra("pmd_name"));/**产品型号name**/
            dataentity.setAmt_id(getIntent().getStringExtra("amt_id"));/**账号id**/
            dataentity.setUsr_name(getIntent().getStringExtra("usr_name"));/**用户姓名**/
            dataentity.setClm_id(getIntent().getStringExtra("clm_id"));/**联系人id**/
            dataentity.setClm_name(getIntent().getStringExtra("clm_name"));/**联系人name**/
            dataentity.setCst_address(getIntent().getStringExtra("cst_address"));/**企业地址**/
			tv_fenlei.setText(dataentity.getPtg_name());
		    tv_name.setText(dataentity.getPdt_name());
			tv_xinhao.setText(dataentity.getPmd_name());
			et_number.setText(dataentity.getOpe_amount());
		    // Only the order's ope_id is passed, and the other filters are empty strings; the
		    // reply comes back as a STORAGELIST message.
		    AODRequestUtil.getIns().reqStorageList("", "", "", "", "", "", "", dataentity.getOpe_id(), this);/**获取批次列表*/
		    LogUtil.i("===reqStorageList===");
		    // "0" selects normal priority and any other value selects urgent.
		    if (dataentity.getOpe_is_urgent().equals("0")) {
		    	rb_nomal.setChecked(true);
			}else {
				rb_busy.setChecked(true);
			}
			tv_shouhuoren.setText(dataentity.getClm_name());
			tv_address.setText(dataentity.getCst_address());
			etremark.setText(dataentity.getOpe_remark());
			//显示图片
			if (absolute_pic.length!=0) {
				if (absolute_pic.length==1) {
					iv_img1.setVisibility(View.VISIBLE);
					ImageLoaderFactory.getLoader().displayImage(iv_img1,absolute_pic[0],null);
				}else if (absolute_pic.length==2) {
					iv_img1.setVisibility(View.VISIBLE);
					iv_img2.setVisibility(View.VISIBLE);
					ImageLoaderFactory.getLoader().displayImage(iv_img1,absolute_pic[0],null);
					ImageLoaderFactory.getLoader().displayImage(iv_img2,absolute_pic[1],null);
				}else if (absolute_pic.length==3) {
					iv_img1.setVisibility(View.VISIBLE);
					iv_img2.setVisibility(View.VISIBLE);
					iv_img3.setVisibility(View.VISIBLE);
					ImageLoaderFactory.getLoader().displayImage(iv_img1,absolute_pic[0],null);
					ImageLoaderFactory.getLoader().displayImage(iv_img2,absolute_pic[1],null);
					ImageLoaderFactory.getLoader().displayImage(iv_img3,absolute_pic[2],null);
				}else if (absolute_pic.length==4) {
					iv_img1.setVisibility(View.VISIBLE);
					iv_img2.setVisibility(View.VISIBLE);
					iv_img3.setVisibility(View.VISIBLE);
					iv_img4.setVisibility(View.VISIBLE);
					ImageLoaderFactory.getLoader().displayImage(iv_img1,absolute_pic[0],null);
					ImageLoaderFactory.getLoader().displayImage(iv_img2,absolute_pic[1],null);
					ImageLoaderFactory.getLoader().displayImage(iv_img3,absolute_pic[2],null);
					ImageLoaderFactory.getLoader().displayImage(iv_img4,absolute_pic[3],null);
				}else if (absolute_pic.length==5) {
					iv_img1.setVisibility(View.VISIBLE);
					iv_img2.setVisibility(View.VISIBLE);
					iv_img3.setVisibility(View.VISIBLE);
					iv_img4.setVisibility(View.VISIBLE);
					iv_img5.setVisibility(View.VISIBLE);
					ImageLoaderFactory.getLoader().displayImage(iv_img1,absolute_pic[0],null);
					ImageLoaderFactory.getLoader().displayImage(iv_img2,absolute_pic[1],null);
					ImageLoaderFactory.getLoader().displayImage(iv_img3,absolute_pic[2],null);
					ImageLoaderFactory.getLoader().displayImage(iv_img4,absolute_pic[3],null);				
					ImageLoaderFactory.getLoader().displayImage(iv_img5,absolute_pic[4],null);			
				}
			}
		}
	}
	/**
	 * 返回
	 */
	@OnClick(R.id.back)
	private void back(View v) {
		finish();
	}	
	/**
	 * 提交 确认
	 */
	@OnClick(R.id.right)
	private void right(View v) {
		// sth_id stays "" until a location is returned from SelectKuWeiActivity, so confirming is
		// blocked until one is chosen.
		if (sth_id.equals("")) {
			LayoutUtil.toast("请先选择入库库位");
		}else {
			showProgressDialog("保存中");
		 // The result arrives as a PURCHASEINCONFIRM message, which closes the screen on code "1".
		 AODRequestUtil.getIns().reqPurchaseInConfirm(dataentity.getOpe_id(),sth_id, this);//采购入库确认
		}
	}
	/**
	 * 显示批次列表
	 */
	@OnClick(R.id.tv_pihao)
	private void tv_pihao(View v) {
			// Builds one dialog line per batch from its number, amount and validity date; with no
			// batches the dialog opens with no items.
			String[] arrpici = new String[piciList.size()];
			for (int i = 0; i < piciList.size(); i++) {
				arrpici[i] = "批次号:"+piciList.get(i).getBtc_num()+" 数量:"+piciList.get(i).getRbs_amount()+"\n有效期:"+piciList.get(i).getBtc_valid_date();//Btc_num 批号 btc_valid_date 有效期 rbs_amount 数量
			}
			builder = new DialogBulder(PurchaseOrderConfirmActivity.this, true);
			builder.setTitle("批次列表");
			builder.setItems(arrpici, null);
			builder.create();
			builder.setButtons("取  消", "", null);			    
			builder.show();
		}
		/**
	     * 跳转选择入库库位
	     */
	    @OnClick(R.id.tv_rukukuwei)
	    private void tv_rukukuwei(View v) {
	        // forSelect tells the picker to return a choice; the result is read in
	        // onActivityResult under RUKUDANWEI.
	        Intent intent=new Intent(this,SelectKuWeiActivity.class);
	        intent.putExtra("forSelect", true);
	        startActivityForResult(intent, RUKUDANWEI);
	    }
		/**
		 * 发送handler消息
		 * @param what
		 * @param obj
		 */
		public static void sendHandlerMessage(int what, Object obj) {
			// After onDestroy nulls the handler, callbacks that arrive late are ignored here
			// instead of reaching a dead activity.
			if (handler != null) {
				Message info = handler.obtainMessage(what, obj);
				handler.sendMessage(info);
			}
		}
		/**
		 * 初始化handler
		 */
		private void initHandler() {
			// Stored both in the static field, so static senders can reach it, and in ownHandler,
			// so onDestroy can tell whether it is still the current one.
			handler = ownHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					switch (msg.what) {
					case Constant.VIEW_REFRESH.MSG_SEND_REQUEST:// 正在发送请求
						
						// Skips the progress dialog while the activity is finishing, because
						// showing a dialog then is not wanted.
						if (!isFinishing()) {
							showProgressDialog("正在发送请求");
						}
						LogUtil.i("=MSG_SEND_REQUEST=");
						
						break;
					case Constant.VIEW_REFRESH.MSG_REQ_FAIL:// 请求出错
						dismissProgressDialog();
						// The failing request type is carried in obj, but only the message text
						// stored in DataHandle is shown.
						toast(DataHandle.getIns().getMsg());
						LogUtil.i("=ADD-MSG_REQ_FAIL="+DataHandle.getIns().getMsg());
						break;
					case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT:// 请求超时
						dismissProgressDialog();
						toast("请求超时");
						LogUtil.i("=MSG_REQ_TIMEOUT=");
						break;
					case Constant.HTTP_TYPE.HETONG:// 合同类型单笔
						dismissProgressDialog();
						// Code "1" means success; any other code is passed to getCodeAnother.
						if (DataHandle.getIns().getCode().equals("1")) {
							producttypelist.addAll(DataHandle.getIns().getHetonglist());
						}else {
							getCodeAnother(PurchaseOrderConfirmActivity.this);
						}
						break;
						
					case Constant.HTTP_TYPE.PURCHASEINCONFIRM:// 采购 确认
						dismissProgressDialog();
						if (DataHandle.getIns().getCode().equals("1")) {
							LayoutUtil.toast(DataHandle.getIns().getMsg());
							finish();/** 返回上页面*/
						} else {
							getCodeAnother(PurchaseOrderConfirmActivity.this);
						}
						break;	
					case Constant.HTTP_TYPE.STORAGELIST:// 批次列表
						dismissProgressDialog();
						if (DataHandle.getIns().getCode().equals("1")) {
							// Clearing first keeps a repeated response from duplicating batches.
							piciList.clear();
		            		piciList.addAll(DataHandle.getIns().getStoragelist());
							LogUtil.i("==duoshao===="+piciList.size());
				            // With one batch its number is shown; with more, a count is shown, for
				            // example three batches give "共3批 (点击查看)". An empty list leaves the
				            // text unchanged.
				            if (piciList.size() > 0) {
			            		if (piciList.size()==1) {
			            			tv_pihao.setText(piciList.get(0).getBtc_num()+"");
				           		}else {
				            		tv_pihao.setText("共"+piciList.size()+"批 (点击查看)");
								}
				            }
						}else {
							getCodeAnother(PurchaseOrderConfirmActivity.this);
						}
							break;
							
					// Replaces the batch text with a "no related batch" notice.
					case Constant.PAGE_CHANGED.ORDERDETAILPIHAO:// 无关联批号
							tv_pihao.setText("暂无关联批号");
						break;
					case Constant.PAGE_CHANGED.LOCAL://open album
			            // Opens an image picker whose result comes back with request code 1002.
			            Intent openAlbumIntent = new Intent(Intent.ACTION_PICK);  
			            openAlbumIntent.setType("image/*");  
			            startActivityForResult(openAlbumIntent, 1002);  
						break;
					case Constant.PAGE_CHANGED.CAMERA:// open camera
						try {
							Intent openCameraIntent = new Intent(
								MediaStore.ACTION_IMAGE_CAPTURE);
		
							// The camera writes the photo to aijia_temp.jpg in the external
							// storage root through EXTRA_OUTPUT, with request code 1001; any
							// exception is printed and the message is otherwise ignored.
							Uri imageUri = Uri.fromFile(new File(Environment
								.getExternalStorageDirectory(),
								"aijia_temp.jpg"));
		
							openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
								imageUri);
							startActivityForResult(openCameraIntent, 1001);
						} catch (Exception e) {
							e.printStackTrace();
						}
						break;
					default:
						break;
					}		
					super.handleMessage(msg);
				}
			};
		}
		/**
		 * Back finishes the activity; other keys go to the default handling.
		 */
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
	
				finish();
				return true;
			}
	
			return super.onKeyDown(keyCode, event);
		}
	
		@Override
		public void setSelBitmap(Bitmap bitmap) {
			
		}
	
		@Override
		public void onReqSuc(int type) {
			// The request type becomes msg.what, so the handler switches on the HTTP_TYPE
			// constants.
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
		
		@Override
		public void onClick(View view) {
	
			switch (view.getId()) {
			case R.id.iv_bigimg:
				// Hides the enlarged image and plays a 500 ms scale-out animation.
				iv_bigimg.setVisibility(View.GONE);
				MyAnimationUtil.scaleAnimationOut(iv_bigimg, 500L);
				break;
	
			case R.id.iv_img1:
				// A thumbnail is only visible when its path exists, so the index used here matches
				// a filled entry of absolute_pic.
				iv_bigimg.setVisibility(View.VISIBLE);
				ImageLoaderFactory.getLoader().displayImage(iv_bigimg, absolute_pic[0], null);
				MyAnimationUtil.scaleAnimationIn(iv_bigimg);
				break;
	
			case R.id.iv_img2:
				
				iv_bigimg.setVisibility(View.VISIBLE);
				ImageLoaderFactory.getLoader().displayImage(iv_bigimg, absolute_pic[1], null);
				MyAnimationUtil.scaleAnimationIn(iv_bigimg);
				break;
			case R.id.iv_img3:
				iv_bigimg.setVisibility(View.VISIBLE);
				ImageLoaderFactory.getLoader().displayImage(iv_bigimg, absolute_pic[2], null);
				MyAnimationUtil.scaleAnimationIn(iv_bigimg);
				break;
			case R.id.iv_img4:
				iv_bigimg.setVisibility(View.VISIBLE);
				ImageLoaderFactory.getLoader().displayImage(iv_bigimg, absolute_pic[3], null);
				MyAnimationUtil.scaleAnimationIn(iv_bigimg);
				break;
			case R.id.iv_img5:
				iv_bigimg.setVisibility(View.VISIBLE);
				ImageLoaderFactory.getLoader().displayImage(iv_bigimg, absolute_pic[4], null);
				MyAnimationUtil.scaleAnimationIn(iv_bigimg);
				break;
			default:
				break;
			}
	
		}
		@Override
		protected void onResume() {
			super.onResume();
			// On every resume a contact in the shared DataHandle replaces the receiver name and
			// address shown, which may override the values set from the Intent.
			if (DataHandle.getIns().getContacts()!=null) {
				contact = DataHandle.getIns().getContacts();
				tv_shouhuoren.setText(contact.getClm_name());
				tv_address.setText(contact.getCst_address());
			}
		}
		/**
	     * 获取库位返回
	     */
	    @Override
	    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	        super.onActivityResult(requestCode, resultCode, data);
	        
	        // 获得库位
	        if (resultCode == RESULT_OK && requestCode == RUKUDANWEI) {
	        	KuweiEntity kuweientity=new KuweiEntity();
	            // The chosen location is read from the shared DataHandle, not from the returned
	            // Intent.
	            kuweientity=DataHandle.getIns().getKuweientity();//库位信息
	            tv_rukukuwei.setText(kuweientity.getSth_name());
	            sth_id=kuweientity.getSth_id();
	        }    
	        
	    }

	@Override
	protected void onDestroy() {
		// A newer instance may already have put its own handler in the static field; the check
		// keeps this one from clearing that handler.
		if (handler == ownHandler) {
			handler.removeCallbacksAndMessages(null);
			handler = null;
		}
		super.onDestroy();
	}

}
