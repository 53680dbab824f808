/*
 * Shows a paged list of purchase orders, filtered by a status tab and a search string, with
 * pull-to-refresh, load-more, delete on long press, QR scanning and a button for a new order. Each
 * request goes through AODRequestUtil with this activity as the ResponseCallback. Those callbacks
 * post messages to a static Handler, which reads the reply from the DataHandle singleton and
 * rebuilds the list. The fields pageNumber, TotalPage, tab, Search and purchaselist are shared by
 * every load path. No request is sent until onResume calls onRefresh.
 */
package com.yg.aiorder.ui.PurchaseOrder;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.yg.aiorder.comment.Constant;
import com.yg.aiorder.BaseActivity;
import com.yg.aiorder.R;
import com.yg.aiorder.entnty.PurchaseEntivy;
import com.yg.aiorder.entnty.PurchaseListBean;
import com.yg.aiorder.httputil.AODRequestUtil;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.util.CheckPermissionUtils;
import com.yg.aiorder.util.ClearEditText;
import com.yg.aiorder.util.LayoutUtil;
import com.yg.aiorder.util.LogUtil;
import com.yg.aiorder.util.StringUtil;
import com.yg.aiorder.util.TitlePopup.ActionItem;
import com.yg.aiorder.util.TitlePopup.TitlePopup;
import com.yg.aiorder.util.Zxing.CaptureActivity;
import com.yg.aiorder.util.newpulllistview.TimeUtil;
import com.yg.aiorder.util.newpulllistview.XListView;
import com.yg.aiorder.util.quickadapter.BaseAdapterHelper;
import com.yg.aiorder.util.quickadapter.QuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 采购生单
 */
@ContentView(R.layout.activity_purchaseorder)
public class PurchaseOrderActivity extends BaseActivity implements ResponseCallback, XListView.IXListViewListener {

    private final static int SCANNIN_GREQUEST_CODE = 1;
    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.tv_select)
    private TextView tv_select;
    @ViewInject(R.id.tv_nodata)
    private TextView tv_nodata;


    @ViewInject(R.id.limgright)
    private ImageView limgright;

    @ViewInject(R.id.rimgright)
    private ImageView rimgright;
    @ViewInject(R.id.xlistview)
    private XListView lv;
    private QuickAdapter<PurchaseListBean> adapter;

    private TitlePopup searchPopup;
    @ViewInject(R.id.btn_search)
    private Button btn_search;
    @ViewInject(R.id.et_search)
    private ClearEditText et_search;
    private Intent intent;
    /**
     * Static so that the static sendHandlerMessage can reach the live activity; it is set in
     * initHandler and cleared in onDestroy.
     */
    private static Handler handler;
    /**
     * This instance's own handler, kept so onDestroy can purge its messages and clear the static
     * field only if that field still points here.
     */
    private Handler ownHandler;
    /**
     * pageNumber is the page last requested and TotalPage the page count from the latest
     * successful reply; both start at 1 so the first request passes the check in getpurchaselist.
     */
    private int TotalPage = 1, pageNumber = 1;
    /**
     * Rows accumulated across pages; list positions index into it with an offset of one.
     */
    private List<PurchaseListBean> purchaselist = new ArrayList<>();
    public PurchaseEntivy entity;
    /**
     * Status filter sent with every request; the popup maps positions 0..4 to "1".."5".
     */
    private String tab = "1";
    /**
     * Captured from et_search only when the search button is pressed, so typing alone does not
     * change the next request.
     */
    private String Search = "";
    /**
     * Time of the previous completed load, shown as the refresh time and then reset in
     * onLoadCompleted.
     */
    long time = System.currentTimeMillis();

    @Override
    protected void initComp() {
        // Must run before any @ViewInject field below is touched, or those fields are still null.
        ViewUtils.inject(this);
        // The handler must exist before any request calls back, because sendHandlerMessage
        // silently drops messages while it is null.
        initHandler();
        title.setText("采购生单");
        title.setVisibility(View.VISIBLE);
        limgright.setVisibility(View.VISIBLE);
        limgright.setImageResource(R.drawable.scanicon);
        rimgright.setVisibility(View.VISIBLE);
        rimgright.setImageResource(R.drawable.addnew);

        // Pull gestures on the list call onRefresh and onLoadMore on this activity.
        lv.setXListViewListener(this);
        lv.setPullLoadEnable(true);
        initsearchpopView();
        et_search.setHint("输入编号、批号、产品名称");

    }


    /**
     * 获取采购单信息
     */
    private void getpurchaselist(int pageNumber) {
        // The check reads the field, not the argument; every caller passes the field anyway.
        // Example: with TotalPage 3 and pageNumber 4, no request is sent and load-more is turned
        // off. Page 1 is always requested, even after an empty reply left TotalPage at 0.
        if (this.pageNumber == 1 || this.pageNumber <= TotalPage) {
            AODRequestUtil.getIns().reqOrderPurchaseList(pageNumber, tab, Search, "", "", this);
        } else {
            lv.setPullLoadEnable(false);
        }
    }


    @Override
    protected void initData() {
        adapter = new QuickAdapter<PurchaseListBean>(this, R.layout.item_purchase, purchaselist) {
            @Override
            protected void convert(BaseAdapterHelper helper, PurchaseListBean item) {

                // A value of "1" in ope_is_urgent gives red "紧急", anything else gray "常规". A
                // status of "待处理" is gray, "已入库" is green and any other status is orange. The
                // remark row is shown only when the remark is non-empty.
                helper.setText(R.id.tv_name, "编号：" + item.getOpe_id()).setText(R.id.tv_modle, item.getPmd_name())
                        .setVisible(R.id.tv_txt2, true).setText(R.id.tv_txt2, item.getPdt_name())
                        .setVisible(R.id.ll_lin3, true).setText(R.id.tv_txt3, item.getStamp())
                        .setText(R.id.tv_num, "x" + item.getOpe_amount())
                        .setTextColor(R.id.tv_info, item.getOpe_is_urgent().equals("1") ? Color.RED : Color.GRAY)
                        .setText(R.id.tv_info, item.getOpe_is_urgent().equals("1") ? "紧急" : "常规")
                        .setVisible(R.id.tv_txt4, !StringUtil.isStringEmpty(item.getPmd_remark())).setText(R.id.tv_txt4, item.getPmd_remark())
                        .setTextColor(R.id.tv_state, item.getStatus().equals("待处理") ? Color.GRAY : item.getStatus().equals("已入库") ? getResources().getColor(R.color.green_bg) : getResources().getColor(R.color.orange)).setText(R.id.tv_state, item.getStatus());

            }
        };
        lv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                intent = new Intent(PurchaseOrderActivity.this, OrderPurchaseDetailActivity.class);
                // Positions are one ahead of purchaselist indexes, so the first row (position 1)
                // maps to item 0.
                intent.putExtra("ope_id", purchaselist.get(position - 1).getOpe_id());
                startActivity(intent);
            }
        });
//删除
        lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // The dialog names the order's product; the positive button sends the drop
                // request, and the outcome comes back through the handler as ORDERPURCHASEDROP.
                final AlertDialog.Builder normalDialog =
                        new AlertDialog.Builder(PurchaseOrderActivity.this);
                normalDialog.setIcon(R.mipmap.ic_launcher);
                normalDialog.setTitle("提示");
                normalDialog.setMessage("确定要删除" + purchaselist.get(position - 1).getPdt_name() + "吗？");
                normalDialog.setPositiveButton("确认入库",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Both the order id and its change time from the same row are sent
                                // with the drop request.
                                AODRequestUtil.getIns().reqOrderPurchaseDrop(purchaselist.get(position - 1).getOpe_id(), purchaselist.get(position - 1).getOpe_change_time(), PurchaseOrderActivity.this);
                            }
                        });
                normalDialog.setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                // 显示
                normalDialog.show();


                // Returning true consumes the long press, so the row's normal click does not also
                // open the detail screen.
                return true;
            }
        });

    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Load-more is re-enabled because an earlier last-page or empty reply may have turned it
        // off. The list is emptied and reset to page 1 here; the new rows arrive later through the
        // handler.
        lv.setPullLoadEnable(true);
        purchaselist.clear();
        adapter.clear();
        pageNumber = 1;
        getpurchaselist(pageNumber);
        adapter.notifyDataSetChanged();
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore() {
        // The page is advanced before the check, so a pull past the last page only disables
        // load-more in getpurchaselist.
        pageNumber = pageNumber + 1;
        getpurchaselist(pageNumber);
    }

    private void onLoadCompleted() { // 用来刷新完成的情况
        // Both indicators are stopped because this runs after either kind of load.
        lv.stopRefresh();
        lv.stopLoadMore();
        // The label shows when the previous load finished; the current time is then stored for the
        // next one.
        lv.setRefreshTime(TimeUtil.getTime(time));
        time = System.currentTimeMillis();
    }

    private void initsearchpopView() {
        searchPopup = new TitlePopup(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        searchPopup.addAction(new ActionItem(this, "全部", R.drawable.noimg, true));
        searchPopup.addAction(new ActionItem(this, "待处理", R.drawable.noimg, true));
        searchPopup.addAction(new ActionItem(this, "已确认", R.drawable.noimg, true));
        searchPopup.addAction(new ActionItem(this, "已验收", R.drawable.noimg, true));
        searchPopup.addAction(new ActionItem(this, "已入库", R.drawable.noimg, true));
        // Choosing a status resets to page 1, empties the rows and reloads with the new tab,
        // keeping the current search text.
        searchPopup.setItemOnClickListener(new TitlePopup.OnItemOnClickListener() {
            @Override
            public void onItemClick(ActionItem item, int position) {
                lv.setPullLoadEnable(true);
                pageNumber = 1;
                purchaselist.clear();
                switch (position) {
                    case 0:
                        tv_select.setText("全部");
                        tab = "1";
                        break;

                    case 1:
                        tv_select.setText("待处理");
                        tab = "2";
                        break;
                    case 2:
                        tv_select.setText("已确认");
                        tab = "3";
                        break;

                    case 3:
                        tv_select.setText("已验收");
                        tab = "4";
                        break;
                    case 4:
                        tv_select.setText("已入库");
                        tab = "5";
                        break;

                }
                getpurchaselist(pageNumber);

            }
        });
    }


    /**
     * 选择采购状态
     */
    @OnClick(R.id.tv_select)
    private void tv_select(View v) {
        searchPopup.show(v);
    }

    @OnClick(R.id.btn_search)
    private void search(View v) {
        purchaselist.clear();
        // The current text is stored in Search, and every later page and refresh reuses it until
        // the next search.
        Search = et_search.getText().toString();
        pageNumber = 1;
        getpurchaselist(pageNumber);
    }

    @Override
    public void setSelBitmap(Bitmap bitmap) {

    }

    @OnClick(R.id.lbtnback)
    private void back(View v) {
        finish();
    }

    /**
     * 扫码收货
     */
    @OnClick(R.id.limgright)
    private void limgright(View v) {
        // requestPermissions returns at once, so the scanner only starts once the camera
        // permission is already granted.
        initPermission();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Intent intent = new Intent(PurchaseOrderActivity.this, CaptureActivity.class);
        // Request code 100 is not checked on return; onActivityResult treats any result that
        // carries data as a scan.
        startActivityForResult(intent, 100);


    }

    private void startRequestPermission() {
        // Asks for both listed permissions under request code 321.
        ActivityCompat.requestPermissions(this, permissions, 321);
    }

    String[] permissions = new String[]{
            Manifest.permission.INTERNET,
            Manifest.permission.CAMERA

    };

    private void initPermission() {
        // CheckPermissionUtils returns the permissions still missing; a request is made only when
        // that array is non-empty.
        String[] per = CheckPermissionUtils.checkPermission(this);
        if (per.length != 0) {
            ActivityCompat.requestPermissions(this, per, 100);
        }
    }


    /**
     * 新建生单
     */
    @OnClick(R.id.rimgright)
    private void rimgright(View v) {
        intent = new Intent(PurchaseOrderActivity.this, OrderPurchaseDetailActivity.class);
        // An empty ope_id opens the detail screen for a new order rather than an existing one.
        intent.putExtra("ope_id", "");
        startActivity(intent);
    }


    public static void sendHandlerMessage(int what, Object obj) {
        // With no live activity the message is dropped rather than queued.
        if (null != handler) {
            Message info = handler.obtainMessage(what, obj);
            handler.sendMessage(info);
        }
    }

    private void initHandler() {
        // Handler() binds to the looper of the thread that runs initHandler, so the UI updates
        // below run on that thread.
        handler = ownHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case Constant.VIEW_REFRESH.MSG_SEND_REQUEST:
                        if (!isFinishing()) {
                            // No progress dialog is shown once the activity is finishing.
                            showProgressDialog("正在发送请求");
                        }
                        LogUtil.i("=MSG_SEND_REQUEST=");
                        break;
                    // msg.obj carries the failed request type but is not read. The server message
                    // is shown both as a toast and in tv_nodata, which becomes the list's empty
                    // view.
                    case Constant.VIEW_REFRESH.MSG_REQ_FAIL:
                        dismissProgressDialog();
                        toast(DataHandle.getIns().getMsg());
                        LogUtil.i("=MSG_REQ_FAIL=");
                        tv_nodata.setVisibility(View.VISIBLE);
                        tv_nodata.setText(DataHandle.getIns().getMsg());
                        lv.setEmptyView(tv_nodata);
                        lv.setPullLoadEnable(false);
                        onLoadCompleted();
                        break;
                    case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT:
                        dismissProgressDialog();
                        toast("请求超时");
                        LogUtil.i("=MSG_REQ_TIMEOUT=");
                        onLoadCompleted();
                        break;
                    // A message with what 15 reloads from page 1, so other code can ask for a
                    // refresh through sendHandlerMessage.
                    case 15://下拉刷新
                        onRefresh();
                        break;

                    case Constant.HTTP_TYPE.ORDERPURCHASEORDERL://采购信息
                        dismissProgressDialog();
                        // A code of "1" marks success; any other code goes to getCodeAnother.
                        if (DataHandle.getIns().getCode().equals("1")) {

                            // Pages accumulate in purchaselist; a page-1 reply replaces them (a
                            // refresh and a resume may both be loading). The adapter is cleared
                            // before it is refilled from that list.
                            adapter.clear();
                            if (pageNumber == 1) purchaselist.clear();
                            purchaselist.addAll(DataHandle.getIns().getOrderpurchaseListBeanList());
                            // TotalPage is taken from every successful reply, so the load-more
                            // limit follows the latest server count.
                            TotalPage = DataHandle.getIns().getOrderPurchaseListPage();
                            adapter.addAll(purchaselist);
                            LogUtil.i("====adapter.notifyDataSetChanged====");
                            adapter.notifyDataSetChanged();
                            // An empty result shows the server message in place of the list and
                            // stops load-more.
                            if (purchaselist.size() == 0) {
                                tv_nodata.setVisibility(View.VISIBLE);
                                tv_nodata.setText(DataHandle.getIns().getMsg());
                                lv.setEmptyView(tv_nodata);
                                lv.setPullLoadEnable(false);
                            } else {
                                tv_nodata.setVisibility(View.GONE);
                            }
                            // Example: with TotalPage 3, the reply for page 3 turns load-more off.
                            if (pageNumber == TotalPage) {
                                lv.setPullLoadEnable(false);
                            }
                        } else {
                            getCodeAnother(PurchaseOrderActivity.this);
                        }
                        // Runs for both success and error codes, so the pull indicators always
                        // stop.
                        onLoadCompleted();
                        break;
                    case Constant.HTTP_TYPE.ORDERPURCHASEDROP://删除

                        if (DataHandle.getIns().getCode().equals("1")) {
                            // A successful drop reloads from page 1 so the deleted order leaves
                            // the list.
                            onRefresh();
                            LayoutUtil.toast("删除成功");
                        } else {
                            getCodeAnother(PurchaseOrderActivity.this);
                        }
                        break;
                    case Constant.HTTP_TYPE.QRCODEPMDREAD:
                        if (DataHandle.getIns().getCode().equals("1")) {
                            // The QrCode flag is passed to the detail screen instead of an order
                            // id.
                            intent = new Intent(PurchaseOrderActivity.this, OrderPurchaseDetailActivity.class);
                            intent.putExtra("QrCode", true);
                            startActivity(intent);
                        } else {
                            getCodeAnother(PurchaseOrderActivity.this);
                        }
                        break;
                }
                super.handleMessage(msg);
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // A cancelled scan returns no data, so no request is made; otherwise the scanned "result"
        // string is sent for lookup.
        if (data != null) {
            LogUtil.i("Qrcode===" + data.getStringExtra("result"));
            AODRequestUtil.getIns().reqQrcodePdtinfo(data.getStringExtra("result"), this);
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reloads from page 1. This is also the first load, because initData sends
        // no request.
        onRefresh();
    }

    @Override
    protected void onDestroy() {
        // Pending messages are removed so none touch this activity's views after it is destroyed.
        ownHandler.removeCallbacksAndMessages(null);
        // A newer instance may already have installed its own handler, and that one must not be
        // cleared.
        if (handler == ownHandler) {
            handler = null;
        }
        super.onDestroy();
    }

    @Override
    public void onReqSuc(int type) {
        // On success the request type itself becomes the message's what, which selects the handler
        // branch.
        sendHandlerMessage(type, null);
    }

    @Override
    public void onReqFail(int type) {
        // Every failure shares one branch; the failed type rides along as obj.
        sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_FAIL, type);
    }

    @Override
    public void onTimeOut() {
        // Timeouts carry no request type, so the handler only stops the indicators and shows a
        // toast.
        sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT, null);
    }

    @Override
    public void sendReq() {
        // Called when a request is about to be sent, so the handler can show the progress dialog.
        sendHandlerMessage(Constant.VIEW_REFRESH.MSG_SEND_REQUEST, null);
    }

}
