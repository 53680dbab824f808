/*
 * Shows one receipt record, chosen by an id passed in the launching intent, together with the sale
 * orders attached to it. initComp reads the extras and sends the detail request with this activity
 * as callback. Each callback method turns its outcome into a message for a static handler, which
 * fills the header fields and the list on the main thread. When opened with the mail-arrival flag,
 * the right-hand button asks for confirmation, then sends an arrival request. On success it
 * messages ArriveConfirmActivity and closes.
 */
package com.yg.aiorder.ui.Collectionmatch;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.yg.aiorder.comment.Constant;
import com.yg.aiorder.BaseActivity;
import com.yg.aiorder.R;
import com.yg.aiorder.entnty.OrderSaleListBean;
import com.yg.aiorder.entnty.ReceiptSaleDetailDean;
import com.yg.aiorder.httputil.AODRequestUtil;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.ui.Inventory.MyListView;
import com.yg.aiorder.ui.OrderManage.OrderDetailActivity;
import com.yg.aiorder.ui.arriveconfirm.ArriveConfirmActivity;
import com.yg.aiorder.util.LayoutUtil;
import com.yg.aiorder.util.LogUtil;
import com.yg.aiorder.util.quickadapter.BaseAdapterHelper;
import com.yg.aiorder.util.quickadapter.QuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能 凭证详情
 */
@ContentView(R.layout.activity_collectmatchdetail)
public class CollectMatchDetailActivity extends BaseActivity implements ResponseCallback {
    /**
     * Holds the handler of the most recently initialized instance. sendHandlerMessage drops every
     * message while it is null.
     */
    private static Handler handler;
    /**
     * This instance's own handler, kept so onDestroy can tell whether a later instance has since
     * replaced the static field.
     */
    private Handler ownHandler;
    @ViewInject(R.id.title)
    private TextView title;
 	@ViewInject(R.id.tv_number)
    private TextView tv_number;
 	@ViewInject(R.id.tv_type)
    private TextView tv_type;
 	@ViewInject(R.id.tv_name)
    private TextView tv_name;
    @ViewInject(R.id.right)
    private TextView right;
 	@ViewInject(R.id.tv_obj)
    private TextView tv_obj;
 	@ViewInject(R.id.tv_count)
    private TextView tv_count;
    @ViewInject(R.id.listview)
    private MyListView listview;
 	@ViewInject(R.id.tv_nodata)
    private TextView tv_nodata;

    private Context context;
    /**
     * Stays empty when the intent carries no extras bundle, and the detail request is still sent
     * with it.
     */
    private String rcs_id="";
    /**
     * Starts as a non-null instance, so right() can read the change time even before the detail
     * response has replaced it.
     */
    ReceiptSaleDetailDean bean=new ReceiptSaleDetailDean();
    private QuickAdapter<OrderSaleListBean> adapter;
    /**
     * After a successful detail response this points at the bean's list. Item clicks index this
     * list by position, while the adapter gets the same items through addAll.
     */
    private List<OrderSaleListBean> ordermanageList=new ArrayList<OrderSaleListBean>();
    private Intent intent;
    private Boolean isMailArrive=false;



    @Override
    protected void initComp() {
        ViewUtils.inject(this);
        // Must run before the request below, because callbacks that arrive while the static
        // handler is null are silently dropped.
        initHandler();
        title.setVisibility(View.VISIBLE);
        title.setText("详情");

        context=this;
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
             // Extras are read only when a bundle exists; otherwise the id and the flag keep their
             // field defaults.
             rcs_id=getIntent().getStringExtra("rcs_id");
            isMailArrive=getIntent().getBooleanExtra("isMailArrive",false);
        }
        // The result comes back through onReqSuc as a RECEIPTSALEDETAIL message, which is handled
        // in initHandler.
        AODRequestUtil.getIns().reqReceiptSaleDetail(rcs_id,this);
        // Mail-arrival mode replaces the title and reveals the right button; right() checks the
        // same flag again before acting.
        if(isMailArrive){
            title.setText("邮寄到货");
            right.setText("确认到货");
            right.setVisibility(View.VISIBLE);
        }
        tv_name.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager cmb = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(tv_name.getText().toString()); //将内容放入粘贴管理器
                LayoutUtil.toast("发票抬头已复制到剪切板");
                // Returning false leaves the long press unconsumed, so the view's other long-press
                // handling can still run after the copy.
                return false;
            }
        });
        tv_obj.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager cmb = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(tv_obj.getText().toString()); //将内容放入粘贴管理器
                LayoutUtil.toast("付款对象已复制到剪切板");
                return false;
            }
        });
    }



    @Override
    protected void initData() {
        adapter = new QuickAdapter<OrderSaleListBean>(this, R.layout.item_ordersalelist,ordermanageList) {
            @Override
            protected void convert(BaseAdapterHelper helper, final OrderSaleListBean obj) {
                // The content line depends on the customer name. When it is empty, the
                // business-object user name is shown. Otherwise it shows customer-hyphen-clm_name,
                // for example "A" and "" give "A-自带".
                helper.setText(R.id.tv_title, "订单：" + obj.getOse_id())
                        .setText(R.id.tv_modle, obj.getPdt_name()+" "+obj.getPmd_name())
                        .setText(R.id.tv_num, "x"+obj.getOse_amount()+"(数量)")
                        .setText(R.id.tv_content, obj.getCst_name().equals("")?"业务对象:"+obj.getUsr_name():obj.getCst_name()+"-"+(obj.getClm_name().equals("")?"自带":obj.getClm_name()))
                        .setText(R.id.tv_address, obj.getStamp())
                ;
            }
        };
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                intent = new Intent(CollectMatchDetailActivity.this, OrderDetailActivity.class);
                // The position indexes ordermanageList, which matches the adapter rows as long as
                // both hold the items in the same order.
                intent.putExtra("ose_id", ordermanageList.get(position).getOse_id());
                intent.putExtra("isEdit",false);
                startActivity(intent);
            }
        });

    }


    @OnClick (R.id.img_back)
     private void back(View view){
          finish();
    }
    @OnClick(R.id.right)
    private void right(View view){
        if(isMailArrive){
            // Nothing happens unless the screen was opened in mail-arrival mode.
            AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
            normalDialog.setIcon(R.mipmap.ic_launcher);
            normalDialog.setTitle("提示");
            normalDialog.setMessage("是否确认到货 ？");
            normalDialog.setPositiveButton("确认到货",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Sends the id together with the change time from bean, which is the
                            // loaded detail or, before loading, the initial empty instance.
                            AODRequestUtil.getIns().reqTicketArrive(rcs_id, bean.getRcs_change_time(), CollectMatchDetailActivity.this);
                        }
                    });
            normalDialog.setNegativeButton("取消",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
            // 显示
            normalDialog.show();
        }
    }


    /**
     * Static, so any code can post to the live instance's handler; obtainMessage takes a Message
     * from the shared pool.
     */
    public static void sendHandlerMessage(int msgWhat, Object obj) {
        if (handler != null) {
            Message msg = handler.obtainMessage(msgWhat, obj);
            handler.sendMessage(msg);
        }
    }
    private void initHandler() {
        // Assigns both fields; creating another instance overwrites the static one, which
        // onDestroy accounts for.
        handler = ownHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // request sent
                    case Constant.VIEW_REFRESH.MSG_SEND_REQUEST:
                        // Skips the dialog while the activity is finishing, since a window cannot
                        // be shown for a closing activity.
                        if(!isFinishing())
                            showProgressDialog("正在发送请求");
                        LogUtil.i("=MSG_SEND_REQUEST=");
                        break;

                    // request timed out
                    case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT:
                        dismissProgressDialog();
                        toast("请求超时");
                        LogUtil.i("=MSG_REQ_TIMEOUT=");
                        break;

                    // request failed
                    case Constant.VIEW_REFRESH.MSG_REQ_FAIL:
                        dismissProgressDialog();
                        // The error code sent by onReqFail is not read here; the text comes from
                        // DataHandle instead.
                        toast( DataHandle.getIns().getMsg());
                        LogUtil.i("=ADD-MSG_REQ_FAIL=" + DataHandle.getIns().getMsg());
                        break;

                        // receipt sale detail loaded
                        case Constant.HTTP_TYPE.RECEIPTSALEDETAIL:
                            dismissProgressDialog();
                            // Only the code "1" counts as success; any other code is handed to
                            // getCodeAnother.
                            if (DataHandle.getIns().getCode().equals("1")) {
                                bean=DataHandle.getIns().getReceiptSaleDetailDean();
                                ordermanageList = bean.getOrderSaleList();
                                // An empty order list shows the no-data text; otherwise the text
                                // is hidden again.
                                if(ordermanageList.size()==0){
                                    tv_nodata.setVisibility(View.VISIBLE);
                                }else
                                    tv_nodata.setVisibility(View.GONE);
                                tv_number.setText(bean.getRcs_num());
                                tv_name.setText(bean.getRcs_title());
                                tv_obj.setText(bean.getRcs_from());
                                tv_type.setText(bean.getRcs_type());
                                tv_count.setText(bean.getRcs_sum());
                                // addAll appends to whatever the adapter already holds, and the
                                // notify call then redraws the list.
                                adapter.addAll(ordermanageList);
                                adapter.notifyDataSetChanged();
                            }else {
                                getCodeAnother(CollectMatchDetailActivity.this);
                            }
                            break;

                        // arrival confirmed
                        case Constant.HTTP_TYPE.TICKETARRIVE:
                            dismissProgressDialog();
                            if (DataHandle.getIns().getCode().equals("1")) {
                                LayoutUtil.toast(DataHandle.getIns().getMsg());
                                // ask the arrival list to refresh
                                ArriveConfirmActivity.sendHandlerMessage(15,null);
                                // The arrival list is messaged before finishing; that message is
                                // dropped if no handler of that screen is registered.
                                finish();
                            }else {
                                getCodeAnother(CollectMatchDetailActivity.this);
                            }
                            break;

                }
                // Message codes not matched above fall through to the default handling without any
                // UI change.
                super.handleMessage(msg);
            }
        };
    }

    @Override
    protected void onDestroy() {
        // Clears pending messages and resets the static field only if it still points to this
        // instance, so a newer instance's handler survives.
        if (ownHandler != null) {
            ownHandler.removeCallbacksAndMessages(null);
            if (handler == ownHandler) {
                handler = null;
            }
        }
        super.onDestroy();
    }

    @Override
    public void setSelBitmap(Bitmap bitmap) {

    }


    @Override
    public void onReqSuc(int type) {
        // The request type becomes the message what, so the HTTP_TYPE cases in the handler pick it
        // up directly.
        sendHandlerMessage(type,null);
    }

    @Override
    public void onReqFail(int error) {
        sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_FAIL,error);
    }
    @Override
    public void onTimeOut() {
        sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT,null);
    }

    @Override
    public void sendReq() {
        // Called when a request goes out, so the handler can show the progress dialog that the
        // result cases later dismiss.
        sendHandlerMessage(Constant.VIEW_REFRESH.MSG_SEND_REQUEST,null);

    }
}
