/*
 * Shows a paged, searchable list fetched over the network and lets the user pick one entry. In
 * contact mode the entry is a contact; in business mode (isBsnMan) it is a business user. The pick
 * is copied into the DataHandle singleton, and the activity finishes with RESULT_OK. Requests go
 * through AODRequestUtil with this activity as ResponseCallback, and each callback is posted
 * through the static handler to ownHandler. On the main thread, ownHandler appends the page that
 * DataHandle now holds and rebuilds the adapter. Refresh, load-more, search, segment switch, the
 * filter toggles and the EventBus company event all share pageNumber, contactcountpage,
 * searchText, type and isHaveDV, and each one ends by calling getContacts.
 */
package com.yg.aiorder.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.yg.aiorder.BaseActivity;
import com.yg.aiorder.R;
import com.yg.aiorder.entnty.ContactsListEntity;
import com.yg.aiorder.entnty.CpnKhBean;
import com.yg.aiorder.entnty.ListBsnManBean;
import com.yg.aiorder.httputil.AODRequestUtil;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.ui.Contact.AddNewContactActivity;
import com.yg.aiorder.util.ClearEditText;
import com.yg.aiorder.util.ConvertUtils;
import com.yg.aiorder.util.LayoutUtil;
import com.yg.aiorder.util.LogUtil;
import com.yg.aiorder.util.SegmentControlView;
import com.yg.aiorder.util.StringUtil;
import com.yg.aiorder.util.newpulllistview.TimeUtil;
import com.yg.aiorder.util.newpulllistview.XListView;
import com.yg.aiorder.util.quickadapter.BaseAdapterHelper;
import com.yg.aiorder.util.quickadapter.QuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * xUtils' ViewUtils.inject reads ContentView to set the layout, fills every ViewInject field and
 * binds the OnClick methods, so those views are usable only after inject runs in initComp.
 */
@ContentView(R.layout.activity_selectcontacts)
public class SelectContactsActivity extends BaseActivity implements ResponseCallback, XListView.IXListViewListener{

    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.xlistview)
    private XListView lv;
    @ViewInject(R.id.et_search)
    private ClearEditText et_search;
    @ViewInject(R.id.tv_nodata)
    private TextView tv_nodata;
    @ViewInject(R.id.btn_search)
    private Button btn_search;
    @ViewInject(R.id.rimgright)
    private ImageView rimgright;
    @ViewInject(R.id.my_segmentControlView)
    private SegmentControlView my_segmentControlView;
    @ViewInject(R.id.tv_choose_dv)
    private TextView tv_choose_dv;
    @ViewInject(R.id.type_have)
    private TextView type_have;
    @ViewInject(R.id.type_nohave)
    private TextView type_nohave;

    /**
     * Sent with every request; refresh and a segment switch reset it to empty, and the search
     * paths set it from the trimmed text in et_search.
     */
    private String searchText="";
    private QuickAdapter<ContactsListEntity> adapter ;
    /**
     * Total page count reported by the last successful response; getContacts sends no request once
     * pageNumber exceeds it and is reset to 1 whenever page 1 is requested so the first request
     * always goes out.
     */
    private int contactcountpage = 1;
    private int pageNumber = 1;
    private Boolean isLoad = false;//是否加载中
    private Intent intent ;
    /**
     * Static so the static sendHandlerMessage can reach it; ownHandler keeps this instance's own
     * handler so onDestroy can tell whether the static still points here.
     */
    private static Handler handler = null;
    private Handler ownHandler;
    /**
     * Selects the segment, which maps to request type "1" when true and "0" when false on every
     * request path.
     */
    private Boolean isLeft = true;//是否选中第一个segment
    private List<ContactsListEntity> contactlist = new ArrayList<ContactsListEntity>();
    private Boolean showAddress = false;
    /**
     * Fixed from the launching intent; decides for the whole lifetime which list, adapter and
     * request are used.
     */
    private Boolean isBsnMan = false;
    /**
     * Passed as the company filter argument of reqContactsNewList; the two toggle buttons switch
     * it between "" and "0", while the intent or an EventBus CpnKhBean can set a company id.
     */
    private String isHaveDV = "";

    private QuickAdapter<ListBsnManBean> bsnadapter;
    private List<ListBsnManBean> listBsnManBeanList = new ArrayList<ListBsnManBean>();

    @Override
    protected void initComp() {
        // Registered before any event can be delivered to Event and unregistered in onDestroy so
        // the bus holds no reference to a destroyed activity.
        EventBus.getDefault().register(this);
        ViewUtils.inject(this);
        showProgressDialog("正在加载中");
        title.setVisibility(View.VISIBLE);
        title.setText("选择收货人");
        rimgright.setVisibility(View.VISIBLE);
        rimgright.setImageDrawable(getResources().getDrawable(R.drawable.addnew));

        type_have.setBackgroundColor(getResources().getColor(R.color.green_bg));
        isHaveDV = "";

        lv.setXListViewListener(this);
        lv.setPullLoadEnable(true);
        // Extras are optional; without them the activity stays in contact mode with an empty
        // company filter.
        if(getIntent().getExtras() != null) {
            showAddress = getIntent().getBooleanExtra("showAddress", false);
            isBsnMan = getIntent().getBooleanExtra("isBsnMan", false);

            isHaveDV = getIntent().getExtras().getString("cpn_id");
            tv_choose_dv.setText(getIntent().getExtras().getString("cpn_name"));

        }
        // Business mode hides the segment because reqListBsnMan is sent without type or company
        // filter.
        if(isBsnMan){
            title.setText("选择业务对象");
            my_segmentControlView.setVisibility(View.GONE);
        }
        // The handler must exist before getContacts runs, since every response is routed through
        // it; the adapter built in initData must also exist before the first response is handled.
        initHandler();
        initsegment();
        getContacts();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Dropping queued messages keeps handleMessage from touching views of a destroyed
        // activity; the static is cleared only if it is still this instance's handler, so a newer
        // instance keeps receiving.
        ownHandler.removeCallbacksAndMessages(null);
        if(handler == ownHandler){
            handler = null;
        }
    }

    @Override
    public void onRefresh() {
        // Clears the active list and search, restarts at page 1 and re-enables load-more, then
        // reloads with the type of the selected segment.
        lv.setPullLoadEnable(true);
        if(isBsnMan){
            listBsnManBeanList.clear();
            bsnadapter.clear();
        }else{
            contactlist.clear();
            adapter.clear();
        }
        et_search.setText("");
        searchText = "";
        pageNumber = 1;
        contactcountpage = 1;
        if(isLeft){
            type =  "1";
            getContacts();
        }else{
            type =  "0";
            getContacts();
        }
    }

    /**
     * Timestamp of the previous completed load; onLoadCompleted shows it as the last refresh time
     * and then moves it to now.
     */
    long time = System.currentTimeMillis();

    @Override
    public void onLoadMore() {
        // The page is advanced before the request; on failure or timeout the handler steps it
        // back, e.g. 2 becomes 3 and returns to 2, so the next pull retries the same page.
        pageNumber++;
        if(isLeft){
            type =  "1";
            getContacts();
        }else{
            type =  "0";
            getContacts();
        }
        // This only redraws the current rows; the new page arrives later through the handler.
        if(isBsnMan){
            bsnadapter.notifyDataSetChanged();
        }else{
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Called from the handler after a successful page, a failure or a timeout, so the pull header
     * and footer always stop spinning.
     */
    private void onLoadCompleted(){
        lv.stopRefresh();
        lv.stopLoadMore();
        lv.setRefreshTime(TimeUtil.getTime(time));
        time = System.currentTimeMillis();
    }

    private String type = "1";
    /**
     * Example: with contactcountpage 3, page 4 sends nothing, disables load-more, shows a toast
     * and closes the progress dialog opened just above.
     */
    private void getContacts(){
        showProgressDialog("加载中");
        if(pageNumber == 1){
            contactcountpage = 1;
            lv.setPullLoadEnable(true);
        }
        if(pageNumber <= contactcountpage){
            if(isBsnMan){
                // The business list request carries only the page and search text, so type and
                // isHaveDV do not affect it.
                AODRequestUtil.getIns().reqListBsnMan(pageNumber,searchText,SelectContactsActivity.this);
            }else{
                AODRequestUtil.getIns().reqContactsNewList(pageNumber,searchText, type, "", isHaveDV, SelectContactsActivity.this);
            }
        }else{
            lv.setPullLoadEnable(false);
            LayoutUtil.toast("没有更多了~");
            dismissProgressDialog();
        }
    }

    /**
     * Only indexes 0 and 3 carry text and the middle segment is hidden, so the listener handles
     * just those two indexes.
     */
    private void initsegment(){
        my_segmentControlView.setSegmentText(0 , "我的客户");
        my_segmentControlView.setSegmentText(3 , "公司客户");
        my_segmentControlView.setHideSegmentMiddle();
        my_segmentControlView.setOnSegmentControlViewClickListener(new com.yg.aiorder.util.SegmentControlView.onSegmentControlViewClickListener() {
            @Override
            public void onSegmentControlViewClick(View v,int index) {
                switch (index) {
                    case 0:
                        isLeft = true;
                        // The handler appends each page to contactlist and rebuilds the adapter
                        // from it, so the list must be emptied before a new first page or old rows
                        // would remain.
                        contactlist.clear();
                        adapter.clear();
                        et_search.setText("");
                        searchText = "";
                        type = "1";
                        pageNumber = 1;
                        getContacts();
                        break;
                    case 3:
                        isLeft = false;
                        contactlist.clear();
                        isLoad = true;
                        adapter.clear();
                        et_search.setText("");
                        type = "0";
                        searchText = "";
                        pageNumber = 1;
                        getContacts();
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        if(isBsnMan){
            // Business rows reuse the contact row layout with the call button hidden.
            bsnadapter = new QuickAdapter<ListBsnManBean>(this,R.layout.item_contacts,listBsnManBeanList) {
                @Override
                protected void convert(BaseAdapterHelper helper, ListBsnManBean item) {
                    helper.setText(R.id.tv_name,item.getUsr_name())
                            .setText(R.id.tv_company,item.getUst_name())
                            .setVisible(R.id.btn_tell,false);
                }
            };

            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Position 0 is ignored and the entry is read at position-1, so tapping
                    // position 1 selects listBsnManBeanList index 0.
                    if(position>0){
                        // A fresh bean with the copied fields is stored in DataHandle, where the
                        // caller reads it after receiving RESULT_OK.
                        ListBsnManBean bean = new ListBsnManBean();
                        bean.setUsr_id(listBsnManBeanList.get(position-1).getUsr_id());
                        bean.setUsr_name(listBsnManBeanList.get(position-1).getUsr_name());
                        bean.setUst_name(listBsnManBeanList.get(position-1).getUst_name());
                        bean.setAst_id(listBsnManBeanList.get(position-1).getAst_id());
                        bean.setAst_name(listBsnManBeanList.get(position-1).getAst_name());
                        bean.setAdopt(listBsnManBeanList.get(position-1).getAdopt());
                        DataHandle.getIns().setListBsnManBean(bean);
                        setResult(RESULT_OK);
                        finish();
                    }
                }
            });
            LogUtil.i("====adapter====");
            lv.setAdapter(bsnadapter);
        }else{
            adapter = new QuickAdapter<ContactsListEntity>(this,R.layout.item_contacts,contactlist) {
                @Override
                protected void convert(BaseAdapterHelper helper, final ContactsListEntity item) {
                    helper.setText(R.id.tv_name,item.getClm_name())
                            .setText(R.id.tv_bumen,item.getDpt_name())
                            .setText(R.id.tv_company,item.getCst_name())
                            .setOnClickListener(R.id.btn_tell, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The landline comes first and the mobile after it, each only
                                    // when present. The dialog's which index reads back from this
                                    // same array.
                                    final List<String> numberList = new ArrayList<String>();

                                    if(!StringUtil.isStringEmpty(item.getClm_tel().toString())){
                                        numberList.add(item.getClm_tel() + "");
                                    }
                                    if(!StringUtil.isStringEmpty(item.getClm_mobile().toString())){
                                        numberList.add(item.getClm_mobile() + "");
                                    }
                                    // The dialog's which index points into this array, so its
                                    // order is the order shown to the user.
                                    final String[] phoneNumbers = numberList.toArray(new String[numberList.size()]);
                                    AlertDialog.Builder listDialog=new AlertDialog.Builder(SelectContactsActivity.this);
                                    listDialog.setTitle("拨打电话给:"+item.getClm_name());
                                    listDialog.setItems(phoneNumbers,new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // ACTION_DIAL opens the dialer with the number filled
                                            // in and does not place the call itself.
                                            intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumbers[which]));
                                            startActivity(intent);
                                        }
                                    });
                                    listDialog.show();
                                }
                            })
                            .setOnClickListener(R.id.ll_info, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The tapped row's fields are copied into a new entity stored
                                    // in DataHandle before RESULT_OK and finish, the same hand-off
                                    // the business list uses.
                                    ContactsListEntity entiy = new ContactsListEntity();
                                    entiy.setClm_name(item.getClm_name());
                                    entiy.setClm_id(item.getClm_id());
                                    entiy.setDpt_name(item.getDpt_name());
                                    entiy.setCst_name(item.getCst_name());
                                    entiy.setClm_tel(item.getClm_tel());
                                    entiy.setClm_mobile(item.getClm_mobile());
                                    entiy.setCpn_name(item.getCpn_name());
                                    entiy.setCpn_id(item.getCpn_id());
                                    DataHandle.getIns().setNewcontactsBean(entiy);
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            });
                }
            };
            LogUtil.i("====adapter====");
            lv.setAdapter(adapter);
        }

        // The keyboard search action reloads page 1 with the typed text like the search button;
        // returning false leaves the editor's default handling in place.
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    showProgressDialog("搜索中");
                    pageNumber = 1;
                    searchText =  et_search.getText().toString().trim();
                    if(isLeft){
                        type =  "1";
                        listBsnManBeanList.clear();
                        contactlist.clear();
                        getContacts();
                    }else{
                        type =  "0";
                        contactlist.clear();
                        getContacts();
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void setSelBitmap(Bitmap bitmap) {

    }

    /**
     * Keeps the current segment and company filter but restarts at page 1; the adapter itself is
     * refilled from the cleared lists when the response arrives.
     */
    @OnClick(R.id.btn_search)
    public void search(View view){
        showProgressDialog("搜索中");
        pageNumber = 1;
        searchText = et_search.getText().toString().trim();
        contactlist.clear();
        listBsnManBeanList.clear();
        if(isLeft){
            type = "1";
            getContacts();
        }else{
            type = "0";
            getContacts();
        }
    }

    /**
     * Opens the add-contact screen; this list is not reloaded on return unless the user refreshes
     * or searches.
     */
    @OnClick(R.id.rimgright)
    public void rimgright(View view){
        startActivity(new Intent(this,AddNewContactActivity.class));
    }

    /**
     * onReqSuc passes the request type straight through as the message what, so the two success
     * codes here must equal the type values the request layer reports for these requests.
     */
    private final static int MSG_SEND_REQUEST = 10;
    private final static int MSG_REQ_FAIL = 11;
    private final static int MSG_REQ_TIMEOUT = 12;
    private final static int MSG_LOAD_LISTBSNMAN_SUCCESS = 1107;//获取业务对象列表
    private final static int MSG_SET_CONTACTS_MAIN_DATA = 100501;//获取联系人的基础数据
    /**
     * Messages are silently dropped when no handler is registered, e.g. after the activity is
     * destroyed.
     */
    public static void sendHandlerMessage(int state,Object object){
        if(handler != null){
            Message info = handler.obtainMessage(state, object);
            handler.sendMessage(info);
        }
    }

    @SuppressLint("HandlerLeak")
    private void initHandler(){
        handler = ownHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // contactlist accumulates pages and the adapter is cleared and refilled from
                    // it, e.g. 10 rows on page 1 plus 10 on page 2 leave 20 rows shown.
                    case MSG_SET_CONTACTS_MAIN_DATA:
                        dismissProgressDialog();
                        if(DataHandle.getIns().getCode().equals("1")){
                            adapter.clear();
                            contactlist.addAll(DataHandle.getIns().getContactsmainList());
                            // When the current page equals this total, load-more is turned off
                            // below, so a single-page result never offers a next page.
                            contactcountpage = ConvertUtils.toInt(DataHandle.getIns().getContactsTotalpage());
                            adapter.addAll(contactlist);
                            LogUtil.i("====adapter.notifyDataSetChanged====");
                            dismissProgressDialog();
                            adapter.notifyDataSetChanged();
                            isLoad = false;
                            if (contactlist.size() == 0) {
                                tv_nodata.setVisibility(View.VISIBLE);
                                tv_nodata.setText(DataHandle.getIns().getMsg());
                                lv.setEmptyView(tv_nodata);
                                lv.setPullLoadEnable(false);
                            } else {
                                tv_nodata.setVisibility(View.GONE);
                            }
                            if(pageNumber == contactcountpage){
                                lv.setPullLoadEnable(false);
                            }
                            onLoadCompleted();
                        }else{
                            // Any code other than "1" is handed to BaseActivity's getCodeAnother,
                            // and the list is left unchanged.
                            getCodeAnother(SelectContactsActivity.this);
                        }
                        break;
                    // Same flow as the contact case, using the business list and its own
                    // total-page value.
                    case MSG_LOAD_LISTBSNMAN_SUCCESS:
                        dismissProgressDialog();
                        if(DataHandle.getIns().getCode().equals("1")){
                            bsnadapter.clear();
                            listBsnManBeanList.addAll(DataHandle.getIns().getListBsnManBeanList());
                            contactcountpage = ConvertUtils.toInt(DataHandle.getIns().getListBsnManTotalPage());
                            bsnadapter.addAll(listBsnManBeanList);
                            LogUtil.i("====adapter.notifyDataSetChanged====");
                            dismissProgressDialog();
                            bsnadapter.notifyDataSetChanged();
                            if (listBsnManBeanList.size() == 0) {
                                tv_nodata.setVisibility(View.VISIBLE);
                                tv_nodata.setText(DataHandle.getIns().getMsg());
                                lv.setEmptyView(tv_nodata);
                                lv.setPullLoadEnable(false);
                            } else {
                                tv_nodata.setVisibility(View.GONE);
                            }
                            if(pageNumber == contactcountpage){
                                lv.setPullLoadEnable(false);
                            }
                            onLoadCompleted();
                        }else{
                            getCodeAnother(SelectContactsActivity.this);
                        }
                        break;
                    case MSG_SEND_REQUEST:
                        if (!isFinishing()) {
                            showProgressDialog("正在发送请求");
                        }
                        LogUtil.i("=MSG_SEND_REQUEST=");
                        break;
                    case MSG_REQ_FAIL:
                        dismissProgressDialog();
                        // Rolls back the increment from onLoadMore so the failed page is requested
                        // again; page 1 is never lowered.
                        if(pageNumber > 1){
                            pageNumber--;
                        }
                        onLoadCompleted();
                        toast(DataHandle.getIns().getMsg());
                        LogUtil.i("=MSG_REQ_FAIL=");
                        break;
                    case MSG_REQ_TIMEOUT:
                        dismissProgressDialog();
                        if(pageNumber > 1){
                            pageNumber--;
                        }
                        onLoadCompleted();
                        toast("请求超时");
                        LogUtil.i("=MSG_REQ_TIMEOUT=");
                        break;
                }
                super.handleMessage(msg);
            }
        };
    }

    @OnClick(R.id.ll_back)
    public void back(View view){
        finish();
    }

    @OnClick(R.id.tv_choose_dv)
    public void chooseDv(View view){
        startActivity(new Intent(this,ChooseDvActivity.class));
    }

    @OnClick(R.id.type_have)
    public void typeHave(View view){
        // Acts only when the filter actually changes, swaps the two highlight colours and reloads
        // through onRefresh from page 1.
        if(!isHaveDV.equals("")) {
            isHaveDV = "";
            type_have.setBackgroundColor(getResources().getColor(R.color.green_bg));
            type_nohave.setBackgroundColor(getResources().getColor(R.color.gray10));
            onRefresh();
        }
    }

    @OnClick(R.id.type_nohave)
    public void typeNoHave(View view){
        // Mirror of typeHave, setting the filter to "0" and highlighting this button instead.
        if(!isHaveDV.equals("0")) {
            isHaveDV = "0";
            type_have.setBackgroundColor(getResources().getColor(R.color.gray10));
            type_nohave.setBackgroundColor(getResources().getColor(R.color.green_bg));
            onRefresh();
        }
    }

    /**
     * 网络请求成功时调用该方法
     */
    @Override
    public void onReqSuc(int type) {
        // The request type becomes the message what, which is how the handler tells a contact page
        // from a business page.
        sendHandlerMessage(type, null);
    }

    /**
     * 网络请求失败时调用该方法
     */
    @Override
    public void onReqFail(int type) {
        // The failed request type rides along as the message object; the failure case does not
        // read it.
        sendHandlerMessage(MSG_REQ_FAIL, type);
    }

    /**
     * 网络请求超时时调用该方法
     */
    @Override
    public void onTimeOut() {
        sendHandlerMessage(MSG_REQ_TIMEOUT, null);
    }

    /**
     * 网络请求发送时调用该方法
     */
    @Override
    public void sendReq() {
        sendHandlerMessage(MSG_SEND_REQUEST, null);
    }

    /**
     * Delivered on the main thread; a chosen company becomes both the label and the company
     * filter, and search then reloads page 1 with the current text and segment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(final CpnKhBean cpnKhBean){
        tv_choose_dv.setText(cpnKhBean.getCpnName());
        isHaveDV = cpnKhBean.getCpnId();
        search(btn_search);
    }
}
