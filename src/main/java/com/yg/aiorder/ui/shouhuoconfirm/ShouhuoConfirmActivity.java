/*
 * Lets the user confirm receipt of one purchase entry. initData fills read-only fields from the
 * Intent extras. The user then picks a date and types a batch number, an arrival note number and a
 * remark. The submit button sends these with ope_id through AODRequestUtil. Results come back
 * through the ResponseCallback methods, which post messages to a static Handler; it manages the
 * progress dialog, shows toasts and closes the screen on success. The handler is created in
 * initData, and sendHandlerMessage drops anything posted before that.
 */
package com.yg.aiorder.ui.shouhuoconfirm;

import android.app.DatePickerDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.DatePicker;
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
import com.yg.aiorder.httputil.AODRequestUtil;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.util.LayoutUtil;
import com.yg.aiorder.util.LogUtil;
import com.yg.aiorder.util.ObjectJudge;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@ContentView(R.layout.activity_shouhuoconfirm)
public class ShouhuoConfirmActivity extends BaseActivity implements ResponseCallback{
    /**
     * Static and reassigned by each initHandler call, so messages always reach the handler of the
     * most recently initialised instance.
     */
    private static Handler handler;
    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.right)
    private TextView right;
    //  采购分类
    @ViewInject(R.id.tv_fenlei)
    private TextView tv_fenlei;
    //  采购名称
    @ViewInject(R.id.tv_name)
    private TextView tv_name;
    //  型号
    @ViewInject(R.id.tv_xinhao)
    private TextView tv_xinhao;
    //  数量
    @ViewInject(R.id.tv_number)
    private TextView tv_number;
    //  日期
    @ViewInject(R.id.tv_limit)
    private TextView tv_limit;
    //  批号
    @ViewInject(R.id.et_pihao)
    private EditText et_pihao;
    //  到货单号
    @ViewInject(R.id.et_daohuo)
    private EditText et_daohuo;
    @ViewInject(R.id.etremark)
    private EditText etremark;
    @ViewInject(R.id.rb_busy)
    private RadioButton rb_busy;
    @ViewInject(R.id.rb_nomal)
    private RadioButton rb_nomal;
    @ViewInject(R.id.rg_btn)
    private RadioGroup rg_btn;
    /**
     * Both fields stay empty unless the starting Intent carries extras.
     */
    private String ope_id  ="";
    private String ope_is_urgent  ="";
    @Override
    protected void initComp() {
        ViewUtils.inject(this);
        title.setText("收货确认");
        title.setVisibility(View.VISIBLE);
        right.setText("提交");
        right.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        initHandler();
        Bundle bundle=getIntent().getExtras();
        if (bundle!=null){
            ope_id=getIntent().getStringExtra("ope_id");
            ope_is_urgent=getIntent().getStringExtra("ope_is_urgent");
            tv_fenlei.setText(getIntent().getStringExtra("ptg_name"));
            tv_name.setText(getIntent().getStringExtra("pdt_name"));
            tv_xinhao.setText(getIntent().getStringExtra("pmd_name"));
            tv_number.setText(getIntent().getStringExtra("ope_amount"));
            etremark.setText(getIntent().getStringExtra("ope_remark"));
            // Urgency is shown but not editable, and it is not part of the submitted request. A
            // value of "1" checks the urgent button and hides the normal one. Any other value,
            // including a missing one, checks normal and hides urgent.
            if (ope_is_urgent!=null&&ope_is_urgent.equals("1")){
                rb_busy.setChecked(true);
                rb_nomal.setVisibility(View.GONE);
            }else {
                rb_nomal.setChecked(true);
                rb_busy.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setSelBitmap(Bitmap bitmap) {

    }

    @OnClick(R.id.back)
    private void back(View view) {
        finish();
    }

    //    日期选择
    @OnClick(R.id.tv_limit)
    private void tv_limit(View view) {
        // The same pattern reads back text written by onDateSet, even though that text has
        // unpadded month and day. SimpleDateFormat parses numeric fields with fewer digits than
        // the pattern shows.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            if (!ObjectJudge.isNullOrEmpty(tv_limit.getText().toString()))
                date = sdf.parse(tv_limit.getText().toString());
            else
                date = new Date();
        } catch (ParseException e) {
            LogUtil.i("datepicker==e==" + e);
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // With an empty field the picker opens two years after today; a chosen date opens as is.
        if (ObjectJudge.isNullOrEmpty(tv_limit.getText().toString()))
            calendar.add(Calendar.YEAR, 2); // 选择框初始日期往后推2年
        DatePickerDialog dateDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        // monthOfYear is zero-based, hence the +1. Month and day are not
                        // zero-padded, so month index 2 and day 7 end the text with "-3-7".
                        tv_limit.setText(String.format("%s-%s-%s", year,
                                monthOfYear + 1, dayOfMonth));
                    }
                }, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        dateDialog.show();
    }

    @OnClick(R.id.right)
    private void right(View view){
        // The dialog stays up until a handler message dismisses it.
        showProgressDialog("提交中");
        // Sends ope_id plus the typed fields, with this activity as the callback. The date text is
        // sent untrimmed and is empty if no date was picked.
        AODRequestUtil.getIns().reqShouhuoConfirm(ope_id,tv_limit.getText().toString(),et_pihao.getText().toString().trim(),et_daohuo.getText().toString().trim(),etremark.getText().toString().trim(),this);
    }

    public static void sendHandlerMessage(int what, Object object) {
        if (handler != null) {
            // The request type or status goes into what and the payload into obj. The message is
            // then queued on the handler's thread.
            Message info = handler.obtainMessage(what, object);
            handler.sendMessage(info);
        }
    }

    private void initHandler() {
        // The no-argument Handler binds to the Looper of the thread running initHandler. Network
        // callbacks from any thread are therefore handled there and can touch the views.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case Constant.VIEW_REFRESH.MSG_SEND_REQUEST:
                        // 开始发送请求
                        if (!isFinishing()) {
                            showProgressDialog("正在发送请求");
                        }
                        LogUtil.i("=MSG_SEND_REQUEST=");
                        break;
                    case Constant.VIEW_REFRESH.MSG_REQ_FAIL:
                        // 发送请求的出错(获取数据失败)
                        dismissProgressDialog();
                        // The toast text comes from DataHandle, not from the msgId that onReqFail
                        // placed in the Message.
                        toast(DataHandle.getIns().getMsg());
                        LogUtil.i("=MSG_REQ_FAIL=");
                        break;
                    case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT:
                        dismissProgressDialog();
                        // 请求超时，请重试
                        toast("请求超时");
                        LogUtil.i("=MSG_REQ_TIMEOUT=");
                        break;
                    case Constant.HTTP_TYPE.SHOUHUOCONFIRM:
                        dismissProgressDialog();
                        // A server code of "1" counts as success. Any other code is passed to
                        // getCodeAnother.
                        if (DataHandle.getIns().getCode().equals("1")){
                            LayoutUtil.toast("提交成功");
                            // When the screen was opened from the list screen, finishing returns
                            // there, and that screen's onResume reloads page 1.
                            finish();
                        }
                        else
                            getCodeAnother(ShouhuoConfirmActivity.this);
                        break;
                }
                super.handleMessage(msg);
            }
        };
    }

    @Override
    public void onReqSuc(int type) {
        // The request type becomes msg.what, so the switch recognises a success by its type
        // constant, such as Constant.HTTP_TYPE.SHOUHUOCONFIRM.
        sendHandlerMessage(type, null);
    }

    @Override
    public void onReqFail(int msgId) {
        // msgId travels as obj, but the handler does not read it.
        sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_FAIL, msgId);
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
