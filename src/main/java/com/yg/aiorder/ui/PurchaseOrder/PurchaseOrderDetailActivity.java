/*
 * Shows one purchase order line for viewing or editing. initData copies intent extras into a
 * PurchaseEntivy and the form views, then starts a chain of requests: internal categories, then
 * product names, then models, each next request sent only when the previous one succeeds inside
 * the handler. Every network callback here is turned into a Message on the static handler, so list
 * filling, dialogs and toasts run in handleMessage. The three pickers cascade: a category filters
 * products, a product filters models, and choosing higher up clears the choices below. Five image
 * slots either show an incoming picture full size or open a panel to take or choose a new one,
 * which setSelBitmap uploads.
 */
package com.yg.aiorder.ui.PurchaseOrder;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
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
import com.yg.aiorder.entnty.ProductNameEntity;
import com.yg.aiorder.entnty.PurchaseEntivy;
import com.yg.aiorder.httputil.AODRequestUtil;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.ui.SelectContactsActivity;
import com.yg.aiorder.util.DialogBulder;
import com.yg.aiorder.util.LayoutUtil;
import com.yg.aiorder.util.LogUtil;
import com.yg.aiorder.util.MyAnimationUtil;
import com.yg.aiorder.util.StringUtil;
import com.yg.aiorder.util.imageloader.ImageLoaderFactory;
import com.yg.aiorder.util.quickadapter.BaseAdapterHelper;
import com.yg.aiorder.util.quickadapter.QuickAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 采购订单详情
 */
@ContentView(R.layout.activity_purchaseorderdetail)
public class PurchaseOrderDetailActivity extends BaseActivity implements ResponseCallback, View.OnClickListener {

	@ViewInject(R.id.title)
	private TextView title;
	@ViewInject(R.id.right)
	private TextView right;

	@ViewInject(R.id.tv_fenlei)
	private TextView tv_fenlei;//内部分类

	@ViewInject(R.id.tv_name)
	private TextView tv_name;//产品名称

	@ViewInject(R.id.tv_xinhao)
	private TextView tv_xinhao;//产品型号

	@ViewInject(R.id.et_number)
	private EditText et_number;//采购数

	@ViewInject(R.id.rg_btn)
	private RadioGroup rg_btn;

	@ViewInject(R.id.rb_nomal)
	private RadioButton rb_nomal;//一般

	@ViewInject(R.id.rb_busy)
	private RadioButton  rb_busy;//急

	@ViewInject(R.id.tv_shouhuoren)
	private TextView tv_shouhuoren;//收货人

	@ViewInject(R.id.tv_address)
	private TextView tv_address;//收货地址

	@ViewInject(R.id.etremark)
	private EditText etremark;//备注

	/**
	 * Server-side paths per image slot, index 0 to 4 for slots 1 to 5. Each is filled from the
	 * incoming relative paths or from an upload's returned URL, and set to null when the slot is
	 * cleared.
	 */
	private String  imgs[]=new String[5];
	@ViewInject(R.id.iv_img1 )
	private ImageView  iv_img1;//选择图片

	@ViewInject(R.id.iv_img2 )
	private ImageView  iv_img2;//选择图片

	@ViewInject(R.id.iv_img3 )
	private ImageView  iv_img3;//选择图片


	@ViewInject(R.id.iv_img4 )
	private ImageView  iv_img4;//选择图片

	@ViewInject(R.id.iv_img5 )
	private ImageView  iv_img5;//选择图片

	@ViewInject(R.id.iv_cancel1)
	private ImageView  iv_cancel1;//取消

	@ViewInject(R.id.iv_cancel2)
	private ImageView iv_cancel2;//取消

	@ViewInject(R.id.iv_cancel3)
	private ImageView  iv_cancel3;//取消

	@ViewInject(R.id.iv_cancel4)
	private ImageView  iv_cancel4;//取消

	@ViewInject(R.id.iv_cancel5)
	private ImageView  iv_cancel5;//取消

	@ViewInject(R.id.iv_bigimg)
	private ImageView iv_bigimg;

	/**
	 * Slot that the picker panel was opened for. It is set in onClick and read later by
	 * setSelBitmap and the UPLOAD_IMG case, so both act on the same slot. It stays 0 until a slot
	 * is tapped, and with 0 neither of them changes any slot's bitmap or view.
	 */
	private int imgposition=0;//1,2,3,4,5
	//图片
	private static final int TAKE_PICTURE = 1;//拍照

	@ViewInject(R.id.rl_picselect)
	private RelativeLayout rl_picselect;
	@ViewInject(R.id.btn_Photo)
	private Button btn__Photo;
	@ViewInject(R.id.btn_camera)
	private Button btn_camera;
	@ViewInject(R.id.btn_cancel)
	private Button btn_cancel;
	private DialogBulder builder;

	//内部分类
	private  List<InsidepartEntity> insidepartlist=new ArrayList<InsidepartEntity>();
	//产品名称集合
	private  List<ProductNameEntity> productlist=new ArrayList<ProductNameEntity>();
	//产品型号
	private  List<HetongEntity> producttypelist=new ArrayList<HetongEntity>();

	/**
	 * Ids of the current selections, with an empty string meaning nothing chosen. product() and
	 * producttype() test these ids before they filter.
	 */
	private String insidepartId="";//内部分类id
	private String productId="";//产品名称id
	private String 	producttypeId="";//产品型号id
	private String shoujianrenId="";//收件人id
	/**
	 * Scratch objects reused by product() and producttype(). Each matching list entry is copied
	 * into a new object assigned here, so after a filter they hold the last match.
	 */
	public ProductNameEntity pentity;
	public HetongEntity hentity;
	/**
	 * Contract id. It is taken from the intent, replaced when a model is picked, and cleared
	 * whenever the category or product changes.
	 */
	private String amt_id="";//合同id

	/**
	 * Chosen pictures per slot. setSelBitmap stores them, and the UPLOAD_IMG case shows them once
	 * the upload succeeds.
	 */
	private   Bitmap bitmap1,bitmap2,bitmap3,bitmap4,bitmap5;//上传图片
	private PurchaseEntivy dataentity;
	/**
	 * Full image addresses passed to the image loader. initData replaces this array with the
	 * intent's array, whose length decides how many slots start filled.
	 */
	private String[] absolute_pic=new String[5];
	private String[] relative_pic=new String[5];
	/**
	 * Per slot, true only while the slot shows an incoming picture. Tapping a true slot opens
	 * absolute_pic full size, and tapping a false one opens the picker panel. Upload and cancel
	 * both set the flag to false.
	 */
	private Boolean isimg1=false,isimg2=false,isimg3=false,isimg4=false,isimg5=false;

	public static final int GETCONTACT=10078;
	/**
	 * Null when the intent lacks this extra, which the check in initData allows for.
	 */
	private String isview="";

	@Override
	protected void initComp() {
		ViewUtils.inject(this);
		title.setText("采购生单");
		title.setVisibility(View.VISIBLE);
		right.setText("保存");
		right.setVisibility(View.VISIBLE);
		tv_fenlei .setOnClickListener(this);
		tv_name.setOnClickListener(this);
		tv_xinhao.setOnClickListener(this);
		tv_shouhuoren.setOnClickListener(this);
		iv_img1.setOnClickListener(this);
		iv_img2.setOnClickListener(this);
		iv_img3.setOnClickListener(this);
		iv_img4.setOnClickListener(this);
		iv_img5.setOnClickListener(this);
		iv_cancel1.setOnClickListener(this);
		iv_cancel2.setOnClickListener(this);
		iv_cancel3.setOnClickListener(this);
		iv_cancel4.setOnClickListener(this);
		iv_cancel5.setOnClickListener(this);
		rl_picselect.setOnClickListener(this);
		iv_bigimg.setOnClickListener(this);
		tv_fenlei.setOnClickListener(this);
		tv_name.setOnClickListener(this);
		tv_xinhao.setOnClickListener(this);
	}
	@OnClick (R.id.back) private void back(View v) {
		finish();
	}
	@OnClick (R.id.right) private void right(View v) {
		showProgressDialog("保存中");
		switch (rg_btn.getCheckedRadioButtonId())
		{
			case R.id.rb_busy:
				 break;
			case R.id.rb_nomal:
				 break;
		}

	}
	@Override
	protected void initData() {
		// The handler must exist before the first request, because request callbacks arrive
		// through sendHandlerMessage, which drops messages while handler is null.
		initHandler();
		// Starts the chain: the INSIDEPART case requests product names and the PRODUCENAME case
		// requests models, so the three lists fill one after another.
		AODRequestUtil.getIns().reqInsidepart(PurchaseOrderDetailActivity.this);
		dataentity=new PurchaseEntivy();
		Bundle bundle=getIntent().getExtras();
		// Without extras the form stays empty and only the lookup lists load.
		if(bundle!=null){
			dataentity.setOpe_id(getIntent().getStringExtra("ope_id"));//明细id
			dataentity.setOpe_num(getIntent().getStringExtra("ope_num"));//采购单号
			dataentity.setOpe_amount(getIntent().getStringExtra("ope_amount"));//采购数量
			dataentity.setOpe_strike_price(getIntent().getStringExtra("ope_strike_price"));//成交单价
			dataentity.setOpe_is_urgent(getIntent().getStringExtra("ope_is_urgent"));//急
			dataentity.setOpe_remark(getIntent().getStringExtra("ope_remark"));//备注
			dataentity.setOpe_confirm_time(getIntent().getStringExtra("ope_confirm_time"));//时间
			// The absolute and relative arrays are read as a pair: slot N shows absolute_pic[N-1]
			// and stores relative[N-1] as its path. The relative array therefore needs at least as
			// many entries as the absolute one.
			absolute_pic=getIntent().getStringArrayExtra("absolute_verify_item");//绝对
			dataentity.setAbsolute_verify_item(absolute_pic);
			String[] relative=getIntent().getStringArrayExtra("relative_verify_item");//相对
			LogUtil.i("absolute:"+absolute_pic.length+"-relative:"+relative.length);
			dataentity.setRelative_verify_item(relative);
			dataentity.setPtg_id(getIntent().getStringExtra("ptg_id"));//内部分类id
			dataentity.setPtg_name(getIntent().getStringExtra("ptg_name"));//内部分类
			dataentity.setPdt_id(getIntent().getStringExtra("pdt_id"));//产品名称id
			dataentity.setPdt_name(getIntent().getStringExtra("pdt_name"));//产品名称
			dataentity.setPmd_id(getIntent().getStringExtra("pmd_id"));//产品型号id
			dataentity.setPmd_name(getIntent().getStringExtra("pmd_name"));//产品型号
			dataentity.setAmt_id(getIntent().getStringExtra("amt_id"));//合同id
			dataentity.setUsr_name(getIntent().getStringExtra("usr_name"));
			dataentity.setClm_id(getIntent().getStringExtra("clm_id"));//联系人id
			dataentity.setClm_name(getIntent().getStringExtra("clm_name"));//联系人
			dataentity.setCst_address(getIntent().getStringExtra("cst_address"));//交货地址
			// Selection ids are seeded from the order so the pickers start from the saved choices.
			// For example, producttype() filters by this productId without the user reopening the
			// product dialog.
			amt_id=dataentity.getAmt_id();
			isview=getIntent().getStringExtra("isview");
			insidepartId=dataentity.getPtg_id();
			productId=dataentity.getPdt_id();
		    LogUtil.i("pdt_id===="+getIntent().getStringExtra("pdt_id")+"-productId=="+productId);
			producttypeId=dataentity.getPmd_id();
			shoujianrenId=dataentity.getClm_id();
			tv_fenlei.setText(dataentity.getPtg_name());// 内部分类
			tv_name.setText(dataentity.getPdt_name());//产品名称
			tv_xinhao.setText(dataentity.getPmd_name());//产品型号
			et_number.setText(dataentity.getOpe_amount());//采购数
			// Any value other than "0", including an empty string, checks the urgent button.
			if(dataentity.getOpe_is_urgent().equals("0")){//否
				rb_nomal.setChecked(true);
			}else{//是
				rb_busy.setChecked(true);
			}
			tv_shouhuoren.setText(dataentity.getClm_name());//收件人
			tv_address.setText(dataentity.getCst_address());//地址
			etremark.setText(dataentity.getOpe_remark());
			// With no incoming images, this block is skipped.
			if (absolute_pic.length !=0)
			{
				// Each branch fills slots 1 to N for N incoming pictures: it shows the cancel
				// icon, stores the relative path in imgs and flags the slot as viewable. With
				// three pictures, slots 1 to 3 become viewable while slots 4 and 5 still open the
				// picker. A length above five matches no branch and leaves every slot empty.
				if (absolute_pic.length == 1)
				{
					iv_cancel1.setVisibility(View.VISIBLE);
					imgs[0]=relative [0];
					isimg1=true;
					ImageLoaderFactory.getLoader().displayImage(iv_img1 ,absolute_pic [0],null);
				}else if (absolute_pic.length == 2)
				{
					iv_cancel1.setVisibility(View.VISIBLE);
					iv_cancel2.setVisibility(View.VISIBLE);
					imgs[0]=relative [0];
					imgs[1]=relative [1];
					isimg1=true;
					isimg2=true;
					ImageLoaderFactory.getLoader().displayImage(iv_img1 , absolute_pic [0],null);
					ImageLoaderFactory.getLoader().displayImage(iv_img2 ,absolute_pic [1],null);
				}else if (absolute_pic.length == 3)
				{
					iv_cancel1.setVisibility(View.VISIBLE);
					iv_cancel2.setVisibility(View.VISIBLE);
					iv_cancel3.setVisibility(View.VISIBLE);
					imgs[0]=relative [0];
					imgs[1]=relative [1];
					imgs[2]=relative [2];
					isimg1=true;
					isimg2=true;
					isimg3=true;
					ImageLoaderFactory.getLoader().displayImage(iv_img1 , absolute_pic [0],null);
					ImageLoaderFactory.getLoader().displayImage(iv_img2 ,absolute_pic [1],null);
					ImageLoaderFactory.getLoader().displayImage(iv_img3 ,absolute_pic [2],null);
				}else if (absolute_pic.length == 4)
				{
					iv_cancel1.setVisibility(View.VISIBLE);
					iv_cancel2.setVisibility(View.VISIBLE);
					iv_cancel3.setVisibility(View.VISIBLE);
					iv_cancel4.setVisibility(View.VISIBLE);
					imgs[0]=relative [0];
					imgs[1]=relative [1];
					imgs[2]=relative [2];
					imgs[3]=relative [3];
					isimg1=true;
					isimg2=true;
					isimg3=true;
					isimg4=true;
					ImageLoaderFactory.getLoader().displayImage(iv_img1 , absolute_pic [0],null);
					ImageLoaderFactory.getLoader().displayImage(iv_img2 ,absolute_pic [1],null);
					ImageLoaderFactory.getLoader().displayImage(iv_img3 ,absolute_pic [2],null);
					ImageLoaderFactory.getLoader().displayImage(iv_img4 ,absolute_pic [3],null);
				}else if (absolute_pic.length == 5)
				{
					iv_cancel1.setVisibility(View.VISIBLE);
					iv_cancel2.setVisibility(View.VISIBLE);
					iv_cancel3.setVisibility(View.VISIBLE);
					iv_cancel4.setVisibility(View.VISIBLE);
					iv_cancel5.setVisibility(View.VISIBLE);

					imgs[0]=relative [0];
					imgs[1]=relative [1];
					imgs[2]=relative [2];
					imgs[3]=relative [3];
					imgs[4]=relative [4];
					isimg1=true;
					isimg2=true;
					isimg3=true;
					isimg4=true;
					isimg5=true;
					ImageLoaderFactory.getLoader().displayImage(iv_img1 , absolute_pic [0],null);
					ImageLoaderFactory.getLoader().displayImage(iv_img2 ,absolute_pic [1],null);
					ImageLoaderFactory.getLoader().displayImage(iv_img3 ,absolute_pic [2],null);
					ImageLoaderFactory.getLoader().displayImage(iv_img4 ,absolute_pic [3],null);
					ImageLoaderFactory.getLoader().displayImage(iv_img5 ,absolute_pic [4],null);
				}
			}
			// Save is hidden whenever isview is "1".
			if (isview!=null && isview.equals ("1"))
			{
				right.setVisibility(View.GONE );
			}
		}
	}
	/**
	 * Posts a fixed code to the static handler and does nothing else. What runs depends on which
	 * handleMessage case that code matches.
	 */
	@OnClick(R.id.btn_camera)private void btn_camera (View v){//拍照
		sendHandlerMessage(9006, null);
	}
	/**
	 * Same pattern as btn_camera, with a different code.
	 */
	@OnClick(R.id.btn_Photo)private void btn_Photo(View v){//相册
		sendHandlerMessage(9005, null);
	}
	/**
	 * Closes the panel without choosing a picture. imgposition keeps the slot that was tapped.
	 */
	@OnClick(R.id.btn_cancel)private void btn_cancel(View v){//取消
		rl_picselect.setVisibility(View.GONE);
		MyAnimationUtil.animationBottomOut(rl_picselect, 350);
	}

	/**
	 * Messages are dropped while handler is null, that is, before initHandler has run or after
	 * the activity that set it is destroyed.
	 * Because the handler is static, messages always go to the handler of the last instance that
	 * called initData.
	 */
	public static void sendHandlerMessage( int what, Object obj) {
		if (handler != null) {
			Message info = handler.obtainMessage(what, obj);
			handler.sendMessage(info);
		}
	}
	/**
	 * Shared across instances so that static callers can post to the live screen.
	 */
	private static Handler handler;
	/**
	 * This instance's own handler, kept so onDestroy can tell whether the static field still
	 * points at it.
	 */
	private Handler ownHandler;
	@SuppressLint("HandlerLeak") private void initHandler() {
		// A Handler built without a Looper binds to the thread that calls initHandler. Each case
		// below runs on that thread, including the view and dialog calls.
		handler = ownHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case Constant.VIEW_REFRESH.MSG_SEND_REQUEST://发送请求
					// Checked so that no progress dialog is opened for an activity that is already
					// finishing.
					if (!isFinishing())
						showProgressDialog("正在发送请求");
					LogUtil.i("=MSG_SEND_REQUEST=");
					break;
				case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT://请求超时
					dismissProgressDialog();
					toast("请求超时");
					LogUtil.i("=MSG_REQ_TIMEOUT=");
					break;
				case Constant.VIEW_REFRESH.MSG_REQ_FAIL://请求失败
					dismissProgressDialog();
					// The failure text is read from the DataHandle singleton, not from the
					// message.
					toast(DataHandle.getIns().getMsg());
					LogUtil.i("=ADD-MSG_REQ_FAIL=" + DataHandle.getIns().getMsg());
					break;
				case Constant.HTTP_TYPE.ADDCONTACT://   添加订单
					LogUtil.i("===add finidhed===");
					dismissProgressDialog();
					// A code of "1" means success in each response case below. Any other code is
					// passed to getCodeAnother.
					if(DataHandle.getIns().getCode().equals("1")){
						toast("添加成功");
						finish();
					}else{
						getCodeAnother (PurchaseOrderDetailActivity.this);
					}
					break;
				case Constant.HTTP_TYPE.INSIDEPART://内部分类
					dismissProgressDialog();
					if(DataHandle.getIns().getCode().equals("1")){
						// The list is appended to, not replaced. The next request is sent only
						// after this, so product names are requested only once categories have
						// arrived.
						insidepartlist.addAll(DataHandle.getIns().getInsidepartlist());
						AODRequestUtil.getIns().reqProductname(PurchaseOrderDetailActivity.this);
					}else{
						getCodeAnother (PurchaseOrderDetailActivity.this);
					}
					break;
				case Constant.HTTP_TYPE.PRODUCENAME://产品名称
					dismissProgressDialog();
					if(DataHandle.getIns().getCode().equals("1")){
						productlist.addAll(DataHandle.getIns().getProductnamelist());
						AODRequestUtil.getIns().reqHetong(PurchaseOrderDetailActivity.this);
					}else{
						getCodeAnother (PurchaseOrderDetailActivity.this);
					}
					break;
				case Constant.HTTP_TYPE.HETONG://产品型号
					dismissProgressDialog();
					if(DataHandle.getIns().getCode().equals("1")){
						// End of the chain. producttype() later filters this list by product.
						producttypelist.addAll(DataHandle.getIns().getHetonglist());
					}else{
						getCodeAnother (PurchaseOrderDetailActivity.this);
					}
					break;
				case Constant.HTTP_TYPE.UPLOAD_IMG://上传图片
					dismissProgressDialog();
					LogUtil.i("===UPLOAD_IMG===");
					if(DataHandle.getIns().getCode().equals("1")){
						LayoutUtil.toastLong("上传成功");
						// The slot comes from imgposition as it is when the response arrives. The
						// flag is set to false because absolute_pic still holds the old picture at
						// that index, so a tap reopens the picker rather than the large view.
						// Example: an upload into slot 3 shows bitmap3 and stores the returned URL
						// in imgs[2].
						if(imgposition==1){
							iv_img1.setImageBitmap(bitmap1);
							iv_cancel1.setVisibility(View.VISIBLE);
							imgs[0]=DataHandle.getIns().getImgUrl();//图片
							isimg1=false;
						}else if (imgposition==2){
							iv_img2.setImageBitmap(bitmap2);
							iv_cancel2.setVisibility(View.VISIBLE);
							imgs[1]=DataHandle.getIns().getImgUrl();//图片
							isimg2=false;
						}else if (imgposition==3){
							iv_img3.setImageBitmap(bitmap3);
							iv_cancel3.setVisibility(View.VISIBLE);
							imgs[2]=DataHandle.getIns().getImgUrl();//图片
							isimg3=false;
						}else if (imgposition==4){
							iv_img4.setImageBitmap(bitmap4);
							iv_cancel4.setVisibility(View.VISIBLE);
							imgs[3]=DataHandle.getIns().getImgUrl();//图片
							isimg4=false;
						}else if (imgposition==5){
							iv_img5.setImageBitmap(bitmap5);
							iv_cancel5.setVisibility(View.VISIBLE);
							imgs[4]=DataHandle.getIns().getImgUrl();//图片
							isimg5=false;
						}
					}else{
						getCodeAnother (PurchaseOrderDetailActivity.this);
					}
					break;
				case Constant.HTTP_TYPE.ORDERPURCHASEDETAIL:
					// The progress dialog is closed only on success; other codes are left to
					// getCodeAnother.
					if(DataHandle.getIns().getCode().equals("1")){
						dismissProgressDialog();
					}else{
						getCodeAnother (PurchaseOrderDetailActivity.this);
					}
					break;
				case Constant.HTTP_TYPE.MODIFYORDERPURCHASE:
					 // On success the server's message is toasted and the screen closes.
					 if(DataHandle.getIns().getCode().equals("1")){
                         LayoutUtil.toast(DataHandle.getIns().getMsg());
                         finish();
                     }else{
     					getCodeAnother (PurchaseOrderDetailActivity.this);
     				}
					break;
				case Constant.PAGE_CHANGED.LOCAL://打开相册
					Intent openAlbumIntent = new Intent( "android.intent.action.PICK");
					openAlbumIntent.setType( "image/*") ;
					// Started for a result with request code 1002, and 1001 for the camera below,
					// so a result handler can tell the two apart.
					startActivityForResult (openAlbumIntent, 1002);
					break;
				case Constant.PAGE_CHANGED.CAMERA://打开相机
					try {
						Intent openCameraIntent = new Intent(
								MediaStore.ACTION_IMAGE_CAPTURE);
						// The camera writes its photo to a fixed file name under external storage
						// instead of returning it in the result intent, so each capture overwrites
						// the previous one.
						Uri imageUri = Uri.fromFile (new File(
								Environment.getExternalStorageDirectory(),
								"aijia_temp.jpg")) ;
						openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
								imageUri);
						startActivityForResult (openCameraIntent, 1001);
					} catch (Exception e1) {
						e1.printStackTrace();
						toast("无法打开相机");
						rl_picselect.setVisibility(View.GONE);
					}

					break;
				}
				super.handleMessage(msg);
			}
		};
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity. Other keys get the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		// Pending messages are removed first so none reach the views of a destroyed activity. The
		// static handler is cleared only if a newer instance has not replaced it already;
		// otherwise that instance would stop receiving its callbacks.
		if (ownHandler != null) {
			ownHandler.removeCallbacksAndMessages(null);
			if (handler == ownHandler) {
				handler = null;
			}
			ownHandler = null;
		}
		super.onDestroy();
	}


	@Override
	public void setSelBitmap(Bitmap bitmap) {
		showProgressDialog("图片上传中请稍候");
		if(imgposition==1){
			bitmap1 = bitmap;
		}else if (imgposition==2){
			bitmap2=bitmap;
		}else if (imgposition==3){
			bitmap3=bitmap;
		}else if (imgposition==4){
			bitmap4=bitmap;
		}else if (imgposition==5){
			bitmap5=bitmap;
		}
		rl_picselect.setVisibility(View.GONE);
		MyAnimationUtil.animationBottomOut(rl_picselect, 350);
		AODRequestUtil.getIns().reqSendImg(PurchaseOrderDetailActivity.this,true,bitmap,"1");
	}

	/**
	 * The request type becomes the message code, so the switch in handleMessage matches it against
	 * the HTTP_TYPE cases.
	 */
	@Override public void onReqSuc(int type) {
		sendHandlerMessage(type, null);
	}

	/**
	 * The failed request's type travels as the message object, which the MSG_REQ_FAIL case does
	 * not read.
	 */
	@Override public void onReqFail(int type) {
		sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_FAIL, type);
	}

	@Override public void onTimeOut() {
		sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT, null);

	}

	/**
	 * Routed through the handler so the progress dialog is shown on the handler's thread.
	 */
	@Override public void sendReq() {
		sendHandlerMessage(Constant.VIEW_REFRESH.MSG_SEND_REQUEST, null);
	}

	/**
	 * 联系人
	 */
	private ContactsEntity contact;

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_img1://图片
			   // A slot that shows an incoming picture opens it full size. Any other slot, empty
			   // or holding an upload, records its number and slides up the picker panel.
			   if(isimg1){
				   iv_bigimg.setVisibility(View.VISIBLE);
				   ImageLoaderFactory.getLoader().displayImage(iv_bigimg, absolute_pic[0], null);
				   MyAnimationUtil.scaleAnimationIn(iv_bigimg);
			   }else{
				   imgposition=1;//选择图片
				   rl_picselect.setVisibility(View.VISIBLE);
				   MyAnimationUtil.animationBottomIn(rl_picselect, 350);
			   }
			break;
		case R.id.iv_img2://图片
			if(isimg2){
				   iv_bigimg.setVisibility(View.VISIBLE);
				   ImageLoaderFactory.getLoader().displayImage(iv_bigimg, absolute_pic[1], null);
				   MyAnimationUtil.scaleAnimationIn(iv_bigimg);
			   }else{
			    imgposition=2;//选择图片
				rl_picselect.setVisibility(View.VISIBLE);
				MyAnimationUtil.animationBottomIn(rl_picselect, 350);		
			   }
			
			
			break;
		case R.id.iv_img3://图片
			if(isimg3){
				   iv_bigimg.setVisibility(View.VISIBLE);
				   ImageLoaderFactory.getLoader().displayImage(iv_bigimg, absolute_pic[2], null);
				   MyAnimationUtil.scaleAnimationIn(iv_bigimg);
			   }else{
			    imgposition=3;//选择图片
				rl_picselect.setVisibility(View.VISIBLE);
				MyAnimationUtil.animationBottomIn(rl_picselect, 350);
			  }
			
			break;
		case R.id.iv_img4://图片
			if(isimg4){
				   iv_bigimg.setVisibility(View.VISIBLE);
				   ImageLoaderFactory.getLoader().displayImage(iv_bigimg, absolute_pic[3], null);
				   MyAnimationUtil.scaleAnimationIn(iv_bigimg);
			   }else{
			    imgposition=4;//选择图片
				rl_picselect.setVisibility(View.VISIBLE);
				MyAnimationUtil.animationBottomIn(rl_picselect, 350);
			   }
			
			break;
		case R.id.iv_img5://图片
			if(isimg5){
				   iv_bigimg.setVisibility(View.VISIBLE);
				   ImageLoaderFactory.getLoader().displayImage(iv_bigimg, absolute_pic[4], null);
				   MyAnimationUtil.scaleAnimationIn(iv_bigimg);
			   }else{
			    imgposition=5;//选择图片
				rl_picselect.setVisibility(View.VISIBLE);
				MyAnimationUtil.animationBottomIn(rl_picselect, 350);
			 }
			break;
		case R.id.iv_cancel1://取消
			// Clearing a slot resets the icon and drops its stored path and flag. The slot's
			// bitmap stays in memory until the next upload into that slot replaces it.
			iv_cancel1.setVisibility(View.GONE);
			iv_img1.setImageResource(R.drawable.icon_selectpic);
			imgs[0]=null;
			isimg1=false;
			break;
		case R.id.iv_cancel2://取消
			iv_cancel2.setVisibility(View.GONE);
			iv_img2.setImageResource(R.drawable.icon_selectpic);
			imgs[1]=null;
			isimg2=false;
			break;
		case R.id.iv_cancel3://取消
			iv_cancel3.setVisibility(View.GONE);
			iv_img3.setImageResource(R.drawable.icon_selectpic);
			imgs[2]=null;
			isimg3=false;
			break;
		case R.id.iv_cancel4://取消
			iv_cancel4.setVisibility(View.GONE);
			iv_img4.setImageResource(R.drawable.icon_selectpic);
			imgs[3]=null;
			isimg4=false;
			break;
		case R.id.iv_cancel5://取消
			iv_cancel5.setVisibility(View.GONE);
			iv_img5.setImageResource(R.drawable.icon_selectpic);
			imgs[4]=null;
			isimg5=false;
			break;
		case R.id.iv_bigimg://关闭大图
			iv_bigimg.setVisibility(View.GONE);
			MyAnimationUtil.scaleAnimationOut(iv_bigimg, 500);
			break;
		case R.id.rl_picselect:
			  rl_picselect.setVisibility(View.GONE);
			  MyAnimationUtil.animationBottomOut(rl_picselect, 350);
			break;
		case R.id.tv_fenlei://内部分类
			   fenlei();
			break;
		case R.id.tv_name://产品名称
			   product();
			break;
		case R.id.tv_shouhuoren:
			 // Started without a result callback. The chosen contact is read back in onResume.
			 Intent intent=new Intent (PurchaseOrderDetailActivity.this,SelectContactsActivity.class);
		     startActivity (intent);
			break;
		case R.id.tv_xinhao://产品型号
			   producttype();
			break;
		}
	}
	private void producttype(){//产品型号
		// Models need a product first, because they are filtered by productId.
		if(productId==null || productId.equals("")){
			toast("请先选择产品名称");
		}else{
			List<HetongEntity> list=new ArrayList<HetongEntity>();
			LogUtil.i("产品型号===producttypelist："+producttypelist.size()+"-productId:"+productId);
			for(int i=0;i<producttypelist.size();i++){
				// Matches each model's amt_pdt_id against the product and copies each match into a
				// new object, so the dialog's list holds its own entries.
				if(producttypelist.get(i).getAmt_pdt_id().equals(productId)){
					hentity=new HetongEntity();
					hentity.setAmt_pdt_id(producttypelist.get(i).getAmt_pdt_id());
					hentity.setAmt_id(producttypelist.get(i).getAmt_id());
					hentity.setPmd_name(producttypelist.get(i).getPmd_name());
					list.add(hentity);
				}
			}
			String[] productstype=new String[list.size()];
			for(int i=0;i<list.size();i++){
				productstype[i]= list.get(i).getPmd_name();
			}
			// With no match a toast appears, yet the dialog below is still built and shown with no
			// items.
			if(productstype.length==0){
				LayoutUtil.toast("暂无匹配项");
			}
	    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    	 builder.setTitle("请选择产品型号");
	    	 builder.setItems(productstype, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,int position) {
						    // Choosing a model sets its name and contract id, while producttypeId
						    // keeps its previous value.
						    tv_xinhao.setText(list.get(position).getPmd_name());//产品型号
						    amt_id=list.get(position).getAmt_id();
					}
				});
			    AlertDialog alertDialog = builder.create();
			    alertDialog.show();
			
		}
	}
	
	private void fenlei(){//内部分类
		// With no categories loaded, for example before the INSIDEPART response, only a toast
		// appears.
		if(insidepartlist.size()==0){
			LayoutUtil.toast("暂无匹配项");
		}else{
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			 builder.setTitle("请选择分类");
			 QuickAdapter<InsidepartEntity> adapter = new QuickAdapter<InsidepartEntity>(this, R.layout.item_dialogitem, insidepartlist) {

					@Override
					protected void convert(BaseAdapterHelper helper,InsidepartEntity item) {
						
						helper.setText(R.id.tv_name, item.getPtg_name());
						
					}
				};
				builder.setAdapter(adapter, new DialogInterface.OnClickListener() {

					@Override public void onClick(DialogInterface dialog,
							int position) {
						// A new category invalidates the product and model, because products are
						// filtered by category and models by product. So the product and model
						// ids, the contract id and both labels are reset.
						tv_fenlei.setText(insidepartlist.get(position).getPtg_name());
						insidepartId=insidepartlist.get(position).getPtg_id();
						tv_name.setText("");//清空产品名称
						tv_xinhao.setText("");//清空型号
						producttypeId = "";
						amt_id = "";
						productId="";
					}
				});
				AlertDialog adapterdialog = builder.create();

				adapterdialog.show();
			
		}
	}
	
	private void product(){//产品名称
		// Requires a category; StringUtil.isStringEmpty decides what counts as empty.
		if(StringUtil.isStringEmpty(insidepartId)){
			toast("请先选择内部分类");
		}else{
			LogUtil.i("==insidepartId===="+insidepartId);
			List<ProductNameEntity> list=new ArrayList<ProductNameEntity>();
			for(int i=0;i<productlist.size();i++){
				// Keeps only the products whose category id equals the chosen one, each copied
				// into a new entity for the dialog.
				if(productlist.get(i).getPdt_ptg_id().equals(insidepartId)){
					LogUtil.i("==getPdt_ptg_id===="+productlist.get(i).getPdt_ptg_id());
					pentity=new ProductNameEntity();
					pentity.setPdt_ptp_id(productlist.get(i).getPdt_ptp_id());
					pentity.setPdt_ptg_id(productlist.get(i).getPdt_ptg_id());
					pentity.setPdt_name(productlist.get(i).getPdt_name());
					pentity.setPdt_id(productlist.get(i).getPdt_id());
					list.add(pentity);
				}
			}
			// An empty match list shows a toast instead of an empty dialog.
			if(list.size()==0){
				LayoutUtil.toast("暂无匹配项");
			}else{
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				 builder.setTitle("请选择产品名称");
				 QuickAdapter<ProductNameEntity> adapter = new QuickAdapter<ProductNameEntity>(this, R.layout.item_dialogitem, list) {
						@Override
						protected void convert(BaseAdapterHelper helper,ProductNameEntity item) {
							helper.setText(R.id.tv_name, item.getPdt_name());
						}
					};
					builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
						@Override public void onClick(DialogInterface dialog,
								int position) {
							// A new product clears the model label and the contract id, which
							// depended on the old product.
							tv_name.setText(list.get(position).getPdt_name());
							productId=list.get(position).getPdt_id();
							tv_xinhao.setText("");//清空型号
							producttypeId = "";
							amt_id="";
						}
					});
					AlertDialog adapterdialog = builder.create();
					adapterdialog.show();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, the first one included, so a contact already held by DataHandle
		// fills the consignee fields even before the picker is used.
		if (DataHandle.getIns().getContacts() != null)
		{
			contact = DataHandle.getIns().getContacts();
			tv_shouhuoren.setText(contact.getClm_name());
			shoujianrenId=contact.getClm_id();
			tv_address.setText(contact.getCst_address());
		}
	}
}
