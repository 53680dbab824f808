/*
 * Home screen that shows a grid of enabled business modules, six counters, company name and
 * notices, and opens the matching screen when a tile, shortcut or scan result is chosen. Each
 * onResume asks the server for the module list and the notice list; replies come back through the
 * ResponseCallback methods, which post them to a static Handler via sendHandlerMessage. The
 * Handler's switch reads the parsed results from the DataHandle and FDataHandle singletons and
 * updates the views. A QR scan goes through CaptureActivity and a server lookup, then a dialog
 * picks an allocation or a sales order. Pressing back twice within two seconds logs out and kills
 * the process.
 */
package com.yg.aiorder;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.yg.aiorder.comment.Constant;
import com.yg.aiorder.db.SQLiteDataBaseManager;
import com.yg.aiorder.entnty.MainModeBean;
import com.yg.aiorder.entnty.NoticeListBean;
import com.yg.aiorder.entnty.ScanRequestResultBean;
import com.yg.aiorder.entnty.UserInfo;
import com.yg.aiorder.httputil.AODRequestUtil;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.logic.FDataHandle;
import com.yg.aiorder.ui.BusRelations.BusRelationsListActivity;
import com.yg.aiorder.ui.Collectionmatch.CollectionMatchActivity;
import com.yg.aiorder.ui.Contact.ContactsActivity;
import com.yg.aiorder.ui.Contract.ContractListActivity;
import com.yg.aiorder.ui.Materialmail.MailListActivity;
import com.yg.aiorder.ui.NoticeCenterActivity;
import com.yg.aiorder.ui.OrderManage.AddNewOrderActivity;
import com.yg.aiorder.ui.OrderManage.OrderManageListAvtivity;
import com.yg.aiorder.ui.OutStoreConfirm.OutStoreConfirmActivity;
import com.yg.aiorder.ui.PurchaseConfirm.PurchaseConfirmActivity;
import com.yg.aiorder.ui.PurchaseOrder.PurchaseOrderActivity;
import com.yg.aiorder.ui.Set.SetActivity;
import com.yg.aiorder.ui.TicketManage.TicketListActivity;
import com.yg.aiorder.ui.arriveconfirm.ArriveConfirmActivity;
import com.yg.aiorder.ui.chart.ChartListActivity;
import com.yg.aiorder.ui.chart.ShowWebViewActivity;
import com.yg.aiorder.ui.fileexamine.FileExamineListActivity;
import com.yg.aiorder.ui.main.RecyclerGridViewAdapter;
import com.yg.aiorder.ui.shouhuoconfirm.ShouhuoConfirmListActivity;
import com.yg.aiorder.ui.storageconfirm.KuweiListActivity;
import com.yg.aiorder.ui.storageconfirm.StorageConfirmListActivity;
import com.yg.aiorder.ui.xiatiaobodan.AddAllocationActivity;
import com.yg.aiorder.ui.xiatiaobodan.AllocationOrderListActivity;
import com.yg.aiorder.util.BadgeView;
import com.yg.aiorder.util.FlipTextView;
import com.yg.aiorder.util.LayoutUtil;
import com.yg.aiorder.util.LogUtil;
import com.yg.aiorder.util.MySharedPreferences;
import com.yg.aiorder.util.UpdateManager;
import com.yg.aiorder.util.Zxing.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description : 主界面
 */
@ContentView(R.layout.activity_main2)
public class MainActivity2 extends BaseActivity implements ResponseCallback {
    /**
     * Static so the static sendHandlerMessage can reach the live screen; while it is null, posted
     * messages are dropped.
     */
    private static Handler handler;
    /** The handler this instance created, so onDestroy only clears the static one if it is ours. */
    private Handler ownHandler;

    /**
     * Shared by most navigation methods and overwritten on each click; it holds no state between
     * clicks.
     */
    private Intent intent;
    /**
     * Built at field initialisation with this activity as its context; it is used by the UPDATE
     * and reconnect cases in the handler.
     */
    private UpdateManager updateManager = new UpdateManager(this);
    private SQLiteDataBaseManager manager;
    private BadgeView badgeView;


    /**
     * The six counters are filled from count1 to count6 of the module-list reply each time that
     * reply arrives.
     */
    @ViewInject(R.id.tvNum1)
    private TextView tvNum1;
    @ViewInject(R.id.tvNum2)
    private TextView tvNum2;
    @ViewInject(R.id.tvNum3)
    private TextView tvNum3;
    @ViewInject(R.id.tvNum4)
    private TextView tvNum4;
    @ViewInject(R.id.tvNum5)
    private TextView tvNum5;
    @ViewInject(R.id.tvNum6)
    private TextView tvNum6;
    /**
     * Gets a four-column grid layout in initComp; its adapter is replaced on every module-list
     * reply.
     */
    @ViewInject(R.id.recycleview)
    private RecyclerView recyclerView;
    @ViewInject(R.id.tv_comname)
    private TextView tv_comname;

    private SimpleAdapter adapter;
    private UserInfo userInfo;
    /**
     * Set only by a successful NOTICELIST reply and read by position in itemDataListener; it stays
     * null until the first reply.
     */
    private List<NoticeListBean.ItemsEntity> noticeBeanList;
    private Context mContext;
    private RecyclerGridViewAdapter recyclerGridViewAdapter;
    /**
     * The last module-list reply, kept so the handler can read its code, company name, items and
     * counts.
     */
    private MainModeBean mainModeBean;

    @Override
    protected void initComp() {
        // Injection has to run first because the injected recyclerView is used a few lines below,
        // and the @OnClick methods are bound here.
        ViewUtils.inject(this);
        exitActivity(this);
        // The handler is created here, so replies that arrive before this point have no handler
        // and are dropped by sendHandlerMessage.
        initHandler();
        mContext = this;
        GridLayoutManager mgr = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(mgr);
    }

    /**
     * Must be called after each new RecyclerGridViewAdapter is made, because every module-list
     * reply replaces the adapter and a new one has no listener; the tile's Id string selects the
     * screen in ModeClick.
     */
    private void onRecyclerItemClickListener() {
        recyclerGridViewAdapter.setOnRecyclerViewItemListener(new RecyclerGridViewAdapter.OnRecyclerViewItemListener() {
            @Override
            public void onItemClickListener(View view, int position, String Id) {
                ModeClick(Id, position);

            }

            @Override
            public void onItemLongClickListener(View view, int position, String Id) {
            }
        });
    }

    private void initNotice() {
        // The reply arrives as HTTP_TYPE.NOTICELIST through onReqSuc and fills noticeBeanList.
        AODRequestUtil.getIns().reqNoticeList(1, "", 1, this);
    }

    @OnClick(R.id.tv_morenotice)
    private void tv_morenotice(View v) {
        intent = new Intent(MainActivity2.this, NoticeCenterActivity.class);
        startActivity(intent);
    }


    /*订单管理*/
    @OnClick(R.id.ll_maintop4)
    private void ll_maintop4(View V) {
        intent = new Intent(MainActivity2.this, OrderManageListAvtivity.class);
        startActivity(intent);
    }

    /*我的员票*/
    @OnClick(R.id.ll_maintop5)
    private void ll_maintop5(View V) {
        intent = new Intent(MainActivity2.this, TicketListActivity.class);
        startActivity(intent);
    }

    /*扫一扫*/
    @OnClick(R.id.ivScan)
    private void ivScan(View V) {
        // A local Intent is used here instead of the field; the result comes back in
        // onActivityResult, which does not check the request code 100.
        Intent intent = new Intent(MainActivity2.this, CaptureActivity.class);
        startActivityForResult(intent, 100);

    }

    /*下调拨单*/
    @OnClick(R.id.ll_maintop6)
    private void ll_maintop6(View V) {
        intent = new Intent(MainActivity2.this, AllocationOrderListActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return that carries data, whatever the request code or result code, triggers a
        // lookup of the "result" extra; the progress dialog shown here is closed by the
        // SCANREQUESTRESULTINFO, fail or timeout case.
        if (data != null) {
            LogUtil.i("Qrcode===" + data.getStringExtra("result"));
            this.showProgressDialog("加载中");
            AODRequestUtil.getIns().reqScanRequestinfo(data.getStringExtra("result"), "", MainActivity2.this);
        }

    }

    /**
     * 模块点击事件
     */
    private void ModeClick(String mode, int position) {
        // Ids are the string ids of the server's module items; an unknown id falls to default and
        // does nothing. For example, a tile with Id "17" opens FileExamineListActivity with the
        // title extra "档案审核".
        switch (mode) {
            case "1"://联系人
                intent = new Intent(MainActivity2.this, ContactsActivity.class);
                startActivity(intent);
                break;
            case "2"://申请单
                intent = new Intent(MainActivity2.this, PurchaseOrderActivity.class);
                startActivity(intent);

                break;
            case "3"://采购单
                intent = new Intent(MainActivity2.this, PurchaseConfirmActivity.class);
                startActivity(intent);


                break;
            case "4"://收货确认
                intent = new Intent(MainActivity2.this, ShouhuoConfirmListActivity.class);
                startActivity(intent);
                break;
            case "5"://订单管理
                intent = new Intent(MainActivity2.this, OrderManageListAvtivity.class);
                startActivity(intent);
                break;
            case "6"://物品信箱
                intent = new Intent(MainActivity2.this, MailListActivity.class);
                startActivity(intent);
                break;
            case "7"://我的员票
                intent = new Intent(MainActivity2.this, TicketListActivity.class);
                startActivity(intent);
                break;
            case "8"://到货确认
                intent = new Intent(MainActivity2.this, ArriveConfirmActivity.class);
                startActivity(intent);
                break;
            case "9"://业务往来
                intent = new Intent(MainActivity2.this, BusRelationsListActivity.class);
                startActivity(intent);
                break;
            case "10"://收款账目
                intent = new Intent(MainActivity2.this, CollectionMatchActivity.class);
                startActivity(intent);
                break;
            case "11"://入库确认
                intent = new Intent(MainActivity2.this, StorageConfirmListActivity.class);
                startActivity(intent);
                break;
            case "12"://下调拨单
                intent = new Intent(MainActivity2.this, AllocationOrderListActivity.class);
                startActivity(intent);
                break;
            case "13"://库位变化
                intent = new Intent(MainActivity2.this, KuweiListActivity.class);
                startActivity(intent);
                break;
            case "14"://出库确认
                intent = new Intent(MainActivity2.this, OutStoreConfirmActivity.class);
                startActivity(intent);
                break;
            case "15"://数据统计
                intent = new Intent(MainActivity2.this, ChartListActivity.class);
                startActivity(intent);
                break;
            case "16"://合同管理
                intent = new Intent(MainActivity2.this, ContractListActivity.class);
                startActivity(intent);
                break;
            case "17"://档案审核
                intent = new Intent(MainActivity2.this, FileExamineListActivity.class);
                intent.putExtra("title","档案审核");
                startActivity(intent);
                break;
            case "99"://设置
                intent = new Intent(MainActivity2.this, SetActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }

    }

    @Override
    public void setSelBitmap(Bitmap bitmap) {

    }

    @Override
    protected void initData() {

    }

    /**
     * 页面刷新
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run on every resume, so coming back from a child screen refreshes the
        // tiles, counters and notices.
        AODRequestUtil.getIns().reqMainModule(this);
        initNotice();
    }

    @Override
    protected void onDestroy() {
        // Pending messages are removed so they don't reach a destroyed screen; the static field is
        // cleared only if it still points to this instance's handler, because another instance may
        // have replaced it.
        if (ownHandler != null) {
            ownHandler.removeCallbacksAndMessages(null);
            if (handler == ownHandler) {
                handler = null;
            }
            ownHandler = null;
        }
        super.onDestroy();
    }

    public static void sendHandlerMessage(int what, Object obj) {
        // Replies can arrive on any thread; obtaining and sending through the handler moves the
        // work onto the thread that created it.
        if (handler != null) {
            Message info = handler.obtainMessage(what, obj);
            handler.sendMessage(info);
        }
    }


    @SuppressLint("HandlerLeak")
    private void initHandler() {
        // The no-argument Handler binds to the Looper of the thread that runs initHandler, which
        // is the UI thread when it is called from initComp.
        handler = ownHandler = new Handler() {
            public void handleMessage(Message msg) {

                switch (msg.what) {
                    case Constant.VIEW_REFRESH.MSG_SEND_REQUEST: // request sent
                        // The check avoids showing a dialog on a screen that is already finishing.
                        if (!MainActivity2.this.isFinishing())
                            showProgressDialog("正在发送请求");
                        LogUtil.i("=MSG_SEND_REQUEST=");
                        break;
                    case Constant.VIEW_REFRESH.MSG_REQ_FAIL: // request failed
                        dismissProgressDialog();
                        // The failing request type travels in msg.obj but is not read; the text
                        // shown comes from DataHandle.
                        toast(DataHandle.getIns().getMsg());
                        LogUtil.i("=MSG_REQ_FAIL=");
                        break;
                    case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT: // request timed out
                        dismissProgressDialog();
                        toast("请求超时");
                        LogUtil.i("=MSG_REQ_TIMEOUT=");
                        break;
                    /*检查更新*/
                    case Constant.HTTP_TYPE.UPDATE:
                        dismissProgressDialog();
                        // Code "1" means success here and in the other replies; any other code
                        // goes to getCodeAnother.
                        if (DataHandle.getIns().getCode().equals("1")) {
                            // Versions are compared as Float, so a version such as "2.1" is parsed
                            // to 2.1f; a non-numeric string makes Float.valueOf throw
                            // NumberFormatException.
                            if (updateManager.isUpdate(Float.valueOf(DataHandle.getIns().getUpdate().getVersion()))) {
                                //可以更新
                                updateManager.checkUpdate(Float.valueOf(DataHandle.getIns().getUpdate().getVersion()),
                                        Float.valueOf(DataHandle.getIns().getUpdate().getVersion_min()),
                                        DataHandle.getIns().getUpdate().getUrl(), 1);
                            }
                        } else {
                            getCodeAnother(MainActivity2.this);
                        }
                        break;
                    case 14: // network reconnected
                        // The flag is reset after use, so one reconnect handles one interrupted
                        // download.
                        if (DataHandle.getIns().getNetworkConnect()) {
                            disAlertDialog();
                            DataHandle.getIns().setNetworkConnect(false);
                            //需要继续下载
                            if (MySharedPreferences.getIns().getBoolean(MySharedPreferences.UPDATE, false)) {
                                LogUtil.i("继续下载");
                                updateManager.cancel();
                                updateManager.downloadApk(DataHandle.getIns().getUpdate().getUrl());
                            }
                        }
                        break;
                    /*获取通知*/
                    case Constant.HTTP_TYPE.NOTICELIST:
                        dismissProgressDialog();
                        if (DataHandle.getIns().getCode().equals("1")) {
                            noticeBeanList = new ArrayList<>();
                            // The new ArrayList made on the line above is replaced at once by the
                            // reply's item list.
                            noticeBeanList = FDataHandle.getIns().getNoticeListBean().getItems();
                        } else {
                            getCodeAnother(MainActivity2.this);
                        }
                        break;
                    /**
                     * 工作台
                     */
                    case Constant.HTTP_TYPE.MAINMODELLIST:
                        mainModeBean = FDataHandle.getIns().getMainModeBean();
                        if ("1".equals(mainModeBean.getCode())) {
                            tv_comname.setText(mainModeBean.getData().getAgc_name());
                            List<MainModeBean.DataBean.ItemsBean> list = new ArrayList<>();
                            // Only items whose enable is "1" become tiles; for example, items with
                            // enable "1", "0" and "1" give two tiles in their original order.
                            for (int i = 0; i < mainModeBean.getData().getItems().size(); i++) {
                                if ("1".equals(mainModeBean.getData().getItems().get(i).getEnable()))
                                    list.add(mainModeBean.getData().getItems().get(i));
                            }
                            recyclerGridViewAdapter = new RecyclerGridViewAdapter(MainActivity2.this, list);
                            recyclerView.setAdapter(recyclerGridViewAdapter);
                            onRecyclerItemClickListener();
                            // Concatenating with "" turns each count into a String, so the
                            // CharSequence overload of setText is used; an int passed on its own
                            // would go to setText(int), which expects a resource id.
                            tvNum1.setText("" + mainModeBean.getData().getCount1());
                            tvNum2.setText("" + mainModeBean.getData().getCount2());
                            tvNum3.setText("" + mainModeBean.getData().getCount3());
                            tvNum4.setText("" + mainModeBean.getData().getCount4());
                            tvNum5.setText("" + mainModeBean.getData().getCount5());
                            tvNum6.setText("" + mainModeBean.getData().getCount6());

                        } else {
                            getCodeAnother(MainActivity2.this);
                        }
                        // The dialog is dismissed after both branches, so a failed reply also
                        // closes it.
                        dismissProgressDialog();

                        break;
                    case Constant.HTTP_TYPE.SCANREQUESTRESULTINFO: // scan lookup result
                        dismissProgressDialog();
                        ScanRequestResultBean scanRequestResultBean = FDataHandle.getIns().getScanRequestResultBean();
                        if ("1".equals(scanRequestResultBean.getCode())) {
                            LogUtil.i("==SCANREQUESTRESULTINFO==" + scanRequestResultBean.toString());
                            // A null or empty item list means the scanned code matched no product,
                            // and no dialog is shown.
                            if (null != scanRequestResultBean.getData().getItems() && scanRequestResultBean.getData().getItems().size() > 0) {
                                ScanSuccessResult();

                            } else {
                                LayoutUtil.toast("没有匹配到的产品");
                            }

                        } else {
                            getCodeAnother(MainActivity2.this);
                        }


                        break;

                }
                // The base Handler is still called after any case, including message codes that
                // match no case.
                super.handleMessage(msg);
            }
        };
    }

    /**
     * Both choices pass the extra "QrCode" set to true, so the target screen knows it was opened
     * from a scan; closing the dialog without choosing does nothing.
     */
    void ScanSuccessResult() {

        AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(this);
        normalDialog.setIcon(R.mipmap.ic_launcher);
        normalDialog.setTitle("提示");
        normalDialog.setMessage("请选择扫码执行方式");
        normalDialog.setPositiveButton("下调拨单",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        intent = new Intent(MainActivity2.this, AddAllocationActivity.class);
                        intent.putExtra("QrCode", true);
                        startActivity(intent);
                    }
                });
        normalDialog.setNegativeButton("下销售单",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        intent = new Intent(MainActivity2.this, AddNewOrderActivity.class);
                        intent.putExtra("QrCode", true);
                        startActivity(intent);
                    }
                });
        // 显示
        normalDialog.show();
    }

    /**
     * The clicked position is used directly as an index into noticeBeanList; a null or empty list
     * only shows a toast.
     */
    private FlipTextView.ItemDataListener itemDataListener = new FlipTextView.ItemDataListener() {
        @Override
        public void onItemClick(int position) {
            if (null != noticeBeanList && noticeBeanList.size() > 0) {
                Intent intent = new Intent(MainActivity2.this, ShowWebViewActivity.class);
                intent.putExtra("url", noticeBeanList.get(position).getNtc_link());
                intent.putExtra("title", "通知");
                startActivity(intent);
            } else {
                LayoutUtil.toast("没有通知");
            }

        }
    };
    /**
     * It starts at 0, so the first back press always shows the toast, because the current time
     * minus 0 is far over 2000 ms.
     */
    private long exitTime = 0;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)
                && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // For example, a press at 10000 ms sets exitTime; a second press at 11500 ms (1500 ms
            // later) exits, while one at 12500 ms shows the toast again and resets the timer.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                LayoutUtil.toast("再按一次退出");
                exitTime = System.currentTimeMillis();
            } else {
                // The logout request is only sent; the process is killed right after, so its reply
                // is not waited for.
                AODRequestUtil.getIns().reqlogout(this);
                Intent home = new Intent(Intent.ACTION_MAIN);
                home.addCategory(Intent.CATEGORY_HOME);
                startActivity(home);
                android.os.Process.killProcess(android.os.Process.myPid());
            }
            // Both presses are consumed, so the default back handling never finishes this
            // activity.
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onReqSuc(int type) {
        // The request type is used as the message code, so HTTP_TYPE values act as handler cases
        // and must not clash with the VIEW_REFRESH codes.
        sendHandlerMessage(type, null);
    }

    @Override
    public void onReqFail(int type) {
        // Every failure shares one message code, and the failing request type rides in obj.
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
