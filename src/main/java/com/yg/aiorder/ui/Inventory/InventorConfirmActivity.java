/*
 * Third step of a stock check: it lists, page by page, the storage rows for the sth_id and pmd_id
 * passed in the intent, and submits the edited counts. Pull-to-refresh and load-more callbacks set
 * pageNumber and isLoad and then call getkuweiList. The reply comes back through the
 * ResponseCallback methods as a message to the Handler built in initHandler. That handler appends
 * to or replaces storageList, updates the total page count, ends the pull spinners and rolls back
 * pageNumber when a load-more fails. The submit button sends one BatchEntity per loaded row and
 * closes the activity once the server answers with code "1".
 */
package com.yg.aiorder.ui.Inventory;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.yg.aiorder.comment.Constant;
import com.yg.aiorder.BaseActivity;
import com.yg.aiorder.R;
import com.yg.aiorder.adapter.InventorConfirmAdapter;
import com.yg.aiorder.entnty.BatchEntity;
import com.yg.aiorder.entnty.StorageEntity;
import com.yg.aiorder.httputil.AODRequestUtil;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.util.ConvertUtils;
import com.yg.aiorder.util.LayoutUtil;
import com.yg.aiorder.util.LogUtil;
import com.yg.aiorder.util.pulltorefresh.PullToRefreshLayout;
import com.yg.aiorder.util.pulltorefresh.PullableListView;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.activity_inventorconfirm)
public class InventorConfirmActivity extends BaseActivity implements ResponseCallback {

    private Intent intent;

    @ViewInject(R.id.title)
    private TextView title;

    @ViewInject(R.id.prlv_purchase)
    private PullableListView prlv_purchase;

    @ViewInject(R.id.tv_name)
    private TextView tv_name;
    @ViewInject(R.id.tv_type)
    private TextView tv_type;
    @ViewInject(R.id.tv_registerId)
    private TextView tv_registerId;

    /**
     * Total page count from the last list reply. It starts at 1 so the first page passes the
     * guards in getkuweiList and onLoadMore.
     */
    private int contactcountpage = 1;
    private int pageNumber = 1;
    /**
     * True while a pull request is pending. The reply appends to storageList when it is true and
     * replaces the list when it is false.
     */
    private Boolean isLoad = false;

    private List<StorageEntity> storageList = new ArrayList<StorageEntity>();
    private InventorConfirmAdapter adapter = null;
    private String sth_id = "";
    private String pmd_id = "";

    @ViewInject(R.id.rimgright)
    private ImageView rimgright;
    @ViewInject(R.id.pullll)
    private PullToRefreshLayout pullll;
    @Override
    protected void initData() {
        //产品库存适配器
        adapter = new InventorConfirmAdapter(storageList, InventorConfirmActivity.this);
        adapter.setListView(prlv_purchase);
        prlv_purchase.setAdapter(adapter);
        //分页加载数据
        pullll.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Refresh empties the list first and notifies the adapter so the old rows vanish
                // at once. Because isLoad is true, the reply takes the append branch onto the
                // emptied list, and the success case still ends the refresh spinner at its close.
                storageList.clear();
                isLoad = true;
                pageNumber = 1;
                contactcountpage = 1;
                getkuweiList(pageNumber);
                adapter.notifyDataSetChanged();
            }
            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // With 3 total pages and pageNumber at 3 nothing remains, so the load-more spinner
                // is ended without a request.
                if (pageNumber >= contactcountpage) {
                    pullToRefreshLayout.loadmoreFinish(0);
                    return;
                }
                isLoad = true;
                // Incremented only while pages remain; on the last page the spinner is finished
                // above.
                pageNumber++;
                getkuweiList(pageNumber);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void getkuweiList(int page) {
        // Both callers pass pageNumber as page, so this guard and the request agree on the page.
        // Past the last page, only the refresh spinner is ended.
        if (pageNumber <= contactcountpage) {
            // The page number is sent as a string together with sth_id and pmd_id, and the other
            // string arguments are empty.
            AODRequestUtil.getIns().reqStorageList(page + "", "", sth_id,pmd_id, "", "","","", InventorConfirmActivity.this);
        } else {
            pullll.refreshFinish(0);
        }
    }
    @Override
    protected void initComp() {
        ViewUtils.inject(this);
        initHandler();
        title.setText("库存盘点-第三步");
        title.setVisibility(View.VISIBLE);
        rimgright.setVisibility(View.VISIBLE);

        Bundle bundle = getIntent().getExtras();
        // Without extras, sth_id and pmd_id stay empty strings, and those empty strings are sent
        // with every list request and with the submit.
        if (bundle != null) {
            sth_id = getIntent().getStringExtra("sth_id");
            pmd_id = getIntent().getStringExtra("pmd_id");
            tv_name.setText(getIntent().getStringExtra("pdt_name"));
            tv_type.setText(getIntent().getStringExtra("pmd_name"));
            LogUtil.i("=i=pmd_name="+getIntent().getStringExtra("pmd_name")+"=i=pdt_name=="+getIntent().getStringExtra("pdt_name"));
            tv_registerId.setText(getIntent().getStringExtra("pdt_regist_code"));
        }
    }
    @Override
    public void setSelBitmap(Bitmap bitmap) {

    }

    @OnClick(R.id.rimg_left)
    private void  back(View v){
        finish();
    }
    @OnClick(R.id.rimgright)
    private void rimgright(View view) {
        // Only rows already in storageList, that is the pages loaded so far, are sent. Each row
        // pairs its btc_id with its edit count converted to a string.
        List<BatchEntity> list = new ArrayList<>();
        for (int i=0;i<storageList.size();i++){
            BatchEntity batchEntity = new BatchEntity();
            batchEntity.setBtc_id(storageList.get(i).getBtc_id());
            batchEntity.setRbs_amount(storageList.get(i).getEditCount()+"");
            list.add(batchEntity);
        }
        // The server's answer arrives as a PICIPANDIAN message, which the handler turns into a
        // toast and finish, or into getCodeAnother.
        AODRequestUtil.getIns().reqPiciPandian(sth_id,list,this);
    }

    /**
     * This is the static relay the callbacks below use: it posts to the live instance's handler,
     * or drops the message when none is set.
     */
    public static void sendHandlerMessage(int what, Object obj){
        if (handler != null) {
            Message info = handler.obtainMessage(what, obj);
            handler.sendMessage(info);
        }
    }

    /**
     * Shared with the static relay. onDestroy clears it only while it still holds this instance's
     * handler.
     */
    private static Handler handler = null;
    private Handler ownHandler;
    private void initHandler(){
        handler = ownHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case Constant.VIEW_REFRESH.MSG_SEND_REQUEST: // request sent
                            if (!isFinishing()) {
                                showProgressDialog("正在发送请求");
                            }
                        LogUtil.i("=MSG_SEND_REQUEST=");
                        break;
                    case Constant.HTTP_TYPE.STORAGELIST: // storage list received
                            dismissProgressDialog();
                            if (DataHandle.getIns().getCode().equals("1")) {
                                // A pull reply only ends the load-more spinner here. A plain
                                // reply, such as the one onResume triggers, clears the list first
                                // so the page replaces the old rows.
                                if (isLoad) {
                                    pullll.loadmoreFinish(0);
                                } else {
                                    storageList.clear();
                                    pullll.refreshFinish(0);
                                }
                                storageList.addAll(DataHandle.getIns().getStoragelist());
                                // The total page count is re-read on every reply, so load-more
                                // stops once pageNumber reaches the latest count.
                                contactcountpage = ConvertUtils.toInt(DataHandle.getIns().getContactsTotalpage());
                                LogUtil.i("====adapter.notifyDataSetChanged====");
                                dismissProgressDialog();
                                adapter.notifyDataSetChanged();
                                // Reset so the next plain reply replaces the list instead of
                                // appending. The refresh spinner is ended after both branches.
                                isLoad = false;
                                pullll.refreshFinish(0);
                            } else {
                                getCodeAnother(InventorConfirmActivity.this);
                                pullll.refreshFinish(0);
                                pullll.loadmoreFinish(0);
                            }
                        break;
                    case Constant.VIEW_REFRESH.MSG_REQ_FAIL: // request failed
                            dismissProgressDialog();
                            toast(DataHandle.getIns().getMsg());
                            LogUtil.i("=MSG_REQ_FAIL=");
                            pullll.refreshFinish(0);
                            pullll.loadmoreFinish(0);
                            // Undoes the increment from onLoadMore so the next load-more retries
                            // the same page: if the request for page 3 fails, pageNumber goes back
                            // to 2. A refresh sits at page 1 and is left alone.
                            if (isLoad && pageNumber > 1) {
                                pageNumber--;
                            }
                            isLoad = false;
                        break;
                    case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT: // request timed out
                            dismissProgressDialog();
                            toast("请求超时");
                            LogUtil.i("=MSG_REQ_TIMEOUT=");
                            pullll.refreshFinish(0);
                            pullll.loadmoreFinish(0);
                            // Same rollback as for a failed request, so a timed-out page is asked
                            // for again.
                            if (isLoad && pageNumber > 1) {
                                pageNumber--;
                            }
                            isLoad = false;
                        break;
                    case Constant.HTTP_TYPE.PICIPANDIAN: // batch check submitted
                            dismissProgressDialog();
                            // On success a toast is shown and this step closes. Any other code is
                            // passed to getCodeAnother and the activity stays open.
                            if (DataHandle.getIns().getCode().equals("1")) {
                                LayoutUtil.toast("提交成功");
                                finish();
                            } else {
                                getCodeAnother(InventorConfirmActivity.this);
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
        // Requests the current pageNumber only while the list is empty, as on the first resume.
        // Unless a pull is pending, isLoad is false, so the response replaces the list with that one page.
        if (storageList.isEmpty()) {
            contactcountpage = 1;
            getkuweiList(pageNumber);
        }
    }

    @Override
    protected void onDestroy() {
        // Only the instance that owns the static handler clears its pending messages and the
        // field. Destroying an older instance therefore leaves a newer instance's handler working.
        if (handler != null && handler == ownHandler) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onDestroy();
    }

    @Override
    public void onReqSuc(int type) {
        // The request type becomes msg.what, which routes list replies to STORAGELIST and submit
        // replies to PICIPANDIAN.
        sendHandlerMessage(type, null);
    }

    @Override
    public void onReqFail(int type) {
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
