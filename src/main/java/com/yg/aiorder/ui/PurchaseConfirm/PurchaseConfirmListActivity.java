/*
 * Shows the paged list of purchase types for the provider passed in as pvd_id, with each row
 * comparing the accumulated amount against the yearly target, and opens PurchasetoConfirmActivity
 * with the tapped row's values. The first load is sent from onResume. Refresh and load-more go
 * through getContacts, which requests a page only while it is within the last reported page count.
 * Responses reach the static handler through sendHandlerMessage, and the isLoad flag tells the
 * response case whether to append the page to noconfirmlist or replace the list. initHandler runs
 * before any request so the callbacks have a handler to reach.
 */
package com.yg.aiorder.ui.PurchaseConfirm;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import com.yg.aiorder.entnty.ComPConfirmEntity;
import com.yg.aiorder.httputil.AODRequestUtil;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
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
 * initComp.
 */
@ContentView(R.layout.activity_purchaseconfirmlist)
public class PurchaseConfirmListActivity extends BaseActivity implements ResponseCallback,XListView.IXListViewListener {

    @ViewInject(R.id.rimgright)
    private ImageView rimgright;
    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.tv_comname)
    private TextView tv_comname;
    @ViewInject(R.id.tv_nodata)
    private TextView tv_nodata;
    @ViewInject(R.id.xlistview)
    private XListView lv;
    private QuickAdapter<ComPConfirmEntity> adapter;
    private Intent intent;

    private int contactcountpage = 1;
    private int pageNumber = 1;
    /**
     * True while a refresh or load-more is in flight, which makes the response append. It is false
     * for the onResume reload, which makes the response clear the list first. It is reset to false
     * after each successful response and after a timeout.
     */
    private Boolean isLoad = false;
    private List<ComPConfirmEntity> noconfirmlist = new ArrayList();
    /**
     * The provider id is sent with every page request, and the provider name is shown at the top
     * and passed on to the next screen; both stay empty when the intent carries no extras.
     */
    private String pvd_id="",topname="";
    @Override
    protected void initComp() {
        ViewUtils.inject(this);
        // The first request is sent from onResume, not from here.
        initHandler();
            title.setVisibility(View.VISIBLE);
        title.setText("采购确认-第二步");
            rimgright.setVisibility(View.VISIBLE);
            rimgright.setImageResource(R.drawable.icon_search);

        if (getIntent().getExtras() != null){
            pvd_id =getIntent().getStringExtra("pvd_id");
            topname=getIntent().getStringExtra("pvd_name");
            tv_comname.setText("采购所属："+topname);
        }
        lv.setXListViewListener(this);
        lv.setPullLoadEnable(true);
    }
    @Override
    protected void initData() {
        adapter = new QuickAdapter<ComPConfirmEntity>(this, R.layout.item_pnoconfirmtype, noconfirmlist) {
            @Override
            protected void convert(BaseAdapterHelper helper, ComPConfirmEntity item) {
                // The difference is accumulated minus target; for example, 800 done against a 1000
                // target gives -200 and a red label, while any value above zero is green and
                // exactly zero is red.
                Double cha = ConvertUtils.toDouble(item.getFinished_year_target())-ConvertUtils.toDouble(item.getPtp_year_target());
                // Only the displayed text uses the value from ConvertUtils.getDecimal; the colour
                // test uses the unrounded difference.
                Double chac = ConvertUtils.getDecimal(cha,2);
                helper.setText(R.id.tv_name,item.getPtp_name())
                        .setText(R.id.tv_year,"目前累计：￥"+item.getFinished_year_target())
                        .setText(R.id.tv_total,"年度目标：￥"+item.getPtp_year_target())
                        .setText(R.id.tv_info,"￥"+chac)
                        .setTextColor(R.id.tv_info,cha>0?PurchaseConfirmListActivity.this.getResources().getColor(R.color.green):Color.RED);
            }
        };
        lv.setAdapter(adapter);

        lv.setOnItemClickListener( new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                intent = new Intent(PurchaseConfirmListActivity.this, PurchasetoConfirmActivity.class);
                // The position counts one leading row of the list view, so position - 1 is the
                // index into noconfirmlist.
                intent.putExtra("ptp_name",noconfirmlist.get(position-1).getPtp_name());
                intent.putExtra("ptp_year_target",noconfirmlist.get(position-1).getPtp_year_target());
                intent.putExtra("finished_year_target",noconfirmlist.get(position-1).getFinished_year_target());
                intent.putExtra("ptp_id",noconfirmlist.get(position-1).getPtp_id());
                intent.putExtra("topname",topname);
                startActivity(intent);

            }
        });

        adapter.notifyDataSetChanged();
    }


    @Override
    public void onRefresh() {
        lv.setPullLoadEnable(true);
        // Refresh empties the list itself, so the append path taken with isLoad true still ends up
        // holding only page 1.
        noconfirmlist.clear();
        isLoad = true;
        adapter.clear();
        pageNumber = 1;
        getContacts(pageNumber,"");
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore() {
        isLoad = true;
        // Raised before the request so getContacts can check it against contactcountpage.
        pageNumber++;

        getContacts(pageNumber,"");
        adapter.notifyDataSetChanged();
    }

    private void onLoadCompleted() {
        lv.stopRefresh();
        lv.stopLoadMore();
        lv.setRefreshTime(TimeUtil.getTime(time));
        adapter.notifyDataSetChanged();
        time = System.currentTimeMillis();
    }
    long time = System.currentTimeMillis();
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 each time the screen returns. isLoad is false here, so the response
        // replaces the list with page 1 and load-more can fetch the later pages again.
        pageNumber = 1;
        lv.setPullLoadEnable(true);
        getContacts(pageNumber,"");


    }
    private void getContacts(int page, String search) {
        // Example: with contactcountpage 2, page 3 sends nothing and turns load-more off, while
        // page 1 is requested whatever count an earlier response left.
        if (pageNumber == 1 || pageNumber <= contactcountpage) {
            AODRequestUtil.getIns().reqPNoconfirmcgList(page + "", search, pvd_id,this);

        }else {
            lv.setPullLoadEnable(false);
        }
    }



    @Override
    public void setSelBitmap(Bitmap bitmap) {
    }





    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending messages are removed, and the static handler is cleared only if it is still this
        // instance's, so a newer instance keeps its own.
        ownHandler.removeCallbacksAndMessages(null);
        if (handler == ownHandler) {
            handler = null;
        }
    }

    @OnClick(R.id.rl_left_button)
    private void back(View v) {
        finish();
    }

    @OnClick(R.id.rimgright)
    private void rimgright(View v) {
        LayoutUtil.toast("sm ");
    }


    private static Handler handler;
    private Handler ownHandler;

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
                        toast(DataHandle.getIns().getMsg());
                        LogUtil.i("=MSG_REQ_FAIL=");
                        // onLoadCompleted stops the pull header and footer before the no-data
                        // message is shown.
                        onLoadCompleted();
                        tv_nodata.setVisibility(View.VISIBLE);
                        tv_nodata.setText(DataHandle.getIns().getMsg());
                        lv.setEmptyView(tv_nodata);
                        // Load-more stays off after a failure until onRefresh or onResume switches
                        // it back on.
                        lv.setPullLoadEnable(false);
                        break;

                    case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT:
                        dismissProgressDialog();
                        toast("请求超时");
                        LogUtil.i("=MSG_REQ_TIMEOUT=");
                        onLoadCompleted();
                        isLoad = false;
                        break;
                    case Constant.VIEW_REFRESH.MSG_SEND_REQUEST:
                        if (!isFinishing()) {
                            showProgressDialog("正在发送请求");
                        }
                        LogUtil.i("=MSG_SEND_REQUEST=");
                        break;

                    // unconfirmed type list response
                    case Constant.HTTP_TYPE.PNOCONFIRMTYPE:

                        dismissProgressDialog();
                        if (DataHandle.getIns().getCode().equals("1")) {

                            adapter.clear();
                            // With isLoad false, as in the onResume reload, the list is replaced;
                            // otherwise the new page is appended.
                            if (!isLoad)
                                noconfirmlist.clear();
                            noconfirmlist.addAll(DataHandle.getIns()
                                    .getPnoconfirmtypelist());
                            // The page count comes from getContactsTotalpage on DataHandle and
                            // limits later load-more requests in getContacts.
                            contactcountpage = ConvertUtils.toInt(DataHandle
                                    .getIns().getContactsTotalpage());

                            adapter.addAll(noconfirmlist);
                            LogUtil.i("====adapter.notifyDataSetChanged====");
                            dismissProgressDialog();
                            adapter.notifyDataSetChanged();
                            isLoad = false;

                            if(noconfirmlist.size() == 0) {
                                tv_nodata.setVisibility(View.VISIBLE);
                                tv_nodata.setText(DataHandle.getIns().getMsg());
                                lv.setEmptyView(tv_nodata);
                                lv.setPullLoadEnable(false);
                            }else {
                                tv_nodata.setVisibility(View.GONE);
                            }
                            // Example: at page 3 of 3, load-more is switched off.
                            if (pageNumber == contactcountpage)
                            {
                                lv.setPullLoadEnable(false);
                            }
                            onLoadCompleted();
                        } else {
                            getCodeAnother(PurchaseConfirmListActivity.this);
                        }
                        break;
                }
                super.handleMessage(msg);
            }
        };
    }

    @Override
    public void onReqSuc(int type) {
        // The request type becomes the message code, so the PNOCONFIRMTYPE case handles the list
        // response.
        sendHandlerMessage(type, null);
    }

    @Override
    public void onReqFail(int type) {
        // The failed request type is carried as the message object, but the fail case does not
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
