/*
 * Shows a dashboard screen. Creating the view binds the widgets, prepares a progress dialog and
 * loads the index data with a POST. A successful reply fills text labels, three count badges and
 * an arc progress in bindData. The first successful load also opens a popup listing three batch
 * counts. Pull-to-refresh runs the same load again, and tap handlers open other screens. Both the
 * dashboard rows and the popup rows open BatchActivity with a pageId of 1, 2 or 3.
 */
package com.yg.aiorder.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.github.lzyzsd.circleprogress.ArcProgress;
import com.yg.aiorder.R;
import com.yg.aiorder.httputil.okhttp3.HttpOk;
import com.yg.aiorder.httputil.okhttp3.JsonParse;
import com.yg.aiorder.mainAct.BatchActivity;
import com.yg.aiorder.mainAct.ChargorActivity;
import com.yg.aiorder.mainAct.OrderSaleActivity;
import com.yg.aiorder.mainAct.StatisticActivity;
import com.yg.aiorder.ui.TicketManage.TicketListActivity;
import com.yg.aiorder.ui.storageconfirm.KuweiListActivity;
import com.yg.aiorder.ui.storageconfirm.StorageConfirmListActivity;
import com.yg.aiorder.util.LayoutUtil;
import com.yg.aiorder.util.TextUtil;
import com.yg.aiorder.util.dialog.DialogBindView;
import com.yg.aiorder.util.dialog.ShowDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Implements the refresh listener so that srRefresh can call onRefresh when the user pulls down.
 */
public class MainFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.arc_progress)
    ArcProgress arcProgress;
    @BindView(R.id.sr_refresh)
    SwipeRefreshLayout srRefresh;
    @BindView(R.id.tv_agency_name)
    TextView tvAgencyName;
    @BindView(R.id.tv_target)
    TextView tvTarget;
    @BindView(R.id.tv_achieved)
    TextView tvAchieved;
    @BindView(R.id.tv_champion_customer)
    TextView tvChampionCustomer;
    @BindView(R.id.tv_batch1)
    TextView tvBatch1;
    @BindView(R.id.tv_batch2)
    TextView tvBatch2;
    @BindView(R.id.tv_batch3)
    TextView tvBatch3;
    @BindView(R.id.tv_ranking1)
    TextView tvRanking1;
    @BindView(R.id.tv_ranking2)
    TextView tvRanking2;
    @BindView(R.id.tv_details)
    TextView tvDetails;
    @BindView(R.id.ll_itme1)
    LinearLayout llItme1;
    @BindView(R.id.ll_itme2)
    LinearLayout llItme2;
    @BindView(R.id.ll_itme3)
    LinearLayout llItme3;
    @BindView(R.id.tv_notApply)
    TextView tvNotApply;
    @BindView(R.id.tv_notStoreIn)
    TextView tvNotStoreIn;
    @BindView(R.id.tv_notCheck)
    TextView tvNotCheck;
    @BindView(R.id.rl_matter1)
    RelativeLayout rlMatter1;
    @BindView(R.id.rl_matter2)
    RelativeLayout rlMatter2;
    @BindView(R.id.rl_matter3)
    RelativeLayout rlMatter3;
    @BindView(R.id.tv_champion_group)
    TextView tvChampionGroup;

    /**
     * Captured in onCreateView and used as the source for every Intent this fragment starts.
     */
    Context context;
    /**
     * Kept so onDestroyView can release the view bindings made in onCreateView.
     */
    Unbinder unbinder;
    ProgressDialog progressDialog;

    /**
     * Builds the fragment and packs colorId into the argument bundle attached to it.
     */
    public static MainFragment newInstance(String colorId) {
        Bundle args = new Bundle();
        MainFragment fragment = new MainFragment();
        args.putString("", colorId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stays true until the first successful bindData, so the batch popup opens at most once per
     * fragment instance. Because it is an instance field, a new view made for the same fragment
     * does not reset it.
     */
    private boolean isFrist = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mainchart, container, false);
        // Binding must come before any use of srRefresh or the labels below, because those fields
        // are null until ButterKnife fills them.
        unbinder = ButterKnife.bind(this, view);
        context = getContext();
        progressDialog = new ProgressDialog(context);
        // Stops a tap outside the dialog from closing it while a request is still running.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("正在发送请求...");
        srRefresh.setOnRefreshListener(this);
        srRefresh.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        // Each new view starts its own load, so returning to this fragment refetches the
        // dashboard.
        getIndexData();
        return view;
    }

    //获得主页数据
    private void getIndexData() {
        // Each of the two callbacks below dismisses this dialog, so it closes whether the request
        // fails or succeeds.
        progressDialog.show();
        //基础参数
        HttpOk.basePost("com.atsc.api.v1.index", null).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                progressDialog.dismiss();
                // ButterKnife's unbind in onDestroyView sets bound fields back to null. A reply
                // that arrives after the view is gone therefore stops here instead of touching
                // dead widgets.
                if (srRefresh == null) {
                    return;
                }
                srRefresh.setRefreshing(false);
                LayoutUtil.toast("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                progressDialog.dismiss();
                if (srRefresh == null) {
                    return;
                }
                srRefresh.setRefreshing(false);
                Log.e("data", response);
                // A null result means JsonParse did not accept the reply. The user then sees the
                // message from jsonMsg as a toast, and bindData is skipped.
                JSONObject jsonObject = JsonParse.isSuccessful(response);
                if (jsonObject == null) {
                    LayoutUtil.toast(JsonParse.jsonMsg(response));
                    return;
                }
                bindData(jsonObject);
            }
        });
    }

    //绑定数据
    private void bindData(JSONObject json) {
        tvAgencyName.setText(TextUtil.companyName(json.getString("agency_name")));
        // The target and achieved amounts are passed through TextUtil.parseYuan and then wrapped
        // as "¥ " + value + "万".
        tvTarget.setText("¥ ".concat(TextUtil.parseYuan(json.getString("target"))).concat("万"));
        tvAchieved.setText("¥ ".concat(TextUtil.parseYuan(json.getString("achieved"))).concat("万"));
        // Both champion names go through companyName first, and the result is then passed to
        // TextUtil.subString with 6.
        tvChampionCustomer.setText(TextUtil.subString(6, TextUtil.companyName(json.getString("champion_customer"))));
        tvChampionGroup.setText(TextUtil.subString(6, TextUtil.companyName(json.getString("champion_group"))));
        tvBatch1.setText(json.getString("batch1"));
        tvBatch2.setText(json.getString("batch2"));
        tvBatch3.setText(json.getString("batch3"));
        // rateNum gets the target first and the achieved amount second. The order matters, since
        // the same two strings fill the labels above.
        arcProgress.setProgress(TextUtil.rateNum(json.getString("target"), json.getString("achieved")));
        String a1 = json.getString("notApply");
        String a2 = json.getString("notStoreIn");
        String a3 = json.getString("notCheck");
        // A badge is shown only when its count is neither "0" nor "". For example, "3" shows the
        // badge with 3, and "0" hides it. A missing key gives null, which passes both checks and
        // leaves the badge visible.
        if (!"0".equals(a1) && !"".equals(a1)) {
            tvNotApply.setVisibility(View.VISIBLE);
            tvNotApply.setText(a1);
        } else {
            tvNotApply.setVisibility(View.GONE);
        }
        if (!"0".equals(a2) && !"".equals(a2)) {
            tvNotStoreIn.setVisibility(View.VISIBLE);
            tvNotStoreIn.setText(a2);
        } else {
            tvNotStoreIn.setVisibility(View.GONE);
        }
        if (!"0".equals(a3) && !"".equals(a3)) {
            tvNotCheck.setVisibility(View.VISIBLE);
            tvNotCheck.setText(a3);
        } else {
            tvNotCheck.setVisibility(View.GONE);
        }
        // Only the first successful load opens the popup. Later refreshes update the labels but
        // not the dialog.
        if (isFrist) {
            //如果三个批次都是0，不弹框
            showMyDialog(json.getString("batch1"), json.getString("batch2"), json.getString("batch3"));
            isFrist = false;
        }

    }

    @Override
    public void onRefresh() {
        getIndexData();
    }


    //显示自定义对话框
    private void showMyDialog(final String num1, final String num2, final String num3) {
        // The popup is skipped only when all three counts equal exactly "0". For example,
        // "0","2","0" still opens it. Unlike the badges, an empty string counts as nonzero here.
        if ("0".equals(num1) && "0".equals(num2) && "0".equals(num3)) {
            return;
        }
        ShowDialog dialog = new ShowDialog(getActivity());
        dialog.customDialog(R.layout.dialog_main, new DialogBindView() {
            @Override
            public void bind(View custonView, final MaterialDialog dialog) {
                Window window = dialog.getWindow();
                // Every step below depends on a non-null window, including the click listeners.
                // When the window is null, the dialog has no transparent background and no working
                // buttons.
                if (window != null) {
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                    LinearLayout ll1 = custonView.findViewById(R.id.ll_line1);
                    LinearLayout ll2 = custonView.findViewById(R.id.ll_line2);
                    LinearLayout ll3 = custonView.findViewById(R.id.ll_line3);
                    TextView tvNum1 = custonView.findViewById(R.id.tv_num1);
                    TextView tvNum2 = custonView.findViewById(R.id.tv_num2);
                    TextView tvNum3 = custonView.findViewById(R.id.tv_num3);
                    tvNum1.setText(num1);
                    tvNum2.setText(num2);
                    tvNum3.setText(num3);
                    TextView tvEnd = custonView.findViewById(R.id.tv_end);
                    // One listener serves all four views and branches on the view id. Each row
                    // opens BatchActivity with the pageId that matches its row and leaves the
                    // dialog open. Only tv_end dismisses the dialog.
                    View.OnClickListener listener = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            switch (view.getId()) {
                                case R.id.ll_line1:
                                    Intent intent1 = new Intent(context, BatchActivity.class);
                                    intent1.putExtra("pageId", 1);
                                    startActivity(intent1);
                                    break;
                                case R.id.ll_line2:
                                    Intent intent2 = new Intent(context, BatchActivity.class);
                                    intent2.putExtra("pageId", 2);
                                    startActivity(intent2);
                                    break;
                                case R.id.ll_line3:
                                    Intent intent3 = new Intent(context, BatchActivity.class);
                                    intent3.putExtra("pageId", 3);
                                    startActivity(intent3);
                                    break;
                                case R.id.tv_end:
                                    dialog.dismiss();
                                    break;
                            }
                        }
                    };
                    ll1.setOnClickListener(listener);
                    ll2.setOnClickListener(listener);
                    ll3.setOnClickListener(listener);
                    tvEnd.setOnClickListener(listener);
                }
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound fields are null, which is what the srRefresh checks in the
        // request callbacks depend on.
        unbinder.unbind();
    }

    /**
     * The rl_matter rows send the same pageId values as the popup's three rows, so both routes
     * open the same BatchActivity pages. The ll_itme rows open the ticket, storage-confirm and
     * location list screens.
     */
    @OnClick({R.id.rl_matter1, R.id.rl_matter2, R.id.rl_matter3, R.id.tv_details, R.id.ll_itme1, R.id.ll_itme2, R.id.ll_itme3,
            R.id.tv_ranking1, R.id.tv_ranking2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ranking1:
                //团长排行
                startActivity(new Intent(context, ChargorActivity.class));
                break;
            case R.id.tv_ranking2:
                //销售额排行
                startActivity(new Intent(context, OrderSaleActivity.class));
                break;
            case R.id.rl_matter1:
                Intent intent1 = new Intent(context, BatchActivity.class);
                intent1.putExtra("pageId", 1);
                startActivity(intent1);
                break;
            case R.id.rl_matter2:
                Intent intent2 = new Intent(context, BatchActivity.class);
                intent2.putExtra("pageId", 2);
                startActivity(intent2);
                break;
            case R.id.rl_matter3:
                Intent intent3 = new Intent(context, BatchActivity.class);
                intent3.putExtra("pageId", 3);
                startActivity(intent3);
                break;
            case R.id.tv_details:
                startActivity(new Intent(context, StatisticActivity.class));
                break;
            case R.id.ll_itme1:
                startActivity(new Intent(context, TicketListActivity.class));
                break;
            case R.id.ll_itme2:
                startActivity(new Intent(context, StorageConfirmListActivity.class));
                break;
            case R.id.ll_itme3:
                startActivity(new Intent(context, KuweiListActivity.class));
                break;

        }
    }
}
