/*
 * Confirms shipping one line of an order out of storage. The order row comes from the list page
 * held in DataHandle, the user picks a storage location and then a batch, and the confirm request
 * is sent with the typed quantity. The batch is chosen either from a stock list or by scanning a
 * barcode, which first resolves the batch number. Each network callback posts a message to a
 * static Handler, whose branches read the reply from the DataHandle singleton. Location must be
 * chosen before batch, and both before confirming; success notifies OutStoreConfirmActivity and
 * closes this screen.
 */
package com.yg.aiorder.ui.OutStoreConfirm;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.yg.aiorder.comment.Constant;
import com.yg.aiorder.BaseActivity;
import com.yg.aiorder.R;
import com.yg.aiorder.entnty.BarCodeEntity;
import com.yg.aiorder.entnty.KuweiEntity;
import com.yg.aiorder.entnty.NoStoreOrderEntity;
import com.yg.aiorder.entnty.StorageEntity;
import com.yg.aiorder.httputil.AODRequestUtil;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.ui.OrderManage.ContractDetailActivity;
import com.yg.aiorder.ui.storageconfirm.SelectKuWeiActivity;
import com.yg.aiorder.util.ConvertUtils;
import com.yg.aiorder.util.DialogBulder;
import com.yg.aiorder.util.LayoutUtil;
import com.yg.aiorder.util.LogUtil;
import com.yg.aiorder.util.Zxing.CaptureActivity;
import com.yg.aiorder.util.quickadapter.BaseAdapterHelper;
import com.yg.aiorder.util.quickadapter.QuickAdapter;

import java.util.List;

/**
 * Description：订单出库确认
 */
@ContentView(R.layout.activity_orderouttoconfirm)
public class OrderOutToConfirmActivity extends BaseActivity implements ResponseCallback {
    /**
     * Static so the static sendHandlerMessage can reach the live instance; ownHandler remembers
     * this instance's own handler so onDestroy can tell whether the static one still belongs to
     * it.
     */
    private static Handler handler;
    private Handler ownHandler;
    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.rimgright)
    private ImageView rimgright;
    @ViewInject(R.id.tv_limit)
    private TextView tv_limit;      //有效期
    @ViewInject(R.id.tv_registerid)
    private TextView tv_registerid; //注册证
    @ViewInject(R.id.tv_name)
    private TextView tv_name;       //产品名称
    @ViewInject(R.id.tv_type)
    private TextView tv_type;       //产品类型
    @ViewInject(R.id.tv_guige)
    private TextView tv_guige;   //产品规格
    @ViewInject(R.id.tv_amount)
    private TextView tv_amount; //出库数量
    @ViewInject(R.id.tv_pihao)
    private TextView tv_pihao;  //产品批号
    @ViewInject(R.id.tv_chukukuwei)
    private TextView tv_chukukuwei; //出库库位
    @ViewInject(R.id.et_remark)
    private EditText et_remark;     //备注
    @ViewInject(R.id.tv_danwei)
    private TextView tv_danwei;
    @ViewInject(R.id.tv_hetong)
    private TextView tv_hetong;     //合同编号
    @ViewInject(R.id.tv_hetongdetail)
    private TextView tv_hetongdetail; //合同明细
    @ViewInject(R.id.et_outstoreNum)
    private EditText et_outstoreNum; //出库数量
    private NoStoreOrderEntity entity;
    private int position;
    private String ase_id;
    private String ose_id;
    private String btc_id;
    private String pmd_id; //产品型号
    /**
     * Units still to ship on the order (ordered minus already shipped); PiciRemain is the stock of
     * the chosen batch. Both only feed the quantity hint.
     */
    private int OrderRemain;
    private int PiciRemain;

    private DialogBulder builder;

    /**
     * Request code for the location picker, matched in onActivityResult.
     */
    private static int CHUKUDANWEI = 23;
    private String sth_id; //出库库位
    private Intent intent;

    @Override
    protected void initComp() {
        ViewUtils.inject(this);

        initHandler();
        title.setText("出库确认");
        title.setVisibility(View.VISIBLE);
        rimgright.setVisibility(View.VISIBLE);

        // position is read only when extras exist. It indexes the order list page held in
        // DataHandle, whose row gives the order id and the count still to ship.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            position = getIntent().getIntExtra("position", 0);
            entity = DataHandle.getIns().getNoStoreOrderEntity();
            NoStoreOrderEntity.ItemsEntity item = entity.getItems().get(position);
            ose_id = item.getOse_id();
            // For example, ose_amount "10" and obr_amount "4" leave OrderRemain at 6.
            OrderRemain = ConvertUtils.toInt(item.getOse_amount()) - ConvertUtils.toInt(item.getObr_amount());
        }
    }

    @Override
    protected void initData() {

    }


    @OnClick(R.id.back)
    private void back(View v) {
        finish();
    }

    @Override
    protected void onDestroy() {
        if (ownHandler != null) {
            // Drops every pending message so none is handled after the activity is gone.
            ownHandler.removeCallbacksAndMessages(null);
            // Another instance may already have installed its own handler; clearing only our own
            // keeps that one working.
            if (handler == ownHandler) {
                handler = null;
            }
        }
        super.onDestroy();
    }

    /**
     * 确认出库
     *
     * @param v
     */
    @OnClick(R.id.rimgright)
    private void rimgright(View v) {
        // Checks run location first, then batch; the quantity text is sent as typed, with no check
        // here.
        if (sth_id == null || sth_id.equals("")) {
            LayoutUtil.toast("请选择库位");
            return;
        }

        if (btc_id == null || btc_id.equals("")) {
            LayoutUtil.toast("请选择产品批号");
            return;
        } else {
            // The reply comes back through onReqSuc as ORDEROUTCONFIRM.
            AODRequestUtil.getIns().reqOrderOutConfirm(ose_id, sth_id, btc_id, et_outstoreNum.getText().toString(), this);
        }
    }


    /**
     * 合同明细
     *
     * @param v
     */
    @OnClick(R.id.tv_hetongdetail)
    private void tv_hetongdetail(View v) {
        intent = new Intent(this, ContractDetailActivity.class);
        intent.putExtra("ase_id", ase_id);
        startActivity(intent);
    }


    /**
     * 选择出库库位
     *
     * @param v
     */
    @OnClick(R.id.tv_chukukuwei)
    private void tv_chukukuwei(View v) {
        // The location picker opens only once pmd_id holds a non-empty value, and it is passed
        // along so the picker can use it.
        if (pmd_id == null || pmd_id.equals("")) {
            LayoutUtil.toast("请选择产品型号");
        } else {
            intent = new Intent(this, SelectKuWeiActivity.class);
            intent.putExtra("forSelect", true);
            intent.putExtra("pmd_id", pmd_id);
            startActivityForResult(intent, CHUKUDANWEI);
        }
    }


    /**
     * 产品批号
     *
     * @param v
     */
    @OnClick(R.id.tv_pihao)
    private void tv_pihao(View v) {

        // Batch lookup is filtered by the chosen location, so sth_id must be set first.
        if (sth_id == null || sth_id.equals("")) {
            LayoutUtil.toast("请先选择库位");
            return;
        }
        builder = new DialogBulder(this, true);
        builder.setTitle("提示");
        builder.setMessage("请选择获取方式");
        // The first listener opens the scanner; the second queries stock for this location and
        // model. Both end in the same batch dialog.
        builder.setButtons("手动选择", "扫码选择", new DialogBulder.OnDialogButtonClickListener() {
            @Override
            public void onDialogButtonClick(Context context, DialogBulder builder, Dialog dialog, int dialogId, int buttonId, EditText editText) {
                //扫码获取批号
                intent = new Intent(OrderOutToConfirmActivity.this, CaptureActivity.class);
                // onActivityResult picks this result up by result code 300, not by request code.
                startActivityForResult(intent, 300);
            }
        }, new DialogBulder.OnDialogButtonClickListener() {
            @Override
            public void onDialogButtonClick(Context context, DialogBulder builder, Dialog dialog, int dialogId, int buttonId, EditText editText) {
                //查询库存列表，手动选择批号
                AODRequestUtil.getIns().reqStorageList("", "", sth_id, pmd_id, "", "", "", "", OrderOutToConfirmActivity.this);
            }

        });
        builder.create();
        builder.show();
    }


    @Override
    public void setSelBitmap(Bitmap bitmap) {

    }

    /**
     * With no handler installed, the message is silently dropped.
     */
    public static void sendHandlerMessage(int what, Object obj) {
        if (null != handler) {
            Message info = handler.obtainMessage(what, obj);
            handler.sendMessage(info);
        }
    }

    @SuppressLint("HandlerLeak")
    private void initHandler() {
        // Handler() binds to the looper of the thread running initComp, so handleMessage runs
        // there.
        handler = ownHandler = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // Barcode lookup reply; code "1" marks success here as in every branch.
                    case Constant.HTTP_TYPE.BARCODE10805:
                        if (DataHandle.getIns().getCode().equals("1")) {
                            BarCodeEntity barCodeEntity = DataHandle.getIns().getBarCodeEntity();
                            LogUtil.i("==barCodeEntity.getBtc_num()==" + barCodeEntity.getBtc_num());
                            // A second stock query filtered by the scanned batch number, so its
                            // reply takes the STORAGELIST path and shows the same dialog.
                            AODRequestUtil.getIns().reqStorageList("", "", sth_id, pmd_id, "", "", barCodeEntity.getBtc_num(), "", OrderOutToConfirmActivity.this);
                        } else {

                            getCodeAnother(OrderOutToConfirmActivity.this);
                        }
                        break;
                    case Constant.HTTP_TYPE.STORAGELIST:
                        dismissProgressDialog();
                        if (DataHandle.getIns().getCode().equals("1")) {
                            //查询成功
                            final List<StorageEntity> storagelist = DataHandle.getIns().getStoragelist();
                            AlertDialog.Builder builder = new AlertDialog.Builder(OrderOutToConfirmActivity.this);
                            builder.setTitle("请选择");
                            ListAdapter adapterdialog = new QuickAdapter<StorageEntity>(OrderOutToConfirmActivity.this, R.layout.item_dialogitem, storagelist) {
                                @Override
                                protected void convert(BaseAdapterHelper helper, StorageEntity item) {
                                    helper.setText(R.id.tv_name, "批次号:" + item.getBtc_num()).setVisible(R.id.tv_name2, true).setText(R.id.tv_name2, "\n数量:" + item.getRbs_amount());
                                }
                            };
                            builder.setAdapter(adapterdialog, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int position) {
                                    // Choosing a row sets btc_id, which the confirm button
                                    // requires.
                                    tv_pihao.setText(storagelist.get(position).getBtc_num() + "\n" + storagelist.get(position).getRbs_amount());
                                    btc_id = storagelist.get(position).getBtc_id();
                                    tv_limit.setText(storagelist.get(position).getBtc_valid_date()); //有效期
                                    tv_registerid.setText(storagelist.get(position).getPdt_regist_code()); //注册证
                                    PiciRemain = ConvertUtils.toInt(storagelist.get(position).getRbs_amount());
                                    // The hint names the smaller limit: OrderRemain 6 and
                                    // PiciRemain 4 shows the batch maximum 4; if they are equal,
                                    // the order message is shown. The value is not enforced.
                                    if (OrderRemain > PiciRemain) {
                                        et_outstoreNum.setHint("该批次支持最大出库数量为:" + PiciRemain);
                                    } else {
                                        et_outstoreNum.setHint("该订单支持最大出库数量为:" + OrderRemain);
                                    }
                                }
                            });
                            AlertDialog alertDialog = builder.create();
                            alertDialog.show();
                        } else {
                            getCodeAnother(OrderOutToConfirmActivity.this);

                        }

                        break;
                    case Constant.HTTP_TYPE.ORDEROUTCONFIRM:
                        dismissProgressDialog();
                        if (DataHandle.getIns().getCode().equals("1")) {
                            LayoutUtil.toast("确认成功");
                            // Tells the list screen, with code 10122, that a confirmation went
                            // through.
                            OutStoreConfirmActivity.sendHandlerMessage(10122, null);
                            finish();
                        } else {
                            getCodeAnother(OrderOutToConfirmActivity.this);
                        }
                        break;
                    case Constant.VIEW_REFRESH.MSG_SEND_REQUEST:
                        // Skips the progress dialog while the activity is finishing.
                        if (!isFinishing()) {
                            showProgressDialog("正在发送请求");
                        }
                        LogUtil.i("=MSG_SEND_REQUEST=");
                        break;
                    case Constant.VIEW_REFRESH.MSG_REQ_FAIL:
                        dismissProgressDialog();
                        // The failure text is read from DataHandle; the request type carried in
                        // msg.obj is not used.
                        toast(DataHandle.getIns().getMsg());
                        LogUtil.i("=MSG_REQ_FAIL=");
                        break;
                    case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT:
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // In the OK branch, the chosen location is read from DataHandle rather than from the
        // returned intent.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request code 0 is accepted and ignored.
                case 0:
                    break;
                default:
                    if (requestCode == CHUKUDANWEI) {
                        KuweiEntity kuweientity = new KuweiEntity();
                        kuweientity = DataHandle.getIns().getKuweientity();
                        sth_id = kuweientity.getSth_id();
                        tv_chukukuwei.setText(kuweientity.getSth_name());
                    }

                    break;
            }
        } else if (resultCode == 300) {
            if (data != null) {
                LogUtil.i("Qrcode===" + data.getStringExtra("result"));
                // The reply arrives as BARCODE10805 and then leads to a stock query.
                AODRequestUtil.getIns().reqBarCode10805(data.getStringExtra("result"), this);

            }
        }
    }

    /**
     * Every request callback is turned into a handler message, so the replies are processed on the
     * handler's thread.
     */
    @Override
    public void onReqSuc(int type) {
        sendHandlerMessage(type, null);
    }

    @Override
    public void onReqFail(int type) {
        // The failed request type rides in obj; the failure branch ignores it.
        sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_FAIL, type);
    }

    @Override
    public void onTimeOut() {
        sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT, null);

    }

    @Override
    public void sendReq() {
        // Shows the progress dialog, which each reply or failure branch closes again.
        sendHandlerMessage(Constant.VIEW_REFRESH.MSG_SEND_REQUEST, null);
    }
}
