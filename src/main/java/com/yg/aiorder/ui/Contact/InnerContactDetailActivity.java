/*
 * Shows one colleague's name, mobile, QQ and WeChat values, taken from the intent extras that
 * ContactsActivity fills in. Request callbacks are posted through a static Handler that only shows
 * progress, failure and timeout feedback. ownHandler records which Handler this instance created,
 * so onDestroy clears the shared static only when no later instance has replaced it.
 */
package com.yg.aiorder.ui.Contact;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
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

@ContentView(R.layout.activity_innercontactdetail)
public class InnerContactDetailActivity extends BaseActivity implements ResponseCallback{

    private static Handler handler;//外部调用更新ui专用
    /**
     * The Handler this instance created. The static handler may later point to another instance's
     * Handler, so this field is what onDestroy compares it against.
     */
    private Handler ownHandler;
    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.tv_name)
    private TextView tv_name;
    @ViewInject(R.id.tv_tel)
    private TextView tv_tel;
    @ViewInject(R.id.tv_qq)
    private TextView tv_qq;
    @ViewInject(R.id.tv_weixin)
    private TextView tv_weixin;

    @Override
    protected void initComp() {
        ViewUtils.inject(this);
        initHandler();
        ownHandler = handler;
        title.setText("公司通讯录");
        title.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        // Runs only when extras were supplied; a missing key leaves its field with a null string.
        if (getIntent().getExtras() != null){
            tv_name.setText(getIntent().getStringExtra("ilm_name"));
            tv_tel.setText(getIntent().getStringExtra("ilm_mobile"));
            tv_qq.setText(getIntent().getStringExtra("ilm_qq"));
            tv_weixin.setText(getIntent().getStringExtra("ilm_weixin"));
        }
    }

    @Override
    public void setSelBitmap(Bitmap bitmap) {

    }
    @OnClick(R.id.iv_back)
    private void back(View v) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Pending messages are removed first, so none are delivered after the activity is
        // destroyed.
        if (ownHandler != null) {
            ownHandler.removeCallbacksAndMessages(null);
            // The static is cleared only if it still points to this instance's Handler. A newer
            // instance that replaced it keeps receiving messages.
            if (handler == ownHandler) {
                handler = null;
            }
            ownHandler = null;
        }
        super.onDestroy();
    }

    /**
     * Drops the message when no instance has a live handler, including after onDestroy has cleared
     * it.
     */
    public static void sendHandlerMessage(int what, Object obj)
    {
        if (handler != null)
        {
            Message info = handler.obtainMessage(what, obj);
            handler.sendMessage(info);
        }
    }

    @SuppressLint("HandlerLeak")
    private void initHandler()
    {
        handler = new Handler()
        {
            @Override
            public void handleMessage(Message msg)
            {
                switch (msg.what)
                {
                    case Constant.VIEW_REFRESH.MSG_SEND_REQUEST://发送请求
                        if(!isFinishing())
                            showProgressDialog("正在发送请求");
                        LogUtil.i("=MSG_SEND_REQUEST=");
                        break;
                    // Only the server message is shown, because this screen has no list to clear.
                    case Constant.VIEW_REFRESH.MSG_REQ_FAIL://请求失败
                        dismissProgressDialog();
                        toast(DataHandle.getIns().getMsg());
                        LogUtil.i("=MSG_REQ_FAIL=");
                        break;
                    case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT://请求超时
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
    /**
     * Success codes fall through to the default case, since this screen makes no request of its
     * own that needs a result.
     */
    @Override
    public void onReqSuc(int type)
    {
        sendHandlerMessage(type, null);
    }

    @Override
    public void onReqFail(int type)
    {
        sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_FAIL, type);
    }

    @Override
    public void onTimeOut()
    {
        sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT, null);
    }

    @Override
    public void sendReq()
    {
        sendHandlerMessage(Constant.VIEW_REFRESH.MSG_SEND_REQUEST, null);
    }
}
