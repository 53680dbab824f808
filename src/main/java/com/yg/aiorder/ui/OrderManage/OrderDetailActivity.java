/*
 * Shows a single sales order and lets the user create it, edit it or act on it, depending on the
 * intent extras: plain view or edit, relating a contact with an amount, confirming outbound stock
 * with a batch number, or confirming that a mailed order arrived. initComp injects the views,
 * installs the shared static handler and fires the list requests. Every request reports back
 * through the ResponseCallback methods, which post a message to that handler. handleMessage then
 * reads the reply from the DataHandle singleton and fills the lists, the form and the selected-id
 * fields. Picker screens return through onActivityResult, which reads the chosen entity from
 * DataHandle or FDataHandle rather than from the result intent. The action buttons send create,
 * modify, reach, store-out or relate requests; on success the screen notifies the list screen that
 * opened it through that screen's static sendHandlerMessage and finishes.
 */
package com.yg.aiorder.ui.OrderManage;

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
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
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
import com.yg.aiorder.BaseActivity;
import com.yg.aiorder.R;
import com.yg.aiorder.entnty.AddressBean;
import com.yg.aiorder.entnty.AgreementSaleBean;
import com.yg.aiorder.entnty.ContactsListEntity;
import com.yg.aiorder.entnty.ExpressBean;
import com.yg.aiorder.entnty.ListBsnManBean;
import com.yg.aiorder.entnty.ListChanTermBean;
import com.yg.aiorder.entnty.ListStoreHouseBean;
import com.yg.aiorder.entnty.OrderSaleDetailBean;
import com.yg.aiorder.entnty.ProductModelBean;
import com.yg.aiorder.entnty.ProductNameBean;
import com.yg.aiorder.entnty.ProductTagBean;
import com.yg.aiorder.entnty.QrCodePmdBean;
import com.yg.aiorder.entnty.QrcodeAddEntity;
import com.yg.aiorder.httputil.AODRequestUtil;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.logic.FDataHandle;
import com.yg.aiorder.ui.BusRelations.BusRelationsListActivity;
import com.yg.aiorder.ui.Contract.SaleAgreementActivity;
import com.yg.aiorder.ui.ModelListActivity;
import com.yg.aiorder.ui.OutStoreConfirm.OutStoreConfirmActivity;
import com.yg.aiorder.ui.OutStoreConfirm.SelectBatchNumberActivity;
import com.yg.aiorder.ui.SelectAddressActivity;
import com.yg.aiorder.ui.SelectCompanyActivity;
import com.yg.aiorder.ui.SelectContactsActivity;
import com.yg.aiorder.ui.arriveconfirm.ArriveConfirmActivity;
import com.yg.aiorder.ui.chart.ShowWebViewActivity;
import com.yg.aiorder.util.ConvertUtils;
import com.yg.aiorder.util.DialogBulder;
import com.yg.aiorder.util.LayoutUtil;
import com.yg.aiorder.util.LogUtil;
import com.yg.aiorder.util.ReplyDialog;
import com.yg.aiorder.util.StringUtil;
import com.yg.aiorder.util.Zxing.CaptureActivity;
import com.yg.aiorder.util.quickadapter.BaseAdapterHelper;
import com.yg.aiorder.util.quickadapter.QuickAdapter;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.activity_orderdetail)
public class OrderDetailActivity extends BaseActivity implements ResponseCallback,View.OnClickListener {
    /**
     * Request code for ModelListActivity. The chosen model comes back in onActivityResult, which
     * reads it from DataHandle.
     */
    private final static int GETMODELRESULT=0x79;
    /**
     * Static so the static sendHandlerMessage, called from this class and from other screens, can
     * reach the live instance. It is assigned in initHandler and cleared in onDestroy only while
     * it still belongs to the instance being destroyed.
     */
    private static Handler handler;
    /**
     * Remembers the handler this instance created, so onDestroy can tell it apart from a handler
     * installed later by a newer instance of this screen.
     */
    private Handler ownHandler;
    private static  int CONTRACTTYPE=2001;
    private static  int CONTRACTNAME=2002;
    private static  int YEWUDUIXIANG=2004;
    private static  int  SHOUHUOREN=2005;
    /**
     * Picker request codes used in onActivityResult. Other codes are written as literals there: 99
     * for the contact picker, 123 for the address picker and 88 for the batch-number picker.
     */
    private static int SELECTCHANNEL = 0x15;// 请求码
    private static int SELECTBSNMAN = 0x16;// 请求码
    private static int SCANPIHAO = 0x17;// 请求码
    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.tv_htmc)
    private TextView tv_htmc;
    @ViewInject(R.id.tv_objname)
    private TextView tv_objname;
    @ViewInject(R.id.tv_objnames)
    private TextView tv_objnames;
    @ViewInject(R.id.iv_fenlei)
    private ImageView iv_fenlei;
    @ViewInject(R.id.iv_name)
    private ImageView iv_name;
    @ViewInject(R.id.iv_type)
    private ImageView iv_type;
    @ViewInject(R.id.iv_hetongchoose)
    private ImageView iv_hetongchoose;
    @ViewInject(R.id.iv_shouhuoren)
    private ImageView iv_shouhuoren;
    @ViewInject(R.id.iv_address)
    private ImageView iv_address;
    @ViewInject(R.id.iv_express)
    private ImageView iv_express;
    @ViewInject(R.id.iv_relateobj)
    private ImageView iv_relateobj;

    @ViewInject(R.id.ll_hetongchoose)
    private LinearLayout ll_hetongchoose;
    @ViewInject(R.id.ll_type)
    private LinearLayout ll_type;
    @ViewInject(R.id.rb_danwei)
    private RadioButton rb_danwei;
    @ViewInject(R.id.rb_obj)
    private RadioButton rb_obj;
    @ViewInject(R.id.rb_normal)
    private RadioButton rb_normal;
    @ViewInject(R.id.rb_peitao)
    private RadioButton rb_peitao;
    @ViewInject(R.id.rb_yangpin)
    private RadioButton rb_yangpin;
    @ViewInject(R.id.rb_kuaidi)
    private RadioButton rb_kuaidi;
    @ViewInject(R.id.rb_ziti)
    private RadioButton rb_ziti;
    @ViewInject(R.id.tv_hetong)
    private TextView tv_hetong;
    @ViewInject(R.id.tv_hetongchoose)
    private TextView tv_hetongchoose;
    @ViewInject(R.id.tv_shouhuoren)
    private TextView tv_shouhuoren;
    @ViewInject(R.id.tv_address)
    private TextView tv_address;
    @ViewInject(R.id.tv_express)
    private TextView tv_express;
    @ViewInject(R.id.rg_btn)
    private RadioGroup rg_btn;
    @ViewInject(R.id.rg_btn_obj)
    private RadioGroup rg_btn_obj;
    @ViewInject(R.id.rg_btn_order)
    private RadioGroup rg_btn_order;

    @ViewInject(R.id.tv_count)
    private TextView tv_count;
    @ViewInject(R.id.tv_confirm)
    private TextView tv_confirm;
    @ViewInject(R.id.btn_confirm)
    private Button btn_confirm;
    @ViewInject(R.id.right)
    private TextView right;
    @ViewInject(R.id.et_jhnum)
    private EditText et_jhnum;
    @ViewInject(R.id.ll_express)
    private LinearLayout ll_express;
    @ViewInject(R.id.tv_fenlei)
    private TextView tv_fenlei;
    @ViewInject(R.id.tv_name)
    private TextView tv_name;
    @ViewInject(R.id.tv_type)
    private TextView tv_type;
    @ViewInject(R.id.tv_time)
    private TextView tv_time;
    @ViewInject(R.id.et_zibian)//自编号
    private EditText et_zibian;
    @ViewInject(R.id.etremark)//备注
    private EditText etremark;
    @ViewInject(R.id.tv_expressbottom)//快递信息
    private TextView tv_expressbottom;
    @ViewInject(R.id.ll_kuwei)
    private LinearLayout ll_kuwei;
    @ViewInject(R.id.tv_kuwei)
    private TextView tv_kuwei;
    @ViewInject(R.id.ll_sellobj)
    private LinearLayout ll_sellobj;
    @ViewInject(R.id.tv_relateobjhint)//标头
    private TextView tv_relateobjhint;
    @ViewInject(R.id.tv_relateobj)
    private TextView tv_relateobj;
    @ViewInject(R.id.tv_relatenumhint)//标头
    private TextView tv_relatenumhint;
    @ViewInject(R.id.tv_relatenum)
    private TextView tv_relatenum;
    @ViewInject(R.id.view_morheight)
    private View view_morheight;
    @ViewInject(R.id.ll_relateview)
    private LinearLayout ll_relateview;
    @ViewInject(R.id.tvremark_relateview)//备注
    private TextView tvremark_relateview;
    @ViewInject(R.id.tv_typeremark)//显示产品规格的备注
    private TextView tv_typeremark;
    /**
     * Shared by several picker launches. Each launch replaces it before calling startActivity or
     * startActivityForResult.
     */
    private Intent intent;
    /**
     * The loaded order detail. It stays null until an ORDERSALEDETAIL reply succeeds. The modify,
     * reach, QR-match and batch-picker paths read it, so they need the detail to have been loaded
     * first.
     */
    private OrderSaleDetailBean bean;
    private DialogBulder builder;
    private QrcodeAddEntity qrcodeAddEntity;

    /**
     * Order type code sent on save: 0 normal, 1 supporting, 2 sample. These match the ose_type
     * values that the detail reply maps back onto the same radio buttons. If no order-type button
     * is checked, the previous value is kept.
     */
    private int ordertype=0;
    /**
     * Read in initData and only logged there.
     */
    private String qrcodeAdd="";//（添加时）来自扫描
    //产品类别
    List<ProductTagBean> productTagBeanList=new ArrayList<>();
    /**
     * Each selection id below uses an empty string to mean nothing chosen. The ids are sent
     * unchanged in the create and modify requests.
     */
    String ptg_id="";//选择的产品标签id
    //产品名称
    List<ProductNameBean> productNameBeanList=new ArrayList<>();
    String pdt_id="";//选择的产品id
    //产品型号_规格
    String pmd_id="";//选择的产品规格id
    //物流商
    List<ExpressBean> expressBeanList=new ArrayList<>();
    String ecp_id="";//选择的物流商id
    //联系人联系人
    String clm_id="";//选择的联系人id
    //收货地址
    String ads_id="";//选择的收货地址
    //选择仓库
    String sth_id="";//选择的仓库id
    //业务对象
    //单位
    ListChanTermBean listChanTermBean;
    //人员
    ListBsnManBean bsnManBean;
    private String usr_id="";//业务员id
    private String cst_id="";//选中的渠道商id

    /**
     * Id of the contract bound to the chosen business object. reqAgreementSale needs it to list
     * the sale contracts under that contract.
     */
    private String ast_id="";//合同id

    //关联合同
    private String ase_id="";//选中的合同id
    private String ase_unit_price ="";//选中的合同单价
    /**
     * The same list instance is handed to the contract dialog's adapter. The AGREEMENTSALE reply
     * clears and refills it in place rather than replacing it.
     */
    private List<AgreementSaleBean> agreementSaleList=new ArrayList<>();
    


    /**
     * An empty id means a new order: no detail is requested, and saving creates instead of
     * modifying.
     */
    private String ose_id="";//获取该订单id

    /**
     * Chooses modify over create in right(). The detail reply overwrites it from the order's
     * editable flag.
     */
    private boolean isEdit=false;//是否可编辑
    private String expressUrl="";//物流

    /**
     * Relation mode: contact picks fill the relation row instead of the consignee, and the confirm
     * button sends reqRelateObject.
     */
    private  Boolean isRelate=false;//关联对象
    private String olr_clm_id="";//联系人id
    private String olr_string="";
    /**
     * Relation amount sent by reqRelateObject. It is first set from the intent and later from the
     * quantity dialog.
     */
    private String olr_amount="";
    private  Boolean isOutStoreConfirm=false;//出库确认
    private  Boolean isMailArrive=false;//邮寄到货确认
    /**
     * Batch chosen in out-store mode. It is sent together with the quantity text by
     * reqOrderSaleStoreOut.
     */
    private String btc_id="";//批次编号
    /**
     * Stock held in the chosen batch, parsed to an int. It caps the suggested outbound quantity.
     */
    private int rbs_amount=0;
    /**
     * Order amount passed in by the caller. It is the default outbound quantity when the batch
     * holds enough stock.
     */
    private int amount=0;

    @Override
    protected void initComp() {
        ViewUtils.inject(this);
        // before the requests below, so their replies reach this screen
        initHandler();
        title.setVisibility(View.VISIBLE);
        AODRequestUtil.getIns().reqProductTagList(this);
        AODRequestUtil.getIns().reqProductList(this);
        AODRequestUtil.getIns().reqExpressList(this);
        // Without extras all the flags stay false and ose_id stays empty, so the screen opens as a
        // blank create form.
        if (getIntent().getExtras()!=null){
            ose_id= getIntent().getStringExtra("ose_id");
            isEdit=getIntent().getBooleanExtra("isEdit",false);
            isRelate=getIntent().getBooleanExtra("isRelate",false);
            isOutStoreConfirm=getIntent().getBooleanExtra("isOutStoreConfirm",false);
            isMailArrive=getIntent().getBooleanExtra("isMailArrive",false);
            olr_clm_id=getIntent().getStringExtra("olr_clm_id");//联系人id
            olr_string=getIntent().getStringExtra("olr_string");
            olr_amount=getIntent().getStringExtra("olr_amount");
            amount=getIntent().getIntExtra("amount",0);
        }
        title.setText("订单详情");
        // Only an existing order is loaded; its reply fills the form and decides whether it can be
        // edited.
        if (!StringUtil.isStringEmpty(ose_id)) {
            AODRequestUtil.getIns().reqOrderSaleDetail(ose_id, this);
        }
        // Relation mode and out-store mode share the same relation row. Out-store mode below
        // relabels the row as a batch picker with a scan icon and an outbound quantity.
        if (isRelate){
            ll_relateview.setVisibility(View.VISIBLE);
            view_morheight.setVisibility(View.VISIBLE);
        }
        // When a relation already exists, its text and amount are shown, and the confirm button is
        // relabelled for changing the relation.
        if (!StringUtil.isStringEmpty(olr_string)){
            tv_relateobj.setText(olr_string);
            tv_relatenum.setText(olr_amount);
            btn_confirm.setText("修改关联");
        }
        if (isOutStoreConfirm){
            ll_relateview.setVisibility(View.VISIBLE);
            view_morheight.setVisibility(View.VISIBLE);
            tv_relateobjhint.setText("选择批号");
            tv_relateobj.setHint("选择批号或扫码匹配");
            iv_relateobj.setImageResource(R.drawable.scanicon);
            tv_relatenumhint.setText("出库数量");
            btn_confirm.setText("确认出库");
        }
        // In mail-arrival mode the top-right button is relabelled, and right() sends it to the
        // arrival confirmation instead of saving.
        if (isMailArrive){
            title.setText("邮寄到货");
            tv_confirm.setVisibility(View.VISIBLE);
            tv_confirm.setText("确认到货");
            right.setText("到货");
            right.setVisibility(View.VISIBLE);
        }
        // These views are handled by the onClick switch below.
        tv_fenlei.setOnClickListener(this);
        tv_name.setOnClickListener(this);
        ll_type.setOnClickListener(this);
        rb_danwei.setOnClickListener(this);
        rb_obj.setOnClickListener(this);
        ll_hetongchoose.setOnClickListener(this);
        tv_hetong.setOnClickListener(this);
        tv_shouhuoren.setOnClickListener(this);
        tv_address.setOnClickListener(this);
        tv_express.setOnClickListener(this);
        et_jhnum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Double totle = ConvertUtils.toDouble(ase_unit_price) * ConvertUtils.toInt(et_jhnum.getText().toString().trim());
                Double to2totle = ConvertUtils.getDecimal(totle, 2);
                tv_count.setText("￥" + ConvertUtils.toDouble(ase_unit_price) + "(单价)" + " * " + et_jhnum.getText().toString().trim() + " = ￥" + to2totle);
            }
        });
        DataHandle.getIns().clear();
    }

    @Override
    protected void initData() {
        Bundle b = getIntent().getExtras();
        if (b!=null) {
            qrcodeAdd = getIntent().getStringExtra("isqrcode");
            LogUtil.i("QrCODE========" + qrcodeAdd);
        }
    }

    @OnClick(R.id.iv_fh)
    private void back(View view){
       finish();
    }
    @OnClick(R.id.tv_address)
    private void tv_address(View view){

        if (!StringUtil.isStringEmpty(clm_id)) {
            Intent intent = new Intent(this, SelectAddressActivity.class);
            intent.putExtra("clm_id", clm_id);
            startActivityForResult(intent, 123);
        }
        else{
            LayoutUtil.toast("请先选择联系人");
        }
    }
    @OnClick(R.id.right)
    private void right(View view){
        if (isMailArrive){
            tv_confirm(view);
        }else {
            String is_urgent = "";
            int checkedRadioButtonId = rg_btn.getCheckedRadioButtonId();
            int checkedRadioButtonId_order = rg_btn_order.getCheckedRadioButtonId();

            switch (checkedRadioButtonId) {
                case R.id.rb_kuaidi:
                    is_urgent = "0";
                    break;
                case R.id.rb_ziti:
                    is_urgent = "1";
                    break;
            }
            switch (checkedRadioButtonId_order) {
                case R.id.rb_normal:
                    ordertype = 0;
                    break;
                case R.id.rb_peitao:
                    ordertype = 1;
                    break;
                case R.id.rb_yangpin:
                    ordertype = 2;
                    break;
            }
            LogUtil.i("===ordertype===" + ordertype);
            if (isEdit) {
                AODRequestUtil.getIns().reqOrderSaleModify(ose_id, bean.getOse_change_time(), pmd_id, ase_id,
                        cst_id, usr_id, clm_id, ads_id, ecp_id, "" + ordertype,
                        et_jhnum.getText().toString(), is_urgent,
                        et_zibian.getText().toString(), etremark.getText().toString(), this);
            }
            else {
                AODRequestUtil.getIns().reqOrderSaleCreate(pmd_id, ase_id, cst_id, usr_id, clm_id, ads_id, ecp_id,
                        "" + ordertype, et_jhnum.getText().toString(), is_urgent, et_zibian.getText().toString(),
                        etremark.getText().toString(), "", "", this);
            }
        }
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Lists the contracts last loaded by an AGREEMENTSALE reply. Choosing one stores its
            // id, name and unit price, and the unit price feeds the total line on the next
            // quantity edit.
            case R.id.ll_hetongchoose:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("请选择合同");
                QuickAdapter<AgreementSaleBean> adapter = new QuickAdapter<AgreementSaleBean>(this, R.layout.item_dialogitem, agreementSaleList) {
                    @Override
                    protected void convert(BaseAdapterHelper helper, AgreementSaleBean item) {
                        helper.setText(R.id.tv_name,item.getAse_name());
                    }
                };
                builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ase_id=agreementSaleList.get(which).getAse_id();
                        tv_hetongchoose.setText(agreementSaleList.get(which).getAse_name());
                        ase_unit_price=agreementSaleList.get(which).getAse_unit_price();
                    }
                });
                AlertDialog adapterdialog = builder.create();//获取dialog
                adapterdialog.show();//显示对话框
                break;
            case R.id.tv_hetong:
                // Opens the chosen contract read-only, and only once a contract id exists;
                // otherwise the tap does nothing.
                if (!StringUtil.isStringEmpty(ase_id)) {
                    intent = new Intent(this, SaleAgreementActivity.class);
                    intent.putExtra("ase_id", ase_id);
                    intent.putExtra("name", tv_hetongchoose.getText().toString());
                    intent.putExtra("isView", true);
                    startActivity(intent);
                }
                break;
            case R.id.ll_type:
                pdttype();
                break;
            // Unit and person are mutually exclusive business objects. Each opens its own
            // selector, and the reply handler for each clears the other's id.
            case R.id.rb_danwei:
                intent = new Intent( this, SelectCompanyActivity.class);
                intent.putExtra("isChannel", true);
                startActivityForResult(intent, SELECTCHANNEL);
                break;
            case R.id.rb_obj:
                intent = new Intent( this, SelectContactsActivity.class);
                intent.putExtra("isBsnMan", true);
                startActivityForResult(intent, SELECTBSNMAN);
                break;
            case R.id.tv_address:
                if (!StringUtil.isStringEmpty(clm_id)) {
                    intent = new Intent(this, SelectAddressActivity.class);
                    intent.putExtra("clm_id", clm_id);
                    startActivityForResult(intent, 123);
                }
                else{
                    LayoutUtil.toast("请先选择联系人");
                }
                break;
            case R.id.tv_express:
                express();
                break;
            case R.id.tv_fenlei:
                fenlei();
                break;
            case R.id.tv_name:
                product();
                break;
            // Consignee picker. The same request code 99 is reused by the relation row, and
            // onActivityResult uses isRelate to tell the two apart.
            case R.id.tv_shouhuoren:

                intent = new Intent(this, SelectContactsActivity.class);
                startActivityForResult(intent,99);
                break;
        }

    }
    @OnClick(R.id.tv_expressbottom)
    private void tv_expressbottom(View v){
        if (!StringUtil.isStringEmpty(expressUrl)) {
            Intent intent = new Intent(this, ShowWebViewActivity.class);
            intent.putExtra("url", expressUrl);
            intent.putExtra("title", "快递查询");
            startActivity(intent);
        }
        else {
            LogUtil.i("==expressUrl=null=");
        }
    }
    @OnClick(R.id.tv_confirm)
    private void tv_confirm(View v){
        final android.app.AlertDialog.Builder normalDialog = new android.app.AlertDialog.Builder(this);
        normalDialog.setIcon(R.mipmap.ic_launcher);
        normalDialog.setTitle("提示");
        normalDialog.setMessage("是否确认到货？");
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AODRequestUtil.getIns().reqOrderSaleReach(ose_id, bean.getOse_change_time(), OrderDetailActivity.this);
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
    private void SetNoEdit(){


    }
    private void fenlei(){
        // Picking a category clears the product name, the model, its remark and the warehouse id,
        // because those choices belong to the previous category and must be picked again.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择产品分类");
        QuickAdapter<ProductTagBean> adapter = new QuickAdapter<ProductTagBean>(this, R.layout.item_dialogitem, productTagBeanList) {
            @Override
            protected void convert(BaseAdapterHelper helper, ProductTagBean item) {
                helper.setText(R.id.tv_name, item.getPtg_name());
            }
        };
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tv_fenlei.setText(productTagBeanList.get(which).getPtg_name());
                ptg_id=productTagBeanList.get(which).getPtg_id();
                tv_name.setText("");
                tv_type.setText("");
                tv_typeremark.setText("");
                tv_typeremark.setVisibility(View.GONE);
                sth_id="";
                pdt_id="";
                pmd_id="";
            }
        });
        AlertDialog adapterdialog = builder.create();//获取dialog
        adapterdialog.show();//显示对话框
    }
    private void product(){
        // Builds a new list holding only the products whose category id equals ptg_id, so the
        // dialog index refers to that filtered list. For example, with five products of which two
        // match, the dialog shows two rows, and which = 1 picks the second match.
        if (ptg_id.equals("")||ptg_id==null){
            LayoutUtil.toast("请先选择产品分类");
        }
        else {

            List<ProductNameBean> nameBeanList = new ArrayList<ProductNameBean>();
            for (int i = 0; i < productNameBeanList.size(); i++) {
                if (productNameBeanList.get(i).getPdt_ptg_id().equals(ptg_id)) {
                    nameBeanList.add(productNameBeanList.get(i));
                }
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("请选择产品名称");
            QuickAdapter<ProductNameBean> adapter = new QuickAdapter<ProductNameBean>(this, R.layout.item_dialogitem, nameBeanList) {
                @Override
                protected void convert(BaseAdapterHelper helper, ProductNameBean item) {
                    helper.setText(R.id.tv_name, item.getPdt_name());
                }
            };
            builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Changing the product clears the model and warehouse chosen for the previous
                    // product.
                    tv_name.setText(nameBeanList.get(which).getPdt_name());
                    pdt_id = nameBeanList.get(which).getPdt_id();
                    tv_type.setText("");
                    tv_typeremark.setText("");
                    tv_typeremark.setVisibility(View.GONE);
                    pmd_id = "";
                    sth_id = "";
                }
            });
            AlertDialog adapterdialog = builder.create();//获取dialog
            adapterdialog.show();//显示对话框
        }
    }
    /**
     * A model can be picked only after a product. ModelListActivity receives the product id, and
     * the result returns under GETMODELRESULT.
     */
    private void pdttype(){
        if (StringUtil.isStringEmpty(pdt_id)) {
            LayoutUtil.toast("请先选择产品名称");
        } else {
            intent = new Intent(this, ModelListActivity.class);
            intent.putExtra("pdt_id", pdt_id);
            startActivityForResult(intent, GETMODELRESULT);
        }
    }
    /**
     * Carrier picker. It only sets the displayed name and ecp_id, which is later sent on save.
     */
    private void express(){

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择产品分类");
        QuickAdapter<ExpressBean> adapter = new QuickAdapter<ExpressBean>(this, R.layout.item_dialogitem, expressBeanList) {
            @Override
            protected void convert(BaseAdapterHelper helper, ExpressBean item) {
                helper.setText(R.id.tv_name, item.getEcp_name());
            }
        };
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tv_express.setText(expressBeanList.get(which).getEcp_name());
                ecp_id = expressBeanList.get(which).getEcp_id();
            }
        });
        AlertDialog adapterdialog = builder.create();//获取dialog
        adapterdialog.show();//显示对话框
    }
    /**
     * Static entry used by this screen's callbacks and by other screens. It wraps the code and the
     * payload in a Message for the current handler.
     */
    public static void sendHandlerMessage(int msg,Object o){
        // Messages are dropped silently while the handler is still null, that is, before initComp
        // has run initHandler.
        if (handler != null){
            Message info = handler.obtainMessage(msg, o);
            handler.sendMessage(info);
        }
    }

    @SuppressLint("HandlerLeak")
    private void initHandler(){
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case Constant.VIEW_REFRESH.MSG_SEND_REQUEST:// 发送请求
                        // Does not show the progress dialog when the screen is already finishing.
                        if (!isFinishing()) {
                            showProgressDialog("正在发送请求");
                        }
                        LogUtil.i("=MSG_SEND_REQUEST=");
                        break;
                    case Constant.VIEW_REFRESH.MSG_REQ_FAIL:// 请求失败
                        dismissProgressDialog();
                        // The failure text is read from DataHandle. The failed request type
                        // carried in msg.obj is not used here.
                        LogUtil.i("=DETAIL-MSG_REQ_FAIL=" + DataHandle.getIns().getMsg());
                        LayoutUtil.toasty(DataHandle.getIns().getMsg(), 4);
                        break;
                    case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT:// 请求超时
                        dismissProgressDialog();
                        toast("请求超时");
                        LogUtil.i("=MSG_REQ_TIMEOUT=");
                        break;
                    case 16:
                        dismissProgressDialog();
                        DataHandle.getIns().getListChanTermBean();
                        break;
                    case Constant.HTTP_TYPE.PRODUCETAGLIST:// 产品分类
                        if (DataHandle.getIns().getCode().equals("1")) {
                            // The list field is replaced by the reply list. Dialogs built
                            // afterwards use the new list, while a dialog that is already open
                            // keeps the old one.
                            productTagBeanList = DataHandle.getIns().getProductTagBeanList();
                        } else {
                            getCodeAnother(OrderDetailActivity.this);
                        }
                        dismissProgressDialog();
                        break;
                    case Constant.HTTP_TYPE.PRODUCELIST:// 产品名称
                        if (DataHandle.getIns().getCode().equals("1")) {
                            productNameBeanList = DataHandle.getIns().getProductNameBeanList();
                        } else {
                            getCodeAnother(OrderDetailActivity.this);
                        }
                        dismissProgressDialog();
                        break;
                    case Constant.HTTP_TYPE.EXPRESSLIST:// 物流商
                        if (DataHandle.getIns().getCode().equals("1")) {
                            expressBeanList = DataHandle.getIns().getExpressBeanList();
                        } else {
                            getCodeAnother(OrderDetailActivity.this);
                        }
                        dismissProgressDialog();
                        break;
                    // Fills the whole form from the loaded order, stores the ids that a later
                    // modify request sends, and decides from the editable flag whether the form
                    // stays editable.
                    case Constant.HTTP_TYPE.ORDERSALEDETAIL:// 订单详情
                        dismissProgressDialog();
                        if (DataHandle.getIns().getCode().equals("1")) {
                            bean = DataHandle.getIns().getOrderSaleDetailBean();
                            tv_fenlei.setText(bean.getPtg_name());
                            tv_name.setText(bean.getPdt_name());
                            tv_type.setText(bean.getPmd_name());
                            tv_typeremark.setText(bean.getPmd_remark());
                            // A model remark line is shown only when the remark is non-empty.
                            tv_typeremark.setVisibility(bean.getPmd_remark().equals("")?View.GONE:View.VISIBLE);
                            // A non-empty unit id marks the order as a unit order; otherwise a
                            // non-empty person id marks it as a person order. Both ids are
                            // assigned again below regardless of which branch ran.
                            if (!bean.getCst_id().equals("")) {
                                rb_danwei.setChecked(true);
                                tv_objnames.setHint("单位名称");
                                tv_objname.setText(bean.getCst_name());
                                cst_id=bean.getCst_id();
                            } else if (!bean.getBsnman_id().equals("")) {
                                rb_obj.setChecked(true);
                                tv_objnames.setHint("对象名称");
                                tv_objname.setText(bean.getBsnman_name());
                                usr_id=bean.getBsnman_id();
                            }
                            tv_htmc.setText(bean.getAst_name());
                            ast_id=bean.getAst_id();
                            tv_hetongchoose.setText(bean.getAse_name());
                            ase_id=bean.getAse_id();
                            tv_hetong.setText("点击查看>>");
                            // These ose_type codes are the same 0, 1 and 2 that right() sends as
                            // ordertype.
                            if (bean.getOse_type().equals("0")) {
                                rb_normal.setChecked(true);
                            } else if (bean.getOse_type().equals("1")) {
                                rb_peitao.setChecked(true);
                            } else if (bean.getOse_type().equals("2")) {
                                rb_yangpin.setChecked(true);
                            }
                            // Setting the quantity fires the TextWatcher before the price below is
                            // loaded, so the total is computed again with the order's strike
                            // price. For example, a price of 20 and an amount of 4 give a total of
                            // 80.
                            et_jhnum.setText(bean.getOse_amount());
                            ase_unit_price =bean.getOse_strike_price();
                            Double totle = ConvertUtils.toDouble(ase_unit_price) * ConvertUtils.toInt(bean.getOse_amount());
                            Double to2totle = ConvertUtils.getDecimal(totle, 2);
                            tv_count.setText("￥" + ConvertUtils.toDouble(ase_unit_price) + "(单价)" + " * " + bean.getOse_amount() + " = ￥" + to2totle);
                            tv_shouhuoren.setText(bean.getClm_name());
                            tv_address.setText(bean.getAddress());
                            // For self-take, "1" hides the carrier row; any other value shows the
                            // carrier name and checks the express button.
                            if (bean.getOse_is_selftake().equals("1")) {
                                rb_ziti.setChecked(true);
                                ll_express.setVisibility(View.GONE);
                            } else {
                                tv_express.setText(bean.getEcp_name());
                                rb_kuaidi.setChecked(true);

                            }
                            et_zibian.setText(bean.getOse_code());
                            etremark.setText(bean.getOse_remark());
                            tvremark_relateview.setText("备注："+bean.getOse_remark());
                            tvremark_relateview.setVisibility(StringUtil.isStringEmpty(bean.getOse_remark())?View.GONE:View.VISIBLE);
                            // The warehouse row appears only when the order has a warehouse name.
                            if (StringUtil.isStringEmpty(bean.getSth_name())){
                                ll_kuwei.setVisibility(View.GONE);
                            }else {
                                ll_kuwei.setVisibility(View.VISIBLE);
                                tv_kuwei.setText(bean.getSth_name());
                            }
                            //保存更新必须信息
                            ecp_id=bean.getEcp_id();
                            // These ids replace any picks made before the reply arrived, so a save
                            // right after loading resends the order's current values.
                            ads_id=bean.getAds_id();
                            clm_id=bean.getClm_id();
                            usr_id=bean.getBsnman_id();
                            cst_id=bean.getCst_id();
                            ast_id=bean.getAst_id();
                            ase_id=bean.getAse_id();
                            pmd_id=bean.getPmd_id();
                            pdt_id=bean.getPdt_id();
                            ptg_id=bean.getPtg_id();

                            expressUrl=bean.getUrl();
                            // The tracking line appears only when a shipment id is present, and
                            // shows the carrier name and the tracking number.
                            if (!bean.getEps_id().equals("")){
                                tv_expressbottom.setVisibility(View.VISIBLE);
                                tv_expressbottom.setText(bean.getEps_ecp_name()+":"+bean.getEps_num());
                            }
                            tv_time.setText(bean.getCreate_stamp()+"\n"+bean.getModify_stamp());
                            // The server's reachable flag decides whether the arrival button is
                            // shown. This overrides the visibility set for mail-arrival mode in
                            // initComp.
                            if (bean.getReachable().equals("1")){
                                tv_confirm.setVisibility(View.VISIBLE);
                            }else {
                                tv_confirm.setVisibility(View.GONE);
                            }
                            // A flag of "0" locks the form: the save button is hidden, the picker
                            // arrows are replaced, and every picker, radio button and text field
                            // is disabled. Any other value sets isEdit, so right() sends a modify
                            // request.
                            if (bean.getEditable().equals("0")) {
                                right.setVisibility(View.GONE);
                                isEdit=false;
                                iv_fenlei.setImageResource(R.drawable.noimg);
                                iv_name.setImageResource(R.drawable.noimg);
                                iv_type.setImageResource(R.drawable.noimg);
                                iv_hetongchoose.setImageResource(R.drawable.noimg);
                                iv_shouhuoren.setImageResource(R.drawable.noimg);
                                iv_address.setImageResource(R.drawable.noimg);
                                iv_express.setImageResource(R.drawable.noimg);
                                tv_fenlei.setClickable(false);
                                tv_name.setClickable(false);
                                tv_type.setClickable(false);
                                tv_hetongchoose.setClickable(false);
                                tv_shouhuoren.setClickable(false);
                                tv_address.setClickable(false);
                                tv_express.setClickable(false);
                                rb_danwei.setClickable(false);
                                ll_type.setClickable(false);
                                rb_obj.setClickable(false);
                                rb_normal.setClickable(false);
                                rb_peitao.setClickable(false);
                                rb_yangpin.setClickable(false);
                                rb_kuaidi.setClickable(false);
                                rb_ziti.setClickable(false);
                                et_jhnum.setFocusableInTouchMode(false);
                                et_jhnum.setEnabled(false);
                                et_zibian.setFocusableInTouchMode(false);
                                et_zibian.setEnabled(false);
                                etremark.setFocusableInTouchMode(false);
                                etremark.setEnabled(false);
                            }else {
                                isEdit=true;
                            }
                        }else {
                            getCodeAnother(OrderDetailActivity.this);
                        }
                        break;
                    // The list is refilled in place so the contract dialog's adapter sees it. With
                    // exactly one contract it is selected automatically and the picker is locked;
                    // otherwise the picker is enabled for a manual choice.
                    case Constant.HTTP_TYPE.AGREEMENTSALE:// 销售合同列表
                        dismissProgressDialog();
                        if (DataHandle.getIns().getCode().equals("1")) {
                            agreementSaleList.clear();
                            agreementSaleList.addAll(DataHandle.getIns().getAgreementSaleBeanList());
                            dismissProgressDialog();
                            if (agreementSaleList.size()==1){
                                ase_id=agreementSaleList.get(0).getAse_id();
                                tv_hetongchoose.setText(agreementSaleList.get(0).getAse_name());
                                ase_unit_price =agreementSaleList.get(0).getAse_unit_price();
                                iv_hetongchoose.setImageResource(R.drawable.noimg);
                                ll_hetongchoose.setClickable(false);
                            }
                            else {
                                iv_hetongchoose.setVisibility(View.VISIBLE);
                                ll_hetongchoose.setClickable(true);
                            }
                        }else {
                            getCodeAnother(OrderDetailActivity.this);
                        }
                        break;
                    // On success the order list is told to refresh through its static handler, and
                    // this screen closes.
                    case Constant.HTTP_TYPE.ORDERSALECREATE:// 添加订单
                        LogUtil.i("===add finidhed===");
                        dismissProgressDialog();
                        if (DataHandle.getIns().getCode().equals("1")) {

                            toast("添加成功");
                            OrderManageListAvtivity.sendHandlerMessage(15,null);
                            finish();
                        }else {
                            getCodeAnother(OrderDetailActivity.this);
                        }
                        break;
                    case Constant.HTTP_TYPE.ORDERSALEMODIFY:// 修改订单
                        LogUtil.i("===add finidhed===");
                        dismissProgressDialog();
                        if (DataHandle.getIns().getCode().equals("1")) {
                            toast("保存成功");
                            OrderManageListAvtivity.sendHandlerMessage(15,null);
                            finish();

                        }else {
                            getCodeAnother(OrderDetailActivity.this);
                        }
                        break;
                    // Checks that the scanned code belongs to this order's model. On a match the
                    // batch selector opens, filtered by the order's warehouse, the scanned batch
                    // number and the model, and its result returns under code 88. The detail must
                    // be loaded, because bean is read here.
                    case Constant.HTTP_TYPE.QRCODEPMDREAD:// 扫码读取产品规格
                        LogUtil.i("==Constant.HTTP_TYPE.QRCODEPMDREAD=code="+DataHandle.getIns().getCode());
                        dismissProgressDialog();
                        if (DataHandle.getIns().getCode().equals("1")) {
                            QrCodePmdBean qrCodePmdBean = DataHandle.getIns().getQrCodePmdBean();
                            if (qrCodePmdBean.getPmd_id().equals(bean.getPmd_id())) {
                                intent = new Intent(OrderDetailActivity.this, SelectBatchNumberActivity.class);
                                intent.putExtra("sth_id", bean.getSth_id());
                                intent.putExtra("btc_num", qrCodePmdBean.getBtc_num());
                                intent.putExtra("search_pmd_id", bean.getPmd_id());
                                startActivityForResult(intent, 88);
                            }else {
                                LayoutUtil.toast("暂无相关匹配项");
                            }
                        }else {
                            getCodeAnother(OrderDetailActivity.this);
                        }
                        break;
                    // After a successful store-out, the outbound-confirmation list is notified and
                    // this screen closes.
                    case Constant.HTTP_TYPE.ORDERSALESTOREOUT:// 出库确认
                        dismissProgressDialog();
                        if (DataHandle.getIns().getCode().equals("1")) {
                            OutStoreConfirmActivity.sendHandlerMessage(15,null);
                            finish();
                        }else {
                            getCodeAnother(OrderDetailActivity.this);
                        }
                        break;
                    // After a successful relation change, the business-relations list is notified
                    // and this screen closes.
                    case Constant.HTTP_TYPE.RELATEOBJECT:// 关联对象
                        dismissProgressDialog();
                        if (DataHandle.getIns().getCode().equals("1")) {
                            BusRelationsListActivity.sendHandlerMessage(15,null);
                            finish();
                        }else {
                            getCodeAnother(OrderDetailActivity.this);
                        }
                        break;
                    // A confirmed arrival is reported to both the order list and the
                    // arrival-confirmation list before closing.
                    case Constant.HTTP_TYPE.ORDERSALEREACH:// 邮寄到货确认
                        LogUtil.i("===add finidhed===");
                        dismissProgressDialog();
                        if (DataHandle.getIns().getCode().equals("1")) {
                            toast("确认成功");
                            OrderManageListAvtivity.sendHandlerMessage(15,null);
                            ArriveConfirmActivity.sendHandlerMessage(15,null);
                            finish();
                        }else {
                            getCodeAnother(OrderDetailActivity.this);
                        }
                        break;
                }
                super.handleMessage(msg);
            }
        };
        ownHandler = handler;
    }

    @Override
    protected void onDestroy() {
        if (ownHandler != null) {
            ownHandler.removeCallbacksAndMessages(null);
            if (handler == ownHandler) {
                handler = null;
            }
        }
        super.onDestroy();
    }
    private void zailaiyidan(){
        final DialogBulder builder = new DialogBulder(this, true);
        builder.setTitle("是否在下一单？");
        builder.setMessage("下单操作成功！如需相同产品再下一单请选择【是】，否则请选择【返回】");
        builder.setButtons("返 回", "是",
                new DialogBulder.OnDialogButtonClickListener() {
                    @Override
                    public void onDialogButtonClick(Context context,
                                                    DialogBulder dialog, Dialog self, int id, int btn,
                                                    EditText input) {
                        tv_hetong.setText("");
                        et_jhnum.setText("");
                    }
                }, new DialogBulder.OnDialogButtonClickListener() {
                    @Override
                    public void onDialogButtonClick(Context context,
                                                    DialogBulder dialog, Dialog self, int id, int btn,
                                                    EditText input) {
                        finish();
                    }
                });
        builder.create();
        builder.show();
    }

    @Override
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
        sendHandlerMessage(type, null);
    }

    @Override
    public void onReqFail(int type) {
        // The failed request type rides along as the message payload.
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Choosing a unit clears the person id, because the two are exclusive. It also takes
            // the unit's contract id, and the contract's approval flag decides whether sale
            // contracts are listed.
            if (requestCode == SELECTCHANNEL) {// 单位
                listChanTermBean = DataHandle.getIns().getListChanTermBean();
                tv_objname.setText(listChanTermBean.getCst_name());
                tv_objnames.setHint("单位名称");
                cst_id=listChanTermBean.getCst_id();
                usr_id="";
                ast_id=listChanTermBean.getAst_id();
                if (StringUtil.isStringEmpty(listChanTermBean.getAst_id())){
                    tv_htmc.setText("未绑定合同");
                    tv_hetong.setHint("没有合同");
                    tv_hetong.setClickable(false);
                }
                else {
                    tv_htmc.setText(listChanTermBean.getAst_name());
                }

                // Only an approved contract, with adopt equal to "1", enables viewing and loads
                // its sale contracts.
                if (listChanTermBean.getAdopt().equals("1")) {
                    tv_hetong.setText("点击查看>>");
                    tv_hetong.setClickable(true);
                    ll_hetongchoose.setVisibility(View.VISIBLE);
                    // Contracts are requested for the current pmd_id. If a product model is picked
                    // after this, the list is fetched again for it.
                    AODRequestUtil.getIns().reqAgreementSale(1, ast_id,pmd_id, "", "", this);
                } else {
                    tv_hetong.setText("未审核");
                    tv_hetong.setClickable(false);
                    ll_hetongchoose.setVisibility(View.GONE);
                    // For an unapproved contract, any previously chosen sale contract and its
                    // price are cleared, so they are not sent on save.
                    ase_id="";
                    ase_unit_price="";
                    tv_hetongchoose.setText("");
                }
            } else if (requestCode == SELECTBSNMAN) {//业务员
                // Mirrors the unit branch for a person: it clears the unit id and takes the
                // person's contract id. Here contract-picker visibility also depends on whether a
                // contract is bound.
                bsnManBean = DataHandle.getIns().getListBsnManBean();
                tv_objname.setText(bsnManBean.getUsr_name());
                tv_objnames.setHint("对象名称");
                usr_id=bsnManBean.getUsr_id();
                cst_id="";
                ast_id=bsnManBean.getAst_id();
                if (StringUtil.isStringEmpty(bsnManBean.getAst_id())){
                    tv_htmc.setText("未绑定合同");
                    ll_hetongchoose.setVisibility(View.GONE);
                    tv_hetong.setHint("没有合同");
                    tv_hetong.setClickable(false);
                }
                else {
                    tv_htmc.setText(bsnManBean.getAst_name());
                    ll_hetongchoose.setVisibility(View.VISIBLE);
                }

                if (bsnManBean.getAdopt().equals("1")) {
                    tv_hetong.setText("点击查看>>");
                    tv_hetong.setClickable(true);
                    AODRequestUtil.getIns().reqAgreementSale(1, ast_id,pmd_id, "", "", this);
                } else {
                    tv_hetong.setClickable(false);
                    ll_hetongchoose.setVisibility(View.GONE);
                    tv_hetong.setText("未审核");
                }
            }
            else if (requestCode == 99) {//选联系人
                ContactsListEntity entity=new ContactsListEntity();
                entity=DataHandle.getIns().getNewcontactsBean();
                // In relation mode the contact goes to the relation row, shown with name,
                // department and unit, instead of replacing the consignee.
                if (isRelate){
                    tv_relateobj.setText(entity.getClm_name()+" - "+entity.getDpt_name()+"\n"+entity.getCst_name());
                    olr_clm_id=entity.getClm_id();
                }
                else {
                    tv_shouhuoren.setText(entity.getClm_name());
                    clm_id=entity. getClm_id();
                    // The address text and id are cleared here. Addresses are listed per contact
                    // (clm_id is passed to SelectAddressActivity), so a new contact needs a new
                    // address pick.
                    tv_address.setText("");
                    ads_id="";
                }
            }
            else if (requestCode == 123) {//选地址
                AddressBean bean=new AddressBean();
                bean=DataHandle.getIns().getAddressBean();
                // Only the address id and its display text change; the contact is left as chosen.
                ads_id=bean.getAds_id();
                tv_address.setText(bean.getAds_linked_address());
            }
            else if (requestCode == 88) {//选批号
                // Suggests the smaller of the batch stock and the order amount. For example, stock
                // 30 with amount 50 shows 30, and stock 80 with amount 50 shows 50. btn_confirm
                // later sends this shown text as the outbound quantity.
                ListStoreHouseBean listStoreHouseBean=new ListStoreHouseBean();
                listStoreHouseBean=FDataHandle.getIns().getSelectliststorebean();
                btc_id=listStoreHouseBean.getBtc_id();
                rbs_amount=ConvertUtils.toInt(listStoreHouseBean.getRbs_amount());
                tv_relateobj.setText(listStoreHouseBean.getBtc_num());
                if (rbs_amount>=amount) {
                    tv_relatenum.setText(""+amount);
                }
                else {
                    tv_relatenum.setText(""+rbs_amount);
                }
            }
            else if (requestCode == SCANPIHAO) {//扫码匹配批号
                // The scanner returns the raw code under "result". It is sent for lookup, and the
                // reply is handled in the QRCODEPMDREAD case.
                if (data!=null) {
                    AODRequestUtil.getIns().reqQrcodePdtinfo(data.getStringExtra("result"), this);
                }
                else {
                    LayoutUtil.toast("没有数据");
                }
            }
            else  if (requestCode==GETMODELRESULT) {//选产品规格
                ProductModelBean bean=new ProductModelBean();
                bean=DataHandle.getIns().getProductModelBean();
                tv_type.setText(bean.getPmd_name());
                tv_typeremark.setText(bean.getPmd_remark());
                tv_typeremark.setVisibility(StringUtil.isStringEmpty(bean.getPmd_remark())?View.GONE:View.VISIBLE);
                // A new model invalidates any warehouse and contract choice, so they are reset and
                // the contract list is fetched again for the new model.
                pmd_id=bean.getPmd_id();// 选择的产品规格id
                sth_id="";
                ase_id="";
                ase_unit_price="";
                tv_hetongchoose.setText("");
                agreementSaleList.clear();
                // The contract list is fetched again only when a contract is bound and the
                // contract picker is visible, that is, when the business object's contract is in
                // use.
                if (!StringUtil.isStringEmpty(ast_id) && ll_hetongchoose.getVisibility()==View.VISIBLE) {
                    AODRequestUtil.getIns().reqAgreementSale(1, ast_id,pmd_id, "", "", this);
                }
            }
        }
    }
    @OnClick(R.id.ll_relate)// 选择对象
    private void  ll_relate(View v){
        if (isRelate){
            intent = new Intent(this, SelectContactsActivity.class);
            startActivityForResult(intent, 99);
        }
        if (isOutStoreConfirm){
            intent = new Intent(this, SelectBatchNumberActivity.class);
            intent.putExtra("sth_id", bean.getSth_id());
            intent.putExtra("search_pmd_id",bean.getPmd_id());
            startActivityForResult(intent, 88);
        }
    }
    @OnClick(R.id.iv_relateobj)//扫码
    private void iv_relateobj(View v){
        Intent intent = new Intent(this, CaptureActivity.class);
        startActivityForResult(intent, SCANPIHAO);
    }
    @OnClick(R.id.ll_relatenum)
    private void ll_relatenum(View v){
        final ReplyDialog replyDialog1 = new ReplyDialog(this);
        replyDialog1.setText(tv_relatenum.getText().toString())
                .setHintText("请输入数量").setInputType(1)
                .setOnBtnCommitClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        replyDialog1.dismiss();
                        tv_relatenum.setText(replyDialog1.getContent());
                        olr_amount=replyDialog1.getContent();
                    }
                })
                .show();
    }
    @OnClick(R.id.btn_confirm)
    private void btn_confirm(View v){
        if (isOutStoreConfirm){
            AODRequestUtil.getIns().reqOrderSaleStoreOut(ose_id, btc_id,tv_relatenum.getText().toString(), this);
        }
        if (isRelate){
            AODRequestUtil.getIns().reqRelateObject(ose_id,olr_clm_id,olr_amount,this);
        }
    }
}
