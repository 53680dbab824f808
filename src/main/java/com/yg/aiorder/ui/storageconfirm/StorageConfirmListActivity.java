/*
 * Lists incoming stock awaiting confirmation in three tabs (allocation transfers, returns and
 * purchase orders), each paged and searchable by a typed order number or by a scanned QR code.
 * Every request goes through AODRequestUtil with this activity as callback. The callbacks only
 * post a message to a static Handler, whose handleMessage reads the parsed reply from the
 * DataHandle or FDataHandle singletons, appends the page to that tab's list and refills its
 * adapter. Tabs, pageNumber, contactcountpage and the three search fields are shared state; every
 * reload path clears the tab's list and sets page 1 before calling getrelateList. Tapping a row
 * opens the matching detail screen with isPurchaseConfirm set.
 */
package com.yg.aiorder.ui.storageconfirm;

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
import com.yg.aiorder.entnty.AllocationListStoreInBean;
import com.yg.aiorder.entnty.BackPmdBean;
import com.yg.aiorder.entnty.PurchaseEntivy;
import com.yg.aiorder.entnty.PurchaseListBean;
import com.yg.aiorder.entnty.QrCodePmdBean;
import com.yg.aiorder.httputil.AODRequestUtil;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.logic.FDataHandle;
import com.yg.aiorder.ui.BackDetailActivity;
import com.yg.aiorder.ui.PurchaseOrder.OrderPurchaseDetailActivity;
import com.yg.aiorder.ui.xiatiaobodan.AddAllocationActivity;
import com.yg.aiorder.util.ClearEditText;
import com.yg.aiorder.util.ConvertUtils;
import com.yg.aiorder.util.LogUtil;
import com.yg.aiorder.util.SegmentControlView;
import com.yg.aiorder.util.Zxing.CaptureActivity;
import com.yg.aiorder.util.newpulllistview.TimeUtil;
import com.yg.aiorder.util.newpulllistview.XListView;
import com.yg.aiorder.util.quickadapter.BaseAdapterHelper;
import com.yg.aiorder.util.quickadapter.QuickAdapter;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.activity_storageconfirmlist)
public class StorageConfirmListActivity extends BaseActivity implements ResponseCallback, XListView.IXListViewListener {

    @ViewInject(R.id.title)
    private TextView title;

    @ViewInject(R.id.rimgright)
    private ImageView rimgright;

    @ViewInject(R.id.xlistview)
    private XListView lv;

    /**
     * One adapter per tab, all on the same row layout; only the current tab's adapter is attached
     * to lv, and a tab change swaps it with setAdapter.
     */
    private QuickAdapter<PurchaseListBean> purchaseadapter;
    private QuickAdapter<BackPmdBean.ItemsEntity> backAdapter;
    private QuickAdapter<AllocationListStoreInBean.ItemsEntity> allocationadapter;
    @ViewInject(R.id.tv_nodata)
    private TextView tv_nodata;

    /**
     * Page count from the most recent list reply, whichever tab sent it, checked by getrelateList.
     * It starts at 1 and keeps the old tab's value after a switch until the new tab's first reply
     * arrives.
     */
    private int contactcountpage = 1;
    /**
     * Page being requested, starting at 1; onLoadMore raises it before the request, and a timeout
     * lowers it so the same page is asked for again.
     */
    private int pageNumber = 1;

    /**
     * Static so sendHandlerMessage can reach the live instance without a reference to it; it holds
     * the newest instance's handler and is null before initComp and after onDestroy.
     */
    private static Handler handler;
    /**
     * This instance's own handler, kept so onDestroy can tell whether the static field still
     * belongs to it.
     */
    private Handler ownHandler;

    /**
     * Rows gathered across pages for each tab; they are cleared only on refresh, search, scan or
     * tab change, and each list reply appends its page.
     */
    private List<PurchaseListBean> purchaselist = new ArrayList<>();
    private List<AllocationListStoreInBean.ItemsEntity> allocationlist = new ArrayList<>();
    private List<BackPmdBean.ItemsEntity> backPmdList = new ArrayList<>();

    @ViewInject(R.id.my_segmentControlView)
    private SegmentControlView my_segmentControlView;

    private Intent intent;

    /**
     * Current tab: 1 allocation, 2 return, 3 purchase. These differ from the segment indices 0, 1
     * and 3 that select them.
     */
    private int    Tabs          = 1;

    @ViewInject(R.id.et_search)
    private ClearEditText et_search;
    /**
     * Filters sent with every list request: search_id is the typed order number, while
     * search_pmd_id and search_btc_num come from a scanned code.
     */
    private String search_id     = "";
    private String search_pmd_id = "";
    private String search_btc_num   = "";
    public PurchaseEntivy entity;

    @Override
    protected void initComp() {
        // Injection must come first because the views below are injected. initHandler must run
        // before getrelateList, since sendHandlerMessage drops messages while the static handler
        // is null.
        ViewUtils.inject(this);
        initHandler();
        title.setText("入库确认");
        title.setVisibility(View.VISIBLE);
        rimgright.setVisibility(View.VISIBLE);
        rimgright.setImageResource(R.drawable.scanicon);
        lv.setXListViewListener(this);
        lv.setPullLoadEnable(true);
        initsegment();
        getrelateList();
    }

    private void getrelateList() {
        // The first page is always requested, even after a reply with no pages. With a page count
        // of 3, page 4 is never fetched; pull-to-load is switched off instead.
        if (pageNumber == 1 || pageNumber <= contactcountpage) {
            // Each tab has its own request, and its reply arrives in the handler under a distinct
            // type, so the reply case picks which list to fill.
            if (Tabs == 1) {
                AODRequestUtil.getIns().reqAllocationListStoreIn(pageNumber, search_id, search_pmd_id, search_btc_num, this);
            } else if (Tabs == 2) {
                AODRequestUtil.getIns().reqAllocationBackListStoreIn(pageNumber, search_id, search_pmd_id, search_btc_num, this);
            } else if (Tabs == 3) {
                AODRequestUtil.getIns().reqOrderPurchaseList(pageNumber, "4", search_id, search_pmd_id, search_btc_num, this);
            }
        } else {
            lv.setPullLoadEnable(false);
        }
    }

    @Override
    protected void initData() {
        // Purchase rows show a red urgent label when the urgent flag equals "1" and a grey regular
        // label otherwise.
        purchaseadapter = new QuickAdapter<PurchaseListBean>(StorageConfirmListActivity.this, R.layout.item_purchase, purchaselist) {
            @Override
            protected void convert(BaseAdapterHelper helper, PurchaseListBean item) {
                helper.setText(R.id.tv_name, "采购单：" + item.getOpe_id())
                        .setText(R.id.tv_modle, item.getPmd_name())
                        .setVisible(R.id.tv_txt2, true)
                        .setText(R.id.tv_txt2, item.getPdt_name())
                        .setVisible(R.id.ll_lin3, true)
                        .setText(R.id.tv_txt3, item.getStamp())
                        .setText(R.id.tv_num, "x" + item.getOpe_amount())
                        .setTextColor(R.id.tv_state, item.getOpe_is_urgent().equals("1") ? 0xffff0000 : 0xff888888)
                        .setText(R.id.tv_state, item.getOpe_is_urgent().equals("1") ? "紧急" : "常规");
            }
        };

        // Return rows reuse the purchase layout, with the batch number in tv_date and the return
        // reason on the third line; tv_state holds the creation time, coloured red when
        // getPmd_remark() equals "1".
        backAdapter = new QuickAdapter<BackPmdBean.ItemsEntity>(StorageConfirmListActivity.this, R.layout.item_purchase, backPmdList) {
            @Override
            protected void convert(BaseAdapterHelper helper, BackPmdBean.ItemsEntity item) {
                helper.setText(R.id.tv_name, "退货单：" + item.getRtb_id())
                        .setText(R.id.tv_date, "批号：" + item.getBtc_num())
                        .setText(R.id.tv_modle, item.getPdt_name() + " " + item.getPmd_name() + " " + item.getPmd_remark())
                        .setVisible(R.id.ll_lin3, true)
                        .setText(R.id.tv_txt3, "退货原因：" + item.getRtb_reason())
                        .setText(R.id.tv_num, "x" + item.getRtb_amount())
                        .setTextColor(R.id.tv_state, item.getPmd_remark().equals("1") ? 0xffff0000 : 0xff888888)
                        .setText(R.id.tv_state, "创建时间：" + item.getRtb_create_time());

            }
        };

        // Allocation rows show the target storage location on the third line and the stamp in
        // tv_state.
        allocationadapter = new QuickAdapter<AllocationListStoreInBean.ItemsEntity>(StorageConfirmListActivity.this, R.layout.item_purchase, allocationlist) {
            @Override
            protected void convert(BaseAdapterHelper helper, final AllocationListStoreInBean.ItemsEntity item) {
                helper.setText(R.id.tv_name, "调拨单：" + item.getAlc_id())
                        .setText(R.id.tv_modle, item.getPdt_name() + " " + item.getPmd_name() + " - " + item.getPmd_remark())
                        .setText(R.id.tv_num, "x " + item.getAlc_amount())
                        .setText(R.id.tv_txt3, "入库库位：" + item.getSth_name())
                        .setVisible(R.id.ll_lin3, true)
                        .setText(R.id.tv_state, item.getStamp());
            }
        };
        // The allocation adapter is attached first, matching Tabs starting at 1.
        lv.setAdapter(allocationadapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions here are one ahead of list indexes because the list's header row is
                // position 0, so tapping the first record gives position 1 and reads index 0. Each
                // branch passes the record's id under its own key.
                if (Tabs == 1) {
                    intent = new Intent(StorageConfirmListActivity.this,
                            AddAllocationActivity.class);
                    intent.putExtra("alc_id", allocationlist.get(position - 1).getAlc_id());
                    intent.putExtra("isPurchaseConfirm", true);
                    startActivity(intent);
                } else if (Tabs == 2) {
                    intent = new Intent(StorageConfirmListActivity.this,
                            BackDetailActivity.class);
                    intent.putExtra("rtb_id", backPmdList.get(position - 1).getRtb_id());
                    intent.putExtra("isPurchaseConfirm", true);
                    startActivity(intent);
                } else if (Tabs == 3) {
                    intent = new Intent(StorageConfirmListActivity.this,
                            OrderPurchaseDetailActivity.class);
                    intent.putExtra("ope_id", purchaselist.get(position - 1).getOpe_id());
                    intent.putExtra("isPurchaseConfirm", true);
                    startActivity(intent);
                }

            }
        });

    }

    /**
     * 初始化切换选择框
     */
    private void initsegment() {
        // Labels go to segments 0, 1 and 3; segment 2 gets no label and has no case below, so
        // clicking it changes nothing.
        my_segmentControlView.setSegmentText(0, "调拨入库");
        my_segmentControlView.setSegmentText(1, "退货入库");
        my_segmentControlView.setSegmentText(3, "采购入库");
        my_segmentControlView.setOnSegmentControlViewClickListener(new SegmentControlView.onSegmentControlViewClickListener() {
            @Override
            public void onSegmentControlViewClick(View v, int clickIndex) {
                // Each case swaps the adapter, turns load-more back on, sets Tabs and page 1 and
                // clears that tab's list before requesting. It then empties the search fields and
                // sets the search box hint.
                switch (clickIndex) {
                    case 0:
                        lv.setAdapter(allocationadapter);
                        lv.setPullLoadEnable(true);
                        Tabs = 1;
                        pageNumber = 1;
                        allocationlist.clear();
                        getrelateList();
                        search_id = "";
                        search_pmd_id = "";
                        search_btc_num = "";
                        et_search.setText("");
                        et_search.setHint("请输入调拨单编号进行搜索");
                        break;
                    case 1:
                        lv.setAdapter(backAdapter);
                        lv.setPullLoadEnable(true);
                        Tabs = 2;
                        pageNumber = 1;
                        backPmdList.clear();
                        getrelateList();
                        search_id = "";
                        search_pmd_id = "";
                        search_btc_num = "";
                        et_search.setText("");
                        et_search.setHint("请输入退货单单编号进行搜索");

                        break;
                    case 3:
                        lv.setAdapter(purchaseadapter);
                        lv.setPullLoadEnable(true);
                        Tabs = 3;
                        pageNumber = 1;
                        purchaselist.clear();
                        getrelateList();
                        search_id = "";
                        search_pmd_id = "";
                        search_btc_num = "";
                        et_search.setText("");
                        et_search.setHint("请输入采购单编号进行搜索");
                        break;
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        lv.setPullLoadEnable(true);
        if (Tabs == 1) {
            allocationlist.clear();
        } else if (Tabs == 2) {
            backPmdList.clear();
        } else if (Tabs == 3) {
            purchaselist.clear();
        }
        search_pmd_id = "";
        search_btc_num = "";
        pageNumber = 1;
        search_id = "";
        et_search.setText("");
        getrelateList();
    }

    @Override
    public void onLoadMore() {
        // Advances the page before asking; getrelateList then either requests it or, once past
        // contactcountpage, turns load-more off.
        pageNumber += 1;
        getrelateList();
    }

    /**
     * Time the previous load finished; onLoadCompleted shows it as the refresh time, then moves it
     * to now.
     */
    long time = System.currentTimeMillis();

    private void onLoadCompleted() {
        // Ends both pull animations after a list reply, a failure or a timeout.
        lv.stopRefresh();
        lv.stopLoadMore();
        lv.setRefreshTime(TimeUtil.getTime(time));
        purchaseadapter.notifyDataSetChanged();
        time = System.currentTimeMillis();
    }

    @Override
    public void setSelBitmap(Bitmap bitmap) {

    }

    @OnClick({R.id.back})
    private void back(View v) {
        finish();
    }

    @OnClick({R.id.btn_search})
    private void btn_search(View v) {
        // Searches the current tab by the typed order number from page 1. The scanned model and
        // batch filters stay as they are, so after a scan both kinds of filter apply together
        // until a refresh or tab change clears them.
        search_id = et_search.getText().toString();
        if (Tabs == 1) {
            allocationlist.clear();
        } else if (Tabs == 2) {
            backPmdList.clear();
        } else if (Tabs == 3) {
            purchaselist.clear();
        }
        pageNumber = 1;
        getrelateList();
    }

    @OnClick({R.id.rimgright})
    private void rimgright(View v) {
        // Opens the scanner; its result returns through onActivityResult.
        Intent intent = new Intent(StorageConfirmListActivity.this, CaptureActivity.class);
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned Intent is treated as a scan, whatever the request or result code. Its
        // "result" string is sent to the server, and the QRCODEPMDREAD reply turns it into list
        // filters.
        if (data != null) {
            LogUtil.i("Qrcode===" + data.getStringExtra("result"));
            showProgressDialog("加载中");
            AODRequestUtil.getIns().reqQrcodePdtinfo(data.getStringExtra("result"), this);
        }
    }

    public static void sendHandlerMessage(int what, Object obj) {
        // Posts to whichever instance's handler is current; with none (before initComp or after
        // onDestroy) the message is dropped.
        if (handler != null) {
            Message info = handler.obtainMessage(what, obj);
            handler.sendMessage(info);
        }
    }

    private void initHandler() {
        // Handler() binds to the Looper of the thread running initComp, so every view update below
        // runs on that thread wherever the request callbacks come from.
        handler = ownHandler = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // request sent
                    case Constant.VIEW_REFRESH.MSG_SEND_REQUEST:
                        // The isFinishing check keeps a dialog from being shown on an activity
                        // that is closing.
                        if (!isFinishing()) {
                            showProgressDialog("正在发送请求");
                        }
                        LogUtil.i("=MSG_SEND_REQUEST=");
                        break;
                    // request failed
                    case Constant.VIEW_REFRESH.MSG_REQ_FAIL:
                        // A failure shows the server message both as a toast and as the empty
                        // view, and stops load-more. pageNumber is left as it is, unlike in the
                        // timeout case.
                        dismissProgressDialog();
                        toast(DataHandle.getIns().getMsg());
                        LogUtil.i("=MSG_REQ_FAIL=");
                        tv_nodata.setVisibility(View.VISIBLE);
                        tv_nodata.setText(DataHandle.getIns().getMsg());
                        lv.setEmptyView(tv_nodata);
                        lv.setPullLoadEnable(false);
                        onLoadCompleted();
                        break;
                    // request timed out
                    case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT:
                        dismissProgressDialog();
                        toast("请求超时");
                        LogUtil.i("=MSG_REQ_TIMEOUT=");
                        // Undoes onLoadMore's increment so the next pull asks for the same page:
                        // if page 3 times out, pageNumber drops to 2 and the next pull requests 3
                        // again. Page 1 is never lowered.
                        if (pageNumber > 1) {
                            pageNumber -= 1;
                        }
                        onLoadCompleted();
                        break;
                    // purchase order list loaded
                    case Constant.HTTP_TYPE.ORDERPURCHASEORDERL:
                        dismissProgressDialog();
                        // Success is code "1". The adapter is emptied and refilled from
                        // purchaselist, which holds every page loaded so far plus this one; two
                        // replies of 10 rows give 20 rows after the second.
                        if (DataHandle.getIns().getCode().equals("1")) {
                            purchaseadapter.clear();
                            purchaselist.addAll(DataHandle.getIns().getOrderpurchaseListBeanList());
                            // The reply's page count, parsed by ConvertUtils.toInt, replaces
                            // contactcountpage for the next getrelateList check.
                            contactcountpage = ConvertUtils.toInt(DataHandle.getIns().getOrderPurchaseListPage());
                            purchaseadapter.addAll(purchaselist);
                            dismissProgressDialog();

                            // An empty list shows the reply's message as the empty view and stops
                            // load-more.
                            if (purchaselist.size() == 0) {
                                tv_nodata.setVisibility(View.VISIBLE);
                                tv_nodata.setText(DataHandle.getIns().getMsg());
                                lv.setEmptyView(tv_nodata);
                                lv.setPullLoadEnable(false);
                            } else {
                                tv_nodata.setVisibility(View.GONE);
                            }

                            // Reaching the last page switches load-more off: with 3 pages, the
                            // reply for page 3 disables it.
                            if (pageNumber == contactcountpage) {
                                lv.setPullLoadEnable(false);
                            }
                            onLoadCompleted();
                        } else {
                            // Any other code goes to getCodeAnother; the list and load-more state
                            // stay as they were.
                            getCodeAnother(StorageConfirmListActivity.this);
                        }


                        break;
                    // allocation store-in list loaded
                    case Constant.HTTP_TYPE.ALLOCATIONLISTSTOREIN:
                        // Same steps as the purchase case, reading items and page count from
                        // FDataHandle's allocation bean; the success code still comes from
                        // DataHandle.
                        dismissProgressDialog();
                        if (DataHandle.getIns().getCode().equals("1")) {

                            allocationadapter.clear();
                            allocationlist.addAll(FDataHandle.getIns().getAllocationListStoreInBean().getItems());
                            contactcountpage = ConvertUtils.toInt(FDataHandle.getIns().getAllocationListStoreInBean().getPageCount());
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
                            getCodeAnother(StorageConfirmListActivity.this);
                        }
                        break;
                    // return store-in list loaded
                    case Constant.HTTP_TYPE.ALLOCATIONBACKLISTSTOREIN:
                        // Same steps again for returns, using FDataHandle's return bean.
                        dismissProgressDialog();
                        if (DataHandle.getIns().getCode().equals("1")) {
                            backAdapter.clear();
                            backPmdList.addAll(FDataHandle.getIns().getBackPmdBean().getItems());
                            contactcountpage = ConvertUtils.toInt(FDataHandle.getIns().getBackPmdBean().getPageCount());
                            backAdapter.addAll(backPmdList);
                            dismissProgressDialog();
                            if (backPmdList.size() == 0) {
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
                            getCodeAnother(StorageConfirmListActivity.this);
                        }
                        break;
                    // refresh requested
                    case 15:
                        // sendHandlerMessage is public and static, so posting this code through it
                        // reloads the current tab from page one with all filters cleared.
                        onRefresh();
                        break;
                    // scanned QR code resolved to a product model and batch
                    case Constant.HTTP_TYPE.QRCODEPMDREAD:
                        // A resolved code replaces the typed search with the product model and
                        // batch it names, then reloads the current tab from page one filtered by
                        // them. The progress dialog shown by onActivityResult isn't closed here;
                        // the list reply that follows dismisses it.
                        if (DataHandle.getIns().getCode().equals("1")) {
                            QrCodePmdBean qrCodePmdBean = DataHandle.getIns().getQrCodePmdBean();
                            search_id = "";
                            search_pmd_id = qrCodePmdBean.getPmd_id();
                            search_btc_num = qrCodePmdBean.getBtc_num();
                            if (Tabs == 1) {
                                allocationlist.clear();
                            } else if (Tabs == 2) {
                                backPmdList.clear();
                            } else if (Tabs == 3) {
                                purchaselist.clear();
                            }
                            pageNumber = 1;
                            getrelateList();
                        } else {
                            getCodeAnother(StorageConfirmListActivity.this);
                        }
                        break;

                }
                super.handleMessage(msg);
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Clears the static handler only if it is still this instance's; when a newer instance has
        // already replaced it, that instance keeps receiving messages. Pending messages are
        // removed so none run against this destroyed activity.
        if (handler != null && handler == ownHandler) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onDestroy();
    }

    @Override
    public void onReqSuc(int type) {
        // The reply type becomes the message code and is matched by the HTTP_TYPE cases in the
        // handler.
        StorageConfirmListActivity.sendHandlerMessage(type, null);
    }

    @Override
    public void onReqFail(int type) {
        // Failures of every type share one message code; the failing type travels as obj, but the
        // handler doesn't read it.
        StorageConfirmListActivity.sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_FAIL, type);
    }

    @Override
    public void onTimeOut() {
        StorageConfirmListActivity.sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT, null);
    }

    @Override
    public void sendReq() {
        // Each outgoing request raises the sending dialog through the handler.
        StorageConfirmListActivity.sendHandlerMessage(Constant.VIEW_REFRESH.MSG_SEND_REQUEST, null);
    }
}
