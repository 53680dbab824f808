/*
 * Shows a paged list of incoming payments with two tabs, one for records still awaiting a match
 * and one for the user's own match applications, with pull-to-refresh, load-more, keyword search
 * and a delete action on applications. Each tab asks AODRequestUtil for its own list and passes
 * this activity as the callback. The callback methods turn every result into a Message on a static
 * Handler, which reads the parsed data from the DataHandle or FDataHandle singletons and updates
 * the views. The paging fields pageNumber and contactcountpage and the flags searchText and isLeft
 * are shared by refresh, load-more, search and the handler, and they decide which request is sent.
 */
package com.yg.aiorder.ui.Collectionmatch;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.yg.aiorder.comment.Constant;
import com.yg.aiorder.BaseActivity;
import com.yg.aiorder.R;
import com.yg.aiorder.entnty.ListBindApplyBean;
import com.yg.aiorder.entnty.PayMentSaleListBean;
import com.yg.aiorder.entnty.QrcodeAddEntity;
import com.yg.aiorder.httputil.AODRequestUtil;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.logic.FDataHandle;
import com.yg.aiorder.ui.NoticeCenterActivity;
import com.yg.aiorder.ui.xiatiaobodan.AddAllocationActivity;
import com.yg.aiorder.util.ConvertUtils;
import com.yg.aiorder.util.LogUtil;
import com.yg.aiorder.util.SegmentControlView;
import com.yg.aiorder.util.newpulllistview.TimeUtil;
import com.yg.aiorder.util.newpulllistview.XListView;
import com.yg.aiorder.util.quickadapter.BaseAdapterHelper;
import com.yg.aiorder.util.quickadapter.QuickAdapter;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.activity_purchaseconfirm)
public class CollectionMatchActivity extends BaseActivity implements ResponseCallback, XListView.IXListViewListener, SearchView.OnQueryTextListener {
    @ViewInject(R.id.my_segmentControlView)
    private SegmentControlView my_segmentControlView;

    @ViewInject(R.id.xlistview)
    private XListView lv;
    @ViewInject(R.id.tool_bar)
    private Toolbar tool_bar;
    @ViewInject(R.id.rl_segmentview)
    private RelativeLayout rl_segmentview;

    @ViewInject(R.id.tv_nodata)
    private TextView tv_nodata;

    private SearchView searchView;

    /**
     * Total page count from the latest list response. It starts at 1 so that the page-1 request
     * gets past the guard in getcollectmatchList before any total is known.
     */
    private int contactcountpage = 1;
    private QuickAdapter<PayMentSaleListBean> adapter;

    private QuickAdapter<ListBindApplyBean.DataBean.ItemsBean> minedapter;
    /**
     * Page to request next. onRefresh, search submit and message 15 reset it to 1, and onLoadMore
     * raises it by one.
     */
    private int pageNumber = 1;
    /**
     * Holds every page loaded so far on the pending tab. Each successful response appends to it,
     * and the adapter is then refilled from the whole list.
     */
    private List<PayMentSaleListBean> collectmatchList = new ArrayList<>();
    private List<ListBindApplyBean.DataBean.ItemsBean> minecollectmatchList = new ArrayList<>();
    /**
     * Sent with each list request. onRefresh clears it, so pulling to refresh or closing the
     * search view drops the current keyword.
     */
    private String searchText="";
    private Intent intent;
    /**
     * True while the pending tab is selected. It decides which list request is sent, which adapter
     * is attached and what an item click opens.
     */
    Boolean isLeft=true;
    /**
     * Time of the previous load completion, shown as the refresh label the next time a load
     * finishes.
     */
    long time = System.currentTimeMillis();
    @Override
    protected void initComp() {
        ViewUtils.inject(this);
        // The handler must exist before the first request below, because sendHandlerMessage drops
        // messages while the static handler is null.
        initHandler();
        tool_bar.setTitle("收款匹配列表");
        rl_segmentview.setVisibility(View.VISIBLE);

        setSupportActionBar(tool_bar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tool_bar.setNavigationOnClickListener(new View.OnClickListener() {
            //设置返回键监听
            @Override
            public void onClick(View view) {

                // Posts message 15 to NoticeCenterActivity's handler before this screen closes.
                NoticeCenterActivity.sendHandlerMessage(15, null);

                finish();  //结束并退出当前Activity。结束当前这个activity,就会回到上一个activity
            }
        });
        getcollectmatchList();
        lv.setXListViewListener(this);
        // Load-more starts enabled. The success handlers turn it off once the last page or an
        // empty result arrives.
        lv.setPullLoadEnable(true);
        initsegment();
    }

    @Override
    protected void initData() {


        // Row binder for the pending tab: payer name, amount, pay date with source, and remark.
        adapter = new QuickAdapter<PayMentSaleListBean>(this, R.layout.item_purchase, collectmatchList) {
            @Override
            protected void convert(BaseAdapterHelper helper, PayMentSaleListBean item) {
                helper.setText(R.id.tv_name, item.getPst_name()).
                        setText(R.id.tv_modle, "收入金额：").
                        setText(R.id.tv_num, item.getPse_sum() + "").
                        setText(R.id.tv_state, "收入日期：" + item.getPse_pay_date() + "\n" + "收入来源：" + item.getPse_from()).setVisible(R.id.tv_txt6, true).
                        setText(R.id.tv_txt6, "备注：" + item.getPse_remark());
            }
        };
        // The pending adapter is attached first, matching the initial isLeft value of true.
        lv.setAdapter(adapter);
        adapter.notifyDataSetChanged();


        adapter.notifyDataSetChanged();
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    final int i, long l) {
                // Position 0 is not a data row, so list indexes are the position minus one. For
                // example, a click at position 3 reads element 2.
                if (i>0){
                // A pending record opens the confirm screen with its id, source, amount and change
                // time. An application opens ListByBindApplyActivity with only its pse_id.
                if (isLeft){
                intent=new Intent(CollectionMatchActivity.this,CollectionMatchConfirmActivity.class);
                    intent.putExtra("pse_id",collectmatchList.get(i-1).getPse_id());
                    intent.putExtra("search_from",collectmatchList.get(i-1).getPse_from());
                    intent.putExtra("pse_sum",collectmatchList.get(i-1).getPse_sum());
                    intent.putExtra("pse_change_time",collectmatchList.get(i-1).getPse_change_time());
                    LogUtil.i("==pse_sum=="+collectmatchList.get(i-1).getPse_sum());
                startActivity(intent);}
                else{
                    intent=new Intent(CollectionMatchActivity.this,ListByBindApplyActivity.class);
                    intent.putExtra("pse_id",minecollectmatchList.get(i-1).getPse_id());
                    startActivity(intent);
                }

            } }
        });
        lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(final AdapterView<?> parent, View view, final int position, long id) {
                // Deletion is offered only on the "my applications" tab and never for position 0.
                if(position>0&&!isLeft){
                    AlertDialog.Builder normalDialog = new AlertDialog.Builder(CollectionMatchActivity.this);
                    normalDialog.setIcon(R.mipmap.ic_launcher);
                    normalDialog.setTitle("提示");
                    normalDialog.setMessage("是否确认删除 "+minecollectmatchList.get(position-1).getRcs_count()+"?");
                    normalDialog.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                                                                // Sends a delete request with the record's pse_id
                                                                // and an empty second argument. The DROPBINDAPPLY
                                                                // success case then refreshes the list.
                                                                AODRequestUtil.getIns().reqDropBindApply(minecollectmatchList.get(position-1).getPse_id(),"",CollectionMatchActivity.this); //删除操作
                        }
                    });
                    normalDialog.setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                    normalDialog.show(); }
                // Returning true consumes the long press, so the normal item click does not also
                // fire for it.
                return true;
            }
        });


        // The applications adapter is built here but is attached only when segment 3 is selected.
        minedapter = new QuickAdapter<ListBindApplyBean.DataBean.ItemsBean>(this, R.layout.item_purchase, minecollectmatchList) {
            @Override
            protected void convert(BaseAdapterHelper helper, ListBindApplyBean.DataBean.ItemsBean item) {

                helper.setText(R.id.tv_name, item.getPst_name()).
                        setText(R.id.tv_modle, "收入金额：").
                        setText(R.id.tv_num, item.getPse_sum() + "").
                        setText(R.id.tv_state, "收入日期：" + item.getPse_pay_date() + "\n" + "收入来源：" + item.getPse_from()).setVisible(R.id.tv_txt6, true).
                        setText(R.id.tv_txt6, "备注：" + item.getPse_remark());
            }
        };


    }
    /**
     * Only segments 0 and 3 get labels and the middle ones are hidden, so the listener below
     * handles just those two indexes.
     */
    private  void  initsegment(){
        my_segmentControlView.setSegmentText(0, "待匹配");
        my_segmentControlView.setSegmentText(3, "我的申请");
        my_segmentControlView.setHideSegmentMiddle();
        my_segmentControlView.setOnSegmentControlViewClickListener(new SegmentControlView.onSegmentControlViewClickListener()
        { @Override
        public void onSegmentControlViewClick(View v, int index) {
            // Switching tabs swaps the attached adapter and isLeft. The onRefresh call after the
            // switch then reloads page 1 from the matching endpoint.
            switch (index) {
                case 0:

                    isLeft = true;
                    lv.setAdapter(adapter);
                    lv.setPullLoadEnable(true);
                    break;
                case 3:
                    isLeft = false;
                    lv.setAdapter(minedapter);
                    lv.setPullLoadEnable(true);
                    break;

            }
            onRefresh();
        }
    });}

    @Override
    public void onRefresh() {
        // Both lists and both adapters are reset whatever the tab, so stale rows from the other
        // tab never remain.
        lv.setPullLoadEnable(true);
        collectmatchList.clear();
        minecollectmatchList.clear();
        adapter.clear();
        minedapter.clear();
        searchText = "";
        pageNumber = 1;
        // contactcountpage goes back to 1 so the page-1 request is not blocked by the total from
        // an earlier, longer result.
        contactcountpage = 1;
        getcollectmatchList();
    }

    @Override
    public void onLoadMore() {
        // The request is sent only if the new page number is still within the known total.
        // Otherwise getcollectmatchList turns load-more off.
        pageNumber++;
        getcollectmatchList();
    }

    private void onLoadCompleted() {
        lv.stopRefresh();
        lv.stopLoadMore();
        // The label shows the time held from the previous completion, and time is then updated for
        // the next one.
        lv.setRefreshTime(TimeUtil.getTime(time));
        time = System.currentTimeMillis();
    }


    private void getcollectmatchList() {

        // Sends a request only while pageNumber is within the total. For example, with 2 pages
        // already loaded, load-more raises pageNumber to 3, 3 > 2, so no request is made and
        // load-more is disabled.
        if (pageNumber <= contactcountpage) {
            if (isLeft){
        AODRequestUtil.getIns().reqPayMentSaleList(pageNumber, searchText, this);
            }
            else{
                AODRequestUtil.getIns().reqMinePayMentSaleList(pageNumber,searchText,this);
            }

        } else {
            // Stops the list from offering load-more when no further page exists.
            lv.setPullLoadEnable(false);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem searchItem = menu.findItem(R.id.ab_search);
        // MenuItemCompat.getActionView(searchItem)获得的就是SearchView
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        // The action view can be null, in which case the search hint and listeners are skipped.
        if (searchView != null) {
            searchView.setQueryHint("模糊搜索收入来源");
            searchView.setOnQueryTextListener(this);
            searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                @Override
                public boolean onClose() {
                    // Closing the search view reloads page 1 with the keyword cleared. Returning
                    // false lets the SearchView run its default close behaviour.
                    onRefresh();
                    return false;
                }
            });
        }
        return true;
    }

    //搜索
    @Override
    public boolean onQueryTextSubmit(String s) {
        // Submitting a query restarts paging at page 1 with the new keyword for whichever tab is
        // active.
        showProgressDialog("搜索中");
        pageNumber = 1;
        contactcountpage = 1;
        searchText = s;
        // Only the backing lists are cleared here. The success handlers clear each adapter before
        // refilling it from its list, so the old rows are still replaced.
        collectmatchList.clear();
        minecollectmatchList.clear();
        getcollectmatchList();
        return true;
    }

    @Override
    public boolean onQueryTextChange(String s) {

        // Returning false means typing alone sends no request; a search runs only on submit.
        return false;
    }
    @OnClick(R.id.img_left)
    private void limgright(View view) {
    }

    @OnClick(R.id.img_right)
    private void rimgright(View view) {
    }

    @OnClick(R.id.tv_search)
    private void search(View view) {
    }



    // 向Handler发送消息
    public static void sendHandlerMessage(int msgWhat, Object obj) {
        // Messages sent before initHandler or after onDestroy are silently dropped.
        if (handler != null) {
            Message msg = handler.obtainMessage(msgWhat, obj);
            handler.sendMessage(msg);
        }
    }

    @SuppressLint("HandlerLeak")
    private void initHandler() {
        // The new handler is stored both in the static field, so that sendHandlerMessage can reach
        // it, and in ownHandler, so that onDestroy can recognise it.
        handler = ownHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // 收款匹配
                    case Constant.VIEW_REFRESH.MSG_SEND_REQUEST: // 正在发送请求
                        // Avoids showing a dialog for an activity that is already closing.
                        if (!isFinishing())
                            showProgressDialog("正在发送请求");
                        LogUtil.i("=MSG_SEND_REQUEST=");
                        break;
                    // A failed request shows the server message both as a toast and as the
                    // empty-list text, and turns load-more off.
                    case Constant.VIEW_REFRESH.MSG_REQ_FAIL: // 请求失败。
                        dismissProgressDialog();
                        toast(DataHandle.getIns().getMsg());
                        LogUtil.i("=MSG_REQ_FAIL=");
                        onLoadCompleted();
                        tv_nodata.setVisibility(View.VISIBLE);
                        tv_nodata.setText(DataHandle.getIns().getMsg());
                        lv.setEmptyView(tv_nodata);
                        lv.setPullLoadEnable(false);
                        break;
                    // A timeout only stops the loading indicators. Load-more stays as it was, so
                    // the user can pull again to retry.
                    case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT: // 请求超时
                        dismissProgressDialog();
                        toast("请求超时");
                        LogUtil.i("=MSG_REQ_TIMEOUT=");
                        onLoadCompleted();
                        break;
                    case 15: // 从第一页重新加载
                        // contactcountpage is reset as well so the page guard in
                        // getcollectmatchList lets page 1 through; the lists are cleared, as page 1 replaces them.
                        collectmatchList.clear();
                        minecollectmatchList.clear();
                        pageNumber = 1;
                        contactcountpage = 1;
                        getcollectmatchList();
                        break;
                    //收款匹配
                    case Constant.HTTP_TYPE.PAYMENTSALELIST: // 请求收款列表操作成功。
                        // Pending-list success: the new page is appended, the total page count is
                        // updated, and the adapter is refilled from the full list.
                        dismissProgressDialog();
                        if (isSuccessCodeNomal()) {
                            adapter.clear();
                            collectmatchList.addAll(DataHandle.getIns().getPayMentSaleListBeanList());
                            // ConvertUtils converts the total-page value from DataHandle to an
                            // int, and later getcollectmatchList guards use it.
                            contactcountpage = ConvertUtils.toInt(DataHandle.getIns().getPayMentSaleListTotalPage());
                            adapter.addAll(collectmatchList);
                            LogUtil.i("====adapter.notifyDataSetChanged====");
                            // An empty result shows DataHandle's message in the empty view and
                            // disables load-more.
                            if (collectmatchList.size() == 0) {
                                tv_nodata.setVisibility(View.VISIBLE);
                                tv_nodata.setText(DataHandle.getIns().getMsg());
                                lv.setEmptyView(tv_nodata);
                                lv.setPullLoadEnable(false);
                            } else {
                                tv_nodata.setVisibility(View.GONE);
                            }
                            // After the last page, for example page 3 of 3, load-more is turned
                            // off.
                            if (pageNumber == contactcountpage) {
                                lv.setPullLoadEnable(false);
                            }
                            onLoadCompleted();
                            adapter.notifyDataSetChanged();
                        } else {
                            // getCodeAnother handles any response whose code is not a success.
                            getCodeAnother(CollectionMatchActivity.this);
                        }
                        break;

                    case Constant.HTTP_TYPE.QRCODESD:
                        // A response code of "1" counts as success for the scan lookup. It opens
                        // AddAllocationActivity in add mode with the product fields from the scan.
                        if (DataHandle.getIns().getCode().equals("1")) {
                            QrcodeAddEntity qrsdentity = new QrcodeAddEntity();
                            qrsdentity = DataHandle.getIns().getQrsdentity();
                            intent = new Intent(CollectionMatchActivity.this, AddAllocationActivity.class);

                            intent.putExtra("isEdit",false);
                            intent.putExtra("ptg_id", qrsdentity.getPtg_id());
                            intent.putExtra("ptg_name",qrsdentity.getPtg_name());
                            intent.putExtra("pdt_id",qrsdentity.getPdt_id());
                            intent.putExtra("pdt_name", qrsdentity.getPdt_name());
                            intent.putExtra("pmd_id",qrsdentity.getPmd_id());
                            intent.putExtra("pmd_name", qrsdentity.getPmd_name());
                            intent.putExtra("pdt_regist_code",qrsdentity.getPdt_regist_code());
                            startActivity(intent);
                        } else {
                            getCodeAnother(CollectionMatchActivity.this);
                        }
                        break;
                    case Constant.HTTP_TYPE.DROPBINDAPPLY://刷新收钱列表
                        // A successful delete reloads page 1 of the current tab through onRefresh.
                        if (DataHandle.getIns().getCode().equals("1")) {
                           onRefresh();
                        } else {
                            getCodeAnother(CollectionMatchActivity.this);
                        }
                        break;
                    //我的申请
                    case Constant.HTTP_TYPE.MINEPAYMENTSALELIST: // 查询关联列表
                        // Applications-list success reads its data from FDataHandle instead of
                        // DataHandle. It applies the same append, refill and page-total steps as
                        // the pending case, using pageCount.
                        dismissProgressDialog();
                        ListBindApplyBean listBindApplyBean = FDataHandle.getIns().getListBindApplyBean();
                        if (isSuccessCode(listBindApplyBean.getCode())) {
                            minedapter.clear();
                            minecollectmatchList.addAll(listBindApplyBean.getData().getItems());
                            contactcountpage = ConvertUtils.toInt(listBindApplyBean.getData().getPageCount());
                            minedapter.addAll(minecollectmatchList);
                            LogUtil.i("====adapter.notifyDataSetChanged====");
                            if (minecollectmatchList.size() == 0) {
                                tv_nodata.setVisibility(View.VISIBLE);
                                // The empty view shows the message carried in this response's own
                                // bean.
                                tv_nodata.setText(listBindApplyBean.getMessage());
                                lv.setEmptyView(tv_nodata);
                                lv.setPullLoadEnable(false);
                            } else {
                                tv_nodata.setVisibility(View.GONE);
                            }
                            if (pageNumber == contactcountpage) {
                                lv.setPullLoadEnable(false);
                            }
                            onLoadCompleted();
                            minedapter.notifyDataSetChanged();
                        } else {
                            getCodeAnother(CollectionMatchActivity.this);
                        }
                        break;
                    default:
                        break;
                }
                super.handleMessage(msg);
            }
        };
    }

    /**
     * Only one instance can be reached at a time: the latest call to initHandler replaces the
     * value held here.
     */
    private static Handler handler;

    /**
     * Lets onDestroy clear this instance's pending messages even if the static handler now points
     * at another instance.
     */
    private Handler ownHandler;

    @Override
    public void setSelBitmap(Bitmap bitmap) {

    }

    @Override
    public void onReqSuc(int msgWhat) {
        // Each successful request type is forwarded as its own message code, which the handler's
        // switch matches.
        sendHandlerMessage(msgWhat, null);
    }

    @Override
    public void onReqFail(int code) {
        sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_FAIL, code);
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that carries data is treated as a scan result. Its "result" string is sent to
        // the QR lookup, and the reply arrives as QRCODESD.
        if (null != data) {
            LogUtil.i("Qrcode===" + data.getStringExtra("result"));
            //扫码后的返回
            AODRequestUtil.getIns().reqQrcodeinfo(data.getStringExtra("result"), this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (ownHandler != null) {
            // Drops any queued messages so they do not reach views of a destroyed activity.
            ownHandler.removeCallbacksAndMessages(null);
            // The static field is cleared only when it still holds this instance's handler, so a
            // newer instance's handler is left in place.
            if (handler == ownHandler) {
                handler = null;
            }
        }
        super.onDestroy();
    }
}
