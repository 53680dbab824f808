/*
 * Lists, page by page, the invoices bound to one contract id passed in the intent. The user can
 * open an invoice's detail, delete a binding with a long press, or add one by typing an invoice
 * number. Every server call goes through AODRequestUtil with this activity as the
 * ResponseCallback, and the callbacks post to a static handler. Its handleMessage appends fetched
 * pages, reloads from page one after an add or delete, and manages the progress dialog and the
 * empty view. Paging state lives in pageNumber and Totalpage: getList requests a page only while
 * it is within the last known page count, and each list reply updates that count.
 */
package com.yg.aiorder.ui.Collectionmatch;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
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
import com.yg.aiorder.entnty.ListByBindApply;
import com.yg.aiorder.httputil.AODRequestUtil;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.logic.FDataHandle;
import com.yg.aiorder.util.LayoutUtil;
import com.yg.aiorder.util.LogUtil;
import com.yg.aiorder.util.ReplyDialog;
import com.yg.aiorder.util.StringUtil;
import com.yg.aiorder.util.newpulllistview.TimeUtil;
import com.yg.aiorder.util.newpulllistview.XListView;
import com.yg.aiorder.util.quickadapter.BaseAdapterHelper;
import com.yg.aiorder.util.quickadapter.QuickAdapter;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.activity_listbybindapply)
public class ListByBindApplyActivity extends BaseActivity implements ResponseCallback, XListView.IXListViewListener {
    @ViewInject(R.id.xlistview)
    private XListView lv;
    @ViewInject(R.id.tv_nodata)
    private TextView tv_nodata;
    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.right)
    private TextView right;
    @ViewInject(R.id.rimgright)
    private ImageView rimgright;


    /**
     * Static so that the static sendHandlerMessage can post to it; initHandler replaces it each
     * time an instance initializes.
     */
    private static Handler handler;

    private QuickAdapter<ListByBindApply.DataBean.ItemsBean> adapter;
    private Intent intent;

    /**
     * Starts at 1 so the first getList passes its page check before any reply has reported the
     * real count.
     */
    private int Totalpage = 1;
    private int pageNumber = 1;
    /**
     * Holds every item loaded so far across pages; list positions map to it with an offset of one
     * because of the header.
     */
    private List<ListByBindApply.DataBean.ItemsBean> chartList = new ArrayList<>();


    private String pse_id = "";//契约标号

    /**
     * Timestamp of the last completed load, used for the pull-to-refresh time label and renewed in
     * onLoadCompleted.
     */
    long time = System.currentTimeMillis();

    @Override
    protected void initComp() {
        ViewUtils.inject(this);
        initHandler();

        title.setText("收款匹配");
        title.setVisibility(View.VISIBLE);

        rimgright.setVisibility(View.VISIBLE);
        rimgright.setImageResource(R.drawable.addnew);


        // Load-more starts enabled and is switched off once the last page is reached, the list
        // comes back empty, or a request fails.
        lv.setXListViewListener(this);
        lv.setPullLoadEnable(true);

        Bundle bundle1 = getIntent().getExtras();
        if (bundle1 != null) {
            pse_id = getIntent().getStringExtra("pse_id");
        }

    }

    @Override
    protected void initData() {
        // Only requests the first page; its items reach chartList and the adapter when the handler
        // receives LISTBYBINDAPPLY.
        getList();
        // Each row shows an invoice's number, amount, title, source and receipt date.
        adapter = new QuickAdapter<ListByBindApply.DataBean.ItemsBean>(this, R.layout.item_collectionmatchprice, chartList) {
            @Override
            protected void convert(BaseAdapterHelper helper, ListByBindApply.DataBean.ItemsBean item) {
                helper.setText(R.id.tv_ticketnum, item.getRcs_num())
                        .setText(R.id.tv_ticketmonet, "￥" + item.getRcs_sum())
                        .setText(R.id.tv_tickethead, item.getRcs_title())
                        .setText(R.id.tv_ticketobj, item.getRcs_from())
                        .setText(R.id.tv_ticketdate, item.getRcs_receipt_date());


            }
        };
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps on position 0, the header, are ignored.
                if (position > 0) {
                    Intent intent = new Intent(ListByBindApplyActivity.this, CollectMatchDetailActivity.class);
                    // position 0 is the list header
                    intent.putExtra("rcs_id", chartList.get(position - 1).getRcs_id());
                    startActivity(intent);

                }

            }
        });
        lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                if (position > 0) {
                    final AlertDialog.Builder normalDialog = new AlertDialog.Builder(ListByBindApplyActivity.this);
                    normalDialog.setIcon(R.mipmap.ic_launcher);
                    normalDialog.setTitle("提示");
                    // The confirmation names the invoice amount; confirming sends the drop request
                    // with an empty first argument and the item's rcs_id, and a successful reply
                    // reloads the list.
                    normalDialog.setMessage("是否确认删除 " + chartList.get(position - 1).getRcs_sum() + "?");
                    normalDialog.setPositiveButton("删除",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    AODRequestUtil.getIns().reqDropBindApply("", chartList.get(position - 1).getRcs_id(), ListByBindApplyActivity.this);
                                }
                            });
                    normalDialog.setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                    // 显示
                    normalDialog.show();

                }
                // Returns true even for the header, so the long press is consumed and no ordinary
                // click follows it.
                return true;
            }
        });

        adapter.notifyDataSetChanged();
    }


    @OnClick(R.id.rimgright)
    private void rimgright(View v) {
        final ReplyDialog replyDialog = new ReplyDialog(ListByBindApplyActivity.this);
        replyDialog.setHintText("请输入发票号").setInputType(InputType.TYPE_CLASS_TEXT).setOnBtnCommitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //请求发送消息
                replyDialog.dismiss();
                // The dialog has already closed, so an empty entry only shows a toast and the user
                // must open the dialog again.
                if (!StringUtil.isStringEmpty(replyDialog.getContent())) {

                    AODRequestUtil.getIns().reqAddtoBindApply(pse_id, replyDialog.getContent(), ListByBindApplyActivity.this);
                } else {
                    LayoutUtil.toast("请输入发票号");
                }

            }
        }).show();
    }


    @Override
    public void onRefresh() {
        lv.setPullLoadEnable(true);
        chartList.clear();
        adapter.clear();
        pageNumber = 1;
        Totalpage = 1;
        getList();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore() {

        // Advances before the page check: with Totalpage 3 and pageNumber 3, the page becomes 4,
        // and getList disables load-more without sending a request.
        pageNumber++;
        getList();
        adapter.notifyDataSetChanged();

    }

    private void onLoadCompleted() {
        // Stops both the refresh and the load-more animations, whichever one started the load.
        lv.stopRefresh();
        lv.stopLoadMore();

        // The label gets the time kept from the previous completion (at first, the activity's
        // creation), then the field moves to now for the next load.
        lv.setRefreshTime(TimeUtil.getTime(time));
        adapter.notifyDataSetChanged();
        time = System.currentTimeMillis();

    }

    public void getList() {
        // Requests pageNumber only while it does not exceed the count from the last reply;
        // otherwise it just turns off load-more.
        if (pageNumber <= Totalpage) {
            AODRequestUtil.getIns().reqListByBindApply(pse_id, pageNumber, ListByBindApplyActivity.this);
        } else {
            lv.setPullLoadEnable(false);

        }

    }


    @OnClick(R.id.back)
    private void back(View v) {
        finish();
    }


    @Override
    public void setSelBitmap(Bitmap bitmap) {

    }


    /**
     * Drops the message when no handler has been set.
     */
    public static void sendHandlerMessage(int what, Object obj) {
        if (handler != null) {
            Message info = handler.obtainMessage(what, obj);
            handler.sendMessage(info);
        }
    }

    @SuppressLint("HandlerLeak")
    private void initHandler() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case Constant.HTTP_TYPE.DROPBINDAPPLY:
                        dismissProgressDialog();
                        if (DataHandle.getIns().getCode().equals("1")) {
                            onRefresh();

                        } else {
                            getCodeAnother(ListByBindApplyActivity.this);
                        }

                        break;

                    // list page loaded
                    case Constant.HTTP_TYPE.LISTBYBINDAPPLY:
                        dismissProgressDialog();

                        // The parsed page is read from the FDataHandle singleton rather than from
                        // the message, whose obj is null for successful replies.
                        ListByBindApply listByBindApply = FDataHandle.getIns().getListByBindApply();
                        if (isSuccessCode(listByBindApply.getCode())) {

                            Totalpage = listByBindApply.getData().getPageCount();
                            // Appends the new items to chartList and refills the adapter from the
                            // whole list, so after each page the adapter mirrors chartList.
                            chartList.addAll(listByBindApply.getData().getItems());
                            adapter.clear();
                            adapter.addAll(chartList);
                            adapter.notifyDataSetChanged();
                            // An empty result shows the server message in tv_nodata as the list's
                            // empty view and stops further paging.
                            if (chartList.size() == 0) {
                                tv_nodata.setVisibility(View.VISIBLE);
                                tv_nodata.setText(DataHandle.getIns().getMsg());
                                lv.setEmptyView(tv_nodata);
                                lv.setPullLoadEnable(false);
                            } else {
                                tv_nodata.setVisibility(View.GONE);

                            }
                            // Reaching the reported last page, for example page 2 of 2, disables
                            // load-more.
                            if (pageNumber == Totalpage) {
                                lv.setPullLoadEnable(false);

                            }
                            onLoadCompleted();

                        } else {
                            getCodeAnother(ListByBindApplyActivity.this);
                            // On an error code the counter steps back, so the next load-more asks
                            // for the same page again; it never drops below 1.
                            if (pageNumber > 1) {
                                pageNumber--;
                            }
                            onLoadCompleted();
                        }


                        break;

                    case Constant.HTTP_TYPE.ADDTOBINDAPPLY:
                        dismissProgressDialog();
                        // A successful add reloads the list from page 1 so that the new binding
                        // appears.
                        if (isSuccessCodeNomal()) {
                            onRefresh();

                        } else {
                            getCodeAnother(ListByBindApplyActivity.this);
                        }

                        break;
                    // request failed
                    case Constant.VIEW_REFRESH.MSG_REQ_FAIL:
                        // Whichever request failed, this ends any loading animation, sets
                        // tv_nodata with the message as the empty view, and disables load-more.
                        dismissProgressDialog();
                        toast(DataHandle.getIns().getMsg());
                        onLoadCompleted();
                        tv_nodata.setVisibility(View.VISIBLE);
                        tv_nodata.setText(DataHandle.getIns().getMsg());
                        lv.setEmptyView(tv_nodata);
                        lv.setPullLoadEnable(false);
                        LogUtil.i("=MSG_REQ_FAIL=");
                        break;
                    // request sent
                    case Constant.VIEW_REFRESH.MSG_SEND_REQUEST:

                        if (!isFinishing()) {
                            showProgressDialog("正在发送请求");
                        }
                        LogUtil.i("=MSG_SEND_REQUEST=");
                        break;
                    // request timed out
                    case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT:
                        dismissProgressDialog();
                        toast("请求超时");
                        LogUtil.i("=MSG_REQ_TIMEOUT=");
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
    public void onReqSuc(int type) {
        // The request type becomes the message code, selecting the LISTBYBINDAPPLY, DROPBINDAPPLY
        // or ADDTOBINDAPPLY case.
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
