/*
 * Shows a web page for express lookup in a WebView: the URL comes from the "url" Intent extra and
 * is loaded once in initComp. It also installs a static handler that moves ResponseCallback events
 * onto the main thread for a progress dialog, failure and timeout toasts and a BUSRELATION reply
 * check. The handler is created in initData, so it exists only after initComp has finished.
 */
package com.yg.aiorder.ui.arriveconfirm;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.yg.aiorder.comment.Constant;
import com.yg.aiorder.BaseActivity;
import com.yg.aiorder.R;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.util.LogUtil;

@ContentView(R.layout.activity_express)
public class ExpressActivity extends BaseActivity implements
        ResponseCallback {
    /**
     * Static slot that sendHandlerMessage posts to; ownHandler remembers the one this instance put
     * there.
     */
    private static Handler handler;
    private Handler ownHandler;
    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.right)
    private TextView right;
    @ViewInject(R.id.webview)
    private WebView webview;
    private String url = "";


    @Override
    protected void initComp() {
        ViewUtils.inject(this);
        title.setText("快递查询");
        title.setVisibility(View.VISIBLE);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Read only when the Intent carries extras; without them url stays "" and that empty
            // string is what gets loaded.
            url = getIntent().getStringExtra("url");
        }
        webview.loadUrl(url);
    }

    @Override
    protected void initData() {
        initHandler();
    }

    @Override
    public void setSelBitmap(Bitmap bitmap) {

    }


    @OnClick(R.id.rimgback)
    private void back(View v) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Drops queued messages, then clears the static slot only if no newer instance has
        // replaced it.
        ownHandler.removeCallbacksAndMessages(null);
        if (handler == ownHandler) {
            handler = null;
        }
        super.onDestroy();
    }

    public static void sendHandlerMessage(int what, Object obj) {
        // With no live instance the message is dropped quietly.
        if (handler != null) {
            Message info = handler.obtainMessage(what, obj);
            handler.sendMessage(info);
        }
    }

    private void initHandler() {
        // Both fields get the same Handler, so onDestroy can compare them.
        handler = ownHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case Constant.VIEW_REFRESH.MSG_SEND_REQUEST:
                        if (!isFinishing())
                            showProgressDialog("正在发送请求");
                        LogUtil.i("=MSG_SEND_REQUEST=");
                        break;
                    case Constant.VIEW_REFRESH.MSG_REQ_FAIL:// 收到请求失败或失败码
                        dismissProgressDialog();
                        toast(DataHandle.getIns().getMsg());
                        LogUtil.i("=ADD-MSG_REQ_FAIL=" + DataHandle.getIns().getMsg());
                        break;
                    case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT:// 收到请求超时
                        dismissProgressDialog();
                        toast("请求超时");
                        LogUtil.i("=MSG_REQ_TIMEOUT=");
                        break;
                    case Constant.HTTP_TYPE.BUSRELATION:
                        // A BUSRELATION reply with code "1" is ignored here; any other code goes
                        // to getCodeAnother.
                        if(!DataHandle.getIns().getCode().equals("1")){
                            getCodeAnother(ExpressActivity.this);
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
    public void onReqSuc(int type) {
        sendHandlerMessage(type, null);
    }

    @Override
    public void onReqFail(int type) {
        // The request type is passed as obj, but the handler reads only DataHandle's message.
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
