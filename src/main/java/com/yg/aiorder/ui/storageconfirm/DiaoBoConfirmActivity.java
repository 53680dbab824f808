/*
 * Shows one stock-transfer item for inbound confirmation (title 调拨入库确认) using the detail values
 * passed as intent extras. On start it requests the batch list for alc_id and fills the batch and
 * validity fields from the reply. Tapping the batch field lists all batches in a dialog. The
 * right-hand image sends the confirm request. Network callbacks are posted to a static handler,
 * and on a successful confirmation it tells StorageConfirmListActivity (what=10111) and finishes.
 */
package com.yg.aiorder.ui.storageconfirm;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.yg.aiorder.entnty.StorageEntity;
import com.yg.aiorder.httputil.AODRequestUtil;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.util.DialogBulder;
import com.yg.aiorder.util.LayoutUtil;
import com.yg.aiorder.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.activity_diaoboconfirm)
public class DiaoBoConfirmActivity extends BaseActivity implements ResponseCallback {
    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.rimgright)
    private ImageView rimgright;
    @ViewInject(R.id.tv_name)
    private TextView tv_name;
    @ViewInject(R.id.tv_type)
    private TextView tv_type;
    @ViewInject(R.id.tv_number)
    private TextView tv_number;
    @ViewInject(R.id.tv_danwei)
    private TextView tv_danwei;
    @ViewInject(R.id.tv_registerId)
    private TextView tv_registerId;
    @ViewInject(R.id.tv_pihao)
    private TextView tv_pihao;
    @ViewInject(R.id.tv_limit)
    private TextView tv_limit;
    @ViewInject(R.id.etremark)
    private EditText etremark;
    /**
     * Batches returned for this transfer; filled by the STORAGELIST case and read by the batch
     * dialog.
     */
    private List<StorageEntity> piciList = new ArrayList<>();
    /**
     * Static handler reachable through sendHandlerMessage; ownHandler remembers this instance's
     * handler so onDestroy clears only its own registration.
     */
    private static Handler handler;
    private Handler ownHandler;
    /**
     * Transfer id from the intent; it keys both the batch-list request and the confirm request,
     * and stays empty when the intent has no extras.
     */
    private String alc_id="";
    private DialogBulder builder;
    @Override
    protected void initComp() {
        ViewUtils.inject(this);
        initHandler();
        title.setText("调拨入库确认");
        title.setVisibility(View.VISIBLE);
        rimgright.setVisibility(View.VISIBLE);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            tv_name.setText(getIntent().getStringExtra("pdt_name"));
            tv_type.setText(getIntent().getStringExtra("pmd_name"));
            alc_id =getIntent().getStringExtra("alc_id");
            tv_danwei.setText(getIntent().getStringExtra("alc_sth_name_in"));
            tv_registerId.setText(getIntent().getStringExtra("pdt_regist_code"));
            tv_number.setText(getIntent().getStringExtra("rbs_amount"));
            etremark.setText(getIntent().getStringExtra("btc_remark"));
            // The remark is shown read-only.
            etremark.setEnabled(false);
        }
        // Batch lookup is filtered only by alc_id; every other filter argument is passed as an
        // empty string.
        AODRequestUtil.getIns().reqStorageList("", "", "", "", alc_id, "", "", "", this);
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.back)
    private void back(View v) {
        finish();
    }

    @OnClick(R.id.tv_pihao)
    private void tv_pihao(View v) {
        // Builds one two-line entry per batch; with no batches loaded the dialog gets an empty
        // array.
        String[] arrpici = new String[piciList.size()];
        for (int i = 0; i < piciList.size(); i++) {
            arrpici[i] = "批次号:" + piciList.get(i).getBtc_num() + " 数量:" + piciList.get(i).getRbs_amount() + "\n" + "有效期:" + piciList.get(i).getBtc_valid_date();
        }
        builder = new DialogBulder(this, true);
        builder.setTitle("批次列表");
        // No item listener is passed, so choosing an entry triggers no action from this code.
        builder.setItems(arrpici, null);
        builder.create();
        builder.setButtons("取  消", "", null);
        builder.show();
    }

    @OnClick(R.id.rimgright)
    private void rimgright(View v){
        // Confirms the whole transfer by alc_id; the reply arrives as DIAOBOINSTORE in the
        // handler.
        AODRequestUtil.getIns().reqDiaoboinStore(alc_id,this);
    }
    @Override
    public void setSelBitmap(Bitmap bitmap) {

    }

    /**
     * Silently drops the message when no live instance has registered a handler.
     */
    public static void sendHandlerMessage(int what, Object obj) {
        if (handler != null) {
            Message info = handler.obtainMessage(what, obj);
            handler.sendMessage(info);
        }
    }

    private void initHandler() {
        // Assigns both fields at once so the identity check in onDestroy can tell whether the
        // static field is still this instance's handler.
        handler = ownHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case Constant.VIEW_REFRESH.MSG_SEND_REQUEST:
                        // sendReq can arrive after finish(), so the progress dialog is skipped
                        // once the activity is finishing.
                        if (!isFinishing()) {
                            showProgressDialog("正在发送请求");
                        }
                        LogUtil.i("=MSG_SEND_REQUEST=");
                        break;
                    case Constant.VIEW_REFRESH.MSG_REQ_FAIL:
                        dismissProgressDialog();
                        toast(DataHandle.getIns().getMsg());
                        LogUtil.i("=MSG_REQ_FAIL=");
                        break;
                    case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT:
                        dismissProgressDialog();
                        toast("请求超时");
                        LogUtil.i("=MSG_REQ_TIMEOUT=");
                        break;
                    case Constant.HTTP_TYPE.DIAOBOINSTORE:
                        dismissProgressDialog();
                        if (DataHandle.getIns().getCode().equals("1")) {
                            LayoutUtil.toast("确认成功");
                            // Sends what=10111 to the list screen before closing so it can react
                            // to the confirmation.
                            StorageConfirmListActivity.sendHandlerMessage(10111, null);
                            finish();
                        } else {
                            getCodeAnother(DiaoBoConfirmActivity.this);
                        }
                        break;
                    case Constant.HTTP_TYPE.STORAGELIST:
                        dismissProgressDialog();
                        if (DataHandle.getIns().getCode().equals("1")) {
                            // Clears before adding so a repeated reply does not duplicate batches.
                            piciList.clear();
                            piciList.addAll(DataHandle.getIns().getStoragelist());
                            dismissProgressDialog();
                            if (piciList != null && piciList.size() > 0) {
                                // The validity field always shows the first batch's date, even
                                // when several batches exist.
                                tv_limit.setText(piciList.get(0).getBtc_valid_date());
                                // One batch shows its number directly; several show a count such
                                // as "共3批 (点击查看)" for 3 batches, inviting a tap on the dialog.
                                // With none, both fields keep their layout text.
                                if (piciList.size() == 1) {
                                    tv_pihao.setText("" + piciList.get(0).getBtc_num());
                                } else {
                                    tv_pihao.setText("共" + piciList.size() + "批 (点击查看)");
                                }
                            }
                        } else {
                            getCodeAnother(DiaoBoConfirmActivity.this);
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
    protected void onDestroy() {
        if (ownHandler != null) {
            ownHandler.removeCallbacksAndMessages(null);
            // Leaves the static field alone if a newer instance has already replaced it.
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
