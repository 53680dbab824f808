/*
 * Shows one sale agreement in view, add or edit mode, chosen from intent extras, and lets the user
 * pick a main product and an optional gift product. Each product is chosen through a category,
 * name and model chain, alongside free-text fields and buy and free counts. Requests go through
 * AODRequestUtil with this activity as the ResponseCallback. Each callback becomes a message on
 * the static handler, which reads the real result from the DataHandle singleton before touching
 * views. Category and product lists loaded at start feed the pick dialogs, while model choices
 * return from ModelListActivity and are also read from DataHandle. A successful save notifies
 * ContractManageListActivity and closes the screen.
 */
package com.yg.aiorder.ui.Contract;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.yg.aiorder.comment.Constant;
import com.yg.aiorder.BaseActivity;
import com.yg.aiorder.R;
import com.yg.aiorder.entnty.AgreementSaleDetailBean;
import com.yg.aiorder.entnty.ExpressBean;
import com.yg.aiorder.entnty.ProductModelBean;
import com.yg.aiorder.entnty.ProductNameBean;
import com.yg.aiorder.entnty.ProductTagBean;
import com.yg.aiorder.httputil.AODRequestUtil;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.ui.ModelListActivity;
import com.yg.aiorder.util.DialogBulder;
import com.yg.aiorder.util.LayoutUtil;
import com.yg.aiorder.util.LogUtil;
import com.yg.aiorder.util.ReplyDialog;
import com.yg.aiorder.util.StringUtil;
import com.yg.aiorder.util.quickadapter.BaseAdapterHelper;
import com.yg.aiorder.util.quickadapter.QuickAdapter;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.activity_saleagreement)
public class SaleAgreementActivity extends BaseActivity implements ResponseCallback{

    /**
     * Static so request callbacks and other screens can reach the live instance through
     * sendHandlerMessage; only the instance that last ran initHandler is reachable.
     */
    private static Handler handler;
    /**
     * The handler this instance created, kept so onDestroy can tell whether the static handler
     * still belongs to this instance before clearing it.
     */
    private Handler ownHandler;
    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.right)
    private TextView right;
    @ViewInject(R.id.tv_fenlei)
    private TextView tv_fenlei;
    @ViewInject(R.id.tv_pdtname)
    private TextView tv_pdtname;
    @ViewInject(R.id.tv_pdttype)
    private TextView tv_pdttype;
    @ViewInject(R.id.tv_htname)
    private TextView tv_htname;
    @ViewInject(R.id.tv_htpdtname)
    private TextView tv_htpdtname;
    @ViewInject(R.id.tv_htpdttype)
    private TextView tv_htpdttype;
    @ViewInject(R.id.tv_pdtfenlei)
    private TextView tv_pdtfenlei;
    @ViewInject(R.id.tv_pdtname2)
    private TextView tv_pdtname2;
    @ViewInject(R.id.tv_pdttype2)
    private TextView tv_pdttype2;
    @ViewInject(R.id.iv_fenlei)
    private ImageView iv_fenlei;
    @ViewInject(R.id.iv_pdtname)
    private ImageView iv_pdtname;
    @ViewInject(R.id.iv_type)
    private ImageView iv_type;
    @ViewInject(R.id.iv_htpdtname)
    private ImageView iv_htpdtname;
    @ViewInject(R.id.iv_htpdttype)
    private ImageView iv_htpdttype;
    @ViewInject(R.id.tv_price)
    private TextView tv_price;
    @ViewInject(R.id.tv_code)
    private TextView tv_code;
    @ViewInject(R.id.tv_time)
    private TextView tv_time;
    @ViewInject(R.id.ll_type2)
    private LinearLayout ll_type2;
    @ViewInject(R.id.ll_type)
    private LinearLayout ll_type;
    @ViewInject(R.id.iv_price)
    private ImageView iv_price;
    @ViewInject(R.id.iv_code)
    private ImageView iv_code;
    @ViewInject(R.id.iv_pdtfenlei)
    private ImageView iv_pdtfenlei;
    @ViewInject(R.id.iv_pdtname2)
    private ImageView iv_pdtname2;
    @ViewInject(R.id.iv_pdttype2)
    private ImageView iv_pdttype2;
    @ViewInject(R.id.et_buycount)
    private EditText et_buycount;
    @ViewInject(R.id.et_freecount)
    private EditText et_freecount;
    @ViewInject(R.id.tv_typeremark)
    private TextView tv_typeremark;
    @ViewInject(R.id.tv_typeremark2)
    private TextView tv_typeremark2;
    @ViewInject(R.id.ll_extraview)
    private LinearLayout ll_extraview;
    @ViewInject(R.id.ll_et)
    private LinearLayout ll_et;
    DialogBulder builder;
    /**
     * Agreement id from the intent; when non-empty it triggers the detail request and is the key
     * sent on modify.
     */
    private String ase_id = "";
    /**
     * Passed through unchanged as the parent id on both add and modify.
     */
    private String ast_id = "";
    /**
     * Detail loaded from the server; stays null until the detail message succeeds, and edit-mode
     * save needs its change time.
     */
    AgreementSaleDetailBean bean;
    Intent intent;
    /**
     * Request code for the gift model pick, while GETMODELRESULT_AT is used for the main product
     * model; each must stay paired with its branch in onActivityResult.
     */
    private static final int GETMODELRESULT = 121;
    private static final int GETMODELRESULT_AT = 122;
    /**
     * Categories shown by both category dialogs; replaced wholesale when the tag list arrives, so
     * a dialog opened earlier has no items.
     */
    List<ProductTagBean> productTagBeanList = new ArrayList<>();
    /**
     * Main chain ptg_id, pdt_id, pmd_id and gift chain at_ptg_id, at_pdt_id, at_pmd_id: each id is
     * the prerequisite for the next pick, and choosing a level clears every level below it. Only
     * the two model ids are sent on save.
     */
    String ptg_id = "";
    String at_ptg_id = "";
    /**
     * Every product across categories; the name dialogs filter it by the chosen category id.
     */
    List<ProductNameBean> productNameBeanList = new ArrayList<>();
    String pdt_id = "";
    String at_pdt_id = "";
    String pmd_id = "";
    String at_pmd_id = "";
    List<ExpressBean> expressBeanList = new ArrayList<>();
    String ecp_id = "";
    private boolean isAdd = false;//判断是添加还是修改，默认为修改
    private boolean isView = false;//判断是查看还是增删改，默认为增删改
    @Override
    protected void initComp() {
        // Must come first, because everything below uses the injected views.
        ViewUtils.inject(this);
        // Created before any request is issued so callbacks have a handler to post to;
        // sendHandlerMessage drops messages while the handler is null.
        initHandler();
        title.setVisibility(View.VISIBLE);
        if (getIntent().getExtras() != null){
            tv_htname.setText(getIntent().getStringExtra("name"));
            ase_id = getIntent().getStringExtra("ase_id");
            ast_id = getIntent().getStringExtra("ast_id");
            // Falls back to the field's current value, false, when the extra is absent.
            isView = getIntent().getBooleanExtra("isView",isView);
            isAdd = getIntent().getBooleanExtra("isAdd",false);
        }

        //拿到查看页面的数据
        if (!StringUtil.isStringEmpty(ase_id)){
            // Runs in every mode that has an id, so view and edit show stored values; without
            // ase_id nothing loads and the form starts blank.
            AODRequestUtil.getIns().reqAgreementSaleDetail(ase_id,this);
        }
        //通过该标志来判断是查看还是增删改
        if (isView){
            // In view mode every click handler below checks isView and does nothing, and each row
            // icon is swapped for the noimg drawable.
            this.title.setText("合同详情");
            //隐藏需要隐藏的控件
            iv_fenlei.setImageResource(R.drawable.noimg);
            iv_pdtname.setImageResource(R.drawable.noimg);
            iv_type.setImageResource(R.drawable.noimg);
            iv_htpdtname.setImageResource(R.drawable.noimg);
            iv_htpdttype.setImageResource(R.drawable.noimg);
            iv_price.setImageResource(R.drawable.noimg);
            iv_code.setImageResource(R.drawable.noimg);
            iv_pdtfenlei.setImageResource(R.drawable.noimg);
            iv_pdtname2.setImageResource(R.drawable.noimg);
            iv_pdttype2.setImageResource(R.drawable.noimg);
            // Clears any click listener on the counts container.
            ll_et.setOnClickListener(null);
        }else {
            // Only add and edit modes get the save button, which routes to right().
            right.setVisibility(View.VISIBLE);
            right.setText("保存");
            //通过该标志来判断是添加还是修改
            if (isAdd) {
                this.title.setText("添加销售合同");
            }else {
                this.title.setText("编辑销售合同");
            }
            // The lists load only when editing, since the pick dialogs are the readers of the tag
            // and product lists; each result arrives as its own message.
            AODRequestUtil.getIns().reqProductTagList(this);
            AODRequestUtil.getIns().reqProductList(this);
            AODRequestUtil.getIns().reqExpressList(this);
        }

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static handler only if it is still this instance's, leaving a newer
        // instance's handler alone; pending messages are removed so none run against a destroyed
        // activity.
        if (handler != null && handler == ownHandler) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    //产品分类
    @OnClick(R.id.ll_fenlei)
    private void ll_fenlei(View v){
        if (!isView) {
            // Dialog entries follow the list order one to one, so the tapped position indexes
            // productTagBeanList directly.
            String []bumen = new String[productTagBeanList.size()];
            for (int i=0;i<productTagBeanList.size();i++){
                bumen[i] = productTagBeanList.get(i).getPtg_name();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("请选择产品分类");
            builder.setItems(bumen, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int position) {
                    tv_fenlei.setText(productTagBeanList.get(position).getPtg_name());
                    ptg_id = productTagBeanList.get(position).getPtg_id();
                    // A new category invalidates the chosen name and model, so both are cleared
                    // along with the model remark.
                    tv_pdtname.setText("");pdt_id = "";
                    tv_pdttype.setText("");tv_typeremark.setText("");tv_typeremark.setVisibility(View.GONE);pmd_id = "";
                }
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }

    //产品名称
    @OnClick(R.id.ll_pdtname)
    private void ll_pdtname(View v){
        if (!isView) {
            // Names are offered only within a category; without one the user is told to choose it
            // first.
            if (ptg_id != null && !ptg_id.equals("")) {
                final List<ProductNameBean> nameBeanList = new ArrayList<>();
                // Keeps only products whose category id matches: with five products of which two
                // match, the dialog shows two entries and position 1 means the second match, not
                // productNameBeanList.get(1).
                for (int i = 0; i < productNameBeanList.size(); i++) {
                    if (productNameBeanList.get(i).getPdt_ptg_id().equals(ptg_id)) {
                        nameBeanList.add(productNameBeanList.get(i));
                    }
                }
                String[] city = new String[nameBeanList.size()];
                for (int i = 0; i < nameBeanList.size(); i++) {
                    city[i] = nameBeanList.get(i).getPdt_name();
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("请选择产品名称");
                builder.setItems(city, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int position) {
                        // Position indexes the filtered list captured by this listener, not the
                        // full product list.
                        tv_pdtname.setText(nameBeanList.get(position).getPdt_name());
                        pdt_id = nameBeanList.get(position).getPdt_id();
                        // The previously chosen model belonged to the old name, so model, remark
                        // and pmd_id are reset.
                        tv_pdttype.setText("");
                        tv_typeremark.setText("");
                        tv_typeremark.setVisibility(View.GONE);
                        pmd_id = "";
                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }else {
                LayoutUtil.toast("请先选择产品分类");
            }
        }
    }

    //产品型号
    @OnClick(R.id.ll_pdttype)
    private void ll_pdttype(View v){
        if (!isView) {
            if (StringUtil.isStringEmpty(pdt_id)) {
                LayoutUtil.toast("请先选择产品名称");
            } else {
                //有产品型号及产品名称,去请求
                intent = new Intent(this, ModelListActivity.class);
                intent.putExtra("pdt_id", pdt_id);
                startActivityForResult(intent, GETMODELRESULT_AT);
            }
        }
    }

    //合同产品名称
    @OnClick(R.id.ll_htpdtname)
    private void ll_htpdtname(View v){
        if (!isView) {
            // The dialog opens with the current text so editing keeps the old value; whatever is
            // committed is sent as-is on save.
            final ReplyDialog replyDialog1 = new ReplyDialog(this);
            replyDialog1.setText(tv_htpdtname.getText().toString())
                    .setHintText("请输入")
                    .setOnBtnCommitClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            replyDialog1.dismiss();
                            // The view is only updated from the commit button listener.
                            tv_htpdtname.setText(replyDialog1.getContent());
                        }
                    }).show();
        }
    }

    //合同产品型号
    @OnClick(R.id.ll_htpdttype)
    private void ll_htpdttype(View v){
        if (!isView) {
            final ReplyDialog replyDialog1 = new ReplyDialog(this);
            // Same flow as the product name dialog, without a hint text.
            replyDialog1.setText(tv_htpdttype.getText().toString())
                    .setOnBtnCommitClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            replyDialog1.dismiss();
                            tv_htpdttype.setText(replyDialog1.getContent());
                        }
                    }).show();
        }
    }

    //价格
    @OnClick(R.id.ll_price)
    private void ll_price(View v){
        if (!isView) {
            final ReplyDialog replyDialog1 = new ReplyDialog(this);
            // Requests numeric input with decimals; the price is still sent as the raw text on
            // save.
            replyDialog1.setText(tv_price.getText().toString()).setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                    .setOnBtnCommitClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            replyDialog1.dismiss();
                            tv_price.setText(replyDialog1.getContent());
                        }
                    }).show();
        }
    }

    //招标编码
    @OnClick(R.id.ll_code)
    private void ll_code(View v){
        if (!isView) {
            final ReplyDialog replyDialog1 = new ReplyDialog(this);
            // The bidding code uses plain text input and is saved as typed.
            replyDialog1.setText(tv_code.getText().toString()).setInputType(InputType.TYPE_CLASS_TEXT)
                    .setOnBtnCommitClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            replyDialog1.dismiss();
                            tv_code.setText(replyDialog1.getContent());
                        }
                    }).show();
        }
    }

    //赠品产品分类
    @OnClick(R.id.ll_pdtfenlei)
    private void ll_pdtfenlei(View v){
        if (!isView) {
            // One extra slot at index 0 for the none option, so three categories give an array of
            // four entries.
            String []bumen = new String[productTagBeanList.size()+1];
            bumen[0] = "无";
            for (int i=0;i<productTagBeanList.size();i++){
                bumen[i+1] = productTagBeanList.get(i).getPtg_name();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("请选择产品分类");
            builder.setItems(bumen, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int position) {
                    // Position 0 means no gift, so the gift category and both counts are cleared.
                    if (position == 0) {//点击的是第一个
                        tv_pdtfenlei.setText("");
                        at_ptg_id = "";
                        et_buycount.setText("");
                        et_freecount.setText("");
                    }else {//点击的不是第一个
                        // Other positions are shifted by one: tapping position 2 selects
                        // productTagBeanList.get(1).
                        tv_pdtfenlei.setText(productTagBeanList.get(position-1).getPtg_name());
                        at_ptg_id = productTagBeanList.get(position-1).getPtg_id();
                    }
                    // Either way the old gift name and model no longer fit, so they are reset.
                    tv_pdtname2.setText("");
                    at_pdt_id = "";
                    tv_pdttype2.setText("");
                    tv_typeremark2.setText("");
                    tv_typeremark2.setVisibility(View.GONE);
                    at_pmd_id = "";
                }
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }


    //赠品产品名称
    @OnClick(R.id.ll_pdtname2)
    private void ll_pdtname2(View v){
        if (!isView) {
            // Unlike the main name dialog, an empty or null category id is checked through
            // StringUtil.
            if (StringUtil.isStringEmpty(at_ptg_id)) {
                LayoutUtil.toast("请先选择产品分类");
            } else {
                final List<ProductNameBean> nameBeanList = new ArrayList<>();
                for (int i = 0; i < productNameBeanList.size(); i++) {
                    if (productNameBeanList.get(i).getPdt_ptg_id().equals(at_ptg_id)) {
                        nameBeanList.add(productNameBeanList.get(i));
                    }
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("请选择产品名称");
                // Entries are rendered through an adapter with the item_dialogitem row layout;
                // positions still index the filtered list.
                QuickAdapter<ProductNameBean> adapter = new QuickAdapter<ProductNameBean>(this,R.layout.item_dialogitem,nameBeanList) {
                    @Override
                    protected void convert(BaseAdapterHelper helper, ProductNameBean item) {
                        helper.setText(R.id.tv_name,item.getPdt_name());
                    }
                };
                builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int position) {
                        // Picking a gift name resets the gift model chosen for the previous name.
                        tv_pdtname2.setText(nameBeanList.get(position).getPdt_name());
                        at_pdt_id = nameBeanList.get(position).getPdt_id();
                        tv_pdttype2.setText("");
                        tv_typeremark2.setText("");
                        tv_typeremark2.setVisibility(View.GONE);
                        at_pmd_id = "";
                    }
                });
                AlertDialog adapterdialog = builder.create();
                adapterdialog.show();
            }
        }
    }

    //赠品产品型号
    @OnClick(R.id.ll_pdttype2)
    private void ll_pdttype2(View v){
        if (!isView) {
            if (StringUtil.isStringEmpty(at_pdt_id)) {
                LayoutUtil.toast("请先选择产品名称");
            } else {
                //有产品名称及产品型号,去请求
                intent = new Intent(this, ModelListActivity.class);
                intent.putExtra("pdt_id", at_pdt_id);
                startActivityForResult(intent, GETMODELRESULT);
            }
        }
    }

    @Override
    public void setSelBitmap(final Bitmap bitmap) {
    }
    @OnClick(R.id.back)
    private void back(View v) {
        finish();
    }
    @OnClick(R.id.right)
    private void right(View v) {
        if (isAdd){
            // Add mode needs no loaded detail; it sends the parent id, main model id, contract
            // name and model, bidding code, price, gift model id and both counts as raw strings.
            AODRequestUtil.getIns().reqAddSaleAgreement(ast_id,
                    pmd_id,
                    tv_htpdtname.getText().toString(),
                    tv_htpdttype.getText().toString(),
                    tv_code.getText().toString(),
                    tv_price.getText().toString(),
                    at_pmd_id,
                    et_buycount.getText().toString(),
                    et_freecount.getText().toString(),this);
        }else {
            // Edit mode depends on the detail response, since the modify request carries
            // ase_change_time from it; until it loads the tap does nothing.
            if (bean == null) {
                return;
            }
            AODRequestUtil.getIns().reqModifySaleAgreement(ase_id,
                    bean.getAse_change_time(),ast_id,
                    pmd_id,
                    tv_htpdtname.getText().toString(),
                    tv_htpdttype.getText().toString(),
                    tv_code.getText().toString(),
                    tv_price.getText().toString(),
                    at_pmd_id,
                    et_buycount.getText().toString(),
                    et_freecount.getText().toString(),this);
        }

    }

    //选择模型返回页面
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as the user backing out, leaves the current selection
        // unchanged.
        if (resultCode == RESULT_OK) {
            // The chosen model is read from DataHandle rather than from the returned intent.
            ProductModelBean bean;
            switch (requestCode) {
                case GETMODELRESULT_AT://选择了产品型号
                    bean = DataHandle.getIns().getProductModelBean();
                    tv_pdttype.setText(bean.getPmd_name());
                    tv_typeremark.setText(bean.getPmd_remark());
                    // The remark row shows only when the remark text is non-empty.
                    tv_typeremark.setVisibility(StringUtil.isStringEmpty(bean.getPmd_remark())?View.GONE:View.VISIBLE);
                    pmd_id = bean.getPmd_id();
                    break;
                case GETMODELRESULT://选择了赠品产品型号
                    bean = DataHandle.getIns().getProductModelBean();
                    // Same handling as the main model, written to the gift fields and at_pmd_id.
                    tv_pdttype2.setText(bean.getPmd_name());
                    tv_typeremark2.setText(bean.getPmd_remark());
                    tv_typeremark2.setVisibility(StringUtil.isStringEmpty(bean.getPmd_remark())?View.GONE:View.VISIBLE);
                    at_pmd_id = bean.getPmd_id();
                    break;
            }
        }

    }
    //Activity之间通信的方法
    public static void sendHandlerMessage(int what, Object obj) {
        // Messages sent while no instance holds the handler are dropped.
        if (handler != null) {
            // Delivery happens on the handler's looper thread, so callbacks from any thread reach
            // the views there.
            Message info = handler.obtainMessage(what, obj);
            handler.sendMessage(info);
        }
    }
    @SuppressLint("HandlerLeak")
    private void initHandler() {
        // The no-argument Handler binds to the looper of the thread running initComp; assigning
        // both fields together lets onDestroy recognise its own handler.
        handler = ownHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case Constant.VIEW_REFRESH.MSG_SEND_REQUEST:
                        // Skips showing progress once the activity is finishing.
                        if (!isFinishing()) {
                            showProgressDialog("正在发送请求");
                        }
                        LogUtil.i("=MSG_SEND_REQUEST=");
                        break;
                    case Constant.VIEW_REFRESH.MSG_REQ_FAIL:
                        dismissProgressDialog();
                        // The failure text comes from DataHandle; the request type carried in obj
                        // is not read here.
                        toast(DataHandle.getIns().getMsg());
                        LogUtil.i("=MSG_REQ_FAIL=");
                        break;
                    case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT:
                        dismissProgressDialog();
                        toast("请求超时");
                        LogUtil.i("=MSG_REQ_TIMEOUT=");
                        break;
                    // Each HTTP result case checks DataHandle's code, treating the string 1 as
                    // success and handing any other code to getCodeAnother.
                    case Constant.HTTP_TYPE.AGREEMENTSALEDETAIL://查看销售合同信息
                        if (DataHandle.getIns().getCode().equals("1")){
                            bean = new AgreementSaleDetailBean();
                            // The detail fills both the visible fields and both id chains, so
                            // later picks and the save request start from the stored selection.
                            bean= DataHandle.getIns().getAgreementSaleDetailBean();
                            tv_htname.setText(bean.getAst_name());
                            tv_fenlei.setText(bean.getPtg_name());
                            tv_pdtname.setText(bean.getPdt_name());
                            tv_pdttype.setText(bean.getPmd_name());
                            tv_typeremark.setText(bean.getPmd_remark());
                            tv_typeremark.setVisibility(StringUtil.isStringEmpty(bean.getPmd_remark())?View.GONE:View.VISIBLE);
                            tv_htpdtname.setText(bean.getAse_name());
                            tv_htpdttype.setText(bean.getAse_model_name());
                            tv_price.setText(bean.getAse_unit_price());
                            tv_code.setText(bean.getAse_bidding_code());
                            tv_pdtfenlei.setText(bean.getAt_ptg_name());
                            tv_pdtname2.setText(bean.getAt_pdt_name());
                            tv_pdttype2.setText(bean.getAt_pmd_name());
                            tv_typeremark2.setText(bean.getAt_pmd_remark());
                            tv_typeremark2.setVisibility(StringUtil.isStringEmpty(bean.getAt_pmd_remark())?View.GONE:View.VISIBLE);
                            et_buycount.setText(bean.getAse_buy());
                            et_freecount.setText(bean.getAse_give());
                            ptg_id = bean.getPtg_id();
                            at_ptg_id = bean.getAt_ptg_id();
                            pdt_id = bean.getPdt_id();
                            at_pdt_id = bean.getAt_pdt_id();
                            pmd_id = bean.getPmd_id();
                            at_pmd_id = bean.getAt_pmd_id();
                            // The gift section is shown only when a gift model id is set.
                            if (bean.getAt_pmd_id().equals("")){
                                ll_extraview.setVisibility(View.GONE);
                            }else {
                                ll_extraview.setVisibility(View.VISIBLE);
                            }
                            // Creation and modification stamps share one view, one per line.
                            tv_time.setText(bean.getCreate_stamp()+"\n"+bean.getModify_stamp());
                        }else {
                            getCodeAnother(SaleAgreementActivity.this);
                        }
                        dismissProgressDialog();
                        break;
                    case Constant.HTTP_TYPE.ADDSALEAGREEMENT://添加销售合同
                        dismissProgressDialog();
                        if (DataHandle.getIns().getCode().equals("1")){
                            toast("创建成功");
                            // Notifies the contract list screen through its static handler, then
                            // closes this one.
                            ContractManageListActivity.sendHandlerMessage(15, null);
                            finish();
                        }else {
                            getCodeAnother(SaleAgreementActivity.this);
                        }
                        break;
                    case Constant.HTTP_TYPE.MODIFYSALEAGREEMENT://修改销售合同
                        dismissProgressDialog();
                        if (DataHandle.getIns().getCode().equals("1")){
                            toast("修改成功");
                            ContractManageListActivity.sendHandlerMessage(15, null);
                            finish();
                        }else {
                            getCodeAnother(SaleAgreementActivity.this);
                        }
                        break;
                    case Constant.HTTP_TYPE.PRODUCETAGLIST://产品类别
                        if (DataHandle.getIns().getCode().equals("1")){
                            // Replaces the list the category dialogs read; the name and model
                            // selections already made are kept.
                            productTagBeanList = DataHandle.getIns().getProductTagBeanList();
                        }else {
                            getCodeAnother(SaleAgreementActivity.this);
                        }
                        dismissProgressDialog();
                        break;
                    case Constant.HTTP_TYPE.EXPRESSLIST://快递公司
                        if (DataHandle.getIns().getCode().equals("1")){
                            expressBeanList = DataHandle.getIns().getExpressBeanList();
                        }else {
                            getCodeAnother(SaleAgreementActivity.this);
                        }
                        dismissProgressDialog();
                        break;
                    case Constant.HTTP_TYPE.PRODUCELIST://产品名称
                        if (DataHandle.getIns().getCode().equals("1")){
                            // Replaces the list both name dialogs filter by category.
                            productNameBeanList = DataHandle.getIns().getProductNameBeanList();
                        }else {
                            getCodeAnother(SaleAgreementActivity.this);
                        }
                        dismissProgressDialog();
                        break;
                }
                super.handleMessage(msg);
            }
        };
    }

    @Override
    public void onReqSuc(int type) {
        // The request type becomes the message what, so it must equal one of the HTTP_TYPE cases
        // above to have any effect.
        sendHandlerMessage(type, null);
    }

    @Override
    public void onReqFail(int type) {
        // Every failure becomes one message kind, with the request type attached as obj.
        sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_FAIL, type);
    }

    @Override
    public void onTimeOut() {
        sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT, null);
    }

    @Override
    public void sendReq() {
        // Called when a request starts; shows the progress dialog that the result cases dismiss.
        sendHandlerMessage(Constant.VIEW_REFRESH.MSG_SEND_REQUEST, null);
    }


}
