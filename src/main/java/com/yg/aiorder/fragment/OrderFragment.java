/*
 * Shows the home screen's grid of feature modules and opens the screen behind whichever tile or
 * shortcut is tapped. When its view is created it binds the layout, installs a Handler, and asks
 * AODRequestUtil for the module list, passing itself as the ResponseCallback. Callbacks arrive on
 * the request's worker thread and are turned into Handler messages. The Handler then fills the
 * grid on the thread that created it. A static handler field is shared by all instances, so
 * callbacks reach whichever view installed its handler last, and are dropped once that view is
 * destroyed.
 */
package com.yg.aiorder.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.yg.aiorder.comment.Constant;
import com.yg.aiorder.R;
import com.yg.aiorder.db.SQLiteDataBaseManager;
import com.yg.aiorder.entnty.MainModeBean;
import com.yg.aiorder.entnty.NoticeListBean;
import com.yg.aiorder.entnty.UserInfo;
import com.yg.aiorder.httputil.AODRequestUtil;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.logic.FDataHandle;
import com.yg.aiorder.ui.BusRelations.BusRelationsListActivity;
import com.yg.aiorder.ui.Collectionmatch.CollectionMatchActivity;
import com.yg.aiorder.ui.Contact.ContactsActivity;
import com.yg.aiorder.ui.Contract.ContractListActivity;
import com.yg.aiorder.ui.Materialmail.MailListActivity;
import com.yg.aiorder.ui.NoticeCenterActivity;
import com.yg.aiorder.ui.OrderManage.OrderManageListAvtivity;
import com.yg.aiorder.ui.OutStoreConfirm.OutStoreConfirmActivity;
import com.yg.aiorder.ui.PurchaseConfirm.PurchaseConfirmActivity;
import com.yg.aiorder.ui.PurchaseOrder.PurchaseOrderActivity;
import com.yg.aiorder.ui.Set.SetActivity;
import com.yg.aiorder.ui.TicketManage.TicketListActivity;
import com.yg.aiorder.ui.arriveconfirm.ArriveConfirmActivity;
import com.yg.aiorder.ui.chart.ChartListActivity;
import com.yg.aiorder.ui.fileexamine.FileExamineListActivity;
import com.yg.aiorder.ui.main.RecyclerGridViewAdapter;
import com.yg.aiorder.ui.shouhuoconfirm.ShouhuoConfirmListActivity;
import com.yg.aiorder.ui.storageconfirm.KuweiListActivity;
import com.yg.aiorder.ui.storageconfirm.StorageConfirmListActivity;
import com.yg.aiorder.ui.xiatiaobodan.AllocationOrderListActivity;
import com.yg.aiorder.util.BadgeView;
import com.yg.aiorder.util.FlipTextView;
import com.yg.aiorder.util.LogUtil;
import com.yg.aiorder.util.MySharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ResponseCallback only to forward each callback into the static handler through
 * sendHandlerMessage; all view work happens later in handleMessage.
 */
public class OrderFragment extends Fragment implements ResponseCallback {

    Unbinder unbinder;
    @BindView(R.id.fliptextview)
    FlipTextView fliptextview;
    @BindView(R.id.rl_notice)
    RelativeLayout rlNotice;
    @BindView(R.id.ll_maintop4)
    LinearLayout llMaintop4;
    @BindView(R.id.ll_maintop5)
    LinearLayout llMaintop5;
    @BindView(R.id.ll_maintop6)
    LinearLayout llMaintop6;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.tv_comname)
    TextView tvComname;
    @BindView(R.id.ivScan)
    ImageView ivScan;

    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.cardview)
    CardView cardview;
    @BindView(R.id.ll_cardview)
    LinearLayout llCardview;

    private SimpleAdapter adapter;
    private MainModeBean mainModeBean;
    private BadgeView badgeView;
    /**
     * Reused by every navigation path; each click overwrites it with a new Intent before
     * startActivity, so it holds nothing between clicks.
     */
    private Intent intent;
    /**
     * Set in initView and used afterwards by the grid adapter and by every Intent built on a
     * click.
     */
    private Context mContext;
    private SQLiteDataBaseManager manager;


    @BindView(R.id.tv_morenotice)
    TextView tvMorenotice;
    private List<NoticeListBean.ItemsEntity> noticeBeanList;

    /**
     * Static so sendHandlerMessage can be called without an instance. Each onCreateView replaces
     * it with the new view's handler, and that view's onDestroyView clears it.
     */
    private static Handler handler;
    /**
     * This view's own Handler, kept apart from the static field so onDestroyView can always purge
     * its queue even after another view has taken over the static handler.
     */
    private Handler ownHandler;
    /**
     * Rebuilt each time a successful module list arrives; stays null until then, so the click
     * listener can only be attached after it is created.
     */
    private RecyclerGridViewAdapter recyclerGridViewAdapter;
    private UserInfo userInfo;

    public static OrderFragment newInstance(String colorId) {

        Bundle args = new Bundle();
        args.putString("", colorId);
        OrderFragment fragment = new OrderFragment();
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: views must be bound before initView touches recycleview, and the handler
        // must exist before the request starts so that early callbacks, such as sendReq, find a
        // handler instead of being dropped.
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        unbinder = ButterKnife.bind(this, view);
        initHandler();
        initView();
        return view;
    }

    /**
     * 初始化view
     */
    void initView() {

        mContext = getContext();
        // Four columns per row, so ten enabled modules lay out as rows of 4, 4 and 2.
        GridLayoutManager mgr = new GridLayoutManager(mContext, 4);
        recycleview.setLayoutManager(mgr);

        // The layout manager is already set, but the adapter is only attached when this request's
        // MAINMODELLIST message reaches the handler.
        AODRequestUtil.getIns().reqMainModule(this);


    }

    /**
     * Must be called only after recyclerGridViewAdapter has been assigned, since it sets the
     * listener on that instance.
     */
    private void onRecyclerItemClickListener() {
        recyclerGridViewAdapter.setOnRecyclerViewItemListener(new RecyclerGridViewAdapter.OnRecyclerViewItemListener() {
            @Override
            public void onItemClickListener(View view, int position, String Id) {

                // Navigation is chosen by the module Id the adapter reports, not by the tile's
                // position in the grid.
                ModeClick(Id, position);


            }

            @Override
            public void onItemLongClickListener(View view, int position, String Id) {

            }
        });

    }

    private void initNotice() {
    }

    /**
     * 模块跳转
     *
     * @param modeId 模块id
     * @param type   点击位置
     */
    private void ModeClick(String modeId, int type) {

        // Ids are compared as strings, so "01" matches no case. An Id not listed falls to default
        // and nothing opens, and a null Id throws from the string switch.
        switch (modeId) {

            case "1":
                intent = new Intent(mContext, ContactsActivity.class); //往来单位
                startActivity(intent);
                break;

            case "2":
                //采购委托
                intent = new Intent(mContext, PurchaseOrderActivity.class);
                startActivity(intent);
                break;

            case "3":
                //过账确认
                intent = new Intent(mContext, PurchaseConfirmActivity.class);
                startActivity(intent);
                break;
            case "4":
                //收货确认
                intent = new Intent(mContext, ShouhuoConfirmListActivity.class);
                startActivity(intent);
                break;
            case "5":
                //订货通知单
                intent = new Intent(mContext, OrderManageListAvtivity.class);
                startActivity(intent);
                break;
            case "6":
                //物料邮件
                intent = new Intent(mContext, MailListActivity.class);
                startActivity(intent);
                break;

            case "7":
                //配额管理
                intent = new Intent(mContext, TicketListActivity.class);
                startActivity(intent);
                break;


            case "8":
                //到货确认
                intent = new Intent(mContext, ArriveConfirmActivity.class);
                startActivity(intent);
                break;
            case "9":
                //往来关系
                intent = new Intent(mContext, BusRelationsListActivity.class);
                startActivity(intent);
                break;
            case "10":
                //汇款通知
                intent = new Intent(mContext, CollectionMatchActivity.class);
                startActivity(intent);
                break;
            case "11":
                //入库确认
                intent = new Intent(mContext, StorageConfirmListActivity.class);
                startActivity(intent);
                break;
            case "12":
                //下调拨单
                intent = new Intent(mContext, AllocationOrderListActivity.class);
                startActivity(intent);
                break;
            case "13":
                //入库单货位
                intent = new Intent(mContext, KuweiListActivity.class);
                startActivity(intent);
                break;
            case "14":
                //出库确认
                intent = new Intent(mContext, OutStoreConfirmActivity.class);
                startActivity(intent);
                break;
            case "15":
                //统计分析
                intent = new Intent(mContext, ChartListActivity.class);
                startActivity(intent);
                break;
            case "16":
                //合同
                intent = new Intent(mContext, ContractListActivity.class);
                startActivity(intent);
                break;
            case "17":
                //档案审核
                intent = new Intent(mContext, FileExamineListActivity.class);
                // The only module that passes an extra; the opened screen receives its title text
                // in the "title" extra.
                intent.putExtra("title", "档案审核");
                startActivity(intent);
                break;
            // Id "99" opens settings and sits outside the 1 to 17 range of business modules.
            case "99":
                intent = new Intent(mContext, SetActivity.class);
                startActivity(intent);
                break;


            default:
                break;
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Purges queued messages first so a late response cannot reach views that are about to be
        // unbound.
        ownHandler.removeCallbacksAndMessages(null);
        // Clears the shared field only if it still points at this view's handler; a newer view may
        // already have replaced it, and clearing that one would silence its callbacks.
        if (handler == ownHandler) {
            handler = null;
        }
        // Runs last so nothing above touches views after unbinding.
        unbinder.unbind();
    }


    /**
     * Shortcut row: ll_maintop4 opens the same list as module "5", ll_maintop5 the same as "7",
     * and ll_maintop6 the same as "12"; tv_morenotice opens the notice center.
     */
    @OnClick({R.id.ll_maintop4, R.id.ll_maintop5, R.id.ll_maintop6, R.id.tv_morenotice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_maintop4:
                intent = new Intent(mContext, OrderManageListAvtivity.class);

                startActivity(intent);
                break;
            case R.id.ll_maintop5:
                intent = new Intent(mContext, TicketListActivity.class);//配额管理
                startActivity(intent);
                break;
            case R.id.ll_maintop6:
                intent = new Intent(mContext, AllocationOrderListActivity.class);//下调拨单
                startActivity(intent);
                break;
            case R.id.tv_morenotice:
                intent = new Intent(mContext, NoticeCenterActivity.class);
                startActivity(intent);
                break;


        }
    }

    /**
     * Callable from any thread; the message is queued to the handler's thread. With no live view
     * the handler is null and the message is silently dropped.
     */
    public static void sendHandlerMessage(int what, Object obj) {
        if (handler != null) {
            Message info = handler.obtainMessage(what, obj);
            handler.sendMessage(info);
        }
    }

    /**
     * 初始化网络请求回调
     */
    @SuppressLint("HandlerLeak")
    private void initHandler() {

        // The no-argument Handler binds to the looper of the calling thread, here the thread
        // running onCreateView, so handleMessage can update views there. The same object is stored
        // both in the shared field and in ownHandler.
        handler = ownHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case Constant.VIEW_REFRESH.MSG_SEND_REQUEST: {
                        LogUtil.i("=MSG_SEND_REQUEST=");
                    }
                    break;
                    case Constant.VIEW_REFRESH.MSG_REQ_FAIL:
                        LogUtil.i("=MSG_REQ_FAIL=");
                        break;
                    case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT: {
                        LogUtil.i("=MSG_REQ_TIMEOUT=");
                    }
                    break;
                    // A bare 14 is handled here; when DataHandle reports the network-connect flag
                    // as set, this case clears it and changes no views.
                    case 14:
                        if (DataHandle.getIns().getNetworkConnect()) {
                            DataHandle.getIns().setNetworkConnect(false);

                            if (MySharedPreferences.getIns().getBoolean(MySharedPreferences.UPDATE, false)) {
                            }
                        }


                        break;


                    // The message carries null; the parsed result is read from FDataHandle
                    // instead. Only code "1" fills the grid, and any other code leaves the screen
                    // as it was.
                    case Constant.HTTP_TYPE.MAINMODELLIST: {//主模块图标
                        mainModeBean = FDataHandle.getIns().getMainModeBean();
                        if ("1".equals(mainModeBean.getCode())) {
                            tvComname.setText(mainModeBean.getData().getAgc_name());
                            List<MainModeBean.DataBean.ItemsBean> list = new ArrayList<>();
                            // Keeps only items whose enable value is "1"; for enable values "1",
                            // "0", "1" the grid shows two tiles, in server order.
                            for (int i = 0; i < mainModeBean.getData().getItems().size(); i++) {

                                if ("1".equals(mainModeBean.getData().getItems().get(i).getEnable())) {
                                    list.add(mainModeBean.getData().getItems().get(i));
                                }


                            }
                            recyclerGridViewAdapter = new RecyclerGridViewAdapter(mContext, list);
                            recycleview.setAdapter(recyclerGridViewAdapter);

                            onRecyclerItemClickListener();
                        }
                    }
                    break;


                }
                super.handleMessage(msg);
            }
        };

    }

    /**
     * The request type is reused as the message code, so MAINMODELLIST reaches its own case in
     * handleMessage.
     */
    @Override
    public void onReqSuc(int type) {
        sendHandlerMessage(type, null);
    }

    @Override
    public void onReqFail(int type) {

        // The failed request type travels in obj, while what is the shared failure code; the
        // handler only logs it.
        sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_FAIL, type);
    }

    @Override
    public void onTimeOut() {

        sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT, null);
    }

    /**
     * Invoked on the requesting thread before the worker starts, and only when the request asked
     * to show progress.
     */
    @Override
    public void sendReq() {

        sendHandlerMessage(Constant.VIEW_REFRESH.MSG_SEND_REQUEST, null);
    }
}
