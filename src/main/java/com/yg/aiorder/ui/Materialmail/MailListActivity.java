/*
 * Shows a paged, searchable list of material-mailing records across three status tabs, and lets
 * the user open, add or delete a record. Every fetch goes through getMaterielList, which sends the
 * page number, tab code and search text to AODRequestUtil with this activity as the callback. The
 * callback methods forward each outcome as a message to a static Handler, whose handleMessage
 * reads the parsed result from the DataHandle singleton. Tab switches, search, pull-to-refresh,
 * deletion and a successful return from AddMailActivity all reset pageNumber and totalPage to 1
 * and clear materielList before fetching; load-more only advances pageNumber.
 */
package com.yg.aiorder.ui.Materialmail;

import android.app.Activity;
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
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.yg.aiorder.comment.Constant;
import com.yg.aiorder.BaseActivity;
import com.yg.aiorder.R;
import com.yg.aiorder.entnty.MaterielListBean;
import com.yg.aiorder.httputil.AODRequestUtil;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.util.ClearEditText;
import com.yg.aiorder.util.ConvertUtils;
import com.yg.aiorder.util.LayoutUtil;
import com.yg.aiorder.util.LogUtil;
import com.yg.aiorder.util.SegmentControlView;
import com.yg.aiorder.util.StringUtil;
import com.yg.aiorder.util.newpulllistview.TimeUtil;
import com.yg.aiorder.util.newpulllistview.XListView;
import com.yg.aiorder.util.quickadapter.BaseAdapterHelper;
import com.yg.aiorder.util.quickadapter.QuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 物料邮寄
 */
@ContentView(R.layout.activity_maillist)
public class MailListActivity extends BaseActivity implements ResponseCallback, XListView.IXListViewListener {

    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.rimgright)
    private ImageView rimgright;
    @ViewInject(R.id.my_segmentControlView)
    private SegmentControlView my_segmentControlView;
    @ViewInject(R.id.xlistview)//分页加载
    private XListView lv;
    @ViewInject(R.id.tv_nodata)
    private TextView tv_nodata;
    @ViewInject(R.id.et_search)
    private ClearEditText et_search;
    /**
     * Renders the rows; after each list reply handleMessage clears it and refills it from
     * materielList.
     */
    private QuickAdapter<MaterielListBean> adapter;
    private Intent intent;
    /**
     * Starts at 1 so the first request passes the check in getMaterielList, then is replaced by
     * the page count the server reports after each successful list reply.
     */
    private int totalPage = 1;
    /**
     * 1-based page to request next; onLoadMore increments it before requesting.
     */
    private int pageNumber = 1;
    private Boolean isLoad = false;
    /**
     * Accumulates the rows of every page loaded so far for the current tab and search; click
     * handlers index into it with the list position minus one.
     */
    private List<MaterielListBean> materielList = new ArrayList<>();
    private int Tabs = 1;//1是未发货 2是未到货 3已完成(确认完毕)
    /**
     * Empty means no filter; it is sent with every list request, so load-more pages keep the same
     * filter.
     */
    private String searchText = "";
    /**
     * Static so sendHandlerMessage can post without an instance; it holds the handler of whichever
     * instance ran initHandler last.
     */
    private static Handler handler;
    /**
     * Kept so onDestroy can tell whether the static field still points at this instance's handler.
     */
    private Handler ownHandler;
    /**
     * onLoadCompleted shows this value as the last refresh time and then sets it to now, so the
     * label shows the previous completion time, or the creation time the first time.
     */
    long time = System.currentTimeMillis();

    @Override
    protected void initComp() {
        ViewUtils.inject(this);
        // The handler is built before the first getMaterielList call so that the request's sendReq
        // and reply messages have a handler to land on.
        initHandler();
        title.setText("物料邮寄");
        title.setVisibility(View.VISIBLE);
        rimgright.setVisibility(View.VISIBLE);
        rimgright.setImageResource(R.drawable.addnew);
        initsegment();
        getMaterielList();
        lv.setXListViewListener(this);
        lv.setPullLoadEnable(true);
    }

    /**
     * Titles are set for segment indices 0, 1 and 3; the listener maps them to Tabs 1, 2 and 3,
     * and any other index matches no case, so clicking it does nothing.
     */
    private void initsegment() {//控件初始化
        my_segmentControlView.setSegmentText(0, "未发货");
        my_segmentControlView.setSegmentText(1, "未到货");
        my_segmentControlView.setSegmentText(3, "已完成");

        my_segmentControlView.setOnSegmentControlViewClickListener(new SegmentControlView.onSegmentControlViewClickListener() {

            @Override
            public void onSegmentControlViewClick(View v, int index) {
                // Each case resets paging and empties materielList so the new tab's first page
                // replaces the old rows instead of being appended to them.
                switch (index) {
                    case 0:
                        lv.setPullLoadEnable(true);
                        Tabs = 1;
                        pageNumber = 1;
                        materielList.clear();
                        totalPage = 1;
                        searchText = "";
                        getMaterielList();
                        // Clears the visible search box to match the cleared searchText.
                        et_search.setText("");
                        break;
                    case 1:
                        lv.setPullLoadEnable(true);
                        Tabs = 2;
                        pageNumber = 1;
                        totalPage = 1;
                        searchText = "";
                        materielList.clear();
                        getMaterielList();
                        et_search.setText("");
                        break;
                    case 3:
                        lv.setPullLoadEnable(true);
                        Tabs = 3;
                        materielList.clear();
                        searchText = "";
                        pageNumber = 1;
                        totalPage = 1;
                        getMaterielList();
                        et_search.setText("");
                        break;
                }
            }
        });
    }

    /**
     * Requests only while pageNumber has not passed totalPage. Example: totalPage is 2 and
     * load-more raises pageNumber to 3, so no request is sent and pull-to-load is switched off.
     */
    private void getMaterielList() {// 请求数据
        if (pageNumber <= totalPage) {
            AODRequestUtil.getIns().reqMaterielList(pageNumber, Tabs + "", searchText, this);
        } else {
            lv.setPullLoadEnable(false);
        }
    }

    /**
     * 数据初始化
     */
    @Override
    protected void initData() {
        adapter = new QuickAdapter<MaterielListBean>(this, R.layout.item_materiellist, materielList) {
            @Override
            protected void convert(BaseAdapterHelper helper, MaterielListBean item) {
                // mtr_is_selftake "0" shows 邮寄 in green and "1" shows 自提 in orange; any other
                // value gives empty text in black. A null company name is shown as empty.
                helper.setText(R.id.tv_title, "联系人：" + item.getClm_name())
                        .setText(R.id.tv_cpn, "单位：".concat(item.getCpn_name() == null ? "" : item.getCpn_name()))
                        .setText(R.id.tv_content, "内容：" + item.getMtr_content())
                        .setText(R.id.tv_address, "地址：" + item.getAddress())
                        .setText(R.id.tv_type, (item.getMtr_is_selftake().equals("0") ? "邮寄" : (item.getMtr_is_selftake().equals("1") ? "自提" : "")))
                        .setTextColor(R.id.tv_type, (item.getMtr_is_selftake().equals("0") ? getApplication().getResources().getColor(R.color.green_bg) : (item.getMtr_is_selftake().equals("1") ? getApplication().getResources().getColor(R.color.orange) : Color.BLACK)))
                        .setText(R.id.tv_time, item.getStamp());
            }
        };
        lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int i, long l) {//长按删除按钮
                // list positions are offset by one for the header view
                if (i > 0 && materielList.get(i - 1).getEditable().equals("1")) {
                    // Only rows whose editable flag is "1" reach this dialog. Confirming sends a
                    // delete request with the record's id and change time, and the reply comes
                    // back as MATERIELDROP in handleMessage.
                    AlertDialog.Builder normalDialog = new AlertDialog.Builder(MailListActivity.this);
                    normalDialog.setIcon(R.mipmap.ic_launcher);
                    normalDialog.setTitle("提示");
                    normalDialog.setMessage("确定要删除" + materielList.get(i - 1).getClm_name() + "吗？");
                    normalDialog.setPositiveButton("确认到货", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            AODRequestUtil.getIns().reqMaterielDrop(materielList.get(i - 1).getMtr_id(), materielList.get(i - 1).getMtr_change_time(), MailListActivity.this);
                        }
                    });
                    normalDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    normalDialog.show();
                } else {
                    LayoutUtil.toast("不可删除");
                }
                // Returning true consumes the long press, so the item click listener does not also
                // fire.
                return true;
            }
        });
        lv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        /**
         * 刷新控件尽量放在最后
         */
        adapter.notifyDataSetChanged();//刷新ListView
        // Opens the record in AddMailActivity under request code 29; onActivityResult reloads the
        // list when that screen returns RESULT_OK.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                intent = new Intent(MailListActivity.this, AddMailActivity.class);
                intent.putExtra("mtr_id", materielList.get(i - 1).getMtr_id());
                startActivityForResult(intent, 29);
            }
        });
        // The keyboard search action does the same as search(): non-empty trimmed text restarts
        // paging at page 1, and empty text only shows a toast and leaves the list as it is.
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    searchText = et_search.getText().toString().trim();//得到输入框中的内容
                    if (!StringUtil.isStringEmpty(searchText)) {
                        pageNumber = 1;
                        materielList.clear();
                        totalPage = 1;
                        getMaterielList();
                    } else {
                        LayoutUtil.toast("请输入搜索关键词哦");
                    }
                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });
    }

    /**
     * Also clears searchText, so a pull-down refresh reloads page 1 without a filter, although
     * et_search keeps whatever text was typed.
     */
    @Override
    public void onRefresh() {//下拉刷新
        lv.setPullLoadEnable(true);
        materielList.clear();
        adapter.clear();
        searchText = "";
        pageNumber = 1;
        totalPage = 1;
        getMaterielList();
        // Redraws the emptied list; the new rows are added later, when handleMessage handles the
        // MATERIELLIST reply.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore() {//上拉加载
        // Incremented first, so once it passes totalPage, getMaterielList switches pull-to-load
        // off instead of sending a request.
        pageNumber++;
        //调用网络加载
        getMaterielList();
        adapter.notifyDataSetChanged();
    }

    /**
     * Stops both list animations after any list reply or failure, whichever gesture started them.
     */
    private void onLoadCompleted() {//停止刷新
        lv.stopRefresh();
        lv.stopLoadMore();
        lv.setRefreshTime(TimeUtil.getTime(time));
        adapter.notifyDataSetChanged();
        time = System.currentTimeMillis();
    }

    @Override
    public void setSelBitmap(Bitmap bitmap) {

    }

    @OnClick(R.id.back)
    private void back(View v) {
        finish();
    }

    @OnClick(R.id.rimgright)
    private void rimgright(View v) {
        // Adding a record uses the same request code 29 as opening one, so both paths reload the
        // list on RESULT_OK.
        Intent intent = new Intent(this, AddMailActivity.class);
        startActivityForResult(intent, 29);
    }

    @OnClick(R.id.button_search)
    private void search(View v) {
        searchText = et_search.getText().toString().trim();//得到输入框中的内容
        if (!StringUtil.isStringEmpty(searchText)) {
            pageNumber = 1;
            materielList.clear();
            totalPage = 1;
            getMaterielList();
        } else {
            LayoutUtil.toast("请输入搜索关键词哦");
        }
    }

    /**
     * Messages are dropped when no handler is set, for example after onDestroy has nulled the
     * field.
     */
    public static void sendHandlerMessage(int msgWhat, Object info) {
        if (handler != null) {
            Message msg = handler.obtainMessage(msgWhat, info);
            handler.sendMessage(msg);
        }
    }

    private void initHandler() {
        handler = ownHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // msg.what is either a request-lifecycle code from the callbacks or an HTTP_TYPE
                // code that onReqSuc passes through unchanged.
                switch (msg.what) {
                    case Constant.VIEW_REFRESH.MSG_SEND_REQUEST:
                        // Skips showing the progress dialog while the activity is closing.
                        if (!isFinishing()) {
                            showProgressDialog("正在发送请求");
                        }
                        LogUtil.i("=MSG_SEND_REQUEST=");
                        break;
                    // A failure hides progress, stops the refresh animations, shows the DataHandle
                    // message in the no-data view and switches off loading more.
                    case Constant.VIEW_REFRESH.MSG_REQ_FAIL:
                        dismissProgressDialog();
                        toast(DataHandle.getIns().getMsg());
                        LogUtil.i("=MSG_REQ_FAIL=");
                        onLoadCompleted();
                        tv_nodata.setVisibility(View.VISIBLE);
                        tv_nodata.setText(DataHandle.getIns().getMsg());
                        lv.setEmptyView(tv_nodata);
                        lv.setPullLoadEnable(false);
                        break;
                    // A timeout only hides progress and shows a toast; the refresh and load-more
                    // indicators are left as they are.
                    case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT:
                        dismissProgressDialog();
                        toast("请求超时");
                        LogUtil.i("=MSG_REQ_TIMEOUT=");
                        break;
                    case Constant.HTTP_TYPE.MATERIELLIST:
                        dismissProgressDialog();//请求成功就添加到数据源
                        // Code "1" means success; any other code is handed to getCodeAnother.
                        if (DataHandle.getIns().getCode().equals("1")) {
                            // materielList keeps the earlier pages, so the adapter is refilled
                            // with all of them. Example: page 1 gives 10 rows and page 2 gives 10
                            // more, so materielList holds 20 and the adapter is refilled with
                            // those 20.
                            adapter.clear();
                            materielList.addAll(DataHandle.getIns().getMaterielListBeanList());
                            if (materielList.size() == 0) {
                                LayoutUtil.toast(DataHandle.getIns().getMsg());
                            }
                            //归档总页数
                            totalPage = ConvertUtils.toInt(DataHandle.getIns().getMaterielListTotalPage());
                            adapter.addAll(materielList);
                            LogUtil.i("====adapter.notifyDataSetChanged====");
                            dismissProgressDialog();
                            adapter.notifyDataSetChanged();
                            if (materielList.size() == 0) {
                                tv_nodata.setVisibility(View.VISIBLE);
                                tv_nodata.setText(DataHandle.getIns().getMsg());
                                lv.setEmptyView(tv_nodata);
                                lv.setPullLoadEnable(false);
                            } else {
                                tv_nodata.setVisibility(View.GONE);
                            }
                            // Example: a one-page result has pageNumber 1 equal to totalPage 1, so
                            // load-more is switched off at once.
                            if (pageNumber == totalPage) {
                                lv.setPullLoadEnable(false);
                            }
                            onLoadCompleted();
                        } else {
                            getCodeAnother(MailListActivity.this);
                        }
                        break;
                    // A successful delete reloads page 1 of the current tab without a filter.
                    case Constant.HTTP_TYPE.MATERIELDROP://删除返回
                        if (DataHandle.getIns().getCode().equals("1")) {
                            LayoutUtil.toast("删除成功");
                            materielList.clear();
                            adapter.clear();
                            searchText = "";
                            pageNumber = 1;
                            totalPage = 1;
                            getMaterielList();
                        } else {
                            getCodeAnother(MailListActivity.this);
                        }
                        break;
                }
                super.handleMessage(msg);
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 29 is used by both the add button and item clicks; on RESULT_OK the list reloads
        // page 1 without a filter.
        if (resultCode == Activity.RESULT_OK && requestCode == 29) {
            materielList.clear();
            adapter.clear();
            searchText = "";
            pageNumber = 1;
            totalPage = 1;
            getMaterielList();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Clears the static field only if it still holds this instance's handler, because a newer
        // instance may already have put its own handler there through initHandler.
        if (handler != null && handler == ownHandler) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onDestroy();
    }

    @Override
    public void onReqSuc(int type) {
        // The request type becomes msg.what, which the HTTP_TYPE cases in handleMessage match.
        sendHandlerMessage(type, null);
    }

    @Override
    public void onReqFail(int type) {
        // The request type is attached as msg.obj; handleMessage does not read it.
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
