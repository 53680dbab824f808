/*
 * Drives a screen for a stock allocation (transfer) order. The same screen creates a new order,
 * shows or edits an existing one, and confirms inbound storage, outbound storage or mail arrival,
 * depending on boolean extras read in initData. Every server request passes this activity as the
 * ResponseCallback. The callbacks forward the request type to a static Handler, whose
 * handleMessage reads the parsed reply from the DataHandle or FDataHandle singletons and updates
 * fields and views. Picker screens return through onActivityResult, which also reads the picked
 * entity from those singletons; only the scanner returns its text in the result Intent. The id
 * fields collected this way are what the save and confirm buttons send.
 */
package com.yg.aiorder.ui.xiatiaobodan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.yg.aiorder.comment.Constant;
import com.yg.aiorder.AppApplication;
import com.yg.aiorder.BaseActivity;
import com.yg.aiorder.R;
import com.yg.aiorder.entnty.AddressBean;
import com.yg.aiorder.entnty.AgreementSaleBean;
import com.yg.aiorder.entnty.AllocationDetailBean;
import com.yg.aiorder.entnty.BatchEntity;
import com.yg.aiorder.entnty.ContactsListEntity;
import com.yg.aiorder.entnty.ExpressBean;
import com.yg.aiorder.entnty.InsidepartEntity;
import com.yg.aiorder.entnty.KuweiEntity;
import com.yg.aiorder.entnty.ListChanTermBean;
import com.yg.aiorder.entnty.ListStoreHouseBean;
import com.yg.aiorder.entnty.MainStoreHouseBean;
import com.yg.aiorder.entnty.ProductModelBean;
import com.yg.aiorder.entnty.ProductNameBean;
import com.yg.aiorder.entnty.ProductNameEntity;
import com.yg.aiorder.entnty.ProductTagBean;
import com.yg.aiorder.entnty.ProductTypeEntity;
import com.yg.aiorder.entnty.QrCodePmdBean;
import com.yg.aiorder.entnty.ScanRequestResultBean;
import com.yg.aiorder.httputil.AODRequestUtil;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.logic.FDataHandle;
import com.yg.aiorder.ui.Contract.SaleAgreementActivity;
import com.yg.aiorder.ui.ModelListActivity;
import com.yg.aiorder.ui.OutStoreConfirm.OutStoreConfirmActivity;
import com.yg.aiorder.ui.OutStoreConfirm.SelectBatchNumberActivity;
import com.yg.aiorder.ui.SelectAddressActivity;
import com.yg.aiorder.ui.SelectCompanyActivity;
import com.yg.aiorder.ui.SelectContactsActivity;
import com.yg.aiorder.ui.arriveconfirm.ArriveConfirmActivity;
import com.yg.aiorder.ui.chart.ShowWebViewActivity;
import com.yg.aiorder.ui.storageconfirm.SelectKuWeiActivity;
import com.yg.aiorder.ui.storageconfirm.StorageConfirmListActivity;
import com.yg.aiorder.util.ConvertUtils;
import com.yg.aiorder.util.DialogBulder;
import com.yg.aiorder.util.LayoutUtil;
import com.yg.aiorder.util.LogUtil;
import com.yg.aiorder.util.ReplyDialog;
import com.yg.aiorder.util.StringUtil;
import com.yg.aiorder.util.Zxing.CaptureActivity;
import com.yg.aiorder.util.quickadapter.BaseAdapterHelper;
import com.yg.aiorder.util.quickadapter.QuickAdapter;
import com.yg.mylibrary.ItemGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The layout is bound through the xUtils ContentView annotation. The ViewInject fields below are
 * filled by ViewUtils.inject, which initComp calls, so no view field may be touched before that
 * call.
 */
@ContentView(R.layout.activity_addallocation)
public class AddAllocationActivity extends BaseActivity implements ResponseCallback,View.OnClickListener{

    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.right)
    private TextView right;
    @ViewInject(R.id.etremark)
    private EditText etremark;
    @ViewInject(R.id.btn_confirm)
    private Button btn_confirm;
    @ViewInject(R.id.ig_type)
    private ItemGroup ig_type;
    @ViewInject(R.id.ig_rukuplace)
    private ItemGroup ig_rukuplace;
    @ViewInject(R.id.ig_fenlei)
    private ItemGroup ig_fenlei;
    @ViewInject(R.id.ig_name)
    private ItemGroup ig_name;
    @ViewInject(R.id.ig_allocationNum)
    private ItemGroup ig_allocationNum;
    @ViewInject(R.id.rg_btn)
    private RadioGroup rg_btn;
    @ViewInject(R.id.rb_kuaidi)
    private RadioButton rb_kuaidi;
    @ViewInject(R.id.rb_ziti)
    private RadioButton rb_ziti;
    @ViewInject(R.id.tv_confirm)
    private TextView tv_confirm;
    @ViewInject(R.id.tv_expressbottom)
    private TextView tv_expressbottom;
    @ViewInject(R.id.ig_shouhuoren)
    private ItemGroup ig_shouhuoren;
    @ViewInject(R.id.ig_address)
    private ItemGroup ig_address;
    @ViewInject(R.id.ig_express)
    private ItemGroup ig_express;
    @ViewInject(R.id.btn_outconfirm)
    private Button btn_outconfirm;
    @ViewInject(R.id.ig_objname)
    private ItemGroup ig_objname;
    @ViewInject(R.id.ig_htmc)
    private ItemGroup ig_htmc;
    @ViewInject(R.id.ig_hetong)
    private ItemGroup ig_hetong;
    @ViewInject(R.id.ig_hetongchoose)
    private ItemGroup ig_hetongchoose;
    @ViewInject(R.id.ig_chukukuwei)
    private ItemGroup ig_chukukuwei;
    @ViewInject(R.id.tv_relateobj)
    private TextView tv_relateobj;
    @ViewInject(R.id.iv_relateobj)
    private ImageView iv_relateobj;
    @ViewInject(R.id.tv_relatenum)
    private TextView tv_relatenum;
    @ViewInject(R.id.tv_time)
    private TextView tv_time;
    @ViewInject(R.id.tv_relateobjhint)
    private TextView tv_relateobjhint;
    @ViewInject(R.id.tv_relatenumhint)
    private TextView tv_relatenumhint;
    @ViewInject(R.id.ig_chukupihao)
    private ItemGroup ig_chukupihao;
    @ViewInject(R.id.ll_confirmview)
    private LinearLayout ll_confirmview;
    @ViewInject(R.id.ll_relateview)
    private LinearLayout ll_relateview;
    @ViewInject(R.id.ig_pihao)
    private ItemGroup ig_pihao;
    @ViewInject(R.id.tvremark_relateview)
    private TextView tvremark_relateview;
    @ViewInject(R.id.ig_kuwei)
    private ItemGroup ig_kuwei;
    private DialogBulder builder;
    private Intent intent;
    /**
     * Detail of the loaded order, set by the ALLOCATIONDETAILS reply and null for a new order.
     * Saving an edit, confirming arrival and picking an outbound batch all read it, so they rely
     * on that reply having arrived first.
     */
    AllocationDetailBean bean;
    ListChanTermBean listChanTermBean;
    public ProductNameEntity pentity;
    /**
     * These hold only the pmd_count of the first entry of the outbound and inbound
     * storage-location lists returned by KUWEILIST.
     */
    private KuweiEntity ckentity;
    private KuweiEntity rkentity;
    /**
     * Static so that sendHandlerMessage, used by the callbacks and by other screens, can reach it.
     * It points at the handler of the most recently initialised instance. ownHandler keeps this
     * instance's own handler so that onDestroy can tell whether the static one is still its own.
     */
    private static Handler handler;
    private Handler ownHandler;
    /**
     * Request codes for startActivityForResult. onActivityResult matches them together with the
     * literal codes 88, 99 and 123 used further down.
     */
    private static int RUKUDANWEI = 50;
    private static int CHUKUDANWEI = 58;
    private static int SHOUHUOREN = 220;
    private static int SELECTCHANNEL = 201;
    private static int SCANPIHAO = 2009;
    private static int SELECTKUWEI = 23;
    private static final int GETMODELRESULT = 121;
    private List<InsidepartEntity> insidepartlist = new ArrayList<InsidepartEntity>();
    private List<ProductNameEntity> productlist = new ArrayList<ProductNameEntity>();
    private List<ProductTypeEntity> producttypelist = new ArrayList<ProductTypeEntity>();
    private Boolean isEdit = false;
    private String alc_id = "";
    private String alc_amount = "";
    /**
     * Tells the two KUWEILIST replies apart. A value of 0 means the next reply is the outbound
     * list and 1 means the inbound list. It flips after each reply.
     */
    private int tag = 0;
    private List<KuweiEntity> chukuList = new ArrayList<KuweiEntity>();
    private List<KuweiEntity> rukuList = new ArrayList<KuweiEntity>();
    List<ProductTagBean> productTagBeanList = new ArrayList<>();
    /**
     * The selection ids form a chain: category ptg_id, then product pdt_id, then model pmd_id,
     * then inbound storehouse sth_id. Choosing a higher level clears the levels below it, because
     * they were chosen for the old value.
     */
    String ptg_id = "";
    List<ProductNameBean> productNameBeanList = new ArrayList<>();
    String pdt_id = "";
    String pmd_id = "";
    List<ExpressBean> expressBeanList = new ArrayList<>();
    /**
     * ecp_id is the express company, clm_id the receiving contact and ads_id that contact's
     * address. The address picker is filtered by clm_id, so a contact must be set first.
     */
    String ecp_id = "";
    String clm_id = "";
    String ads_id = "";
    /**
     * sth_id is the inbound storehouse shown in ig_rukuplace. sth_id_out is the outbound
     * storehouse shown in ig_kuwei, which defaults to the first main storehouse returned by
     * STOREHOUSELISTMAIN.
     */
    String sth_id = "";
    String sth_id_out = "";
    /**
     * When true, initData fills category, product and model from a scan result that is already
     * held in FDataHandle.
     */
    private boolean QrCode = false;
    private String expressUrl = "";
    /**
     * Defaults to true. When false, the save button is hidden and the pickers routed through
     * onClick do nothing when tapped.
     */
    private Boolean canEdit = true;
    private String ptg_name = "";
    private Boolean isPurchaseConfirm = false;
    private Boolean isOutStoreConfirm = false;
    private boolean isMailArrive = false;
    private String usr_id = "";
    private String cst_id = "";
    private String ast_id = "";
    private String ase_id = "";//合同销售id
    private List<AgreementSaleBean> agreementSaleList = new ArrayList<>();
    private String btc_id = "";//出库批号
    private int rbs_amount = 0;//批号的数量
    private int amount = 0;//总出库数量
    /**
     * Last value committed in the outbound quantity dialog. btn_outconfirm sends the text of
     * tv_relatenum, which that dialog sets to the same value.
     */
    private String olr_amount = "";

    /**
     * Injection comes first because every later line uses injected views. The handler is created
     * here; sendHandlerMessage drops any reply that arrives while the static handler is null.
     */
    @Override
    protected void initComp() {
        ViewUtils.inject(this);
        initHandler();
        title.setText("下调拨单");
        title.setVisibility(View.VISIBLE);
        right.setText("保存");
        right.setVisibility(View.VISIBLE);
        ig_fenlei.setOnClickListener(this);
        ig_name.setOnClickListener(this);
        ig_type.setOnClickListener(this);
        ig_rukuplace.setOnClickListener(this);
        ig_allocationNum.setOnClickListener(this);
        ig_chukupihao.setOnClickListener(this);
        ig_shouhuoren.setOnClickListener(this);
        ig_address.setOnClickListener(this);
        ig_express.setOnClickListener(this);
    }

    /**
     * Four list requests go out on every start, whatever the mode. Their replies fill the
     * category, product and express pickers and the default outbound storehouse. The extras then
     * set the mode flags, and a non-empty alc_id loads the existing order. The mode blocks run in
     * order, so when several flags are set the later block's title and buttons win; for example,
     * mail arrival overrides the inbound-confirm title.
     */
    @Override
    protected void initData() {
        AODRequestUtil.getIns().reqProductTagList(this);
        AODRequestUtil.getIns().reqProductList(this);
        AODRequestUtil.getIns().reqExpressList(this);
        AODRequestUtil.getIns().reqListMainStoreHouse(this);
        Bundle bundle = getIntent().getExtras();
        if(bundle !=null){
            alc_id = getIntent().getStringExtra("alc_id");
            isEdit = getIntent().getBooleanExtra("isEdit",false);
            QrCode = getIntent().getBooleanExtra("QrCode",false);
            isPurchaseConfirm = getIntent().getBooleanExtra("isPurchaseConfirm",false);
            isOutStoreConfirm = getIntent().getBooleanExtra("isOutStoreConfirm",false);
            isMailArrive = getIntent().getBooleanExtra("isMailArrive",false);
            amount = getIntent().getIntExtra("amount",0);
            canEdit = getIntent().getBooleanExtra("canEdit",true);
        }
        if(!StringUtil.isStringEmpty(alc_id)){
            AODRequestUtil.getIns().reqAllocationDetail(alc_id,this);
        }
        // The outbound storage-location and outbound batch rows appear only when editing an
        // existing order.
        if(!isEdit){
            ig_chukukuwei.setVisibility(View.GONE);
            ig_chukupihao.setVisibility(View.GONE);
        }
        // Inbound-confirm mode shows the confirm panel, whose button runs btn_confirm.
        if(isPurchaseConfirm){
            title.setText("入库确认");
            ll_confirmview.setVisibility(View.VISIBLE);
            btn_confirm.setText("确认入库");
        }
        if(!canEdit){
            right.setVisibility(View.GONE);
        }
        // In mail-arrival mode the top-right button becomes the arrival action. It is shown again
        // even if canEdit hid it just above, and right() sends it to tv_confirm.
        if(isMailArrive){
            title.setText("邮寄到货");
            tv_confirm.setVisibility(View.VISIBLE);
            tv_confirm.setText("确认到货");
            right.setText("到货");
            right.setVisibility(View.VISIBLE);
        }
        // Outbound-confirm mode reuses the relate panel. Its object row becomes a batch picker
        // with a scan icon, and its number row holds the outbound quantity that btn_outconfirm
        // sends.
        if(isOutStoreConfirm){
            ll_relateview.setVisibility(View.VISIBLE);
            tv_relateobjhint.setText("选择批号");
            tv_relateobj.setHint("选择批号或扫码匹配");
            iv_relateobj.setImageResource(R.drawable.scanicon);
            tv_relatenumhint.setText("出库数量");
            btn_outconfirm.setText("确认出库");
        }
        // Only the first item of the scan result is used. The ids set here feed the product, model
        // and storehouse pickers and the save request, exactly as if the user had picked them.
        if(QrCode){
            ScanRequestResultBean bean = FDataHandle.getIns().getScanRequestResultBean();
            ig_fenlei.setText(bean.getData().getItems().get(0).getPtg_name());
            ptg_id = bean.getData().getItems().get(0).getPtg_id();
            ig_name.setText(bean.getData().getItems().get(0).getPdt_name());
            pdt_id = bean.getData().getItems().get(0).getPdt_id();
            ig_type.set2LineText(getResources().getColor(R.color.green_bg), bean.getData().getItems().get(0).getPmd_name(), bean.getData().getItems().get(0).getPmd_remark());
            pmd_id = bean.getData().getItems().get(0).getPmd_id();
        }
    }

    @OnClick(R.id.back)
    private void back(View view){
        finish();
    }

    /**
     * Top-right button. In mail-arrival mode it confirms arrival instead of saving.
     */
    @OnClick(R.id.right)
    private void right(View view){
        if(isMailArrive){
            tv_confirm(view);
        }else {
            String isurgent = "";
            // The delivery mode maps express (rb_kuaidi) to "0" and self pickup (rb_ziti) to "1".
            // If neither is checked it sends "". This matches how ALLOCATIONDETAILS reads
            // alc_is_selftake back into the radio buttons.
            int selected = rg_btn.getCheckedRadioButtonId();
            switch (selected) {
                case R.id.rb_kuaidi:
                    isurgent = "0";
                    break;
                case R.id.rb_ziti:
                    isurgent = "1";
                    break;
            }
            // The quantity is sent as the displayed text. The numeric-only input dialog in onClick
            // is the only place that sets it, apart from loading an order.
            alc_amount = ig_allocationNum.getText().toString();
            // The edit path sends the loaded order's alc_change_time, so the detail reply must
            // have arrived. The add path sends the outbound storehouse and the batch number text
            // instead, which the edit request does not take. Both replies are handled with
            // ALLOCATIONREACH in initHandler.
            if (isEdit) {//编辑
                AODRequestUtil.getIns().reqEditAllocation(alc_id, cst_id, ase_id, bean.getAlc_change_time(), pmd_id, alc_amount, sth_id, isurgent, clm_id, ads_id, ecp_id, etremark.getText().toString().trim(), this);
            } else {
                AODRequestUtil.getIns().reqAddAllocation(pmd_id, cst_id, ase_id, alc_amount, sth_id, isurgent, clm_id, ads_id, ecp_id, sth_id_out, ig_pihao.getText().toString(), etremark.getText().toString(), this);
            }
        }
    }

    /**
     * Opens the contact picker with the showAddress flag, under request code SHOUHUOREN.
     */
    @OnClick(R.id.ig_shouhuoren)
    private void ig_shouhuoren(View view){
        if(canEdit){
            intent = new Intent(this,SelectContactsActivity.class);
            intent.putExtra("showAddress",true);
            startActivityForResult(intent,SHOUHUOREN);
        }
    }

    /**
     * Marks the order as arrived. A confirmation dialog is shown only in mail-arrival mode; in any
     * other mode the request goes out at once. Both paths send the loaded order's change time, so
     * bean must be set. The reply is handled together with add and edit.
     */
    @OnClick(R.id.tv_confirm)
    private void tv_confirm(View view){
        if(isMailArrive){
            AlertDialog.Builder normalDialog =
                    new AlertDialog.Builder(this);
            normalDialog.setIcon(R.mipmap.ic_launcher);
            normalDialog.setTitle("提示");
            normalDialog.setMessage("是否确认到货？");
            normalDialog.setPositiveButton("确认到货",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            AODRequestUtil.getIns().reqAllocationReach(alc_id,bean.getAlc_change_time(),AddAllocationActivity.this);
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
        }else {
            AODRequestUtil.getIns().reqAllocationReach(alc_id, bean.getAlc_change_time(), this);
        }
    }

    /**
     * Opens the tracking page in the web view only when the loaded order supplied a tracking URL.
     */
    @OnClick(R.id.tv_expressbottom)
    private void tv_expressbottom(View view){
        if(!StringUtil.isStringEmpty(expressUrl)){
            Intent intent = new Intent(this,ShowWebViewActivity.class);
            intent.putExtra("url",expressUrl);
            intent.putExtra("title","快递查询");
            startActivity(intent);
        }
    }

    /**
     * Opens the company picker in channel mode. Its result, under SELECTCHANNEL, also decides
     * whether contracts are fetched.
     */
    @OnClick(R.id.ig_objname)
    private void tv_objname(View view){
        if(canEdit){
            intent = new Intent(this, SelectCompanyActivity.class);
            intent.putExtra("isChannel",true);
            startActivityForResult(intent,SELECTCHANNEL);
        }
    }

    @OnClick(R.id.ig_htmc)
    private void ig_htmc(View view){

    }

    /**
     * Lists agreementSaleList, which the AGREEMENTSALE reply fills. A model must be chosen first
     * because that request is keyed by pmd_id. Picking a row stores its ase_id and turns ig_hetong
     * into a view link.
     */
    @OnClick(R.id.ig_hetongchoose)
    private void ig_hetongchoose(View view){
        if(canEdit){
            if(StringUtil.isStringEmpty(pmd_id)){
                LayoutUtil.toast("请先选择产品");
            }else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("请选择合同");
                final QuickAdapter adapter = new QuickAdapter<AgreementSaleBean>(this, R.layout.item_dialogitem, agreementSaleList) {
                    @Override
                    protected void convert(BaseAdapterHelper helper, AgreementSaleBean item) {
                        helper.setText(R.id.tv_name, item.getAse_name());
                    }
                };
                builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int position) {
                        ase_id = agreementSaleList.get(position).getAse_id();
                        ig_hetongchoose.setText(agreementSaleList.get(position).getAse_name());
                        if (!StringUtil.isStringEmpty(ase_id)) {
                            ig_hetong.setText("点击查看>>");
                        }
                    }
                });
                AlertDialog adapterdialog = builder.create();
                adapterdialog.show();
            }
        }
    }

    /**
     * Opens the chosen sale contract read-only, using isView and the name shown in the picker row.
     */
    @OnClick(R.id.ig_hetong)
    private void ig_hetong(View view){
        if(!ase_id.equals("")) {
            intent = new Intent(this, SaleAgreementActivity.class);
            intent.putExtra("ase_id", ase_id);
            intent.putExtra("name",ig_hetongchoose.getText().toString());
            intent.putExtra("isView",true);
            startActivity(intent);
        }else{
            LayoutUtil.toast("未查询到合同");
        }
    }

    /**
     * Single entry point for posting to this screen, used by its own callbacks and by other
     * screens. obj carries extra data, such as the failed request type. While no instance has a
     * live handler, the message is silently dropped.
     */
    public static void sendHandlerMessage(int what, Object obj){
        if(handler != null){
            Message info = handler.obtainMessage(what, obj);
            handler.sendMessage(info);
        }
    }

    /**
     * Each case matches either a VIEW_REFRESH status or an HTTP_TYPE request id passed through
     * onReqSuc. A server code of "1" means success; any other code is passed to getCodeAnother.
     */
    @SuppressLint("HandlerLeak")
    private void initHandler() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // The progress dialog is not shown once the activity is finishing, but the
                    // request is still logged.
                    case Constant.VIEW_REFRESH.MSG_SEND_REQUEST: {
                        if (!isFinishing()) {
                            showProgressDialog("正在发送请求");
                        }
                        LogUtil.i("=MSG_SEND_REQUEST=");
                    }
                    break;
                    case Constant.VIEW_REFRESH.MSG_REQ_FAIL: {
                        dismissProgressDialog();
                        toast(DataHandle.getIns().getMsg());
                        LogUtil.i("=MSG_REQ_FAIL=");
                    }
                    break;
                    case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT: {
                        dismissProgressDialog();
                        toast("请求超时");
                        LogUtil.i("=MSG_REQ_TIMEOUT=");
                    }
                    break;
                    // These three cases form a chain. Success for the department list requests
                    // product names, and success for those requests product types. A failure at
                    // any step stops the chain there, and addAll appends to the lists rather than
                    // replacing them.
                    case Constant.HTTP_TYPE.INSIDEPART: {//内部部门
                        dismissProgressDialog();
                        if (DataHandle.getIns().getCode().equals("1")) {
                            insidepartlist.addAll(DataHandle.getIns().getInsidepartlist());
                            AODRequestUtil.getIns().reqProductname(AddAllocationActivity.this);
                        }else{
                            getCodeAnother(AddAllocationActivity.this);
                        }
                    }
                    break;
                    case Constant.HTTP_TYPE.PRODUCENAME: {//产品名称
                        dismissProgressDialog();
                        if (DataHandle.getIns().getCode().equals("1")) {
                            productlist.addAll(DataHandle.getIns().getProductnamelist());
                            AODRequestUtil.getIns().reqProducttype(AddAllocationActivity.this);
                        }else{
                            getCodeAnother(AddAllocationActivity.this);
                        }
                    }
                    break;
                    case Constant.HTTP_TYPE.PRODUCETYPE: {//产品型号
                        dismissProgressDialog();
                        if (DataHandle.getIns().getCode().equals("1")) {
                            producttypelist.addAll(DataHandle.getIns().getProducttypelist());
                        }else{
                            getCodeAnother(AddAllocationActivity.this);
                        }
                    }
                    break;
                    // Add, edit and arrival share one outcome. On success, the server message is
                    // shown, the order list and arrival screens are asked to refresh with what 15,
                    // and this screen closes.
                    case Constant.HTTP_TYPE.ADDALLOCATION:
                    case Constant.HTTP_TYPE.EDITALLOCATION:
                    case Constant.HTTP_TYPE.ALLOCATIONREACH:{
                        dismissProgressDialog();
                        if(DataHandle.getIns().getCode().equals("1")){
                            LayoutUtil.toast(DataHandle.getIns().getMsg());
                            AllocationOrderListActivity.sendHandlerMessage(15,null);
                            ArriveConfirmActivity.sendHandlerMessage(15,null);
                            finish();
                        }else{
                            getCodeAnother(AddAllocationActivity.this);
                        }
                    }
                    break;
                    // Two requests reuse KUWEILIST, and tag tells their replies apart. The first
                    // reply fills chukuList and requests the inbound list for the alc_sth_name_in
                    // extra. The second fills rukuList and resets tag to 0. Both read get(0), so
                    // each list must hold at least one entry.
                    case Constant.HTTP_TYPE.KUWEILIST:{
                        dismissProgressDialog();
                        if(DataHandle.getIns().getCode().equals("1")){
                            if(tag ==0){
                                chukuList.addAll(DataHandle.getIns().getKuweilist());
                                ckentity = new KuweiEntity();
                                ckentity.setPmd_count(chukuList.get(0).getPmd_count());
                                tag =1;
                                AODRequestUtil.getIns().reqKuweiList("1",getIntent().getStringExtra("alc_sth_name_in"),pmd_id,AddAllocationActivity.this);
                            }else{
                                rukuList.addAll(DataHandle.getIns().getKuweilist());
                                rkentity = new KuweiEntity();
                                rkentity.setPmd_count(rukuList.get(0).getPmd_count());
                                tag = 0;
                            }
                        }else{
                            getCodeAnother(AddAllocationActivity.this);
                        }
                    }
                    break;
                    //获取产品标签名称及id列表
                    case Constant.HTTP_TYPE.PRODUCETAGLIST: {
                        if (DataHandle.getIns().getCode().equals("1")) {
                            productTagBeanList = DataHandle.getIns().getProductTagBeanList();
                        } else {
                            getCodeAnother(AddAllocationActivity.this);
                        }
                        dismissProgressDialog();
                    }
                    break;
                    //产品名称
                    case Constant.HTTP_TYPE.PRODUCELIST: {
                        if (DataHandle.getIns().getCode().equals("1")) {
                            productNameBeanList = DataHandle.getIns().getProductNameBeanList();
                        } else {
                            getCodeAnother(AddAllocationActivity.this);
                        }
                        dismissProgressDialog();
                    }
                    break;
                    //快递
                    case Constant.HTTP_TYPE.EXPRESSLIST:{
                        if(DataHandle.getIns().getCode().equals("1")){
                            expressBeanList = DataHandle.getIns().getExpressBeanList();
                        }else{
                            getCodeAnother(AddAllocationActivity.this);
                        }
                        dismissProgressDialog();
                    }
                    break;
                    //获取调拨详情
                    case Constant.HTTP_TYPE.ALLOCATIONDETAILS:{
                        if(DataHandle.getIns().getCode().equals("1")){
                            bean = DataHandle.getIns().getAllocationDetailBean();
                            ig_fenlei.setText(bean.getPtg_name());
                            ptg_id = bean.getPtg_id();
                            ig_name.setText(bean.getPdt_name());
                            pdt_id = bean.getPdt_id();
                            ig_type.set2LineText(AppApplication.getAppContext().getResources().getColor(R.color.green_bg),bean.getPmd_name(),bean.getPmd_remark());
                            pmd_id = bean.getPmd_id();
                            ig_rukuplace.setText(bean.getSth_name());
                            sth_id = bean.getSth_id();
                            if(StringUtil.isStringEmpty(bean.getSth_name_out())){
                                ig_chukukuwei.setVisibility(View.GONE);
                            }else {
                                ig_chukukuwei.setVisibility(View.VISIBLE);
                                ig_chukukuwei.setText(bean.getSth_name_out());
                            }
                            ig_objname.setText(bean.getCst_name());
                            cst_id = bean.getCst_id();
                            ig_htmc.setText(bean.getAst_name());
                            ase_id = bean.getAse_id();
                            if (StringUtil.isStringEmpty(ase_id)) {
                                ig_hetong.setText("未查询到合同");
                            } else {
                                ig_hetong.setText("点击查看>>");
                            }
                            ast_id = bean.getAst_id();
                            if(!StringUtil.isStringEmpty(ast_id)) {
                                AODRequestUtil.getIns().reqAgreementSale(1, ast_id, pmd_id, "", "", AddAllocationActivity.this);
                            }
                            ig_hetongchoose.setText(bean.getAse_name());
                            ig_allocationNum.setText(bean.getAlc_amount());
                            ig_shouhuoren.setText(bean.getClm_name());
                            clm_id = bean.getClm_id();
                            ig_address.setText(bean.getAddress());
                            ads_id = bean.getAds_id();
                            ig_express.setText(bean.getEcp_name());
                            tv_time.setText(bean.getCreate_stamp()+"\n"+bean.getModify_stamp());
                            etremark.setText(bean.getAlc_remark());
                            tvremark_relateview.setText("备注："+bean.getAlc_remark());
                            tvremark_relateview.setVisibility(StringUtil.isStringEmpty(bean.getAlc_remark())?View.GONE:View.VISIBLE);
                            // Uses the same mapping as right(): "1" checks self pickup and "0"
                            // checks express. Any other value leaves the radio group as it was.
                            if(bean.getAlc_is_selftake().equals("1")){
                                rb_ziti.setChecked(true);
                            }else if(bean.getAlc_is_selftake().equals("0")){
                                rb_kuaidi.setChecked(true);
                            }
                            // Any editable value other than "1" locks the order: every picker row,
                            // the save button, the delivery radios and the remark field are
                            // disabled.
                            if(!bean.getEditable().equals("1")){//进行不可编辑
                                ig_fenlei.setEditable(false);
                                ig_name.setEditable(false);
                                ig_type.setEditable(false);
                                ig_rukuplace.setEditable(false);
                                ig_objname.setEditable(false);
                                ig_hetongchoose.setEditable(false);
                                ig_allocationNum.setEditable(false);
                                ig_shouhuoren.setEditable(false);
                                ig_address.setEditable(false);
                                ig_express.setEditable(false);
                                right.setVisibility(View.GONE);
                                rb_kuaidi.setClickable(false);
                                rb_ziti.setClickable(false);
                                etremark.setFocusableInTouchMode(false);
                                etremark.setEnabled(false);
                            }
                            // The tracking line appears only when the order has a shipment id
                            // eps_id, and it reads as "company:number".
                            if(!StringUtil.isStringEmpty(bean.getEps_id())){
                                tv_expressbottom.setVisibility(View.VISIBLE);
                                tv_expressbottom.setText(bean.getEcp_name()+":"+bean.getEps_num());
                            }else{
                                tv_expressbottom.setVisibility(View.GONE);
                            }
                            expressUrl = bean.getUrl();
                            // The arrival-confirm button is shown only when the server marks the
                            // order as reachable with "1".
                            if(bean.getReachable().equals("1")){
                                tv_confirm.setVisibility(View.VISIBLE);
                            }else{
                                tv_confirm.setVisibility(View.GONE);
                            }
                        }else{
                            getCodeAnother(AddAllocationActivity.this);
                        }
                        dismissProgressDialog();
                    }
                    break;
                    //选择合同
                    case Constant.HTTP_TYPE.AGREEMENTSALE:{
                        dismissProgressDialog();
                        if(DataHandle.getIns().getCode().equals("1")){
                            agreementSaleList.clear();
                            agreementSaleList.addAll(DataHandle.getIns().getAgreementSaleBeanList());
                            dismissProgressDialog();
                            if(agreementSaleList.size()==0){
                                ig_hetongchoose.setVisibility(View.GONE);
                                ig_hetong.setText("没有合同");
                            }else if(agreementSaleList.size()==1){
                                ase_id = agreementSaleList.get(0).getAse_id();
                                if (StringUtil.isStringEmpty(ase_id)) {
                                    ig_hetong.setText("未查询到合同");
                                }
                                ig_hetongchoose.setText(agreementSaleList.get(0).getAse_name());
                                ig_hetongchoose.setEditable(false);
                            }else{
                                ig_hetongchoose.setVisibility(View.VISIBLE);
                                ig_hetongchoose.setEditable(true);
                            }
                        }else{
                            getCodeAnother(AddAllocationActivity.this);
                        }
                    }
                    break;
                    //扫描二维码
                    case Constant.HTTP_TYPE.QRCODEPMDREAD:{
                        if(DataHandle.getIns().getCode().equals("1")){
                            dismissProgressDialog();
                            QrCodePmdBean qrCodePmdBean = DataHandle.getIns().getQrCodePmdBean();
                            // With no order loaded (a new one), the scanned batch number fills 批号.
                            // The scanned model must equal the loaded order's model. The batch
                            // picker then opens on the order's outbound storehouse with the
                            // scanned batch number filled in, and its result returns as request
                            // 88.
                            if(bean == null){
                                ig_pihao.setText(qrCodePmdBean.getBtc_num());
                            }else if(qrCodePmdBean.getPmd_id().equals(bean.getPmd_id())) {
                                intent = new Intent(AddAllocationActivity.this, SelectBatchNumberActivity.class);
                                intent.putExtra("sth_id", bean.getSth_id_out());
                                intent.putExtra("btc_num",qrCodePmdBean.getBtc_num());
                                intent.putExtra("search_pmd_id",bean.getPmd_id());
                                startActivityForResult(intent, 88);
                            }else{
                                LayoutUtil.toast("暂无相关匹配项");
                            }
                        }else{
                            getCodeAnother(AddAllocationActivity.this);
                        }
                    }
                    break;
                    // Shows each outbound batch of the order with its id and quantity in a list
                    // dialog. An empty list gives a toast instead.
                    case Constant.HTTP_TYPE.BATCHNUMS:{
                        if(DataHandle.getIns().getCode().equals("1")){
                            List<BatchEntity> batchEntityList = DataHandle.getIns().getBatchEntityList();
                            if(batchEntityList.size()>0){
                                AlertDialog.Builder builder = new AlertDialog.Builder(AddAllocationActivity.this);
                                builder .setTitle("出库批号") ;
                                final QuickAdapter adapter = new QuickAdapter<BatchEntity>(AddAllocationActivity.this, R.layout.item_dialogitem, batchEntityList) {
                                    @Override
                                    protected void convert(BaseAdapterHelper helper, BatchEntity item) {
                                        helper.setText(R.id.tv_name, "批号："+item.getBtc_id()).setVisible(R.id.tv_name2,true).setText(R.id.tv_name2,"数量"+item.getRbs_amount());
                                    }
                                };
                                builder .setAdapter(adapter, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int position) {

                                    }
                                });
                                AlertDialog adapterdialog =  builder .create();
                                adapterdialog.show();
                            }else{
                                LayoutUtil.toast("暂无出库批号");
                            }
                        }else{
                            getCodeAnother(AddAllocationActivity.this);
                        }
                        dismissProgressDialog();
                    }
                    break;
                    // Outbound and inbound confirmation work alike: on success the matching list
                    // screen is asked to refresh with what 15 and this screen closes.
                    case Constant.HTTP_TYPE.ALLOCATIONSTOREOUT:{
                        dismissProgressDialog();
                        if(DataHandle.getIns().getCode().equals("1")){
                            OutStoreConfirmActivity.sendHandlerMessage(15,null);
                            finish();
                        }else{
                            getCodeAnother(AddAllocationActivity.this);
                        }
                    }
                    break;
                    case Constant.HTTP_TYPE.ALLOCATIONSTOREIN:{
                        dismissProgressDialog();
                        if(DataHandle.getIns().getCode().equals("1")){
                            StorageConfirmListActivity.sendHandlerMessage(15,null);
                            finish();
                        }else{
                            getCodeAnother(AddAllocationActivity.this);
                        }
                    }
                    break;
                    // The first main storehouse in the reply becomes the default outbound
                    // storehouse sent by a new order. The ig_kuwei picker can replace it later
                    // through SELECTKUWEI.
                    case Constant.HTTP_TYPE.STOREHOUSELISTMAIN:{
                        dismissProgressDialog();
                        MainStoreHouseBean mainStoreHouseBean = FDataHandle.getIns().getMainStoreHouseBean();
                        if ("1".equals(mainStoreHouseBean.getCode())) {
                            if(mainStoreHouseBean!=null&&mainStoreHouseBean.getData()!=null&&mainStoreHouseBean.getData().getItems()!=null&&mainStoreHouseBean.getData().getItems().size()>0){
                                ig_kuwei.setText(mainStoreHouseBean.getData().getItems().get(0).getSth_name());
                                sth_id_out = mainStoreHouseBean.getData().getItems().get(0).getSth_id();
                            }
                        }else {
                            getCodeAnother(AddAllocationActivity.this);
                        }
                    }
                    break;
                    default:
                        break;
                }
                // The message is passed on to the base Handler after the switch, whichever case
                // matched.
                super.handleMessage(msg);
            }
        };
        // Kept so that onDestroy clears the static handler only while it still belongs to this
        // instance.
        ownHandler = handler;
    }

    /**
     * A newer instance may already have replaced the static handler, and that one must keep
     * running, so only this instance's own handler is cleared. Removing its pending messages stops
     * queued replies from touching this screen's views after destruction.
     */
    @Override
    protected void onDestroy() {
        if (handler != null && handler == ownHandler) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onDestroy();
    }

    @Override
    public void setSelBitmap(Bitmap bitmap) {
    }

    /**
     * The request type becomes the message's what, which is why the handleMessage cases use
     * HTTP_TYPE ids.
     */
    @Override
    public void onReqSuc(int type) {
        sendHandlerMessage(type,null);
    }

    /**
     * Failure posts the general fail status with the request type in obj. The handler shows
     * DataHandle's message without looking at that type.
     */
    @Override
    public void onReqFail(int type) {
        sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_FAIL,type);
    }

    @Override
    public void onTimeOut() {
        sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT,null);
    }

    @Override
    public void sendReq() {
        sendHandlerMessage(Constant.VIEW_REFRESH.MSG_SEND_REQUEST,null);
    }

    /**
     * Handles taps on the ItemGroup rows registered in initComp. Each row acts only while canEdit
     * is true.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ig_fenlei:{
                if(canEdit){
                    fenlei();
                }
            }
            break;
            case R.id.ig_type:{//产品型号
                if(canEdit){
                    pdttype();
                }
            }
            break;
            case R.id.ig_name:{//产品名字
                if(canEdit){
                    product();
                }
            }
            break;
            case R.id.ig_express:{//快递
                if(canEdit){
                    express();
                }
            }
            break;
            // The numeric-only quantity dialog only updates the displayed text, which right()
            // reads when saving.
            case R.id.ig_allocationNum:{//输入数量
                if(canEdit){
                    final ReplyDialog replyDialog1 = new ReplyDialog(this);
                    replyDialog1.setText(ig_allocationNum.getText().toString())
                            .setHintText("请输入数量")
                            .setInputType(InputType.TYPE_CLASS_NUMBER).setOnBtnCommitClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            replyDialog1.dismiss();
                            ig_allocationNum.setText(replyDialog1.getContent());
                        }
                    }).show();
                }
            }
            break;
            // The inbound storehouse picker needs a model because it is filtered by pmd_id. Its
            // result comes back under RUKUDANWEI.
            case R.id.ig_rukuplace:{//入库单位
                if(canEdit){
                    if(pmd_id.equals("")){
                        LayoutUtil.toast("请选择产品型号");
                    }else{
                        intent = new Intent(this,SelectKuWeiActivity.class);
                        intent.putExtra("forSelect",true);
                        intent.putExtra("pmd_id",pmd_id);
                        intent.putExtra("10902",true);
                        startActivityForResult(intent,RUKUDANWEI);}
                }
            }
            break;
            // Requests the outbound batches of this order by alc_id. The reply is shown by the
            // BATCHNUMS case.
            case R.id.ig_chukupihao:{
                if(canEdit){
                    AODRequestUtil.getIns().reqgetBatchNums("","",alc_id,this);
                }
            }
            break;
            // Opens the contact picker under code 99. For a loaded order it opens only when the
            // order is editable; for a new order it always opens.
            case R.id.ig_shouhuoren:{
                if(canEdit) {
                    if (bean != null) {
                        if (bean.getEditable().equals("1")) {
                            Intent intent = new Intent(AddAllocationActivity.this, SelectContactsActivity.class);
                            startActivityForResult(intent, 99);
                        }
                    } else {
                        Intent intent = new Intent(AddAllocationActivity.this, SelectContactsActivity.class);
                        startActivityForResult(intent, 99);
                    }
                }
            }
            break;
            // Addresses are listed per contact, so the picker needs clm_id and returns under code
            // 123. For a loaded order the picker opens only when the order is editable.
            case R.id.ig_address:{
                if(canEdit) {
                    if (bean != null) {
                        if (bean.getEditable().equals("1")) {
                            if(!StringUtil.isStringEmpty(clm_id)){
                                Intent intent = new Intent(AddAllocationActivity.this, SelectAddressActivity.class);
                                intent.putExtra("clm_id",clm_id);
                                startActivityForResult(intent, 123);
                            }else{
                                LayoutUtil.toast("请先选择联系人");
                            }
                        }
                    } else {
                        if(canEdit) {
                            if (!StringUtil.isStringEmpty(clm_id)) {
                                Intent intent = new Intent(AddAllocationActivity.this, SelectAddressActivity.class);
                                intent.putExtra("clm_id", clm_id);
                                startActivityForResult(intent, 123);
                            } else {
                                LayoutUtil.toast("请先选择联系人");
                            }
                        }
                    }
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Choosing a category clears the product, model and inbound storehouse, both their text and
     * their ids, because they were chosen under the old category.
     */
    private void fenlei(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder .setTitle("请选择产品分类") ;
        final QuickAdapter adapter = new QuickAdapter<ProductTagBean>(this, R.layout.item_dialogitem, productTagBeanList) {
            @Override
            protected void convert(BaseAdapterHelper helper, ProductTagBean item) {
                helper.setText(R.id.tv_name, item.getPtg_name());
            }
        };
        builder .setAdapter(adapter, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int position) {
                ig_fenlei.setText(productTagBeanList.get(position).getPtg_name());
                ptg_id = productTagBeanList.get(position).getPtg_id();
                ig_name.setText("");
                ig_type.setText("");
                ig_rukuplace.setText("");
                sth_id = "";
                pdt_id = "";
                pmd_id = "";
            }
        });
        AlertDialog adapterdialog =  builder .create();
        adapterdialog.show();
    }

    /**
     * Builds a filtered list of the products whose pdt_ptg_id equals the chosen category. For
     * example, if 2 of 5 products match, the dialog shows 2 rows, and the clicked position indexes
     * that filtered list, not productNameBeanList. Choosing a product clears the model and inbound
     * storehouse.
     */
    private void product(){
        if(StringUtil.isStringEmpty(ptg_id)){
            LayoutUtil.toast("请先选择产品分类");
        }else {
            final List<ProductNameBean> nameBeanList = new ArrayList<>();
            for (int i = 0; i < productNameBeanList.size(); i++) {
                if (productNameBeanList.get(i).getPdt_ptg_id().equals(ptg_id)) {
                    nameBeanList.add(productNameBeanList.get(i));
                }
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("请选择产品名称");
            final QuickAdapter adapter = new QuickAdapter<ProductNameBean>(this, R.layout.item_dialogitem, nameBeanList) {
                @Override
                protected void convert(BaseAdapterHelper helper, ProductNameBean item) {
                    helper.setText(R.id.tv_name, item.getPdt_name());
                }
            };
            builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int position) {
                    ig_name.setText(nameBeanList.get(position).getPdt_name());
                    pdt_id = nameBeanList.get(position).getPdt_id();
                    ig_type.setText("");
                    pmd_id = "";
                    ig_rukuplace.setText("");
                    sth_id = "";
                }
            });
            AlertDialog adapterdialog = builder.create();
            adapterdialog.show();
        }
    }

    /**
     * The model list screen is keyed by the chosen product id. Its result, under GETMODELRESULT,
     * sets pmd_id.
     */
    private void pdttype(){
        if(pdt_id.equals("")||pdt_id==null){
            LayoutUtil.toast("请先选择产品名称");
        }else {
            intent = new Intent(this, ModelListActivity.class);
            intent.putExtra("pdt_id", pdt_id);
            startActivityForResult(intent, GETMODELRESULT);
        }
    }

    /**
     * Lists every express company from the EXPRESSLIST reply. The chosen row sets ecp_id and its
     * name.
     */
    private void express(){
        String[] bumen = new String[expressBeanList.size()];
        for(int i =0;i<expressBeanList.size();i++){
            bumen[i] = expressBeanList.get(i).getEcp_name();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder .setTitle("请选择快递") ;
        final QuickAdapter adapter = new QuickAdapter<ExpressBean>(this, R.layout.item_dialogitem, expressBeanList) {
            @Override
            protected void convert(BaseAdapterHelper helper, ExpressBean item) {
                helper.setText(R.id.tv_name, item.getEcp_name());
            }
        };
        builder .setAdapter(adapter, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int position) {
                ig_express.setText(expressBeanList.get(position).getEcp_name());
                ecp_id = expressBeanList.get(position).getEcp_id();
            }
        });
        AlertDialog adapterdialog =  builder .create();
        adapterdialog.show();
    }

    /**
     * Gets the batch number for a new order, either by typing or by scanning. A scan returns under
     * SCANPIHAO and is resolved on the server, then handled in the QRCODEPMDREAD case.
     */
    @OnClick(R.id.ig_pihao)
    private void ig_pihao(View view){
        AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(this);
        normalDialog.setIcon(R.mipmap.ic_launcher);
        normalDialog.setTitle("提示");
        normalDialog.setMessage("请选择获取方式");
        normalDialog.setPositiveButton("手动输入",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final ReplyDialog replyDialog1 = new ReplyDialog(AddAllocationActivity.this);
                        replyDialog1.setText(ig_pihao.getText().toString())
                                .setHintText("请输入批号").setOnBtnCommitClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                replyDialog1.dismiss();
                                ig_pihao.setText(replyDialog1.getContent());
                            }
                        }).show();
                    }
                });
        normalDialog.setNegativeButton("扫码获取",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(AddAllocationActivity.this,CaptureActivity.class);
                        startActivityForResult(intent,SCANPIHAO);
                    }
                });
        normalDialog.show();
    }

    /**
     * Only RESULT_OK is handled, so a cancelled picker leaves every field as it was. Apart from
     * the scanner, each branch reads the picked entity from DataHandle or FDataHandle, which the
     * picker screen is expected to have set.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if(requestCode == RUKUDANWEI){
                KuweiEntity entity = new KuweiEntity();
                entity = DataHandle.getIns().getKuweientity();
                ig_rukuplace.setText(entity.getSth_name());
                sth_id = entity.getSth_id();
            }else if(requestCode == 99){
                ContactsListEntity entity = new ContactsListEntity();
                entity= DataHandle.getIns().getNewcontactsBean();
                ig_shouhuoren.setText(entity.getClm_name());
                clm_id = entity.getClm_id();
                ig_address.setText("");
            }else if(requestCode == 123){
                AddressBean bean = new AddressBean();
                bean = DataHandle.getIns().getAddressBean();
                ads_id = bean.getAds_id();
                ig_address.setText(bean.getAds_linked_address());
            }else if(requestCode == SELECTCHANNEL){
                listChanTermBean =  DataHandle.getIns().getListChanTermBean();
                ig_objname.setText(listChanTermBean.getCst_name());
                cst_id = listChanTermBean.getCst_id();
                ast_id = listChanTermBean.getAst_id();
                if(StringUtil.isStringEmpty(listChanTermBean.getAst_id())){
                    ig_htmc.setText("未绑定合同");
                    ig_hetong.setText("没有合同");
                    ig_hetong.setEditable(false);
                }else{
                    ig_htmc.setText(listChanTermBean.getAst_name());
                }
                if(listChanTermBean.getAdopt().equals("1")){
                    if (StringUtil.isStringEmpty(ase_id)) {
                        ig_hetong.setText("未查询到合同");
                    } else {
                        ig_hetong.setText("点击查看>>");
                    }
                    ig_hetong.setEditable(true);
                    if(StringUtil.isStringEmpty(pmd_id)){
                        ig_hetongchoose.setText("请先选择产品型号");
                    }else{
                        //获取合同
                        AODRequestUtil.getIns().reqAgreementSale(1, ast_id, pmd_id, "", "", AddAllocationActivity.this);
                    }
                }else{
                    ig_hetong.setText("未审核");
                    ig_hetong.setEditable(false);
                    ig_hetongchoose.setVisibility(View.GONE);
                }
            }else if(requestCode == 88){//选择出库批号装入
                ListStoreHouseBean listStoreHouseBean =  FDataHandle.getIns().getSelectliststorebean();
                btc_id = listStoreHouseBean.getBtc_id();
                rbs_amount = ConvertUtils.toInt(listStoreHouseBean.getRbs_amount());
                tv_relateobj.setText(listStoreHouseBean.getBtc_num());
                if(rbs_amount>=amount){
                    tv_relatenum.setText(""+amount);
                }else{
                    tv_relatenum.setText(""+rbs_amount);
                }
            }else if(requestCode == SCANPIHAO){
                if(data!=null) {
                    String result = data.getStringExtra("result");
                    AODRequestUtil.getIns().reqQrcodePdtinfo(result, this);
                }
            }else if(requestCode == SELECTKUWEI){
                KuweiEntity entity = new KuweiEntity();
                entity = DataHandle.getIns().getKuweientity();
                sth_id_out = entity.getSth_id();
                ig_kuwei.setText(entity.getSth_name());
            }else if(requestCode == GETMODELRESULT){//产品型号
                ProductModelBean bean = DataHandle.getIns().getProductModelBean();
                ig_type.set2LineText(AppApplication.getAppContext().getResources().getColor(R.color.green_bg),bean.getPmd_name(),bean.getPmd_remark());
                pmd_id = bean.getPmd_id();
                //获取合同
                if(!StringUtil.isStringEmpty(ast_id)){
                    AODRequestUtil.getIns().reqAgreementSale(1, ast_id, pmd_id,"", "", AddAllocationActivity.this);}
                ig_rukuplace.setText("");
                sth_id = "";
            }
        }
    }

    /**
     * Acts only in inbound-confirm mode. After the dialog it sends the store-in request, whose
     * reply is handled by ALLOCATIONSTOREIN.
     */
    @OnClick(R.id.btn_confirm)
    private void btn_confirm(View view){
        if(isPurchaseConfirm){
            AlertDialog.Builder normalDialog =
                    new AlertDialog.Builder(this);
            normalDialog.setIcon(R.mipmap.ic_launcher);
            normalDialog.setTitle("提示");
            normalDialog.setMessage("是否确认入库？");
            normalDialog.setPositiveButton("确认入库",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            AODRequestUtil.getIns().reqAllocationStoreIn(alc_id,AddAllocationActivity.this);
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

    /**
     * In outbound-confirm mode this opens the batch picker for the loaded order's outbound
     * storehouse and model, so bean must be set. The result comes back under code 88.
     */
    @OnClick(R.id.ll_relate)
    private void ll_relate(View view){
        if (isOutStoreConfirm){
            intent = new Intent(AddAllocationActivity.this, SelectBatchNumberActivity.class);
            intent.putExtra("sth_id", bean.getSth_id_out());
            intent.putExtra("search_pmd_id",bean.getPmd_id());
            startActivityForResult(intent, 88);
        }
    }

    /**
     * This quantity dialog uses plain text input, unlike the numeric one in onClick. The committed
     * text sets both tv_relatenum and olr_amount.
     */
    @OnClick(R.id.ll_relatenum)
    private void ll_relatenum(View view){
        final ReplyDialog replyDialog1 = new ReplyDialog(this);
        replyDialog1.setText(tv_relatenum.getText().toString())
                .setHintText("请输入数量")
                .setInputType(InputType.TYPE_CLASS_TEXT).setOnBtnCommitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replyDialog1.dismiss();
                tv_relatenum.setText(replyDialog1.getContent());
                olr_amount = replyDialog1.getContent();
            }
        }).show();
    }

    /**
     * Picks the outbound storehouse without a model filter. The result, under SELECTKUWEI,
     * replaces the default sth_id_out.
     */
    @OnClick(R.id.ig_kuwei)
    private void ig_kuwei(View view){
        intent = new Intent(this,SelectKuWeiActivity.class);
        intent.putExtra("forSelect",true);
        startActivityForResult(intent,SELECTKUWEI);
    }

    /**
     * Sends the batch picked under code 88 and the displayed quantity. If no batch was picked,
     * btc_id is still "". The reply is handled by ALLOCATIONSTOREOUT.
     */
    @OnClick(R.id.btn_outconfirm)
    private void btn_outconfirm(View view){
        if(isOutStoreConfirm){
            AODRequestUtil.getIns().reqAllocationStoreOut(alc_id,btc_id,tv_relatenum.getText().toString(),this);
        }
    }


}
