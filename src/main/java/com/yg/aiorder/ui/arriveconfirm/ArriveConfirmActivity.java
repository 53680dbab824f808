/*
 * Shows four paged, searchable lists of items still waiting for mail arrival: orders, allocation
 * slips, invoices and materials, one per segment tab. A tapped row opens the matching detail
 * screen. Each list request goes out through AODRequestUtil with this activity as the callback.
 * The callbacks only post message codes to a handler, which reads the parsed page from FDataHandle
 * and the status from DataHandle, appends the page to the tab's list and updates paging. Tabs,
 * pageNumber, CountPage and search_param are shared by getList, the tab switcher, refresh,
 * load-more and search, and each reset sets pageNumber back to 1 and empties the tab's list before
 * calling getList.
 */
package com.yg.aiorder.ui.arriveconfirm;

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
import com.yg.aiorder.entnty.AllocationListNoReach;
import com.yg.aiorder.entnty.OrderSaleListNoReach;
import com.yg.aiorder.entnty.PurchaseEntivy;
import com.yg.aiorder.entnty.ReceiptSaleListNoReach;
import com.yg.aiorder.entnty.WuliaoEntity;
import com.yg.aiorder.httputil.AODRequestUtil;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.logic.FDataHandle;
import com.yg.aiorder.ui.Collectionmatch.CollectMatchDetailActivity;
import com.yg.aiorder.ui.Materialmail.AddMailActivity;
import com.yg.aiorder.ui.OrderManage.OrderDetailActivity;
import com.yg.aiorder.ui.xiatiaobodan.AddAllocationActivity;
import com.yg.aiorder.util.ClearEditText;
import com.yg.aiorder.util.ConvertUtils;
import com.yg.aiorder.util.LogUtil;
import com.yg.aiorder.util.SegmentControlView;
import com.yg.aiorder.util.newpulllistview.TimeUtil;
import com.yg.aiorder.util.newpulllistview.XListView;
import com.yg.aiorder.util.quickadapter.BaseAdapterHelper;
import com.yg.aiorder.util.quickadapter.QuickAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The layout is bound by ContentView, and the ViewInject fields are filled by ViewUtils.inject in
 * initComp, so they are null before that call.
 */
@ContentView(R.layout.activity_arriveconfirm)
public class ArriveConfirmActivity  extends BaseActivity implements ResponseCallback,
        XListView.IXListViewListener {

    @ViewInject(R.id.et_search)
    private ClearEditText et_search;

    /**
     * Page count from the most recent successful list response, from whichever tab sent it; it
     * starts at 1 and a tab switch does not reset it, which is why getList lets page 1 through
     * regardless.
     */
    private int CountPage = 1;
    /**
     * 1-based page to request next; onLoadMore raises it before calling getList, and refresh,
     * search and tab switch set it back to 1.
     */
    private int pageNumber = 1;

    @ViewInject(R.id.tv_nodata)
    private TextView tv_nodata;

    private QuickAdapter<OrderSaleListNoReach.ItemsEntity> osnoreachadapter;

    /**
     * Rows gathered so far for each tab; a successful response appends its page here, so a list
     * grows across load-more calls until a refresh, search or tab switch clears it.
     */
    private List<OrderSaleListNoReach.ItemsEntity> osnoreachlist = new ArrayList<OrderSaleListNoReach.ItemsEntity>();
    private List<AllocationListNoReach.ItemsEntity> allocationlist = new ArrayList<AllocationListNoReach.ItemsEntity>();
    private List<ReceiptSaleListNoReach.ItemsEntity> receiptlist = new ArrayList<ReceiptSaleListNoReach.ItemsEntity>();
    private List<WuliaoEntity.ItemsEntity> wuliaolist = new ArrayList<WuliaoEntity.ItemsEntity>();

    private QuickAdapter<AllocationListNoReach.ItemsEntity> allocationadapter;
    private QuickAdapter<ReceiptSaleListNoReach.ItemsEntity> receiptadapter;
    private QuickAdapter<WuliaoEntity.ItemsEntity> wuliaoadapter;

    @ViewInject(R.id.xlistview)
    private XListView lv;

    @ViewInject(R.id.rimgright)
    private ImageView rimgright;

    @ViewInject(R.id.title)
    private TextView title;

    public PurchaseEntivy entity;
    private Intent intent;

    @ViewInject(R.id.my_segmentControlView)
    private SegmentControlView my_segmentControlView;

    /**
     * Current tab: 1 orders, 2 allocation slips, 3 invoices, 4 materials, set as segment index
     * plus one; getList, the click listener, onRefresh, btn_search and onLoadCompleted all branch
     * on it.
     */
    private int Tabs = 1;

    /**
     * Keyword sent with every list request; refresh and tab switch empty it, and only btn_search
     * fills it from the search box.
     */
    private String search_param = "";


    @Override
    protected void initComp() {
        // Views must be injected before anything below touches title, lv or the segment view.
        ViewUtils.inject(this);
        // The handler is created before the first request so that the callbacks it triggers have
        // somewhere to post.
        initHandler();
        title.setText("邮寄到货");
        title.setVisibility(View.VISIBLE);
        lv.setXListViewListener(this);
        lv.setPullLoadEnable(true);
        initsegment();
        // Loads page 1 of the order tab, the default value of Tabs.
        getList();
    }
    /**
     * Picks the request for the current tab; the result does not come back here but arrives as a
     * message code in the handler.
     */
    private void getList() {
        // Page 1 is always requested; later pages only while pageNumber is within the page count
        // from the last response. For example, with CountPage 3, pages 1 to 3 are fetched, and a
        // fourth load-more turns paging off without sending a request.
        if (pageNumber == 1 || pageNumber <= CountPage) {
            if(Tabs == 1){
            	AODRequestUtil.getIns().reqOrderSaleListNoReach(pageNumber, search_param, this);
            }
            else if(Tabs == 2){
            	AODRequestUtil.getIns().reqAllocationListNoReach(pageNumber, search_param, this);
            }
            else if(Tabs == 3){
            	AODRequestUtil.getIns().reqReceiptSaleListNoReach(pageNumber, search_param, this);
            }
            else if(Tabs == 4){
            	AODRequestUtil.getIns().reqWuliaoList(pageNumber, search_param,"2", this);
            }
        } else {
            lv.setPullLoadEnable(false);
        }
    }

    /**
     * matches() must fit the whole string, not a prefix, so only strings made wholly of ASCII
     * digits 0-9 pass; a sign, decimal point or space makes it false.
     */
    public boolean isNumeric(String str)
    {
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        return isNum.matches();
    }

    @Override
    protected void initData() {
    	// All four adapters fill the shared row layout item_purchase. An order row shows pickup
    	// mode, customer and contact, quantity and status stamp; a self-take flag of "1" shows 自提,
    	// anything else 邮寄, and the flag must not be null because equals is called on it.
    	osnoreachadapter = new QuickAdapter<OrderSaleListNoReach.ItemsEntity>(this, R.layout.item_purchase, osnoreachlist) {
    		@Override
    		protected void convert(BaseAdapterHelper helper, OrderSaleListNoReach.ItemsEntity item) {
    			helper.setText(R.id.tv_name, "订单编号：" + item.getOse_id())
    			.setText(R.id.tv_modle, item.getPdt_name() + " " + item.getPmd_name() + " - " + item.getPmd_remark())
    			.setVisible(R.id.tv_txt2, true)
    			.setText(R.id.tv_txt2, item.getOse_is_selftake().equals("1") ? "自提" : "邮寄")
    			.setVisible(R.id.ll_lin3, true)
    			.setText(R.id.tv_txt3, item.getCst_name() + " - " + item.getClm_name())
    			.setText(R.id.tv_num, "x" + item.getOse_amount())
    			.setText(R.id.tv_state, item.getStamp());
    		}
    	};
    	// Only the order adapter is attached here; the tab switcher attaches each of the other
    	// three when its segment is picked.
    	lv.setAdapter(osnoreachadapter);
    	
        // Allocation rows put the slip number and pickup mode on two lines of the name field, and
        // the storage location on the third line.
        allocationadapter = new QuickAdapter<AllocationListNoReach.ItemsEntity>(this, R.layout.item_purchase, allocationlist) {
            @Override
            protected void convert(BaseAdapterHelper helper, AllocationListNoReach.ItemsEntity item) {
                helper.setText(R.id.tv_name, "调拨单编号："+item.getAlc_id()+"\n" + (item.getAlc_is_selftake().equals("1") ?"自提":"邮寄"))
                        .setText(R.id.tv_modle, item.getPdt_name() + " " + item.getPmd_name() + " - "
                                + item.getPmd_remark())
                        .setText(R.id.tv_num, "x " + item.getAlc_amount())
                        .setText(R.id.tv_txt3,"入库库位：" + item.getSth_name())
						.setVisible(R.id.ll_lin3, true)
                        .setText(R.id.tv_state,item.getStamp());
            }
        };
        
        // Invoice rows show no pickup mode; they show the title, invoice number, total amount and
        // invoice date.
        receiptadapter = new QuickAdapter<ReceiptSaleListNoReach.ItemsEntity>(this, R.layout.item_purchase, receiptlist) {
            @Override
            protected void convert(BaseAdapterHelper helper, ReceiptSaleListNoReach.ItemsEntity item) {
                helper.setText(R.id.tv_name, "发票编号：" + item.getRcs_id())
                        .setText(R.id.tv_txt2, item.getRcs_title())
                        .setVisible(R.id.tv_txt2, true)
                        .setText(R.id.tv_modle,
                        		"发票信息:" + item.getRcs_num()+" 开票 ")
                        .setText(R.id.tv_num, "￥"+item.getRcs_sum()+"(发票总额)")
                        .setText(R.id.tv_txt3, "开票日期："+item.getRcs_receipt_date())
						.setVisible(R.id.ll_lin3, true)
                        .setText(R.id.tv_state,item.getStamp());
            }
        };
        
        // Material rows show content and contact, put pickup mode under the number, and set no
        // quantity text.
        wuliaoadapter = new QuickAdapter<WuliaoEntity.ItemsEntity>(this, R.layout.item_purchase, wuliaolist) {
            @Override
            protected void convert(BaseAdapterHelper helper, WuliaoEntity.ItemsEntity item) {
                helper.setText(R.id.tv_name, "物料编号："+item.getMtr_id()+"\n" + (item.getMtr_is_selftake().equals("1") ?"自提":"邮寄"))
                        .setText(R.id.tv_modle,"内容：" + item.getMtr_content())
                        .setText(R.id.tv_txt3, "联系人：" + item.getClm_name())
						.setVisible(R.id.ll_lin3, true)
                        .setText(R.id.tv_state,item.getStamp());
            }
        };

        // One listener serves all four tabs and branches on Tabs to open a detail screen with the
        // row's id and isMailArrive true; the allocation and material screens also get canEdit
        // false.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if(Tabs == 1){
                	intent = new Intent(ArriveConfirmActivity.this, OrderDetailActivity.class);
                	// Clicked positions are one ahead of the list index, so position i reads
                	// element i - 1.
                	intent.putExtra("ose_id", osnoreachlist.get(i - 1).getOse_id());
                	intent.putExtra("isMailArrive", true);
					startActivity(intent);
				}
                else if(Tabs==2){
                    intent = new Intent(ArriveConfirmActivity.this, AddAllocationActivity.class);
	                intent.putExtra("alc_id", allocationlist.get(i - 1).getAlc_id());
					intent.putExtra("isMailArrive", true);
					intent.putExtra("canEdit", false);
					startActivity(intent);
				}
                else if(Tabs == 3){
                    intent = new Intent(ArriveConfirmActivity.this, CollectMatchDetailActivity.class);
	                intent.putExtra("rcs_id", receiptlist.get(i - 1).getRcs_id());
					intent.putExtra("isMailArrive", true);
					startActivity(intent);
				}
                else if(Tabs == 4){
                    intent  = new Intent(ArriveConfirmActivity.this, AddMailActivity.class);
	                intent.putExtra("mtr_id", wuliaolist.get(i-1).getMtr_id());
					intent.putExtra("isMailArrive", true);
					intent.putExtra("canEdit", false);
					startActivity(intent);
				}
            }
        });

    }

    /**
     * Labels the four segments and wires each click to reset its tab: attach its adapter, enable
     * load-more, set Tabs, return to page 1, empty its list and the keyword, send the request,
     * then clear the search box and set a tab-specific hint.
     */
    private void initsegment() {
        my_segmentControlView.setVisibleSegmentThree();
        my_segmentControlView.setSegmentText(0, "订单");
        my_segmentControlView.setSegmentText(1, "调拨单");
        my_segmentControlView.setSegmentText(2, "发票");
        my_segmentControlView.setSegmentText(3, "物料");
        my_segmentControlView.setOnSegmentControlViewClickListener(new SegmentControlView.onSegmentControlViewClickListener() {
            @Override
            public void onSegmentControlViewClick(View v, int index) {
                switch (index) {
                    case 0:
                        lv.setAdapter(osnoreachadapter);
                        lv.setPullLoadEnable(true);
                        Tabs = 1;
                        pageNumber = 1;
                        // Only the chosen tab's list is emptied; the other lists keep their rows
                        // until their own tab is picked again.
                        osnoreachlist.clear();
                        search_param = "";
                        getList();
                        et_search.setText("");
                        et_search.setHint("输入编号、客户单位/业务对象、产品名称");
                        break;
                    case 1:
                        lv.setAdapter(allocationadapter);
                        lv.setPullLoadEnable(true);
                        Tabs = 2;
                        pageNumber = 1;
                        allocationlist.clear();
                        search_param = "";
                        getList();
                        et_search.setText("");
                        et_search.setHint("输入编号、产品名称");
                        break;
                    case 2:
                        lv.setAdapter(receiptadapter);
                        lv.setPullLoadEnable(true);
                        Tabs = 3;
                        pageNumber = 1;
                        receiptlist.clear();
                        search_param = "";
                        getList();
                        et_search.setText("");
                        et_search.setHint("输入发票号码、抬头");
                        break;
                    case 3:
                        lv.setAdapter(wuliaoadapter);
                        lv.setPullLoadEnable(true);
                        Tabs = 4;
                        pageNumber = 1;
                        wuliaolist.clear();
                        search_param = "";
                        getList();
                        et_search.setText("");
                        et_search.setHint("请输入物料内容、编号、快递号进行搜索");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Pull-to-refresh restarts the current tab from page 1 and also drops any search keyword, so
     * the list returns to its unfiltered rows.
     */
    @Override
    public void onRefresh() {
        // Load-more is turned back on because a last page, an empty result or a failure may have
        // switched it off.
        lv.setPullLoadEnable(true);
        if(Tabs == 1) osnoreachlist.clear();
        else if(Tabs == 2) allocationlist.clear();
        else if(Tabs == 3) receiptlist.clear();
        else if(Tabs == 4) wuliaolist.clear();
        pageNumber = 1;
        search_param = "";
        et_search.setText("");
        getList();
    }

    @Override
    public void onLoadMore() {
        // The page is raised before getList checks it; once it passes CountPage, getList switches
        // load-more off instead of requesting.
        pageNumber++;
        getList();
    }

    /**
     * Stops the list's refresh and load-more indicators and redraws the current tab's adapter. The
     * refresh label shows the previous completion time, because time is updated only after it is
     * used: completions at t1 and then t2 make the second label read t1.
     */
    private void onLoadCompleted() {
        lv.stopRefresh();
        lv.stopLoadMore();
        lv.setRefreshTime(TimeUtil.getTime(time));
        if(Tabs == 1) osnoreachadapter.notifyDataSetChanged();
        else if(Tabs == 2) allocationadapter.notifyDataSetChanged();
        else if(Tabs == 3) receiptadapter.notifyDataSetChanged();
        else if(Tabs == 4) wuliaoadapter.notifyDataSetChanged();
        time = System.currentTimeMillis();
    }

    /**
     * Time used for the first refresh label, set when the activity object is constructed.
     */
    long time = System.currentTimeMillis();

    /**
     * Overridden with an empty body; this screen does nothing with a selected bitmap.
     */
    @Override
    public void setSelBitmap(Bitmap bitmap) {

    }

    @OnClick(R.id.ib_top_back)
    private void back(View v) {
        finish();
    }

    @OnClick(R.id.actv_right)
    private void btn_search(View v) {
        // The search box text becomes the keyword; only the current tab's list is cleared and
        // paging restarts at 1, while load-more stays on or off as it was.
        search_param = et_search.getText().toString();
        if(Tabs == 1) osnoreachlist.clear();
        else if(Tabs == 2) allocationlist.clear();
        else if(Tabs == 3) receiptlist.clear();
        else if(Tabs == 4) wuliaolist.clear();
        pageNumber = 1;
        getList();
    }

    /**
     * Static so that the static sendHandlerMessage can reach the live screen; ownHandler keeps
     * this instance's own handler so onDestroy can tell whether the static one is still its own.
     */
    private static Handler handler;
    private Handler ownHandler;
    public static void sendHandlerMessage(int what, Object obj) {
        // With no live screen, the message is dropped without error.
        if (handler != null) {
            Message info = handler.obtainMessage(what, obj);
            handler.sendMessage(info);
        }
    }

    private void initHandler() {
        // new Handler() binds to the looper of the thread that runs initHandler, so every case
        // below runs on that thread, whatever thread the request callbacks came from.
        handler = ownHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case Constant.VIEW_REFRESH.MSG_SEND_REQUEST:
                        if (!isFinishing()) showProgressDialog("正在发送请求");
                        LogUtil.i("=MSG_SEND_REQUEST=");
                        break;
                    // A failure shows DataHandle's message as a toast and as the empty-view text,
                    // stops paging and ends the indicators; the msgCode that onReqFail puts in obj
                    // is not read.
                    case Constant.VIEW_REFRESH.MSG_REQ_FAIL:
                        dismissProgressDialog();
                        toast(DataHandle.getIns().getMsg());
                        LogUtil.i("=MSG_REQ_FAIL=");
                        tv_nodata.setVisibility(View.VISIBLE);
                        tv_nodata.setText(DataHandle.getIns().getMsg());
                        lv.setEmptyView(tv_nodata);
						lv.setPullLoadEnable(false);
                        onLoadCompleted();
                        break;
                    case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT:
                        dismissProgressDialog();
                        toast("请求超时");
                        LogUtil.i("=MSG_REQ_TIMEOUT=");
                        onLoadCompleted();
                        break;
                    // Message code 15 reloads the current tab from page 1 through onRefresh.
                    case 15:
                        onRefresh();
                        break;
                    // Each list case takes the same steps on code "1": clear the adapter, append
                    // the parsed page to the tab's list, store the page count, refill the adapter
                    // with the whole list, and show the empty view and stop paging when the list
                    // is empty. Any other code goes to getCodeAnother.
                    case Constant.HTTP_TYPE.RECEIPTSALELISTNOREACH:
                        dismissProgressDialog();
                        if (DataHandle.getIns().getCode().equals("1")) {
                            receiptadapter.clear();
                            receiptlist.addAll(FDataHandle.getIns().getReceiptSaleListNoReach().getItems());
                            CountPage = ConvertUtils.toInt(FDataHandle.getIns().getReceiptSaleListNoReach().getPageCount());
                            receiptadapter.addAll(receiptlist);
                            dismissProgressDialog();
                            if(receiptlist.size()==0){
                                tv_nodata.setVisibility(View.VISIBLE);
                                tv_nodata.setText(DataHandle.getIns().getMsg());
                                lv.setEmptyView(tv_nodata);
    							lv.setPullLoadEnable(false);
                            }else{
                            	tv_nodata.setVisibility(View.GONE);
                            }
                            // With a page count of 3, the response for page 3 turns load-more off
                            // here; if the counts never match, the check in getList stops paging
                            // on the next load-more.
                            if (pageNumber == CountPage) {
                                lv.setPullLoadEnable(false);
                            }
                            onLoadCompleted();
                        } else {
                            getCodeAnother(ArriveConfirmActivity.this);
                        }
                        break;
                   case Constant.HTTP_TYPE.ALLOCATIONLISTNOREACH:
                	   dismissProgressDialog();
                       if (DataHandle.getIns().getCode().equals("1")) {
                    	   allocationadapter.clear();
                           allocationlist.addAll(FDataHandle.getIns().getAllocationListNoReach().getItems());
                           CountPage = ConvertUtils.toInt(FDataHandle.getIns().getAllocationListNoReach().getPageCount());
                           allocationadapter.addAll(allocationlist);
                           dismissProgressDialog();
                           if(allocationlist.size()==0){
                               tv_nodata.setVisibility(View.VISIBLE);
                               tv_nodata.setText(DataHandle.getIns().getMsg());
                               lv.setEmptyView(tv_nodata);
								lv.setPullLoadEnable(false);
                           }else{
                           	tv_nodata.setVisibility(View.GONE);
                           }
                           if (pageNumber == CountPage) {
                               lv.setPullLoadEnable(false);
                           }
                           onLoadCompleted();
                       } else {
                           getCodeAnother(ArriveConfirmActivity.this);
                       }
                	   break;
                   // Unlike the other three list cases, this one calls onLoadCompleted after the
                   // if/else, so the indicators also stop when the code is not "1".
                   case Constant.HTTP_TYPE.ORDERSALELISTNOREACH:
                	   dismissProgressDialog();
                       if (DataHandle.getIns().getCode().equals("1")) {
                    	   osnoreachadapter.clear();
                           osnoreachlist.addAll(FDataHandle.getIns().getOrderSaleListNoReach().getItems());
                           CountPage = ConvertUtils.toInt(FDataHandle.getIns().getOrderSaleListNoReach().getPageCount());
                           osnoreachadapter.addAll(osnoreachlist);
                           dismissProgressDialog();
                           if(osnoreachlist.size()==0){
                               tv_nodata.setVisibility(View.VISIBLE);
                               tv_nodata.setText(DataHandle.getIns().getMsg());
                               lv.setEmptyView(tv_nodata);
								lv.setPullLoadEnable(false);
                           }else{
                           	tv_nodata.setVisibility(View.GONE);
                           }
                           if (pageNumber == CountPage) {
                               lv.setPullLoadEnable(false);
                           }
                       } else {
                           getCodeAnother(ArriveConfirmActivity.this);
                       }
                       onLoadCompleted();
                	   break;

                    case Constant.HTTP_TYPE.WULIAOLIST:
                        dismissProgressDialog();
                        if (DataHandle.getIns().getCode().equals("1")) {
                            wuliaoadapter.clear();
                            wuliaolist.addAll(FDataHandle.getIns().getWuliaoEntity().getItems());
                            CountPage = ConvertUtils.toInt(FDataHandle.getIns().getWuliaoEntity().getPageCount());
                            wuliaoadapter.addAll(wuliaolist);
                            dismissProgressDialog();
                            if(wuliaolist.size()==0){
                                tv_nodata.setVisibility(View.VISIBLE);
                                tv_nodata.setText(DataHandle.getIns().getMsg());
                                lv.setEmptyView(tv_nodata);
								lv.setPullLoadEnable(false);
                            }else{
                            	tv_nodata.setVisibility(View.GONE);
                            }
                            if (pageNumber == CountPage) {
                                lv.setPullLoadEnable(false);
                            }
                            onLoadCompleted();
                        } else {
                            getCodeAnother(ArriveConfirmActivity.this);
                        }
                        break;
                    default:
                        break;
                }
                // Passes the message on to Handler's own handleMessage after the switch.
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
        // Pending messages are removed so none reach a finished screen. The static handler is
        // cleared only while it is still this instance's, since a later instance's initHandler may
        // have replaced it.
        if (ownHandler != null) {
            ownHandler.removeCallbacksAndMessages(null);
            if (handler == ownHandler) {
                handler = null;
            }
            ownHandler = null;
        }
        super.onDestroy();
    }

    /**
     * onReqSuc posts the request's own code, so the handler's HTTP_TYPE cases pick which tab's
     * result to read.
     */
    @Override
    public void onReqSuc(int msgCode) {
        sendHandlerMessage(msgCode, null);
    }

    @Override
    public void onReqFail(int msgCode) {
        sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_FAIL, msgCode);
    }

    @Override
    public void onTimeOut() {
        sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT, null);
    }
    @Override
	public void sendReq() {
        // Marks a request going out; the handler shows a progress dialog unless the screen is
        // finishing.
        sendHandlerMessage(Constant.VIEW_REFRESH.MSG_SEND_REQUEST, null);
	}
}
