/*
 * Shows order totals grouped by person in charge, under a header of three section labels taken
 * from the reply. getData posts with no parameters. On success, setData builds a new adapter and
 * header from the reply and installs them on the list, so each refresh replaces the whole list
 * rather than appending. The unit toggle works only after a reply has created the adapter.
 */
package com.yg.aiorder.mainAct;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.yg.aiorder.AppApplication;
import com.yg.aiorder.BaseActivity;
import com.yg.aiorder.R;
import com.yg.aiorder.adapter.ChargorAdapter;
import com.yg.aiorder.entnty.ChargorGroup;
import com.yg.aiorder.httputil.okhttp3.HttpOk;
import com.yg.aiorder.httputil.okhttp3.JsonParse;
import com.yg.aiorder.util.LayoutUtil;
import com.yg.aiorder.util.ShowRecyclerView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 【我的负责人】
 */
public class ChargorActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.sr_refresh)
    SwipeRefreshLayout srRefresh;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_check)
    TextView tvCheck;

    Unbinder unbinder;
    ProgressDialog progressDialog;
    /**
     * Null until the first successful reply, and replaced by a new instance on each later one.
     */
    ChargorAdapter adapter;

    @Override
    protected void initData() {

    }

    @Override
    protected void initComp() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chargor);
        unbinder = ButterKnife.bind(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("正在发送请求...");

        srRefresh.setOnRefreshListener(this);
        srRefresh.setColorSchemeColors(getResources().getColor(R.color.colorAccent));

        // There is no paging, so this one request fills the whole list.
        getData();
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    //按负责人获得订单汇总
    private void getData() {

        // Unlike the paged screens, the dialog shows on every load, refresh included.
        progressDialog.show();
        String api = "com.atsc.api.v2.orderSale.groupByChargor";
        // No parameters are sent; this screen has no filter or page state.
        HttpOk.basePost(api, null)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A reply arriving after unbind finds the bound views null and is ignored.
                        if (srRefresh == null)
                            return;
                        progressDialog.dismiss();
                        srRefresh.setRefreshing(false);
                        LayoutUtil.toast("网络错误");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (srRefresh == null)
                            return;
                        progressDialog.dismiss();
                        srRefresh.setRefreshing(false);
                        Log.e("data", response);
                        //验证状态
                        JSONObject jsonObject = JsonParse.isSuccessful(response);
                        // On a failed status only the server message is shown, and any list
                        // already displayed is kept.
                        if (jsonObject == null)
                            LayoutUtil.toast(JsonParse.jsonMsg(response));
                        else {
                            List<ChargorGroup> groupList = JsonParse.parseChargor(jsonObject);
                            setData(jsonObject, groupList);
                        }
                    }
                });
    }

    //填充数据
    private void setData(JSONObject jsonObject, List<ChargorGroup> groupList) {

        //填充头布局
        View hreadView = LayoutInflater.from(AppApplication.mAppContext).inflate(R.layout.item_chargor_hread, null);
        TextView tvTime1 = (TextView) hreadView.findViewById(R.id.tv_time1);
        TextView tvTime2 = (TextView) hreadView.findViewById(R.id.tv_time2);
        TextView tvTime3 = (TextView) hreadView.findViewById(R.id.tv_time3);
        // The three section strings fill the header labels in order; a missing key gives null,
        // which leaves that label empty.
        tvTime1.setText(jsonObject.getString("thisSection"));
        tvTime2.setText(jsonObject.getString("monthSection"));
        tvTime3.setText(jsonObject.getString("yearSection"));

        //填充列表
        adapter = new ChargorAdapter(R.layout.item_chargor, groupList);
        // The header goes onto the fresh adapter, so each reply shows exactly one header.
        adapter.addHeaderView(hreadView);
        // Installing the new adapter replaces the previous rows and header entirely.
        ShowRecyclerView.setRecyclerView(recycler, ShowRecyclerView.VERTICAL, ShowRecyclerView.ANIM_UP, true, adapter);
    }


    @Override
    public void onRefresh() {
        // A refresh repeats the full load, dialog included.
        getData();
    }

    @Override
    public void setSelBitmap(Bitmap bitmap) {

    }

    @OnClick({R.id.img_back, R.id.tv_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_check:
                //数据未加载时列表尚未创建
                if (adapter != null)
                    tvCheck.setText(adapter.checkYuan() ? "显示：元" : "显示：万");
                break;
        }
    }


}
