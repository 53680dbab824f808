/*
 * Shows a paged, filterable list of stock batches for one storehouse and lets the user enter a
 * counted quantity for each batch. Requests go out through AODRequestUtil with this activity as
 * the callback, and the ResponseCallback methods turn each result into a message for a static
 * Handler. That handler's switch reads the parsed reply from DataHandle and updates piciList, the
 * adapter and the paging state. Most reloads go through getContacts, which only sends while
 * pageNumber does not exceed contactcountpage, so those paths set both back to 1 first. tab picks
 * the status filter, searchtab picks which request parameter carries the search text, and isLoad
 * decides whether a page is appended or replaces the list.
 */
package com.yg.aiorder.ui.Inventory;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.yg.aiorder.comment.Constant;
import com.yg.aiorder.BaseActivity;
import com.yg.aiorder.R;
import com.yg.aiorder.entnty.ListStoreHouseBean;
import com.yg.aiorder.entnty.QrCodePmdBean;
import com.yg.aiorder.httputil.AODRequestUtil;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.util.ConvertUtils;
import com.yg.aiorder.util.LogUtil;
import com.yg.aiorder.util.ReplyDialog;
import com.yg.aiorder.util.TitlePopup.ActionItem;
import com.yg.aiorder.util.TitlePopup.TitlePopup;
import com.yg.aiorder.util.Zxing.CaptureActivity;
import com.yg.aiorder.util.newpulllistview.TimeUtil;
import com.yg.aiorder.util.newpulllistview.XListView;
import com.yg.aiorder.util.quickadapter.BaseAdapterHelper;
import com.yg.aiorder.util.quickadapter.QuickAdapter;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.activity_purchaseconfirmlist)
public class InventoryListActivity extends BaseActivity implements ResponseCallback, XListView.IXListViewListener
{
    @ViewInject(R.id.xlistview)
    private XListView lv;
    /**
     * Mirrors piciList; each successful list response clears it and re-adds the whole of piciList.
     */
    private QuickAdapter<ListStoreHouseBean> adapter;
    /**
     * Static so that sendHandlerMessage can be called without an instance; it holds whichever
     * handler initHandler created last, and messages are dropped while it is null.
     */
    private static Handler handler;

    @ViewInject(R.id.title)
    private TextView title;
    /**
     * Total page count last reported by the server; it starts at 1 so the first page-1 request
     * passes the check in getContacts.
     */
    private int contactcountpage = 1;
    /**
     * Page most recently requested; onLoadMore raises it, and the reset paths put it back to 1.
     */
    private int pageNumber = 1;
    private Intent intent;

    /**
     * True while the next list response should be appended to piciList rather than replace it;
     * each successful list response sets it back to false.
     */
    private Boolean isLoad = false;

    /**
     * Backing data for the rows; the item click handler indexes into it directly.
     */
    private List<ListStoreHouseBean> piciList = new ArrayList<ListStoreHouseBean>();

    /**
     * Stays empty when the activity is started without extras; it is sent with every list, check
     * and chart request.
     */
    private String sth_id = "";
    private String sth_name = "";
    /**
     * Status filter "1" to "4", set from title popup positions 0 to 3.
     */
    private String tab = "1";
    /**
     * "1", "2" or "3", chosen in the search popup; getContacts uses it to decide which argument
     * slot gets searchText.
     */
    private String searchtab = "1";
    private String searchText = "";
    /**
     * Sent with each batch-check request; a QR lookup sets it to "2" and every other reset sets it
     * to "1".
     */
    private String type = "1";
    @ViewInject(R.id.tv_nodata)
    private TextView tv_nodata;

    @ViewInject(R.id.tv_comname)
    private TextView tv_comname;
    @ViewInject(R.id.tv_select)
    private TextView tv_select;
    @ViewInject(R.id.et_search)
    private EditText et_search;
    private TitlePopup titlePopup;
    private TitlePopup searchPopup;

    @ViewInject(R.id.limgright)
    private ImageView limgright;
    @ViewInject(R.id.rimgright)
    private ImageView rimgright;
    /**
     * Time of the last completed load; onLoadCompleted shows the time since it as the refresh
     * time, then restarts it.
     */
    long time =System.currentTimeMillis();

    @Override
    protected void initComp() {
        ViewUtils.inject(this);
        // Created before the first request so that this request's callbacks reach this instance's
        // handler rather than no handler or an older one.
        initHandler();
        lv.setXListViewListener(this);
        lv.setPullLoadEnable(true);
        title.setVisibility(View.VISIBLE);
        title.setText("全部");
        limgright.setVisibility(View.VISIBLE);
        limgright.setImageResource(R.drawable.scanicon);
        inittitlepopView();
        initsearchpopView();
        Drawable drawable= getResources().getDrawable(R.drawable.ic_select);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        // Without extras, sth_id stays empty and the title keeps its default text.
        if(getIntent().getExtras()!=null) {
            sth_id = getIntent().getStringExtra("sth_id");
            sth_name = getIntent().getStringExtra("sth_name");
            title.setText("当前盘点："+sth_name);
        }

        getContacts(pageNumber);
        lv.setXListViewListener(this);
        lv.setPullLoadEnable(true);
    }

    @Override
    protected void initData() {
        // Each row shows its batch fields; the last-check text falls back to a placeholder when
        // the check time is empty and adds the check amount only when that is non-empty, so an
        // empty time and amount give "上次盘点: 暂无".
        adapter = new QuickAdapter<ListStoreHouseBean>(this, R.layout.item_pandian, piciList) {

            @Override
            protected void convert(BaseAdapterHelper helper, final ListStoreHouseBean item) {

                 helper.setText(R.id.tv_title, item.getPdt_name())
                         .setText(R.id.tv_num, item.getRbs_amount())
                         .setText(R.id.tv_xinhao, "型号：".concat(item.getPmd_name()).concat("(").concat(item.getPmd_remark()).concat(")"))
                         .setText(R.id.tv_pihao, "批号："+item.getBtc_num())
                         .setText(R.id.tv_count, "系统数量："+item.getRbs_system_amount())
                         .setText(R.id.tv_last, "上次盘点: " + (item.getRbs_check_time().equals("")?"暂无":item.getRbs_check_time()) + (item.getRbs_check_amount().equals("")?"":" 盘点" + item.getRbs_check_amount()))
                         .setOnClickListener(R.id.tv_pandian, new View.OnClickListener() {
                             @Override
                             public void onClick(View view) {

                                 // The dialog takes a number; commit closes it and sends that text
                                 // as the counted amount for this row's batch. The BATCHCHECK
                                 // reply then reloads page 1.
                                 final ReplyDialog replyDialog = new ReplyDialog(context);
                                 replyDialog.setHintText("请输入盘点数量")
                                         .setInputType(InputType.TYPE_CLASS_NUMBER)
                                         .setOnBtnCommitClickListener(new View.OnClickListener() {
                                             @Override
                                             public void onClick(View v) {
                                                     replyDialog.dismiss();
                                                     AODRequestUtil.getIns()
                                                             .reqBatchCheck(sth_id,
                                                                     item.getBtc_id(),
                                                                     replyDialog.getContent(),
                                                                     type,
                                                                     InventoryListActivity.this);
                                             }
                                         }).show();
                             }
                         });
            }

        };
        lv.setAdapter(adapter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                intent = new Intent(InventoryListActivity.this, BatchDetailActivity.class);
                    // The code maps row i to piciList.get(i-1), treating position 0 as a leading
                    // row that is not data; for example, the first batch is at position 1.
                    intent.putExtra("btc_id", piciList.get(i-1).getBtc_id());
                    startActivity(intent);
            }
        });

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        // tab and searchtab keep their values; only the search text and paging are reset. isLoad
        // is set so the new page is appended to the list that was just emptied.
        lv.setPullLoadEnable(true);
        piciList.clear();
        type ="1";
        isLoad = true;
        adapter.clear();
        pageNumber = 1;
        contactcountpage = 1;
        et_search.setText("");
        searchText = "";
        getContacts(pageNumber);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore() {
        // getContacts sends the request only while the raised pageNumber is within
        // contactcountpage; otherwise it turns pull-to-load off.
        isLoad = true;
        pageNumber ++;
        getContacts(pageNumber);
        adapter.notifyDataSetChanged();
    }

    private void onLoadCompleted() {
        // Both indicators are stopped because this is shared by refresh, load-more and the failure
        // and timeout paths.
        lv.stopRefresh();
        lv.stopLoadMore();
        lv.setRefreshTime(TimeUtil.getTime(time));
        adapter.notifyDataSetChanged();
        time =System.currentTimeMillis();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Reads the search box again on every call, so filter changes keep the typed text. The check
     * uses the field this.pageNumber, not the parameter; every caller passes the field, so the two
     * agree.
     */
    private void getContacts(int pageNumber) {
        searchText = et_search.getText().toString();

        // With 3 total pages, a pull after page 3 makes pageNumber 4, which is greater than 3, so
        // no request is sent.
        if (this.pageNumber <= contactcountpage) {
            // The search text goes into one of three slots and the fourth slot stays empty; for
            // example, searchtab "2" with text "abc" sends ("", "abc", "", ""). If searchtab holds
            // another value, nothing is sent.
            if (searchtab.equals("1")) {
                AODRequestUtil.getIns()
                        .reqlistByStorehouse_batch(pageNumber,
                                tab,
                                sth_id,
                                searchText,
                                "", "", "",
                                InventoryListActivity.this);
            } else if (searchtab.equals("2")) {
                AODRequestUtil.getIns()
                        .reqlistByStorehouse_batch(pageNumber,
                                tab,
                                sth_id,
                                "",
                                searchText, "", "",
                                InventoryListActivity.this);
            } else if (searchtab.equals("3")) {
                AODRequestUtil.getIns()
                        .reqlistByStorehouse_batch(pageNumber,
                                tab,
                                sth_id,
                                "", "",
                                searchText, "",
                                InventoryListActivity.this);
            }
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
    /**
     * Restarts the search at page 1 and resets contactcountpage so the page-1 request is sent.
     * isLoad is not set, so the result replaces the list.
     */
    @OnClick(R.id.btn_search)
    private void btn_search(View v)
    {
        piciList.clear();
        type = "1";
        this.pageNumber = 1;
        contactcountpage = 1;
        getContacts(this.pageNumber);
    }

    /**
     * Shows the search-mode popup anchored to the tapped view.
     */
    @OnClick(R.id.tv_select)
    private void tv_select(View v) {
        searchPopup.show(v);
    }
    /**
     * Shows the status filter popup anchored to the tapped view.
     */
    @OnClick(R.id.tv_comname)
    private void tv_comname(View v) {
        titlePopup.show(v);
    }

    @OnClick(R.id.tv_countchart)
    private void tv_countchart(View v) {
        Intent intent = new Intent(InventoryListActivity.this,StockChartListActivity.class);
        intent.putExtra("sth_id",sth_id);
        startActivity(intent);
    }

    /**
     * Opens the scanner; onActivityResult handles its result whatever the request code is.
     */
    @OnClick(R.id.limgright)
    private void limgright(View v)
    {
        Intent intent = new Intent(InventoryListActivity.this, CaptureActivity.class);
        startActivityForResult(intent, 100);
    }
    @OnClick(R.id.rimgright)
    private void rimgright(View v)
    {
        Intent intent = new Intent(InventoryListActivity.this,StockChartListActivity.class);
        intent.putExtra("sth_id",sth_id);
        startActivity(intent);
    }
    /**
     * Each of the four entries sets its label and tab, resets paging, type and the list, and
     * reloads at once with the current search text.
     */
    private void inittitlepopView() {
        titlePopup = new TitlePopup(this, -2, -2);
        titlePopup.addAction(new ActionItem(this, "全部", R.drawable.noimg, true));
        titlePopup.addAction(new ActionItem(this, "未盘点", R.drawable.noimg, false));
        titlePopup.addAction(new ActionItem(this, "已盘点", R.drawable.noimg, false));
        titlePopup.addAction(new ActionItem(this, "待核实", R.drawable.noimg, false));
        titlePopup.setItemOnClickListener(new TitlePopup.OnItemOnClickListener() {
            @Override
            public void onItemClick(ActionItem item, int position) {
                switch (position) {
                    case 0:
                        lv.setPullLoadEnable(true);
                        tv_comname.setText("当前选择：全部>");
                        tab = "1";
                        pageNumber = 1;
                        piciList.clear();
                        type = "1";
                        contactcountpage = 1;
                        getContacts(pageNumber);

                        break;
                    case 1:
                        lv.setPullLoadEnable(true);
                        tv_comname.setText("当前选择：未盘点>");
                        tab = "2";
                        pageNumber = 1;
                        piciList.clear();
                        type = "1";
                        contactcountpage = 1;
                        getContacts(pageNumber);
                        break;
                    case 2:
                        lv.setPullLoadEnable(true);

                        tv_comname.setText("当前选择：已盘点>");
                        tab = "3";
                        pageNumber = 1;
                        piciList.clear();
                        type = "1";

                        contactcountpage = 1;
                        getContacts(pageNumber);
                        break;
                    case 3:
                        lv.setPullLoadEnable(true);
                        tv_comname.setText("当前选择：待核实>");
                        tab = "4";
                        pageNumber = 1;
                        type = "1";
                        piciList.clear();

                        contactcountpage = 1;
                        getContacts(pageNumber);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Each of the three entries sets its label and searchtab, resets paging, type and the list,
     * and reloads with the text already in the search box.
     */
    private void initsearchpopView() {
        searchPopup = new TitlePopup(this, -2, -2);
        searchPopup.addAction(new ActionItem(this, "查询批号", R.drawable.noimg, true));
        searchPopup.addAction(new ActionItem(this, "查询产品", R.drawable.noimg, false));
        searchPopup.addAction(new ActionItem(this, "查询规格", R.drawable.noimg, false));
        searchPopup.setItemOnClickListener(new TitlePopup.OnItemOnClickListener() {
            @Override
            public void onItemClick(ActionItem item, int position) {
                switch (position) {
                    case 0:
                        lv.setPullLoadEnable(true);
                        tv_select.setText("查询批号");
                        searchtab = "1";
                        pageNumber = 1;
                        piciList.clear();
                        type = "1";
                        contactcountpage = 1;
                        getContacts(pageNumber);
                        break;
                    case 1:
                        lv.setPullLoadEnable(true);
                        tv_select.setText("查询产品");
                        searchtab = "2";
                        pageNumber = 1;
                        piciList.clear();
                        type = "1";
                        contactcountpage = 1;
                        getContacts(pageNumber);
                        break;
                    case 2:
                        lv.setPullLoadEnable(true);
                        tv_select.setText("查询规格");
                        searchtab = "3";
                        pageNumber = 1;
                        piciList.clear();
                        type = "1";
                        contactcountpage = 1;
                        getContacts(pageNumber);
                        break;
                    default:
                        break;
                }
            }
        });

    }

    /**
     * Callable from any thread. The Handler is built without a Looper argument, so it runs
     * handleMessage on the thread that ran initHandler.
     */
    public static void sendHandlerMessage(int what, Object obj) {
        if (handler != null) {
            Message info = handler.obtainMessage(what, obj);
            handler.sendMessage(info);
        }
    }

    private void initHandler() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case Constant.VIEW_REFRESH.MSG_SEND_REQUEST:
                        // The progress dialog is skipped once the activity is finishing, so it
                        // does not open over a closing window.
                        if (!isFinishing())
                            showProgressDialog("正在发送请求");
                        LogUtil.i("=MSG_SEND_REQUEST=");
                        break;

                    // The server message appears both as a toast and as the list's empty view, and
                    // pull-to-load is turned off. msg.obj holds the failed request type but is not
                    // read here.
                    case Constant.VIEW_REFRESH.MSG_REQ_FAIL:
                        dismissProgressDialog();
                        toast(DataHandle.getIns().getMsg());
                        LogUtil.i("=MSG_REQ_FAIL=");
                        onLoadCompleted();
                        tv_nodata.setVisibility(View.VISIBLE);
                        tv_nodata.setText(DataHandle.getIns().getMsg());
                        lv.setEmptyView(tv_nodata);
                        lv.setPullLoadEnable(false);

                        break;

                    // Only stops the indicators; the list and paging state stay as they were.
                    case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT:
                        dismissProgressDialog();
                        toast("请求超时");
                        LogUtil.i("=MSG_REQ_TIMEOUT=");
                        onLoadCompleted();
                        break;
                    //Aty业务操作往下写
                    case Constant.HTTP_TYPE.QRCODEPMDREAD:

                        // On success the scanned batch number replaces the search text, search
                        // mode becomes batch number and type becomes "2". Page 1 is requested
                        // directly, so the getContacts page check is bypassed and contactcountpage
                        // is left unchanged.
                        if (DataHandle.getIns().getCode().equals("1")) {
                            QrCodePmdBean qrCodePmdBean = new QrCodePmdBean();
                            qrCodePmdBean = DataHandle.getIns().getQrCodePmdBean();
                            String btc_num = qrCodePmdBean.getBtc_num();
                            tv_select.setText("查询批号");
                            searchtab = "1";
                            piciList.clear();
                            type = "2";
                            pageNumber = 1;
                            et_search.setText(btc_num);
                            AODRequestUtil.getIns().reqlistByStorehouse_batch(1, tab, sth_id, btc_num, "", "", "", InventoryListActivity.this);
                        } else {
                            getCodeAnother(InventoryListActivity.this);
                        }
                        break;

                    case Constant.HTTP_TYPE.LISTBYSTOREHOUSEBATCH:
                        dismissProgressDialog();
                        // adapter is emptied and then refilled from all of piciList, so after a
                        // load-more it holds every page received so far.
                        if (DataHandle.getIns().getCode().equals("1")) {
                            adapter.clear();
                            if (!isLoad) {
                                piciList.clear();
                            }
                            piciList.addAll(DataHandle.getIns().getListStoreHouseBeanList());
                            // The new total page count controls both the getContacts check and the
                            // end-of-list test below.
                            contactcountpage = ConvertUtils.toInt(Integer.valueOf(DataHandle.getIns().getListstorehouseTotalPage()));

                            adapter.addAll(piciList);
                            LogUtil.i("====adapter.notifyDataSetChanged====");
                            dismissProgressDialog();
                            adapter.notifyDataSetChanged();
                            isLoad = false;
                            // An empty result shows the server message as the empty view and turns
                            // pull-to-load off.
                            if (piciList.size() == 0) {
                                tv_nodata.setVisibility(View.VISIBLE);
                                tv_nodata.setText(DataHandle.getIns().getMsg());
                                lv.setEmptyView(tv_nodata);
                                lv.setPullLoadEnable(false);
                            } else {
                                tv_nodata.setVisibility(View.GONE);
                            }
                            // With a total of 3, pull-to-load stays on after pages 1 and 2 and
                            // turns off once page 3 arrives.
                            if (pageNumber == contactcountpage) {
                                lv.setPullLoadEnable(false);
                            }
                            onLoadCompleted();
                        } else {
                            getCodeAnother(InventoryListActivity.this);
                        }
                        break;

                    case Constant.HTTP_TYPE.BATCHCHECK:
                        // After a successful count, page 1 is reloaded so that the updated figures
                        // appear; piciList is not cleared here, so an append only happens if
                        // isLoad is still true.
                        if (DataHandle.getIns().getCode().equals("1")) {
                            toast(DataHandle.getIns().getMsg());
                            pageNumber = 1;
                            contactcountpage = 1;
                            getContacts(pageNumber);
                        } else {
                            getCodeAnother(InventoryListActivity.this);
                        }
                        break;
                    // Expects msg.obj to be a String id, and any other type fails the cast. It
                    // lists page 1 filtered only by that id in the fourth slot and does not reset
                    // pageNumber or contactcountpage.
                    case 18:
                        String pmd_id = (String)msg.obj;
                        tv_select.setText("查询批号");
                        searchtab = "1";
                        piciList.clear();
                        type = "1";
                        AODRequestUtil.getIns().reqlistByStorehouse_batch(1, tab, sth_id, "", "", "", pmd_id, InventoryListActivity.this);

                        break;
                }

                super.handleMessage(msg);
            }
        };
    }


    /**
     * Any result that carries data is sent for lookup, whatever requestCode or resultCode is; the
     * reply is handled by the handler.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            LogUtil.i("Qrcode===" + data.getStringExtra("result"));
            AODRequestUtil.getIns().reqQrcodePdtinfo(data.getStringExtra("result"), InventoryListActivity.this);
        }
    }

    /**
     * The request type becomes msg.what, so each request type is handled in its own case.
     */
    @Override
    public void onReqSuc(int type) {
        sendHandlerMessage(type, null);    }

    @Override
    public void onReqFail(int type) {
        // Failures all share one message code; the request type only rides along in obj.
        sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_FAIL, type);
    }

    @Override
    public void onTimeOut() {
        sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT, null);
    }

    @Override
    public void sendReq() {
        // Runs as a request goes out and shows the progress dialog through the handler.
        sendHandlerMessage(Constant.VIEW_REFRESH.MSG_SEND_REQUEST, null);
    }
}
