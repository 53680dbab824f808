/*
 * Shows a paged, searchable list of allocation orders filtered by a three-state segment bar, and
 * lets the user open, create, delete or scan for an order. Every request goes through
 * AODRequestUtil with this activity as its ResponseCallback. The callbacks turn each outcome into
 * a message on the static handler, and handleMessage then reads the parsed result from DataHandle
 * or FDataHandle and rebuilds the list. Paging state lives in pageNumber, contactcountpage,
 * isLoad, Tabs and searchText. Every reload path resets these fields before calling
 * getallocationList, which is the only place a list request is issued.
 */
package com.yg.aiorder.ui.xiatiaobodan;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import com.yg.aiorder.comment.Constant;
import com.yg.aiorder.BaseActivity;
import com.yg.aiorder.R;
import com.yg.aiorder.entnty.AllocationEntity;
import com.yg.aiorder.entnty.ScanRequestResultBean;
import com.yg.aiorder.httputil.AODRequestUtil;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.logic.FDataHandle;
import com.yg.aiorder.util.ClearEditText;
import com.yg.aiorder.util.ConvertUtils;
import com.yg.aiorder.util.LayoutUtil;
import com.yg.aiorder.util.LogUtil;
import com.yg.aiorder.util.SegmentControlView;
import com.yg.aiorder.util.Zxing.CaptureActivity;
import com.yg.aiorder.util.newpulllistview.TimeUtil;
import com.yg.aiorder.util.newpulllistview.XListView;
import com.yg.aiorder.util.quickadapter.BaseAdapterHelper;
import com.yg.aiorder.util.quickadapter.QuickAdapter;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.activity_allocationlist)
public class AllocationOrderListActivity extends BaseActivity implements ResponseCallback,
        XListView.IXListViewListener {
    @ViewInject(R.id.tv_nodata)
    private TextView tv_nodata;
    @ViewInject(R.id.title)
    private TextView title;         //标题
    @ViewInject(R.id.rimgright)
    private ImageView rimgright;
    @ViewInject(R.id.btn_search)
    private Button btn_search;
    @ViewInject(R.id.et_search)
    private ClearEditText et_search;
    /**
     * Static so that sendHandlerMessage can post to it from other activities; it points at the
     * most recently initialised instance's handler and is null when none is live.
     */
    private static Handler handler;
    /**
     * This instance's own handler, kept so onDestroy can clear its queue and null the static field
     * only if that field still refers to it.
     */
    private Handler ownHandler;
    @ViewInject(R.id.xlistview)
    private XListView lv;
    private QuickAdapter<AllocationEntity> adapter;
    @ViewInject(R.id.my_segmentControlView)
    private SegmentControlView my_segmentControlView;
    @ViewInject(R.id.limgright)
    private ImageView limgright;
    /**
     * Total page count reported by the server. It starts at 1 so that the first request for page 1
     * passes the check in getallocationList.
     */
    private int contactcountpage = 1;
    private int pageNumber = 1;
    /**
     * When true, the next list response is appended to allocationList; when false, the old rows
     * are dropped first.
     */
    private Boolean isLoad = false;
    private List<AllocationEntity> allocationList = new ArrayList<>();
    private Intent intent;
    /**
     * Status filter sent with each list request as a string: 1, 2 or 3, set from the segment bar.
     */
    private int Tabs = 1;
    private String searchText = "";

    @Override
    protected void initComp() {
        // Views must be injected before any of the fields below are touched, or they would still
        // be null.
        ViewUtils.inject(this);
        // The handler is created before the first request so that the callback messages from that
        // request have somewhere to go.
        initHandler();
        title.setText("下调拨单");
        title.setVisibility(View.VISIBLE);
        et_search.setHint("输入编号、产品名称");
        limgright.setVisibility(View.VISIBLE);
        rimgright.setVisibility(View.VISIBLE);
        rimgright.setImageResource(R.drawable.addnew);
        initsegment();
        // Initial load: page 1, tab 1, empty search text.
        getallocationList(pageNumber);
        lv.setXListViewListener(this);
        lv.setPullLoadEnable(true);
    }

    @Override
    protected void initData() {
        adapter=new QuickAdapter<AllocationEntity>(this,R.layout.item_allocationlist,allocationList) {
            @Override
            protected void convert(BaseAdapterHelper helper, AllocationEntity item) {
                // Type label: "0" shows 邮寄 in green, "1" shows 自提 in orange, and any other value
                // shows empty text in black.
                helper.setText(R.id.tv_title,item.getAlc_id()+":"+item.getPdt_name()).
                        setText(R.id.tv_modle,item.getPmd_name()).
                        setText(R.id.tv_num, "x" + item.getAlc_amount()+"(调拨数量)").
                        setText(R.id.tv_content,"出库："+item.getSth_name_out()).
                        setText(R.id.tv_address,"入库："+item.getSth_name_in()).
                        setText(R.id.tv_type,item.getAlc_is_selftake().equals("0")?"邮寄":
                                item.getAlc_is_selftake().equals("1")?"自提":"").
                        setTextColor(R.id.tv_type,item.getAlc_is_selftake().equals("0")?
                                getApplication().getResources().getColor(R.color.green_bg):
                                item.getAlc_is_selftake().equals("1")?getApplication().getResources().getColor(R.color.orange):Color.BLACK).
                        setText(R.id.tv_time,item.getStamp());
            }
        };
        lv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                intent = new Intent(AllocationOrderListActivity.this, AddAllocationActivity.class);
                intent.putExtra("isEdit",true);
                // The list reports positions one higher than the index in allocationList, so a
                // click at position 1 opens element 0.
                intent.putExtra("alc_id",allocationList.get(position-1).getAlc_id());
                startActivity(intent);
            }
        });

        lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
                                           long id) {
                // Only rows whose editable flag is "1" can be deleted; all others just get a
                // toast.
                if (allocationList.get(position - 1).getEditable().equals("1")) {
                    final android.app.AlertDialog.Builder normalDialog =
                            new android.app.AlertDialog.Builder(AllocationOrderListActivity.this);
                    normalDialog.setIcon(R.mipmap.ic_launcher);
                    normalDialog.setTitle("提示");
                    normalDialog.setMessage(
                            "确定要删除" + allocationList.get(position - 1).getPdt_name() +
                                    "吗？");
                    normalDialog.setPositiveButton(
                            "确定"
                            , new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The delete request carries both the id and the row's change
                                    // time. On success the callback arrives as ALLOCATIONDROP,
                                    // which reloads page 1.
                                    AODRequestUtil.getIns().reqAllocationDrop(
                                            allocationList.get(position - 1).getAlc_id(), allocationList.get(position - 1).getAlc_change_time(), AllocationOrderListActivity.this);
                                }
                            });
                    normalDialog.setNegativeButton(
                            "取消"
                            , new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    // 显示
                    normalDialog.show();

                } else {
                    LayoutUtil.toast("不可删除");
                }

                // Returning true consumes the long press, so the normal item click does not also
                // open the order.
                return true;
            }
        });
        //搜索框回车事件
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    showProgressDialog("搜索中");
                    // A new search restarts at page 1. contactcountpage is reset to 1, so the
                    // request is always sent.
                    pageNumber = 1;
                    contactcountpage = 1;
                    searchText = et_search.getText().toString().trim();
                    getallocationList(pageNumber);
                }
                // Returning false leaves the key event to the default handling as well.
                return false;
            }
        });
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh resets everything to page 1 with no search text and re-enables
        // load-more, which an earlier last page may have turned off.
        lv.setPullLoadEnable(true);
        allocationList.clear();
        // isLoad is set to true here because the list has already been emptied by hand, so the
        // response is appended to an empty list.
        isLoad = true;
        adapter.clear();
        pageNumber = 1;
        contactcountpage = 1;
        et_search.setText("");
        searchText = "";
        getallocationList(pageNumber);
    }

    @Override
    public void onLoadMore() {
        isLoad = true;
        // Advances the page before requesting. If the server reported 3 pages and page 3 is
        // showing, pageNumber becomes 4, and getallocationList disables load-more instead of
        // sending.
        pageNumber++;
        getallocationList(pageNumber);
    }

    /**
     * Time of the previous load completion, shown as the refresh label on the next completion.
     */
    long time = System.currentTimeMillis();

    /**
     * Stops both the refresh and the load-more indicators, since either one may have started the
     * request. The label shows the time of the previous completion, and only then is the stored
     * time moved to now.
     */
    private void onLoadCompleted() {
        lv.stopRefresh();
        lv.stopLoadMore();
        lv.setRefreshTime(TimeUtil.getTime(time));
        time = System.currentTimeMillis();
    }

    private void initsegment() {
        my_segmentControlView.setSegmentText(0, "未发货");
        my_segmentControlView.setSegmentText(1, "未到货");
        // Only segments 0, 1 and 3 get text and a case below; they map to Tabs 1, 2 and 3.
        my_segmentControlView.setSegmentText(3, "已完成");
        my_segmentControlView.setOnSegmentControlViewClickListener
                (new SegmentControlView.onSegmentControlViewClickListener() {
                    @Override
                    public void onSegmentControlViewClick(View v, int index) {
                        // Each tab switch resets paging and the search text and empties
                        // allocationList before requesting page 1 of the new status.
                        switch (index) {
                            case 0:
                                lv.setPullLoadEnable(true);
                                Tabs = 1;
                                pageNumber = 1;
                                allocationList.clear();
                                contactcountpage = 1;
                                searchText = "";

                                getallocationList(pageNumber);
                                et_search.setText("");
                                break;
                            case 1:
                                lv.setPullLoadEnable(true);
                                Tabs = 2;
                                pageNumber = 1;
                                contactcountpage = 1;
                                searchText = "";
                                allocationList.clear();
                                getallocationList(pageNumber);
                                et_search.setText("");
                                break;
                            case 3:
                                lv.setPullLoadEnable(true);
                                Tabs = 3;
                                allocationList.clear();
                                searchText = "";
                                pageNumber = 1;
                                contactcountpage = 1;
                                getallocationList(pageNumber);
                                et_search.setText("");
                                break;
                        }
                    }
                });
    }

    /**
     * 查询调拨单列表
     */
    private void getallocationList(int page) {
        // Sends a request only while the requested page is within the known total. Otherwise it
        // turns off pull-to-load because there is nothing more to fetch. Callers always reset
        // contactcountpage to 1 along with pageNumber, so a page 1 request is always sent.
        if (pageNumber <= contactcountpage) {
            AODRequestUtil.getIns().reqAllocationList(page, searchText, Tabs + "", this);
        } else {
            lv.setPullLoadEnable(false);
        }
    }

    @OnClick(R.id.iv_back)
    private void back(View v) {
        finish();
    }

    @OnClick(R.id.limgright)
    private void limgright(View v) {
        Intent intent = new Intent(this, CaptureActivity.class);
        // Opens the scanner. Its result comes back through onActivityResult and is looked up
        // there.
        startActivityForResult(intent, 100);
    }

    @OnClick(R.id.rimgright)
    private void rimgright(View v) {
        intent = new Intent(this, AddAllocationActivity.class);
        startActivity(intent);
    }
    @OnClick(R.id.btn_search)
    private void search(View v) {
        showProgressDialog("搜索中");
        // isLoad is set to false so that the search results replace the current rows instead of
        // being appended.
        isLoad = false;
        pageNumber = 1;
        contactcountpage = 1;
        searchText = et_search.getText().toString().trim();
        getallocationList(pageNumber);
    }


    /**
     * 跨活动发送handler消息
     */
    public static void sendHandlerMessage(int what, Object obj) {
        // Messages sent while no instance is alive are dropped silently.
        if (handler != null) {
            Message info = handler.obtainMessage(what, obj);
            handler.sendMessage(info);
        }
    }

    private void initHandler() {
        // Both fields get the same instance. The static one is shared with other activities, and
        // the private one lets onDestroy tell whether the static one is still ours.
        ownHandler = handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case Constant.VIEW_REFRESH.MSG_SEND_REQUEST:
                        // Skipped while finishing so that no dialog is attached to a window that
                        // is going away.
                        if (!isFinishing()) {
                            showProgressDialog("正在发送请求");
                        }
                        LogUtil.i("=MSG_SEND_REQUEST=");
                        break;
                    case Constant.VIEW_REFRESH.MSG_REQ_FAIL:
                        dismissProgressDialog();
                        toast(DataHandle.getIns().getMsg());
                        LogUtil.i("=MSG_REQ_FAIL=");
                        onLoadCompleted();
                        // On failure the server message takes the place of the list, and load-more
                        // is disabled until a refresh, search or tab switch re-enables it.
                        tv_nodata.setVisibility(View.VISIBLE);
                        tv_nodata.setText(DataHandle.getIns().getMsg());
                        lv.setEmptyView(tv_nodata);
                        lv.setPullLoadEnable(false);
                        break;
                    case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT:
                        dismissProgressDialog();
                        toast("请求超时");
                        LogUtil.i("=MSG_REQ_TIMEOUT=");
                        onLoadCompleted();
                        // Resets isLoad so that the next successful response replaces the rows
                        // instead of appending to them.
                        isLoad = false;
                        break;
                    case Constant.HTTP_TYPE.ALLOCATION://列表
                        dismissProgressDialog();
                        if (DataHandle.getIns().getCode().equals("1")) {
                            // The adapter is always emptied and then refilled from the whole
                            // allocationList. Appending pages therefore happens in allocationList,
                            // not in the adapter.
                            adapter.clear();
                            //清除重新加载的
                            if(!isLoad){
                                allocationList.clear();
                            }
                            // A success code with no list returns early and leaves the current
                            // rows in place. This path also skips super.handleMessage.
                            if(DataHandle.getIns().getAllocationlist()==null){
                                LayoutUtil.toast(DataHandle.getIns().getMsg());
                                isLoad = false;
                                onLoadCompleted();
                                return;
                            }
                            allocationList.addAll(DataHandle.getIns().getAllocationlist());
                            // The total page count is refreshed from every successful response, so
                            // later load-more checks use the server's latest value.
                            contactcountpage = ConvertUtils.toInt(DataHandle.getIns().getContactsTotalpage());
                            adapter.addAll(allocationList);
                            adapter.notifyDataSetChanged();
                            LogUtil.i("====adapter.notifyDataSetChanged====");
                            isLoad = false;
                            // An empty result shows the server message as the empty view and stops
                            // load-more.
                            if (allocationList.size() == 0) {
                                tv_nodata.setVisibility(View.VISIBLE);
                                tv_nodata.setText(DataHandle.getIns().getMsg());
                                lv.setEmptyView(tv_nodata);
                                lv.setPullLoadEnable(false);
                            } else {
                                tv_nodata.setVisibility(View.GONE);
                            }
                            //显示全部加载完成
                            if (pageNumber == contactcountpage) {
                                lv.setPullLoadEnable(false);
                            }
                        } else {
                            getCodeAnother(AllocationOrderListActivity.this);
                        }
                        onLoadCompleted();
                        break;
                    //重新加载第一页
                    case 15:
                    case Constant.HTTP_TYPE.ALLOCATIONDROP:
                        pageNumber = 1;
                        contactcountpage = 1;
                        getallocationList(pageNumber);
                        break;
                    // A successful QR lookup opens the creation screen in QR mode.
                    case Constant.HTTP_TYPE.QRCODEPMDREAD:
                        if (DataHandle.getIns().getCode().equals("1")) {
                            intent=new Intent(AllocationOrderListActivity.this,AddAllocationActivity.class);
                            intent.putExtra("QrCode",true);
                            startActivity(intent);
                        } else {
                            getCodeAnother(AllocationOrderListActivity.this);
                        }
                        break;

                    //扫码查询结果
                    case Constant.HTTP_TYPE.SCANREQUESTRESULTINFO:
                        dismissProgressDialog();
                        // Scan results are parsed into FDataHandle, not DataHandle.
                        ScanRequestResultBean bean = FDataHandle.getIns().getScanRequestResultBean();
                        if ("1".equals(bean.getCode())) {
                            LogUtil.i("==SCANREQUESTRESULTINFO==" + bean.toString());
                            // The creation screen opens only when the scan matched at least one
                            // item; otherwise the user is told nothing matched.
                            if(bean.getData().getItems()!=null&&bean.getData().getItems().size()>0){
                                intent=new Intent(AllocationOrderListActivity.this,AddAllocationActivity.class);
                                intent.putExtra("QrCode",true);
                                startActivity(intent);
                            }else {
                                LayoutUtil.toast("没有匹配到的产品");
                            }
                        }else {
                            getCodeAnother(AllocationOrderListActivity.this);
                        }
                        break;
                }
                super.handleMessage(msg);
            }
        };
    }

    //页面回来调用设备扫页面
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked, so any returned intent is treated as a scan result. Its
        // "result" extra is sent with an empty second argument.
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            LogUtil.i("Qrcode===" + data.getStringExtra("result"));
            AODRequestUtil.getIns().reqScanRequestinfo(data.getStringExtra("result"),"", this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ownHandler != null) {
            // Drops pending messages so that no queued response touches views after destruction.
            ownHandler.removeCallbacksAndMessages(null);
        }
        // Clears the static handler only if no newer instance has replaced it, so a later instance
        // keeps receiving messages.
        if (handler == ownHandler) {
            handler = null;
        }
    }

    @Override
    public void setSelBitmap(Bitmap pic) {

    }

    @Override
    public void onReqSuc(int type) {
        // The request type becomes the message code, so each successful request is dispatched by
        // its HTTP_TYPE constant.
        sendHandlerMessage(type, null);
    }

    @Override
    public void onReqFail(int type) {
        // Failures arrive under a single code, with the failed request type carried as the message
        // object.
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
