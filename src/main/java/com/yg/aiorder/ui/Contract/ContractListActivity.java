/*
 * Lists contracts in a paged pull-to-refresh list with a search box, and lets the user add a
 * contract by name, delete one by long press, or open its management list. Requests go through
 * AODRequestUtil with this activity as the ResponseCallback. Each callback becomes a message on a
 * static Handler, whose handleMessage reads results from the DataHandle singleton and updates
 * contractList, the adapter and the page counters. Search, refresh, add and delete each reset both
 * counters to 1 and request page 1, while load-more advances pageNumber. The first load comes from
 * onResume, so the list is reloaded from page 1 each time the screen returns to the foreground.
 */
package com.yg.aiorder.ui.Contract;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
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
import com.yg.aiorder.entnty.ContractListBean;
import com.yg.aiorder.httputil.AODRequestUtil;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.util.ClearEditText;
import com.yg.aiorder.util.ConvertUtils;
import com.yg.aiorder.util.LayoutUtil;
import com.yg.aiorder.util.LogUtil;
import com.yg.aiorder.util.ReplyDialog;
import com.yg.aiorder.util.newpulllistview.TimeUtil;
import com.yg.aiorder.util.newpulllistview.XListView;
import com.yg.aiorder.util.quickadapter.BaseAdapterHelper;
import com.yg.aiorder.util.quickadapter.QuickAdapter;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.activity_contractlist)
public class ContractListActivity extends BaseActivity implements ResponseCallback,XListView.IXListViewListener {

    @ViewInject(R.id.title)
    private TextView title;

    @ViewInject(R.id.right)
    private TextView right;

    @ViewInject(R.id.limgright)
    private ImageView limgright;

    @ViewInject(R.id.rimgright)
    private ImageView rimgright;

    @ViewInject(R.id.et_search)
    private ClearEditText et_search;

    @ViewInject(R.id.xlistview)
    private XListView lv;

    @ViewInject(R.id.btn_search)
    private Button btn_search;

    private Intent intent;
    private QuickAdapter<ContractListBean> adapter;
    /**
     * The word used by the last search or refresh; onLoadMore reads the search box directly
     * instead.
     */
    private String searchText = "";

    /**
     * contactcountpage holds the total page count from the latest response, and getContractList
     * stops requesting once pageNumber passes it.
     */
    private int contactcountpage = 1; // 总页数
    private int pageNumber = 1; // 页索引
    private Boolean isLoad = false;
    /**
     * Holds every contract loaded since the last reset; each response appends its page, and the
     * adapter is refilled from the whole list.
     */
    private List<ContractListBean> contractList = new ArrayList<>();
    @ViewInject(R.id.tv_nodata)
    private TextView tv_nodata;

    @Override
    protected void initComp() {
        ViewUtils.inject(this);
        initHandler();
        title.setText("合同管理");
        title.setVisibility(View.VISIBLE);
        lv.setXListViewListener(this);
        lv.setPullLoadEnable(true);
    }

    @Override
    protected void initData() {
        adapter = new QuickAdapter<ContractListBean>(this, R.layout.item_contractlist, contractList) {
            @Override
            protected void convert(BaseAdapterHelper helper, ContractListBean item) {
                helper.setText(R.id.tv_name, item.getAst_name())
                        .setText(R.id.tv_content,item.getCreate_stamp())
                        .setText(R.id.tv_num,item.getAse_count());
            }
        };
        lv.setAdapter(adapter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Row 0 is the list header, so a tap at position i opens contractList.get(i-1),
                // passing that contract's id, name and change time on.
                if (i>0) {
                    intent = new Intent(ContractListActivity.this, ContractManageListActivity.class);
                    intent.putExtra("ast_id",contractList.get(i-1).getAst_id());
                    intent.putExtra("ast_name",contractList.get(i-1).getAst_name());
                    intent.putExtra("ast_change_time",contractList.get(i-1).getAst_change_time());
                    startActivity(intent);
                }
            }
        });

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search; returning false leaves any
                // other editor handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    // Same reset as the search button: the list is emptied, paging restarts at
                    // page 1 and the trimmed word is remembered for later requests.
                    contractList.clear();
                    showProgressDialog("搜索中");
                    pageNumber = 1;
                    contactcountpage = 1;
                    searchText = et_search.getText().toString().trim();

                    getContractList(pageNumber,searchText);
                }
                return false;
            }
        });

        lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // A long press on the header does nothing, though returning true below still
                // consumes it.
                if (position > 0) {
                    AlertDialog.Builder normalDialog =
                            new AlertDialog.Builder(ContractListActivity.this);
                    normalDialog.setIcon(R.mipmap.ic_launcher);
                    normalDialog.setTitle("提示");
                    // The confirmation names the contract, and the delete request sends both its
                    // id and its change time.
                    normalDialog.setMessage("确定要删除"+contractList.get(position-1).getAst_name()+"吗？");
                    normalDialog.setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    AODRequestUtil.getIns().reqContractDelete(contractList.get(position-1).getAst_id(),contractList.get(position-1).getAst_change_time(),ContractListActivity.this);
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

                }
                return true;
            }
        });

    }

    @Override
    public void onRefresh() {
        // A refresh also clears the search box and searchText, so it always reloads unfiltered
        // results from page 1.
        lv.setPullLoadEnable(true);
        contractList.clear();
        isLoad = true;
        pageNumber = 1;
        contactcountpage = 1;
        et_search.setText("");
        searchText = "";
        getContractList(pageNumber,searchText);
    }

    @Override
    public void onLoadMore() {
        isLoad = true;
        // Later pages use the current text of the search box rather than searchText, so the filter
        // follows whatever is typed now.
        pageNumber ++;
        getContractList(pageNumber, et_search.getText().toString().trim());
    }

    /**
     * Start of the current load; onLoadCompleted displays it as the refresh time and then stamps
     * the current time.
     */
    long time = System.currentTimeMillis();
    private void onLoadCompleted() {
        lv.stopRefresh();
        lv.stopLoadMore();
        lv.setRefreshTime(TimeUtil.getTime(time));
        adapter.notifyDataSetChanged();
        time = System.currentTimeMillis();
    }

    private void getContractList (int page,String word) {
        // The guard checks the pageNumber field, not the page argument, so callers reset
        // pageNumber before passing page 1; past the last page, pull-to-load is switched off and
        // nothing is sent.
        if (pageNumber <= contactcountpage) {
            AODRequestUtil.getIns().reqContractList(page,word,this);
        } else {
            lv.setPullLoadEnable(false);
        }
    }

    @OnClick(R.id.back)
    private void back(View view){
        finish();
    }

    @OnClick(R.id.rimgright)
    private void rimgright(View view){
        // Collects a new contract name; commit closes the dialog and sends it, and a successful
        // CONTRACTADD response triggers a full refresh.
        final ReplyDialog replyDialog = new ReplyDialog(this);
        replyDialog.setHintText("请输入新的合同名称")
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .setOnBtnCommitClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        replyDialog.dismiss();
                        AODRequestUtil.getIns().reqContractAdd(replyDialog.getContent(),ContractListActivity.this);
                    }
                })
                .show();
    }

    @OnClick(R.id.btn_search)
    private void btn_search(View view){
        // The list is emptied before the request, so the first page of results replaces the old
        // rows rather than being appended to them.
        contractList.clear();
        showProgressDialog("搜索中");
        pageNumber = 1;
        contactcountpage = 1;
        searchText = et_search.getText().toString().trim();
        getContractList(pageNumber,searchText);
    }

    @Override
    public void setSelBitmap(Bitmap bmp) {

    }

    /***
     * 发送消息
     */
    public static void sendHandlerMessage(int what, Object obj) {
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

    private void initHandler() {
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
                        // The toast shows whatever message DataHandle currently holds.
                        toast(DataHandle.getIns().getMsg());
                        LogUtil.i("=MSG_REQ_FAIL=");
                        break;
                    case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT: // 请求超时
                        dismissProgressDialog();
                        toast("请求超时");
                        LogUtil.i("=MSG_REQ_TIMEOUT=");
                        break;
                    case Constant.HTTP_TYPE.CONTRACTLIST:
                        if (DataHandle.getIns().getCode().equals("1")) {
                            // The new page is appended to contractList, the total page count is
                            // parsed from the response, and the adapter is refilled from the whole
                            // list.
                            adapter.clear();
                            contractList.addAll(DataHandle.getIns().getContractListBeanList());
                            contactcountpage = ConvertUtils.toInt( DataHandle.getIns().getContractlistTotalPage());

                            adapter.addAll(contractList);
                            // With no contracts at all, tv_nodata shows the server's message as
                            // the list's empty view, and loading more is turned off.
                            if (contractList.size()==0) {
                                tv_nodata.setVisibility(View.VISIBLE);
                                tv_nodata.setText(DataHandle.getIns().getMsg());
                                lv.setEmptyView(tv_nodata);
                                lv.setPullLoadEnable(false);
                            } else {
                                tv_nodata.setVisibility(View.GONE);
                            }

                            // Loading stops when the page just received is the last one, for
                            // example page 3 with contactcountpage 3.
                            if (pageNumber == contactcountpage) {
                                lv.setPullLoadEnable(false);
                            }
                            dismissProgressDialog();
                            adapter.notifyDataSetChanged();

                            isLoad = false;
                        } else {
                            getCodeAnother(ContractListActivity.this);
                        }
                        // Runs for success and error codes alike, so the pull indicators stop
                        // after every list response.
                        onLoadCompleted();

                        break;
                    case Constant.HTTP_TYPE.CONTRACTADD:
                        if (DataHandle.getIns().getCode().equals("1")) {
                            // A successful add reloads from page 1 with no search word.
                            ContractListActivity.this.onRefresh();
                        } else {
                            getCodeAnother(ContractListActivity.this);
                        }
                        break;
                    case Constant.HTTP_TYPE.CONTRACTNAMEDELETE:
                        if (DataHandle.getIns().getCode().equals("1")) {
                            LayoutUtil.toast("删除成功");
                            // After a delete, the list restarts from page 1 unfiltered, with
                            // load-more enabled again.
                            contractList.clear();
                            contactcountpage = 1;
                            pageNumber = 1;
                            lv.setPullLoadEnable(true);
                            getContractList(1,"");
                        } else {
                            getCodeAnother(ContractListActivity.this);
                        }
                        break;
                    case 15:
                        // When DataHandle's code is 1, page 1 is requested unfiltered after
                        // resetting only the total page count.
                        if (DataHandle.getIns().getCode().equals("1")) {
                            contactcountpage = 1;
                            getContractList(1,"");

                        } else {
                            getCodeAnother(ContractListActivity.this);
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onDestroy() {
        // The static handler is cleared only if this instance installed it, so a newer instance
        // that has already replaced it keeps receiving messages.
        if (handler != null && handler == ownHandler) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onResume also runs on first start, so this is the initial load. Like a pull-down refresh,
        // it reloads from page 1 with no search word.
        onRefresh();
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
