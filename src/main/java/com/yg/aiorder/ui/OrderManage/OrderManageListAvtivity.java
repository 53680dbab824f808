/*
 * Shows a paged, filterable list of sale orders and lets the user open, delete, create or scan an
 * order. Every server call goes through AODRequestUtil with this activity as the callback. The
 * callback methods only post a message to the static handler, and handleMessage reads the parsed
 * result from the DataHandle or FDataHandle singletons by message code. Paging state (pageNumber,
 * contactcountpage, loadingMore) is shared by the pull-to-refresh, load-more, filter, search and
 * resume paths. Each of those paths resets or advances the page before requesting, and the list
 * response either restarts or appends to ordermanageList.
 */
package com.yg.aiorder.ui.OrderManage;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.yg.aiorder.comment.Constant;
import com.yg.aiorder.BaseActivity;
import com.yg.aiorder.R;
import com.yg.aiorder.entnty.OrderSaleListBean;
import com.yg.aiorder.entnty.PurchaseEntivy;
import com.yg.aiorder.entnty.ScanRequestResultBean;
import com.yg.aiorder.httputil.AODRequestUtil;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.logic.FDataHandle;
import com.yg.aiorder.util.ClearEditText;
import com.yg.aiorder.util.ConvertUtils;
import com.yg.aiorder.util.LayoutUtil;
import com.yg.aiorder.util.LogUtil;
import com.yg.aiorder.util.SegmentControlView;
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

@ContentView(R.layout.activity_ordermanagelist)
public class OrderManageListAvtivity extends BaseActivity implements ResponseCallback, XListView.IXListViewListener {


    private static final int SCANNIN_GREQUEST_CODE = 1;
    @ViewInject(R.id.xlistview)
    private XListView lv;
    /**
     * Total page count reported by the last list response. Filter changes and deletions reset it
     * to 1, and it is compared with pageNumber to decide whether load-more stays enabled.
     */
    private int contactcountpage = 1;
    /**
     * Page last requested, starting at 1. Load-more increments it before the request, and a failed
     * load-more decrements it again.
     */
    private int pageNumber = 1;
    /**
     * True only while a load-more request is outstanding, so that onLoadFailed rolls pageNumber
     * back just for a failed next-page fetch and not for a failed first page.
     */
    private boolean loadingMore = false;
    public PurchaseEntivy entity;
    /**
     * Accumulated rows for all pages loaded so far. Click positions index into it, and the list
     * response rebuilds the adapter contents from it.
     */
    private List<OrderSaleListBean> ordermanageList = new ArrayList<>();

    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.limgright)
    private ImageView limgright;
    @ViewInject(R.id.rimgright)
    private ImageView rimgright;
    @ViewInject(R.id.my_segmentControlView)
    private SegmentControlView my_segmentControlView;
    @ViewInject(R.id.tv_nodata)
    private TextView tv_nodata;
    private Intent intent;
    /**
     * Static so that the static sendHandlerMessage can reach the live activity's handler. Messages
     * posted while it is null are dropped.
     */
    private static Handler handler;
    /**
     * Instance reference to the handler this activity created, used in onDestroy to clear only its
     * own handler from the static field.
     */
    private Handler ownHandler;
    private QuickAdapter<OrderSaleListBean> adapter;
    @ViewInject(R.id.ll_searchview)
    private LinearLayout ll_searchview;
    @ViewInject(R.id.et_search)
    private ClearEditText et_search;
    /**
     * Tracks the selected segment, with true meaning "my orders"; the request itself depends on
     * personal.
     */
    private Boolean isLeft = true;
    /**
     * Sent to the server as the ownership filter: "1" for the user's own orders, "0" for company
     * orders.
     */
    private String personal = "1";


    /**
     * Status filter sent with each list request: "1" all, "2" not shipped, "3" not arrived, "4"
     * completed, matching popup positions 0 to 3.
     */
    private String tab="1";
    private TitlePopup titlePopup;
    @ViewInject(R.id.tv_select)
    private TextView tv_select;

    /**
     * Keyword sent with list requests. It is set by the search button and emptied by
     * pull-to-refresh, so a refresh always drops the search.
     */
    private String search_id = "";

    @Override
    protected void initComp() {
        // Views must be injected before the handler and listeners below touch them.
        ViewUtils.inject(this);

        initHandler();
        title.setText("订单管理");
        title.setVisibility(View.VISIBLE);
        et_search.setHint("输入编号、客户单位/业务对象、产品名称");
        limgright.setVisibility(View.VISIBLE);
        limgright.setImageResource(R.drawable.scanicon);
        rimgright.setVisibility(View.VISIBLE);
        rimgright.setImageResource(R.drawable.addnew);

        // This activity receives both refresh and load-more callbacks from the pull list.
        lv.setXListViewListener(this);
        lv.setPullLoadEnable(true);
        initsegment();
        inittitlepopView();
    }


    private void initsegment() {
        my_segmentControlView.setSegmentText(0, "我的订单");
        my_segmentControlView.setSegmentText(3, "公司订单");
        // Only segment indexes 0 and 3 are labelled and the middle ones are hidden, which is why
        // the click handler reacts to 0 and 3 only.
        my_segmentControlView.setHideSegmentMiddle();
        my_segmentControlView
                .setOnSegmentControlViewClickListener(new SegmentControlView.onSegmentControlViewClickListener() {

                    @Override
                    public void onSegmentControlViewClick(View v, int index) {
                        // Switching ownership empties both the list and the adapter and starts
                        // again from page 1 with the new personal value.
                        switch (index) {
                            case 0:
                                isLeft = true;
                                personal = "1";
                                ordermanageList.clear();
                                adapter.clear();
                                pageNumber = 1;
                                getordermanageList(pageNumber);
                                break;
                            case 3:
                                isLeft = false;
                                personal = "0";
                                ordermanageList.clear();
                                adapter.clear();
                                pageNumber = 1;
                                getordermanageList(pageNumber);
                                break;
                            default:
                                break;
                        }
                    }
                });

    }

    private void inittitlepopView() {
        // 实例化标题栏弹窗
        titlePopup = new TitlePopup(this, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // The boolean on the first item appears to mark "all" as the initial choice, matching the
        // default tab value "1".
        ActionItem item = new ActionItem(this,"全部",R.drawable.noimg,true);
        titlePopup.addAction(item);
        ActionItem item1 = new ActionItem(this,"未发货",R.drawable.noimg,false);
        titlePopup.addAction(item1);
        ActionItem item2 = new ActionItem(this,"未到货",R.drawable.noimg,false);
        titlePopup.addAction(item2);
        ActionItem item3 = new ActionItem(this,"已完成",R.drawable.noimg,false);
        titlePopup.addAction(item3);
        titlePopup.setItemOnClickListener(new TitlePopup.OnItemOnClickListener() {
            @Override
            public void onItemClick(ActionItem item, int position) {
                // Each filter choice updates the label, stores the tab code, clears the rows and
                // total-page count and requests page 1.
                switch (position) {
                    case 0:
                        tv_select.setText("全部");
                        tab = "1";
                        pageNumber = 1;
                        ordermanageList.clear();
                        contactcountpage = 1;
                        getordermanageList(pageNumber);
                        break;
                    case 1:
                        tv_select.setText("未发货");
                        tab ="2";
                        pageNumber = 1;
                        ordermanageList.clear();
                        contactcountpage = 1;
                        getordermanageList(pageNumber);
                        break;
                    case 2:
                        tv_select.setText("未到货");
                        tab = "3";
                        pageNumber = 1;
                        ordermanageList.clear();
                        contactcountpage = 1;
                        getordermanageList(pageNumber);
                        break;
                    case 3:
                        tv_select.setText("已完成");
                        tab = "4";
                        pageNumber = 1;
                        ordermanageList.clear();
                        contactcountpage = 1;
                        getordermanageList(pageNumber);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @OnClick(R.id.tv_select)
    private void tv_select(View v) {
        titlePopup.show(v);
    }

    /**
     * The parameter shadows the field, so callers always pass the page explicitly. The current
     * personal, tab and search_id are read at call time, and the response comes back through
     * onReqSuc as ORDERSALELIST.
     */
    private void getordermanageList(int pageNumber) {
        AODRequestUtil.getIns().reqOrderSaleList(pageNumber,personal,tab,search_id,this);
    }

    @Override
    protected void initData() {
        // Builds one row per order: id, product and model (remark appended after " - " only when
        // non-empty), quantity, and customer unit or user name with a carrier name or "自带" when
        // that name is empty.
        adapter = new QuickAdapter<OrderSaleListBean>(this, R.layout.item_ordersalelist, ordermanageList) {
            @Override
            protected void convert(BaseAdapterHelper helper, OrderSaleListBean item) {
                // Status colour rule: empty or "待处理" is black, "已到货" is green, and any other
                // status is orange.
                helper.setText(R.id.tv_title, "订单：" + item.getOse_id())
                        .setText(R.id.tv_modle, item.getPdt_name() + " " + item.getPmd_name() + (StringUtil.isStringEmpty(item.getPmd_remark()) ? "" : (" - " + item.getPmd_remark())))
                        .setText(R.id.tv_num, "x" + item.getOse_amount())
                        .setVisible(R.id.tv_numhint, true)
                        .setText(R.id.tv_content, (StringUtil.isStringEmpty(item.getCst_name()) ? item.getUsr_name() : item.getCst_name()) + " - " + (item.getClm_name().equals("") ? "自带" : item.getClm_name()))
                        .setText(R.id.tv_address, item.getStamp())

                        .setText(R.id.status, item.getStatus())
                        .setTextColor(R.id.status, StringUtil.isStringEmpty(item.getStatus()) ? Color.BLACK : item.getStatus().equals("待处理") ? Color.BLACK : item.getStatus().equals("已到货") ? OrderManageListAvtivity.this.getResources().getColor(R.color.green_bg) : OrderManageListAvtivity.this.getResources().getColor(R.color.orange));

            }
        };
        lv.setAdapter(adapter);
        adapter.notifyDataSetChanged();


        // list positions are offset by one for the pull-to-refresh header
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                intent = new Intent(OrderManageListAvtivity.this, AddNewOrderActivity.class);
                // Positions 0 (header) and past the last row (footer) are ignored.
                if (position < 1 || position > ordermanageList.size()) {
                    return;
                }
                // Opens the order form in edit mode for the selected order id.
                intent.putExtra("ose_id", ordermanageList.get(position - 1).getOse_id());
                intent.putExtra("isEdit", true);
                startActivity(intent);
            }
        });


        lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // Returning true here consumes the long press, so the normal item click does not
                // also open the order.
                if (position < 1 || position > ordermanageList.size()) {
                    return true;
                }
                // Only rows whose editable flag is "1" can be deleted; others just show "不可删除".
                if(ordermanageList.get(position - 1).getEditable().equals("1")){
                    AlertDialog.Builder normalDialog =
                            new AlertDialog.Builder(OrderManageListAvtivity.this);
                    normalDialog.setIcon(R.mipmap.ic_launcher);
                    normalDialog.setTitle("提示");
                    normalDialog.setMessage("确定要删除" + ordermanageList.get(position - 1).getPdt_name() + "吗？");
                    normalDialog.setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The order's change time is sent with its id. A successful
                                    // delete arrives as ORDERSALEDROP, which reloads page 1.
                                    AODRequestUtil.getIns().reqOrderSaleDrop(ordermanageList.get(position - 1).getOse_id(),ordermanageList.get(position - 1).getOse_change_time(),OrderManageListAvtivity.this);
                                }
                            });
                    normalDialog.setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    normalDialog.show();
                }else {
                    LayoutUtil.toast("不可删除");
                }
                return true;
            }
        });
    }

    @Override
    public void onRefresh() {
        // Load-more is re-enabled before the first page returns; the response then disables it
        // again if page 1 is the last page.
        lv.setPullLoadEnable(true);
        search_id = "";
        et_search.setText("");
        ordermanageList.clear();
        adapter.clear();
        pageNumber = 1;
        // personal already carries the segment choice, so either branch issues the same request.
        if (isLeft) {
            getordermanageList(pageNumber);
        } else {
            getordermanageList(pageNumber);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore() {
        // Advances first and remembers that this is a load-more, so onLoadFailed can step back.
        // For example, from page 2 a failed fetch of page 3 returns pageNumber to 2, and the next
        // pull asks for page 3 again.
        pageNumber++;
        loadingMore = true;
        if (isLeft) {
            getordermanageList(pageNumber);
        } else {
            getordermanageList(pageNumber);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Stops both pull indicators and shows the time of the previous completed load as the refresh
     * time, then records now for the next one.
     */
    private void onLoadCompleted() {
        lv.stopRefresh();
        lv.stopLoadMore();
        lv.setRefreshTime(TimeUtil.getTime(time));
        adapter.notifyDataSetChanged();
        time = System.currentTimeMillis();
        loadingMore = false;
    }

    private void onLoadFailed() {
        // A failed first page leaves pageNumber at 1. Only a failed later page is undone.
        if (loadingMore && pageNumber > 1) {
            pageNumber--;
        }
        loadingMore = false;
        lv.stopRefresh();
        lv.stopLoadMore();
    }

    /**
     * Time of the last completed load. It starts at activity creation, so the first refresh label
     * shows the creation time.
     */
    long time = System.currentTimeMillis();

    @OnClick(R.id.title)
    private void title(View v) {
        // Tapping the title scrolls the list back to its first row.
        lv.setSelection(0);
    }

    @Override
    public void setSelBitmap(final Bitmap bitmap) {

    }

    @OnClick(R.id.back)
    private void back(View v) {
        finish();
    }

    @OnClick(R.id.btn_search)
    private void btn_search(View v) {
        // Trimmed input becomes the search keyword. Empty input only shows a toast and leaves the
        // list and the old keyword untouched.
        search_id = et_search.getText().toString().trim();
        if (StringUtil.isStringEmpty(search_id)) {
            LayoutUtil.toast("请输入订单ID");
        } else {
            // The adapter is not cleared here because the list response clears and refills it.
            ordermanageList.clear();
            pageNumber = 1;
            getordermanageList(pageNumber);
        }
    }

    @OnClick(R.id.limgright)
    private void limgright(View v) {
        // The scanner's result comes back through onActivityResult, which does not check the
        // request code.
        Intent intent = new Intent(this, CaptureActivity.class);
        startActivityForResult(intent, 100);
    }

    @OnClick(R.id.rimgright)
    private void rimgright(View v) {
        Intent intent = new Intent(this, AddNewOrderActivity.class);
        startActivity(intent);
    }

    /**
     * Called from the request callbacks. It wraps the code and payload into a Message for
     * handleMessage, where msg.what selects the branch.
     */
    public static void sendHandlerMessage(int requestCode, Object request) {
        if (handler != null) {
            Message info = handler.obtainMessage(requestCode, request);
            handler.sendMessage(info);
        }
    }

    private void initHandler() {
        // Both fields point at the same handler; onDestroy uses the instance copy to tell whether
        // the static one still belongs to this activity.
        handler = ownHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case Constant.VIEW_REFRESH.MSG_SEND_REQUEST:
                        // Avoids showing a dialog on an activity that is already finishing.
                        if (!isFinishing()) {
                            showProgressDialog("正在发送请求");
                        }
                        LogUtil.i("=MSG_SEND_REQUEST=");
                        break;
                    case Constant.VIEW_REFRESH.MSG_REQ_FAIL:
                        // Failures and timeouts hide the progress dialog and end the pull
                        // indicators through onLoadFailed. The message text comes from DataHandle.
                        dismissProgressDialog();
                        onLoadFailed();
                        toast(DataHandle.getIns().getMsg());
                        LogUtil.i("=MSG_REQ_FAIL=");
                        break;
                    case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT:
                        dismissProgressDialog();
                        toast("请求超时");
                        onLoadFailed();

                        LogUtil.i("=MSG_REQ_TIMEOUT=");
                        break;
                    case Constant.HTTP_TYPE.ORDERSALELIST:
                        dismissProgressDialog();
                        // A code of "1" marks success; any other code is passed to getCodeAnother.
                        if (DataHandle.getIns().getCode().equals("1")) {
                            // The adapter is emptied and refilled from the whole accumulated list.
                            // Page 1 replaces the rows, and later pages are appended to the
                            // earlier ones.
                            adapter.clear();
                            // a first page starts the list again (reloads after delete/save/resume)
                            if (pageNumber == 1) ordermanageList.clear();
                            ordermanageList.addAll(DataHandle.getIns().getOrderSaleListBeanList());
                            // The total page count decides below whether more pages can be pulled.
                            // For example, with 3 total pages, loading page 3 gives 3 != 3 = false
                            // and disables load-more.
                            contactcountpage = ConvertUtils.toInt(DataHandle.getIns().getOrderSaleListTotalPage());
                            adapter.addAll(ordermanageList);
                            LogUtil.i("====adapter.notifyDataSetChanged====");
                            dismissProgressDialog();
                            adapter.notifyDataSetChanged();
                            // An empty result shows the server message in the no-data view and
                            // sets that view as the list's empty view.
                            if (ordermanageList.size() == 0) {
                                tv_nodata.setVisibility(View.VISIBLE);
                                tv_nodata.setText(DataHandle.getIns().getMsg());
                                lv.setEmptyView(tv_nodata);
                            } else {
                                tv_nodata.setVisibility(View.GONE);
                            }
                            lv.setPullLoadEnable(pageNumber != contactcountpage);
                            onLoadCompleted();

                        } else {
                            getCodeAnother(OrderManageListAvtivity.this);
                        }
                        break;

                    // A successful scan lookup of this type opens a new order form marked with
                    // isqrcode "1".
                    case Constant.HTTP_TYPE.QRCODESD:
                        if (DataHandle.getIns().getCode().equals("1")) {
                            intent = new Intent(OrderManageListAvtivity.this, AddNewOrderActivity.class);
                            intent.putExtra("isqrcode", "1");
                            startActivity(intent);
                        } else {
                            getCodeAnother(OrderManageListAvtivity.this);
                        }

                        break;
                    // Code 15 takes the same reload path as a completed deletion.
                    case 15:
                    case Constant.HTTP_TYPE.ORDERSALEDROP:
                        // reload the first page after a deletion
                        pageNumber = 1;
                        // Resetting the total page count makes the reload start from page 1 with
                        // the current filters.
                        contactcountpage = 1;
                        getordermanageList(pageNumber);
                        break;
                    // A successful product QR read opens the order form with the QrCode flag set.
                    case Constant.HTTP_TYPE.QRCODEPMDREAD:
                        if (DataHandle.getIns().getCode().equals("1")) {
                            intent = new Intent(OrderManageListAvtivity.this, AddNewOrderActivity.class);
                            intent.putExtra("QrCode", true);
                            startActivity(intent);
                        } else {
                            getCodeAnother(OrderManageListAvtivity.this);
                        }
                        break;
                case Constant.HTTP_TYPE.SCANREQUESTRESULTINFO:
                        dismissProgressDialog();
                        // Scan lookup results are read from FDataHandle, unlike the other
                        // responses. The form opens only when the result has at least one item;
                        // otherwise "没有匹配到的产品" is shown.
                        ScanRequestResultBean scanRequestResultBean = FDataHandle.getIns().getScanRequestResultBean();
                    if ("1".equals(scanRequestResultBean.getCode())){
                    LogUtil.i("==SCANREQUESTRESULTINFO=="+scanRequestResultBean.toString());
                        if(scanRequestResultBean.getData().getItems()!=null&&scanRequestResultBean.getData().getItems().size()>0){
                            intent = new Intent(OrderManageListAvtivity.this, AddNewOrderActivity.class);
                            intent.putExtra("QrCode", true);
                            startActivity(intent);
                        }else {
                            LayoutUtil.toast("没有匹配到的产品");
                        }
                    }

                    else {
                        getCodeAnother(OrderManageListAvtivity.this);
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned data is treated as a scan result: its "result" text is sent as a scan
        // lookup that returns SCANREQUESTRESULTINFO. A cancelled scanner with no data does
        // nothing.
        if (data != null) {
            LogUtil.i("Qrcode===" + data.getStringExtra("result"));
            showProgressDialog("加载中");
            AODRequestUtil.getIns().reqScanRequestinfo(data.getStringExtra("result"),"", OrderManageListAvtivity.this);
        }

    }

    /**
     * Requests the first page again with the current filters each time the screen comes back to
     * the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Only the page is reset here; the list response clears the old rows because pageNumber is
        // 1.
        pageNumber = 1;
        getordermanageList(pageNumber);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ownHandler != null) {
            // Drops pending messages so that no response is handled after destruction.
            ownHandler.removeCallbacksAndMessages(null);
        }
        // The static field is cleared only if no newer instance has replaced it, so a second
        // instance keeps its own handler.
        if (handler == ownHandler) {
            handler = null;
        }
    }

    @Override
    public void onReqSuc(int requestCode) {
        sendHandlerMessage(requestCode, null);
    }

    @Override
    public void onReqFail(int startRequestCode) {
        // The original request code is attached as the payload, but the failure branch does not
        // read it.
        sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_FAIL, startRequestCode);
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
