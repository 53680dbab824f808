/*
 * Shows a merged sale judgement fetched from FDataHandle as an editable form, then submits the
 * form with one choice per item through AODRequestUtil. initComp must run before initData: it
 * injects the views, installs the static handler and loads the bean that initData copies into the
 * form. The consignee and address come back from SelectContactsActivity and SelectAddressActivity
 * through the DataHandle singleton, not through the result Intent. Network callbacks post to the
 * static handler, which runs on the main thread and closes the screen after a successful submit.
 */
package com.yg.aiorder.ui.TicketManage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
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
import com.yg.aiorder.adapter.TicketApplyJudgeAdapter;
import com.yg.aiorder.entnty.AddressBean;
import com.yg.aiorder.entnty.ContactsListEntity;
import com.yg.aiorder.entnty.KeyValueBean;
import com.yg.aiorder.entnty.OrderSaleMergeJudgeBean;
import com.yg.aiorder.httputil.AODRequestUtil;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.logic.FDataHandle;
import com.yg.aiorder.ui.Inventory.MyListView;
import com.yg.aiorder.ui.SelectAddressActivity;
import com.yg.aiorder.ui.SelectContactsActivity;
import com.yg.aiorder.util.LayoutUtil;
import com.yg.aiorder.util.LogUtil;
import com.yg.aiorder.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.activity_ticketsubmit)
public class TicketSubmitActivity extends BaseActivity implements
        ResponseCallback {
    /**
     * Static so that code outside this class and the network callbacks can reach the live screen
     * through sendHandlerMessage; null when no instance owns it.
     */
    private static Handler handler;
    /**
     * The handler this instance installed, kept so that onDestroy clears the static slot only if
     * no newer instance has replaced it.
     */
    private Handler ownHandler;
    /**
     * Request code for the contact picker; the address picker uses the literal 123, so the two
     * must stay distinct for onActivityResult to tell them apart.
     */
    private static int SHOUHUOREN = 220;
    @ViewInject(R.id.listview)
    private MyListView listview;
    /**
     * initData replaces this with the bean's own item list, so the adapter and right() both work
     * on the same list; it stays empty when no bean is stored.
     */
    private List<OrderSaleMergeJudgeBean.DataBean.ItemsBean> orderInsideJudgeBeanList = new ArrayList<>();
    private TicketApplyJudgeAdapter ticketApplyJudgeAdapter;
    private OrderSaleMergeJudgeBean bean;

    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.right)
    private TextView right;
    @ViewInject(R.id.et_tictitle)
    private EditText et_tictitle;
    @ViewInject(R.id.tv_ticprice)
    private TextView tv_ticprice;
    @ViewInject(R.id.et_objname)
    private EditText et_objname;
    @ViewInject(R.id.et_editdun)
    private EditText et_editdun;
    @ViewInject(R.id.rg_btn_obj)
    private RadioGroup rg_btn_obj;
    @ViewInject(R.id.rb_youji)
    private RadioButton rb_youji;
    @ViewInject(R.id.rb_ziti)
    private RadioButton rb_ziti;
    private Intent intent;
    @ViewInject(R.id.tv_shouhuoren)
    private TextView tv_shouhuoren;
    @ViewInject(R.id.tv_address)
    private TextView tv_address;
    /**
     * Ids of the chosen consignee and address, sent with the submit; they stay empty until the
     * bean or a picker sets them.
     */
    private String clm_id = "";
    private String ads_id = "";
    @ViewInject(R.id.et_remark)
    private EditText et_remark;


    @Override
    protected void initComp() {
        ViewUtils.inject(this);
        initHandler();
        // Remembers this instance's handler so onDestroy can tell whether the static one is still
        // ours.
        ownHandler = handler;
        title.setText("提交");
        title.setVisibility(View.VISIBLE);

        right.setText("确定");
        right.setVisibility(View.VISIBLE);
        // Read once here; initData relies on it having been fetched before it runs.
        bean = FDataHandle.getIns().getOrderSaleMergeJudgeBean();
    }

    @Override
    protected void initData() {
        if(bean!=null){
            orderInsideJudgeBeanList = bean.getData().getItems();
            et_tictitle.setText(bean.getData().getOsa_title());
            tv_ticprice.setText(bean.getData().getOsa_sum());
            et_objname.setText(bean.getData().getOsa_from());
            // "1" checks rb_ziti and any other value checks rb_youji; right() maps them back, so a
            // loaded value is sent unchanged.
            if(bean.getData().getOsa_is_selftake().equals("1")){
                rb_ziti.setChecked(true);
            }else{
                rb_youji.setChecked(true);
            }
            tv_shouhuoren.setText(bean.getData().getClm_name());
            clm_id = bean.getData().getClm_id();
            ads_id = bean.getData().getAds_id();
            tv_address.setText(bean.getData().getAds_address());
        }
        ticketApplyJudgeAdapter = new TicketApplyJudgeAdapter(orderInsideJudgeBeanList, this);
        listview.setAdapter(ticketApplyJudgeAdapter);
        ticketApplyJudgeAdapter.notifyDataSetChanged();
    }

    @Override
    public void setSelBitmap(Bitmap bitmap) {

    }

    @OnClick(R.id.rimgback)
    private void back(View v) {
        finish();
    }

    @OnClick(R.id.right)
    private void right(View v) {
        // One key/value pair per item, keyed by ose_id: the row's one choice, "1" for 订单产品 and
        // "0" for 合同产品.
        List<KeyValueBean> list = new ArrayList<>();
        // If both flags are set, the later check wins and the value is "0"; if neither is set,
        // setValue is never called for that row.
        for (int i = 0; i < orderInsideJudgeBeanList.size(); i++) {
            KeyValueBean bean = new KeyValueBean();
            bean.setKey(orderInsideJudgeBeanList.get(i).getOse_id());
            if (orderInsideJudgeBeanList.get(i).getDingdan()) {
                bean.setValue("1");
            }
            if (orderInsideJudgeBeanList.get(i).getHetong()) {
                bean.setValue("0");
            }
            list.add(bean);
        }
        // The checked radio id becomes the submitted flag: rb_youji gives "0" and rb_ziti gives
        // "1", matching how initData reads osa_is_selftake.
        int selected = rg_btn_obj.getCheckedRadioButtonId();
        switch (selected) {
            case R.id.rb_youji:
                selected = 0;
                break;
            case R.id.rb_ziti:
                selected = 1;
                break;
            default:
                break;
        }
        // Passing this as the callback routes sendReq, onReqSuc, onReqFail and onTimeOut into the
        // handler, where the TICKETSALE_APPLY case handles the reply.
        AODRequestUtil.getIns().reqTicketApplySaleApply(et_tictitle.getText().toString(),et_objname.getText().toString(),
                et_editdun.getText().toString(),selected+"",clm_id,ads_id,et_remark.getText().toString(),list,
                this);
    }

    @OnClick(R.id.tv_shouhuoren)
    private void tv_shouhuoren(View v) {
        intent = new Intent(this, SelectContactsActivity.class);
        // The picker's choice is read back from DataHandle in onActivityResult under request code
        // SHOUHUOREN.
        intent.putExtra("showAddress", true);
        startActivityForResult(intent, SHOUHUOREN);
    }

    @OnClick(R.id.tv_address)
    private void tv_address(View v) {
        // An address can only be picked for a chosen contact because the picker is given clm_id;
        // otherwise a toast asks for a contact first.
        if (!StringUtil.isStringEmpty(clm_id)) {
            Intent intent = new Intent(this, SelectAddressActivity.class);
            intent.putExtra("clm_id", clm_id);
            startActivityForResult(intent, 123);
        } else
            LayoutUtil.toast("请先选择联系人");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers change nothing. Both pickers hand their choice back through the
        // DataHandle singleton, not through data, so this relies on the picker having stored it
        // before finishing.
        if (resultCode == RESULT_OK) {
            if (requestCode == SHOUHUOREN) {
                ContactsListEntity bean = new ContactsListEntity();
                bean = DataHandle.getIns().getNewcontactsBean();
                tv_shouhuoren.setText(bean.getClm_name());
                // Changing the contact makes the old address stale, because addresses are picked
                // per clm_id.
                clm_id = bean.getClm_id();
                // The shown address and ads_id are cleared until a new address is picked.
                ads_id = "";
                tv_address.setText("");
            } else if (requestCode == 123) {
                AddressBean bean = new AddressBean();
                bean = DataHandle.getIns().getAddressBean();
                ads_id = bean.getAds_id();
                tv_address.setText(bean.getAds_linked_address());
            }
        }
    }


    /**
     * Posts to whichever instance currently owns the static handler; when no screen is alive the
     * message is dropped without error.
     */
    public static void sendHandlerMessage(int what, Object obj) {
        if (handler != null) {
            Message info = handler.obtainMessage(what, obj);
            handler.sendMessage(info);
        }
    }

    private void initHandler() {
        // The no-argument Handler binds to the Looper of the calling thread, here the main thread
        // during initComp, so handleMessage can touch the views.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case Constant.VIEW_REFRESH.MSG_SEND_REQUEST:
                        if (!isFinishing())
                            showProgressDialog("正在发送请求");
                        LogUtil.i("=MSG_SEND_REQUEST=");
                        break;
                    case Constant.VIEW_REFRESH.MSG_REQ_FAIL:// 收到请求失败或失败码
                        dismissProgressDialog();
                        toast(DataHandle.getIns().getMsg());
                        LogUtil.i("=MSG_REQ_FAIL=");
                        break;
                    case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT:// 收到请求超时
                        dismissProgressDialog();
                        toast("请求超时");
                        LogUtil.i("=MSG_REQ_TIMEOUT=");
                        break;
                    // Success code "1" shows the server message, closes this screen and sends what
                    // 15 to TicketListActivity; any other code is passed to getCodeAnother.
                    case Constant.HTTP_TYPE.TICKETSALE_APPLY:
                        dismissProgressDialog();
                        if(DataHandle.getIns().getCode().equals("1")){
                            LayoutUtil.toast(DataHandle.getIns().getMsg());
                            finish();
                            TicketListActivity.sendHandlerMessage(15,null);
                        }else{
                            getCodeAnother(TicketSubmitActivity.this);
                        }
                        break;
                    default:
                        break;
                }
                super.handleMessage(msg);
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Pending messages are removed first so that none reaches a destroyed screen; the static
        // handler is cleared only if it is still ours, since a newer instance may have installed
        // its own.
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
    public void onReqSuc(int type) {
        sendHandlerMessage(type, null);
    }

    @Override
    public void onReqFail(int type) {
        // The failed request type travels as obj, but the handler ignores it and shows
        // DataHandle's message.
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
}
