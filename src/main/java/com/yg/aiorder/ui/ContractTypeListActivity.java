/*
 * Lists contract types with pull-to-refresh, load-more and search, and hands the tapped type back
 * through the DataHandle singleton before finishing with RESULT_OK. Requests go out through
 * AODRequestUtil with this activity as ResponseCallback. Each callback is turned into a Message on
 * a static Handler, whose handleMessage reads results from DataHandle and updates the list. Paging
 * depends on four shared fields: pageNumber, the total-page count contactcountpage, the load flag
 * isLoad and the last submitted searchText. Every path that starts a request sets them first.
 */
package com.yg.aiorder.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.yg.aiorder.comment.Constant;
import com.yg.aiorder.BaseActivity;
import com.yg.aiorder.R;
import com.yg.aiorder.entnty.ContractListEntity;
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

@ContentView(R.layout.activity_contracttypelist)
public class ContractTypeListActivity extends BaseActivity implements ResponseCallback {


    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.rimgright)
    private ImageView rimgright;
    @ViewInject(R.id.prlv_contacts)
    private PullableListView prlv_contacts;
    @ViewInject(R.id.et_search)
    private EditText et_search;
    @ViewInject(R.id.pullll)
    private PullToRefreshLayout pullll;

    @ViewInject(R.id.btn_search)
    private Button btn_search;

    /**
     * Static so that the static sendHandlerMessage can reach it; each initHandler call replaces
     * it, and messages sent while it is null are dropped.
     */
    private static Handler handler;
    private Intent intent;
    private QuickAdapter<ContractListEntity> adapter;

    /**
     * The filter last submitted through the search button or keyboard action; load-more reuses it,
     * not whatever is currently typed.
     */
    private String searchText = "";
    private int contactcountpage = 1;//联系人总页数
    private int pageNumber = 1;

    private Boolean isLoad = false;//是否上拉加载
    /**
     * Backs both the adapter contents and item clicks, which index it by the tapped position.
     */
    private List<ContractListEntity> contractList = new ArrayList<>();

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void initComp() {
        // Injection must come first, because every view field is null until then. The handler is
        // created before the first request so callbacks have somewhere to post.
        ViewUtils.inject(this);
        initHandler();
        title.setVisibility(View.VISIBLE);

        title.setText("合同分类");

        initData();
        getContacts(pageNumber, "");
    }

    @Override
    public void setSelBitmap(Bitmap bm) {

    }


    /**
     * 获取合同列表
     */
    private void getContacts(int contactPageFlg, String showName) {

        // The guard checks the field pageNumber, while the argument is what is sent. With 3 total
        // pages, page 4 sends nothing and only ends the pending pull.
        if (pageNumber <= contactcountpage) {
            AODRequestUtil.getIns().reqContracltypeList(contactPageFlg + "", showName, this);
        } else {
            finishPull();
        }
    }

    /**
     * For a load-more that failed or went past the last page, it steps pageNumber back so the next
     * pull asks for the same page again. Example: with 3 total pages a pull to page 4 returns it
     * to 3. The refresh indicator is always released and isLoad cleared.
     */
    private void finishPull() {
        if (isLoad) {
            pullll.loadmoreFinish(0);
            if (pageNumber > 1) {
                pageNumber--;
            }
        }
        isLoad = false;
        pullll.refreshFinish(0);
    }

    @Override
    protected void initData() {
        adapter = new QuickAdapter<ContractListEntity>(this, R.layout.item_contractitem, contractList) {
            @Override
            protected void convert(BaseAdapterHelper helper, ContractListEntity item) {
                helper.setText(R.id.tv_name, item.getAst_name());
            }
        };
        prlv_contacts.setAdapter(adapter);
        pullll.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // The list is emptied locally before the request, and isLoad is set so the success
                // branch of the handler appends to the already empty list.
                contractList.clear();
                isLoad = true;
                adapter.clear();
                et_search.setText("");
                searchText = "";
                pageNumber = 1;
                contactcountpage = 1;
                getContacts(pageNumber, "");
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                isLoad = true;
                // The page advances before the request. It uses searchText, the last submitted
                // filter.
                pageNumber++;
                getContacts(pageNumber, searchText);
                adapter.notifyDataSetChanged();
            }
        });
        adapter.notifyDataSetChanged();
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action resets paging and submits the text. Returning
                // false lets the default editor handling continue.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    showProgressDialog("搜索中");
                    pageNumber = 1;
                    contactcountpage = 1;
                    searchText = et_search.getText().toString().trim();
                    getContacts(pageNumber, searchText);

                }
                return false;
            }
        });


        prlv_contacts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Only the id and name are copied into a new entity, which is left in DataHandle
                // for whoever handles RESULT_OK.
                ContractListEntity contractListEntity = new ContractListEntity();

                contractListEntity.setAst_id(contractList.get(position).getAst_id());
                contractListEntity.setAst_name(contractList.get(position).getAst_name());
                DataHandle.getIns().setContractListEntity(contractListEntity);
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @OnClick(R.id.back)
    private void back(View v) {
        finish();
    }

    @OnClick(R.id.btn_search)
    private void search(View v) {
        // Resets to the first page and total-page bound so the guard in getContacts lets the new
        // filtered request through.
        pageNumber = 1;
        contactcountpage = 1;
        searchText = et_search.getText().toString().trim();
        getContacts(pageNumber, searchText);
    }
    @OnClick(R.id.rimgright)
    private void rimgright(View v) {

    }

    /**
     * Moves callback results onto the handler's thread, the looper of the thread that ran
     * initHandler, before any view is touched.
     */
    public static void sendHandlerMessage(int what, Object obj) {
        if (handler != null) {
            Message info = handler.obtainMessage(what, obj);
            handler.sendMessage(info);
        }
    }

    private void initHandler() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {

                    case Constant.VIEW_REFRESH.MSG_SEND_REQUEST:
                        // Avoids showing a dialog on an activity that is already closing.
                        if (!isFinishing()) {
                            showProgressDialog("正在发送请求");
                        }
                        LogUtil.i("=MSG_SEND_REQUEST=");
                        break;
                    case Constant.VIEW_REFRESH.MSG_REQ_FAIL:

                        dismissProgressDialog();
                        toast(DataHandle.getIns().getMsg());
                        LogUtil.i("=MSG_REQ_FAIL=");
                        // Failures and timeouts end any pending pull, undoing a load-more page
                        // step.
                        finishPull();
                        break;
                    case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT:
                        dismissProgressDialog();
                        toast("请求超时");
                        LogUtil.i("=MSG_REQ_TIMEOUT=");
                        finishPull();
                        break;
                    case Constant.HTTP_TYPE.CONTRACTTYPELIST://合同类型
                        dismissProgressDialog();
                        // A code of "1" is success; any other code is passed to getCodeAnother on
                        // BaseActivity.
                        if (DataHandle.getIns().getCode().equals("1")) {


                            // The adapter is always rebuilt from the full contractList. A
                            // load-more appends to that list, while a fresh load clears it first.
                            // Example: page 1 brings 10 items and page 2 another 10, so the
                            // adapter is refilled with 20.
                            adapter.clear();
                            if (isLoad) {
                                pullll.loadmoreFinish(0);

                            } else {
                                contractList.clear();
                                pullll.refreshFinish(0);
                            }

                            contractList.addAll(DataHandle.getIns().getContracttypelist());
                            // The total page count from this response becomes the bound checked by
                            // getContacts before the next page is requested.
                            contactcountpage = ConvertUtils.toInt(DataHandle.getIns().getContactsTotalpage());
                            adapter.addAll(contractList);
                            LogUtil.i("====adapter.notifyDataSetChanged====");
                            dismissProgressDialog();
                            adapter.notifyDataSetChanged();
                            // Clears the load flag and releases the refresh indicator for the next
                            // pull.
                            isLoad = false;
                            pullll.refreshFinish(0);
                        } else {
                            getCodeAnother(ContractTypeListActivity.this);
                        }
                        break;
                }
                super.handleMessage(msg);
            }

        };
    }

    @Override
    public void onReqSuc(int messge) {
        // The success code is used directly as the message what, so the CONTRACTTYPELIST case runs
        // only when the request util reports that code.
        sendHandlerMessage(messge, null);
    }

    @Override
    public void onReqFail(int failReason) {
        // The reason travels as obj but the failure case does not read it; the toast shows
        // DataHandle's message instead.
        sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_FAIL, failReason);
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
