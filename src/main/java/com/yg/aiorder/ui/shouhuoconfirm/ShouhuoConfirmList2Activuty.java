/*
 * Lists, page by page, the purchase entries for one pdt_id that await receipt confirmation.
 * Tapping an entry opens ShouhuoConfirmActivity for it. Requests go through AODRequestUtil with
 * this activity as the callback, and the callbacks post to a static Handler. That handler merges
 * each returned page into shouhuolist and refills the adapter from it. The pull listeners,
 * getContacts and the handler share three fields: pageNumber is the page being asked for,
 * contactcountpage is the server's total, and isLoad tells the handler to append rather than
 * replace.
 */
package com.yg.aiorder.ui.shouhuoconfirm;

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
import com.yg.aiorder.entnty.PurchaseEntivy;
import com.yg.aiorder.httputil.AODRequestUtil;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.util.ConvertUtils;
import com.yg.aiorder.util.LogUtil;
import com.yg.aiorder.util.pulltorefresh.PullToRefreshLayout;
import com.yg.aiorder.util.pulltorefresh.PullableListView;
import com.yg.aiorder.util.quickadapter.BaseAdapterHelper;
import com.yg.aiorder.util.quickadapter.QuickAdapter;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.activity_shconfirmlist2)
public class ShouhuoConfirmList2Activuty extends BaseActivity implements ResponseCallback {
    /**
     * Static and reassigned by each initHandler call, so sendHandlerMessage reaches only the most
     * recently initialised instance.
     */
    private static Handler handler;
    private Intent intent;
    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.rimgright)
    private ImageView rimgright;
    @ViewInject(R.id.prlv_shouhuo)
    private PullableListView prlv_shouhuo;
    @ViewInject(R.id.pullll)
    private PullToRefreshLayout pullll;
    @ViewInject(R.id.tv_comname)
    private TextView tv_comname;

    /**
     * contactcountpage starts at 1 and is overwritten with the server's total page count after
     * each successful response.
     */
    private int contactcountpage = 1, pageNumber = 1;

    /**
     * Set before a pull refresh or a load more. The success branch resets it to false, and the
     * check in getContacts does too when no request is made.
     */
    private Boolean isLoad = false;
    private List<PurchaseEntivy> shouhuolist = new ArrayList<>();
    private QuickAdapter<PurchaseEntivy> adapter;
    private String pdt_id="";
    @Override
    protected void initComp() {
        ViewUtils.inject(this);
        initHandler();
        title.setVisibility(View.VISIBLE);
        title.setText("收货确认");
        if (getIntent().getExtras() != null) {
            // pdt_id is passed to every list request and stays empty when there are no extras.
            pdt_id = getIntent().getStringExtra("pdt_id");
            tv_comname.setText("采购所属：" + getIntent().getStringExtra("pdt_name"));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the list reloads after returning from the confirm screen. It
        // starts again from page 1.
        pageNumber = 1;
        getContacts(pageNumber, "");
    }

    @Override
    protected void initData() {
        adapter = new QuickAdapter<PurchaseEntivy>(this, R.layout.item_purchase, shouhuolist) {
            @Override
            protected void convert(BaseAdapterHelper helper, PurchaseEntivy item) {
                helper.setText(R.id.tv_name, "采购单号：" + item.getOpe_num())
                        .setText(R.id.tv_modle, "规格型号：" + item.getPmd_name())
                        .setTextColor(R.id.tv_state,R.color.green)
                        .setText(R.id.tv_state, "待确认数量：" + item.getOpe_amount())
                        .setText(R.id.tv_info, "收货人：" + item.getClm_name());
            }
        };
        //  列表item点击事件
        prlv_shouhuo.setAdapter(adapter);
        prlv_shouhuo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The extra keys match those read by ShouhuoConfirmActivity.initData. position
                // indexes shouhuolist directly, which works because the adapter is always refilled
                // from that list in the same order.
                intent = new Intent(ShouhuoConfirmList2Activuty.this, ShouhuoConfirmActivity.class);
                intent.putExtra("ope_id", shouhuolist.get(position).getOpe_id());
                intent.putExtra("ptg_name", shouhuolist.get(position).getPtg_name());
                intent.putExtra("pdt_name", shouhuolist.get(position).getPdt_name());
                intent.putExtra("pmd_name", shouhuolist.get(position).getPmd_name());
                intent.putExtra("ope_amount", shouhuolist.get(position).getOpe_amount());
                intent.putExtra("ope_is_urgent", shouhuolist.get(position).getOpe_is_urgent());
                intent.putExtra("ope_remark", shouhuolist.get(position).getOpe_remark());
                startActivity(intent);
            }
        });
        // 刷新加载
        pullll.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {// 刷新加载
            // 刷新
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // 下拉刷新操作
                shouhuolist.clear();
                // With isLoad true, the success branch appends. Because the list was just cleared,
                // the result is still page 1 alone.
                isLoad = true;
                adapter.clear();
                pageNumber = 1;
                getContacts(pageNumber, "");
                // This redraws the cleared list at once; the new rows arrive later through the
                // handler.
                adapter.notifyDataSetChanged();
            }

            // 加载
            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // 加载更多操作
                isLoad = true;
                // Incremented before the check in getContacts. Past the last page, no request is
                // made and the pull header and footer are closed.
                pageNumber++;
                getContacts(pageNumber, "");
                adapter.notifyDataSetChanged();
            }
        });

        adapter.notifyDataSetChanged();
    }

    private void getContacts(int pageNumber, String key) {
        // The check reads the field pageNumber, which equals the argument in every call here. Page
        // 1 is always requested, and later pages only up to contactcountpage. For example, with 3
        // total pages, a load more that raises pageNumber to 4 sends nothing.
        if (this.pageNumber == 1 || this.pageNumber <= contactcountpage) {
            // The page number is sent as a string, together with pdt_id and this activity as the
            // callback.
            AODRequestUtil.getIns().reqPurchaseList(pageNumber + "", "", pdt_id, "",this);
        } else {
            pullll.refreshFinish(0);
            pullll.loadmoreFinish(0);
            isLoad = false;
        }
    }

    @Override
    public void setSelBitmap(Bitmap bitmap) {

    }

    @OnClick(R.id.back)
    private void back(View view) {
        finish();
    }

    public static void sendHandlerMessage(int what, Object object) {
        if (handler != null) {
            Message info = handler.obtainMessage(what, object);
            handler.sendMessage(info);
        }
    }

    private void initHandler() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case Constant.VIEW_REFRESH.MSG_SEND_REQUEST:
                        // 开始发送请求
                        if (!isFinishing()) {
                            showProgressDialog("正在发送请求");
                        }
                        LogUtil.i("=MSG_SEND_REQUEST=");
                        break;
                    case Constant.VIEW_REFRESH.MSG_REQ_FAIL:
                        // 发送请求的出错(获取数据失败)
                        dismissProgressDialog();
                        toast(DataHandle.getIns().getMsg());
                        LogUtil.i("=MSG_REQ_FAIL=");
                        // The refresh header closes on failure.
                        pullll.refreshFinish(0);
                        // Undoes the increment of a failed load more so the next pull asks for the
                        // same page again. For example, a failure on page 3 sets pageNumber back
                        // to 2, and the next pull requests 3.
                        if (isLoad && pageNumber > 1) pageNumber--;
                        break;
                    case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT:
                        dismissProgressDialog();
                        // 请求超时，请重试
                        toast("请求超时");
                        LogUtil.i("=MSG_REQ_TIMEOUT=");
                        // Same rollback on a timeout.
                        if (isLoad && pageNumber > 1) pageNumber--;
                        break;
                    case Constant.HTTP_TYPE.PURCHASEORDERL:
                        dismissProgressDialog();
                        if (DataHandle.getIns().getCode().equals("1")) {
                            // The adapter is emptied here and refilled from the whole shouhuolist
                            // below, so it always mirrors that list.
                            adapter.clear();
                            // On a load more, earlier pages stay in shouhuolist and the new page
                            // is appended. Otherwise the list is replaced by this page, which is
                            // what happens on the reload from onResume.
                            if (isLoad) {
                                pullll.loadmoreFinish(0);
                            } else {
                                shouhuolist.clear();
                                pullll.refreshFinish(0);
                            }
                            shouhuolist.addAll(DataHandle.getIns().getPurchaselist());
                            // Refreshed on every page, so the limit in getContacts follows the
                            // server's latest total.
                            contactcountpage = ConvertUtils.toInt(DataHandle.getIns().getContactsTotalpage());
                            adapter.addAll(shouhuolist);
                            LogUtil.i("====adapter.notifyDataSetChanged====");
                            dismissProgressDialog();
                            adapter.notifyDataSetChanged();
                            isLoad = false;
                            // Closes the refresh header in both branches. A pull refresh sets
                            // isLoad, so it took the load-more branch above and needs this call.
                            pullll.refreshFinish(0);
                        } else
                            getCodeAnother(ShouhuoConfirmList2Activuty.this);
                        break;
                }
                super.handleMessage(msg);
            }
        };
    }

    @Override
    public void onReqSuc(int type) {
        // The request type becomes msg.what, so a list response is matched by
        // Constant.HTTP_TYPE.PURCHASEORDERL.
        sendHandlerMessage(type, null);
    }

    @Override
    public void onReqFail(int msgId) {
        sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_FAIL, msgId);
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
