/*
 * Main screen of the app: a two-page ViewPager, with MainFragment and OrderFragment, kept in step
 * with a TabGroup so selecting a tab moves the pager and swiping the pager checks the matching
 * tab. Request callbacks from ResponseCallback are turned into messages on a static Handler, so
 * other code can reach the current instance through sendHandlerMessage. That handler shows or
 * dismisses the progress dialog, reports failures, runs the update check, and restarts an update
 * download when its network message arrives. Pressing back twice within two seconds sends a logout
 * request, opens the home screen and kills the process.
 */
package com.yg.aiorder;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import com.isanwenyu.tabview.TabGroup;
import com.isanwenyu.tabview.TabView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.yg.aiorder.comment.Constant;
import com.yg.aiorder.adapter.ContentFragmentAdapter;
import com.yg.aiorder.fragment.MainFragment;
import com.yg.aiorder.fragment.OrderFragment;
import com.yg.aiorder.httputil.AODRequestUtil;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.util.LayoutUtil;
import com.yg.aiorder.util.LogUtil;
import com.yg.aiorder.util.MySharedPreferences;
import com.yg.aiorder.util.UpdateManager;

@ContentView(R.layout.activity_index)
public class IndexActivity extends BaseActivity implements ResponseCallback {
    /**
     * Page indices in the order the fragments are added to the adapter, used by the tab listener
     * to move the pager.
     */
    public static final int TAB_MAIN = 0;
    public static final int TAB_ORDER = 1;

    private UpdateManager updateManager = new UpdateManager(this);
    /**
     * Time of the last back press that showed the exit hint; 0 means none yet.
     */
    private long exitTime = 0;

    @Override
    protected void initComp() {
        // Must run before the lines below, because they use the injected view fields.
        ViewUtils.inject(this);
        // Adds this screen to AppApplication's activity list.
        exitActivity(IndexActivity.this);
        initHandler();
        initViewPager();
        initView();
    }

    private void initViewPager() {
        // With only two pages, a limit of 3 keeps both fragments alive when switching.
        viewpager.setOffscreenPageLimit(3);
        // MainFragment is page 0 and OrderFragment is page 1, matching TAB_MAIN and TAB_ORDER.
        viewpager.setAdapter(new ContentFragmentAdapter.Holder(getSupportFragmentManager())
                .add(MainFragment.newInstance(""))
                .add(OrderFragment.newInstance(""))
                .set());
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Assumes the TabGroup's children are in the same order as the pages, so page 1
                // checks the second child.
                TabView tabView = ((TabView) tabgroup.getChildAt(position));
                tabView.setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Filled by ViewUtils.inject from the matching view IDs; they stay null until initComp has
     * run.
     */
    @ViewInject(R.id.viewpager)
    ViewPager viewpager;
    @ViewInject(R.id.tabgroup)
    TabGroup tabgroup;
    @ViewInject(R.id.tabMain)
    TabView tabMain;
    @ViewInject(R.id.tabOrder)
    TabView tabOrder;

    void initView() {
        tabgroup.setOnCheckedChangeListener(new TabGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(TabGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.tabMain:
                        setCurrentFragment(TAB_MAIN);
                        break;
                    case R.id.tabOrder:
                        setCurrentFragment(TAB_ORDER);
                        break;
                }
            }
        });
    }

    public void setCurrentFragment(int i) {
        // false switches pages without the slide animation.
        viewpager.setCurrentItem(i, false);
    }

    /**
     * Static so the static sendHandlerMessage can reach the current instance; each initHandler
     * call replaces it.
     */
    private static Handler handler;
    /**
     * Remembers which Handler this instance created, so onDestroy can tell whether the static one
     * is still its own.
     */
    private Handler ownHandler;

    @Override
    protected void onDestroy() {
        // If a newer IndexActivity has already installed its own handler, this one leaves it
        // alone.
        if (handler == ownHandler) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean handled;
        // Only the back key's ACTION_DOWN is handled here, and it always counts as handled; other
        // keys go to the default dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // With a first press at 10000 ms the hint shows and exitTime becomes 10000; a second
            // press at 11500 ms differs by 1500, which is not over 2000, so the app exits.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                LayoutUtil.toast("再按一次退出");
                exitTime = System.currentTimeMillis();
            } else {
                // The logout request is sent just before the process is killed.
                AODRequestUtil.getIns().reqlogout(this);

                Intent home = new Intent(Intent.ACTION_MAIN);
                home.addCategory(Intent.CATEGORY_HOME);
                startActivity(home);
                android.os.Process.killProcess(android.os.Process.myPid());
            }
            handled = true;
        } else {
            handled = super.dispatchKeyEvent(event);

        }
        return handled;
    }

    /**
     * Messages are dropped when no handler is installed, for example after the owning activity was
     * destroyed.
     */
    public static void sendHandlerMessage(int type, Object obj) {
        if (null != handler) {
            Message msg = handler.obtainMessage(type, obj);
            handler.sendMessage(msg);
        }
    }

    @SuppressLint("HandlerLeak")
    private void initHandler() {
        // Sets both the static reference and this instance's own one, so the check in onDestroy
        // matches.
        handler = ownHandler = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // 发送请求
                    case Constant.VIEW_REFRESH.MSG_SEND_REQUEST:
                        // The dialog is not shown while the activity is finishing.
                        if (!isFinishing())
                            showProgressDialog("正在发送请求");
                        LogUtil.i("=MSG_SEND_REQUEST=");
                        break;
                    // 请求超时
                    case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT:
                        dismissProgressDialog();
                        toast("请求超时");
                        LogUtil.i("=MSG_REQ_TIMEOUT=");
                        break;
                    // 请求失败
                    case Constant.VIEW_REFRESH.MSG_REQ_FAIL:
                        dismissProgressDialog();
                        // The failed request type sent by onReqFail is not used; the toast shows
                        // the message stored in DataHandle.
                        toast(DataHandle.getIns().getMsg());
                        LogUtil.i("=MSG_REQ_FAIL=");
                        break;
                    // 服务器更新
                    case Constant.HTTP_TYPE.UPDATE:
                        dismissProgressDialog();
                        // Code "1" is treated as success; any other code goes to getCodeAnother,
                        // which reads the code and message from DataHandle.
                        if (DataHandle.getIns().getCode().equals("1")) {
                            // The version strings must parse as floats, for example "2.1"; a value
                            // such as "2.1.3" makes Float.valueOf throw.
                            if (updateManager.isUpdate(Float.valueOf(DataHandle.getIns().getUpdate().getVersion()))) {
                                updateManager.checkUpdate(Float.valueOf(DataHandle.getIns().getUpdate().getVersion()),
                                        Float.valueOf(DataHandle.getIns().getUpdate().getVersion_min()),
                                        DataHandle.getIns().getUpdate().getUrl(), 1);
                            }
                        } else {
                            getCodeAnother(IndexActivity.this);
                        }
                        break;
                    // 网络恢复
                    case 14:
                        // Acts only when DataHandle's network flag is set, and resets it to false
                        // so the same state is not handled twice.
                        if (DataHandle.getIns().getNetworkConnect()) {
                            disAlertDialog();
                            DataHandle.getIns().setNetworkConnect(false);
                            // A download is restarted only when the stored UPDATE preference is
                            // true, by cancelling the old one and downloading the same URL again.
                            if (MySharedPreferences.getIns().getBoolean(MySharedPreferences.UPDATE, false)) {
                                LogUtil.i("继续下载");
                                updateManager.cancel();
                                updateManager.downloadApk(DataHandle.getIns().getUpdate().getUrl());
                            }
                        }
                        break;


                }
                super.handleMessage(msg);
            }
        };
    }

    @Override
    public void onReqSuc(int type) {
        // The request type itself becomes the message code, so only types with a case in the
        // handler, such as Constant.HTTP_TYPE.UPDATE, have any effect.
        sendHandlerMessage(type, null);
    }

    @Override
    public void onReqFail(int type) {
        // The failed request type is passed as the message object.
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

    /**
     * Empty here, so camera or gallery results handled by BaseActivity have no effect on this
     * screen.
     */
    @Override
    public void setSelBitmap(Bitmap bitmap) {

    }

}
