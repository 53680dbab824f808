/*
 * Shows a paged, searchable list of ticket (invoice) applications split into three tabs, and lets
 * the user tick rows and submit them for invoicing, binding an invoice or a cash receipt. Requests
 * go out through AODRequestUtil with this activity as the ResponseCallback. Each callback posts a
 * message to a static Handler, whose handleMessage reads the parsed result from DataHandle or
 * FDataHandle and updates applyOrderList, the adapter and the paging fields on the handler's
 * thread. pageNumber, contactcountpage and isLoad are shared by refresh, load-more, search and
 * every response, so each path that starts over resets them before calling getApplyOrderList.
 */
package com.yg.aiorder.ui.TicketManage;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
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
import com.yg.aiorder.adapter.ApplyTicketAdapter;
import com.yg.aiorder.entnty.ApplyOrderSaleListBean;
import com.yg.aiorder.entnty.OrderSaleMergeJudgeBean;
import com.yg.aiorder.httputil.AODRequestUtil;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.logic.FDataHandle;
import com.yg.aiorder.ui.OrderManage.OrderDetailActivity;
import com.yg.aiorder.util.ClearEditText;
import com.yg.aiorder.util.ConvertUtils;
import com.yg.aiorder.util.CustomFrameLayout;
import com.yg.aiorder.util.LayoutUtil;
import com.yg.aiorder.util.LogUtil;
import com.yg.aiorder.util.ReplyDialog;
import com.yg.aiorder.util.SegmentControlView;
import com.yg.aiorder.util.newpulllistview.TimeUtil;
import com.yg.aiorder.util.newpulllistview.XListView;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.activity_ticketlist)
public class TicketListActivity extends BaseActivity implements ResponseCallback, XListView.IXListViewListener, ApplyTicketAdapter.OnClickListener {
    /**
     * Static so that the static sendHandlerMessage can reach the live screen; it is null before
     * initHandler runs and after onDestroy, and messages sent then are dropped.
     */
    private static Handler handler;
    /**
     * The handler this instance created, kept so onDestroy clears the static field only if no
     * other instance has replaced it.
     */
    private Handler ownHandler;
    /**
     * Total page count from the last list response; it starts at 1 so the first page request
     * passes the check in getApplyOrderList.
     */
    private int contactcountpage = 1;
    /**
     * 1-based page to request; load-more increments it before requesting.
     */
    private int pageNumber = 1;
    /**
     * True while a load-more response is expected, so the list response appends rows and keeps
     * selections instead of replacing them.
     */
    private Boolean isLoad = false;
    private Intent intent;
    /**
     * Backing list shared with the adapter; it is changed in place and never reassigned, so the
     * adapter always sees the current rows.
     */
    private List<ApplyOrderSaleListBean> applyOrderList = new ArrayList<>();

    @ViewInject(R.id.btn_search)
    private Button btn_search;
    @ViewInject(R.id.tv_nodata)
    private TextView tv_nodata;
    @ViewInject(R.id.et_search)
    private ClearEditText et_search;
    @ViewInject(R.id.xlistview)
    private XListView lv;
    @ViewInject(R.id.my_segmentControlView)
    private SegmentControlView my_segmentControlView;
    @ViewInject(R.id.customview)
    private CustomFrameLayout customview;

    /**
     * List filter sent as a string with each request: 1 not applied, 2 not invoiced, 3 invoiced,
     * set from segment indexes 0, 1 and 3.
     */
    private int Tabs = 1;
    private String searchText = "";//搜索

    @ViewInject(R.id.limgright)
    private ImageView limgright;
    @ViewInject(R.id.right)
    private TextView right;
    @ViewInject(R.id.rimgright)
    private ImageView rimgright;
    @ViewInject(R.id.title)
    private TextView title;

    private ApplyTicketAdapter adapter;
    /**
     * ose_id values of the rows the user has ticked; cleared whenever a list response replaces the
     * rows.
     */
    private ArrayList<String> oseids = new ArrayList<>();

    @Override
    protected void initComp() {
        ViewUtils.inject(this);
        initHandler();
        title.setText("票务管理");
        title.setVisibility(View.VISIBLE);
        right.setVisibility(View.VISIBLE);
        right.setText("提交");
        et_search.setHint("搜索销售对象、创建人");
        initsegment();
        lv.setXListViewListener(this);
        lv.setPullLoadEnable(true);
        onRefresh();

        //设置监听事件监听输入框
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including the clearing done by later onRefresh calls, reruns the
                // search from page 1 with the current text.
                search(et_search);
            }
        });
    }

    @Override
    protected void initData() {//加载数据
        adapter = new ApplyTicketAdapter(applyOrderList, this);
        lv.setAdapter(adapter);
        adapter.setListener(this);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // List positions are one ahead of applyOrderList: position 1 opens the detail of
                // index 0, and position 0 opens nothing.
                if (i > 0) {//进入详情
                    intent = new Intent(TicketListActivity.this, OrderDetailActivity.class);
                    intent.putExtra("ose_id", applyOrderList.get(i - 1).getOse_id());
                    startActivity(intent);
                }
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Unlike search, this does not clear applyOrderList itself; the response replaces
                // the rows when isLoad is false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //搜索中
                    showProgressDialog("搜索中");
                    pageNumber = 1;
                    contactcountpage = 1;
                    searchText = et_search.getText().toString().trim();
                    getApplyOrderList(pageNumber);
                }
                // Returning false lets the editor's default handling of the action continue.
                return false;
            }
        });
    }

    /**
     * 初始化分段控件
     */
    private void initsegment() {
        my_segmentControlView.setSegmentText(0, "未申请");
        my_segmentControlView.setSegmentText(1, "未开票");
        my_segmentControlView.setSegmentText(3, "已开票");
        my_segmentControlView
                .setOnSegmentControlViewClickListener(new SegmentControlView.onSegmentControlViewClickListener() {
                    @Override
                    public void onSegmentControlViewClick(View v, int index) {
                        switch (index) {
                            case 0:
                                //未申请
                                et_search.setHint("搜索销售对象、创建人");
                                Tabs = 1;
                                right.setVisibility(View.VISIBLE);
                                adapter.ShowCheckBox(true);
                                onRefresh();
                                break;
                            case 1:
                                //未开票
                                et_search.setHint("搜索销售对象、创建人");
                                Tabs = 2;
                                right.setVisibility(View.GONE);
                                adapter.ShowCheckBox(false);
                                onRefresh();
                                break;
                            case 3:
                                //已开票
                                et_search.setHint("搜索发票号码、抬头");
                                right.setVisibility(View.GONE);
                                Tabs = 3;
                                adapter.ShowCheckBox(false);
                                onRefresh();
                                break;

                            default:
                                break;
                        }
                    }

                });
    }

    @Override
    public void onRefresh() {
        lv.setPullLoadEnable(true);
        applyOrderList.clear();
        contactcountpage = 1;
        isLoad = false;
        pageNumber = 1;
        // Clearing the box also fires the text watcher, which calls search.
        et_search.setText("");
        searchText = "";
        getApplyOrderList(pageNumber);
    }

    @Override
    public void onLoadMore() {
        isLoad = true;
        pageNumber++;
        getApplyOrderList(pageNumber);
    }

    /**
     * Time of the previous completed load, shown as the list's last refresh time.
     */
    private long time = System.currentTimeMillis();

    /**
     * Ends both pull animations and labels the list with the time of the load before this one,
     * then records now for the next label.
     */
    private void onLoadCompleted() {
        lv.stopRefresh();
        lv.stopLoadMore();
        lv.setRefreshTime(TimeUtil.getTime(time));
        adapter.notifyDataSetChanged();
        time = System.currentTimeMillis();
    }

    /**
     * Sends the list request only while pageNumber has not passed the known total; the check reads
     * the field rather than pn, and every caller passes pageNumber. Otherwise it switches
     * load-more off.
     */
    private void getApplyOrderList(int pn) {
        if (pageNumber <= contactcountpage) {
            AODRequestUtil.getIns().reqApplyOrderSaleList(pn, searchText, "" + Tabs, this);
        } else {
            lv.setPullLoadEnable(false);
        }
    }

    @OnClick(R.id.limgleft)
    private void back(View view) {
        finish();
    }

    @OnClick(R.id.limgright)
    private void right(View view) {
        if (oseids.size() == 0) {
            LayoutUtil.toast("请选择后再提交");
        } else {
            AODRequestUtil.getIns().reqApplySaleJudge(oseids, this);
        }
    }

    @OnClick(R.id.btn_search)
    private void search(View view) {
        showProgressDialog("搜索中");
        pageNumber = 1;
        contactcountpage = 1;
        applyOrderList.clear();
        searchText = et_search.getText().toString().trim();
        getApplyOrderList(pageNumber);
    }

    /**
     * Posts what and obj to the current screen's handler so they are processed on that handler's
     * thread; does nothing when no handler is set.
     */
    public static void sendHandlerMessage(int what, Object msg) {
        if (handler != null) {
            Message msgInfo = handler.obtainMessage(what, msg);
            handler.sendMessage(msgInfo);
        }
    }

    @SuppressLint("HandlerLeak")
    private void initHandler() {
        handler = ownHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case Constant.VIEW_REFRESH.MSG_SEND_REQUEST:// 发送请求
                        // Avoids showing a dialog on a screen that is already closing.
                        if (!isFinishing()) {
                            showProgressDialog("正在发送请求");
                        }
                        LogUtil.i("=MSG_SEND_REQUEST=");
                        break;
                    case Constant.VIEW_REFRESH.MSG_REQ_FAIL:// 请求失败
                        dismissProgressDialog();
                        // The failed request type travels in msg.obj but is not read here; the
                        // text shown comes from DataHandle.
                        toast(DataHandle.getIns().getMsg());
                        LogUtil.i("=MSG_REQ_FAIL=");
                        break;

                    case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT:// 请求超时
                        dismissProgressDialog();
                        toast("请求超时");
                        LogUtil.i("=MSG_REQ_TIMEOUT=");
                        break;

                    case Constant.HTTP_TYPE.APPLYORDERSALELIST:// 票务列表
                        dismissProgressDialog();

                        // Code "1" means success; any other code goes to the shared error handling
                        // in getCodeAnother.
                        if (DataHandle.getIns().getCode().equals("1")) {
                            // A refresh or search replaces the rows and drops selections; a
                            // load-more appends to both.
                            if (!isLoad) {
                                applyOrderList.clear();
                                oseids.clear();
                            }
                            applyOrderList.addAll(DataHandle.getIns().getApplyOrderSaleListBeanList());
                            if (applyOrderList.size() == 0) {
                                LayoutUtil.toast(DataHandle.getIns().getMsg());
                            }
                            // Total pages reported by the server; later requests stop once
                            // pageNumber goes past it.
                            contactcountpage = ConvertUtils.toInt(DataHandle.getIns().getApplyOrderSaleListTotalPage());
                            LogUtil.i("====adapter.notifyDataSetChanged====");
                            dismissProgressDialog();
                            if (applyOrderList.size() == 0) {
                                tv_nodata.setVisibility(View.VISIBLE);
                                tv_nodata.setText(DataHandle.getIns().getMsg());
                                lv.setEmptyView(tv_nodata);
                                lv.setPullLoadEnable(false);
                            } else {
                                tv_nodata.setVisibility(View.GONE);
                            }
                            // Example: totalPage 3 with pageNumber 3 means the last page is
                            // loaded, so pulling up to load more is disabled.
                            if (pageNumber == contactcountpage) {
                                lv.setPullLoadEnable(false);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            getCodeAnother(TicketListActivity.this);
                        }
                        // Runs on success and on failure so the pull animations stop either way.
                        onLoadCompleted();
                        break;
                    case Constant.HTTP_TYPE.APPLYSALEJUDGE:// 提交前校验
                        dismissProgressDialog();

                        // This check result is read from FDataHandle, while the list comes from
                        // DataHandle.
                        OrderSaleMergeJudgeBean orderSaleMergeJudgeBean = FDataHandle.getIns().getOrderSaleMergeJudgeBean();
                        if (isSuccessCode(orderSaleMergeJudgeBean.getCode())) {
                            // Option order matters: index 0 opens the invoice submit screen, 1
                            // binds an existing invoice, and 2 records a cash receipt for the
                            // ticked ids.
                            String[] lf = new String[]{"申请开票", "绑定发票", "现金收款"};

                            AlertDialog.Builder listDialog = new AlertDialog.Builder(TicketListActivity.this);
                            listDialog.setTitle("请选择要切换的厂家");
                            listDialog.setItems(lf, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (which == 0) {
                                        intent = new Intent(TicketListActivity.this, TicketSubmitActivity.class);
                                        startActivity(intent);
                                    } else if (
                                            which == 1) {
                                        // Option 1 first asks for an invoice value, then asks
                                        // whether that value is an ID or a number.
                                        final ReplyDialog replyDialog = new ReplyDialog(TicketListActivity.this);
                                        replyDialog
                                                .setHintText("请输入要绑定的发票ID或发票号码")
                                                .setInputType(InputType.TYPE_CLASS_TEXT)
                                                .setOnBtnCommitClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        replyDialog.dismiss();
                                                        String[] lf = new String[]{"发 票 ID", "发票号码"};
                                                        AlertDialog.Builder listDialog = new AlertDialog.Builder(TicketListActivity.this);
                                                        listDialog.setTitle("请确认您输入的发票类型");
                                                        listDialog.setItems(lf, new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                if (which == 0) {
                                                                    // The typed value goes in the first argument for an
                                                                    // ID and in the second for a number, with the other
                                                                    // left empty; the reply arrives as ORDERSALERELATE.
                                                                    AODRequestUtil.getIns().reqOrderSaleRelate(replyDialog.getContent(),"",oseids,TicketListActivity.this);
                                                                } else if (
                                                                        which == 1) {
                                                                    AODRequestUtil.getIns().reqOrderSaleRelate("",replyDialog.getContent(),oseids,TicketListActivity.this);
                                                                }
                                                            }
                                                        });
                                                        listDialog.show();
                                                    }
                                                })
                                                .show();
                                    } else if (
                                            which == 2) {
                                        intent = new Intent(TicketListActivity.this, CashReceiptsActivity.class);
                                        // Passes the ticked ids so the cash screen acts on the
                                        // same selection.
                                        intent.putStringArrayListExtra("oseids", oseids);
                                        startActivity(intent);
                                    }

                                }
                            });
                            listDialog.show();
                        } else {
                            getCodeAnother(TicketListActivity.this, orderSaleMergeJudgeBean.getCode(), orderSaleMergeJudgeBean.getMessage());
                        }
                        break;
                    // After a successful bind, reloads page 1; with isLoad false the list response
                    // replaces the rows and clears selections.
                    case Constant.HTTP_TYPE.ORDERSALERELATE:// 关联发票
                        dismissProgressDialog();
                        if (DataHandle.getIns().getCode().equals("1")) {
                            toast("关联成功");
                            isLoad = false;
                            pageNumber = 1;
                            contactcountpage = 1;
                            getApplyOrderList(pageNumber);//获取数据
                        } else {
                            getCodeAnother(TicketListActivity.this);
                        }

                        break;
                    // Cash receipt result: on success it shows the server message and reloads page
                    // 1 the same way.
                    case Constant.HTTP_TYPE.ORDERSALECASH:
                        dismissProgressDialog();
                        if (DataHandle.getIns().getCode().equals("1")) {
                            toast(DataHandle.getIns().getMsg());
                            isLoad = false;
                            pageNumber = 1;
                            contactcountpage = 1;
                            getApplyOrderList(pageNumber);//获取数据
                        } else {
                            getCodeAnother(TicketListActivity.this);
                        }
                        break;
                    // Reload that any caller can request by calling sendHandlerMessage with what
                    // 15.
                    case 15: //刷新界面
                        isLoad = false;
                        pageNumber = 1;
                        contactcountpage = 1;
                        getApplyOrderList(pageNumber);//获取数据
                        break;
                    default:
                        break;
                }

                super.handleMessage(msg);
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            LogUtil.i("Qrcode===" + data.getStringExtra("result"));
            AODRequestUtil.getIns().reqQrcodePdtinfo(data.getStringExtra("result"), this);// 按扫码结果查询商品信息
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        onRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null && handler == ownHandler) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public void setSelBitmap(Bitmap selBitmap) {

    }

    @Override
    public void onReqSuc(int msgType) {
        sendHandlerMessage(msgType, null);
    }

    @Override
    public void onReqFail(int msgType) {
        // A failure is posted as MSG_REQ_FAIL, with the request type carried in obj.
        sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_FAIL, msgType);
    }

    @Override
    public void onTimeOut() {
        sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT, null);
    }

    @Override
    public void sendReq() {
        sendHandlerMessage(Constant.VIEW_REFRESH.MSG_SEND_REQUEST, null);
    }

    @Override
    public void OnCheckclick(int position, boolean ischeck, String ose_id) {
        if (ischeck) {
            oseids.add(ose_id);
        } else {
            oseids.remove(ose_id);
        }
    }
}
