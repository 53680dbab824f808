/*
 * Shows a paged, searchable list for picking a company, in one of three modes: channel library,
 * manufacturer or plain company, chosen from the launching intent's extras. getCompanies asks
 * AODRequestUtil for the current page, and the request callbacks post messages to the static
 * handler. handleMessage appends each returned page to the mode's list, rebuilds the adapter from
 * that list and decides whether more pages can be loaded. A tap stores the chosen row in a shared
 * holder (DataHandle or FDataHandle) or posts it to other screens' handlers, then closes the
 * screen.
 */
package com.yg.aiorder.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.yg.aiorder.comment.Constant;
import com.yg.aiorder.BaseActivity;
import com.yg.aiorder.R;
import com.yg.aiorder.entnty.CompanyEntity;
import com.yg.aiorder.entnty.CustomerListManu;
import com.yg.aiorder.entnty.ListChanTermBean;
import com.yg.aiorder.httputil.AODRequestUtil;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.logic.FDataHandle;
import com.yg.aiorder.ui.Contact.AddNewContactActivity;
import com.yg.aiorder.ui.Contact.ContactDetailActivity;
import com.yg.aiorder.ui.Materialmail.AddMailActivity;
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
 * 选公司
 */
@ContentView(R.layout.activity_selectcompany)
public class SelectCompanyActivity extends BaseActivity implements ResponseCallback , XListView.IXListViewListener{


    /**
     * Adapter for the plain company mode. It is only created in initData when neither flag is set,
     * so in the other modes it stays null.
     */
    private QuickAdapter<CompanyEntity> adapter;

    @ViewInject(R.id.title)
    private TextView title;

    @OnClick(R.id.btn_back)
    private void back(View v){
        finish();
    }

    @ViewInject(R.id.et_search)
    private EditText et_search;

    @ViewInject(R.id.btn_search)
    private Button btn_search;

    /**
     * Same reset as the keyboard search action: back to page 1 with load-more re-enabled, the
     * current mode's list emptied, then the trimmed text fetched as a new query.
     */
    @OnClick(R.id.btn_search)
    private void search(View v){
        showProgressDialog("搜索中");
        pageNumber = 1;
        contactcountpage = 1;
        lv.setPullLoadEnable(true);
        searchText = et_search.getText().toString().trim();
        if(isChannel){
            chanTermBeanList.clear();
        }else if(isListManu){
            manuList.clear();
        }else{
            companylist.clear();
        }
        getCompanies();
    }

    /**
     * Query sent with every page request. Refresh sets it to empty, and search and load-more read
     * it again from the field.
     */
    private String searchText = "";
    @ViewInject(R.id.xlistview)
    private XListView lv;

    private Intent intent;

    @ViewInject(R.id.tv_nodata)
    private TextView tv_nodata;

    /**
     * Static so that sendHandlerMessage can post to it without an instance. It points at the most
     * recently initialised instance's handler and is null before initHandler runs or after that
     * instance is destroyed.
     */
    private static Handler handler;
    /**
     * This instance's own handler, kept so onDestroy can clear its queue and tell whether the
     * static field still points at it.
     */
    private Handler ownHandler;
    /**
     * Total page count reported by the server for the current query. It starts at 1 so the first
     * request of a new query is always allowed.
     */
    private int contactcountpage=1;
    /**
     * One-based page to request next. Load-more increments it before the request, and a timeout
     * during load-more decrements it again.
     */
    private int pageNumber=1;
    /**
     * True only while a load-more request is outstanding. A timeout reads it to undo the page
     * increment, and the manufacturer empty-page branch reads it to decide whether to keep the
     * loaded rows.
     */
    private Boolean isLoad = false;
    private void getCompanies(){
        showProgressDialog("公司加载中");
        // Requests only while the page is within the known total. For example, with 3 pages and
        // pageNumber 4 after a load-more, no request is sent; load-more is turned off and the user
        // is told there is nothing more.
        if(pageNumber<=contactcountpage){
            if(isChannel){
                AODRequestUtil.getIns().reqListChanTerm(pageNumber,searchText,this);
            }else if(isListManu){
                AODRequestUtil.getIns().reqCustomerListManu(pageNumber,searchText,this);
            }else{
                AODRequestUtil.getIns().reqCompanylist(""+pageNumber,searchText,this);
            }
        }else{
            lv.setPullLoadEnable(false);
            LayoutUtil.toast("没有更多了~");
            dismissProgressDialog();
        }
    }

    private List<CompanyEntity> companylist = new ArrayList<CompanyEntity>();
    private Boolean isChannel = false;//是否通道库
    private Boolean isListManu = false;//是否制造商

    @Override
    protected void initComp() {
        ViewUtils.inject(this);
        title.setVisibility(View.VISIBLE);
        title.setText("选择公司");
        // Both flags stay false when no extras are present, which selects company mode. If both
        // are passed true, channel mode wins because every branch tests isChannel first.
        if(getIntent().getExtras()!=null){
            isChannel = getIntent().getBooleanExtra("isChannel",false);
            isListManu = getIntent().getBooleanExtra("isListManu",false);
        }
        // The first request goes out before initHandler, so its callbacks depend on the handler
        // existing by the time sendHandlerMessage runs; otherwise those messages are dropped.
        getCompanies();
        initHandler();
        lv.setXListViewListener(this);
        lv.setPullLoadEnable(true);
    }

    //通道库
    private QuickAdapter<ListChanTermBean> channeladapter;
    private List<ListChanTermBean> chanTermBeanList = new ArrayList<ListChanTermBean>();
    //制造商
    private QuickAdapter<CustomerListManu.ItemsEntity> manuadapter;
    private List<CustomerListManu.ItemsEntity> manuList = new ArrayList<CustomerListManu.ItemsEntity>();

    /**
     * Builds only the adapter for the active mode and binds it to the list. Each mode fills the
     * same row layout, with a name and an address, from its own item type.
     */
    @Override
    protected void initData() {
        if(isChannel){
            channeladapter = new QuickAdapter<ListChanTermBean>(this, R.layout.item_company, chanTermBeanList) {
                @Override
                protected void convert(BaseAdapterHelper helper,
                                       ListChanTermBean item) {
                    helper.setText(R.id.tv_cname,item.getCst_name()).setText(R.id.tv_address,item.getCst_address());
                }
            };
            lv.setAdapter(channeladapter);
        }else if(isListManu){
            manuadapter = new QuickAdapter<CustomerListManu.ItemsEntity>(this, R.layout.item_company, manuList) {
                @Override
                protected void convert(BaseAdapterHelper helper,
                                       CustomerListManu.ItemsEntity item) {
                    helper.setText(R.id.tv_cname,item.getCst_name()).setText(R.id.tv_address,item.getCst_address());
                }
            };
            lv.setAdapter(manuadapter);
        }else{
            adapter = new QuickAdapter<CompanyEntity>(this, R.layout.item_company, companylist) {
                @Override
                protected void convert(BaseAdapterHelper helper,
                                       CompanyEntity item) {
                    helper.setText(R.id.tv_cname,item.getCpn_name()).setText(R.id.tv_address,item.getCpn_address());
                }
            };
            lv.setAdapter(adapter);
        }

        // The list's positions run one ahead of the backing list, so position 1 reads index 0.
        // Every branch ends by finishing the screen.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(isChannel){
                    ListChanTermBean bean = new ListChanTermBean();
                    // Copies six fields into a fresh bean rather than storing the list element
                    // itself, then publishes it through DataHandle. Only this branch sets
                    // RESULT_OK for the caller.
                    bean.setAdopt(chanTermBeanList.get(position-1).getAdopt());
                    bean.setAst_name(chanTermBeanList.get(position-1).getAst_name());
                    bean.setAst_id(chanTermBeanList.get(position - 1).getAst_id());
                    bean.setCst_address(chanTermBeanList.get(position - 1).getCst_address());
                    bean.setCst_id(chanTermBeanList.get(position-1).getCst_id());
                    bean.setCst_name(chanTermBeanList.get(position-1).getCst_name());
                    DataHandle.getIns().setListChanTermBean(bean);
                    SelectCompanyActivity.this.setResult(RESULT_OK);
                }else if(isListManu){
                    // Passes the index into the manufacturer list, not a copy of the row; the list
                    // handed over holds every page loaded so far, as the index does.
                    FDataHandle.getIns().getCustomerListManu().setItems(manuList);
                    OrderPurchaseDetailActivity.sendHandlerMessage(19, position-1);
                }else{
                    // Copies the id, name and address into a new entity. It notifies the contact
                    // detail, new-contact and mail screens through their static handlers (15, 15
                    // and 16), then stores the entity in DataHandle.
                    CompanyEntity entiy = new CompanyEntity();
                    entiy.setCpn_id(companylist.get(position-1).getCpn_id());
                    entiy.setCpn_name(companylist.get(position-1).getCpn_name());
                    entiy.setCpn_address(companylist.get(position-1).getCpn_address());
                    ContactDetailActivity.sendHandlerMessage(15, null);
                    AddNewContactActivity.sendHandlerMessage(15, null);
                    AddMailActivity.sendHandlerMessage(16, null);
                    DataHandle.getIns().setConmany(entiy);
                }
                finish();
            }
        });

        // Only the keyboard's search action triggers a new query. Returning false leaves the event
        // unconsumed, so the default editor handling still runs.
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    showProgressDialog("搜索中");
                    if(isChannel){
                        chanTermBeanList.clear();
                    }else if(isListManu){
                        manuList.clear();
                    }else{
                        companylist.clear();
                    }
                    pageNumber = 1;
                    contactcountpage = 1;
                    lv.setPullLoadEnable(true);
                    searchText = et_search.getText().toString().trim();
                    getCompanies();

                }
                return false;
            }
        });
    }

    @Override
    public void setSelBitmap(Bitmap bitmap) {

    }

    /**
     * Lets callbacks and other classes post to whichever instance currently owns the static
     * handler. Messages are dropped silently when none is registered.
     */
    public static void sendHandlerMessage(int what,Object obj){
        if(handler != null){
            Message info = handler.obtainMessage(what, obj);
            handler.sendMessage(info);
        }
    }

    /**
     * Every request callback is routed through this handler, so list and view updates happen on
     * the thread that created it. Success cases are keyed by the request id passed to onReqSuc.
     */
    private void initHandler(){
        handler = ownHandler = new Handler(){
            @Override
            public void handleMessage(Message msg){
                switch (msg.what){

                    case Constant.VIEW_REFRESH.MSG_SEND_REQUEST:
                        if(!isFinishing()){
                            showProgressDialog("正在发送请求");
                        }
                        LogUtil.i("=MSG_SEND_REQUEST=");
                        break;

                    // On failure, the server message is shown both as a toast and as the empty
                    // view, and paging is disabled until a refresh or a new search.
                    case Constant.VIEW_REFRESH.MSG_REQ_FAIL:
                        dismissProgressDialog();
                        toast(DataHandle.getIns().getMsg());
                        LogUtil.i("=MSG_REQ_FAIL=");
                        tv_nodata.setVisibility(View.VISIBLE);
                        tv_nodata.setText(DataHandle.getIns().getMsg());
                        lv.setEmptyView(tv_nodata);
                        lv.setPullLoadEnable(false);
                        break;

                    // A timeout during load-more undoes the page increment so the same page is
                    // asked for next time. For example, page 3 times out, pageNumber returns to 2,
                    // and the next load-more requests 3 again.
                    case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT:
                        dismissProgressDialog();
                        toast("请求超时");
                        LogUtil.i("=MSG_REQ_TIMEOUT=");
                        lv.stopRefresh();
                        lv.stopLoadMore();
                        if(isLoad){
                            pageNumber--;
                            isLoad = false;
                        }
                        break;

                    case Constant.HTTP_TYPE.COMPANY:
                        // A code of "1" is treated as success. Any other code is passed to
                        // getCodeAnother with this activity.
                        if (DataHandle.getIns().getCode().equals("1")) {
                            // The new page is appended to companylist, and the adapter is emptied
                            // and refilled from the whole accumulated list. Page 2's rows
                            // therefore appear after page 1's.
                            adapter.clear();
                            companylist.addAll(DataHandle.getIns().getCompanylist());
                            contactcountpage = ConvertUtils.toInt(DataHandle.getIns().getContactsTotalpage());
                            adapter.addAll(companylist);
                            LogUtil.i("====adapter.notifyDataSetChanged====");
                            dismissProgressDialog();
                            adapter.notifyDataSetChanged();
                            isLoad = false;
                            if(companylist.size() == 0){
                                tv_nodata.setVisibility(View.VISIBLE);
                                tv_nodata.setText(DataHandle.getIns().getMsg());
                                lv.setEmptyView(tv_nodata);
                                lv.setPullLoadEnable(false);
                            }else{
                                tv_nodata.setVisibility(View.GONE);
                            }
                            // When the last reported page has just arrived (for example page 3 of
                            // 3), load-more is switched off so no extra request is made.
                            if(pageNumber == contactcountpage){
                                lv.setPullLoadEnable(false);
                            }
                            onLoadCompleted();
                        } else {
                            getCodeAnother(SelectCompanyActivity.this);
                        }
                        break;

                    // Same flow as company mode, but it reads the channel list and its total page
                    // count from DataHandle.
                    case Constant.HTTP_TYPE.LISTCHANTREM:
                        if (DataHandle.getIns().getCode().equals("1")) {
                            channeladapter.clear();
                            chanTermBeanList.addAll(DataHandle.getIns().getListChanTermBeanList());
                            contactcountpage = ConvertUtils.toInt(DataHandle.getIns().getListChanTermTotalPage());
                            channeladapter.addAll(chanTermBeanList);
                            LogUtil.i("====adapter.notifyDataSetChanged====");
                            dismissProgressDialog();
                            channeladapter.notifyDataSetChanged();
                            isLoad = false;
                            if(chanTermBeanList.size() == 0){
                                tv_nodata.setVisibility(View.VISIBLE);
                                tv_nodata.setText(DataHandle.getIns().getMsg());
                                lv.setEmptyView(tv_nodata);
                                lv.setPullLoadEnable(false);
                            }else{
                                tv_nodata.setVisibility(View.GONE);
                            }
                            if(pageNumber == contactcountpage){
                                lv.setPullLoadEnable(false);
                            }
                            onLoadCompleted();
                        } else {
                            getCodeAnother(SelectCompanyActivity.this);
                        }
                        break;
                    // The manufacturer data and page count come from FDataHandle, while the
                    // success code and message still come from DataHandle.
                    case Constant.HTTP_TYPE.CUSTOMERLISTMANU:
                        if (DataHandle.getIns().getCode().equals("1")) {
                           dismissProgressDialog();
                            manuadapter.clear();
                            // A response with no item list counts as an empty result rather than
                            // an error.
                            if(FDataHandle.getIns().getCustomerListManu().getItems()!=null){
                                manuList.addAll(FDataHandle.getIns().getCustomerListManu().getItems());
                                contactcountpage = ConvertUtils.toInt(FDataHandle.getIns().getCustomerListManu().getPageCount());
                                manuadapter.addAll(manuList);
                                LogUtil.i("====manuadapter.notifyDataSetChanged====");
                                manuadapter.notifyDataSetChanged();
                                isLoad = false;
                                if(manuList.size() == 0){
                                    tv_nodata.setVisibility(View.VISIBLE);
                                    tv_nodata.setText(DataHandle.getIns().getMsg());
                                    lv.setEmptyView(tv_nodata);
                                    lv.setPullLoadEnable(false);
                                }else{
                                    tv_nodata.setVisibility(View.GONE);
                                }
                                if(pageNumber == contactcountpage){
                                    lv.setPullLoadEnable(false);
                                }
                                onLoadCompleted();
                            }else{
                                // A new load or search drops the old rows. During load-more the
                                // rows already loaded are kept and added back, and only paging is
                                // stopped.
                                if(!isLoad){
                                    manuList.clear();
                                }
                                manuadapter.addAll(manuList);
                                isLoad = false;
                                tv_nodata.setVisibility(View.VISIBLE);
                                tv_nodata.setText(DataHandle.getIns().getMsg());
                                lv.setEmptyView(tv_nodata);
                                lv.setPullLoadEnable(false);
                                onLoadCompleted();
                                // Returns without reaching super.handleMessage, unlike the other
                                // cases.
                                return;
                            }

                        } else {
                            getCodeAnother(SelectCompanyActivity.this);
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
     * The request id doubles as the message what, which is matched against the HTTP_TYPE cases in
     * the handler.
     */
    @Override
    public void onReqSuc(int reqID) {
        sendHandlerMessage(reqID, null);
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
    public void sendReq()  {
        sendHandlerMessage(Constant.VIEW_REFRESH.MSG_SEND_REQUEST, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ownHandler.removeCallbacksAndMessages(null);
        // Clears the static handler only if it is still this instance's. A newer instance that has
        // already installed its own handler keeps it.
        if(handler == ownHandler){
            handler = null;
        }
    }

    /**
     * A pull-to-refresh discards the search query and every loaded row, then reloads page 1 of the
     * unfiltered list.
     */
    @Override
    public void onRefresh() {
        lv.setPullLoadEnable(true);
        if(isChannel){
            chanTermBeanList.clear();
            channeladapter.clear();
        }else if(isListManu){
            manuList.clear();
            manuadapter.clear();
        }else{
            companylist.clear();
            adapter.clear();
        }
        et_search.setText("");
        searchText = "";
        pageNumber = 1;
        contactcountpage = 1;
        getCompanies();
    }

    /**
     * The page is incremented before the request, and isLoad marks it so a timeout can roll it
     * back. The query is read again from the field each time.
     */
    @Override
    public void onLoadMore() {
        isLoad = true;
        pageNumber++;
        searchText = et_search.getText().toString().trim();
        getCompanies();
    }
    /**
     * Time of the previous completed load, initially the moment the activity object was created.
     * The refresh label therefore shows when the previous load finished, not the current one.
     */
    long time = System.currentTimeMillis();
    /**
     * Ends both pull animations, stamps the refresh time, then records now as the time for the
     * next stamp.
     */
    private void onLoadCompleted(){
        lv.stopRefresh();
        lv.stopLoadMore();
        lv.setRefreshTime(TimeUtil.getTime(time));
        notifyDataSetChanged();
        time = System.currentTimeMillis();
    }

    /**
     * Notifies only the active mode's adapter, since the other two are never created.
     */
    private void  notifyDataSetChanged(){
        if(isChannel){
            channeladapter.notifyDataSetChanged();
        }else if(isListManu){
            manuadapter.notifyDataSetChanged();
        }else{
            adapter.notifyDataSetChanged();
        }
    }
}
