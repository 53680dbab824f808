/*
 * Shows an address-book screen with three tabs (own customers, company customers, colleagues) in
 * one pull-to-refresh list. Position selects the tab, and the list swaps between a customer
 * adapter and a colleague adapter. Each tab keeps its own page counter and total-page count.
 * Requests go through AODRequestUtil with this activity as the ResponseCallback. Every callback is
 * posted to a static Handler, which reads the parsed result from the DataHandle singleton, fills
 * the list and updates paging. Refresh, tab switch, search and group selection all reset paging to
 * page 1 before requesting, while load-more only advances the page.
 */
package com.yg.aiorder.ui.Contact;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.FloatingActionButton;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.yg.aiorder.comment.Constant;
import com.yg.aiorder.BaseActivity;
import com.yg.aiorder.R;
import com.yg.aiorder.entnty.ContactsListEntity;
import com.yg.aiorder.entnty.InnerContactEntity;
import com.yg.aiorder.entnty.LinkManTypeBean;
import com.yg.aiorder.httputil.AODRequestUtil;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.util.ClearEditText;
import com.yg.aiorder.util.ConvertUtils;
import com.yg.aiorder.util.LogUtil;
import com.yg.aiorder.util.SegmentControlView;
import com.yg.aiorder.util.StringUtil;
import com.yg.aiorder.util.TitlePopup.ActionItem;
import com.yg.aiorder.util.TitlePopup.TitlePopup;
import com.yg.aiorder.util.newpulllistview.TimeUtil;
import com.yg.aiorder.util.newpulllistview.XListView;
import com.yg.aiorder.util.quickadapter.BaseAdapterHelper;
import com.yg.aiorder.util.quickadapter.QuickAdapter;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.activity_contacts)
public class ContactsActivity extends BaseActivity implements ResponseCallback, XListView.IXListViewListener {

    @ViewInject(R.id.xlistview)
    private  XListView lv;
    private QuickAdapter<ContactsListEntity> adapter;//我的客户_adapter
    private QuickAdapter<InnerContactEntity> inneradapter;//公司同事_adapter
    private TitlePopup searchPopup;
    private  Intent intent;
    /**
     * Static so that sendHandlerMessage, and other screens through it, can reach the instance that
     * last ran initHandler.
     */
    private static Handler handler;//外部调用更新ui专用
    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.my_segmentControlView)
    private SegmentControlView my_segmentControlView;
    @ViewInject(R.id.fl_add)
    private FloatingActionButton fl_add;
    @ViewInject(R.id.et_search)
    private ClearEditText et_search;
    @ViewInject(R.id.btn_search)
    private Button btn_search;
    @ViewInject(R.id.tv_select)
    private TextView tv_select;
    @ViewInject(R.id.tv_nodata)
    private TextView tv_nodata;//无数据提示
    /**
     * Starts at 1 and is overwritten by the total-page value of each customer-list response;
     * getContacts compares pageNumber against it.
     */
    private int contactcountpage=1;//客户列表总页数
    private int pageNumber=1;//客户列表页码
    private List<ContactsListEntity> contactlist=new ArrayList<>();
    private List<InnerContactEntity> innercontactlist=new ArrayList<>();
    private int innercontactcountpage=1;//公司内部通信录总页数
    private int innerpageNumber=1;//公司内部通信录页码
    /**
     * Set from the segment click: index 0 gives 1, index 1 gives 2, index 3 gives 3. Every
     * request, refresh and handler branch picks its path from this value.
     */
    private int Position=1;//1 我的客户  2 公司客户  3 公司同事
    /**
     * Empty means no group filter; onRefresh resets it to empty together with the "全部分组" label.
     */
    private String search_lkt="";//客户分组搜索传值
    private String personalType = "1" ;//1是我的客户，其他为公司客户 0
    private List<LinkManTypeBean> linkManTypeBeen = new ArrayList<>();
    /**
     * Start of the interval that onLoadCompleted shows as the last refresh time; it is reset after
     * each completed load.
     */
    long time = System.currentTimeMillis();

    @Override
    protected void initComp() {
        // Views must be injected before anything touches them. The handler must exist before the
        // first request, because callbacks posted earlier would be dropped by sendHandlerMessage.
        ViewUtils.inject(this);
        initHandler();
        title.setVisibility(View.VISIBLE);
        title.setText("通讯录");
        initsegment();
        initData();
        //请求客户组
        AODRequestUtil.getIns().reqLinkManTypeList(this);
        lv.setXListViewListener(this);
        lv.setPullRefreshEnable(true);
        lv.setPullLoadEnable(true);
        // Position is still 1 here, so the first load is page 1 of the user's own customers.
        onRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    //初始化切换
    private void initsegment() {
        my_segmentControlView.setSegmentText(0,"我的客户");
        my_segmentControlView.setSegmentText(1,"公司客户");
        // The colleague segment uses index 3, and the click switch below matches case 3, so the
        // two must stay in step.
        my_segmentControlView.setSegmentText(3,"我的同事");
        // Each branch sets Position and the widgets for that tab and then calls onRefresh.
        // onRefresh installs the matching adapter and requests page 1.
        my_segmentControlView.setOnSegmentControlViewClickListener(new SegmentControlView.onSegmentControlViewClickListener() {
            @Override
            public void onSegmentControlViewClick(View v, int clickIndex) {
                switch (clickIndex) {
                    case 0:
                        tv_select.setVisibility(View.VISIBLE);
                        fl_add.setVisibility(View.VISIBLE);
                        et_search.setHint("请输入客户姓名");
                        Position=1;
                        onRefresh();
                        break;
                    case 1:
                        tv_select.setVisibility(View.VISIBLE);
                        Position=2;
                        fl_add.setVisibility(View.VISIBLE);
                        et_search.setHint("请输入客户姓名");
                        onRefresh();
                        break;
                    case 3:
                        tv_select.setVisibility(View.GONE);
                        Position=3;
                        fl_add.setVisibility(View.GONE);
                        et_search.setHint("请输入同事姓名");
                        onRefresh();
                        break;
                    default:
                        break;
                }

            }
        });
    }

    //客户分组
    @OnClick({R.id.tv_select})
    private void tv_select(View v) {
        //分组数据未返回前菜单尚未创建
        if (searchPopup != null) {
            searchPopup.show(v);
        }
    }

    //菜单
    private void initsearchpopView() {

        // Built only after the group list arrives. Items are added in linkManTypeBeen order, so
        // the position passed to onItemClick indexes that list directly.
        searchPopup = new TitlePopup(this, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < linkManTypeBeen.size(); i++) {
            searchPopup.addAction(new ActionItem(this, linkManTypeBeen.get(i).getLkt_name(),
                    R.drawable.noimg,Boolean.valueOf(true)));
        }
        //分组选择
        searchPopup.setItemOnClickListener(new TitlePopup.OnItemOnClickListener() {
            @Override
            public void onItemClick(ActionItem item, int position) {
                tv_select.setText(linkManTypeBeen.get(position).getLkt_name());
                //设置搜索客户组返回值
                search_lkt = linkManTypeBeen.get(position).getLkt_id();
                //重置分页
                lv.setPullLoadEnable(true);
                // Paging restarts at page 1 and the old rows are cleared, so the filtered result
                // replaces the list instead of being appended to it.
                pageNumber=1;
                contactlist.clear();
                contactcountpage=1;
                getContacts();
            }
        });
    }

    @Override
    public void setSelBitmap(Bitmap bitmap) {

    }
    /**
     * 获取客户数据
     */
    private void getContacts(){
        // Requests only while the page is within the last known total. Example: with
        // contactcountpage 3, load-more moves from 3 to 4, and the else branch turns load-more off
        // instead of sending a request.
        if ( pageNumber==1 || pageNumber<=contactcountpage){
            AODRequestUtil.getIns().reqContactsNewList(pageNumber,et_search.getText().toString()
                    ,personalType,search_lkt,
                    "", ContactsActivity.this);
        }else {
            lv.setPullLoadEnable(false);
        }
    }
    /**
     * 获取公司同事数据
     */
    private void getInnerContacts(){
        // The same page guard for the colleague list, using innerpageNumber and
        // innercontactcountpage.
        if (innerpageNumber==1 || innerpageNumber<=innercontactcountpage){
            AODRequestUtil.getIns().reqInnerContactsList(innerpageNumber,et_search.getText().toString(),
                    ContactsActivity.this);
        }else {
            lv.setPullLoadEnable(false);
        }
    }

    @Override
    protected void initData() {
        // Customer rows are backed by contactlist. The call button offers the phone and mobile
        // numbers, and the row body opens ContactDetailActivity for that clm_id.
        adapter = new QuickAdapter<ContactsListEntity>(ContactsActivity.this,
                R.layout.item_contacts,contactlist) {
            @Override
            protected void convert(BaseAdapterHelper helper, final ContactsListEntity item) {
                helper.setText(R.id.tv_name,item.getClm_name())
                        .setText(R.id.tv_bumen,item.getDpt_name())
                        .setText(R.id.tv_original, StringUtil.isStringEmpty(item.getLkt_name()) ? ""
                                :item.getLkt_name())
                        .setText(R.id.tv_company,item.getCst_name())
                        .setOnClickListener(R.id.btn_tell, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //选择号码拨打电话
                                final String[] lf = new String[2];
                                if (!StringUtil.isStringEmpty(item.getClm_tel().toString()))
                                    lf[0] = "" + item.getClm_tel().toString();
                                else
                                    lf[0] = "空";
                                if (!StringUtil.isStringEmpty(item.getClm_mobile().toString()))
                                    lf[1] = "" + item.getClm_mobile().toString();
                                else
                                    lf[1] = "空";
                                android.app.AlertDialog.Builder listDialog =
                                        new android.app.AlertDialog.Builder(ContactsActivity.this);
                                listDialog.setTitle("拨打电话给：" + item.getClm_name());
                                listDialog.setItems(lf, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // ACTION_DIAL only opens the dialer with the number filled
                                        // in; the user still places the call. A "空" row dials nothing.
                                        if (lf[which].equals("空")) return;
                                        intent = new Intent(Intent.ACTION_DIAL,
                                                Uri.parse("tel:" + lf[which]));
                                        startActivity(intent);
                                    }
                                });
                                listDialog.show();
                            }
                        })
                        .setOnClickListener(R.id.ll_info, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //客户详情
                                intent = new Intent(ContactsActivity.this,ContactDetailActivity.class);
                                intent.putExtra("clm_id",item.getClm_id());
                                startActivity(intent);
                            }
                        });

            }
        };

        // Colleague rows reuse the customer row layout and show the mobile number in the company
        // field. Tapping call dials that mobile number directly, without a chooser.
        inneradapter = new QuickAdapter<InnerContactEntity>(ContactsActivity.this,
                R.layout.item_contacts,innercontactlist) {
            @Override
            protected void convert(BaseAdapterHelper helper, final InnerContactEntity item) {
                helper.setText(R.id.tv_name,item.getIlm_name())
                        .setText(R.id.tv_company,item.getIlm_mobile())
                        .setOnClickListener(R.id.btn_tell, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //拨打电话
                                intent = new Intent(Intent.ACTION_DIAL,
                                        Uri.parse("tel:"+item.getIlm_mobile().toString()));
                                startActivity(intent);
                            }
                        })
                        .setOnClickListener(R.id.ll_info, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //同事详情
                                intent = new Intent(ContactsActivity.this,InnerContactDetailActivity.class);
                                // These extra keys are read back, under the same names, by
                                // InnerContactDetailActivity.initData.
                                intent.putExtra("ilm_id",item.getIlm_id());
                                intent.putExtra("ilm_name",item.getIlm_name());
                                intent.putExtra("ilm_mobile",item.getIlm_mobile());
                                intent.putExtra("ilm_qq",item.getIlm_qq());
                                intent.putExtra("ilm_weixin",item.getIlm_weixin());
                                startActivity(intent);
                            }
                        });

            }
        };

        LogUtil.i("====adapter====");
        // The customer adapter is installed first to match the initial Position of 1; onRefresh
        // replaces it when the tab changes.
        lv.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        //搜索客户
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(et_search);
                }
                // Returning false leaves the editor's default handling of the key in place after
                // the search runs.
                return false;
            }
        });
    }

    @Override
    public void onRefresh() {
        lv.setPullLoadEnable(true);//重置上拉加载
        // Clearing the text means a refresh always lists the tab without any name filter.
        et_search.setText("");
        // The two customer branches differ only in personalType ("1" or "0"). Both also drop the
        // group filter and show the label for all groups.
        if (1==Position){//我的客户
            lv.setAdapter(adapter);
            search_lkt="";
            tv_select.setText("全部分组");
            contactlist.clear();
            adapter.clear();
            personalType="1";//1是我的客户，其他为公司客户 0
            pageNumber=1;//分页重置
            getContacts();
        }else if (2==Position){//公司客户
            search_lkt="";
            lv.setAdapter(adapter);
            tv_select.setText("全部分组");
            contactlist.clear();
            adapter.clear();
            pageNumber=1;//分页重置
            personalType="0";
            getContacts();
        }else if (3==Position){//公司同事
            // Unlike the customer tabs, the colleague page total is not reset here;
            // getInnerContacts still sends the request because innerpageNumber is 1.
            lv.setAdapter(inneradapter);
            innercontactlist.clear();
            inneradapter.clear();
            innerpageNumber=1;
            getInnerContacts();
        }
    }

    @Override
    public void onLoadMore() {
        // Only advances the page. getContacts or getInnerContacts decide whether the new page is
        // past the total, and if so they turn load-more off.
        if (1==Position){
            pageNumber++;
            personalType="1";
            getContacts();
        }else if (2==Position){
            pageNumber++;
            personalType="0";
            getContacts();
        }else if (3==Position){
            innerpageNumber++;
            getInnerContacts();
        }

    }
    /**
     * Runs after each list response, whether it succeeds or fails, so the pull header and footer
     * stop spinning. The label shows the time of the previous completion, and then time moves to
     * now.
     */
    private void onLoadCompleted() {
        lv.stopRefresh();
        lv.stopLoadMore();
        lv.setRefreshTime(TimeUtil.getTime(time));
        time = System.currentTimeMillis();
    }

    @OnClick({R.id.iv_back})
    private void back(View v) {
        finish();
    }
    @OnClick({R.id.title})
    private void title(View v) {
        lv.scrollTo(0,0);
    }
    @OnClick(R.id.btn_search)
    private void search(View v) {
        // The dialog is dismissed by the handler branch that receives the response, or by the
        // failure or timeout branch.
        showProgressDialog("搜索中");
        // Search keeps the current group filter and reads the name from et_search in getContacts
        // or getInnerContacts.
        if (1==Position){
            contactlist.clear();
            pageNumber=1;
            personalType="1";
            getContacts();
        }else if (2==Position){//公司客户
            contactlist.clear();
            pageNumber=1;
            personalType="0";
            getContacts();
        }else if (3==Position){//公司同事
            innercontactlist.clear();
            innerpageNumber=1;
            getInnerContacts();
        }
    }
    @OnClick({R.id.fl_add})
    private void fl_add(View v) {
        intent = new Intent(ContactsActivity.this, AddNewContactActivity.class);
        startActivity(intent);
    }

    /**
     * Drops the message when no handler exists yet. The Handler was built without an explicit
     * Looper, so handleMessage runs on the thread that called initHandler.
     */
    public static void sendHandlerMessage(int what, Object obj)
    {
        if (handler != null)
        {
            Message info = handler.obtainMessage(what, obj);
            handler.sendMessage(info);
        }
    }

    @SuppressLint("HandlerLeak")
    private void initHandler()
    {
        handler = new Handler()
        {
            @Override
            public void handleMessage(Message msg)
            {
                switch (msg.what)
                {
                    // Shown only while the activity is not finishing, so no dialog is opened on a
                    // window that is closing.
                    case Constant.VIEW_REFRESH.MSG_SEND_REQUEST://发送请求
                        if(!isFinishing())
                            showProgressDialog("正在发送请求");
                        LogUtil.i("=MSG_SEND_REQUEST=");
                        break;
                    // A failure shows the server message as both a toast and the empty-view text,
                    // and empties both adapters whichever tab is active.
                    case Constant.VIEW_REFRESH.MSG_REQ_FAIL://请求失败
                        dismissProgressDialog();
                        toast(DataHandle.getIns().getMsg());
                        LogUtil.i("=ContactsActivity=MSG_REQ_FAIL=");
                        tv_nodata.setVisibility(View.VISIBLE);
                        tv_nodata.setText(DataHandle.getIns().getMsg());
                        lv.setEmptyView(tv_nodata);
                        //处理失败数据
                        adapter.clear();
                        adapter.notifyDataSetChanged();
                        inneradapter.clear();
                        inneradapter.notifyDataSetChanged();
                        break;
                    case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT://请求超时
                        dismissProgressDialog();
                        toast("请求超时");
                        LogUtil.i("=MSG_REQ_TIMEOUT=");
                        break;
                    case Constant.HTTP_TYPE.CONTACTSLIST2://客户列表
                        dismissProgressDialog();
                        LogUtil.i("===Constant.HTTP_TYPE.CONTACTSLIST2===");
                        if(DataHandle.getIns().getCode().equals("1")){
                            // The new page's rows are appended to contactlist, and the adapter is
                            // emptied and refilled from that list so it shows all rows loaded
                            // since the last reset.
                            adapter.clear();
                            contactlist.addAll(DataHandle.getIns().getContactsmainList());
                            contactcountpage = ConvertUtils.toInt(DataHandle.getIns().getContactsTotalpage());
                            adapter.addAll(contactlist);
                            LogUtil.i("====adapter.notifyDataSetChanged====");
                            adapter.notifyDataSetChanged();
                            if (contactlist.size()==0){
                                tv_nodata.setVisibility(View.VISIBLE);
                                tv_nodata.setText(DataHandle.getIns().getMsg());
                                lv.setEmptyView(tv_nodata);
                            }else {
                                tv_nodata.setVisibility(View.GONE);
                            }
                            // Load-more turns off once the page just shown is the last one.
                            // Example: pageNumber 2 with a total of 2 disables it, while a total
                            // of 3 leaves it on.
                            if (pageNumber==contactcountpage){
                                //停用加载更多
                                lv.setPullLoadEnable(false);
                            }
                        }else {
                            // A response code other than "1" is passed to the base class handler.
                            // onLoadCompleted still runs after it.
                            getCodeAnother(ContactsActivity.this);
                        }
                        onLoadCompleted();
                        break;
                    case Constant.HTTP_TYPE.INNERCONTACTSLIST://公司内部通信录列表
                        dismissProgressDialog();
                        // The same accumulate-and-refill steps as the customer branch, applied to
                        // innercontactlist and inneradapter.
                        if(DataHandle.getIns().getCode().equals("1")){
                            inneradapter.clear();
                            innercontactlist.addAll(DataHandle.getIns().getInnercontactsList());
                            innercontactcountpage = ConvertUtils.toInt(
                                    DataHandle.getIns().getInnercontactsTotalpage());
                            inneradapter.addAll(innercontactlist);
                            LogUtil.i("====inneradapter.notifyDataSetChanged====");
                            dismissProgressDialog();
                            inneradapter.notifyDataSetChanged();
                            if (innercontactlist.size()==0){
                                tv_nodata.setVisibility(View.VISIBLE);
                                tv_nodata.setText(DataHandle.getIns().getMsg());
                                lv.setEmptyView(tv_nodata);
                            }else {
                                tv_nodata.setVisibility(View.GONE);
                            }
                            if (innerpageNumber==innercontactcountpage){
                                //停用加载更多
                                lv.setPullLoadEnable(false);
                            }
                            onLoadCompleted();
                        }else {
                            getCodeAnother(ContactsActivity.this);
                            onLoadCompleted();
                        }
                        break;
                    case Constant.HTTP_TYPE.LINKMANTYPELIST://客户分组
                        dismissProgressDialog();
                        // On success the group list is replaced and the popup is rebuilt, so
                        // tapping tv_select can open a menu from now on.
                        if(DataHandle.getIns().getCode()!=null && "1".equals(DataHandle.getIns().getCode())){
                            linkManTypeBeen =  DataHandle.getIns().getLinkManTypeBeanList();
                            initsearchpopView();
                        }else {
                            getCodeAnother(ContactsActivity.this);
                        }
                        break;
                    // Message 15 arrives only through sendHandlerMessage. It reloads page 1 of the
                    // current customer tab and keeps the search text and group filter; on the
                    // colleague tab only contactlist is cleared.
                    case 15:
                        contactlist.clear();
                        if (Position==1){//我的客户
                            pageNumber=1;
                            contactcountpage=1;
                            personalType="1";
                            getContacts();
                        }else if (Position==2){//公司客户
                            pageNumber=1;
                            contactcountpage=1;
                            personalType="0";
                            getContacts();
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
     * Passes the request type on as the message code, so each list type reaches its own case in
     * the handler.
     */
    @Override
    public void onReqSuc(int type)
    {
        sendHandlerMessage(type, null);
    }

    @Override
    public void onReqFail(int type)
    {
        // The request type rides in obj. The failure branch does not read it and clears both lists
        // whatever the type was.
        sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_FAIL, type);
    }

    @Override
    public void onTimeOut()
    {
        sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT, null);
    }

    @Override
    public void sendReq()
    {
        sendHandlerMessage(Constant.VIEW_REFRESH.MSG_SEND_REQUEST, null);
    }

}
