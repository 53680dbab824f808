/*
 * Third step of a purchase confirmation flow: shows one plan's header figures taken from the
 * launching Intent, loads that plan's purchase rows page by page into a pull-to-refresh list, and
 * submits the rows the user checked. Requests go through AODRequestUtil with this activity as the
 * ResponseCallback. The callbacks only post messages to a static Handler, and its handleMessage
 * does all UI work on the main thread. Paging state is shared by pageNumber, contactcountpage and
 * isLoad: a pull sets isLoad, getpurchaselist either sends a request or ends the pull, and the
 * list reply then appends rows or replaces them. The adapter built in initData must exist before
 * any list reply arrives, because the handler calls notifyDataSetChanged on it.
 */
package com.yg.aiorder.ui.PurchaseConfirm;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import com.yg.aiorder.adapter.PurchaseConfirmAdapter;
import com.yg.aiorder.entnty.PConfirmEntity;
import com.yg.aiorder.entnty.PurchaseEntivy;
import com.yg.aiorder.httputil.AODRequestUtil;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.util.ConvertUtils;
import com.yg.aiorder.util.DialogBulder;
import com.yg.aiorder.util.LayoutUtil;
import com.yg.aiorder.util.LogUtil;
import com.yg.aiorder.util.pulltorefresh.PullToRefreshLayout;
import com.yg.aiorder.util.pulltorefresh.PullableListView;

import java.util.ArrayList;
import java.util.List;

//采购确认
@ContentView(R.layout.activity_purchasetoconfirm)
public class PurchasetoConfirmActivity extends BaseActivity implements ResponseCallback {
    
    private Intent intent;
    private DialogBulder builder;
    @ViewInject(R.id.pullll)
    private PullToRefreshLayout pullll;
    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.rimgright)
    private ImageView rimgright;
    @ViewInject(R.id.prlv_purchase)
    private PullableListView prlv_purchase;
    @ViewInject(R.id.tv_name)
    private TextView tv_name;
    @ViewInject(R.id.tv_year)
    private TextView tv_year;
    @ViewInject(R.id.tv_total)
    private TextView tv_total;
    @ViewInject(R.id.tv_info)
    private TextView tv_info;
    /**
     * Total page count from the last successful list reply. It starts at 1 so the first request
     * passes the check, and it caps which pages getpurchaselist will request.
     */
    private int contactcountpage = 1;
    /**
     * One-based number of the page most recently requested.
     */
    private int pageNumber = 1;
    /**
     * True while a pull gesture is pending. It decides whether a list reply is appended or
     * replaces the list, and whether finishPull ends a load-more and gives the page back.
     */
    private Boolean isLoad = false;
    /**
     * The same list object is handed to PurchaseConfirmAdapter, so any change here must be
     * followed by notifyDataSetChanged.
     */
    private List<PurchaseEntivy> purchaselist = new ArrayList<PurchaseEntivy>();
    private PurchaseConfirmAdapter adapter = null;
    private String ptp_name = "";
    private Double ptp_year_target = 0.0;//年度目标
    private Double finished_year_target = 0.0;//已完成
    private String ptp_id = "";//计划ID
    private PConfirmEntity pConfirmEntity;
    /**
     * Rebuilt from the checked rows on each confirm click.
     */
    public List<PConfirmEntity> pconfirmlist = new ArrayList<PConfirmEntity>();
    
    @Override
    protected void initComp() {
        // Binds the @ViewInject fields and @OnClick methods, so every view access below depends on
        // this running first.
        ViewUtils.inject(this);
        // Runs before any request so the callbacks have a handler to post to; sendHandlerMessage
        // drops messages while the handler is null.
        initHandler();
        title.setVisibility(View.VISIBLE);
        title.setText("采购确认-第三步");
        rimgright.setVisibility(View.VISIBLE);
        rimgright.setImageResource(R.drawable.icon_confirm);
        // Without extras the header stays blank and ptp_id stays empty, and that empty id is still
        // sent with list requests.
        if(getIntent().getExtras()!=null){
            ptp_name = getIntent().getStringExtra("ptp_name");
            ptp_year_target = ConvertUtils.toDouble(getIntent().getStringExtra("ptp_year_target"));
            finished_year_target = ConvertUtils.toDouble(getIntent().getStringExtra("finished_year_target"));
            ptp_id = getIntent().getStringExtra("ptp_id");
            tv_name.setText("采购所属："+getIntent().getStringExtra("topname"));
            tv_year.setText("年度目标："+ptp_year_target);
            tv_total.setText("目前累计：￥"+finished_year_target);
            // Example: finished 1200 and target 1000 give a difference of 200, which takes the
            // green branch with a plus sign. A zero or negative difference falls to the red
            // branch.
            Double a = ConvertUtils.getDecimal( ConvertUtils.toDouble(finished_year_target) - ConvertUtils.toDouble(ptp_year_target),2);
            if(a>0){
                tv_info.setTextColor(getResources().getColor(R.color.green));
                tv_info.setText("￥+"+a);
            }else{
                tv_info.setTextColor(Color.RED);
                tv_info.setText("￥"+a);
            }
            
        }
        
    }
    
    @Override
    protected void initData() {
        // Receives the shared row list, the two header views and both figures.
        adapter = new PurchaseConfirmAdapter(purchaselist,tv_total,tv_info,finished_year_target,ptp_year_target,this);
        adapter.setListView(prlv_purchase);
        prlv_purchase.setAdapter(adapter);
        pullll.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // A refresh resets the header to the figures read from the Intent.
                tv_total.setText("目前累计：￥"+String.valueOf(finished_year_target));
                Double a = ConvertUtils.getDecimal( ConvertUtils.toDouble(finished_year_target) - ConvertUtils.toDouble(ptp_year_target),2);
                if(a>0){
                    tv_info.setTextColor(getResources().getColor(R.color.green));
                    tv_info.setText("￥+"+a);
                }else{
                    tv_info.setTextColor(Color.RED);
                    tv_info.setText("￥"+a);
                }
                // Rows are cleared before the request is sent. Because isLoad is true, the reply
                // is appended onto the now-empty list.
                purchaselist.clear();
                isLoad = true;
                pageNumber = 1;
                getpurchaselist(pageNumber);
                // Runs right after the request is sent, so after a refresh the list shows empty
                // until the reply arrives through the handler.
                adapter.notifyDataSetChanged();
            }
            
            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                isLoad = true;
                // The page advances even past the last page. getpurchaselist then sends nothing,
                // ends the pull and takes the page back.
                pageNumber++;
                getpurchaselist(pageNumber);
                adapter.notifyDataSetChanged();
            }
        });
        
    }
    
    /**采购列表分页*/
    private void getpurchaselist(int pageNumber2) {
        // This checks the field pageNumber, not the argument. Every caller passes that same value.
        // Page 1 is always requested, even after a reply that reported zero pages.
        if (pageNumber == 1 || pageNumber <= contactcountpage){ 
            // The page goes as a string; the two empty strings fill the remaining request
            // parameters.
            AODRequestUtil.getIns().reqPurchaseList(pageNumber2 + "", ptp_id, "", "", this);
        } else{
            finishPull();
        }
    }

    /** Ends the pending pull; a load-more that brought no page gives its page number back. */
    private void finishPull() {
        if (isLoad) {
            pullll.loadmoreFinish(0);
            if (pageNumber > 1) {
                pageNumber--;
            }
        }
        isLoad = false;
        // Called in every case, so a refresh gesture ends here as well as a load-more.
        pullll.refreshFinish(0);
    }
    
    @Override
    public void setSelBitmap(Bitmap bitmap) {
        
    }
    
    @OnClick(R.id.rlleftback)
    private void back(View v) {
        finish();
    }
    
    @OnClick(R.id.rimgright)
    private void rimgright(View v) {
        // Each row whose checked flag is set becomes one entry, and its temporary price is sent as
        // the strike price.
        pconfirmlist.clear();
        for(int i=0;i<purchaselist.size();i++){
            if(purchaselist.get(i).getChecked()){
                pConfirmEntity = new PConfirmEntity();
                pConfirmEntity.setOpe_strike_price(purchaselist.get(i).getTemp_price() + "");
                pConfirmEntity.setOpe_id(purchaselist.get(i).getOpe_id());
                pconfirmlist.add(pConfirmEntity);
            }
        }
         try {
             // When no row is checked, the empty list is still passed to reqPurchaseConfirm.
             AODRequestUtil.getIns().reqPurchaseConfirm(pconfirmlist, this);

         } catch (Exception e) {
               LogUtil.i("===submit==e=="+e);
         }
    }
    private static Handler handler;
    private Handler ownHandler;
    
    /**
     * Static so that request callbacks reach the handler of whichever instance called initHandler
     * last.
     */
    public static void sendHandlerMessage(int what, Object o) {
        if (handler != null) {
            Message info = handler.obtainMessage(what, o);
            handler.sendMessage(info);
        }
    }
    
    private void initHandler() {
        // The handler is assigned to both fields: the static one is for senders, and ownHandler
        // lets onDestroy tell whether this instance still owns the static handler.
        handler = ownHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case Constant.VIEW_REFRESH.MSG_SEND_REQUEST:
                        // Skips the dialog when the activity is already finishing.
                        if (!PurchasetoConfirmActivity.this.isFinishing()) {
                            PurchasetoConfirmActivity.this.showProgressDialog("正在发送请求");
                        }
                        LogUtil.i("=MSG_SEND_REQUEST=");
                        break;
                    case Constant.VIEW_REFRESH.MSG_REQ_FAIL:
                        PurchasetoConfirmActivity.this.dismissProgressDialog();
                        PurchasetoConfirmActivity.this.toast(DataHandle.getIns().getMsg());
                        LogUtil.i("=MSG_REQ_FAIL=");
                        finishPull();
                        break;
                    case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT:
                        PurchasetoConfirmActivity.this.dismissProgressDialog();
                        PurchasetoConfirmActivity.this.toast("请求超时");
                        LogUtil.i("=MSG_REQ_TIMEOUT=");
                        finishPull();
                        break;
             case Constant.HTTP_TYPE.PURCHASEORDERL://获取采购列表
                 PurchasetoConfirmActivity.this.dismissProgressDialog();
                 // Code "1" marks success; any other code goes to getCodeAnother.
                 if (DataHandle.getIns().getCode().equals("1")) {
                     // A load-more reply is appended after the old rows. A reply with isLoad
                     // false, as from onResume, replaces the whole list.
                     if (isLoad){
                         pullll.loadmoreFinish(0);
                     }else{
                         purchaselist.clear();
                         pullll.refreshFinish(0);
                     }
                     purchaselist.addAll(DataHandle.getIns().getPurchaselist());
                     // Updates the page cap used by the next getpurchaselist check.
                     contactcountpage = ConvertUtils.toInt(DataHandle.getIns().getContactsTotalpage());
                     PurchasetoConfirmActivity.this.dismissProgressDialog();
                     adapter.notifyDataSetChanged();
                     isLoad = false;
                     pullll.refreshFinish(0);
                 } else {
                     // Ends both pull states but leaves isLoad and pageNumber as they were.
                     getCodeAnother(PurchasetoConfirmActivity.this);
                     pullll.refreshFinish(0);
                     pullll.loadmoreFinish(0);
                 }
                 break;
             case Constant.HTTP_TYPE.PURCHASECONFIRM://采购确认
                 PurchasetoConfirmActivity.this.dismissProgressDialog();
                 if (DataHandle.getIns().getCode().equals("1")) {
                     LayoutUtil.toast("提交成功");
                     // Closes this step after a successful submit.
                     PurchasetoConfirmActivity.this.finish();
                 } else {
                     getCodeAnother(PurchasetoConfirmActivity.this);
                 }
                 break;
                    default:
                        break;
                }
                super.handleMessage(msg);
            }
            
        };
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // This loads the current page only while the list is empty, as on the first resume, so
        // rows already loaded and edited are kept. Because isLoad is false here, the result
        // replaces the list instead of duplicating rows.
        if (purchaselist.isEmpty()) {
            getpurchaselist(pageNumber);
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the handler only while the static field still points to this instance's handler.
        // A newer instance may have replaced it, and clearing it then would cut that instance off.
        if (handler == ownHandler) {
            // Drops queued messages so none runs against the destroyed activity.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onDestroy();
    }
    
    @Override
    public void onReqSuc(int requestCode) {
        // The request code becomes the message code, and it matches the HTTP_TYPE cases in
        // handleMessage.
        sendHandlerMessage(requestCode, null);
    }
    
    @Override
    public void onReqFail(int error_code) {
        // The error code rides along as the message object; the handler shows DataHandle's message
        // instead.
        sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_FAIL, error_code);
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
