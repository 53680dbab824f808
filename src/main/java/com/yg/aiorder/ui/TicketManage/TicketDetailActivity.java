/*
 * Shows the details of one sale order line whose id arrives in the Intent extra "ose_id". initComp
 * installs the Handler and at once requests the order manage list filtered by that id; the
 * ResponseCallback methods turn results into messages on a static Handler, and handleMessage fills
 * the views from the first returned entry. The contract link uses the ase_id stored from that
 * response, and the delivery and invoice radio buttons only display state. onDestroy removes
 * pending messages and clears the static Handler if it still belongs to this instance.
 */
package com.yg.aiorder.ui.TicketManage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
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
import com.yg.aiorder.entnty.OrderManageEntity;
import com.yg.aiorder.httputil.AODRequestUtil;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.ui.OrderManage.ContractDetailActivity;
import com.yg.aiorder.util.ConvertUtils;
import com.yg.aiorder.util.LayoutUtil;
import com.yg.aiorder.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.activity_ticketdetail)
public class TicketDetailActivity extends BaseActivity implements ResponseCallback {
    /**
     * Static so the static sendHandlerMessage can reach the current screen; null before
     * initHandler and after onDestroy, when messages are dropped.
     */
    private static Handler handler;
    private Handler ownHandler;
    //TitleBar
    @ViewInject(R.id.right)
    private TextView right;
    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.rimgright)
    private ImageView rimgright;
    //    产品的控件，单价，数量，合计
    @ViewInject(R.id.tv_fenlei)
    private TextView tv_fenlei;
    @ViewInject(R.id.tv_name)
    private TextView tv_name;
    @ViewInject(R.id.tv_xinhao)
    private TextView tv_xinhao;
    @ViewInject(R.id.tv_count)
    private TextView tv_count;
    @ViewInject(R.id.tv_htname)
    private TextView tv_htname;
    @ViewInject(R.id.tv_hetong)
    private TextView tv_hetong;
    @ViewInject(R.id.tv_hedetail)
    private TextView tv_hedetail;
    @ViewInject(R.id.et_count)
    private TextView et_count;
    @ViewInject(R.id.et_jhnum)
    private TextView et_jhnum;
    //    对象
    @ViewInject(R.id.tv_busobject)
    private TextView tv_busobject;
    //    快递，件物流信息
    @ViewInject(R.id.ll_shouhuodizhi)
    private  LinearLayout ll_shouhuodizhi;
    @ViewInject(R.id.ll_postways)
    private  LinearLayout ll_postways;
    @ViewInject(R.id.ll_company)
    private  LinearLayout ll_company;
    @ViewInject(R.id.ll_shuohuoren)
    private  LinearLayout ll_shuohuoren;
    @ViewInject(R.id.tv_shouhuoren)
    private  TextView tv_shouhuoren;
    @ViewInject(R.id.tv_address)
    private TextView tv_address;

    @ViewInject(R.id.etremark)
    private TextView etremark;
    /**
     * 框框
     */
    @ViewInject(R.id.rg_btn)
    private RadioGroup rg_btn;
    @ViewInject(R.id.rb_ziti)
    private RadioButton rb_ziti;
    @ViewInject(R.id.rb_kuaidi)
    private RadioButton rb_kuaidi;
    @ViewInject(R.id.rb_kaipiao)
    private RadioButton rb_kaipiao;
    @ViewInject(R.id.rb_bukaipiao)
    private RadioButton rb_bukaipiao;

    @ViewInject(R.id.tv_piaojuhedui)
    private TextView tv_piaojuhedui;
    @ViewInject(R.id.tv_delieverinfos)
    private TextView tv_delieverinfos;
    @ViewInject(R.id.tv_company)
    private TextView tv_company;
    @ViewInject(R.id.tv_bottoninfo)
    private TextView tv_bottoninfo;
    /**
     * Stays at its initial value when the Intent has no extras and is then sent unchanged in the
     * request.
     */
    private String ose_id = "";
    /**
     * Set from the first list entry when the response arrives; a tap on tv_hedetail before then
     * passes the initial value.
     */
    private String ase_id = "";
    /**
     * Results are appended to this list, and every view reads its index 0.
     */
    private List<OrderManageEntity> ordermanageList = new ArrayList<>();
    private String search_id = "";
    @Override
    protected void initComp() {
        ViewUtils.inject(this);
        // Must come before the request so its callbacks have a Handler to post to.
        initHandler();
        title.setText("发票详情");
        title.setVisibility(View.VISIBLE);
        // Radio buttons are made non-clickable so they only reflect what the server returned.
        rg_btn.setClickable(false);
        rb_ziti.setClickable(false);
        rb_kuaidi.setClickable(false);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            ose_id = getIntent().getStringExtra("ose_id");
        }
        // Filters by ose_id with search_id at its initial value; the reply lands in the
        // ORDERMANAGELIST case.
        AODRequestUtil.getIns().reqOrderManageList(search_id, "1", ose_id, "", "",
                "", "0", this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void setSelBitmap(Bitmap bitmap) {
    }

    @OnClick(R.id.back)
    private void back(View v) {
        finish();
    }
    @OnClick(R.id.tv_hedetail)
    private void tv_hedetail(View v) {
        // Opens the contract screen with the ase_id taken from the loaded order.
        Intent intent = new Intent(this, ContractDetailActivity.class);
        intent.putExtra("ase_id", ase_id);
        startActivity(intent);
    }

    public static void sendHandlerMessage(int what, Object obj) {
        if (handler != null) {
            Message info = handler.obtainMessage(what, obj);
            handler.sendMessage(info);
        }
    }

    private void initHandler() {
        // Both fields get the same instance; onDestroy compares them to tell whether the static
        // one still belongs to this screen.
        handler = ownHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case Constant.VIEW_REFRESH.MSG_SEND_REQUEST:
                        if (!TicketDetailActivity.this.isFinishing()) {
                            TicketDetailActivity.this.showProgressDialog("正在发送请求");
                        }
                        LogUtil.i("=MSG_SEND_REQUEST=");
                        break;

                    case Constant.HTTP_TYPE.APPLYTICKET:
                        TicketDetailActivity.this.dismissProgressDialog();
                        // Only success code "1" gives a toast; other codes are left without a
                        // message here.
                        if (DataHandle.getIns().getCode().equals("1")) {
                            LayoutUtil.toast(DataHandle.getIns().getMsg());
                        }
                        break;
                    case Constant.HTTP_TYPE.ORDERMANAGELIST:
                        TicketDetailActivity.this.dismissProgressDialog();
                        if (DataHandle.getIns().getCode().equals("1")) {
                            // The first entry of the response supplies every field set below.
                            ordermanageList.addAll(DataHandle.getIns().getOrdermanagelist());
                            tv_fenlei.setText(ordermanageList.get(0).getPtg_name());
                            tv_name.setText(ordermanageList.get(0).getPdt_name());
                            tv_xinhao.setText(ordermanageList.get(0).getPmd_name());
                            tv_hetong.setText(ordermanageList.get(0).getAst_name());
                            tv_htname.setText(ordermanageList.get(0).getAse_name());
                            tv_htname.setText(ordermanageList.get(0).getAse_name());
                            ase_id = ordermanageList.get(0).getAse_id();
                            tv_hedetail.setText("点击查看>>");
                            tv_hedetail.setTextColor(getApplication().getResources().getColor(R.color.green));
                            et_jhnum.setText(ordermanageList.get(0).getOse_amount());
                            // Unit price times the integer amount, then passed through getDecimal
                            // with 2: price "12.5" and amount "3" give a product of 37.5, and the
                            // text reads price, amount and that total.
                            Double danjia= ConvertUtils.toDouble( ordermanageList.get(0).getOse_strike_price());
                            Double total = danjia*(ConvertUtils.toInt(ordermanageList.get(0).getOse_amount()));
                            Double to2total =  ConvertUtils.getDecimal(total, 2);
                            tv_count.setText("￥"+danjia+"(单价) * "+ConvertUtils.toInt(ordermanageList.get(0).getOse_amount())+" = ￥"+to2total);
                            tv_busobject.setText(ordermanageList.get(0).getBsnman_name()+"("+ordermanageList.get(0).getBsnman_code()+")");
                            tv_shouhuoren.setText(ordermanageList.get(0).getClm_name());
                            tv_address.setText(ordermanageList.get(0).getCst_address());
                            tv_address.setText(ordermanageList.get(0).getCst_address());
                            // Self-take flag "1" checks the pickup button; any other value checks
                            // the express button.
                            if(ordermanageList.get(0).getOse_is_selftake().equals("1")){
                                rb_ziti.setChecked(true);
                            }else{
                                rb_kuaidi.setChecked(true);
                            }

                            // 0    否  1    是
                            tv_piaojuhedui.setText(ordermanageList.get(0).getCst_name());
                            // Only the pair apply "0" with invoiced "1" checks the no-invoice
                            // button; every other combination checks the invoice button.
                            if(ordermanageList.get(0).getOse_is_aplly().equals("0")&&ordermanageList.get(0).getOse_is_invoiced().equals("1")){
                                rb_bukaipiao.setChecked(true);
                            }else{
                                rb_kaipiao.setChecked(true);
                            }
                            LogUtil.i("===getOse_is_aplly==="+ordermanageList.get(0).getOse_is_aplly()+"=getOse_is_invoiced()="+ordermanageList.get(0).getOse_is_invoiced());
                            etremark.setText(ordermanageList.get(0).getOse_remark());
                        } else {
                            // Non-success codes are handed to getCodeAnother.
                            getCodeAnother(TicketDetailActivity.this);
                        }
                        break;
                    case Constant.VIEW_REFRESH.MSG_REQ_FAIL:
                        TicketDetailActivity.this.dismissProgressDialog();
                        // Shows the message stored in DataHandle; the failed request type is
                        // carried in msg.obj.
                        TicketDetailActivity.this.toast(DataHandle.getIns().getMsg());
                        LogUtil.i("=MSG_REQ_FAIL=");
                        break;

                    case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT:
                        TicketDetailActivity.this.dismissProgressDialog();
                        TicketDetailActivity.this.toast("请求超时");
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
        if (ownHandler != null) {
            // Clears queued messages so none runs after the screen is gone.
            ownHandler.removeCallbacksAndMessages(null);
            // Another instance may have installed its own Handler since; only this instance's
            // Handler is cleared.
            if (handler == ownHandler) {
                handler = null;
            }
        }
        super.onDestroy();
    }

    @Override
    public void onReqSuc(int type) {
        // The request type is used as msg.what and matched against the HTTP_TYPE cases in
        // handleMessage.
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
