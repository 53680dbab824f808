/*
 * Shows the third step of matching a collection against invoices. It reads the collected amount,
 * the invoice total and the invoice count from the launching intent and shows their difference.
 * The user can then enter an adjustment and a remark before submitting. The selected ids come from
 * the shared DataHandle singleton, and the submit button sends them with the contract id,
 * adjustment and remark through AODRequestUtil. Request progress arrives through the
 * ResponseCallback methods, which post messages to a static handler; its handleMessage updates the
 * progress dialog, shows errors, or finishes with RESULT_OK on success.
 */
package com.yg.aiorder.ui.Collectionmatch;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.yg.aiorder.comment.Constant;
import com.yg.aiorder.BaseActivity;
import com.yg.aiorder.R;
import com.yg.aiorder.httputil.AODRequestUtil;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.util.ConvertUtils;
import com.yg.aiorder.util.LayoutUtil;
import com.yg.aiorder.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.activity_collectionmatchthird)
public class CollectionMatchThirdActivity extends BaseActivity implements ResponseCallback {
    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.rimgright)
    private ImageView rimgright;
    @ViewInject(R.id.tv_ticketcount)
    private TextView tv_ticketcount;
    @ViewInject(R.id.tv_money)
    private TextView tv_money;
    @ViewInject(R.id.tv_ticket)
    private TextView tv_ticket;
    @ViewInject(R.id.tv_updown)
    private TextView tv_updown;
    @ViewInject(R.id.etremark)
    private EditText etremark;
    @ViewInject(R.id.et_adjust)
    private EditText et_adjust;

    /**
     * Static so that the static sendHandlerMessage can reach it; initHandler sets it, and
     * ownHandler remembers which instance set it.
     */
    private static Handler handler;
    private Handler ownHandler;

    @Override
    protected void onDestroy() {
        // Clears the shared handler only while it is still this instance's, so destroying an older
        // instance does not cut off a newer one that has already replaced it; pending messages are
        // dropped so none are handled after destruction.
        if (handler == ownHandler) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onDestroy();
    }
    private List<String> rcsids = new ArrayList<>();
    private String pse_id = "";
    private Double total = 0.0;//收款总金额
    private Double tickettotal = 0.0;//发票总金额
    private Double adjust = 0.0;//调整金额

    @Override
    protected void initComp() {
        ViewUtils.inject(this);
        initHandler();

        title.setVisibility(View.VISIBLE);
        title.setText("收款匹配=" + "-" + "第三步");
        rimgright.setVisibility(View.VISIBLE);
        Bundle bundle1 = getIntent().getExtras();
        // Without extras, the three amounts keep their 0.0 defaults and the labels keep their
        // layout text.
        if (bundle1 != null) {
            pse_id = getIntent().getStringExtra("pse_id");
            total = ConvertUtils.toDouble(getIntent().getStringExtra("pse_sum"));
            tv_money.setText("￥" + total);

            tickettotal = ConvertUtils.toDouble(Double.valueOf(getIntent().getDoubleExtra("moneycount", 0)));
            tv_ticket.setText("￥" + tickettotal);
            tv_ticketcount.setText("已选择" + getIntent().getIntExtra("ticketcount", 0) + "张发票:");

            // A positive value means the invoices exceed the collection: invoices of 1200.0 and a
            // collection of 1000.0 show 200.0.
            Double updown = tickettotal - total;
            tv_updown.setText(updown + "");
        }
        // The ids to match come from the shared DataHandle singleton rather than the intent, and
        // they are sent unchanged on submit.
        rcsids = DataHandle.getIns().getRcsidlist();


        et_adjust.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes the difference on every edit, adding the adjustment to the invoice
                // side: invoices 1200.0, adjustment -50 and collection 1000.0 give 150.0.
                adjust = ConvertUtils.toDouble(et_adjust.getText().toString().trim());
                tv_updown.setText(tickettotal + adjust - total + "");
            }
        });

    }


    @Override
    protected void initData() {
    }


    @OnClick(R.id.back)
    private void back(View v) {
        finish();
    }


    @OnClick(R.id.rimgright)
    private void rimgright(View v) {

        // Sends the trimmed adjustment text as typed, not the parsed adjust value; the remark is
        // sent untrimmed.
        AODRequestUtil.getIns().reqCollectMatch(rcsids, pse_id, et_adjust.getText().toString().trim(), etremark.getText().toString(), this);
    }


    @Override
    public void setSelBitmap(Bitmap bitmap) {

    }


    /**
     * Does nothing once onDestroy has cleared the handler, so callbacks that arrive after the
     * activity is gone are discarded.
     */
    public static void sendHandlerMessage(int what, Object obj) {
        if (handler != null) {
            Message info = handler.obtainMessage(what, obj);
            handler.sendMessage(info);
        }
    }

    private void initHandler() {
        handler = ownHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // collection match submitted
                    case Constant.HTTP_TYPE.COLLECTMATCH:
                        dismissProgressDialog();
                        // A code of "1" counts as success, so the caller receives RESULT_OK and
                        // this screen closes; any other code is handed to getCodeAnother.
                        if (DataHandle.getIns().getCode().equals("1")) {

                            LayoutUtil.toast("提交成功");
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            getCodeAnother(CollectionMatchThirdActivity.this);
                        }

                        break;
                    // request failed
                    case Constant.VIEW_REFRESH.MSG_REQ_FAIL:
                        dismissProgressDialog();
                        toast(DataHandle.getIns().getMsg());
                        LogUtil.i("=ADD-MSG_REQ_FAIL=" + DataHandle.getIns().getMsg());
                        break;
                    // request sent
                    case Constant.VIEW_REFRESH.MSG_SEND_REQUEST:

                        // Skips the progress dialog when the activity is already finishing, so no
                        // dialog opens on a closing screen.
                        if (!isFinishing()) {
                            showProgressDialog("正在发送请求");
                        }
                        LogUtil.i("=MSG_SEND_REQUEST=");
                        break;
                    // request timed out
                    case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT:
                        dismissProgressDialog();
                        toast("请求超时");
                        LogUtil.i("=MSG_REQ_TIMEOUT=");
                        break;
                    default:
                        break;
                }
                super.handleMessage(msg);
            }
        };
    }

    @Override
    public void onReqSuc(int type) {
        // The request type becomes the message code, so a successful COLLECTMATCH reply lands in
        // the matching switch case.
        sendHandlerMessage(type, null);
    }

    @Override
    public void onReqFail(int type) {
        // The failed request type travels in obj, but the handler only reads the message text from
        // DataHandle.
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
