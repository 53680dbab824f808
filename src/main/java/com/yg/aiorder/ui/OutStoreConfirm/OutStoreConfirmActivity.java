/*
 * Shows two paged lists of items waiting for outbound stock confirmation: orders on the first tab
 * and allocation orders on the second. A segment control, pull-to-refresh, load-more and the
 * search button all reset or advance the page state and then call getrelateList, which sends the
 * request for the current tab with this activity as the callback. Each callback posts a message to
 * the static handler, which runs on the handler's looper thread. The handler reads the parsed
 * result from the DataHandle/FDataHandle singletons, appends it to the tab's list, stores the page
 * count and switches load-more off on the last page. Tapping a row opens a detail screen with the
 * quantity still to ship.
 */
package com.yg.aiorder.ui.OutStoreConfirm;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.yg.aiorder.comment.Constant;
import com.yg.aiorder.BaseActivity;
import com.yg.aiorder.R;
import com.yg.aiorder.entnty.AllocationListStoreOutBean;
import com.yg.aiorder.entnty.NoStoreOrderEntity;
import com.yg.aiorder.entnty.PurchaseEntivy;
import com.yg.aiorder.httputil.AODRequestUtil;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.logic.FDataHandle;
import com.yg.aiorder.ui.OrderManage.OrderDetailActivity;
import com.yg.aiorder.ui.xiatiaobodan.AddAllocationActivity;
import com.yg.aiorder.util.ClearEditText;
import com.yg.aiorder.util.ConvertUtils;
import com.yg.aiorder.util.LogUtil;
import com.yg.aiorder.util.SegmentControlView;
import com.yg.aiorder.util.StringUtil;
import com.yg.aiorder.util.newpulllistview.TimeUtil;
import com.yg.aiorder.util.newpulllistview.XListView;
import com.yg.aiorder.util.quickadapter.BaseAdapterHelper;
import com.yg.aiorder.util.quickadapter.QuickAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 出库确认
 */
@ContentView(R.layout.activity_outstoreconfirm)
public class OutStoreConfirmActivity extends BaseActivity implements ResponseCallback, XListView.IXListViewListener {
    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.rimgright)
    private ImageView rimgright;
    @ViewInject(R.id.xlistview)
    private XListView lv;
    @ViewInject(R.id.et_search)
    private ClearEditText et_search;
    @ViewInject(R.id.my_segmentControlView)
    private SegmentControlView my_segmentControlView;
    /**
     * Both adapters inflate item_purchase; the tab switch decides which one the list shows.
     */
    private QuickAdapter<AllocationListStoreOutBean.ItemsEntity> allocationadapter;
    private QuickAdapter<NoStoreOrderEntity.ItemsEntity> orderoutadapter;
    /**
     * Starts at 1 and is replaced by the pageCount of each successful response; getrelateList and
     * the handler compare pageNumber against it.
     */
    private int contactcountpage = 1;//总页数
    /**
     * Page to request next; set back to 1 on tab switch, refresh and search, and raised by
     * load-more.
     */
    private int pageNumber = 1;//页数
    /**
     * Rows accumulate across pages and are cleared only when paging restarts.
     */
    private List<NoStoreOrderEntity.ItemsEntity> orderoutlist = new ArrayList<>();
    private List<AllocationListStoreOutBean.ItemsEntity> allocationlist = new ArrayList<>();
    @ViewInject(R.id.tv_nodata)
    private TextView tv_nodata;//无数据
    private Intent intent;//跳转
    private int Tabs = 1;//当前tab：1订单出库，2调拨出库
    /**
     * Sent with every list request; emptied on tab switch and refresh, set from the search box on
     * search.
     */
    private String search_id = "";//检索id
    /**
     * Static so that sendHandlerMessage, itself static, can reach the live screen; a newer
     * instance overwrites it.
     */
    private static Handler handler;
    /**
     * Remembers which handler this instance created, so onDestroy can tell whether the static
     * field still points to it.
     */
    private Handler ownHandler;
    /**
     * Time of the last completed load, used for the refresh-time label.
     */
    long time = System.currentTimeMillis();

    public PurchaseEntivy entity;

    /**
     * 初始化对象
     */
    @Override
    protected void initComp() {
        // Fills the @ViewInject fields; every following line uses those views, so this must come
        // first.
        ViewUtils.inject(this);
        // Creates the handler before the first request, so the request's callbacks have somewhere
        // to post.
        initHandler();
        title.setText("出库确认");
        title.setVisibility(View.VISIBLE);

        lv.setXListViewListener(this);
        lv.setPullLoadEnable(true);

        initsegment();
        // First load is page 1 of the order tab, since Tabs starts at 1.
        getrelateList();
    }

    /**
     * 获取列表
     */
    private void getrelateList() {
        // Page 1 is always requested; later pages only while pageNumber has not passed the known
        // page count. Otherwise load-more is switched off, e.g. with 3 pages a fourth load-more sends nothing.
        if (pageNumber == 1 || pageNumber <= contactcountpage) {
            // Tabs picks the endpoint; both endpoints take the same page number and search text.
            if (Tabs == 1) {
                AODRequestUtil.getIns().reqNoOutStoreOrderList(pageNumber, search_id, this);
            } else if (Tabs == 2) {
                AODRequestUtil.getIns().reqAllocationListStoreOut(pageNumber, search_id, this);
            }
        } else {
            lv.setPullLoadEnable(false);
        }
    }

    /**
     * 是否为数字
     */
    public boolean isNumeric(String str) {
        // matches() needs the whole string to be digits 0-9, so a sign, space or decimal point
        // gives false.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        return isNum.matches();
    }

    @Override
    protected void initData() {
        // Order rows, backed by orderoutlist.
        orderoutadapter = new QuickAdapter<NoStoreOrderEntity.ItemsEntity>(this, R.layout.item_purchase, orderoutlist) {
            @Override
            protected void convert(BaseAdapterHelper helper, NoStoreOrderEntity.ItemsEntity item) {
                // ose_type "1" shows 配套, "2" shows 样品/补偿, and any other value shows 常规.
                String type = item.getOse_type();
                if (type.equals("1")) {
                    type = "配套";
                } else if (type.equals("2")) {
                    type = "样品/补偿";
                } else {
                    type = "常规";
                }

                // tv_num3 holds two lines, ordered then shipped, to line up with the two-line
                // label in tv_txt3. tv_txt5 is shown only when there is a lower-level unit name.
                // tv_txt4 falls back to the user name when the customer name is empty, and to 自带
                // when clm_name is empty.
                helper.setText(R.id.tv_name, "订单：" + item.getOse_id())
                        .setText(R.id.tv_modle, item.getPdt_name() + " " + item.getPmd_name() + "-" + item.getPmd_remark())
                        .setText(R.id.tv_num, "x" + item.getOse_amount())
                        .setVisible(R.id.ll_lin3, true)
                        .setText(R.id.tv_txt3, "订单数量：\n已出数量：")
                        .setText(R.id.tv_num3, item.getOse_amount() + "\n" + item.getObr_amount())
                        .setVisible(R.id.tv_txt4, true)
                        .setVisible(R.id.tv_txt5, StringUtil.isStringEmpty(item.getCst_name_dn()) ? false : true)
                        .setText(R.id.tv_date, type)
                        .setText(R.id.tv_txt5, "下级单位：" + item.getCst_name_dn())
                        .setText(R.id.tv_txt4, (item.getCst_name().equals("") ? item.getUsr_name() : item.getCst_name()) + " - " + (item.getClm_name().equals("") ? "自带" : item.getClm_name()))
                        .setText(R.id.tv_state, item.getStamp())
                        .setTextColor(R.id.tv_state, getResources().getColor(R.color.gray_6));
            }
        };
        // The order adapter is attached first because the screen opens on the order tab.
        lv.setAdapter(orderoutadapter);

        allocationadapter = new QuickAdapter<AllocationListStoreOutBean.ItemsEntity>(this, R.layout.item_purchase, allocationlist) {
            @Override
            protected void convert(BaseAdapterHelper helper, AllocationListStoreOutBean.ItemsEntity item) {
                // Shows the allocation id, the product, the warehouse name from getSth_name, and
                // the amount already shipped.
                helper.setText(R.id.tv_name, "调拨单：" + item.getAlc_id())
                        .setText(R.id.tv_modle, item.getPdt_name() + " " + item.getPmd_name() + " - " + item.getPmd_remark())
                        .setText(R.id.tv_num, "x " + item.getAlc_amount())
                        .setText(R.id.tv_txt3, item.getSth_name() + "  已出库数量:")
                        .setText(R.id.tv_num3, item.getAbr_amount())
                        .setVisible(R.id.ll_lin3, true)
                        .setText(R.id.tv_state, item.getStamp());
            }
        };
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (Tabs == 1) {
                    intent = new Intent(OutStoreConfirmActivity.this, OrderDetailActivity.class);
                    // Row 0 of the XListView is its pull-to-refresh header, so position - 1
                    // indexes the data list.
                    intent.putExtra("ose_id", orderoutlist.get(position - 1).getOse_id());
                    // Passes the quantity still to ship. For example, ose_amount "10" and
                    // obr_amount "4" give 10 - 4 = 6.
                    intent.putExtra("amount", ConvertUtils.toInt(orderoutlist.get(position - 1).getOse_amount()) - ConvertUtils.toInt(orderoutlist.get(position - 1).getObr_amount()));
                    intent.putExtra("isOutStoreConfirm", true);//出库确认时为true
                    startActivity(intent);
                } else {
                    // The allocation detail opens in confirm mode and read-only (canEdit false),
                    // with the remaining amount worked out the same way.
                    intent = new Intent(OutStoreConfirmActivity.this, AddAllocationActivity.class);
                    intent.putExtra("alc_id", allocationlist.get(position - 1).getAlc_id());
                    intent.putExtra("amount", ConvertUtils.toInt(allocationlist.get(position - 1).getAlc_amount()) - ConvertUtils.toInt(allocationlist.get(position - 1).getAbr_amount()));
                    intent.putExtra("isOutStoreConfirm", true);//出库确认时为true
                    intent.putExtra("canEdit",false);//不能编辑
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * 初始化segment
     */
    private void initsegment() {
        // The two labels go on segments 0 and 3, which are the only indexes the click switch
        // handles.
        my_segmentControlView.setSegmentText(0, "订单出库");
        my_segmentControlView.setSegmentText(3, "调拨出库");
        my_segmentControlView.setHideSegmentMiddle();
        my_segmentControlView.setOnSegmentControlViewClickListener(new SegmentControlView.onSegmentControlViewClickListener() {
            @Override
            public void onSegmentControlViewClick(View v, int index) {
                switch (index) {
                    case 0:
                        lv.setAdapter(orderoutadapter);
                        lv.setPullLoadEnable(true);
                        Tabs = 1;
                        // Paging restarts and the old rows are dropped before the request, so the
                        // response fills an empty list.
                        pageNumber = 1;
                        orderoutlist.clear();
                        search_id = "";
                        getrelateList();
                        et_search.setText("");
                        et_search.setHint("输入编号、客户单位/业务对象、产品名称");
                        break;
                    case 3:
                        lv.setAdapter(allocationadapter);
                        lv.setPullLoadEnable(true);
                        Tabs = 2;
                        pageNumber = 1;
                        allocationlist.clear();
                        search_id = "";
                        getrelateList();
                        et_search.setText("");
                        et_search.setHint("输入编号、产品名称");
                        break;
                }
            }
        });
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        // Re-enables load-more, which an earlier last-page or failure may have turned off, then
        // reloads page 1 with no search text.
        lv.setPullLoadEnable(true);
        if (Tabs == 1) {
            orderoutlist.clear();
        } else {
            allocationlist.clear();
        }
        pageNumber = 1;
        search_id = "";
        et_search.setText("");
        getrelateList();
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // getrelateList checks the raised page against contactcountpage and turns load-more off
        // instead of sending once it passes the last page.
        pageNumber++;
        getrelateList();
    }

    private void onLoadCompleted() {
        // Closes both the refresh and load-more indicators, whichever one started the request.
        lv.stopRefresh();
        lv.stopLoadMore();
        // The label is built from the previous completion time, then time is reset for the next
        // load.
        lv.setRefreshTime(TimeUtil.getTime(time));
        orderoutadapter.notifyDataSetChanged();
        time = System.currentTimeMillis();
    }


    @Override
    public void setSelBitmap(Bitmap bitmap) {

    }

    /**
     * 返回
     */
    @OnClick(R.id.lbtn_back)
    private void back(View v) {
        finish();
    }

    @OnClick(R.id.rimgright)
    private void title(View v) {
        // The right title icon jumps the list back to its first row.
        lv.setSelection(0);
    }

    @OnClick(R.id.btn_search)
    private void btn_search(View v) {
        // Keeps the typed text as the filter and restarts from page 1 on the current tab.
        search_id = et_search.getText().toString();
        if (Tabs == 1) {
            orderoutlist.clear();
        } else {
            allocationlist.clear();
        }
        pageNumber = 1;
        getrelateList();
    }


    /**
     * Does nothing once onDestroy has cleared the static handler, so late callbacks are dropped.
     */
    public static void sendHandlerMessage(int what, Object obj) {
        if (null != handler) {
            Message info = handler.obtainMessage(what, obj);
            handler.sendMessage(info);
        }
    }

    private void initHandler() {
        // The no-argument Handler binds to the looper of the thread running initHandler, so all
        // list and view updates happen there, whatever thread the callbacks come from.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case Constant.HTTP_TYPE.NOSTOREORDERLIST://未出库订单列表
                        dismissProgressDialog();
                        // A code of "1" means success; any other code is passed to getCodeAnother.
                        if (DataHandle.getIns().getCode().equals("1")) {
                            // The new page is appended to orderoutlist, then the adapter is
                            // emptied and refilled with the whole accumulated list.
                            orderoutadapter.clear();
                            orderoutlist.addAll(DataHandle.getIns().getNoStoreOrderEntity().getItems());
                            // The page count arrives as a string and is converted with
                            // ConvertUtils.toInt.
                            contactcountpage = ConvertUtils.toInt(DataHandle.getIns().getNoStoreOrderEntity().getPageCount());
                            orderoutadapter.addAll(orderoutlist);
                            dismissProgressDialog();

                            // With no rows, the server message goes into the empty view and
                            // load-more is turned off.
                            if (orderoutlist.size() == 0) {
                                tv_nodata.setVisibility(View.VISIBLE);
                                tv_nodata.setText(DataHandle.getIns().getMsg());
                                lv.setEmptyView(tv_nodata);
                                lv.setPullLoadEnable(false);
                            } else {
                                tv_nodata.setVisibility(View.GONE);
                            }

                            // On the last page load-more is turned off. For example, with
                            // pageCount 3 it goes off after page 3 arrives.
                            if (pageNumber == contactcountpage) {
                                lv.setPullLoadEnable(false);
                            }

                            onLoadCompleted();
                        } else {
                            getCodeAnother(OutStoreConfirmActivity.this);
                        }
                        break;
                    case Constant.HTTP_TYPE.ALLOCATIONLISTSTOREOUT://调拨出库列表
                        dismissProgressDialog();
                        if (DataHandle.getIns().getCode().equals("1")) {
                            allocationadapter.clear();
                            // Rows and page count come from FDataHandle here, while the result
                            // code and message are still read from DataHandle.
                            allocationlist.addAll(FDataHandle.getIns().getAllocationListStoreOutBean().getItems());
                            contactcountpage = ConvertUtils.toInt(FDataHandle.getIns().getAllocationListStoreOutBean().getPageCount());
                            allocationadapter.addAll(allocationlist);
                            dismissProgressDialog();

                            if (allocationlist.size() == 0) {
                                tv_nodata.setVisibility(View.VISIBLE);
                                tv_nodata.setText(DataHandle.getIns().getMsg());
                                lv.setEmptyView(tv_nodata);
                                lv.setPullLoadEnable(false);
                            } else {
                                tv_nodata.setVisibility(View.GONE);
                            }

                            if (pageNumber == contactcountpage) {
                                lv.setPullLoadEnable(false);
                            }

                            onLoadCompleted();
                        } else {
                            getCodeAnother(OutStoreConfirmActivity.this);
                        }
                        break;
                    // Any failure shows the server message both as a toast and in the empty view,
                    // and stops further load-more. The failure code in msg.obj is not read.
                    case Constant.VIEW_REFRESH.MSG_REQ_FAIL://请求失败
                        dismissProgressDialog();
                        toast(DataHandle.getIns().getMsg());
                        LogUtil.i("=MSG_REQ_FAIL=");
                        tv_nodata.setVisibility(View.VISIBLE);
                        tv_nodata.setText(DataHandle.getIns().getMsg());
                        lv.setEmptyView(tv_nodata);
                        lv.setPullLoadEnable(false);
                        onLoadCompleted();
                        break;
                    case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT://请求超时
                        dismissProgressDialog();
                        toast("请求超时");
                        LogUtil.i("=MSG_REQ_TIMEOUT=");
                        // Undoes the load-more increment so the next try asks for the same page
                        // again. For example, a timeout on page 3 puts pageNumber back to 2, and
                        // the next load-more asks for page 3 again.
                        if (pageNumber > 1) {
                            pageNumber--;
                        }
                        onLoadCompleted();
                        break;

                    case Constant.VIEW_REFRESH.MSG_SEND_REQUEST://发送请求
                        // Skips the dialog while the activity is closing, when showing it could
                        // fail.
                        if (!isFinishing()) {
                            showProgressDialog("正在发送请求");
                        }
                        LogUtil.i("=MSG_SEND_REQUEST=");
                        break;

                    // A message of 15 posted through sendHandlerMessage reloads the list from page
                    // 1.
                    case 15://XListView下拉刷新
                        onRefresh();
                        break;
                }

                super.handleMessage(msg);
            }
        };
        // Saved so onDestroy can compare it with the static field.
        ownHandler = handler;
    }

    @Override
    protected void onDestroy() {
        // Clears the static field only if it still holds this instance's handler, so a newer
        // screen's handler stays in place. Pending messages are then dropped so none runs after
        // the activity is gone.
        if (handler == ownHandler) {
            handler = null;
        }
        if (ownHandler != null) {
            ownHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onReqSuc(int msg) {
        // The request-type constant becomes msg.what, which is what the handler's switch matches
        // on.
        sendHandlerMessage(msg, null);
    }

    @Override
    public void onReqFail(int msg) {
        // Every failure goes through MSG_REQ_FAIL; the original code is carried only in obj.
        sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_FAIL, msg);
    }

    @Override
    public void onTimeOut() {
        // Goes to the timeout case, which rolls back pageNumber.
        sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT, null);

    }

    @Override
    public void sendReq() {
        // Called when a request starts; the handler shows the progress dialog.
        sendHandlerMessage(Constant.VIEW_REFRESH.MSG_SEND_REQUEST, null);
    }

}
