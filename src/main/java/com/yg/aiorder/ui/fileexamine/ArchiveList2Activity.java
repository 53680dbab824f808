/*
 * Shows the archives of one archType as a paged, searchable pull-to-refresh list and opens
 * ArchiveDetailActivity for a tapped row. getArchiveList sends the current pageNumber, the trimmed
 * search text and archType to the request util. The result comes back through the ResponseCallback
 * methods, which forward to the static handler. On success the handler appends the page to
 * archiveList, refills the adapter from that list and compares the server's page count with
 * pageNumber to decide whether more can be loaded. onRefresh and a search both restart at page 1,
 * and message 15 from another screen triggers the same refresh.
 */
package com.yg.aiorder.ui.fileexamine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.yg.aiorder.comment.Constant;
import com.yg.aiorder.BaseActivity;
import com.yg.aiorder.R;
import com.yg.aiorder.entnty.ArchiveArchListBean;
import com.yg.aiorder.httputil.AODRequestUtil;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.logic.FDataHandle;
import com.yg.aiorder.util.ConvertUtils;
import com.yg.aiorder.util.LogUtil;
import com.yg.aiorder.util.StringUtil;
import com.yg.aiorder.util.newpulllistview.TimeUtil;
import com.yg.aiorder.util.newpulllistview.XListView;
import com.yg.aiorder.util.quickadapter.BaseAdapterHelper;
import com.yg.aiorder.util.quickadapter.QuickAdapter;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.activity_archivelist2)
public class ArchiveList2Activity extends BaseActivity implements ResponseCallback, XListView.IXListViewListener{

    @ViewInject(R.id.right)
    private TextView right;
    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.et_search)
    private EditText et_search;
    @ViewInject(R.id.xlistview)
    private XListView lv;
    @ViewInject(R.id.tv_nodata)
    private TextView tv_nodata;

    /**
     * Page count from the last successful response; it is compared with pageNumber to switch
     * load-more on or off.
     */
    private int contactcountpage=1;
    /**
     * 1-based page to request. Load-more increments it, and a failed or timed-out load rolls it
     * back.
     */
    private int pageNumber = 1;
    private String search_param = "";
    /**
     * Accumulates every page loaded since the last reset. On each successful load the adapter is
     * cleared and refilled from this list.
     */
    private List<ArchiveArchListBean.ItemsBean> archiveList = new ArrayList<>();
    private QuickAdapter<ArchiveArchListBean.ItemsBean> adapter;
    private Intent intent;
    private String archType="";
    /**
     * Static so that other screens can post here through sendHandlerMessage; ownHandler marks the
     * Handler this instance installed.
     */
    private static Handler handler;
    private Handler ownHandler;
    @Override
    protected void initComp() {
        ViewUtils.inject(ArchiveList2Activity.this);
        initHandler();
        title.setVisibility(View.VISIBLE);
        if (getIntent().getExtras() != null){
            title.setText(getIntent().getStringExtra("title"));
            archType=getIntent().getStringExtra("archType");
        }
        // Loads page 1 with whatever the search box holds and the archType from the Intent.
        getArchiveList();
        lv.setXListViewListener(this);
        lv.setPullLoadEnable(true);
    }

    @Override
    protected void initData() {
        adapter = new QuickAdapter<ArchiveArchListBean.ItemsBean>(ArchiveList2Activity.this, R.layout.item_archive, archiveList) {
            @Override
            protected void convert(BaseAdapterHelper helper, ArchiveArchListBean.ItemsBean item) {
                // The subname and other rows are hidden when empty; the hint line joins the user
                // and the time.
                helper.setText(R.id.tv_name, item.getName())
                        .setText(R.id.tv_name2, item.getSubname())
                        .setVisible(R.id.tv_name2,!StringUtil.isStringEmpty(item.getSubname()))
                        .setText(R.id.tv_name3, item.getOther())
                        .setVisible(R.id.tv_name3,!StringUtil.isStringEmpty(item.getOther()))
                        .setText(R.id.tv_hint, item.getUser()+" 创建于："+item.getTime());
            }
        };
        lv.setAdapter(adapter);
        adapter.notifyDataSetChanged();adapter.notifyDataSetChanged();
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is not a data row and rows are offset by one, so a tap at position 3
                // opens archiveList.get(2).
                if (position>0){
                    intent = new Intent(ArchiveList2Activity.this,ArchiveDetailActivity.class);
                    intent.putExtra("url", archiveList.get(position - 1).getUrl());
                    intent.putExtra("id", archiveList.get(position - 1).getId());
                    intent.putExtra("archType", archType);
                    intent.putExtra("title",archiveList.get(position - 1).getName());
                    startActivity(intent);
                }
            }
        });
    }
    @Override
    public void onRefresh() {
        // Clears the search box before requesting, so a refresh also drops any active filter. Both
        // archiveList and the adapter are emptied so that page 1 does not get appended to old
        // pages.
        lv.setPullLoadEnable(true);
        archiveList.clear();
        adapter.clear();
        et_search.setText("");
        pageNumber = 1;
        getArchiveList();
    }

    @Override
    public void onLoadMore() {
        // Requests the next page. If that request fails or times out, handleMessage decrements
        // pageNumber, so the next pull retries the same page.
        pageNumber++;
        getArchiveList();
    }
    /**
     * Stops both pull animations. The refresh label shows the stored time before it is updated to
     * now, so it shows when the previous load finished, or when the activity was created for the
     * first load.
     */
    private void onLoadCompleted() {
        lv.stopRefresh();
        lv.stopLoadMore();
        lv.setRefreshTime(TimeUtil.getTime(time));
        adapter.notifyDataSetChanged();
        time = System.currentTimeMillis();
    }

    long time = System.currentTimeMillis();
    private void getArchiveList(){
        // The box is read on every request, so a load-more uses whatever text it holds at that
        // moment.
        search_param=et_search.getText().toString().trim();
        AODRequestUtil.getIns().reqArchivesArchList(pageNumber,search_param,archType,ArchiveList2Activity.this);
    }

    @OnClick(R.id.iv_back)
    private void back(View view) {
        finish();
    }
    @OnClick(R.id.exit)
    private void exit(View view) {
    }
    @OnClick(R.id.btn_search)
    private void btn_search(View view) {
        // Only archiveList is cleared here; the adapter is refilled from it when the response
        // arrives.
        archiveList.clear();
        showProgressDialog("搜索中");
        pageNumber = 1;
        getArchiveList();
    }
    @Override
    public void setSelBitmap(Bitmap bitmap) {
    }

    public static void sendHandlerMessage(int message, Object obj) {
        if (handler != null) {
            android.os.Message info = handler.obtainMessage(message, obj);
            handler.sendMessage(info);
        }
    }

    private void initHandler() {
        handler = ownHandler = new Handler() {
            @Override
            public void handleMessage(android.os.Message msg) {
                switch (msg.what) {
                    case Constant.HTTP_TYPE.ARCHIVESARCHLIST:
                        dismissProgressDialog();
                        if (DataHandle.getIns().getCode().equals("1")) {
                            // Appends rather than replaces. With pages 1 and 2 loaded, page 3's
                            // items go after them, and the adapter is then rebuilt from the whole
                            // list.
                            archiveList.addAll(FDataHandle.getIns().getArchiveArchListBean().getItems());
                            contactcountpage = ConvertUtils.toInt(FDataHandle.getIns().getArchiveArchListBean().getPageCount());
                            adapter.clear();
                            adapter.addAll(archiveList);
                            adapter.notifyDataSetChanged();

                            // When nothing has been loaded at all, shows the server message as the
                            // empty view and turns load-more off. The page-count check below runs
                            // afterwards and sets the final load-more state.
                            if (archiveList.size() == 0) {
                                tv_nodata.setVisibility(View.VISIBLE);
                                tv_nodata.setText(DataHandle.getIns().getMsg());
                                lv.setEmptyView(tv_nodata);
                                lv.setPullLoadEnable(false);
                                lv.setPullRefreshEnable(true);
                            } else {
                                tv_nodata.setVisibility(View.GONE);
                            }
                            // For example, after page 2 with a page count of 5 load-more stays on;
                            // after page 5 it is turned off.
                            if (pageNumber < contactcountpage) {
                                lv.setPullLoadEnable(true);
                            } else {
                                lv.setPullLoadEnable(false);
                            }
                        } else {
                            getCodeAnother(ArchiveList2Activity.this);
                        }
                        // Runs on both the success and error-code paths, so the pull animations
                        // stop either way.
                        onLoadCompleted();
                        break;
                    // ArchiveDetailActivity sends 15 after a successful approval, so the list
                    // reloads from page 1.
                    case 15:

                        onRefresh();
                        break;
                    case Constant.VIEW_REFRESH.MSG_SEND_REQUEST:
                        if (!ArchiveList2Activity.this.isFinishing()) {
                            showProgressDialog("正在发送请求");
                        }
                        LogUtil.i("=MSG_SEND_REQUEST=");
                        break;
                    case Constant.VIEW_REFRESH.MSG_REQ_FAIL:
                        dismissProgressDialog();
                        // Undoes the increment from onLoadMore without going below page 1. For
                        // example, a failure on page 4 leaves pageNumber at 3.
                        if (pageNumber > 1) {
                            pageNumber--;
                        }
                        onLoadCompleted();
                        toast(DataHandle.getIns().getMsg());
                        LogUtil.i("=MSG_REQ_FAIL=");
                        break;
                    case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT:
                        dismissProgressDialog();
                        if (pageNumber > 1) {
                            pageNumber--;
                        }
                        onLoadCompleted();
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
    protected void onDestroy() {
        // Pending messages for this instance are removed first. The static handler is cleared only
        // if no newer instance has replaced it.
        ownHandler.removeCallbacksAndMessages(null);
        if (handler == ownHandler) {
            handler = null;
        }
        super.onDestroy();
    }
    @Override
    public void onReqSuc(int requestCode) {
        // The request code becomes msg.what, which handleMessage matches against ARCHIVESARCHLIST.
        sendHandlerMessage(requestCode, null);
    }

    @Override
    public void onReqFail(int requestCode) {
        sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_FAIL, requestCode);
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
