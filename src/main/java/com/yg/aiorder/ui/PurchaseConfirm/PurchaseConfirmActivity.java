/*
 * Shows a paged, searchable list of purchase records fetched through AODRequestUtil, and opens
 * OrderPurchaseDetailActivity for a tapped row with its ope_id and isConfirm set to true. Refresh,
 * load-more and search submit each adjust pageNumber and searchText, then call getList, which
 * sends a request only while the page is within the known page count. Network callbacks come in
 * through ResponseCallback and are re-posted through the static sendHandlerMessage to the handler
 * built in initHandler. That handler's switch updates the list, the page count and the empty view
 * from DataHandle. initHandler must run before any request, because callbacks posted while the
 * static handler is null are dropped.
 */
package com.yg.aiorder.ui.PurchaseConfirm;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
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
import com.yg.aiorder.entnty.PurchaseListBean;
import com.yg.aiorder.httputil.AODRequestUtil;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.ui.NoticeCenterActivity;
import com.yg.aiorder.ui.PurchaseOrder.OrderPurchaseDetailActivity;
import com.yg.aiorder.util.ConvertUtils;
import com.yg.aiorder.util.LayoutUtil;
import com.yg.aiorder.util.LogUtil;
import com.yg.aiorder.util.newpulllistview.TimeUtil;
import com.yg.aiorder.util.newpulllistview.XListView;
import com.yg.aiorder.util.quickadapter.BaseAdapterHelper;
import com.yg.aiorder.util.quickadapter.QuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * View fields marked with ViewInject stay null until ViewUtils.inject runs at the start of
 * initComp, so no code may touch them before that call.
 */
@ContentView(R.layout.activity_purchaseconfirm)
public class PurchaseConfirmActivity extends BaseActivity implements ResponseCallback,XListView.IXListViewListener,SearchView.OnQueryTextListener {


    @ViewInject(R.id.tv_nodata)
    private TextView tv_nodata;
    @ViewInject(R.id.xlistview)
    private XListView lv;
    private QuickAdapter<PurchaseListBean> adapter;
    private Intent intent;
    @ViewInject(R.id.tool_bar)
    private Toolbar tool_bar;

    /**
     * Search term sent with every page request; it is kept across load-more so later pages belong
     * to the same search, and onRefresh resets it to empty.
     */
    private String searchText="";
    /**
     * Total page count reported by the last successful response; it starts at 1 before any
     * response arrives.
     */
    private int contactcountpage = 1;
    /**
     * One-based page being requested; onLoadMore raises it and the fail and timeout cases lower it
     * again.
     */
    private int pageNumber = 1;
    /**
     * Rows gathered so far across pages; the response case appends each new page here and then
     * refills the adapter from the whole list.
     */
    private List<PurchaseListBean> noconfirmlist = new ArrayList();
    private SearchView searchView;
    @Override
    protected void initComp() {
        ViewUtils.inject(this);
        // The handler is created first so the request started by getList below has somewhere to
        // deliver its callbacks.
        initHandler();

        tool_bar.setTitle("采购确认列表");
        setSupportActionBar(tool_bar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tool_bar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts message 15 to NoticeCenterActivity's handler before this screen closes.
                NoticeCenterActivity.sendHandlerMessage(15,null);
                finish();
            }
        });
        lv.setXListViewListener(this);
        lv.setPullLoadEnable(true);
        getList();
    }
    @Override
    protected void initData() {
        adapter = new QuickAdapter<PurchaseListBean>(this, R.layout.item_purchase, noconfirmlist) {
            @Override
            protected void convert(BaseAdapterHelper helper, PurchaseListBean item) {
                // Urgency is read from ope_is_urgent: the value "1" gives a red 紧急 label, and any
                // other value gives a gray 常规 label.
                helper.setText(R.id.tv_name, "编号："+item.getOpe_id()).setText(R.id.tv_modle, item.getPmd_name())
                        .setVisible(R.id.tv_txt2,true).setText(R.id.tv_txt2,item.getPdt_name())
                        .setVisible(R.id.ll_lin3,true).setText(R.id.tv_txt3,item.getStamp())
                        .setText(R.id.tv_num,"x"+item.getOpe_amount())
                        .setTextColor(R.id.tv_state,item.getOpe_is_urgent().equals("1")?Color.RED:Color.GRAY)
                        .setText(R.id.tv_state,item.getOpe_is_urgent().equals("1")?"紧急":"常规");
            }
        };
        lv.setAdapter(adapter);

        lv.setOnItemClickListener( new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                intent = new Intent(PurchaseConfirmActivity.this, OrderPurchaseDetailActivity.class);
                // The clicked position counts one leading row of the list view, so position 1 maps
                // to index 0 of noconfirmlist.
                intent.putExtra("ope_id", noconfirmlist.get(position-1).getOpe_id());
                intent.putExtra("isConfirm", true);
                startActivity(intent);
            }
        });

        adapter.notifyDataSetChanged();
    }


    @Override
    public void onRefresh() {
        // Load-more is switched back on because reaching the last page or a failed request may
        // have turned it off.
        lv.setPullLoadEnable(true);
        noconfirmlist.clear();
        adapter.clear();
        // Clearing searchText makes pull-to-refresh drop any active search and reload the
        // unfiltered first page.
        searchText = "";
        pageNumber = 1;
        getList();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request, and getList then checks whether it is still
        // within contactcountpage.
        pageNumber++;
        getList();
        adapter.notifyDataSetChanged();
    }

    private void onLoadCompleted() {
        lv.stopRefresh();
        lv.stopLoadMore();
        // The label shows the time of the previous completed load; only after that is time moved
        // to now for the next load.
        lv.setRefreshTime(TimeUtil.getTime(time));
        adapter.notifyDataSetChanged();
        time = System.currentTimeMillis();
    }
    /**
     * Set when the activity object is constructed, so the first refresh label shows that moment.
     */
    long time = System.currentTimeMillis();

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search,menu);
        MenuItem item = menu.findItem(R.id.ab_search);
        //要实现点击图标就展开SearchView的效果，需要使用MenuItemCompat
        View serarchView = MenuItemCompat.getActionView(item);
        // If the menu item has no action view, searchView stays null and no search listeners are
        // attached.
        if (serarchView != null) {
            searchView = (SearchView) serarchView;
            searchView.setQueryHint("输入编号、产品名称");
            searchView.setOnQueryTextListener(this);
            searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                @Override
                public boolean onClose() {
                    // Closing the search reloads page 1 with the search text cleared; returning
                    // false leaves SearchView's own close behaviour in place.
                    onRefresh();
                    return false;
                }
            });
        }
         return true;
    }




    @Override
    public boolean onQueryTextSubmit(String query) {
        showProgressDialog("搜索中");
        // A new search starts again from page 1 with an empty list; the adapter itself is cleared
        // when the response arrives.
        pageNumber = 1;
        noconfirmlist.clear();
        searchText =query;
        getList();
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Returning false leaves text changes to the SearchView, so typing alone sends no request.
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The static handler is cleared only if it still belongs to this instance, so a newer
        // instance that has already registered its own handler keeps it.
        if (handler == ownHandler) {
            handler = null;
        }
        if (ownHandler != null) {
            // Drops queued messages so none of them reach this activity's views after it is
            // destroyed.
            ownHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    private void getList() {
        // Example: with contactcountpage 3, pages 1 to 3 are requested, while page 4 sends nothing
        // and turns load-more off. Page 1 is requested whatever count an earlier response left.
        if (pageNumber == 1 || pageNumber <= contactcountpage) {
            AODRequestUtil.getIns().reqOrderPurchaseList(pageNumber,"2",searchText,"","",this);
        }else {
            lv.setPullLoadEnable(false);
        }
    }


    @Override
    public void setSelBitmap(Bitmap bitmap) {
    }





    @OnClick(R.id.rl_left_button)
    private void back(View v) {
        finish();
    }

    @OnClick(R.id.rimgright)
    private void rimgright(View v) {
        LayoutUtil.toast("sm ");
    }


    /**
     * Static so that callers can post messages through sendHandlerMessage without holding a
     * reference to this activity.
     */
    private static Handler handler;
    private Handler ownHandler;
    /**
     * A message posted while no handler is registered is dropped without any notice.
     */
    public static void sendHandlerMessage(int type, Object obj) {
        if (handler != null) {
            Message msg = handler.obtainMessage(type, obj);
            handler.sendMessage(msg);
        }
    }



    private void initHandler() {

        // The no-argument Handler binds to the looper of the thread running initHandler, so
        // handleMessage runs on that thread.
        handler = ownHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {

                switch (msg.what) {
                    case Constant.VIEW_REFRESH.MSG_REQ_FAIL:
                        dismissProgressDialog();
                        lv.stopRefresh();
                        lv.stopLoadMore();
                        // Undoes the increment from onLoadMore, so the next load-more asks for the
                        // same page again; for example, a failed page 2 sets pageNumber back to 1.
                        if (pageNumber > 1) {
                            pageNumber--;
                        }

                        toast(DataHandle.getIns().getMsg());
                        // On failure the server message is shown in the no-data view, and
                        // load-more stays off until onRefresh turns it back on.
                        tv_nodata.setVisibility(View.VISIBLE);
                        tv_nodata.setText(DataHandle.getIns().getMsg());
                        lv.setEmptyView(tv_nodata);
                        lv.setPullLoadEnable(false);
                        LogUtil.i("=MSG_REQ_FAIL=");
                        break;

                    case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT:
                        dismissProgressDialog();
                        lv.stopRefresh();
                        lv.stopLoadMore();
                        if (pageNumber > 1) {
                            pageNumber--;
                        }
                        toast("请求超时");
                        LogUtil.i("=MSG_REQ_TIMEOUT=");
                        break;
                    case Constant.VIEW_REFRESH.MSG_SEND_REQUEST:
                        if (!isFinishing()) {
                            showProgressDialog("正在发送请求");
                        }
                        LogUtil.i("=MSG_SEND_REQUEST=");
                        break;

                    // purchase list response
                    case Constant.HTTP_TYPE.ORDERPURCHASEORDERL:
                        dismissProgressDialog();
                        // Only the code "1" counts as success; any other code is passed to
                        // getCodeAnother.
                        if (DataHandle.getIns().getCode().equals("1")) {

                            // The adapter is emptied and then refilled from the full accumulated
                            // noconfirmlist, not only from the newly received page.
                            adapter.clear();
                            noconfirmlist.addAll(DataHandle.getIns()
                                    .getOrderpurchaseListBeanList());
                            contactcountpage = ConvertUtils.toInt(DataHandle
                                    .getIns().getOrderPurchaseListPage());
                            if(noconfirmlist.size() == 0) {
                                tv_nodata.setVisibility(View.VISIBLE);
                                tv_nodata.setText(DataHandle.getIns().getMsg());
                                lv.setEmptyView(tv_nodata);
                                lv.setPullLoadEnable(false);
                            }else {
                                tv_nodata.setVisibility(View.GONE);
                            }
                            // Reaching the reported last page turns load-more off; for example,
                            // pageNumber 2 with contactcountpage 2.
                            if (pageNumber == contactcountpage)
                            {
                                lv.setPullLoadEnable(false);
                            }

                            adapter.addAll(noconfirmlist);
                            LogUtil.i("====adapter.notifyDataSetChanged====");
                            dismissProgressDialog();
                            adapter.notifyDataSetChanged();
                            onLoadCompleted();
                        } else {
                            getCodeAnother(PurchaseConfirmActivity.this);
                        }
                        break;


                    // refresh request
                    case 15:
                        onRefresh();
                        break;
                }
                super.handleMessage(msg);
            }
        };
    }

    @Override
    public void onReqSuc(int type) {
        // A successful request is re-posted with its request type as the message code, which
        // selects the matching case in handleMessage.
        sendHandlerMessage(type, null);
    }

    @Override
    public void onReqFail(int type) {
        // The failed request type is carried as the message object, but handleMessage does not
        // read it.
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
