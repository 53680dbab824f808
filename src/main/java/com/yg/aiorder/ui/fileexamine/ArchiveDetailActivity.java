/*
 * Shows one archive in a web view and lets the user approve it. initComp reads title, archType, id
 * and url from the launching Intent, copies the session cookie held by DataHandle onto that url
 * and loads the page. Tapping tv_check asks for confirmation and then sends the approval request
 * with id and archType. Every ResponseCallback method forwards to the static handler, and
 * handleMessage does the UI work there. After a successful approval it sends message 15 to
 * ArchiveList2Activity and FileExamineListActivity so that they reload, then closes.
 */
package com.yg.aiorder.ui.fileexamine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.yg.aiorder.comment.Constant;
import com.yg.aiorder.BaseActivity;
import com.yg.aiorder.R;
import com.yg.aiorder.httputil.AODRequestUtil;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.util.LogUtil;
import com.yg.aiorder.util.MyWebview;

@ContentView(R.layout.activity_archivedetail)
public class ArchiveDetailActivity extends BaseActivity implements ResponseCallback {

    @ViewInject(R.id.right)
    private TextView right;
    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.webview)
    private MyWebview webview;

    String url="";
    /**
     * Static so that the static sendHandlerMessage can reach the current instance; ownHandler
     * records which Handler this instance installed.
     */
    private static Handler handler;
    private Handler ownHandler;

    @Override
    protected void onDestroy() {
        // The static handler is cleared only while it is still this instance's own. If a newer
        // ArchiveDetailActivity has installed its Handler, that Handler stays registered and keeps
        // receiving messages.
        if (handler == ownHandler) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onDestroy();
    }
    private String archType="";
    private String id="";
    @Override
    protected void initComp() {
        ViewUtils.inject(ArchiveDetailActivity.this);
        // Installs the handler before any request can be sent, because sendHandlerMessage drops
        // messages while handler is null.
        initHandler();
        title.setVisibility(View.VISIBLE);
        // Without extras, the title is left as it is and archType, id and url keep their empty
        // defaults.
        if (getIntent().getExtras() != null){
            title.setText(getIntent().getStringExtra("title"));
            archType=getIntent().getStringExtra("archType");
            id=getIntent().getStringExtra("id");
            url = getIntent().getStringExtra("url");
        }
        webview.getSettings()
                .setLayoutAlgorithm(
                        WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//设置webview自适应
        webview.getSettings().setJavaScriptEnabled(true); // 设置支持Javascript
        CookieSyncManager.createInstance(ArchiveDetailActivity.this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // The cookie is set for the exact url before loadUrl, so the page request carries the
        // session that DataHandle holds.
        cookieManager.setCookie(url,DataHandle.getIns().getCookie());

        // Below API 21, CookieManager changes are persisted only through CookieSyncManager, so a
        // sync is forced there.
        if(android.os.Build.VERSION.SDK_INT<21){
            CookieSyncManager.getInstance().sync();
        }
        webview.loadUrl(url);
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.iv_back)
    private void back(View view) {
        finish();
    }
    @OnClick(R.id.tv_check)
    private void tv_check(View view) {
        AlertDialog.Builder normalDialog= new AlertDialog.Builder(ArchiveDetailActivity.this);
        normalDialog.setIcon(R.mipmap.ic_launcher);
        normalDialog.setTitle("提示");
        normalDialog.setMessage("确定审核通过吗？");
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The outcome comes back through onReqSuc, onReqFail or onTimeOut, which
                        // post to handleMessage. AlertDialog buttons dismiss the dialog by
                        // default, so this branch needs no dismiss call.
                        AODRequestUtil.getIns().reqArchivesArchAdopt(id,archType,ArchiveDetailActivity.this);
                    }
                });
        normalDialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    }
                });
        normalDialog.show();
    }
    @Override
    public void setSelBitmap(Bitmap bitmap) {
    }

    /**
     * Posts to whichever instance currently owns the static handler. When none does (no instance
     * yet, or the owner was destroyed), the message is dropped silently.
     */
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
                    case Constant.HTTP_TYPE.ARCHIVESARCHADOPT:

                        dismissProgressDialog();
                        // Code "1" from DataHandle marks success. Any other code is passed to
                        // getCodeAnother and the screen stays open.
                        if (DataHandle.getIns().getCode().equals("1")) {
                            // Message 15 makes both list screens run onRefresh, so their lists are
                            // fetched again before this screen closes.
                            ArchiveList2Activity.sendHandlerMessage(15, null);
                            FileExamineListActivity.sendHandlerMessage(15,null);
                            finish();
                        } else {
                            getCodeAnother(ArchiveDetailActivity.this);
                        }
                        break;
                    case Constant.VIEW_REFRESH.MSG_SEND_REQUEST:
                        // Skips the progress dialog when the activity is already finishing, since
                        // its window may be going away.
                        if (!ArchiveDetailActivity.this.isFinishing()) {
                            showProgressDialog("正在发送请求");
                        }
                        LogUtil.i("=MSG_SEND_REQUEST=");
                        break;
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
    public void onReqSuc(int requestCode) {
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
