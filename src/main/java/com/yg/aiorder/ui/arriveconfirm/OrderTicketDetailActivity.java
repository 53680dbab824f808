/*
 * Read-only detail view of one ticket order taken from the list DataHandle holds, chosen by the
 * "position" Intent extra. initComp installs the handler and fetches the list, then initData
 * copies the chosen entry's ids into fields and fills the views with its names, amount, price
 * total, consignee, address, delivery mode, remark and delivery time. Tapping the contract link
 * opens ContractDetailActivity with the stored ase_id. A static handler moves ResponseCallback
 * events onto the main thread, but it only acts on progress, failure and timeout messages.
 */
package com.yg.aiorder.ui.arriveconfirm;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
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
import com.yg.aiorder.entnty.TicketOrderEntity;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.ui.OrderManage.ContractDetailActivity;
import com.yg.aiorder.util.ConvertUtils;
import com.yg.aiorder.util.LayoutUtil;
import com.yg.aiorder.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.activity_orderticketdetail)
public class OrderTicketDetailActivity extends BaseActivity implements
        ResponseCallback {
    /**
     * Static slot for sendHandlerMessage; ownHandler holds the one this instance installed so
     * onDestroy can compare them.
     */
    private static Handler handler;
    private Handler ownHandler;
    @ViewInject(R.id.tv_fenlei)
    private TextView tv_fenlei;
    @ViewInject(R.id.tv_name)
    private TextView tv_name;
    @ViewInject(R.id.tv_xinhao)
    private TextView tv_xinhao;
    @ViewInject(R.id.tv_hetong)
    private TextView tv_hetong;
    @ViewInject(R.id.tv_htname)
    private TextView tv_htname;
    @ViewInject(R.id.tv_hedetail)
    private TextView tv_hedetail;
    @ViewInject(R.id.et_jhnum)
    private EditText et_jhnum;
    @ViewInject(R.id.tv_delieverinfos)
    private TextView tv_delieverinfos;
    @ViewInject(R.id.tv_count)
    private TextView tv_count;
    @ViewInject(R.id.tv_busobject)
    private TextView tv_busobject;

    @ViewInject(R.id.tv_shouhuoren)
    private TextView tv_shouhuoren;
    @ViewInject(R.id.tv_address)
    private TextView tv_address;
    @ViewInject(R.id.tv_company)
    private TextView tv_company;
    @ViewInject(R.id.et_count)
    private EditText et_count;
    @ViewInject(R.id.etremark)
    private EditText etremark;

    @ViewInject(R.id.rb_kuaidi)
    private RadioButton rb_kuaidi;
    @ViewInject(R.id.rb_ziti)
    private RadioButton rb_ziti;
    @ViewInject(R.id.ll_shouhuodizhi)
    private LinearLayout ll_shouhuodizhi;
    @ViewInject(R.id.ll_company)
    private LinearLayout ll_company;
    @ViewInject(R.id.ll_shuohuoren)
    private LinearLayout ll_shuohuoren;

    @ViewInject(R.id.rg_btn)
    private RadioGroup rg_btn;
    @ViewInject(R.id.ll_postways)
    private LinearLayout ll_postways;
    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.right)
    private TextView right;
    @ViewInject(R.id.rimgright)
    private ImageView rimgright;
    /**
     * Points at DataHandle's list after initComp, not a copy; stays empty when the Intent has no
     * extras.
     */
    private List<TicketOrderEntity> list = new ArrayList<>();
    /**
     * Index into list of the entry shown.
     */
    private int position;
    private Intent intent;
    private String ose_id = "";
    private String pdt_id = "";
    private String pmd_id = "";
    private String ptg_id = "";
    private String ast_id = "";
    /**
     * Passed to ContractDetailActivity when the contract link is tapped.
     */
    private String ase_id = "";
    private String clm_id = "";
    private String pdt_name = "";
    private String pmd_name = "";
    /**
     * Unit price parsed from ose_strike_price in initData and printed in Double form.
     */
    private Double danjia = 0.0;


    @Override
    protected void initComp() {
        ViewUtils.inject(this);
        initHandler();
        title.setText("订单详情");
        title.setVisibility(View.VISIBLE);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Position defaults to 0 when the extra is absent; the list is fetched only when
            // extras exist.
            position = getIntent().getIntExtra("position", 0);
            list = DataHandle.getIns().getTicketorderList();
        }
    }

    @Override
    protected void initData() {
        // Every id and view below comes from the single entry at position.
        ose_id = list.get(position).getOse_id();
        pdt_id = list.get(position).getPdt_id();
        pmd_id = list.get(position).getPmd_id();
        ptg_id = list.get(position).getPtg_id();
        ast_id = list.get(position).getAst_id();
        ase_id = list.get(position).getAse_id();
        clm_id = list.get(position).getClm_id();
        tv_fenlei.setText(list.get(position).getPtg_name());
        tv_name.setText(list.get(position).getPdt_name());
        tv_xinhao.setText(list.get(position).getPmd_name());
        tv_hetong.setText(list.get(position).getAst_name());
        tv_htname.setText(list.get(position).getAse_name());
        tv_hedetail.setText("点击查看>>");
        tv_hedetail.setTextColor(getResources().getColor(R.color.green));
        et_jhnum.setText(list.get(position).getOse_amount());
        // Unit price times the amount parsed as an int gives the total, which passes through
        // ConvertUtils.getDecimal with 2 before display. For example, price "12.5" and amount "3"
        // give 37.5 and the text starts "￥12.5(单价) * 3". A price of "12" prints as 12.0 because
        // danjia is a Double.
        danjia = ConvertUtils.toDouble(list.get(position).getOse_strike_price());
        double d = danjia;
        Double total = ConvertUtils.toInt(list.get(position).getOse_amount()) * d;
        Double bet2bet = ConvertUtils.getDecimal(total, 2);
        tv_count.setText("￥" + danjia + "(单价) * " + list.get(position).getOse_amount() + " = ￥" + bet2bet);
        // The business object shows as name(code) only when bsnman_id is neither null nor empty;
        // otherwise the text is 暂未关联.
        if (list.get(position).getBsnman_id() != null && !list.get(position).getBsnman_id().equals(""))
            tv_busobject.setText(list.get(position).getBsnman_name() + "(" + list.get(position).getBsnman_code() + ")");
        else
            tv_busobject.setText("暂未关联");
        tv_shouhuoren.setText(list.get(position).getClm_name());
        tv_address.setText(list.get(position).getCst_address());
        // "1" checks rb_ziti and any other value checks rb_kuaidi.
        if (list.get(position).getOse_is_selftake().equals("1")) {
            rb_ziti.setChecked(true);
        } else {
            rb_kuaidi.setChecked(true);
        }
        etremark.setText(list.get(position).getOse_remark());
        // The delivery notice is made visible and filled only when ose_deliver_time is non-empty;
        // otherwise it keeps its layout state.
        if (!list.get(position).getOse_deliver_time().equals("")) {
            tv_delieverinfos.setVisibility(View.VISIBLE);
            tv_delieverinfos.setText("该订单于" + list.get(position).getOse_deliver_time() + "发货");
        }
    }

    @Override
    protected void onDestroy() {
        // Drops queued messages, then clears the static slot only if no newer instance has
        // replaced it.
        ownHandler.removeCallbacksAndMessages(null);
        if (handler == ownHandler) {
            handler = null;
        }
        super.onDestroy();
    }

    @Override
    public void setSelBitmap(Bitmap bitmap) {

    }


    @OnClick(R.id.rimgback)
    private void back(View v) {
        finish();
    }

    @OnClick(R.id.rimgright)
    private void rimgright(View v) {
        LayoutUtil.toast("sousuo");
    }

    @OnClick(R.id.tv_hedetail)
    private void tv_hedetail(View v) {
        // Uses the ase_id copied from the entry in initData.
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
        // Created in initComp on the main thread; both fields get the same Handler for the
        // onDestroy comparison.
        handler = ownHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // There is no request-specific case here, so success replies posted through
                // onReqSuc fall to default.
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
                    default:
                        break;
                }
                super.handleMessage(msg);
            }
        };
    }

    @Override
    public void onReqSuc(int type) {
        sendHandlerMessage(type, null);
    }

    @Override
    public void onReqFail(int type) {
        // The request type rides as obj, but the handler only shows DataHandle's message.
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
