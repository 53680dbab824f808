/*
 * Shows the details of one batch: on setup it requests the batch named by the "btc_id" intent
 * extra, and the ResponseCallback methods turn each network event into a message for a Handler
 * built in initHandler. That handler shows or hides the progress dialog and toasts failures. On a
 * batch-detail reply with code "1" it copies the BatchDetailBean held by DataHandle into the text
 * views. The static handler field links the callbacks to the live instance, so initHandler must
 * run before the request is issued, and onDestroy detaches it.
 */
package com.yg.aiorder.ui.Inventory;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.yg.aiorder.comment.Constant;
import com.yg.aiorder.BaseActivity;
import com.yg.aiorder.R;
import com.yg.aiorder.entnty.BatchDetailBean;
import com.yg.aiorder.httputil.AODRequestUtil;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.util.LogUtil;

@ContentView(R.layout.activity_batchdetail)
public class BatchDetailActivity extends BaseActivity implements ResponseCallback {

    private Intent intent;

    @ViewInject(R.id.title)
    private TextView title;

    @ViewInject(R.id.tv_batchnumber)
    private TextView tv_batchnumber;
    @ViewInject(R.id.tv_batchname)
    private TextView tv_batchname;
    @ViewInject(R.id.tv_batchtype)
    private TextView tv_batchtype;

    @ViewInject(R.id.tv_batchcom)
    private TextView tv_batchcom;
    @ViewInject(R.id.tv_batchregister)
    private TextView tv_batchregister;

    @ViewInject(R.id.tv_batchdate)
    private TextView tv_batchdate;
    @ViewInject(R.id.tv_batchlimit)
    private TextView tv_batchlimit;

    private BatchDetailBean bean;
    /**
     * Static so the static sendHandlerMessage can reach it; it holds the handler of whichever
     * instance ran initHandler last, until that instance is destroyed.
     */
    private static Handler handler = null;
    private Handler ownHandler;

    @Override
    protected void initData() {
    }
    @Override
    protected void initComp() {
        ViewUtils.inject(this);
        // This must come before the request below, because sendHandlerMessage drops every message,
        // the reply included, until the static handler is set. Without intent extras no request is
        // made and the detail fields stay empty.
        initHandler();
        title.setText("批次详情");
        title.setVisibility(View.VISIBLE);
        if (getIntent().getExtras() != null){
            AODRequestUtil.getIns().reqBatchDetail(getIntent().getStringExtra("btc_id"), this);
        }

    }
    @Override
    public void setSelBitmap(Bitmap bitmap) {

    }

    @OnClick(R.id.rimg_left)
    private void  back(View v){
        finish();
    }

    /**
     * Posts what and obj to the handler of the live instance, so the UI work runs on that
     * handler's thread whatever thread calls back. When no handler is set, because no instance
     * exists yet or it was destroyed, the message is dropped without effect.
     */
    public static void sendHandlerMessage(int what, Object obj){
        if (handler != null) {
            Message info = handler.obtainMessage(what, obj);
            handler.sendMessage(info);
        }
    }

    private void initHandler(){
        // The no-argument Handler binds to the looper of the thread running initHandler.
        // ownHandler keeps this instance's own copy so onDestroy can tell whether the static field
        // still points at it.
        ownHandler = handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case Constant.VIEW_REFRESH.MSG_SEND_REQUEST: // request sent
                            if (!isFinishing()) {
                                showProgressDialog("正在发送请求");
                            }
                        LogUtil.i("=MSG_SEND_REQUEST=");
                        break;
                    case Constant.HTTP_TYPE.BATCHDETAIL: // batch detail received
                            dismissProgressDialog();
                            // Code "1" in DataHandle marks success and any other code goes to
                            // getCodeAnother. The bean is read from the shared DataHandle, not
                            // from the message, whose obj is null for replies.
                            if (DataHandle.getIns().getCode().equals("1")) {
                                bean = DataHandle.getIns().getBatchDetailBean();
                               //赋值
                                tv_batchnumber.setText(bean.getBtc_num());
                                tv_batchname.setText(bean.getPmd_name());
                                tv_batchname.setText(bean.getPmd_name());
                                // The type line joins name and remark with a dash, so name "A" and
                                // remark "B" show as "A-B".
                                tv_batchtype.setText(bean.getPmd_name()+"-"+bean.getPmd_remark());

                                tv_batchcom.setText(bean.getCst_name());
                                tv_batchregister.setText(bean.getPdt_regist_code());

                                tv_batchdate.setText(bean.getBtc_prod_date());
                                tv_batchlimit.setText(bean.getBtc_valid_date());
                            } else {
                                getCodeAnother(BatchDetailActivity.this);
                            }

                        break;
                    case Constant.VIEW_REFRESH.MSG_REQ_FAIL: // request failed
                            dismissProgressDialog();
                            toast(DataHandle.getIns().getMsg());
                            LogUtil.i("=MSG_REQ_FAIL=");
                        break;
                    case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT: // request timed out
                            dismissProgressDialog();
                            toast("请求超时");
                            LogUtil.i("=MSG_REQ_TIMEOUT=");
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
        // Clears the static field only while it still holds this instance's handler, so a newer
        // instance's handler is left in place. This handler's pending messages are removed either
        // way.
        if (handler == ownHandler) {
            handler = null;
        }
        if (ownHandler != null) {
            ownHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void onReqSuc(int type) {
        // The request type becomes msg.what, so a batch-detail reply lands in the BATCHDETAIL case
        // of the handler.
        sendHandlerMessage(type, null);
    }

    @Override
    public void onReqFail(int type) {
        // The failed request type travels as obj, while what is set to MSG_REQ_FAIL so the
        // handler's failure case matches it.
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
