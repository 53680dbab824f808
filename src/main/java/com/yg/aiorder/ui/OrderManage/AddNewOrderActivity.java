/*
 * Screen for creating a sale order, viewing or editing an existing one, or placing a repeat order
 * from an old one. initComp injects the views, installs the static handler and starts requests for
 * product categories, products, express companies and the main storehouse, plus the order detail
 * when an ose_id is passed. AODRequestUtil reports back through the ResponseCallback methods,
 * which post to sendHandlerMessage; handleMessage then reads the parsed result from the DataHandle
 * or FDataHandle singletons and fills the form. Pickers started for a result also store their
 * choice in DataHandle, which onActivityResult reads back. The string id fields are the state
 * shared by these paths, and the save button sends them as request parameters.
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
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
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
import com.yg.aiorder.entnty.KuweiEntity;
import com.yg.aiorder.entnty.ListBsnManBean;
import com.yg.aiorder.entnty.ListChanTermBean;
import com.yg.aiorder.entnty.MainStoreHouseBean;
import com.yg.aiorder.entnty.OrderSaleDetailBean;
import com.yg.aiorder.entnty.ProductModelBean;
import com.yg.aiorder.entnty.ProductNameBean;
import com.yg.aiorder.entnty.ProductTagBean;
import com.yg.aiorder.entnty.QrCodePmdBean;
import com.yg.aiorder.entnty.QrcodeAddEntity;
import com.yg.aiorder.entnty.ScanRequestResultBean;
import com.yg.aiorder.httputil.AODRequestUtil;
import com.yg.aiorder.httputil.okhttp3.HttpOk;
import com.yg.aiorder.httputil.okhttp3.JsonParse;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.logic.FDataHandle;
import com.yg.aiorder.ui.Contract.SaleAgreementActivity;
import com.yg.aiorder.ui.ModelListActivity;
import com.yg.aiorder.ui.SelectAddressActivity;
import com.yg.aiorder.ui.SelectCompanyActivity;
import com.yg.aiorder.ui.SelectContactsActivity;
import com.yg.aiorder.ui.TicketManage.TicketListActivity;
import com.yg.aiorder.ui.chart.ShowWebViewActivity;
import com.yg.aiorder.ui.storageconfirm.SelectKuWeiActivity;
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
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

@ContentView(R.layout.activity_addneworder)
public class AddNewOrderActivity extends BaseActivity implements ResponseCallback, View.OnClickListener {
    /**
     * Request code for ModelListActivity, started from pdttype; its result sets pmd_id in
     * onActivityResult.
     */
    private static final int GETMODELRESULT = 0x79;
    /**
     * Static so other classes can reach this screen through sendHandlerMessage. It is assigned in
     * initHandler, and each new instance replaces it, so only the most recently set-up screen
     * receives messages. Anything sent before initComp runs initHandler is dropped by the null check.
     */
    private static Handler handler = null;

    @ViewInject(R.id.ig_fenlei)
    private ItemGroup ig_fenlei;
    @ViewInject(R.id.ig_name)
    private ItemGroup ig_name;
    @ViewInject(R.id.ig_type)
    private ItemGroup ig_type;
    @ViewInject(R.id.ig_count)
    private ItemGroup ig_count;
    @ViewInject(R.id.ig_htmc)
    private ItemGroup ig_htmc;
    @ViewInject(R.id.ig_hetongchoose)
    private ItemGroup ig_hetongchoose;
    @ViewInject(R.id.ig_hetong)
    private ItemGroup ig_hetong;
    @ViewInject(R.id.ig_pihao)
    private ItemGroup ig_pihao;
    @ViewInject(R.id.ig_jhnum)
    private ItemGroup ig_jhnum;
    @ViewInject(R.id.ig_shouhuoren)
    private ItemGroup ig_shouhuoren;
    @ViewInject(R.id.ig_address)
    private ItemGroup ig_address;
    @ViewInject(R.id.ig_express)
    private ItemGroup ig_express;
    @ViewInject(R.id.ig_zibian)
    private ItemGroup ig_zibian;
    @ViewInject(R.id.ig_objnames)
    private ItemGroup ig_objnames;
    @ViewInject(R.id.ig_kuwei)
    private ItemGroup ig_kuwei;


    @ViewInject(R.id.ll_sellobj)
    private LinearLayout ll_sellobj;
    @ViewInject(R.id.ll_postways)
    private LinearLayout ll_postways;

    @ViewInject(R.id.right)
    private TextView right;
    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.rg_btn)
    private RadioGroup rg_btn;
    @ViewInject(R.id.rg_btn_order)
    private RadioGroup rg_btn_order;
    @ViewInject(R.id.rg_btn_obj)
    private RadioGroup rg_btn_obj;

    @ViewInject(R.id.rb_kuaidi)
    private RadioButton rb_kuaidi;
    @ViewInject(R.id.rb_ziti)
    private RadioButton rb_ziti;
    @ViewInject(R.id.rb_normal)
    private RadioButton rb_normal;
    @ViewInject(R.id.rb_peitao)
    private RadioButton rb_peitao;
    @ViewInject(R.id.rb_yangpin)
    private RadioButton rb_yangpin;
    @ViewInject(R.id.rb_obj)
    private RadioButton rb_obj;
    @ViewInject(R.id.rb_danwei)
    private RadioButton rb_danwei;

    @ViewInject(R.id.etremark)
    private EditText etremark;
    @ViewInject(R.id.tv_again)
    private TextView tv_again;
    @ViewInject(R.id.tv_confirm)
    private TextView tv_confirm;

    @ViewInject(R.id.tv_expressbottom)
    private TextView tv_expressbottom;
    @ViewInject(R.id.tv_time)
    private TextView tv_time;
    private Intent intent;

    private static int CONTRACTTYPE = 2001;//合同类型
    private static int CONTRACTNAME = 2002;//合同名称
    private static int YEWUDUIXIANG = 2004;//业务对象
    private static int SHOUHUOREN = 2005;//收货人
    /**
     * Recomputed from rg_btn_order in right() before each save, and sent to the server as its
     * decimal string.
     */
    private int ordertype = 0;//0-普通订单；1-赔套订单；2-样品订单

    /**
     * Request codes for the company, business-person, storage-location and batch-scan pickers.
     * Contacts and addresses use the literal codes 99, 123 and 741 in onActivityResult.
     */
    private static int SELECTCHANNEL = 21;
    private static int SELECTBSNMAN = 22;
    private static int SELECTKUWEI = 23;
    private static int SCANPIHAO = 300;
    /**
     * Company chosen in SelectCompanyActivity, read back from DataHandle when the picker returns.
     */
    ListChanTermBean listChanTermBean;
    /**
     * Filled from the isqrcode extra in initData and only logged there.
     */
    private String qrcodeAdd = "";
    private QrcodeAddEntity qrcodeAddEntity;
    private DialogBulder builder;
    /**
     * Business person chosen in SelectContactsActivity, read back from DataHandle when the picker
     * returns.
     */
    ListBsnManBean bsnManBean;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == SELECTCHANNEL) {
                // Company branch: isCompany becomes true so a later tap on ig_objnames reopens the
                // company picker. cst_id is set here, and right() clears usr_id when the company
                // radio button is checked, so only one sales object is sent.
                listChanTermBean = DataHandle.getIns().getListChanTermBean();
                ig_objnames.setText(listChanTermBean.getCst_name());
                ig_objnames.setTitle("单位名称");
                isCompany=true;
                cst_id = listChanTermBean.getCst_id();
                ast_id = listChanTermBean.getAst_id();
                // An empty ast_id means the company has no bound contract, so the view link is
                // disabled.
                if (StringUtil.isStringEmpty(listChanTermBean.getAst_id())) {
                    ig_htmc.setText("未绑定合同");
                    ig_hetong.setText("没有合同");
                    ig_hetong.setClickable(false);
                } else {
                    ig_htmc.setText(listChanTermBean.getAst_name());
                }

                // When adopt is "1", the agreements for ast_id and the current pmd_id are
                // requested; the reply arrives as AGREEMENTSALE in the handler, which fills
                // ig_hetongchoose. Otherwise ase_id and the unit price are cleared, so the order
                // carries no agreement.
                if (listChanTermBean.getAdopt().equals("1")) {
                    ig_hetong.setText("点击查看>>");
                    ig_hetong.setClickable(true);
                    AODRequestUtil.getIns().reqAgreementSale(1, ast_id, pmd_id, "", "", this);
                } else {
                    ig_hetong.setText("未审核");
                    ig_hetong.setClickable(false);
                    ase_id = "";
                    ase_unit_price = "";
                    ig_hetongchoose.setVisibility(View.GONE);
                }
            } else if (requestCode == SCANPIHAO) {
                // CaptureActivity returns the scanned text under "result". It is sent to
                // reqQrcodePdtinfo, and the QRCODEPMDREAD reply writes the batch number into
                // ig_pihao.
                if (data!=null) {
                    AODRequestUtil.getIns().reqQrcodePdtinfo(data.getStringExtra("result"),this);
                }else {
                    LayoutUtil.toast("没有数据");
                }
                
            } else if (requestCode == SELECTBSNMAN) {
                // Business-person branch: it mirrors the company branch but sets usr_id and
                // isCompany false, and also toggles the agreement chooser with the contract state.
                bsnManBean = DataHandle.getIns().getListBsnManBean();
                ig_objnames.setText(bsnManBean.getUsr_name());
                ig_objnames.setTitle("对象名称");
                isCompany=false;
                usr_id = bsnManBean.getUsr_id();
                ast_id = bsnManBean.getAst_id();
                if (StringUtil.isStringEmpty(bsnManBean.getAst_id())) {
                    ig_htmc.setText("未绑定合同");
                    ig_hetongchoose.setVisibility(View.GONE);
                    ig_hetong.setText("没有合同");
                    ig_hetong.setClickable(false);
                } else {
                    ig_htmc.setText(bsnManBean.getAst_name());
                    ig_hetongchoose.setVisibility(View.VISIBLE);
                }

                if (bsnManBean.getAdopt().equals("1")) {
                    ig_hetong.setText("点击查看>>");
                    ig_hetong.setClickable(true);
                    AODRequestUtil.getIns().reqAgreementSale(1, ast_id, pmd_id, "", "", this);

                } else {
                    ig_hetong.setClickable(false);
                    ig_hetongchoose.setVisibility(View.GONE);
                    ig_hetong.setText("未审核");
                    ase_id = "";
                    ase_unit_price = "";
                }

            } else if (requestCode == 99) {// 联系人
                ContactsListEntity entity = new ContactsListEntity();
                entity = DataHandle.getIns().getNewcontactsBean();
                ig_shouhuoren.setText(entity.getClm_name());
                clm_id = entity.getClm_id();
                ads_id = "";
                ig_address.setText("");
            } else if (requestCode == 123) {// 地址
                AddressBean bean = new AddressBean();
                bean = DataHandle.getIns().getAddressBean();
                ads_id = bean.getAds_id();
                ig_address.setText(bean.getAds_linked_address());
            } else if (requestCode == SELECTKUWEI) {
                KuweiEntity entity = new KuweiEntity();
                entity = DataHandle.getIns().getKuweientity();
                sth_id = entity.getSth_id();
                ig_kuwei.setText(entity.getSth_name());
            } else if (requestCode == GETMODELRESULT) {
                ProductModelBean bean = DataHandle.getIns().getProductModelBean();
                ig_type.setText(bean.getPmd_name() + "\n" + bean.getPmd_remark());
                pmd_id = bean.getPmd_id();
                sth_id = "";
                ig_kuwei.setText("");
                ig_htmc.setText("");
                ast_id = "";
                ig_hetongchoose.setText("");
                ase_id = "";

                ig_hetong.setText("");
            } else if (requestCode == 741) {// 收货人地址
                AddressBean bean = new AddressBean();
                bean = DataHandle.getIns().getAddressBean();
                ads_id = bean.getAds_id();
                ig_address.setText(bean.getAds_linked_address());
                changeAddress();
            }
        }

    }

    /**
     * Posts ose_id, clm_id and ads_id to modifyAddress. JsonParse.isSuccessful returns null for a
     * failed reply, and the server message is then shown. The local fields and the address text
     * were already updated by the caller before this reply arrives.
     */
    private void changeAddress() {
        showProgressDialog("正在发送请求");
        JSONObject params = new JSONObject();
        params.put("ose_id",ose_id);
        params.put("clm_id",clm_id);
        params.put("ads_id",ads_id);
        HttpOk.basePost("com.atsc.api.v2.orderSale.modifyAddress",params).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissProgressDialog();
                LayoutUtil.toast("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                dismissProgressDialog();
                JSONObject jsonObject = JsonParse.isSuccessful(response);
                if (jsonObject==null){
                    LayoutUtil.toasty(JsonParse.jsonMsg(response),3);
                }else {
                    LayoutUtil.toasty("收货人地址已修改！",1);
                }
            }
        });
    }

    @Override
    protected void initComp() {
        ViewUtils.inject(this);
        // before the requests below, so their replies reach this screen
        initHandler();
        title.setText("下单");
        title.setVisibility(View.VISIBLE);
        right.setText("保存");
        right.setVisibility(View.VISIBLE);
        // These four requests run independently. Each reply replaces the list that fenlei, product
        // or express shows, so a dialog opened before its reply shows the list as it stood.
        AODRequestUtil.getIns().reqProductTagList(this);
        AODRequestUtil.getIns().reqProductList(this);
        AODRequestUtil.getIns().reqExpressList(this);
        AODRequestUtil.getIns().reqListMainStoreHouse(this);
        if (getIntent().getExtras() != null) {
            ose_id = getIntent().getStringExtra("ose_id");
            isEdit = getIntent().getBooleanExtra("isEdit", false);
            QrCode = getIntent().getBooleanExtra("QrCode", false);
            isBegain = getIntent().getBooleanExtra("isBegain", false);
        }
        // A scanned product prefills category, name and model from the first item of the scan
        // result held in FDataHandle. If that item has batches, the first batch also sets the
        // storage location.
        if (QrCode) {
            ScanRequestResultBean bean = FDataHandle.getIns().getScanRequestResultBean();
            ig_fenlei.setText(bean.getData().getItems().get(0).getPtg_name());
            ptg_id = bean.getData().getItems().get(0).getPtg_id();
            ig_name.setText(bean.getData().getItems().get(0).getPdt_name());
            pdt_id = bean.getData().getItems().get(0).getPdt_id();
            ig_type.setText(bean.getData().getItems().get(0).getPmd_name() + "\n" + bean.getData().getItems().get(0).getPmd_remark());
            pmd_id = bean.getData().getItems().get(0).getPmd_id();
            if (bean.getData().getItems().get(0).getBatches()!=null && bean.getData().getItems().get(0).getBatches().size()>0){
                ig_kuwei.setText(bean.getData().getItems().get(0).getBatches().get(0).getSth_name());
                sth_id = bean.getData().getItems().get(0).getBatches().get(0).getSth_id();
            }
        }
        // A repeat order loads the old order's detail to copy it; the handler then clears the
        // receiver, address, express and self-code so they are chosen again.
        if (isBegain) {// 下单
            if (!StringUtil.isStringEmpty(ose_id)) {
                AODRequestUtil.getIns().reqOrderSaleDetail(ose_id, this);
            }
        } else if (isEdit) {// 订单详情
            title.setText("订单详情");
            if (!StringUtil.isStringEmpty(ose_id)) {
                AODRequestUtil.getIns().reqOrderSaleDetail(ose_id, this);
            }
        }

        // Each of these views is routed through onClick(View) below.
        ig_fenlei.setOnClickListener(this);
        ig_name.setOnClickListener(this);
        ig_type.setOnClickListener(this);
        rb_danwei.setOnClickListener(this);
        rb_obj.setOnClickListener(this);
        ig_objnames.setOnClickListener(this);
        ig_hetongchoose.setOnClickListener(this);
        ig_hetong.setOnClickListener(this);
        ig_jhnum.setOnClickListener(this);
        ig_shouhuoren.setOnClickListener(this);
        ig_address.setOnClickListener(this);
        ig_express.setOnClickListener(this);
        ig_zibian.setOnClickListener(this);
        // These fields only display values set by pickers, dialogs or computed totals, so direct
        // typing is turned off.
        ig_objnames.setEditable(false);
        ig_htmc.setEditable(false);
        ig_zibian.setEditable(false);
        ig_count.setEditable(false);
        DataHandle.getIns().clear();
    }

    @OnClick(R.id.ig_kuwei)
    private void ig_kuwei(View v) {

        intent = new Intent(this, SelectKuWeiActivity.class);
        intent.putExtra("forSelect", true);
        startActivityForResult(intent, SELECTKUWEI);

    }

    /**
     * The isqrcode extra is only logged.
     */
    @Override
    protected void initData() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            qrcodeAdd = getIntent().getStringExtra("isqrcode");
            LogUtil.i("QrCODE========" + qrcodeAdd);
        }
    }

    @OnClick(R.id.title_back)
    private void back(View v) {
        this.finish();
    }

    /**
     * Opens the address list for the chosen contact with request code 123; without a contact it
     * shows a hint instead.
     */
    @OnClick(R.id.ig_address)
    private void ig_address(View v) {
        if (!StringUtil.isStringEmpty(clm_id)) {
            Intent intent = new Intent(this, SelectAddressActivity.class);
            intent.putExtra("clm_id", clm_id);
            startActivityForResult(intent, 123);
        } else {
            LayoutUtil.toast("请先选择联系人");
        }

    }

    /**
     * Save button. The layout checks 快递 and 普通, so an untouched form sends isurgent "0" and
     * ordertype 0.
     */
    @OnClick(R.id.right)
    private void right(View v) {
        String isurgent = "";
        int selected = rg_btn.getCheckedRadioButtonId();
        int selected_order = rg_btn_order.getCheckedRadioButtonId();
        int selected_obj = rg_btn_obj.getCheckedRadioButtonId();
        switch (selected) {
            case R.id.rb_kuaidi:
                isurgent = "0";
                break;
            case R.id.rb_ziti:
                isurgent = "1";
                break;
        }
        switch (selected_order) {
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

        switch (selected_obj) {
            case R.id.rb_danwei:
                usr_id = "";
                break;
            case R.id.rb_obj:
                cst_id = "";
                break;
        }
        LogUtil.i("===ordertype===" + ordertype);
        // A repeat order and a blank new order both create a new order and include the batch
        // number and sth_id. An edit modifies ose_id instead and passes back the change time read
        // with the detail.
        if (isBegain) {
            AODRequestUtil.getIns().reqOrderSaleCreate(pmd_id, ase_id, cst_id, usr_id, clm_id, ads_id, ecp_id, ordertype + "", ig_jhnum.getText().toString(), isurgent, ig_zibian.getText().toString(), etremark.getText().toString(), ig_pihao.getText().toString(),sth_id, this);
        } else if (isEdit) {
            // bean is set only by the ORDERSALEDETAIL reply, so saving an edit before the detail
            // has loaded is refused with a wait hint.
            if (bean == null) {
                LayoutUtil.toast("请稍候");
                return;
            }
            AODRequestUtil.getIns().reqOrderSaleModify(ose_id, bean.getOse_change_time(), pmd_id, ase_id, cst_id, usr_id, clm_id, ads_id, ecp_id, ordertype + "", ig_jhnum.getText().toString(), isurgent, ig_zibian.getText().toString(), etremark.getText().toString(), this);
        } else {
            AODRequestUtil.getIns().reqOrderSaleCreate(pmd_id, ase_id, cst_id, usr_id, clm_id, ads_id, ecp_id, ordertype + "", ig_jhnum.getText().toString(), isurgent, ig_zibian.getText().toString(), etremark.getText().toString(), ig_pihao.getText().toString(),sth_id, this);
        }
        // In scan mode, category, name and model are rewritten from the first scanned item after
        // the request is sent.
        if (QrCode) {
            ScanRequestResultBean.DataBean.ItemsBean qrCodePmdBean = FDataHandle.getIns().getScanRequestResultBean().getData().getItems().get(0);
            ig_fenlei.setText(qrCodePmdBean.getPtg_name());
            ptg_id = qrCodePmdBean.getPtg_id();
            ig_name.setText(qrCodePmdBean.getPdt_name());
            pdt_id = qrCodePmdBean.getPdt_id();
            ig_type.setText(qrCodePmdBean.getPmd_name() + "\n" + qrCodePmdBean.getPmd_remark());
            pmd_id = qrCodePmdBean.getPmd_id();

        }
    }

    @OnClick(R.id.ig_pihao)
    private void ig_pihao(View v) {

        AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
        normalDialog.setIcon(R.mipmap.ic_launcher);
        normalDialog.setTitle("提示");
        normalDialog.setMessage("请选择获取方式");
        normalDialog.setPositiveButton("手动输入", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ReplyDialog replyDialog = new ReplyDialog(AddNewOrderActivity.this);
                replyDialog.setText(ig_pihao.getText().toString())
                        .setHintText("请输入批号")
                        .setOnBtnCommitClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                replyDialog.dismiss();
                                ig_pihao.setText(replyDialog.getContent());
                            }
                        })
                        .show();

            }
        });
        normalDialog.setNegativeButton("扫码获取", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(AddNewOrderActivity.this, CaptureActivity.class);
                startActivityForResult(intent, SCANPIHAO);
            }
        });
        normalDialog.show();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ig_address: {// 地址
                if (StringUtil.isStringEmpty(clm_id)) {
                    LayoutUtil.toast("请先选择联系人");
                    break;
                }
                // For an existing order that is not being repeated, the server is asked through
                // canModifyAddress first. Only a success opens the address list, under 741, so the
                // new address is pushed immediately. New and repeat orders use 123, and the
                // address goes out with the save.
                if (ose_id != null && !ose_id.isEmpty() && !isBegain) {
                    showProgressDialog("正在发送请求");
                    JSONObject params = new JSONObject();
                    params.put("ose_id",ose_id);
                    HttpOk.basePost("com.atsc.api.v2.orderSale.canModifyAddress",params).execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            dismissProgressDialog();
                            LayoutUtil.toast("网络错误");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            dismissProgressDialog();
                            JSONObject jsonObject = JsonParse.isSuccessful(response);
                            if (jsonObject==null){
                                LayoutUtil.toasty(JsonParse.jsonMsg(response),3);
                            }else {
                                intent = new Intent(AddNewOrderActivity.this, SelectAddressActivity.class);
                                intent.putExtra("clm_id", clm_id);
                                startActivityForResult(intent, 741);
                            }
                        }
                    });
                    break;
                }
                intent = new Intent(this, SelectAddressActivity.class);
                intent.putExtra("clm_id", clm_id);
                startActivityForResult(intent, 123);
                break;
            }
            case R.id.ig_fenlei:// 分类
                fenlei();
                break;
            case R.id.ig_name:// 名称
                product();
                break;
            case R.id.ig_type:// 型号
                pdttype();
                break;
            // Opens the chosen agreement read-only; ig_hetongchoose's text is passed as its title.
            case R.id.ig_hetong:// 合同
                if (!StringUtil.isStringEmpty(ase_id)) {
                    intent = new Intent(this, SaleAgreementActivity.class);
                    intent.putExtra("ase_id", ase_id);
                    intent.putExtra("name", ig_hetongchoose.getText().toString());
                    intent.putExtra("isView", true);
                    startActivity(intent);
                } else {
                    LayoutUtil.toast("未查询到合同");
                }
                break;
            case R.id.ig_hetongchoose:
                hetong();
                break;
            case R.id.ig_express:
                express();
                break;
            // The radio buttons open their pickers directly, so each tap lets the user choose
            // again.
            case R.id.rb_danwei:
                intent = new Intent(this, SelectCompanyActivity.class);
                intent.putExtra("isChannel", true);
                startActivityForResult(intent, SELECTCHANNEL);
                break;
            case R.id.rb_obj:
                intent = new Intent(this, SelectContactsActivity.class);
                intent.putExtra("isBsnMan", true);
                startActivityForResult(intent, SELECTBSNMAN);
                break;
            // isCompany stays null until a company or business-person picker has returned, which
            // is what the first check catches. After that the field reopens the same kind of
            // picker.
            case R.id.ig_objnames:
                if (isCompany == null) {
                    LayoutUtil.toast("请先选择销售对象");
                } else {
                    if (isCompany == true) {
                        intent = new Intent(this, SelectCompanyActivity.class);
                        intent.putExtra("isChannel", true);
                        startActivityForResult(intent, SELECTCHANNEL);
                    } else {
                        intent = new Intent(this, SelectContactsActivity.class);
                        intent.putExtra("isBsnMan", true);
                        startActivityForResult(intent, SELECTBSNMAN);
                    }
                }
                break;
            // New and repeat orders open the contact picker straight away. An existing order needs
            // canModifyAddress to succeed first. Either way the result under 99 clears the
            // address.
            case R.id.ig_shouhuoren:
                if (ose_id==null ||ose_id.isEmpty() || isBegain){
                    intent = new Intent(this, SelectContactsActivity.class);
                    startActivityForResult(intent, 99);
                    break;
                }
                showProgressDialog("正在发送请求");
                JSONObject params = new JSONObject();
                params.put("ose_id",ose_id);
                HttpOk.basePost("com.atsc.api.v2.orderSale.canModifyAddress",params).execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        LayoutUtil.toast("网络错误");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissProgressDialog();
                        JSONObject jsonObject = JsonParse.isSuccessful(response);
                        if (jsonObject==null){
                            LayoutUtil.toasty(JsonParse.jsonMsg(response),3);
                        }else {
                            intent = new Intent(AddNewOrderActivity.this, SelectContactsActivity.class);
                            startActivityForResult(intent, 99);
                        }
                    }
                });
                break;
            // The quantity dialog accepts digits only. On commit, the shown total is the unit
            // price times the quantity passed through ConvertUtils.getDecimal with 2; for example,
            // price 12.5 and quantity 3 show 12.5 times 3 equals 37.5. Only the text is updated;
            // the quantity sent on save is read from ig_jhnum.
            case R.id.ig_jhnum:
                final ReplyDialog replyDialog = new ReplyDialog(this);
                replyDialog.setText(ig_jhnum.getText().toString())
                        .setHintText("请输入进货数量")
                        .setInputType(InputType.TYPE_CLASS_NUMBER)
                        .setOnBtnCommitClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                replyDialog.dismiss();
                                ig_jhnum.setText(replyDialog.getContent());
                                Double toltal = ConvertUtils.toDouble(ase_unit_price) * ConvertUtils.toInt(ig_jhnum.getText().toString().trim());
                                Double to2toltal = ConvertUtils.getDecimal(toltal,2);
                                ig_count.setText("￥" + ConvertUtils.toDouble(ase_unit_price)+"(单价) * " + ig_jhnum.getText().toString().trim() + " = ￥" + to2toltal);
                            }
                        })
                        .show();
                break;

            // Free-text self-code; the committed text is read back from ig_zibian when saving.
            case R.id.ig_zibian:
                final ReplyDialog replyDialog1 = new ReplyDialog(this);
                replyDialog1.setText(ig_zibian.getText().toString())
                        .setHintText("请输入自编码")
                        .setInputType(InputType.TYPE_CLASS_TEXT)
                        .setOnBtnCommitClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                replyDialog1.dismiss();
                                ig_zibian.setText(replyDialog1.getContent());
                            }
                        })
                        .show();
                break;

        }


    }

    /**
     * Unit price of the selected agreement, or the strike price from the order detail. It is used
     * for the total shown in ig_count.
     */
    private String ase_unit_price =  "";

    @OnClick(R.id.tv_expressbottom)
    private void tv_expressbottom(View v) {
        if (!StringUtil.isStringEmpty(expressUrl)) {
            Intent intent = new Intent(this, ShowWebViewActivity.class);
            intent.putExtra("url", expressUrl);
            intent.putExtra("title", "快递查询");
            startActivity(intent);
        } else {
            LogUtil.i("=expressUrl==null=");
        }
    }

    @OnClick(R.id.tv_confirm)
    private void tv_confirm(View v) {
        AODRequestUtil.getIns().reqOrderSaleReach(ose_id, bean.getOse_change_time(), this);
    }

    @OnClick(R.id.tv_again)
    private void tv_again(View v) {
        zailaiyidan();
    }

    /**
     * Confirm closes this screen and opens a fresh one in repeat mode for the same ose_id; cancel
     * also closes this screen. The new instance installs its own handler, which onDestroy here
     * leaves in place.
     */
    private void zailaiyidan() {
        final DialogBulder builder = new DialogBulder(this, true);
        builder.setTitle("提示");
        builder.setMessage("确定要再来一单？");
        builder.setButtons("取消", "确定", new DialogBulder.OnDialogButtonClickListener() {
            @Override
            public void onDialogButtonClick(Context context, DialogBulder builder, Dialog dialog, int dialogId,
                                            int which, EditText editText) {
                AddNewOrderActivity.this.finish();
                // 跳到下单
                Intent intent = new Intent(AddNewOrderActivity.this, AddNewOrderActivity.class);
                intent.putExtra("isBegain", true);
                intent.putExtra("ose_id", ose_id);
                startActivity(intent);
            }

        }, new DialogBulder.OnDialogButtonClickListener() {

            @Override
            public void onDialogButtonClick(Context context, DialogBulder builder, Dialog dialog,
                                            int dialogId, int which, EditText editText) {
                AddNewOrderActivity.this.finish();
            }

        });
        builder.create();
        builder.show();
    }

    private void SetNoEdit() {


    }

    /**
     * Replaced wholesale by the PRODUCETAGLIST reply; fenlei builds its adapter from whatever list
     * is current.
     */
    List<ProductTagBean> productTagBeanList = new ArrayList<>();
    String ptg_id = "";//分类

    /**
     * Lists the agreements from the last AGREEMENTSALE reply. A pick sets ase_id, the chooser text
     * and the unit price, and turns the view link into a clickable prompt when the id is not
     * empty.
     */
    private void hetong() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);//定义一个弹出框对象
        builder.setTitle("请选择合同");//标题
        QuickAdapter<AgreementSaleBean> quickAdapter = new QuickAdapter<AgreementSaleBean>(this, R.layout.item_dialogitem, agreementSaleList) {
            @Override
            protected void convert(BaseAdapterHelper helper, AgreementSaleBean item) {
                helper.setText(R.id.tv_name, item.getAse_name());
            }
        };
        builder.setAdapter(quickAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {
                ase_id = agreementSaleList.get(position).getAse_id();
                ig_hetongchoose.setText(agreementSaleList.get(position).getAse_name());
                ase_unit_price = agreementSaleList.get(position).getAse_unit_price();
                if (!StringUtil.isStringEmpty(ase_id)) {
                    ig_hetong.setText("点击查看>>");
                }
            }
        });
        AlertDialog adapterdialog = builder.create();
        adapterdialog.show();
    }

    /**
     * Picking a category resets everything that depends on it: product name, model, storage
     * location and the contract fields. This stops ids from another category from being sent
     * together.
     */
    private void fenlei() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);//定义一个弹出框对象
        builder.setTitle("请选择产品分类");//标题

        QuickAdapter<ProductTagBean> quickAdapter = new QuickAdapter<ProductTagBean>(this, R.layout.item_dialogitem, productTagBeanList) {
            @Override
            protected void convert(BaseAdapterHelper helper, ProductTagBean item) {
                helper.setText(R.id.tv_name, item.getPtg_name());
            }
        };
        builder.setAdapter(quickAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {
                ig_fenlei.setText(productTagBeanList.get(position).getPtg_name());
                ptg_id = productTagBeanList.get(position).getPtg_id();
                ig_name.setText("");//分类变了名称和型号都变
                ig_type.setText("");
                sth_id = ""; // 分类变了，库位id和名字都为空
                ig_kuwei.setText("");
                pdt_id = "";
                pmd_id = "";

                ig_htmc.setText("");// 分类变了，提供商和合同都为空
                ast_id = "";
                ig_hetongchoose.setText("");
                ase_id = "";
                ig_hetong.setText("");
            }
        });
        AlertDialog adapterdialog = builder.create();
        adapterdialog.show();
    }

    String pdt_id = "";

    /**
     * Shows only products whose pdt_ptg_id equals ptg_id; for example, two matches among five
     * products give a two-row dialog. The click listener indexes nameBeanList, so positions refer
     * to the filtered list, not the full one.
     */
    private void product() {
        if (StringUtil.isStringEmpty(ptg_id)) {
            LayoutUtil.toast("请先选择产品分类");
        } else {
            final List<ProductNameBean> nameBeanList = new ArrayList<>();
            for (int i = 0; i < productNameBeanList.size(); i++) {
                if (productNameBeanList.get(i).getPdt_ptg_id().equals(ptg_id)) {
                    nameBeanList.add(productNameBeanList.get(i));
                }
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);//定义一个弹出框对象
            builder.setTitle("请选择产品名称");//标题

            QuickAdapter<ProductNameBean> nameBeanQuickAdapter = new QuickAdapter<ProductNameBean>(this, R.layout.item_dialogitem, nameBeanList) {
                @Override
                protected void convert(BaseAdapterHelper helper, ProductNameBean item) {
                    helper.setText(R.id.tv_name, item.getPdt_name());
                }
            };
            builder.setAdapter(nameBeanQuickAdapter, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int position) {
                    ig_name.setText(nameBeanList.get(position).getPdt_name());
                    pdt_id = nameBeanList.get(position).getPdt_id();
                    ig_type.setText("");
                    pmd_id = "";

                    sth_id = ""; // 名称变了，库位id和名字都为空
                    ig_kuwei.setText("");
                    ig_htmc.setText("");// 名称变了，提供商和合同都为空
                    ast_id = "";
                    ig_hetongchoose.setText("");
                    ase_id = "";
                    ig_hetong.setText("");
                }
            });
            AlertDialog adapterdialog = builder.create();
            adapterdialog.show();


        }
    }

    String pmd_id = "";

    /**
     * A model needs a chosen product; ModelListActivity receives pdt_id and returns its choice
     * under GETMODELRESULT.
     */
    private void pdttype() {
        if (StringUtil.isStringEmpty(pdt_id)) {
            LayoutUtil.toast("请先选择产品名称");
        } else {
            intent = new Intent(this, ModelListActivity.class);
            intent.putExtra("pdt_id", pdt_id);
            startActivityForResult(intent, GETMODELRESULT);
        }
    }

    private String cst_id = "";
    /**
     * Null means no sales-object picker has returned yet; true means company, false means business
     * person.
     */
    private Boolean isCompany;
    private String ast_id = "";//合同类型id
    private List<ProductNameBean> productNameBeanList = new ArrayList<>();
    private List<ExpressBean> expressBeanList = new ArrayList<>();

    /**
     * Sets ecp_id and the shown name from the express list loaded by EXPRESSLIST.
     */
    private void express() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);//定义一个弹出框对象
        builder.setTitle("请选择方式");//标题

        QuickAdapter<ExpressBean> expressBeanQuickAdapter = new QuickAdapter<ExpressBean>(this, R.layout.item_dialogitem, expressBeanList) {
            @Override
            protected void convert(BaseAdapterHelper helper, ExpressBean item) {
                helper.setText(R.id.tv_name, item.getEcp_name());
            }
        };

        builder.setAdapter(expressBeanQuickAdapter, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int position) {
                ig_express.setText(expressBeanList.get(position).getEcp_name());
                ecp_id = expressBeanList.get(position).getEcp_id();

            }
        });
        AlertDialog adapterdialog = builder.create();
        adapterdialog.show();
    }


    /**
     * Empty string means not chosen; the StringUtil.isStringEmpty checks in the click handlers
     * rely on this.
     */
    String ecp_id = "";
    private String clm_id = "";
    private String ads_id = "";
    private String sth_id="";

    @Override
    public void setSelBitmap(Bitmap bitmap) {
    }

    private String btc_num = "";
    private String usr_id = "";
    private String ase_id = "";

    private List<AgreementSaleBean> agreementSaleList = new ArrayList<>();
    private String ose_id = "";
    private boolean QrCode = false;
    private boolean isEdit = false;
    private boolean isBegain = false;

    /**
     * Static so request callbacks and other screens can post here without a reference to the
     * instance. When no handler is installed, the message is not sent.
     */
    public static void sendHandlerMessage(final int what, final Object obj) {
        if (handler != null) {
            Message info = handler.obtainMessage(what, obj);
            handler.sendMessage(info);
        }
    }

    @SuppressLint("HandlerLeak")
    private void initHandler() {
        // Built with the no-argument constructor during initComp, which runs on the main thread.
        // Messages posted from network callbacks are therefore handled on the UI thread, where
        // touching views is allowed.
        handler = ownHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {

                // what is either a VIEW_REFRESH state or the request type passed through onReqSuc;
                // for the request types, a code of "1" in DataHandle means success.
                switch (msg.what) {

                    case Constant.VIEW_REFRESH.MSG_SEND_REQUEST:// 发送请求
                        // The progress dialog is skipped once the screen is finishing, so it is
                        // not shown on a closing window.
                        if (!isFinishing())
                            showProgressDialog("正在发送请求");
                        LogUtil.i("=MSG_SEND_REQUEST=");
                        break;

                    // The failed request type arrives in msg.obj, but only the message text stored
                    // in DataHandle is shown.
                    case Constant.VIEW_REFRESH.MSG_REQ_FAIL:// 请求失败
                        dismissProgressDialog();
                        toast(DataHandle.getIns().getMsg());
                        LogUtil.i("=ADD-MSG_REQ_FAIL=" + DataHandle.getIns().getMsg());
                        break;
                    case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT:// 请求超时
                        dismissProgressDialog();
                        toast("请求超时");
                        LogUtil.i("=MSG_REQ_TIMEOUT=");
                        break;
                    // On success the whole category list is taken from DataHandle; on any other
                    // code, getCodeAnother handles the reply.
                    case Constant.HTTP_TYPE.PRODUCETAGLIST:// 产品分类列表
                        if (DataHandle.getIns().getCode().equals("1")) {
                            productTagBeanList = DataHandle.getIns().getProductTagBeanList();
                        } else {
                            getCodeAnother(AddNewOrderActivity.this);
                        }
                        dismissProgressDialog();
                        break;

                    // The full product list is kept unfiltered; product() filters it by category
                    // each time it opens.
                    case Constant.HTTP_TYPE.PRODUCELIST:// 产品名称列表
                        if (DataHandle.getIns().getCode().equals("1")) {
                            productNameBeanList = DataHandle.getIns().getProductNameBeanList();
                        } else {
                            getCodeAnother(AddNewOrderActivity.this);
                        }
                        dismissProgressDialog();
                        break;

                    case 16:// 合同条目列表单个信息
                        dismissProgressDialog();
                        DataHandle.getIns().getListChanTermBean();
                        break;
                    case Constant.HTTP_TYPE.EXPRESSLIST:// 快递列表
                        if (DataHandle.getIns().getCode().equals("1")) {
                            expressBeanList = DataHandle.getIns().getExpressBeanList();
                        } else {
                            getCodeAnother(AddNewOrderActivity.this);
                        }
                        dismissProgressDialog();
                        break;
                    // A successful create tells OrderManageListAvtivity to refresh with message 15
                    // and then asks about invoicing. The screen closes from that prompt, not here.
                    case Constant.HTTP_TYPE.ORDERSALECREATE:
                        // 添加订单成功
                        LogUtil.i("===add finidhed===");
                        dismissProgressDialog();
                        if (DataHandle.getIns().getCode().equals("1")) {
                            toast("添加成功");
                            OrderManageListAvtivity.sendHandlerMessage(15, null);
                            TicketHint();
                        } else {
                            getCodeAnother(AddNewOrderActivity.this);
                        }
                        break;
                    // The list keeps its identity and only its contents are replaced. With no
                    // agreements the chooser is hidden. With exactly one it is selected at once,
                    // including its unit price. With more, the chooser is shown and the user picks
                    // through hetong.
                    case Constant.HTTP_TYPE.AGREEMENTSALE:// 销售协议列表
                        dismissProgressDialog();
                        if (DataHandle.getIns().getCode().equals("1")) {
                            agreementSaleList.clear();
                            agreementSaleList.addAll(DataHandle.getIns().getAgreementSaleBeanList());
                            dismissProgressDialog();
                            if (agreementSaleList.size() == 0) {
                                ig_hetongchoose.setVisibility(View.GONE);
                                ig_hetong.setText("没有合同");
                            } else if (agreementSaleList.size() == 1) {
                                ase_id = agreementSaleList.get(0).getAse_id();
                                if (StringUtil.isStringEmpty(ase_id)){
                                    ig_hetong.setText("未查询到合同0");
                                }
                                ig_hetongchoose.setText(agreementSaleList.get(0).getAse_name());
                                ase_unit_price = agreementSaleList.get(0).getAse_unit_price();
                                ig_hetongchoose.setVisibility(View.VISIBLE);
                            } else {
                                ig_hetongchoose.setVisibility(View.VISIBLE);
                            }
                        } else {
                            getCodeAnother(AddNewOrderActivity.this);
                        }
                        break;
                    // A successful edit refreshes the order list and closes the screen.
                    case Constant.HTTP_TYPE.ORDERSALEMODIFY://修改订单
                        LogUtil.i("===add finidhed===");
                        dismissProgressDialog();
                        if (DataHandle.getIns().getCode().equals("1")) {
                            toast("保存成功");
                            OrderManageListAvtivity.sendHandlerMessage(15, null);
                            finish();
                        } else {
                            getCodeAnother(AddNewOrderActivity.this);
                        }
                        break;
                    case Constant.HTTP_TYPE.ORDERSALEREACH:// 确认订单
                        LogUtil.i("===add finidhed===");
                        dismissProgressDialog();
                        if (DataHandle.getIns().getCode().equals("1")) {
                            toast("确认成功");
                            OrderManageListAvtivity.sendHandlerMessage(15, null);
                            finish();
                        } else {
                            getCodeAnother(AddNewOrderActivity.this);
                        }
                        break;
                    // Fills every field from the loaded order and copies its ids into the fields
                    // used by save. The sales object is taken from cst_id if non-empty, otherwise
                    // from bsnman_id. The batch and storage rows are hidden, because a modify
                    // request does not send them.
                    case Constant.HTTP_TYPE.ORDERSALEDETAIL:// 订单详情
                        dismissProgressDialog();
                        if (DataHandle.getIns().getCode().equals("1")) {
                            bean = DataHandle.getIns().getOrderSaleDetailBean();
                            ig_fenlei.setText(bean.getPtg_name());
                            ig_name.setText(bean.getPdt_name());
                            ig_type.setText(bean.getPmd_name() + "\n" + bean.getPmd_remark());
                            if (!bean.getCst_id().equals("")) {
                                rb_danwei.setChecked(true);
                                ig_objnames.setTitle("单位名称");
                                ig_objnames.setText(bean.getCst_name());
                                cst_id = bean.getCst_id();
                            } else if (!bean.getBsnman_id().equals("")) {
                                rb_obj.setChecked(true);
                                ig_objnames.setTitle("对象名称");
                                ig_objnames.setText(bean.getBsnman_name());
                                usr_id = bean.getBsnman_id();
                            }
                            ig_htmc.setText(bean.getAst_name());
                            ast_id = bean.getAst_id();
                            ig_hetongchoose.setText(bean.getAse_name());
                            ase_id = bean.getAse_id();
                            if (StringUtil.isStringEmpty(ase_id)){
                                ig_hetong.setText("未查询到合同3");
                            }else {
                                ig_hetong.setText("点击查看>>");
                            }
                            // Uses the same 0, 1, 2 codes that right() writes into ordertype.
                            if (bean.getOse_type().equals("0")) {
                                rb_normal.setChecked(true);
                            } else if (bean.getOse_type().equals("1")) {
                                rb_peitao.setChecked(true);
                            } else if (bean.getOse_type().equals("2")) {
                                rb_yangpin.setChecked(true);
                            }

                            // The total is recomputed the same way as in the quantity dialog, with
                            // the order's strike price as the unit price.
                            ig_jhnum.setText(bean.getOse_amount());
                            ase_unit_price = bean.getOse_strike_price();
                            Double toltal = ConvertUtils.toDouble(ase_unit_price) * ConvertUtils.toInt(bean.getOse_amount());
                            Double to2toltal = ConvertUtils.getDecimal(toltal,2);
                            ig_count.setText("￥" + ConvertUtils.toDouble(ase_unit_price)+"(单价) * " + bean.getOse_amount() + " = ￥" + to2toltal);
                            ig_shouhuoren.setText(bean.getClm_name());
                            ig_address.setText(bean.getAddress());
                            // A self-pickup flag of "1" checks self-pickup and hides the express
                            // picker; any other value shows the express company.
                            if (bean.getOse_is_selftake().equals("1")) {
                                rb_ziti.setChecked(true);
                                ig_express.setVisibility(View.GONE);
                            } else {
                                ig_express.setText(bean.getEcp_name());
                                rb_kuaidi.setChecked(true);
                            }
                            ig_zibian.setText(bean.getOse_code());
                            etremark.setText(bean.getOse_remark());
                            ig_pihao.setVisibility(View.GONE);
                            ig_kuwei.setVisibility(View.GONE);

                            ecp_id = bean.getEcp_id();
                            ads_id = bean.getAds_id();
                            clm_id = bean.getClm_id();
                            usr_id = bean.getBsnman_id();
                            cst_id = bean.getCst_id();
                            ast_id = bean.getAst_id();
                            ase_id = bean.getAse_id();
                            pmd_id = bean.getPmd_id();
                            pdt_id = bean.getPdt_id();
                            ptg_id = bean.getPtg_id();

                            expressUrl = bean.getUrl();
                            // A non-empty eps_id means a shipment exists, so its company and
                            // number are shown and the row opens expressUrl.
                            if (!bean.getEps_id().equals("")) {
                                tv_expressbottom.setFocusable(true);
                                tv_expressbottom.setVisibility(View.VISIBLE);
                                tv_expressbottom.setText(bean.getEps_ecp_name() + ":" + bean.getEps_num());
                            }
                            tv_time.setText(bean.getCreate_stamp() + "\n" + bean.getModify_stamp());
                            // reachable "1" shows both the confirm and repeat-order buttons.
                            if (bean.getReachable().equals("1")) {
                                tv_confirm.setVisibility(View.VISIBLE);
                                tv_again.setVisibility(View.VISIBLE);
                            } else {
                                tv_confirm.setVisibility(View.GONE);
                            }
                            // In repeat mode the delivery part is reset to express with nothing
                            // chosen, so the copied receiver, address and express are not reused.
                            if (isBegain) {// true 下单
                                rg_btn.check(R.id.rb_kuaidi);// 确定快递方式选中
                                clm_id = "";
                                ig_shouhuoren.setText("");
                                ig_shouhuoren.setHintText("请选择");
                                ads_id = "";
                                ig_address.setText("");
                                ig_address.setHintText("请选择");
                                ecp_id = "";
                                ig_express.setText("");
                                ig_express.setHintText("请选择");
                                ig_express.setVisibility(View.VISIBLE);
                                ig_zibian.setText("");
                            }
                            // edit == 0 不能编辑，只能查看
                            if (bean.getEditable().equals("0") && !isBegain) {// 不可以编辑
                                // Save is hidden and every picker, radio button and text field is
                                // disabled; the repeat-order button stays available. Any other
                                // result sets isEdit true, but right() checks isBegain first, so a
                                // repeat order still creates a new order.
                                right.setVisibility(View.GONE);
                                tv_again.setVisibility(View.VISIBLE);
                                isEdit = false;
                                ig_fenlei.setEditable(false);
                                ig_name.setEditable(false);
                                ig_type.setEditable(false);
                                ig_hetongchoose.setEditable(false);
                                ig_shouhuoren.setEditable(false);
                                ig_address.setEditable(false);
                                ig_express.setEditable(false);

                                ig_fenlei.setClickable(false);
                                ig_name.setClickable(false);
                                ig_type.setClickable(false);
                                ig_express.setClickable(false);

                                rb_danwei.setClickable(false);
                                rb_obj.setClickable(false);
                                rb_normal.setClickable(false);
                                rb_peitao.setClickable(false);
                                rb_yangpin.setClickable(false);
                                rb_kuaidi.setClickable(false);
                                rb_ziti.setClickable(false);
                                ig_jhnum.setClickable(false);

                                ig_jhnum.setEnabled(false);
                                ig_zibian.setFocusableInTouchMode(false);
                                ig_zibian.setEnabled(false);
                                ig_zibian.setClickable(false);
                                etremark.setFocusableInTouchMode(false);
                                etremark.setEnabled(false);
                            } else {
                                isEdit = true;
                            }
                        } else {
                            getCodeAnother(AddNewOrderActivity.this);
                        }
                        break;
                    // The scanned batch number is written into ig_pihao; the scan request itself
                    // is started from onActivityResult under SCANPIHAO.
                    case Constant.HTTP_TYPE.QRCODEPMDREAD:// 扫码结果
                        if (isSuccessCodeNomal()) {
                            dismissProgressDialog();
                            QrCodePmdBean qrCodePmdBean = DataHandle.getIns().getQrCodePmdBean();
                            ig_pihao.setText(qrCodePmdBean.getBtc_num());
                        } else {
                            getCodeAnother(AddNewOrderActivity.this);
                        }
                        break;


                    // When the main storehouse list is not empty, its first entry becomes the
                    // storage location. The list is read from FDataHandle while the result code is
                    // read from DataHandle.
                    case Constant.HTTP_TYPE.STOREHOUSELISTMAIN:// 仓库列表
                        dismissProgressDialog();
                        if (DataHandle.getIns().getCode().equals("1")){
                            MainStoreHouseBean mainStoreHouseBean = FDataHandle.getIns().getMainStoreHouseBean();
                            if (mainStoreHouseBean !=null && mainStoreHouseBean.getData()!=null
                                    && mainStoreHouseBean.getData().getItems()!=null && mainStoreHouseBean.getData().getItems().size()>0){
                               ig_kuwei.setText(mainStoreHouseBean.getData().getItems().get(0).getSth_name());
                                sth_id = mainStoreHouseBean.getData().getItems().get(0).getSth_id();
                            }

                        }else {
                            getCodeAnother(AddNewOrderActivity.this);
                        }
                        break;
                }
                super.handleMessage(msg);
            }
        };
    }

    String expressUrl = "";
    private OrderSaleDetailBean bean;
    private Handler ownHandler;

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

    @Override
    public void onReqSuc(int what) {
        // The request type becomes the message what, which selects the case in handleMessage.
        sendHandlerMessage(what, null);
    }

    @Override
    public void onReqFail(int what) {
        // Every failure is routed to the single MSG_REQ_FAIL case, with the request type carried
        // as obj.
        sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_FAIL, what);
    }

    @Override
    public void onTimeOut() {
        sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT, null);
    }

    @Override
    public void sendReq() {
        sendHandlerMessage(Constant.VIEW_REFRESH.MSG_SEND_REQUEST, null);
    }

    /**
     * Back closes the screen. Other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    void TicketHint() {
        // Shown after a successful create: confirm opens TicketListActivity and closes this
        // screen, cancel just closes it.
        final DialogBulder builder = new DialogBulder(this, true);
        builder.setTitle("提示");
        builder.setMessage("下单成功，是否进行开票？");
        builder.setButtons("取消", "确定", new DialogBulder.OnDialogButtonClickListener() {
            @Override
            public void onDialogButtonClick(Context context, DialogBulder builder, Dialog dialog, int dialogId,
                                            int which, EditText editText) {
                intent = new Intent(AddNewOrderActivity.this, TicketListActivity.class);
                startActivity(intent);
                finish();
            }

        }, new DialogBulder.OnDialogButtonClickListener() {

            @Override
            public void onDialogButtonClick(Context context, DialogBulder builder, Dialog dialog,
                                            int dialogId, int which, EditText editText) {
                finish();
            }

        });
        builder.create();
        builder.show();
    }
}
