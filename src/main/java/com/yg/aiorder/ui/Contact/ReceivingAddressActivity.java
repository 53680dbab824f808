/*
 * Shows a contact's delivery addresses in a paged pull-to-refresh list, loaded one page at a time
 * for the clm_id passed in the launching Intent. Requests go through AODRequestUtil with this
 * activity as the ResponseCallback. Each callback becomes a message on a static Handler, whose
 * handleMessage reads the parsed result from the DataHandle singleton and updates list, the
 * adapter and the paging counters. The Intent flags set the mode: isedit enables adding and
 * long-press deletion, and forselect makes a tap return the chosen address instead of opening its
 * details. pageNumber and Totalpage are shared by getList, the refresh and load-more callbacks and
 * the handler.
 */
package com.yg.aiorder.ui.Contact;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.yg.aiorder.comment.Constant;
import com.yg.aiorder.BaseActivity;
import com.yg.aiorder.R;
import com.yg.aiorder.entnty.AddressBean;
import com.yg.aiorder.httputil.AODRequestUtil;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.logic.FDataHandle;
import com.yg.aiorder.util.LogUtil;
import com.yg.aiorder.util.newpulllistview.TimeUtil;
import com.yg.aiorder.util.newpulllistview.XListView;
import com.yg.aiorder.util.quickadapter.BaseAdapterHelper;
import com.yg.aiorder.util.quickadapter.QuickAdapter;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.activity_receivingaddress)
public class ReceivingAddressActivity extends BaseActivity implements ResponseCallback,XListView.IXListViewListener {

    @ViewInject(R.id.title)
    private TextView title;

    @ViewInject(R.id.right)
    private TextView right;

    @ViewInject(R.id.xlistview)
    private XListView lv;

    private Intent intent;
    private QuickAdapter<AddressBean> adapter;
    /**
     * Set from the Intent in initData. When true, it shows the add button and the active edit
     * icon, enables long-press deletion, and is passed on to the detail screen.
     */
    private Boolean isedit = false;
    /**
     * When true, tapping an address hands it back to the caller and closes this screen instead of
     * opening its details.
     */
    private Boolean forselect = false;
    /**
     * Accumulates the addresses of every page loaded since the last reset; the handler appends
     * each page here and then refills the adapter from it.
     */
    private List<AddressBean> list = new ArrayList<>();
    private String clm_id; //联系人ID
    /**
     * pageNumber is the page just requested or about to be requested; getList only sends a request
     * while it is not greater than Totalpage, which the handler updates from each response.
     */
    private int Totalpage = 1; // 总页数
    private int pageNumber = 1; // 页索引

    @ViewInject(R.id.tv_nodata)
    private TextView tv_nodata;


    @Override
    protected void initComp() {
        // Injection must run before the injected fields are used below, otherwise title, right and
        // lv would still be null.
        ViewUtils.inject(this);
        // sendHandlerMessage drops messages while the static handler is null, so the handler must
        // exist before any request is sent.
        initHandler();
        title.setText("收货地址");
        title.setVisibility(View.VISIBLE);
        lv.setXListViewListener(this);
        lv.setPullLoadEnable(true);

    }

    @Override
    protected void initData() {


        // Without extras no clm_id is known, so no request is sent and both flags keep their false
        // defaults.
        if (getIntent().getExtras()!=null) {
            clm_id = getIntent().getStringExtra("clm_id");
            isedit = getIntent().getBooleanExtra("isedit",false);
            forselect = getIntent().getBooleanExtra("forselect",false);
            getList();
        }
        if (isedit) {
            right.setText("添加");
            right.setVisibility(View.VISIBLE);
        } else {
            right.setVisibility(View.GONE);
        }

        // Each row's icon follows isedit at bind time: the edit icon in edit mode, the grey
        // variant otherwise.
        adapter = new QuickAdapter<AddressBean>(this, R.layout.item_address, list) {
            @Override
            protected void convert(BaseAdapterHelper helper, AddressBean item) {
                helper.setText(R.id.tv_name, item.getAds_name())
                        .setText(R.id.tv_mobile, item.getAds_mobile())
                        .setText(R.id.tv_address, item.getAds_linked_address())
                        .setImageResource(R.id.iv_img,isedit?R.drawable.ic_edit:R.drawable.ic_edit_gray);
            }
        };
        lv.setAdapter(adapter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is the list header, so rows start at 1 and map to list index i-1;
                // tapping position 3 uses list.get(2).
                if (i>0) {
                    if (forselect) {
                        // Only id, name, mobile and linked address are copied into a new bean,
                        // which goes back through the FDataHandle singleton; the activity result
                        // itself carries only RESULT_OK.
                        AddressBean addressBeanFs = new AddressBean();
                        addressBeanFs.setAds_id(list.get(i-1).getAds_id());
                        addressBeanFs.setAds_name(list.get(i-1).getAds_name());
                        addressBeanFs.setAds_mobile(list.get(i-1).getAds_mobile());
                        addressBeanFs.setAds_linked_address(list.get(i - 1).getAds_linked_address());
                        FDataHandle.getIns().setAddressBean(addressBeanFs);
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        // Opens the detail screen for this address, carrying the contact id and
                        // the edit flag along.
                        intent =new Intent(ReceivingAddressActivity.this,AddressDetailActivity.class);
                        intent.putExtra("ads_id",list.get(i-1).getAds_id());
                        intent.putExtra("clm_id",clm_id);
                        intent.putExtra("isedit",isedit);
                        startActivity(intent);
                    }
                }

            }
        });

        // Deletion by long press is only offered in edit mode; in view mode no long-click listener
        // is set at all.
        if (isedit) {
            lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                    AlertDialog.Builder normalDialog =
                            new AlertDialog.Builder(ReceivingAddressActivity.this);
                    normalDialog.setIcon(R.mipmap.ic_launcher);
                    normalDialog.setTitle("提示");
                    normalDialog.setMessage("确定要删除该收货地址吗？");
                    normalDialog.setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // 第0项为列表头部，不对应地址
                                    if (position > 0) {
                                        // The response arrives as ADDRESSDELETE in the handler,
                                        // which on success reloads the list from page 1.
                                        AODRequestUtil.getIns().reqAddressDelete(clm_id,list.get(position-1).getAds_id(),ReceivingAddressActivity.this);
                                    }
                                }
                            });
                    normalDialog.setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    // 显示
                    normalDialog.show();
                    // Returning true consumes the long press, so the item-click listener does not
                    // also fire for it.
                    return true;
                }
            });
        }

        adapter.notifyDataSetChanged();
    }


    @Override
    public void onRefresh() {
        // A refresh starts over: load-more is re-enabled, both counters return to 1 and page 1 is
        // requested, which the handler then appends to the emptied list.
        lv.setPullLoadEnable(true);
        list.clear();
        adapter.clear();
        pageNumber = 1;
        Totalpage = 1;
        getList();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore() {
        // The counter advances before getList checks it, so after the last page it stays one past
        // Totalpage (4 with 3 pages) and nothing more is requested until a reset.
        pageNumber++;
        getList();
        adapter.notifyDataSetChanged();
    }

    /**
     * Start of the current load; onLoadCompleted shows it as the last refresh time and then stamps
     * the current time for the next load.
     */
    long time = System.currentTimeMillis();
    private void onLoadCompleted() {
        lv.stopRefresh();
        lv.stopLoadMore();
        lv.setRefreshTime(TimeUtil.getTime(time));
        adapter.notifyDataSetChanged();
        time = System.currentTimeMillis();
    }

    public void getList() {
        // Past the last page nothing is requested and pull-to-load is switched off instead; with
        // Totalpage 3, pageNumber 4 only disables loading.
        if (pageNumber <= Totalpage) {
            AODRequestUtil.getIns().reqLinkManAddressList(pageNumber,clm_id,ReceivingAddressActivity.this);
        } else {
            lv.setPullLoadEnable(false);
        }
    }

    @OnClick(R.id.back)
    private void back(View view){
        finish();
    }

    @OnClick(R.id.right)
    private void right(View view){
        // Opens the detail screen in edit mode with no existing address id, unlike a row tap,
        // which passes the row's ads_id.
        intent = new Intent(this, AddressDetailActivity.class);
        intent.putExtra("isedit",true);
        intent.putExtra("ads_id","");
        intent.putExtra("clm_id",clm_id);
        startActivity(intent);
    }

    @Override
    public void setSelBitmap(Bitmap bmp) {

    }

    /***
     * 发送消息
     */
    public static void sendHandlerMessage(int what, Object obj) {
        // Messages are dropped while no handler is registered, for example after onDestroy has
        // cleared it.
        if (handler != null)
        {
            Message info = handler.obtainMessage(what, obj);
            handler.sendMessage(info);
        }
    }
    /**
     * Static so the static sendHandlerMessage can reach the current instance's handler; ownHandler
     * records which handler this instance installed.
     */
    private static Handler handler;
    private Handler ownHandler;

    @SuppressLint("HandlerLeak")
    private void initHandler() {
        // Every request callback below posts here, so list and dialog updates all run in
        // handleMessage on the looper the handler was created on.
        handler = ownHandler = new Handler(){
            @Override
            public void handleMessage(final Message msg) {
                switch (msg.what) {
                    case Constant.VIEW_REFRESH.MSG_SEND_REQUEST: // 开始请求
                        if(!isFinishing()) {
                            showProgressDialog("正在发送请求");
                        }
                        LogUtil.i("=MSG_SEND_REQUEST=");
                        break;
                    case Constant.VIEW_REFRESH.MSG_REQ_FAIL: // 请求失败
                        dismissProgressDialog();
                        toast(DataHandle.getIns().getMsg());
                        // Stops the pull indicators even though no data arrived, so a failed
                        // refresh or load-more does not keep spinning.
                        onLoadCompleted();
                        LogUtil.i("=MSG_REQ_FAIL=");
                        break;
                    case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT: // 请求超时
                        dismissProgressDialog();
                        toast("请求超时");
                        onLoadCompleted();
                        LogUtil.i("=MSG_REQ_TIMEOUT=");
                        break;
                    case Constant.HTTP_TYPE.LINKMANADDRESSLIST:
                            dismissProgressDialog();
                        if (DataHandle.getIns().getCode().equals("1")) {
                            // The response's total page count replaces the old one; the new page
                            // is appended to list and the adapter is refilled from the whole list.
                            Totalpage = DataHandle.getIns().getAddressListTotalPage();
                            list.addAll(DataHandle.getIns().getAddressBeanList());
                            adapter.clear();
                            adapter.addAll(list);
                            adapter.notifyDataSetChanged();
                            // Loading more stays enabled only while pages remain: on page 2 of 3
                            // it stays on, and on page 3 of 3 it turns off.
                            lv.setPullLoadEnable(pageNumber < Totalpage);
                        } else {
                            getCodeAnother(ReceivingAddressActivity.this);
                        }

                        onLoadCompleted();
                        break;
                    case Constant.HTTP_TYPE.ADDRESSDELETE:
                        dismissProgressDialog();
                        if (DataHandle.getIns().getCode().equals("1")) {
                            toast("删除成功！");
                            // Message 15, handled just below, resets paging and reloads from page
                            // 1, so the deleted address disappears from the list.
                            sendHandlerMessage(15,null);
                        } else {
                            getCodeAnother(ReceivingAddressActivity.this);
                        }
                        break;
                    case 15:
                        // The adapter and load-more state are left to the LINKMANADDRESSLIST
                        // response that getList triggers, which refills the adapter from the
                        // cleared list.
                        pageNumber = 1;
                        Totalpage = 1;
                        list.clear();
                        getList();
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
    }

    @Override
    protected void onDestroy() {
        // The static handler is cleared only if it is still the one this instance installed, so a
        // newer instance that has already replaced it keeps receiving messages.
        if (handler != null && handler == ownHandler) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onDestroy();
    }

    @Override
    public void onReqSuc(int id) {
        // The request id doubles as the message code, so it selects the matching HTTP_TYPE case in
        // the handler.
        sendHandlerMessage(id, null);
    }

    @Override
    public void onReqFail(int reqId) {
        sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_FAIL, reqId);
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
