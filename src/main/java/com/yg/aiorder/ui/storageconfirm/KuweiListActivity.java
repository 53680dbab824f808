/*
 * Shows a paged, searchable list of storage locations and opens InventoryListActivity for the
 * tapped one. Every query goes through getkuweiList, which asks AODRequestUtil for one page.
 * Depending on tab, searchText is sent either as the location-name filter or as the batch filter.
 * The ResponseCallback methods turn replies into messages on the static handler, and handleMessage
 * reads the parsed result from the DataHandle singleton. The fields pageNumber, contactcountpage
 * and isLoad are shared by the search, refresh, load-more and popup paths, and they decide whether
 * the next reply replaces kuweiList or extends it.
 */
package com.yg.aiorder.ui.storageconfirm;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.yg.aiorder.comment.Constant;
import com.yg.aiorder.BaseActivity;
import com.yg.aiorder.R;
import com.yg.aiorder.entnty.KuweiEntity;
import com.yg.aiorder.httputil.AODRequestUtil;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.ui.Inventory.InventoryListActivity;
import com.yg.aiorder.util.ClearEditText;
import com.yg.aiorder.util.ConvertUtils;
import com.yg.aiorder.util.LogUtil;
import com.yg.aiorder.util.TitlePopup.ActionItem;
import com.yg.aiorder.util.TitlePopup.TitlePopup;
import com.yg.aiorder.util.newpulllistview.TimeUtil;
import com.yg.aiorder.util.newpulllistview.XListView;
import com.yg.aiorder.util.quickadapter.BaseAdapterHelper;
import com.yg.aiorder.util.quickadapter.QuickAdapter;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.activity_kuweilist)
public class KuweiListActivity extends BaseActivity implements ResponseCallback, XListView.IXListViewListener {

    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.xlistview)
    private XListView lv;
    @ViewInject(R.id.tv_nodata)
    private TextView tv_nodata;
    @ViewInject(R.id.et_search)
    private ClearEditText et_search;
    @ViewInject(R.id.btn_search)
    private Button btn_search;
    @ViewInject(R.id.tv_select)
    private TextView tv_select;
    private TitlePopup titlePopup;

    private QuickAdapter<KuweiEntity> adapter;
    private Intent intent;
    private String searchText = "";                       //搜索框内容
    private String pmd_id = "";
    /**
     * Query mode: "1" puts searchText in the location-name parameter and "2" puts it in the batch
     * parameter; any other value makes getkuweiList send nothing.
     */
    private String tab = "1";
    /**
     * Total page count from the last successful reply; it is reset to 1 before each new query so
     * page 1 always passes the guard in getkuweiList.
     */
    private int contactcountpage = 1;                           //一共的页数
    private int pageNumber = 1;                           //当前页数
    /**
     * True while a refresh or load-more is pending, so the next successful reply appends to
     * kuweiList instead of replacing it; the success, failure and timeout branches set it back to
     * false.
     */
    private Boolean isLoad = false;

    private List<KuweiEntity> kuweiList = new ArrayList<KuweiEntity>();


    @Override
    protected void initComp() {
        // Must run before any view field is touched, because everything below uses the injected
        // views.
        ViewUtils.inject(this);
        // The handler is created before the first request, because sendHandlerMessage drops
        // messages while it is null.
        initHandler();
        title.setText("库位列表");
        title.setVisibility(View.VISIBLE);
        et_search.setHint("输入库位名称、批号");
        getIntent().getExtras();
        inittitlepopView();
        // First request: page 1, tab "1", empty search text.
        getkuweiList(pageNumber);
        lv.setXListViewListener(this);
        lv.setPullLoadEnable(true);
    }

    @Override
    protected void initData() {
        // Each row shows the name, the type with its batch count, and the last check time, with an
        // empty check time shown as 暂无; a null check time would throw in equals.
        adapter = new QuickAdapter<KuweiEntity>(this, R.layout.item_purchase, kuweiList) {
            @Override
            protected void convert(BaseAdapterHelper helper, KuweiEntity item) {
                helper.setText(R.id.tv_name, item.getSth_name())
                        .setText(R.id.tv_modle, "库位类型：" + item.getStp_name() + " 包含" + item.getBtc_count() + "批次")
                        .setVisible(R.id.tv_state, true)
                        .setText(R.id.tv_state, "上次盘点：" + (item.getRbs_check_time().equals("") ? "暂无" : item.getRbs_check_time()));
            }
        };
        lv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                intent = new Intent(KuweiListActivity.this, InventoryListActivity.class);
                // position - 1 converts the list view position to a kuweiList index, so tapping
                // position 1 opens the entry at index 0.
                intent.putExtra("sth_id", kuweiList.get(position - 1).getSth_id());
                intent.putExtra("sth_name", kuweiList.get(position - 1).getSth_name());
                startActivity(intent);
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    showProgressDialog("搜索中");
                    // A new search restarts at page 1 and resets the page total so the guard lets it through.
                    pageNumber = 1;
                    contactcountpage = 1;
                    searchText = et_search.getText().toString().trim();
                    getkuweiList(pageNumber);
                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });

    }

    /**
     * Time of the previous completed load; onLoadCompleted shows it as the refresh time and then
     * moves it to now.
     */
    long time = System.currentTimeMillis();

    @Override
    public void onRefresh() {
        lv.setPullLoadEnable(true);
        kuweiList.clear();
        isLoad = true;
        adapter.clear();
        pageNumber = 1;
        contactcountpage = 1;
        et_search.setText("");
        searchText = "";
        getkuweiList(pageNumber);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore() {
        isLoad = true;
        pageNumber = pageNumber + 1;
        getkuweiList(pageNumber);
        adapter.notifyDataSetChanged();
    }

    /**
     * Ends both pull animations; the success, failure and timeout branches of the handler all call
     * it.
     */
    private void onLoadCompleted() {
        lv.stopRefresh();
        lv.stopLoadMore();
        lv.setRefreshTime(TimeUtil.getTime(time));
        adapter.notifyDataSetChanged();
        time = System.currentTimeMillis();

    }

    //tab 1为按库位查询 2为按批号查询
    private void getkuweiList(int page) {
        // The guard checks the pageNumber field, not the page argument; every caller here passes
        // pageNumber, so the two agree.
        if (pageNumber <= contactcountpage) {
            if (tab.equals("1")) {
                AODRequestUtil.getIns().reqKuweiList(page + "", searchText, "", this);
            } else if (tab.equals("2")) {
                AODRequestUtil.getIns().reqKuweiList(page + "", "", searchText, this);
            }
        } else {
            lv.setPullLoadEnable(false);
        }
    }

    @OnClick(R.id.img_titleleft)
    private void back(View v) {
        finish();
    }

    @OnClick(R.id.tv_select)
    private void tv_select(View v) {
        titlePopup.show(v);
    }

    @OnClick(R.id.btn_search)
    private void search(View v) {
        showProgressDialog("搜索中");
        pageNumber = 1;
        contactcountpage = 1;
        lv.setPullLoadEnable(true);
        searchText = et_search.getText().toString().trim();
        getkuweiList(pageNumber);
    }

    /**
     * Item order matters: the listener below maps popup position 0 to tab "1" and position 1 to
     * tab "2".
     */
    private void inittitlepopView() {
        titlePopup = new TitlePopup(this, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titlePopup.addAction(new ActionItem(this, "查询库位", R.drawable.noimg, true));
        titlePopup.addAction(new ActionItem(this, "查询批号", R.drawable.noimg, false));

        titlePopup.setItemOnClickListener(new TitlePopup.OnItemOnClickListener() {
            @Override
            public void onItemClick(ActionItem item, int position) {
                switch (position) {
                    case 0:
                        tv_select.setText("查询库位");
                        tab = "1";
                        pageNumber = 1;
                        // kuweiList is emptied and paging reset so the new mode starts from page
                        // 1; searchText is kept, so the current text is reused as a location or
                        // batch filter.
                        kuweiList.clear();
                        contactcountpage = 1;

                        getkuweiList(pageNumber);
                        break;
                    case 1:
                        tv_select.setText("查询批号");
                        tab = "2";
                        pageNumber = 1;
                        kuweiList.clear();
                        contactcountpage = 1;

                        getkuweiList(pageNumber);
                        break;
                    default:
                        break;
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The handler is static and shared, so it is cleared only if it still belongs to this
        // instance; a handler set by a newer instance's initHandler is left alone.
        if (handler != null && handler == ownHandler) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onDestroy();
    }

    private static Handler handler;
    private Handler ownHandler;

    /**
     * Messages sent after onDestroy has nulled the handler are dropped.
     */
    public static void sendHandlerMessage(int what, Object obj) {
        if (handler != null) {
            Message info = handler.obtainMessage(what, obj);
            handler.sendMessage(info);
        }
    }

    private void initHandler() {

        // Handler() binds to the looper of the thread running initHandler. handleMessage updates
        // views, and the request callbacks reach them only through this queue.
        handler = ownHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case Constant.VIEW_REFRESH.MSG_SEND_REQUEST:
                        if (!isFinishing()) {
                            showProgressDialog("正在发送请求");
                        }
                        LogUtil.i("=MSG_SEND_REQUEST=");
                        break;

                    // DataHandle's message is shown both as a toast and as the empty-list text,
                    // and pull-load is turned off after a failure.
                    case Constant.VIEW_REFRESH.MSG_REQ_FAIL:
                        dismissProgressDialog();//关闭进度框
                        toast(DataHandle.getIns().getMsg());       //提示错误信息
                        LogUtil.i("=MSG_REQ_FAIL=");
                        onLoadCompleted();
                        tv_nodata.setVisibility(View.VISIBLE);
                        tv_nodata.setText(DataHandle.getIns().getMsg());
                        lv.setEmptyView(tv_nodata);
                        lv.setPullLoadEnable(false);
                        isLoad = false;
                        break;

                    case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT:
                        dismissProgressDialog();//关闭进度框
                        toast("请求超时");
                        LogUtil.i("=MSG_REQ_TIMEOUT=");
                        isLoad = false;
                        onLoadCompleted();
                        break;

                    case Constant.HTTP_TYPE.KUWEILIST:
                        dismissProgressDialog();
                        // Code "1" means success; any other code goes to getCodeAnother. The
                        // adapter is cleared and refilled from the whole kuweiList, so after an
                        // append it holds every loaded page. Example: with pages 1 and 2 shown and
                        // isLoad true, the page 3 rows are added to kuweiList and the adapter gets
                        // all three pages.
                        if (DataHandle.getIns().getCode().equals("1")) {
                            adapter.clear();
                            if (!isLoad) {
                                kuweiList.clear();
                            }
                            kuweiList.addAll(DataHandle.getIns().getKuweilist());
                            // The total comes from the reply; if it is below pageNumber, the next
                            // load-more is refused by the guard.
                            contactcountpage = ConvertUtils.toInt(DataHandle.getIns().getContactsTotalpage());
                            adapter.addAll(kuweiList);
                            LogUtil.i("====adapter.notifyDataSetChanged====");
                            dismissProgressDialog();
                            adapter.notifyDataSetChanged();
                            isLoad = false;
                            if (kuweiList.size() == 0) {
                                toast(DataHandle.getIns().getMsg());
                            }
                            if (kuweiList.size() == 0) {
                                tv_nodata.setVisibility(View.VISIBLE);
                                tv_nodata.setText(DataHandle.getIns().getMsg());
                                lv.setEmptyView(tv_nodata);
                                lv.setPullLoadEnable(false);
                            } else {
                                tv_nodata.setVisibility(View.GONE);
                            }
                            // Last page reached: a total of 2 with pageNumber 2 turns pull-load
                            // off, and a single-page result turns it off at once.
                            if (pageNumber == contactcountpage) {
                                lv.setPullLoadEnable(false);
                            }
                            onLoadCompleted();
                        } else {
                            getCodeAnother(KuweiListActivity.this);
                        }
                        break;
                    // Handled like KUWEILIST, except that an empty result shows no toast.
                    case Constant.HTTP_TYPE.STOREHOURSE_LISTBYMODEL:
                        dismissProgressDialog();
                        if (DataHandle.getIns().getCode().equals("1")) {
                            adapter.clear();
                            if (!isLoad) {
                                kuweiList.clear();
                            }
                            kuweiList.addAll(DataHandle.getIns().getKuweilist());
                            contactcountpage = ConvertUtils.toInt(DataHandle.getIns().getContactsTotalpage());
                            adapter.addAll(kuweiList);
                            LogUtil.i("====adapter.notifyDataSetChanged====");
                            dismissProgressDialog();
                            adapter.notifyDataSetChanged();
                            isLoad = false;
                            if (kuweiList.size() == 0) {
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
                            getCodeAnother(KuweiListActivity.this);
                        }
                        break;
                }
                super.handleMessage(msg);
            }
        };
    }

    /**
     * Request callbacks only post messages; the request type becomes msg.what, matching the
     * HTTP_TYPE cases in handleMessage.
     */
    @Override
    public void onReqSuc(int type) {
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

    @Override
    public void setSelBitmap(Bitmap bitmap) {

    }

}
