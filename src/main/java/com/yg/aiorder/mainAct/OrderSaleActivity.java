/*
 * Shows a paged, searchable list of order totals grouped by customer, and opens ProductActivity
 * for a tapped row. Loads run through getData, which numbers each request and passes successful
 * replies of the latest one to bindData. bindData appends rows and advances pageNumber, while
 * allNum caps paging. Refresh, search and clearing the field all reset pageNumber to 1 first,
 * which makes bindData replace the list.
 */
package com.yg.aiorder.mainAct;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yg.aiorder.BaseActivity;
import com.yg.aiorder.R;
import com.yg.aiorder.adapter.OrderSaleAdapter;
import com.yg.aiorder.entnty.OrderSale;
import com.yg.aiorder.httputil.okhttp3.HttpOk;
import com.yg.aiorder.httputil.okhttp3.JsonParse;
import com.yg.aiorder.util.LayoutUtil;
import com.yg.aiorder.util.ShowRecyclerView;
import com.yg.aiorder.util.TextUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 【订单汇总】
 */
public class OrderSaleActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.sr_refresh)
    SwipeRefreshLayout srRefresh;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_find)
    TextView tvFind;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    Unbinder unbinder;
    ProgressDialog progressDialog;
    OrderSaleAdapter adapter;
    int allNum = 0;//共多少条数据
    /**
     * Next page to request; while it is 1 the next reply replaces the list instead of appending.
     */
    int pageNumber = 1;
    /**
     * Counts the requests sent. Only the response to the latest one is used.
     */
    int requestCount = 0;

    @Override
    protected void initData() {

    }

    @Override
    protected void initComp() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_sale);
        unbinder = ButterKnife.bind(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("正在发送请求...");

        srRefresh.setOnRefreshListener(this);
        srRefresh.setColorSchemeColors(getResources().getColor(R.color.colorAccent));

        initView();

    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    //初始化
    private void initView() {

        //列表
        adapter = new OrderSaleAdapter(R.layout.item_order_sale, new ArrayList<>());
        adapter.setOnLoadMoreListener(this, recycler);
        // Row taps go to onItemClick, which opens that customer's products.
        adapter.setOnItemClickListener(this);
        ShowRecyclerView.setRecyclerView(recycler, ShowRecyclerView.VERTICAL, ShowRecyclerView.ANIM_UP, true, adapter);
        //监听编辑框的变化
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an empty field reloads. Typing alone sends nothing, and clearing the field
                // restores the search label and reloads page 1 without a name filter.
                if ("".equals(s.toString())) {
                    tvFind.setText("搜索");
                    pageNumber = 1;
                    getData();
                }
            }
        });

        // The initial load is page 1 with an empty name filter.
        getData();
    }

    //按客户获得订单汇总数据
    private void getData() {

        // Only the first page blocks the screen with the dialog; later pages use the load-more
        // footer.
        if (pageNumber == 1)
            progressDialog.show();

        String api = "com.atsc.api.v2.orderSale.groupByCustomer";
        JSONObject params = new JSONObject();
        params.put("year", TextUtil.day());
        params.put("pageLimit", "15");
        params.put("pageNumber", String.valueOf(pageNumber));
        params.put("cst_name", etName.getText().toString().trim());//网点名称
        // Both values are captured per call. page decides whether a failure resets the load-more
        // footer. request lets the callbacks drop replies overtaken by a newer call. Example: a
        // search sends request 4, then clearing the field sends 5; when 4's reply arrives,
        // requestCount is 5, so it is ignored.
        final int page = pageNumber, request = ++requestCount;
        HttpOk.basePost(api, params)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A stale reply returns without touching the dialog, spinner or footer,
                        // leaving them to the latest request.
                        if (srRefresh == null || request != requestCount)
                            return;
                        progressDialog.dismiss();
                        srRefresh.setRefreshing(false);
                        // Only load-more requests, those for page 2 or later, put the footer into
                        // its failed state; a page-1 failure just stops the spinner and dialog.
                        if (page > 1)
                            adapter.loadMoreFail();
                        LayoutUtil.toast("网络错误");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (srRefresh == null || request != requestCount)
                            return;
                        progressDialog.dismiss();
                        srRefresh.setRefreshing(false);
                        Log.e("data", response);
                        //验证状态
                        JSONObject jsonObject = JsonParse.isSuccessful(response);
                        if (jsonObject == null) {
                            if (page > 1)
                                adapter.loadMoreFail();
                            LayoutUtil.toast(JsonParse.jsonMsg(response));
                        } else {
                            List<OrderSale> orderSaleList = JsonParse.parseOrderSale(jsonObject);
                            bindData(orderSaleList, jsonObject);
                        }
                    }
                });
    }

    //更新数据
    private void bindData(List<OrderSale> orderSaleList, JSONObject jsonObject) {

        // total must be numeric text; a missing or non-numeric value makes parseInt throw.
        allNum = Integer.parseInt(jsonObject.getString("total"));
        if (pageNumber == 1) {//刷新执行
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }

        // An empty page ends paging even if fewer rows than total have arrived.
        if (orderSaleList.size() == 0) {
            adapter.loadMoreComplete();
            adapter.loadMoreEnd();
        } else {
            // Example with pageLimit 15 and total 40: replies of 15, 15 and 10 rows move
            // pageNumber to 2, 3 and 4. The last reply brings the count to 40, which ends paging.
            pageNumber++;
            adapter.addData(orderSaleList);
            adapter.loadMoreComplete();
            if (adapter.getData().size() >= allNum)
                adapter.loadMoreEnd();
        }

    }

    @Override
    public void onLoadMoreRequested() {
        // Asks for the next page only while fewer rows than total are shown.
        if (adapter.getData().size() < allNum) {
            getData();
        }
    }

    @Override
    public void onRefresh() {
        // Refresh keeps the name filter in the field and restarts at page 1.
        pageNumber = 1;
        getData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        intent.setClass(OrderSaleActivity.this, ProductActivity.class);
        Bundle bundle = new Bundle();
        // The tapped row's cst_id and cst_name travel as the id and name extras.
        bundle.putString("id", ((OrderSale) adapter.getData().get(position)).getCst_id());
        bundle.putString("name", ((OrderSale) adapter.getData().get(position)).getCst_name());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void setSelBitmap(Bitmap bitmap) {

    }

    //查找
    private void seachFind() {

        // The button toggles on its own label. Under the search label it runs the query and
        // switches to the cancel label. Otherwise it clears the field, and the text watcher
        // restores the label and reloads.
        if (tvFind.getText().toString().equals("搜索")) {
            tvFind.setText("取消");
            pageNumber = 1;
            getData();
        } else
            etName.setText("");
    }

    @OnClick({R.id.img_back, R.id.tv_check, R.id.tv_find})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_check:
                // The adapter is created in initView, before any click can arrive, so it is never
                // null here.
                tvCheck.setText(adapter.checkYuan() ? "显示：元" : "显示：万");
                break;
            case R.id.tv_find:
                seachFind();
                break;
        }
    }
}
