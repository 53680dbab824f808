/*
 * Drives a screen for creating a purchase order. On start it chains three server requests:
 * internal categories, then product names, then product models. Each success case stores the list
 * read from the DataHandle singleton and fires the next request. Every network callback only posts
 * a message code through the static handler, so all UI work runs in handleMessage. The pickers
 * cascade: category filters products, product filters models, and choosing a higher level clears
 * the lower ones. Five image slots share imgposition, which routes a picked bitmap and its
 * uploaded URL into the right slot of imgs.
 */
package com.yg.aiorder.ui.PurchaseOrder;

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
import com.yg.aiorder.entnty.QrcodeAddEntity;
import com.yg.aiorder.httputil.AODRequestUtil;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.ui.SelectContactsActivity;
import com.yg.aiorder.util.DialogBulder;
import com.yg.aiorder.util.LayoutUtil;
import com.yg.aiorder.util.LogUtil;
import com.yg.aiorder.util.MyAnimationUtil;
import com.yg.aiorder.util.StringUtil;
import com.yg.aiorder.util.quickadapter.BaseAdapterHelper;
import com.yg.aiorder.util.quickadapter.QuickAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 采购生单添加页面
 *
 */
@ContentView(R.layout.activity_addpurchaseorder)
public class AddPurchaseOrderActivity extends BaseActivity implements ResponseCallback, View.OnClickListener,Adapter.CallBack {
    @ViewInject(R.id.title)private TextView title;
    @ViewInject(R.id.right)private TextView right;
    @ViewInject(R.id.tv_shouhuoren)
    private TextView tv_shouhuoren;
    @ViewInject(R.id.tv_address)
    private TextView tv_address;
    @ViewInject(R.id.rg_btn)
    private RadioGroup rg_btn;
    @ViewInject(R.id.rb_busy)
    private RadioButton rb_busy;
    @ViewInject(R.id.rb_nomal)
    private RadioButton rb_nomal;

    @ViewInject(R.id.tv_fenlei)
    private TextView tv_fenlei;
    @ViewInject(R.id.tv_name)
    private TextView tv_name;
    @ViewInject(R.id.tv_xinhao)
    private TextView tv_xinhao;
    @ViewInject(R.id.et_number)
    private EditText et_number;
    @ViewInject(R.id.etremark)
    private EditText etremark;
    @ViewInject(R.id.iv_img1)
    private ImageView iv_img1;
    @ViewInject(R.id.iv_cancel1)private ImageView iv_cancel1;
    @ViewInject(R.id.iv_img2)
    private ImageView iv_img2;
    @ViewInject(R.id.iv_cancel2)private ImageView iv_cancel2;
    @ViewInject(R.id.iv_img3)
    private ImageView iv_img3;
    @ViewInject(R.id.iv_cancel3)private ImageView iv_cancel3;
    @ViewInject(R.id.iv_img4)
    private ImageView iv_img4;
    @ViewInject(R.id.iv_cancel4)private ImageView iv_cancel4;
    @ViewInject(R.id.iv_img5)
    private ImageView iv_img5;
    @ViewInject(R.id.iv_cancel5)private ImageView iv_cancel5;
    //上传图片选择框
    @ViewInject(R.id.rl_picselect)private RelativeLayout rl_picselect;
    @ViewInject(R.id.btn_Photo)private Button btn__Photo;
    @ViewInject(R.id.btn_camera)private Button btn_camera;
    @ViewInject(R.id.btn_cancel)private Button btn_cancel;
    /**
     * Declared here but not read by any code in this class.
     */
    private DialogBulder builder;

    private static final int TAKE_PICTURE = 1;//拍照
    public static final int GETCONTACT = 10078;
    /**
     * Static so the static sendHandlerMessage, called from request callbacks, can reach it. Set in
     * initHandler and cleared in onDestroy, and only the most recently created instance's handler
     * is held.
     */
    private static Handler handler;
    /**
     * Remembers which handler this instance installed, so onDestroy does not clear a handler that
     * a newer instance has put into the static field.
     */
    private Handler ownHandler;
    private ContactsEntity contact;
    /**
     * 1-based slot number from 1 to 5, set when an image slot is tapped. It stays 0 until a slot
     * is tapped. Both setSelBitmap and the UPLOAD_IMG case read it to choose the slot.
     */
    private int imgposition = 0;// 当前选择的图片位置
    private Bitmap bitmap1,bitmap2,bitmap3,bitmap4,bitmap5;
    /**
     * Uploaded image URLs indexed by imgposition - 1. A null entry means the slot is empty, either
     * never uploaded or cleared by its cancel icon.
     */
    private String[] imgs = new String[5];// 图片路径表
    /**
     * Public and overwritten on every matching iteration in producttype(), so after a loop it
     * holds the last match.
     */
    public HetongEntity hentity;
    public ProductNameEntity pentity;
    private QrcodeAddEntity qrcodeAddEntity;
    /**
     * The three lists are filled only with addAll in the request chain and are never cleared, so
     * each successful response appends to them.
     */
    private List<InsidepartEntity> insidepartlist = new ArrayList<InsidepartEntity>();
    private List<ProductNameEntity> productlist=new ArrayList<ProductNameEntity>();
    private List<HetongEntity> producttypelist=new ArrayList<HetongEntity>();

    /**
     * The ids use the empty string to mean nothing chosen yet. product() and producttype() check
     * these before opening their pickers.
     */
    private String insidepartId = "";// 内部分类ID
    private String productId="";     //产品名称ID
    private String producttypeId="";
    private String shoujianrenId = "";// 收件人id
    /**
     * Holds the "isqrcode" extra. When it equals "1", the HETONG case fills the three product
     * fields from the QR entity instead of leaving them to the pickers.
     */
    private String qrcodeAdd="";//是否二维码添加

    @Override
    protected void initComp() {
        // Must run first, because every @ViewInject field is null until injection, and the lines
        // below dereference them.
        ViewUtils.inject(this);
        title.setText("采购生单");
        title.setVisibility(View.VISIBLE);
        right.setText("保存");
        right.setVisibility(View.VISIBLE);

        // The pickers are clickable before any list has loaded. At that point fenlei() sees an
        // empty list and only shows the no-match toast.
        tv_fenlei.setOnClickListener(this);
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

    }

    @Override
    protected void initData() {
        // Must precede the first request, since sendHandlerMessage silently drops messages while
        // the static handler is null. A new Handler() binds to the looper of the calling thread.
        initHandler();
        // Starts the chain: the INSIDEPART case requests product names, and the PRODUCENAME case
        // requests models.
        AODRequestUtil.getIns().reqInsidepart(this);
        Bundle extras = getIntent().getExtras();
        if(extras!=null){
            // getStringExtra returns null when the key is absent. Later checks use
            // "1".equals(qrcodeAdd), which tolerates null.
            qrcodeAdd=getIntent().getStringExtra("isqrcode");
            LogUtil.i("QrCODE========"+qrcodeAdd);
        }
    }

    @OnClick(R.id.title_back)
    private void back(View v) {
        finish();
    }

    @OnClick(R.id.right)
    private void right(View v) {
        showProgressDialog("保存中");
        int selected = rg_btn.getCheckedRadioButtonId();
        switch (selected){
            default:
                return;
        }

    }



    @OnClick(R.id.btn_camera)
    private void btn_camera(View v){
        // Posts code 9006 through the static handler rather than acting directly. If no handler is
        // installed, the click does nothing.
        sendHandlerMessage(9006, null);
    }

    @OnClick(R.id.btn_Photo)
    private void btn_Photo(View v){
        sendHandlerMessage(9005, null);
    }
    @OnClick(R.id.btn_cancel)
    private void btn_cancel(View v){
        rl_picselect.setVisibility(View.GONE);
        MyAnimationUtil.animationBottomOut(rl_picselect, 350);
    }

    /** 发送请求线程消息 */
    public static void sendHandlerMessage(int msgWhat, Object m) {
        if (handler != null) {
            Message info = handler.obtainMessage(msgWhat, m);
            handler.sendMessage(info);
        }
    }

    private void initHandler() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Request-type codes from onReqSuc and the VIEW_REFRESH codes from the other
                // callbacks share this one switch. The data itself is always read from DataHandle,
                // never from msg.obj.
                switch (msg.what) {
                    case Constant.VIEW_REFRESH.MSG_SEND_REQUEST:// 发送请求
                        // Skips the dialog once the activity is finishing, since a dialog cannot
                        // be shown on a window that is going away.
                        if (!isFinishing()) {
                            showProgressDialog("正在发送请求");
                        }
                        LogUtil.i("=MSG_SEND_REQUEST=");
                        break;
                    case Constant.VIEW_REFRESH.MSG_REQ_FAIL:// 请求失败
                        dismissProgressDialog();
                        // onReqFail puts the result code in msg.obj, but this case shows the
                        // message text that DataHandle holds.
                        toast(DataHandle.getIns().getMsg());
                        LogUtil.i("=ADD-MSG_REQ_FAIL=" + DataHandle.getIns().getMsg());
                        break;
                    case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT:// 请求超时
                        dismissProgressDialog();
                        toast("请求超时");
                        LogUtil.i("=MSG_REQ_TIMEOUT=");
                        break;
                    case Constant.HTTP_TYPE.ADDCONTACT:// 添加采购单
                        LogUtil.i ("===add finidhed===");
                        dismissProgressDialog();
                        // A code of "1" means success. Any other code is passed to getCodeAnother
                        // with this activity.
                        if (DataHandle.getIns().getCode().equals("1")) {
                            toast("添加成功");
                            finish();
                        } else
                            getCodeAnother(AddPurchaseOrderActivity.this);
                        break;
                    case Constant.HTTP_TYPE.INSIDEPART:// 内部分类
                        dismissProgressDialog();
                        if(DataHandle.getIns().getCode().equals("1")){
                            insidepartlist.addAll(DataHandle.getIns().getInsidepartlist());
                            // The product-name request is only made after the categories succeed,
                            // so a failure here stops the chain.
                            AODRequestUtil.getIns().reqProductname(AddPurchaseOrderActivity.this);
                        }else
                            getCodeAnother(AddPurchaseOrderActivity.this);
                        break;
                    case Constant.HTTP_TYPE.PRODUCENAME:// 产品名称
                        dismissProgressDialog();
                        if(DataHandle.getIns().getCode().equals("1")){
                            productlist.addAll(DataHandle.getIns().getProductnamelist());
                            AODRequestUtil.getIns().reqHetong(AddPurchaseOrderActivity.this);
                        }else
                            getCodeAnother(AddPurchaseOrderActivity.this);
                        break;
                    case Constant.HTTP_TYPE.HETONG:// 产品型号
                        dismissProgressDialog();
                        if(DataHandle.getIns().getCode().equals("1")){
                            producttypelist.addAll(DataHandle.getIns().getHetonglist());
                            // For a QR-started order, the category, name and model come from the
                            // QR entity and their views are made non-clickable. Only productId and
                            // producttypeId are set here, and insidepartId stays empty.
                            if("1".equals(qrcodeAdd)){
                                qrcodeAddEntity=new QrcodeAddEntity();
                                qrcodeAddEntity=DataHandle.getIns().getQrsdentity();
                                tv_fenlei.setText(qrcodeAddEntity.getPtg_name());
                                tv_fenlei.setClickable(false);
                                tv_name.setText(qrcodeAddEntity.getPdt_name());
                                tv_name.setClickable(false);
                                productId=qrcodeAddEntity.getPdt_id();
                                producttypeId=qrcodeAddEntity.getAmt_id();
                                tv_xinhao.setText(qrcodeAddEntity.getPmd_name());
                                tv_xinhao.setClickable(false);
                                LogUtil.i("tv_fenlei:"+qrcodeAddEntity.getPtg_name()+"==tv_name:"+qrcodeAddEntity.getPdt_name()+"==tv_xinhao:"+qrcodeAddEntity.getPmd_name());
                            }else{
                                // In Android, setOnClickListener also marks the view clickable
                                // again. This branch therefore restores the pickers even if an
                                // earlier state disabled them.
                                tv_fenlei.setOnClickListener(AddPurchaseOrderActivity.this);
                                tv_name.setOnClickListener(AddPurchaseOrderActivity.this);
                                tv_xinhao.setOnClickListener(AddPurchaseOrderActivity.this);
                            }

                        }else
                            getCodeAnother(AddPurchaseOrderActivity.this);
                        break;
                    case Constant.HTTP_TYPE.CREATEORDERPURCHASE:
                        // On success, shows the server's message text instead of a fixed string
                        // and closes the screen.
                        if(DataHandle.getIns().getCode().equals("1")){
                            LayoutUtil.toast(DataHandle.getIns().getMsg());
                            finish();
                        }else
                            getCodeAnother(AddPurchaseOrderActivity.this);
                        break;
                    case Constant.HTTP_TYPE.UPLOAD_IMG:// 上传图片
                        dismissProgressDialog();
                        LogUtil.i("===UPLOAD_IMG===");
                    if (DataHandle.getIns().getCode().equals("1")) {
                        LayoutUtil.toastLong("上传成功");
                        // Example: the user taps slot 3 and picks an image. setSelBitmap stores it
                        // in bitmap3 and uploads it, and on success this chain shows bitmap3 in
                        // iv_img3, reveals iv_cancel3 and stores the returned URL in imgs[2].
                        if (imgposition == 1) {
                            iv_img1.setImageBitmap(bitmap1);
                            iv_cancel1.setVisibility(View.VISIBLE);
                            imgs[0] = DataHandle.getIns().getImgUrl();
                            LogUtil.i("=第一张=url=" + DataHandle.getIns().getImgUrl());
                        } else if (imgposition == 2) {
                            iv_img2.setImageBitmap(bitmap2);
                            iv_cancel2.setVisibility(View.VISIBLE);
                            imgs[1] = DataHandle.getIns().getImgUrl();
                            LogUtil.i("=第2张=url=" + DataHandle.getIns().getImgUrl());
                        } else if (imgposition == 3) {
                            iv_img3.setImageBitmap(bitmap3);
                            iv_cancel3.setVisibility(View.VISIBLE);
                            imgs[2] = DataHandle.getIns().getImgUrl();
                            LogUtil.i("=第3张=url=" + DataHandle.getIns().getImgUrl());
                        } else if (imgposition == 4) {
                            iv_img4.setImageBitmap(bitmap4);
                            iv_cancel4.setVisibility(View.VISIBLE);
                            imgs[3] = DataHandle.getIns().getImgUrl();
                            LogUtil.i("=第4张=url=" + DataHandle.getIns().getImgUrl());
                        } else if (imgposition == 5) {
                            iv_img5.setImageBitmap(bitmap5);
                            iv_cancel5.setVisibility(View.VISIBLE);
                            imgs[4] = DataHandle.getIns().getImgUrl();
                            LogUtil.i("=第5张=url=" + DataHandle.getIns().getImgUrl());
                        }

                        LogUtil.i("imgs,length===" + imgs.length + "\n==img1="
                                + imgs[0] + "\n==img2=" + imgs[1] + "\n==img3="
                                + imgs[2] + "\n==img4=" + imgs[3] + "\n==img5="
                                + imgs[4]);
                    } else
                        getCodeAnother(AddPurchaseOrderActivity.this);
                        break;
                    case Constant.PAGE_CHANGED.CAMERA:// camera
                        try {
                            Intent openCameraIntent = new Intent(
                                    MediaStore.ACTION_IMAGE_CAPTURE);
                            // The camera writes the full image to a fixed file in the external
                            // storage root through EXTRA_OUTPUT. The result comes back under
                            // request code 1001.
                            Uri imageUri = Uri.fromFile(new File(Environment
                                    .getExternalStorageDirectory(), "aijia_temp.jpg"));
                            openCameraIntent
                                    .putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                            startActivityForResult(openCameraIntent,
                                    1001);
                        } catch (Exception e) {
                            // Any failure building or starting the camera intent is printed and
                            // otherwise ignored, so the tap has no visible effect.
                            e.printStackTrace();
                        }
                        break;
                    case Constant.PAGE_CHANGED.LOCAL:// 相册
                        Intent openAlbumIntent = new Intent(Intent.ACTION_PICK);
                        openAlbumIntent.setType("image/*");
                        startActivityForResult(openAlbumIntent, 1002);
                        break;
                }
                super.handleMessage(msg);
            }
        };
        // Captured after creation so onDestroy can later tell whether the static field still
        // points at this instance's handler.
        ownHandler = handler;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen. Because the method returns true for every key, all other keys
        // are consumed and skip default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            finish();
        return true;
    }

    @Override
    public void setSelBitmap(Bitmap bitmap) {
        showProgressDialog("图片上传中请稍候");
        // bitmap must be non-null, because toString() is called on it here.
        LogUtil.i("=setSelBitmap=bitmap==" + bitmap.toString());
        // Keeps the bitmap in its slot field so the UPLOAD_IMG case can display it only after the
        // server accepts it. With imgposition 0, no field is set but the upload still runs.
        if (imgposition == 1) {
            bitmap1 = bitmap;
        } else if (imgposition == 2) {
            bitmap2 = bitmap;
        } else if (imgposition == 3) {
            bitmap3 = bitmap;
        } else if (imgposition == 4) {
            bitmap4 = bitmap;
        } else if (imgposition == 5) {
            bitmap5 = bitmap;
        }
        rl_picselect.setVisibility(View.GONE);
        MyAnimationUtil.animationBottomOut(rl_picselect, 350);
        // The upload result returns through onReqSuc, which posts UPLOAD_IMG and fills the slot
        // chosen by imgposition.
        AODRequestUtil.getIns().reqSendImg(this, true, bitmap, "1");
    }

    @Override
    public void onReqSuc(int MSG_TYPE) {
        // The request-type code becomes msg.what, which selects the matching case in
        // handleMessage.
        sendHandlerMessage(MSG_TYPE, null);
    }

    @Override
    public void onReqFail(int resultCode) {
        sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_FAIL, resultCode);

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
        switch (view.getId()){
            case R.id.tv_shouhuoren:
                // Started without a result code. The chosen contact is read from DataHandle in
                // onResume when this screen comes back.
                Intent intent = new Intent(AddPurchaseOrderActivity.this,
                        SelectContactsActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_fenlei:
                fenlei();
                break;
            case R.id.tv_name:
                product();
                break;
            case R.id.tv_xinhao:
                producttype();
                break;
            case R.id.iv_img1:      //选择图片
                // Only records the slot and slides the picker panel in. The upload happens later
                // in setSelBitmap.
                imgposition = 1;
                rl_picselect.setVisibility(View.VISIBLE);
                MyAnimationUtil.animationBottomIn(rl_picselect, 350);
                break;
            case R.id.iv_img2:
                imgposition = 2;
                rl_picselect.setVisibility(View.VISIBLE);
                MyAnimationUtil.animationBottomIn(rl_picselect, 350);
                break;
            case R.id.iv_img3:
                imgposition = 3;
                rl_picselect.setVisibility(View.VISIBLE);
                MyAnimationUtil.animationBottomIn(rl_picselect, 350);
                break;
            case R.id.iv_img4:
                imgposition = 4;
                rl_picselect.setVisibility(View.VISIBLE);
                MyAnimationUtil.animationBottomIn(rl_picselect, 350);
                break;
            case R.id.iv_img5:
                imgposition = 5;
                rl_picselect.setVisibility(View.VISIBLE);
                MyAnimationUtil.animationBottomIn(rl_picselect, 350);
                break;
            case R.id.iv_cancel1:      //删除图片
                // Resets the slot to the placeholder and nulls its URL. The slot's bitmap field
                // keeps the old image until a new one replaces it.
                iv_cancel1.setVisibility(View.GONE);
                iv_img1.setImageResource(R.drawable.icon_selectpic);
                imgs[0]=null;
                break;
            case R.id.iv_cancel2:
                iv_cancel2.setVisibility(View.GONE);
                iv_img2.setImageResource(R.drawable.icon_selectpic);
                imgs[1]=null;
                break;
            case R.id.iv_cancel3:
                iv_cancel3.setVisibility(View.GONE);
                iv_img3.setImageResource(R.drawable.icon_selectpic);
                imgs[2]=null;
                break;
            case R.id.iv_cancel4:
                iv_cancel4.setVisibility(View.GONE);
                iv_img4.setImageResource(R.drawable.icon_selectpic);
                imgs[3]=null;
                break;
            case R.id.iv_cancel5:
                iv_cancel5.setVisibility(View.GONE);
                iv_img5.setImageResource(R.drawable.icon_selectpic);
                imgs[4]=null;
                break;
            case R.id.rl_picselect:
                // Tapping the panel's background dismisses the panel, just like the cancel button.
                rl_picselect.setVisibility(View.GONE);
                MyAnimationUtil.animationBottomOut(rl_picselect, 350);
                break;
        }

    }

    private void producttype() {
        // A model can only be chosen after a product, since models are filtered by the product id.
        if(productId.equals("")){
            toast("请先选择产品名称");
        }else{
            final List<HetongEntity> list=new ArrayList<HetongEntity>();
            for(int i=0;i<producttypelist.size();i++){
                // Keeps the models whose amt_pdt_id equals productId and copies three fields into
                // new entities. Example: productId "7" with models whose product ids are 7, 8 and
                // 7 yields two entries, and tapping index 1 selects the third model of the full
                // list.
                if(producttypelist.get(i).getAmt_pdt_id().equals(productId)){
                    hentity=new HetongEntity();
                    hentity.setAmt_pdt_id(producttypelist.get(i).getAmt_pdt_id());
                    hentity.setAmt_id(producttypelist.get(i).getAmt_id());
                    hentity.setPmd_name(producttypelist.get(i).getPmd_name());
                    list.add(hentity);
                }
            }
            if(list.size()==0)
                LayoutUtil.toast("暂无匹配项");
            else{
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("请选择产品型号");
                builder.setAdapter(new QuickAdapter<HetongEntity>(this, R.layout.item_dialogitem,list) {
                    @Override
                    protected void convert(BaseAdapterHelper helper, HetongEntity item) {
                        helper.setText(R.id.tv_name,item.getPmd_name());
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        // i indexes the filtered list shown in the dialog, not producttypelist.
                        tv_xinhao.setText(list.get(i).getPmd_name());
                        producttypeId = list.get(i).getAmt_id();
                    }
                });
                final AlertDialog adapterdialog = builder.create();
                adapterdialog.show();
            }
        }
    }
    private void fenlei() {
        // Empty when the category request has not yet succeeded or returned no rows.
        if(insidepartlist.size()==0)
            LayoutUtil.toast("暂无匹配项");
        else{
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("请选择分类");
            builder.setAdapter( new QuickAdapter<InsidepartEntity>(this, R.layout.item_dialogitem,insidepartlist) {
                @Override
                protected void convert(BaseAdapterHelper helper, InsidepartEntity item) {
                    helper.setText(R.id.tv_name,item.getPtg_name());
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int i) {
                    // A new category invalidates the product and model, so both their texts and
                    // ids are cleared and must be picked again.
                    tv_fenlei.setText(insidepartlist.get(i).getPtg_name());
                    insidepartId = insidepartlist.get(i).getPtg_id();
                    tv_name.setText("");
                    productId = "";
                    tv_xinhao.setText("");
                    producttypeId = "";
                }
            });
            final  AlertDialog adapterdialog = builder.create();
            adapterdialog.show();
        }
    }

    private void product() {
        // Products are filtered by category id, so a category must be chosen first.
        if(StringUtil.isStringEmpty(insidepartId))
            toast("请先选择内部分类");
        else{
            LogUtil.i("==insidepartId===="+insidepartId);
            final List<ProductNameEntity> list=new ArrayList<ProductNameEntity>();
            for(int i=0;i<productlist.size();i++){
                LogUtil.i("=All=getPdt_ptg_id===="+productlist.get(i).getPdt_ptg_id());
                // Matches products whose pdt_ptg_id equals the chosen category id. The copies
                // carry four fields, including the pdt_id used later to filter models.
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
            if(list.size()==0)
                LayoutUtil.toast("暂无匹配项");
            else{
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("请选择产品名称");
                builder.setAdapter(new QuickAdapter<ProductNameEntity>(this, R.layout.item_dialogitem,list) {
                    @Override
                    protected void convert(BaseAdapterHelper helper, ProductNameEntity item) {
                        helper.setText(R.id.tv_name,item.getPdt_name());
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        tv_name.setText(list.get(i).getPdt_name());
                        // Changing the product clears the model, because the model list depends on
                        // productId.
                        productId=list.get(i).getPdt_id();
                        tv_xinhao.setText("");
                        producttypeId="";
                    }
                });
                final AlertDialog adapterdialog = builder.create();
                adapterdialog.show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on return from SelectContactsActivity and also on first start. Any contact already
        // held by DataHandle fills the recipient name, id and address at once.
        if (DataHandle.getIns().getContacts() != null) {
            contact = DataHandle.getIns().getContacts();
            tv_shouhuoren.setText(contact.getClm_name());
            shoujianrenId = contact.getClm_id();
            tv_address.setText(contact.getCst_address());
        }
    }

    @Override
    protected void onDestroy() {
        if (ownHandler != null) {
            // Drops pending messages, so no handler case touches views after this activity is
            // destroyed.
            ownHandler.removeCallbacksAndMessages(null);
            // Clears the static field only if it still holds this instance's handler. A newer
            // instance's handler stays in place.
            if (handler == ownHandler) {
                handler = null;
            }
            ownHandler = null;
        }
        super.onDestroy();
    }

    /**
     * Item clicks from Adapter.CallBack are ignored on this screen.
     */
    @Override
    public void ItemOnclick(int Id) {

    }
}
