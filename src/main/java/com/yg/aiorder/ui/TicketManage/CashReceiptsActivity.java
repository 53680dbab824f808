/*
 * Shows a cash-receipt form for a set of sale order lines and submits it to the server. initComp
 * reads the selected line ids from the launching Intent and the merge-judge data from the
 * FDataHandle singleton. initData lists those lines, and the title-bar button sends
 * reqOrderSaleCash with this activity as the callback. Every ResponseCallback method posts a
 * message to a static Handler, so network results reach the UI thread through handleMessage; on a
 * success code the ticket list is told to refresh and this screen closes. initHandler must run
 * before any request, and onDestroy clears the shared Handler.
 */
package com.yg.aiorder.ui.TicketManage;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.yg.aiorder.comment.Constant;
import com.yg.aiorder.BaseActivity;
import com.yg.aiorder.R;
import com.yg.aiorder.entnty.OrderSaleMergeJudgeBean;
import com.yg.aiorder.httputil.AODRequestUtil;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.logic.FDataHandle;
import com.yg.aiorder.ui.Inventory.MyListView;
import com.yg.aiorder.util.LayoutUtil;
import com.yg.aiorder.util.LogUtil;
import com.yg.aiorder.util.ReplyDialog;
import com.yg.aiorder.util.quickadapter.BaseAdapterHelper;
import com.yg.aiorder.util.quickadapter.QuickAdapter;
import com.yg.mylibrary.ItemGroup;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.activity_cashreceipts)
public class CashReceiptsActivity extends BaseActivity implements ResponseCallback {

    /**
     * Static so that the static sendHandlerMessage can reach the live screen; it is null before
     * initHandler and after onDestroy, and messages sent then are dropped.
     */
    private static Handler handler;
    /**
     * The Handler this instance created, kept so onDestroy clears the static field only while it
     * still points here and never nulls out a Handler installed by a newer instance.
     */
    private Handler ownHandler;

    @ViewInject(R.id.right)
    private TextView right;
    @ViewInject(R.id.title)
    private TextView title;

    @ViewInject(R.id.listview)
    private MyListView listview;

    @ViewInject(R.id.ig_obj)
    private ItemGroup ig_obj;
    @ViewInject(R.id.ig_ticcount)
    private ItemGroup ig_ticcount;
    @ViewInject(R.id.ig_edtcount)
    private ItemGroup ig_edtcount;

    @ViewInject(R.id.et_remark)
    private EditText et_remark;

    AlertDialog.Builder customizeDialog;
    AlertDialog scanDialog;
    private QuickAdapter<OrderSaleMergeJudgeBean.DataBean.ItemsBean> ticketApplyJudgeAdapter;
    /**
     * Backing list for the adapter; initComp fills it once from the shared bean, so the adapter
     * built in initData already sees the rows.
     */
    private List<OrderSaleMergeJudgeBean.DataBean.ItemsBean> orderInsideJudgeBeanList = new ArrayList<>();
    private OrderSaleMergeJudgeBean bean;
    /**
     * Ids sent with the cash request; stays an empty list when the Intent carries no extras.
     */
    private ArrayList<String> oseids = new ArrayList<>();
    private Intent intent;

    @Override
    protected void initComp() {
        ViewUtils.inject(this);
        exitActivity(this);
        // Runs before any request so that callbacks arriving later find a Handler to post to.
        initHandler();
        right.setText("提交");
        right.setVisibility(View.VISIBLE);
        if (getIntent().getExtras() != null) {
            oseids = getIntent().getStringArrayListExtra("oseids");
        }
        // Shared data left in FDataHandle by the calling screen; it has to be set before this
        // activity starts, because getData() is read right away.
        bean = FDataHandle.getIns().getOrderSaleMergeJudgeBean();
        title.setText("现金收款");
        title.setVisibility(View.VISIBLE);
        ig_obj.setText(bean.getData().getOsa_title());
        ig_ticcount.setText(bean.getData().getOsa_sum());
        // Rows are copied from the shared bean, so adapter changes do not alter the bean's own
        // item list object.
        orderInsideJudgeBeanList.addAll(bean.getData().getItems());
    }

    @Override
    protected void initData() {
        // Each row shows the line id, its total as amount times strike price turned into a string
        // with no rounding, and a batch entry whose click opens the batch dialog.
        ticketApplyJudgeAdapter = new QuickAdapter<OrderSaleMergeJudgeBean.DataBean.ItemsBean>(this, R.layout.item_cashreceipt,
                orderInsideJudgeBeanList) {
            @Override
            protected void convert(final BaseAdapterHelper helper, final OrderSaleMergeJudgeBean.DataBean.ItemsBean item) {
                helper
                        .setIGText(R.id.ig_ordernum, item.getOse_id())
                        .setIG2LineText(R.id.ig_count, CashReceiptsActivity.this.getResources().getColor(R.color.green_bg), item.getOse_amount() * item.getOse_strike_price() + "",
                                "单价：" + item.getOse_strike_price() + "  数量：" + item.getOse_amount())
                        .setIGText(R.id.ig_pihao, item.getBatches().size() > 0 ? "点击查看" : "还未出库")
                        .setOnClickListener(R.id.ig_pihao, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // An empty batch list means the goods have not gone out yet, so a
                                // toast is shown instead of the dialog.
                                if (item.getBatches().size() > 0) {
                                    ShowPihao(item.getBatches());
                                } else {
                                    LayoutUtil.toast("还未出库");
                                }
                            }
                        });

            }
        };
        listview.setAdapter(ticketApplyJudgeAdapter);
        ticketApplyJudgeAdapter.notifyDataSetChanged();
    }

    /**
     * 查看批号dialog
     */
    private void ShowPihao(List<OrderSaleMergeJudgeBean.DataBean.ItemsBean.BatchesBean> mList) {
        // A new builder and dialog are made on every tap, replacing the ones held in the fields.
        customizeDialog = new AlertDialog.Builder(CashReceiptsActivity.this);
        scanDialog = customizeDialog.create();
        View dialogView = LayoutInflater.from(CashReceiptsActivity.this).inflate(R.layout.dialog_list, null);
        ListView dialoglistview = (ListView) dialogView.findViewById(R.id.listview);
        TextView tvtitle = (TextView) dialogView.findViewById(R.id.tv_title);
        tvtitle.setText("批号查看");
        QuickAdapter<OrderSaleMergeJudgeBean.DataBean.ItemsBean.BatchesBean> scanDvcBeanQuickAdapter = new QuickAdapter<OrderSaleMergeJudgeBean.DataBean.ItemsBean.BatchesBean>(CashReceiptsActivity.this, R.layout.itrm_dialogkeyvalue, mList) {
            @Override
            protected void convert(final BaseAdapterHelper helper, final OrderSaleMergeJudgeBean.DataBean.ItemsBean.BatchesBean item) {
                helper.setText(R.id.tv_pihao, item.getBtc_num()).
                        setText(R.id.tv_accoumt, item.getBtc_amount());
            }
        };
        dialoglistview.setAdapter(scanDvcBeanQuickAdapter);
        scanDialog.setView(dialogView);
        scanDialog.show();
    }

    ///    事件处理
    @OnClick(R.id.back)
    private void back(View v) {
        finish();
    }

    @OnClick(R.id.ig_obj)
    private void ig_obj(View v) {
        // The dialog starts with the current text, and only its commit button writes the new value
        // back to the item.
        final ReplyDialog replyDialog1 = new ReplyDialog(this);
        replyDialog1.setText(ig_obj.getText().toString()).setHintText("请输入收款对象").setInputType(InputType.TYPE_CLASS_TEXT).setOnBtnCommitClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ig_obj.setText(replyDialog1.getContent());
                        replyDialog1.dismiss();
                    }
                }).show();
    }

    @OnClick(R.id.ig_edtcount)
    private void ig_edtcount(View v) {
        final ReplyDialog replyDialog1 = new ReplyDialog(this);
        // The input type allows decimals and a sign, so a negative adjustment amount can be typed.
        replyDialog1.setText(ig_edtcount.getText().toString()).setHintText("请输入调整金额").setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED)
                .setOnBtnCommitClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ig_edtcount.setText(replyDialog1.getContent());
                                replyDialog1.dismiss();
                            }
                        }).show();
    }

    @OnClick(R.id.right)
    private void right(View v) {
        // Sends the payee, adjustment and remark text exactly as shown, with the ids from the
        // Intent; the reply comes back through the ResponseCallback methods below.
        AODRequestUtil.getIns().reqOrderSaleCash(ig_obj.getText().toString(), ig_edtcount.getText().toString(), et_remark.getText().toString(), oseids, this);
    }

    @Override
    public void setSelBitmap(Bitmap bitmap) {
    }

    public static void sendHandlerMessage(int what, Object obj) {
        // Null once the screen is destroyed, so late network callbacks are ignored instead of
        // touching a finished activity.
        if (handler != null) {
            Message info = handler.obtainMessage(what, obj);
            handler.sendMessage(info);
        }
    }

    @SuppressLint("HandlerLeak")
    private void initHandler() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case Constant.VIEW_REFRESH.MSG_SEND_REQUEST:
                        // Skips the progress dialog when the activity is already closing.
                        if (!CashReceiptsActivity.this.isFinishing()) {
                            CashReceiptsActivity.this.showProgressDialog("正在发送请求");
                        }
                        LogUtil.i("=MSG_SEND_REQUEST=");
                        break;

                    case Constant.HTTP_TYPE.ORDERSALECASH:
                        CashReceiptsActivity.this.dismissProgressDialog();
                        // Code "1" from DataHandle marks success: the ticket list is sent message
                        // 15 and this screen closes; any other code goes to getCodeAnother.
                        if (DataHandle.getIns().getCode().equals("1")) {
                            toast(DataHandle.getIns().getMsg());
                            TicketListActivity.sendHandlerMessage(15, null);
                            finish();
                        } else {
                            CashReceiptsActivity.this.getCodeAnother(CashReceiptsActivity.this);
                        }

                        break;

                    case Constant.HTTP_TYPE.UPDATE:
                        CashReceiptsActivity.this.dismissProgressDialog();
                        // Only failures are acted on here; a successful UPDATE just hides the
                        // progress dialog.
                        if (!DataHandle.getIns().getCode().equals("1")) {
                            CashReceiptsActivity.this.getCodeAnother(CashReceiptsActivity.this);
                        }
                        break;
                    case Constant.VIEW_REFRESH.MSG_REQ_FAIL:
                        CashReceiptsActivity.this.dismissProgressDialog();
                        // The toast shows the message DataHandle holds; the failed request type
                        // arrives in msg.obj.
                        CashReceiptsActivity.this.toast(DataHandle.getIns().getMsg());
                        LogUtil.i("=MSG_REQ_FAIL=");
                        break;

                    case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT:
                        CashReceiptsActivity.this.dismissProgressDialog();
                        CashReceiptsActivity.this.toast("请求超时");
                        LogUtil.i("=MSG_REQ_TIMEOUT=");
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
            // Drops pending messages so none is handled after the activity is gone.
            ownHandler.removeCallbacksAndMessages(null);
            // Another instance may have replaced the static Handler by now; only this instance's
            // own Handler is cleared.
            if (handler == ownHandler) {
                handler = null;
            }
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onReqSuc(int type) {
        // The request type becomes msg.what, so it only has an effect when it matches a case such
        // as Constant.HTTP_TYPE.ORDERSALECASH.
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
