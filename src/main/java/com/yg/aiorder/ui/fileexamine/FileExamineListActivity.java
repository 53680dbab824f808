/*
 * Lists archive categories with their counts and opens ArchiveList2Activity for a tapped one,
 * passing that category's archType and name. The whole list comes from a single request that
 * carries no page number. Each successful response therefore replaces archiveList and switches
 * load-more off again. Results reach handleMessage through the ResponseCallback methods and the
 * static handler. Message 15, sent by ArchiveDetailActivity after an approval, reloads the list
 * through onRefresh.
 */
package com.yg.aiorder.ui.fileexamine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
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
import com.yg.aiorder.entnty.ArchiveListBean;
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

@ContentView(R.layout.activity_fileexaminelist)
public class FileExamineListActivity extends BaseActivity implements ResponseCallback, XListView.IXListViewListener{

    @ViewInject(R.id.right)
    private TextView right;
    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.xlistview)
    private XListView lv;
    @ViewInject(R.id.tv_nodata)
    private TextView tv_nodata;

    private int contactcountpage=1;
    private int pageNumber = 1;
    private List<ArchiveListBean.ItemsBean> archiveList = new ArrayList<>();
    private QuickAdapter<ArchiveListBean.ItemsBean> adapter;
    private Intent intent;
    /**
     * Static so that ArchiveDetailActivity can post message 15 here through sendHandlerMessage;
     * ownHandler marks this instance's own Handler.
     */
    private static Handler handler;
    private Handler ownHandler;
    @Override
    protected void initComp() {
        ViewUtils.inject(FileExamineListActivity.this);
        initHandler();
        title.setVisibility(View.VISIBLE);
        if (getIntent().getExtras() != null){
            title.setText(getIntent().getStringExtra("title"));
        }
        getArchiveList();
        lv.setXListViewListener(this);
        // Load-more starts off because the request has no paging.
        lv.setPullLoadEnable(false);
    }

    @Override
    protected void initData() {
        adapter = new QuickAdapter<ArchiveListBean.ItemsBean>(FileExamineListActivity.this, R.layout.item_archive, archiveList) {
            @Override
            protected void convert(BaseAdapterHelper helper, ArchiveListBean.ItemsBean item) {
                // Only the name and count are bound. item_archive is shared with
                // ArchiveList2Activity, and its other rows keep what the layout defines.
                helper.setText(R.id.tv_name, item.getName())
                        .setText(R.id.tv_nun, item.getCount());
            }
        };
        lv.setAdapter(adapter);
        adapter.notifyDataSetChanged();adapter.notifyDataSetChanged();
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is not a data row, so a tap at position 2 opens archiveList.get(1).
                if (position>0){
                    intent = new Intent(FileExamineListActivity.this,ArchiveList2Activity.class);
                    // The archType passed here becomes the filter that ArchiveList2Activity sends
                    // with every list request.
                    intent.putExtra("archType", archiveList.get(position - 1).getArchType());
                    intent.putExtra("title",archiveList.get(position - 1).getName());
                    startActivity(intent);
                }
            }
        });
    }
    @Override
    public void onRefresh() {
        // Turns load-more on, but the next successful response turns it off again. pageNumber is
        // reset even though getArchiveList does not send it.
        lv.setPullLoadEnable(true);
        archiveList.clear();
        adapter.clear();
        pageNumber = 1;
        getArchiveList();
        // Notifies straight after emptying the adapter, so the old rows disappear before the
        // response arrives.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore() {
        pageNumber++;
        getArchiveList();
        adapter.notifyDataSetChanged();
    }
    private void onLoadCompleted() {
        lv.stopRefresh();
        lv.stopLoadMore();
        lv.setRefreshTime(TimeUtil.getTime(time));
        adapter.notifyDataSetChanged();
        time = System.currentTimeMillis();
    }

    long time = System.currentTimeMillis();
    /**
     * Sends no page and no filter; the request util gets only this activity as its callback.
     */
    private void getArchiveList(){
        AODRequestUtil.getIns().reqArchivesList(FileExamineListActivity.this);
    }

    @OnClick(R.id.iv_back)
    private void back(View view) {
        finish();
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
                    case Constant.HTTP_TYPE.ARCHIVESLIST:

                        dismissProgressDialog();
                        if (DataHandle.getIns().getCode().equals("1")) {
                            // Replaces archiveList with the whole list from the response, and then
                            // rebuilds the adapter from that list.
                            archiveList.clear();
                            archiveList.addAll(FDataHandle.getIns().getArchiveListBean().getItems());
                            adapter.clear();
                            adapter.addAll(archiveList);
                            adapter.notifyDataSetChanged();
                            // Load-more is switched off after every successful load because the
                            // list arrives complete.
                            lv.setPullLoadEnable(false);

                            // An empty result shows a fixed no-data text as the empty view and
                            // keeps pull-to-refresh on, so the user can reload.
                            if (archiveList.size()==0) {
                                tv_nodata.setVisibility(View.VISIBLE);
                                tv_nodata.setText("没有数据");
                                lv.setEmptyView(tv_nodata);
                                lv.setPullRefreshEnable(true);
                            }else {
                                tv_nodata.setVisibility(View.GONE);
                            }
                        } else {
                            getCodeAnother(FileExamineListActivity.this);
                        }
                        // Runs on both the success and error-code paths, so the pull animations
                        // stop either way.
                        onLoadCompleted();
                        break;
                    // ArchiveDetailActivity sends 15 after a successful approval, so the
                    // categories and counts are fetched again.
                    case 15:

                        onRefresh();
                        break;
                    case Constant.VIEW_REFRESH.MSG_SEND_REQUEST:
                        if (!FileExamineListActivity.this.isFinishing()) {
                            showProgressDialog("正在发送请求");
                        }
                        LogUtil.i("=MSG_SEND_REQUEST=");
                        break;
                    // Unlike ArchiveList2Activity, there is no page to roll back here, since
                    // requests carry no page number.
                    case Constant.VIEW_REFRESH.MSG_REQ_FAIL:
                        dismissProgressDialog();
                        toast(DataHandle.getIns().getMsg());
                        LogUtil.i("=MSG_REQ_FAIL=");
                        break;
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
        // The request code becomes msg.what, which handleMessage matches against ARCHIVESLIST.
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
