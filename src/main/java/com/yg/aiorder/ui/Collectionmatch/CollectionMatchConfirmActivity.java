/*
 * Second step of matching an income record to invoices: it lists invoices for the record passed in
 * the intent, lets the user tick them, and submits the resulting bound-id list. List pages are
 * requested through AODRequestUtil with this activity as ResponseCallback. Each callback posts a
 * message to the static handler, which reads the parsed result from the DataHandle and FDataHandle
 * singletons. Page responses append to priceList, replace bindslist and recompute the selected
 * total from the server sum, and the adapter's SelectChanged recomputes that total after each
 * tick. A new search, a segment change and pull-to-refresh each reset pageNumber and
 * contactcountpage to 1 and clear priceList before requesting.
 */
package com.yg.aiorder.ui.Collectionmatch;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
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
import com.yg.aiorder.adapter.ReceipeListByPmtAdapter;
import com.yg.aiorder.entnty.ReceiptListByPmtListBean2;
import com.yg.aiorder.httputil.AODRequestUtil;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.logic.FDataHandle;
import com.yg.aiorder.util.LayoutUtil;
import com.yg.aiorder.util.LogUtil;
import com.yg.aiorder.util.ReplyDialog;
import com.yg.aiorder.util.SegmentControlView;
import com.yg.aiorder.util.StringUtil;
import com.yg.aiorder.util.newpulllistview.TimeUtil;
import com.yg.aiorder.util.newpulllistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for confirming which invoices are bound to one income record, driven by list requests,
 * tick changes from the adapter and a final relate request.
 */
@ContentView(R.layout.activity_collectmatchconfirm)
public class CollectionMatchConfirmActivity extends BaseActivity implements ResponseCallback,
        ReceipeListByPmtAdapter.ReceipeListByPmdCallBack, XListView.IXListViewListener {
    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.rimgright)
    private ImageView rimgright;
    //下拉列表
    @ViewInject(R.id.xlistview)
    private XListView lv;
    @ViewInject(R.id.my_segmentControlView)
    private SegmentControlView my_segmentControlView;
    @ViewInject(R.id.tv_nodata)
    private TextView tv_nodata;
    @ViewInject(R.id.ll_searchview)
    private LinearLayout ll_searchview;
    //搜索控件
    @ViewInject(R.id.et_search)
    private EditText et_search;
    @ViewInject(R.id.tv_line1)
    private TextView tv_line1;
    @ViewInject(R.id.tv_line2)
    private TextView tv_line2;
    @ViewInject(R.id.tv_ticket)
    private TextView tv_ticket;
    @ViewInject(R.id.tv_confirmapply)
    private TextView tv_confirmapply;

    @ViewInject(R.id.tv_money)
    private TextView tv_money;

    private Intent intent;
    //合计发票总份数
    @ViewInject(R.id.tv_ticketcount)
    private TextView tv_ticketcount;

    @ViewInject(R.id.tv_updown)
    private TextView tv_updown;
    @ViewInject(R.id.ll_choosed)
    private LinearLayout ll_choosed;

    @ViewInject(R.id.tv_jine)
    private TextView tv_jine;

    //请求的页码数
    private int pageNumber = 1;
    private List<ReceiptListByPmtListBean2.ItemsBean> priceList = new ArrayList<ReceiptListByPmtListBean2.ItemsBean>();
    private static Handler handler;
    private Handler ownHandler;
    private ReceipeListByPmtAdapter adapter;
    /**
     * Ids the server reports as already related; each list response replaces it wholesale and
     * rimgright edits it before submitting.
     */
    List<String> bindslist = new ArrayList<String>();
    /**
     * Points at priceList until the adapter first calls SelectChanged, which swaps in the list it
     * reports.
     */
    private List<ReceiptListByPmtListBean2.ItemsBean> mList = priceList;
    //总页数
    private int contactcountpage = 1;

    /**
     * Income record id from the intent; it stays "" when the intent has no extras and goes with
     * every list and relate request.
     */
    private String pse_id = "";
    //总金额
    private Double pse_sum = 0.0;
    private Double moneycount = 0.0;
    private int ticketcount = 0;
    private List<String> rcsids = new ArrayList<>();
    /**
     * Segment filter sent with each list request: "1" for all, "2" for unbound and "3" for bound.
     */
    private String tab = "1";
    //记录从那个搜索过来的
    private String search_from_tag = "";
    private String search_param = "";

    /**
     * Passed through unchanged as the last-change value of the relate request.
     */
    private String pse_change_time = "";

    /**
     * @description 页面组件初始化
     */
    @Override
    protected void initComp() {
        // Binds the @ViewInject fields and @OnClick methods, so it has to run before any view
        // field below is touched.
        ViewUtils.inject(this);
        //绑定Handler
        initHandler();
        title.setText("收款匹配-第二步");
        title.setVisibility(View.VISIBLE);
        et_search.setHint("输入发票号码、抬头");
        if (getIntent().getExtras() != null) {
            pse_id = this.getIntent().getStringExtra("pse_id");
            search_from_tag = this.getIntent().getStringExtra("search_from");
            pse_change_time = this.getIntent().getStringExtra("pse_change_time");
            pse_sum = this.getIntent().getDoubleExtra("pse_sum", 0.0);
            // The search box starts with the text that opened the page, and the all and unbound
            // tabs return to it.
            search_param = search_from_tag;
            tv_line1.setText("收入金额：￥" + pse_sum);
        }
        et_search.setText(search_param);

        tv_jine.setText("合计：");
        ll_choosed.setVisibility(View.GONE);
        tv_updown.setVisibility(View.GONE);
        // Loads page 1 using the tab and search text set above.
        getpriceList(pageNumber);
        initsegment();
        lv.setXListViewListener(this);
        lv.setPullLoadEnable(true);
    }


    @Override
    protected void initData() {
        // priceList is handed to the adapter, and each later clear or addAll on it is followed by
        // notifyDataSetChanged.
        adapter = new ReceipeListByPmtAdapter(priceList, pse_id, this);
        adapter.SetCallBack(this);
        lv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Action id 3 is EditorInfo.IME_ACTION_SEARCH; returning false leaves the key's
                // default handling in place.
                if (actionId == 3) {
                    priceList.clear();
                    showProgressDialog("搜索中");
                    pageNumber = 1;
                    contactcountpage = 1;
                    search_param = et_search.getText().toString();
                    getpriceList(pageNumber);
                }
                return false;
            }
        });
    }

    /**
     * Maps segment indices 0, 1 and 3 to tab "1", "2" and "3"; any other index falls through the
     * switch and changes nothing.
     */
    private void initsegment() {
        my_segmentControlView.setSegmentText(0, "全部");
        my_segmentControlView.setSegmentText(1, "未绑定");
        my_segmentControlView.setSegmentText(3, "已绑定");
        my_segmentControlView.setOnSegmentControlViewClickListener(new SegmentControlView.onSegmentControlViewClickListener() {
            @Override
            public void onSegmentControlViewClick(View v, int which) {
                switch (which) {
                    case 0:
                        search_param = search_from_tag;
                        et_search.setText(search_from_tag);
                        tab = "1";
                        pageNumber = 1;
                        priceList.clear();
                        contactcountpage = 1;
                        getpriceList(pageNumber);
                        break;
                    case 1:
                        search_param = search_from_tag;
                        et_search.setText(search_from_tag);
                        tab = "2";
                        pageNumber = 1;
                        priceList.clear();
                        contactcountpage = 1;
                        getpriceList(pageNumber);
                        break;
                    // The bound tab drops the search text, while the other two restore
                    // search_from_tag.
                    case 3:
                        search_param = "";
                        tab = "3";
                        et_search.setText("");
                        pageNumber = 1;
                        priceList.clear();
                        contactcountpage = 1;
                        getpriceList(pageNumber);
                        break;
                }
            }
        });
    }


    @Override
    public void onRefresh() {
        // Pull-up loading is re-enabled because an earlier last page or failure may have turned it
        // off.
        lv.setPullLoadEnable(true);
        priceList.clear();
        if (tab.equals("3")) {
            search_param = "";
            et_search.setText("");
        } else {
            search_param = search_from_tag;
            et_search.setText(search_param);
        }
        // The running money and ticket counts restart at zero, so tv_ticket reads "￥0.0" until the
        // next tick.
        moneycount = 0.0;
        ticketcount = 0;
        tv_ticket.setText("￥" + moneycount);
        pageNumber = 1;
        contactcountpage = 1;
        getpriceList(pageNumber);
        adapter.notifyDataSetChanged();

    }


    @Override
    public void onLoadMore() {
        // The page is incremented before the request; once it passes contactcountpage,
        // getpriceList only disables pull-up loading.
        pageNumber++;
        getpriceList(pageNumber);
        adapter.notifyDataSetChanged();
    }


    /**
     * Time of the previous completed load: it is shown as the refresh time, then replaced with
     * now.
     */
    long time = System.currentTimeMillis();

    private void onLoadCompleted() {
        lv.stopRefresh();
        lv.stopLoadMore();
        lv.setRefreshTime(TimeUtil.getTime(time));
        adapter.notifyDataSetChanged();
        time = System.currentTimeMillis();
    }

    /**
     * Selected total: the server's bound sum, plus newly ticked invoices and minus unticked
     * invoices that were bound.
     */
    Double nowTotalCount = 0.0;

    /***
     * @description 请求发票列表
     */

    private void getpriceList(int page) {
        //加载数据
        if (pageNumber <= contactcountpage) {
            // Requests run only while pageNumber <= contactcountpage; with 3 pages, the fourth
            // load-more sends nothing. The test reads the field pageNumber, which every caller
            // also passes as page.
            tv_money.setText("0元");
            AODRequestUtil.getIns().reqReceiptListByPmtList(page, pse_id, tab, search_param, this);
        } else {
            lv.setPullLoadEnable(false);
        }
    }

    /***
     * @description 返回
     */
    @OnClick(R.id.back)
    private void back(View v) {
        finish();

    }

    @OnClick(R.id.btn_search)
    private void btn_search(View v) {
        priceList.clear();
        search_param = et_search.getText().toString();
        showProgressDialog("搜索中");
        pageNumber = 1;
        contactcountpage = 1;
        getpriceList(pageNumber);
    }

    private Double bindSum = 0.0;

    /***
     * @description 确认关联
     */
    @OnClick(R.id.tv_confirmapply)
    private void tv_confirmapply(View v) {
        // Only newly ticked, not yet related ids are stored here by SelectChanged, so ticks that
        // are all already related still count as nothing chosen.
        if (FDataHandle.getIns().getRcs_ids() != null && FDataHandle.getIns().getRcs_ids().size() > 0) {
            Intent intent = new Intent(this, ApplyAddVoucherActivity.class);
            intent.putExtra("pse_id", pse_id);
            startActivity(intent);
        } else {
            LayoutUtil.toast("请选择要申请的发票");
        }
    }

    /**
     * Brings the server's bound-id list up to date with the current checks: every listed invoice is
     * taken out and put back once if checked, so a retry after a refused confirm sends each id once.
     */
    @OnClick(R.id.rimgright)
    private void rimgright(View v) {
        LogUtil.i("=1==bindslist.size==" + bindslist.size());
        // Iterates mList, the list last reported by the adapter, so invoices on pages not yet
        // loaded keep their server state in bindslist.
        for (int i = 0; i < mList.size(); i++) {
            bindslist.remove(mList.get(i).getRcs_id());
            if (mList.get(i).getChecked()) {
                bindslist.add(mList.get(i).getRcs_id());
            }
        }
        // The totals are compared in cents. Any difference of a cent or more goes to the remark
        // dialog. When the totals match, the adjustment is sent as "0" with an empty remark.
        if (Math.round(pse_sum * 100) == Math.round(nowTotalCount * 100)) {
            AODRequestUtil.getIns().reqPayMentRelate(bindslist, pse_id, "0", "", pse_change_time, this);
        } else {
            ReplyDialog replyDialog = new ReplyDialog(this);
            // The dialog closes before the remark is checked, so an empty remark only shows a
            // toast and the user has to tap submit again.
            replyDialog.setHintText("请输入备注").setInputType(1).setOnBtnCommitClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    replyDialog.dismiss();
                    if(!StringUtil.isStringEmpty(replyDialog.getContent())){
                        // The adjustment is the selected total minus the income, e.g. 950.0
                        // selected against 1000.0 sends "-50.0", the opposite sign of the amount
                        // shown in tv_updown.
                        AODRequestUtil.getIns().reqPayMentRelate(bindslist, pse_id, nowTotalCount - pse_sum + "", replyDialog.getContent(), pse_change_time, CollectionMatchConfirmActivity.this);
                    }else{
                        LayoutUtil.toast("请输入备注");
                    }
                }
             }) .show();
        }
        LogUtil.i("=2==bindslist.size==" + bindslist.size());
    }

    //----------------------返回结果处理--------start-------
    public static void sendHandlerMessage(int what, Object o) {
        // Static so code outside this instance can post here; the message is dropped when no live
        // instance has registered a handler.
        if (handler != null) {
            Message msg = handler.obtainMessage(what, o);
            handler.sendMessage(msg);
        }
    }

    private void initHandler() {
        // The no-argument Handler binds to the Looper of the thread running initHandler, so
        // results posted from request callbacks are handled there.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    //正在发送消息
                    case Constant.VIEW_REFRESH.MSG_SEND_REQUEST:
                        // A progress dialog is skipped once the activity is finishing, since its
                        // window may already be gone.
                        if (!isFinishing()) {
                            showProgressDialog("正在发送请求");
                        }
                        LogUtil.i("=MSG_SEND_REQUEST=");
                        break;
                    //数据获取失败
                    case Constant.VIEW_REFRESH.MSG_REQ_FAIL:
                        dismissProgressDialog();
                        toast(DataHandle.getIns().getMsg());
                        LogUtil.i("=MSG_REQ_FAIL=");
                        adapter.notifyDataSetChanged();
                        onLoadCompleted();
                        tv_nodata.setVisibility(View.VISIBLE);
                        lv.setEmptyView(tv_nodata);
                        lv.setPullLoadEnable(false);
                        lv.setPullRefreshEnable(true);
                        break;
                    //数据获取超时
                    case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT:
                        dismissProgressDialog();
                        toast("请求超时");
                        LogUtil.i("=MSG_REQ_TIMEOUT=");
                        break;
                    //发票列表返回
                    case Constant.HTTP_TYPE.RECEIPTLISTBYPPMTLIST:
                        dismissProgressDialog();
                        // Code "1" marks success; any other code goes to getCodeAnother for the
                        // error message.
                        if (DataHandle.getIns().getCode().equals("1")) {
                            // A null item list shows the empty view. It completes the load and
                            // returns before super.handleMessage.
                            if (FDataHandle.getIns().getReceiptListByPmtListBean2().getItems() == null) {
                                tv_nodata.setVisibility(View.VISIBLE);
                                tv_nodata.setText("未查询到 " + search_from_tag + " 相关数据");
                                lv.setEmptyView(tv_nodata);
                                lv.setPullLoadEnable(false);
                                lv.setPullRefreshEnable(true);
                                onLoadCompleted();
                                return;
                            } else {
                                // Sum of invoices the server already counts as bound, the base of
                                // nowTotalCount.
                                bindSum = FDataHandle.getIns().getReceiptListByPmtListBean2().getSum();
                                priceList.addAll(FDataHandle.getIns().getReceiptListByPmtListBean2().getItems());
                                // Each response's page count caps further load-more requests in
                                // getpriceList.
                                contactcountpage = FDataHandle.getIns().getReceiptListByPmtListBean2().getPageCount();
                                bindslist = FDataHandle.getIns().getReceiptListByPmtListBean2().getRelate();
                                LogUtil.i("====adapter.notifyDataSetChanged====");
                                dismissProgressDialog();
                                adapter.notifyDataSetChanged();
                                if (priceList.size() == 0) {
                                    tv_nodata.setVisibility(View.VISIBLE);
                                    tv_nodata.setText("未查询到\n" + search_from_tag + "\n相关数据");
                                    lv.setEmptyView(tv_nodata);
                                    lv.setPullLoadEnable(false);
                                    lv.setPullRefreshEnable(true);
                                } else {
                                    // Pull-up stays on only while pages remain, e.g. page 2 of 3
                                    // keeps it and page 3 of 3 turns it off.
                                    if (pageNumber < contactcountpage) {
                                        lv.setPullLoadEnable(true);
                                    } else {
                                        lv.setPullLoadEnable(false);
                                    }
                                    tv_nodata.setVisibility(View.GONE);
                                }
                                // Same arithmetic as SelectChanged: with bindSum 500, a ticked
                                // unbound 200 and an unticked bound 100, the total becomes 500 +
                                // 200 - 100 = 600.
                                int a = 0;
                               nowTotalCount=bindSum;

                                for (int i = 0; i < priceList.size(); i++) {
                                    if (priceList.get(i).getChecked()) {
                                        a++;
                                        if(!priceList.get(i).getIsRelate().equals("1")){
                                            nowTotalCount=nowTotalCount+priceList.get(i).getRcs_sum();
                                        }
                                    } else if (priceList.get(i).getIsRelate().equals("1")) {
                                        nowTotalCount=nowTotalCount-priceList.get(i).getRcs_sum();
                                    }
                                }
                                tv_line2.setText("已选金额：￥" + nowTotalCount);
                                // Total invoice amount reported by the server, replacing the "0元"
                                // set when the request was sent.
                                tv_money.setText(FDataHandle.getIns().getReceiptListByPmtListBean2().getRcs_total() + "元");

                            }
                        } else {
                            //错误提示
                            getCodeAnother(CollectionMatchConfirmActivity.this);
                        }
                        // Stops the refresh and load-more indicators for both the success and
                        // error-code paths.
                        onLoadCompleted();
                        break;
                    //关联提交返回
                    case Constant.HTTP_TYPE.PAYMENTSALERELATE:
                        dismissProgressDialog();
                        // On success this page closes and message 15 goes to
                        // CollectionMatchActivity through its own static sender.
                        if (DataHandle.getIns().getCode().equals("1")) {
                            LayoutUtil.toast("提交成功");
                            finish();
                            CollectionMatchActivity.sendHandlerMessage(15, null);
                        } else {
                            //错误提示
                            getCodeAnother(CollectionMatchConfirmActivity.this);

                        }
                        break;
                    //关闭页面
                    case 17:
                        finish();
                        break;

                }
                super.handleMessage(msg);
            }

        };
        // Remembers which handler this instance installed, so onDestroy can tell whether the
        // static field still points at it.
        ownHandler = handler;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending messages are removed, and the static handler is cleared only if no newer
        // instance has replaced it.
        if (ownHandler != null) {
            ownHandler.removeCallbacksAndMessages(null);
            if (handler == ownHandler) {
                handler = null;
            }
        }
    }

    @Override
    public void setSelBitmap(Bitmap bitmap) {

    }


    /**
     * Request types double as message codes: a success posts its type as msg.what for the matching
     * handler case.
     */
    @Override
    public void onReqSuc(int type) {
        sendHandlerMessage(type, null);

    }

    @Override
    public void onReqFail(int type) {
        // A failure posts MSG_REQ_FAIL and carries the request type as msg.obj.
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Re-requests the current page when request 100 returns RESULT_OK; priceList is not
        // cleared first, so the results are appended.
        if (resultCode == RESULT_OK && requestCode == 100) {
            getpriceList(pageNumber);
        }
    }

    @Override
    public void SelectChanged(List<ReceiptListByPmtListBean2.ItemsBean> List1) {
        // Called by the adapter with its list after a tick changes; the count a includes ticked
        // invoices that were already bound.
        mList = List1;
        int a = 0;
        nowTotalCount=bindSum;


        List<String> rcs_ids = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getChecked()) {
                a++;
                if (!mList.get(i).getIsRelate().equals("1")) {
                    nowTotalCount=nowTotalCount+mList.get(i).getRcs_sum();
                    // Only ticked invoices not yet related become rcs_ids, which tv_confirmapply
                    // requires to be non-empty.
                    rcs_ids.add(mList.get(i).getRcs_id());
                }
            } else {
                if (mList.get(i).getIsRelate().equals("1")) {
                    nowTotalCount=nowTotalCount-mList.get(i).getRcs_sum();
                }
            }
        }
        FDataHandle.getIns().setRcs_ids(rcs_ids);
        tv_ticketcount.setText("" + a);
        tv_confirmapply.setText("确认关联(" + a + ")");
        // Shows the income minus the selected total, e.g. 1000.0 against 950.0 reads 50.0.
        tv_updown.setText("调整金额：" + (pse_sum - nowTotalCount));
        tv_ticket.setText("" + nowTotalCount);
        tv_line2.setText("已选金额：￥" + nowTotalCount);
    }
}
