/*
 * Loads and shows the details of one contract whose ase_id arrives as an intent extra. initComp
 * injects the views and reads the id. initData then installs a Handler before asking
 * AODRequestUtil for the detail, because the ResponseCallback methods only post messages through
 * the static sendHandlerMessage. The handler turns each message into UI work: a progress dialog on
 * send, toasts on failure or timeout, and, on the detail reply, copying the ContractDetailEntity
 * from the DataHandle singleton into the text views. onDestroy detaches the static handler only if
 * this instance still owns it.
 */
package com.yg.aiorder.ui.OrderManage;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.yg.aiorder.comment.Constant;
import com.yg.aiorder.BaseActivity;
import com.yg.aiorder.R;
import com.yg.aiorder.entnty.ContractDetailEntity;
import com.yg.aiorder.httputil.AODRequestUtil;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.util.LogUtil;

@ContentView(R.layout.activity_contractdetail)
public class ContractDetailActivity extends BaseActivity implements ResponseCallback {
    @ViewInject(R.id.tv_htfenlei)
    private TextView tv_htfenlei;
    @ViewInject(R.id.tv_htcode)
    private TextView tv_htcode;
    @ViewInject(R.id.tv_htname)
    private TextView tv_htname;
    @ViewInject(R.id.tv_httype)
    private TextView tv_httype;
    @ViewInject(R.id.tv_productname)
    private TextView tv_productname;
    @ViewInject(R.id.tv_producttype)
    private TextView tv_producttype;
    @ViewInject(R.id.tv_registerid)
    private TextView tv_registerid;
    @ViewInject(R.id.tv_companyname)
    private TextView tv_companyname;
    @ViewInject(R.id.tv_productioncompany)
    private TextView tv_productioncompany;
    @ViewInject(R.id.tv_qslevel)
    private TextView tv_qslevel;
    @ViewInject(R.id.tv_minunit)
    private TextView tv_minunit;
    @ViewInject(R.id.tv_price)
    private TextView tv_price;
    @ViewInject(R.id.title)
    private TextView title;
    /**
     * Set from DataHandle only on a successful detail reply; showdetail reads it, so it must not
     * run before that.
     */
    private ContractDetailEntity entity = null;
    private String ast_id = "";
    /**
     * Contract id sent with the detail request; it stays empty when the launching intent carries
     * no extras.
     */
    private String ase_id = "";
    @Override
    protected void initComp() {
        ViewUtils.inject(this);
        title.setText("合同详情");
        title.setVisibility(View.VISIBLE);
        Bundle bundle = this.getIntent().getExtras();
        // getExtras returns null when the intent has no extras, and then ase_id keeps its empty
        // default.
        if(bundle!=null) {
            ase_id  = this.getIntent().getStringExtra("ase_id");

        }
    }

    @Override
    protected void initData() {
        // The handler has to exist before the request starts, since sendReq and the result
        // callbacks post through it and sendHandlerMessage drops messages while it is null.
        initHandler();
        AODRequestUtil.getIns().reqContractDetail(ase_id,ContractDetailActivity.this);
    }
    @OnClick(R.id.back)
    private void back(View v) {
        finish();
    }
    /**
     * Static so the callbacks can post without an activity reference; a message is discarded when
     * no handler is installed.
     */
    public static void sendHandlerMessage(int what, Object obj) {
        if (handler != null) {
            Message info = handler.obtainMessage(what, obj);
            handler.sendMessage(info);
        }
    }
    /**
     * Shared by every instance, so the activity that last called initHandler receives all
     * messages; ownHandler records which handler this instance created.
     */
    private static Handler handler;
    private Handler ownHandler;
    private void initHandler()
    {
        // Built without a Looper argument, so it binds to the looper of the thread that calls
        // initHandler, and handleMessage runs on that thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // 发送请求
                    case Constant.VIEW_REFRESH.MSG_SEND_REQUEST:
                        // No dialog is shown once the activity is finishing.
                        if (!ContractDetailActivity.this.isFinishing()) {
                            ContractDetailActivity.this.showProgressDialog("正在发送请求");
                        }
                        LogUtil.i("=MSG_SEND_REQUEST=");
                        break;
                    // 请求失败
                    case Constant.VIEW_REFRESH.MSG_REQ_FAIL:
                        ContractDetailActivity.this.dismissProgressDialog();
                        // The toast text comes from DataHandle's last message, not from msg.obj,
                        // which only carries the failed request type.
                        ContractDetailActivity.this.toast(DataHandle.getIns().getMsg());
                        LogUtil.i("=ADD-MSG_REQ_FAIL=" + DataHandle.getIns().getMsg());
                        break;
                    // 请求超时
                    case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT:
                        ContractDetailActivity.this.dismissProgressDialog();
                        ContractDetailActivity.this.toast("请求超时");
                        LogUtil.i("=MSG_REQ_TIMEOUT=");
                        break;
                    // 合同详情返回
                    case Constant.HTTP_TYPE.CONTRACTDETAIL:
                        ContractDetailActivity.this.dismissProgressDialog();
                        // A code of "1" means success and fills the views; any other code goes to
                        // the base class's getCodeAnother.
                        if(DataHandle.getIns().getCode().equals("1")){
                            entity = DataHandle.getIns().getContractDetailEntity();
                            showdetail();
                        }else{
                            getCodeAnother(ContractDetailActivity.this);
                        }
                        break;


                    default:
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
            // Dropping all pending messages keeps queued replies from reaching this activity after
            // it is destroyed.
            ownHandler.removeCallbacksAndMessages(null);
            // Another instance may have replaced the static handler since; it is cleared only
            // while it is still this instance's.
            if (handler == ownHandler) {
                handler = null;
            }
            ownHandler = null;
        }
        super.onDestroy();
    }

    /**
     * Copies entity getters onto the labelled views one to one, e.g. tv_qslevel shows getPdt_orgin
     * and tv_price shows getAse_unit_price as returned.
     */
    private void showdetail(){
        tv_htfenlei.setText(entity.getAst_name());
        tv_htcode.setText(entity.getAse_bidding_code());
        tv_htname.setText(entity.getAse_name());
        tv_httype.setText(entity.getAse_model_name());
        tv_productname.setText(entity.getPdt_name());
        tv_producttype.setText(entity.getPmd_name());
        tv_registerid.setText(entity.getPdt_regist_code());
        tv_companyname.setText(entity.getAse_bidding_enterprise());
        tv_productioncompany.setText(entity.getMnf_name());
        tv_qslevel.setText(entity.getPdt_orgin());
        tv_minunit.setText(entity.getPdt_unit());
        tv_price.setText(entity.getAse_unit_price());
    }
    @Override
    public void setSelBitmap(Bitmap bitmap) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity and is consumed. Other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onReqSuc(int type) {
        // The request type becomes msg.what, so a CONTRACTDETAIL success lands in its matching
        // case.
        sendHandlerMessage(type, null);
    }
    @Override
    public void onReqFail(int type) {
        // Failures all share MSG_REQ_FAIL; the failing request type travels as msg.obj.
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
