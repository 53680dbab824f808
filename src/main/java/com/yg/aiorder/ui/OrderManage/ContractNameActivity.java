/*
 * Lists contracts for a product model page by page and returns the one the user taps. Filter ids
 * and display names arrive as intent extras. initComp wires the handler and adapter, then requests
 * page 1 through AODRequestUtil. The ResponseCallback methods post to a static Handler, which
 * appends each successful page's rows, keeps the server's total page count to switch pull-to-load
 * on or off, and steps the page counter back after a failure or timeout. Pull-to-refresh restarts
 * from page 1, and a tap stores a reduced ContractNameEntity in the DataHandle singleton and
 * finishes with RESULT_OK.
 */
package com.yg.aiorder.ui.OrderManage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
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
import com.yg.aiorder.entnty.ContractNameEntity;
import com.yg.aiorder.httputil.AODRequestUtil;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.util.ConvertUtils;
import com.yg.aiorder.util.LogUtil;
import com.yg.aiorder.util.newpulllistview.TimeUtil;
import com.yg.aiorder.util.newpulllistview.XListView;
import com.yg.aiorder.util.quickadapter.BaseAdapterHelper;
import com.yg.aiorder.util.quickadapter.QuickAdapter;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.activity_contractname)
public class ContractNameActivity extends BaseActivity  implements ResponseCallback, XListView.IXListViewListener {
    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.xlistview)
    private XListView lv;
    private QuickAdapter<ContractNameEntity> adapter;
    private String searchText = "";
    @ViewInject(R.id.et_search)
    private EditText et_search;
    @ViewInject(R.id.btn_search)
    private Button btn_search;
    private Intent intent;
    public ContractNameEntity purchaseentity;
    /**
     * Total page count from the last successful reply; it starts at 1 so that the first request
     * always goes out.
     */
    private  int contactcountpage = 1;
    /**
     * Page most recently requested; onLoadMore raises it before the request, and the failure and
     * timeout cases lower it again.
     */
    private int pageNumber = 1;
    /**
     * Rows of every page loaded since the last refresh, in arrival order; item clicks index into
     * it.
     */
    private List<ContractNameEntity> contractnameList = new ArrayList<>();
    @ViewInject(R.id.rimgright)
    private ImageView rimgright;
    @ViewInject(R.id.tv_nodata)
    private TextView tv_nodata;
    private String ast_id = "";
    private String pmd_id = "";
    private String pdt_name = "";
    private String pmd_name = "";
    private String cst_id = "";
    @ViewInject(R.id.tv_info)
    private TextView tv_info;
    @ViewInject(R.id.tv_name)
    private TextView tv_name;
    @ViewInject(R.id.tv_year)
    private TextView tv_year;
    @ViewInject(R.id.tv_total)
    private TextView tv_total;
    /**
     * Timestamp shown as the last refresh time; onLoadCompleted displays it and then resets it to
     * now.
     */
    long time = System.currentTimeMillis();

    @Override
    protected void initComp() {
        ViewUtils.inject(this);
        // The handler is installed before any request, because the callbacks post through it and
        // sendHandlerMessage drops messages while it is null.
        initHandler();
        title.setVisibility(View.VISIBLE);
        title.setText("合同");
        // The adapter must be attached before getContacts runs, since the reply handler fills it.
        initData();
        Bundle bundle = this.getIntent().getExtras();
        if(bundle!=null) {
            // ast_id, pmd_id and cst_id filter the list request, while pdt_name and pmd_name only
            // label the header; without extras all stay empty.
            pmd_id = this.getIntent().getStringExtra("pmd_id");
            ast_id = this.getIntent().getStringExtra("ast_id");
            pdt_name = this.getIntent().getStringExtra("pdt_name");
            pmd_name = this.getIntent().getStringExtra("pmd_name");
            cst_id = this.getIntent().getStringExtra("cst_id");
            tv_name.setText("产品名称："+pdt_name);
            tv_year.setText("规格型号："+pmd_name);
        }
        // 设置刷新
        lv.setXListViewListener(this);
        // 设置能够更多
        lv.setPullLoadEnable(true);
        // The first page goes out with an empty search string.
        getContacts(pageNumber, "");
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void setSelBitmap(Bitmap bitmap) {

    }

    /**
     * The guard tests the field pageNumber, not the page argument: with contactcountpage 3,
     * pageNumber 4 sends nothing and just turns load-more off.
     */
    private void getContacts(int page, String search) {
        if (pageNumber <= contactcountpage) {

            AODRequestUtil.getIns().reqContractNameList(page+"",search,ast_id,pmd_id,cst_id,this);
        }else {
            lv.setPullLoadEnable(false);

        }
    }
    @Override
    protected void initData() {
        // Each row shows the contract name, category and model, then the bidding enterprise when
        // it is not empty.
        adapter  = new QuickAdapter<ContractNameEntity>(ContractNameActivity.this, R.layout.item_purchase,contractnameList) {
            @Override
            protected void convert(BaseAdapterHelper helper, ContractNameEntity item) {
                helper.setText(R.id.tv_name,item.getAse_name())
                        .setText(R.id.tv_modle,"合同分类："+item.getAst_name())
                        .setText(R.id.tv_state,"合同型号："+item.getAse_model_name())
                        .setText(R.id.tv_state,item.getAse_bidding_enterprise().equals("")?"":"投标单位:"+item.getAse_bidding_enterprise())
                ;

            }
        };
            LogUtil.i("====adapter====");
            lv.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // List positions are one ahead of contractnameList indexes, so position 0 is
                    // ignored and position i reads element i - 1.
                    if (i > 0) {
                        // Only the id, name and unit price are copied into a new entity, and that
                        // entity is what DataHandle hands to the caller.
                        ContractNameEntity entity = new ContractNameEntity();
                        entity.setAse_id(contractnameList.get(i - 1).getAse_id());
                        entity.setAse_name(contractnameList.get(i - 1).getAse_name());
                        entity.setAse_unit_price(contractnameList.get(i - 1).getAse_unit_price());
                        DataHandle.getIns().setContractNamentity(entity);
                        // The caller gets only RESULT_OK and has to read the selection from
                        // DataHandle.
                        ContractNameActivity.this.setResult(RESULT_OK);
                        ContractNameActivity.this.finish();
                    }
                }
            });
    }
    @Override
    public void onRefresh() {
        // Refresh clears both lists and the search text and resets both page counters to 1, so the
        // reload starts from page 1 with load-more on again.
        lv.setPullLoadEnable(true);
        contractnameList.clear();
        adapter.clear();
        et_search.setText("");
        searchText = "";
        pageNumber = 1;
        contactcountpage = 1;
        getContacts(pageNumber, "");
    }

    @Override
    public void onLoadMore() {
        // Advancing before the request lets a failure roll back: from page 2, a failed page 3
        // returns to 2 and the next pull asks for 3 again.
        pageNumber = pageNumber+1;
        // Load-more uses the same search text as the pages already loaded.
        getContacts(pageNumber, searchText);
    }
    // 加载后刷新
    private void onLoadCompleted() {
        // Stops both the refresh and load-more indicators, since either gesture may have started
        // the request.
        lv.stopRefresh();
        lv.stopLoadMore();
        lv.setRefreshTime(TimeUtil.getTime(time));
        time = System.currentTimeMillis();
    }

    @OnClick(R.id.back)
    private void back(View v) {
        finish();
    }
    /**
     * Static so the callbacks can post without an activity reference; a message is discarded when
     * no handler is installed.
     */
    public static void sendHandlerMessage(int what, Object obj) {
        if (handler != null) {
            Message info = handler.obtainMessage(what, obj);
            handler.sendMessage(info);
        }
    }
    private static Handler handler;
    private Handler ownHandler;
    private void initHandler()
    {
        // Created without a Looper argument, so it binds to the calling thread's looper;
        // ownHandler records it for onDestroy.
        handler = ownHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {


                switch (msg.what) {
                    // 发送请求
                    case Constant.VIEW_REFRESH.MSG_SEND_REQUEST:
                        if (!ContractNameActivity.this.isFinishing()) {
                            ContractNameActivity.this.showProgressDialog("正在发送请求");
                        }
                        LogUtil.i("=MSG_SEND_REQUEST=");
                        break;
                    // 请求失败
                    case Constant.VIEW_REFRESH.MSG_REQ_FAIL:
                        ContractNameActivity.this.dismissProgressDialog();
                        ContractNameActivity.this.toast(DataHandle.getIns().getMsg());
                        // Page 1 never goes below 1; higher pages step back so the same page is
                        // asked for on the next load-more.
                        if (pageNumber > 1) {
                            pageNumber = pageNumber - 1;
                        }
                        onLoadCompleted();
                        LogUtil.i("=MSG_REQ_FAIL=");
                        break;
                    // 请求超时
                    case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT:
                        ContractNameActivity. this.dismissProgressDialog();
                        ContractNameActivity.this.toast("请求超时");
                        if (pageNumber > 1) {
                            pageNumber = pageNumber - 1;
                        }
                        onLoadCompleted();
                        LogUtil.i("=MSG_REQ_TIMEOUT=");
                        break;
                    // 合同列表返回
                    case Constant.HTTP_TYPE.CONTRACTNAMELIST:
                        ContractNameActivity.this.dismissProgressDialog();
                        if ("1".equals(DataHandle.getIns().getCode())) {
                            // The adapter is emptied and given contractnameList, so the list shows
                            // the earlier pages with the new rows appended.
                            ContractNameActivity.this.adapter.clear();
                            contractnameList.addAll(DataHandle.getIns().getContractnamelist());
                            // The server's page total drives the load-more switch below.
                            contactcountpage = ConvertUtils.toInt(DataHandle.getIns().getContactsTotalpage());
                            adapter.addAll(contractnameList);
                            LogUtil.i("====adapter.notifyDataSetChanged====");
                            adapter.notifyDataSetChanged();
                            // Load-more stays on only while pages remain, e.g. on page 2 of 3 it
                            // is on and on page 3 of 3 it is off.
                            if(pageNumber<contactcountpage){
                                lv.setPullLoadEnable(true);
                            }else{
                                lv.setPullLoadEnable(false);
                            }
                            // With no rows at all, the server's message is shown in tv_nodata as
                            // the empty view, and load-more is turned off.
                            if (contractnameList.size() == 0) {
                                tv_nodata.setVisibility(View.VISIBLE);
                                tv_nodata.setText(DataHandle.getIns().getMsg());
                                lv.setEmptyView(tv_nodata);
                                lv.setPullLoadEnable(false);
                            } else{
                                tv_nodata.setVisibility(View.GONE);
                            }
                        } else {
                            // A code other than "1" goes to the base class's getCodeAnother and
                            // leaves the list unchanged.
                            ContractNameActivity.this.getCodeAnother(ContractNameActivity.this);
                        }
                        ContractNameActivity.this.dismissProgressDialog();
                        // Runs on success and on error codes alike, so the pull indicators always
                        // stop.
                        onLoadCompleted();
                        break;

                    default:
                        break;
                }
                super.handleMessage(msg);
            }
        };
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Another instance may have replaced the static handler; pending messages are removed and
        // the field is cleared only while it is still this instance's.
        if (handler != null && handler == ownHandler) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
    @Override
    public void onReqSuc(int type) {
        // The request type becomes msg.what, so a CONTRACTNAMELIST success lands in the list case.
        sendHandlerMessage(type, null);
    }
    @Override
    public void onReqFail(int type) {
        // Failures all share MSG_REQ_FAIL, with the failing type as msg.obj; the handler reads
        // only what.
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
