/*
 * Shows the home screen: four count labels and a grid of module tiles limited to the modules the
 * signed-in user holds, and opens a module's screen when its tile is tapped. Network results come
 * back through the ResponseCallback methods, which post messages to a static Handler built in
 * initComp; its handleMessage fills the labels and grid from the DataHandle singleton. Each
 * onResume empties the grid lists and asks for the module list again, so the grid is rebuilt every
 * time the screen returns. initComp also sends an update request whose reply may start the
 * UpdateManager check.
 */
package com.yg.aiorder;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.yg.aiorder.comment.Constant;
import com.yg.aiorder.db.SQLiteDataBaseManager;
import com.yg.aiorder.entnty.IconEntity;
import com.yg.aiorder.entnty.ModeEntity;
import com.yg.aiorder.entnty.UserInfo;
import com.yg.aiorder.httputil.AODRequestUtil;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.ui.BusRelations.BusRelationsListActivity;
import com.yg.aiorder.ui.Collectionmatch.CollectionMatchActivity;
import com.yg.aiorder.ui.Contact.ContactsActivity;
import com.yg.aiorder.ui.Materialmail.MailListActivity;
import com.yg.aiorder.ui.OrderManage.OrderManageListAvtivity;
import com.yg.aiorder.ui.PurchaseConfirm.PurchaseConfirmActivity;
import com.yg.aiorder.ui.Set.SetActivity;
import com.yg.aiorder.ui.TicketManage.TicketListActivity;
import com.yg.aiorder.ui.arriveconfirm.ArriveConfirmActivity;
import com.yg.aiorder.ui.PurchaseOrder.PurchaseOrderActivity;
import com.yg.aiorder.ui.shouhuoconfirm.ShouhuoConfirmListActivity;
import com.yg.aiorder.ui.storageconfirm.KuweiListActivity;
import com.yg.aiorder.ui.storageconfirm.StorageConfirmListActivity;
import com.yg.aiorder.ui.xiatiaobodan.AllocationOrderListActivity;
import com.yg.aiorder.util.LayoutUtil;
import com.yg.aiorder.util.LogUtil;
import com.yg.aiorder.util.MySharedPreferences;
import com.yg.aiorder.util.UpdateManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Fields marked with ViewInject stay null until ViewUtils.inject runs in initComp.
 */
@ContentView(R.layout.activity_main)
public class MainActivity extends BaseActivity implements ResponseCallback {

    @ViewInject(R.id.xiadan)
    private TextView xiadan;
    @ViewInject(R.id.ticket)
    private TextView ticket;
    @ViewInject(R.id.yewu)
    private TextView yewu;
    @ViewInject(R.id.shoukuan)
    private TextView shoukuan;
    @ViewInject(R.id.ll_mainactivity)
    private LinearLayout ll_mainactivity;
    @ViewInject(R.id.gridview)
    private GridView gridview;

    /**
     * Static so sendHandlerMessage can reach it without an instance; it holds the handler of the
     * MainActivity that last ran initHandler, and is null before that or after onDestroy clears
     * it.
     */
    private static Handler handler;
    /**
     * Remembers the handler this instance made, so onDestroy clears the static field only when no
     * other instance has replaced it.
     */
    private Handler ownHandler;
    private UpdateManager updateManager = new UpdateManager(this);
    private Intent intent;
    private SimpleAdapter adapter;
    /**
     * Icon for each module slot, chosen by the module's position in the server's module list, not
     * by its id; initComp reads exactly 16 entries, and the last three share one drawable.
     */
    private int[] icon = { R.drawable.m_txl, R.drawable.m_cgsd,
            R.drawable.m_cgqr, R.drawable.m_shqr, R.drawable.m_guanli,
            R.drawable.m_wlyj, R.drawable.m_pwgl, R.drawable.m_dhqr,
            R.drawable.m_ywlx, R.drawable.m_skpp, R.drawable.m_rkqr,
            R.drawable.m_xtbd, R.drawable.m_kcpd, R.drawable.m_set,
            R.drawable.m_set, R.drawable.m_set, };
    /**
     * Grid rows; each map uses the keys item_image and item_text that the adapter binds to views.
     * Rows are appended in the MODELIST case and cleared in onResume.
     */
    private List<HashMap<String, Object>> iconsList = new ArrayList<HashMap<String, Object>>();
    private UserInfo userInfo;
    private SQLiteDataBaseManager manager;
    private List<ModeEntity> modelist = new ArrayList<ModeEntity>();
    private String[] usrmodeId;
    /**
     * Modules granted to the user, in grid row order, so a tapped position indexes straight into
     * it; usriconlist runs parallel to it.
     */
    private List<ModeEntity> umodelist = new ArrayList<ModeEntity>();
    private List<IconEntity> iconlist = new ArrayList<IconEntity>();
    private List<IconEntity> usriconlist = new ArrayList<IconEntity>();
    @Override
    protected void initComp() {
        // Must run before the gridview use below, or gridview is still null.
        ViewUtils.inject(this);
        // sendHandlerMessage drops messages while the static handler is null, so the handler is
        // built before any request is sent.
        initHandler();

        manager = new SQLiteDataBaseManager(this);
        // Read once here; onResume takes the id and token for the module request from this object.
        userInfo = manager.getUserInfo();
        // One icon entity per slot, its id set to the slot index i.
        for (int i = 0; i < 16; i++) {
            IconEntity ico = new IconEntity();
            ico.setImg(icon[i]);
            ico.setId(i);
            iconlist.add(ico);
        }
        adapter = new SimpleAdapter(this, iconsList, R.layout.grid_item,
                new String[] { "item_image", "item_text" }, new int[] {
                        R.id.item_image, R.id.item_text, });
        gridview.setAdapter(adapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                    int position, long rowId) {
                // Valid because iconsList rows are added in the same order as umodelist.
                String id = umodelist.get(position).getMdl_id();
                ModeClick(id, position);
            }
        });
        AODRequestUtil.getIns().reqUpdate(this);
    }

    /**
     * Maps a module id string to the screen it opens, comparing as strings, e.g. "10" opens
     * CollectionMatchActivity. Id "14" only shows a toast built from the module's name; an id with
     * no branch opens nothing.
     */
    private void ModeClick(String modeId, int position) {
        if (modeId.equals("1")) {
            intent = new Intent(MainActivity.this, ContactsActivity.class);
            startActivity(intent);
        } else if (modeId.equals("2")) {
            intent = new Intent(MainActivity.this, PurchaseOrderActivity.class);
            startActivity(intent);
        } else if (modeId.equals("3")) {
            intent = new Intent(MainActivity.this,
                    PurchaseConfirmActivity.class);
            startActivity(intent);

        } else if (modeId.equals("4")) {
            intent = new Intent(MainActivity.this,
                    ShouhuoConfirmListActivity.class);
            startActivity(intent);
        } else if (modeId.equals("5")) {
            intent = new Intent(MainActivity.this,
                    OrderManageListAvtivity.class);
            startActivity(intent);
        } else if (modeId.equals("6")) {
            intent = new Intent(MainActivity.this, MailListActivity.class);
            startActivity(intent);
        } else if (modeId.equals("7")) {
            intent = new Intent(MainActivity.this, TicketListActivity.class);
            startActivity(intent);
        } else if (modeId.equals("8")) {
            intent = new Intent(MainActivity.this, ArriveConfirmActivity.class);
            startActivity(intent);
        } else if (modeId.equals("9")) {
            intent = new Intent(MainActivity.this,
                    BusRelationsListActivity.class);
            startActivity(intent);
        } else if (modeId.equals("10")) {
            intent = new Intent(MainActivity.this,
                    CollectionMatchActivity.class);
            startActivity(intent);
        } else if (modeId.equals("11")) {
            intent = new Intent(MainActivity.this,
                    StorageConfirmListActivity.class);
            startActivity(intent);
        } else if (modeId.equals("12")) {
            intent = new Intent(MainActivity.this,
                    AllocationOrderListActivity.class);
            startActivity(intent);
        } else if (modeId.equals("13")) {
            intent = new Intent(MainActivity.this, KuweiListActivity.class);
            startActivity(intent);
        } else if (modeId.equals("14")){
            // Uses position to fetch the name from umodelist; the return skips the rest of the
            // method.
            LayoutUtil.toast(umodelist.get(position).getMdl_name() + "\u6b63\u5728\u5f00\u53d1");
            return;
        } else if (modeId.equals("15")) {
            intent = new Intent(MainActivity.this, SetActivity.class);
            startActivity(intent);
        } else if (modeId.equals("16")) {

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // All three lists are cleared before the request because the MODELIST reply appends to
        // them, so without this each module would appear again on every resume;
        // notifyDataSetChanged shows the empty grid meanwhile.
        iconsList.clear();
        umodelist.clear();
        usriconlist.clear();
        adapter.notifyDataSetChanged();
        AODRequestUtil.getIns().reqModeList(userInfo.getId(),
                userInfo.getToken(), this);
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if it still points at this instance's handler, so a
        // newer MainActivity keeps getting messages.
        if (handler == ownHandler) {
            handler = null;
        }
        if (ownHandler != null) {
            // Drops pending messages so handleMessage does not touch the views of a destroyed
            // activity.
            ownHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void setSelBitmap(Bitmap bitmap) {

    }

    /**
     * Needs no reference to an activity and can be called from any thread; the message runs on the
     * looper of the thread that ran initHandler, and is silently dropped when no handler is set.
     */
    public static void sendHandlerMessage(int what, Object obj) {
        if (handler != null) {
            Message info = handler.obtainMessage(what, obj);
            handler.sendMessage(info);
        }
    }

    private void initHandler() {
        // The no-argument Handler constructor binds to the Looper of the thread running
        // initHandler.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                case Constant.VIEW_REFRESH.MSG_SEND_REQUEST:
                    // Keeps a dialog from being shown on an activity that is finishing.
                    if (!isFinishing()) {
                        showProgressDialog("\u6b63\u5728\u53d1\u9001\u8bf7\u6c42");
                    }
                    LogUtil.i("=MSG_SEND_REQUEST=");
                    break;
                case Constant.VIEW_REFRESH.MSG_REQ_FAIL:
                    dismissProgressDialog();
                    // The message text comes from DataHandle; msg.obj holds the failed request
                    // type and is not read here.
                    toast(DataHandle.getIns().getMsg());
                    LogUtil.i("=MSG_REQ_FAIL=");
                    break;
                case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT:
                    dismissProgressDialog();
                    toast("\u8bf7\u6c42\u8d85\u65f6");
                    LogUtil.i("=MSG_REQ_TIMEOUT=");
                    break;
                case Constant.HTTP_TYPE.MODELIST:
                    dismissProgressDialog();
                    xiadan.setText(DataHandle.getIns().getCount1() + "\u5355");
                    ticket.setText(DataHandle.getIns().getCount2() + "\u5355");
                    yewu.setText(DataHandle.getIns().getCount3() + "\u5355");
                    shoukuan.setText(DataHandle.getIns().getCount4() + "\u5355");

                    modelist = DataHandle.getIns().getModelist();
                    usrmodeId = DataHandle.getIns().getUsrmodellist();
                    // keep only the modes granted to the user, with the icon at the same index
                    try {
                        // A module is added once per matching entry in usrmodeId, so a repeated id
                        // adds it twice. Its icon is iconlist at the same index i, e.g. the fourth
                        // module in the server list gets m_shqr.
                        for (int i = 0; i < modelist.size(); i++) {
                            for (int j = 0; j < usrmodeId.length; j++) {

                                if (modelist.get(i).getMdl_id()
                                        .equals(usrmodeId[j])) {
                                    umodelist.add(modelist.get(i));
                                    usriconlist.add(iconlist.get(i));
                                }

                            }
                        }
                    } catch (Exception e) {
                        // An exception stops the matching; modules matched before it stay in
                        // umodelist and still get grid rows below. For example, a module list
                        // longer than 16 makes iconlist.get(16) throw.
                        LogUtil.i("===MainActivity===" + e);
                    }

                    // Builds one grid row per granted module from the two parallel lists.
                    for (int i = 0; i < umodelist.size(); i++) {
                        HashMap<String, Object> itemHashMap = new HashMap<String, Object>();
                        itemHashMap.put("item_image", usriconlist.get(i)
                                .getImg());
                        itemHashMap.put("item_text", umodelist.get(i)
                                .getMdl_name());
                        iconsList.add(itemHashMap);
                    }
                    adapter.notifyDataSetChanged();

                    break;
                case Constant.HTTP_TYPE.UPDATE:
                    dismissProgressDialog();

                    // Only code "1" leads to the version comparison; any other code goes to
                    // getCodeAnother.
                    if (DataHandle.getIns().getCode().equals("1")) {
                        if (updateManager.isUpdate(Float.valueOf(DataHandle
                                .getIns().getUpdate().getVersion()))) {
                            updateManager.checkUpdate(Float.valueOf(DataHandle
                                    .getIns().getUpdate().getVersion()), Float
                                    .valueOf(DataHandle.getIns().getUpdate()
                                            .getVersion_min()), DataHandle
                                    .getIns().getUpdate().getUrl(), 1);
                        }
                    } else {
                        getCodeAnother(MainActivity.this);
                    }

                    break;
                // Message type 14: when DataHandle reports the network as connected, it closes the
                // alert and resets the flag, so a later 14 does nothing until the flag is set
                // again.
                case 14:
                    if (DataHandle.getIns().getNetworkConnect()) {
                        disAlertDialog();
                        DataHandle.getIns().setNetworkConnect(false);
                        if (MySharedPreferences.getIns().getBoolean(
                                MySharedPreferences.UPDATE, false)) {
                            LogUtil.i("\u7ee7\u7eed\u4e0b\u8f7d");
                            // Cancels the running update first, then starts the download again
                            // from the stored update url.
                            updateManager.cancel();
                            updateManager.downloadApk(DataHandle.getIns()
                                    .getUpdate().getUrl());
                        }

                    }
                    break;
                default:
                    break;
                }
                // Runs after every case, including ones that do nothing.
                super.handleMessage(msg);
            }
        };
        ownHandler = handler;

    }

    // a second back press within two seconds leaves the app
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Action 0 is ACTION_DOWN, so each press counts once and not again on key-up.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == 0) {
            // exitTime starts at 0, so the first press always shows the toast. A press at 0 ms
            // sets exitTime; a second at 1500 ms is within 2000 and exits; one at 2500 ms shows
            // the toast again and restarts the window.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                LayoutUtil.toast("\u518d\u6309\u4e00\u6b21\u9000\u51fa");
                exitTime = System.currentTimeMillis();
            } else {
                // Moves to the home screen, then ends the whole process, not just this activity.
                Intent home = new Intent(Intent.ACTION_MAIN);
                home.addCategory(Intent.CATEGORY_HOME);
                startActivity(home);
                android.os.Process.killProcess(android.os.Process.myPid());
            }
            // Consumes every back key-down, so the default back handling never runs here.
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Time of the last back press that showed the toast, in milliseconds.
     */
    private long exitTime = 0;

    @Override
    public void onReqSuc(int type) {
        // Passes the request type as what, so it lands on the matching HTTP_TYPE case in
        // handleMessage.
        sendHandlerMessage(type, null);
    }

    @Override
    public void onReqFail(int type) {
        // Sends the request type as obj; the MSG_REQ_FAIL case does not use it.
        sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_FAIL, type);
    }

    @Override
    public void onTimeOut() {
        sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT, null);
    }

    @Override
    public void sendReq() {
        // Lets handleMessage show the progress dialog while a request is in flight.
        sendHandlerMessage(Constant.VIEW_REFRESH.MSG_SEND_REQUEST, null);
    }
}
