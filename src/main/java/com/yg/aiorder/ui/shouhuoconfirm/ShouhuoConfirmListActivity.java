/*
 * Shows the purchase-receiving list (toolbar title 采购收货列表) as a pull-to-refresh, load-more list
 * with search, and opens OrderPurchaseDetailActivity for a tapped order. getList requests one page
 * through AODRequestUtil with this activity as the ResponseCallback. The callback methods at the
 * bottom turn each network event into a message on the static handler. initHandler's switch then
 * updates the list, paging flags and empty view. pageNumber, searchText, contactcountpage and
 * noconfirmlist are shared between the refresh, load-more and search paths and the handler.
 */
package com.yg.aiorder.ui.shouhuoconfirm;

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

/*
* Description: 采购收货
*/
@ContentView(R.layout.activity_shconfirmlist)
public class ShouhuoConfirmListActivity extends BaseActivity implements ResponseCallback, XListView.IXListViewListener, SearchView.OnQueryTextListener {

    @ViewInject(R.id.xlistview)
    private XListView lv;
    @ViewInject(R.id.tv_nodata)
    private TextView tv_nodata;
    @ViewInject(R.id.tool_bar)
    private Toolbar tool_bar;
    private Intent intent;
    private QuickAdapter<PurchaseListBean> adapter;
    /**
     * Search term sent with every page request; onQueryTextSubmit sets it and onRefresh resets it,
     * so closing the search view returns to the unfiltered list.
     */
    private String searchText = "";
    /**
     * Page count last reported by the server. getList always requests page 1, and later pages only
     * while pageNumber is at most this. It starts at 1.
     */
    private int contactcountpage = 1;
    /**
     * Page to request next; load-more advances it, refresh and search reset it to 1, and a timeout
     * steps it back.
     */
    private int pageNumber = 1;
    /**
     * Accumulates every page loaded since the last refresh or search; the success handler rebuilds
     * the adapter from this whole list, so entries are appended, not replaced.
     */
    private List<PurchaseListBean> noconfirmlist = new ArrayList<PurchaseListBean>();
    /**
     * Timestamp of the previous load completion (initially activity creation), shown by
     * onLoadCompleted as the last refresh time.
     */
    long time = System.currentTimeMillis();
    /**
     * Static so other screens can post to this activity through sendHandlerMessage without holding
     * an instance.
     */
    private static Handler handler;
    /**
     * This instance's own handler, kept so onDestroy clears the static field only when it still
     * points here and not at a newer instance.
     */
    private Handler ownHandler;
    private SearchView searchView;

    @Override
    protected void initComp() {
        ViewUtils.inject(this);
        initHandler();
        tool_bar.setTitle("采购收货列表");
        setSupportActionBar(tool_bar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tool_bar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Notifies NoticeCenterActivity with what=15 before closing; its own handler
                // decides what that message does there.
                NoticeCenterActivity.sendHandlerMessage(15, null);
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
            protected void convert(BaseAdapterHelper bah, PurchaseListBean item) {
                // Urgent flag "1" shows a red "紧急" badge; any other value shows a gray "常规".
                bah.setText(R.id.tv_name, "编号：" + item.getOpe_id())
                        .setText(R.id.tv_modle, item.getPmd_name())
                        .setVisible(R.id.tv_txt2, true)
                        .setText(R.id.tv_txt2, item.getPdt_name())
                        .setVisible(R.id.ll_lin3, true)
                        .setText(R.id.tv_txt3, item.getStamp())
                        .setText(R.id.tv_num, "x" + item.getOpe_amount())
                        .setTextColor(R.id.tv_state, item.getOpe_is_urgent().equals("1") ? Color.RED : Color.GRAY)
                        .setText(R.id.tv_state, item.getOpe_is_urgent().equals("1") ? "紧急" : "常规");
            }
        };
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                intent = new Intent(ShouhuoConfirmListActivity.this, OrderPurchaseDetailActivity.class);
                // The click position is reduced by one before indexing noconfirmlist, so a click
                // reported at position 3 opens the entry at index 2.
                intent.putExtra("ope_id", noconfirmlist.get(i - 1).getOpe_id());
                intent.putExtra("isReiceive", true);
                startActivity(intent);
            }
        });
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onRefresh() {
        // Resets paging and search state before getList so the reload starts at page 1 with no
        // filter, and re-enables load-more in case an earlier last page or failure turned it off.
        lv.setPullLoadEnable(true);
        noconfirmlist.clear();
        adapter.clear();
        searchText = "";
        pageNumber = 1;
        getList();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore() {
        // Advances before getList, which checks the new value against contactcountpage and may
        // disable load-more instead of sending a request.
        pageNumber++;
        getList();
        adapter.notifyDataSetChanged();
    }

    private void onLoadCompleted() {
        lv.stopRefresh();
        lv.stopLoadMore();
        // Uses the previous completion time for the label, then stores now for the next load.
        lv.setRefreshTime(TimeUtil.getTime(time));
        adapter.notifyDataSetChanged();
        time = System.currentTimeMillis();
    }

    /*
    * 返回搜索菜单
    */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem item = menu.findItem(R.id.ab_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);
        if (searchView != null) {
            this.searchView = searchView;
            searchView.setQueryHint("输入编号、产品名称");
            searchView.setOnQueryTextListener(this);
            searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                @Override
                public boolean onClose() {
                    // Closing the search view runs a full refresh, which also clears searchText.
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
        // A new search starts over at page 1 and drops earlier results; the success handler then
        // clears and refills the adapter.
        pageNumber = 1;
        lv.setPullLoadEnable(true);
        noconfirmlist.clear();
        searchText = query;
        getList();
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (ownHandler != null) {
            ownHandler.removeCallbacksAndMessages(null);
            // Only clears the static reference if no newer instance has replaced it, so that
            // instance keeps receiving messages.
            if (handler == ownHandler) {
                handler = null;
            }
            ownHandler = null;
        }
        super.onDestroy();
    }

    private void getList() {
        // Example: with contactcountpage 3, pages 1 to 3 are requested; a load-more to page 4 only
        // turns off pull-load.
        if (pageNumber == 1 || pageNumber <= contactcountpage) {
            AODRequestUtil.getIns().reqOrderPurchaseList(pageNumber, "3", searchText, "", "", this);
        } else {
            lv.setPullLoadEnable(false);
        }
    }

    @Override
    public void setSelBitmap(Bitmap bitmap) {

    }

    @OnClick(R.id.back)
    private void back(View v) {
        finish();
    }

    @OnClick(R.id.rimgright)
    private void rimgright(View v) {
        LayoutUtil.toast("sm ");
    }

    /**
     * Silently drops the message when no live instance has registered a handler.
     */
    public static void sendHandlerMessage(int what, Object obj) {
        if (handler != null) {
            Message info = handler.obtainMessage(what, obj);
            handler.sendMessage(info);
        }
    }

    private void initHandler() {
        // Created with no Looper argument, so messages are handled on the thread that ran
        // initComp, where the views can be touched.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case Constant.VIEW_REFRESH.MSG_SEND_REQUEST:
                        // sendReq can arrive after finish(), so the progress dialog is skipped
                        // once the activity is finishing.
                        if (!isFinishing()) {
                            showProgressDialog("正在发送请求");
                        }
                        LogUtil.i("=MSG_SEND_REQUEST=");
                        break;
                    case Constant.VIEW_REFRESH.MSG_REQ_FAIL:
                        dismissProgressDialog();
                        toast(DataHandle.getIns().getMsg());
                        tv_nodata.setVisibility(View.VISIBLE);
                        tv_nodata.setText(DataHandle.getIns().getMsg());
                        // On failure the server message becomes the empty-view text and load-more
                        // stops until the next refresh or search re-enables it.
                        lv.setEmptyView(tv_nodata);
                        lv.setPullLoadEnable(false);
                        LogUtil.i("=MSG_REQ_FAIL=");
                        break;
                    case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT:
                        dismissProgressDialog();
                        toast("请求超时");
                        lv.stopRefresh();
                        lv.stopLoadMore();
                        // Undoes the increment from onLoadMore so the next load-more asks for the
                        // same page again; for example a timeout on page 3 leaves pageNumber 2.
                        // Page 1 is never decremented.
                        if (pageNumber > 1) {
                            pageNumber--;
                        }
                        LogUtil.i("=MSG_REQ_TIMEOUT=");
                        break;
                    case Constant.HTTP_TYPE.ORDERPURCHASEORDERL:
                        dismissProgressDialog();
                        if (DataHandle.getIns().getCode().equals("1")) {
                            // The adapter is emptied and refilled from the full accumulated list
                            // rather than appending only the new page.
                            adapter.clear();
                            noconfirmlist.addAll(DataHandle.getIns().getOrderpurchaseListBeanList());
                            // Refreshes the page count from each response, so later getList checks
                            // use the server's latest total.
                            contactcountpage = ConvertUtils.toInt(DataHandle.getIns().getOrderPurchaseListPage());
                            if (noconfirmlist.size() == 0) {
                                tv_nodata.setVisibility(View.VISIBLE);
                                tv_nodata.setText(DataHandle.getIns().getMsg());
                                lv.setEmptyView(tv_nodata);
                                lv.setPullLoadEnable(false);
                            } else {
                                tv_nodata.setVisibility(View.GONE);
                            }
                            // Stops load-more after the last page; for example, page 2 of 2 turns
                            // it off.
                            if (pageNumber == contactcountpage) {
                                lv.setPullLoadEnable(false);
                            }
                            adapter.addAll(noconfirmlist);
                            LogUtil.i("====adapter.notifyDataSetChanged====");
                            dismissProgressDialog();
                            adapter.notifyDataSetChanged();
                            onLoadCompleted();
                        } else {
                            getCodeAnother(ShouhuoConfirmListActivity.this);
                        }
                        break;
                    // Lets other screens trigger a full reload through sendHandlerMessage(15,
                    // null).
                    case 15:
                        onRefresh();
                        break;
                    default:
                        break;
                }
                super.handleMessage(msg);
            }
        };
        ownHandler = handler;
    }

    @Override
    public void onReqSuc(int type) {
        // Success messages carry the request type as msg.what, so ORDERPURCHASEORDERL selects the
        // list-handling case.
        sendHandlerMessage(type, null);
    }

    @Override
    public void onReqFail(int type) {
        // The failed request type travels as msg.obj but the failure case does not read it.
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
