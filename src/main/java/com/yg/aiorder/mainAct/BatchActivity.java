/*
 * Shows a paged, searchable list of batches filtered by one of three tabs. Every load goes through
 * getData, which posts the tab, page number and search text and passes a successful reply to
 * setData. setData appends rows and advances pageNumber. pageNumber and allNum are shared by the
 * refresh, load-more, tab and search paths. Each path that starts over resets pageNumber to 1
 * before loading, and that reset is what makes setData clear the list.
 */
package com.yg.aiorder.mainAct;

import android.app.ProgressDialog;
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
import com.yg.aiorder.adapter.BatchAdapter;
import com.yg.aiorder.entnty.Batch;
import com.yg.aiorder.httputil.okhttp3.HttpOk;
import com.yg.aiorder.httputil.okhttp3.JsonParse;
import com.yg.aiorder.util.LayoutUtil;
import com.yg.aiorder.util.ShowRecyclerView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 【批次汇总】
 */
public class BatchActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.sr_refresh)
    SwipeRefreshLayout srRefresh;
    @BindView(R.id.tv_type1)
    TextView tvType1;
    @BindView(R.id.tv_type2)
    TextView tvType2;
    @BindView(R.id.tv_type3)
    TextView tvType3;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_find)
    TextView tvFind;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    Unbinder unbinder;
    ProgressDialog progressDialog;
    BatchAdapter adapter;
    /**
     * Sent as pageTab. Values 1 to 3 each highlight one tab; 0 leaves all three white.
     */
    int idType = 0;//分类
    /**
     * Set from the reply's total on every successful load and compared with the row count to
     * decide when paging stops.
     */
    int allNum = 0;//共多少条数据
    /**
     * Next page to request; while it is 1 the next reply replaces the list instead of appending.
     */
    int pageNumber = 1;

    @Override
    protected void initData() {

    }

    @Override
    protected void initComp() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_batch);
        // Views must be bound before the listeners below touch them; unbind in onDestroy nulls
        // them again, which the request callbacks check.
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
        // Dismissed here because a reply that arrives after unbinding returns early and never
        // reaches its own dismiss.
        progressDialog.dismiss();
        unbinder.unbind();
        super.onDestroy();
    }

    //初始化
    private void initView() {

        //列表
        adapter = new BatchAdapter(R.layout.item_batch, new ArrayList<>());
        // Passing the recycler lets the adapter call onLoadMoreRequested when the list is scrolled
        // to its end.
        adapter.setOnLoadMoreListener(this, recycler);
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
                // Only an empty field reloads, so typing alone sends nothing. Clearing the field
                // by hand, through the find button or through cheakData restores the search label
                // and reloads page 1 without a filter.
                if ("".equals(s.toString())) {
                    tvFind.setText("搜索");
                    pageNumber = 1;
                    getData();
                }
            }
        });

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing key yields 0. Only a non-zero tab reaches cheakData, and cheakData's
            // clearing of the field starts the first load.
            idType = bundle.getInt("pageId");
            if (idType != 0)
                cheakData(idType);
        }

    }

    //切换筛选类型
    private void cheakData(int type) {
        idType = type;
        pageNumber = 1;
        // Zeroing the total as well as the page makes the next reply start the list over.
        allNum = 0;
        tvType1.setBackgroundColor(getResources().getColor(R.color.white));
        tvType2.setBackgroundColor(getResources().getColor(R.color.white));
        tvType3.setBackgroundColor(getResources().getColor(R.color.white));
        // Any value other than 1 to 3 matches no case and leaves every tab white.
        switch (idType) {
            case 1:
                tvType1.setBackgroundColor(getResources().getColor(R.color.green_bg));
                break;
            case 2:
                tvType2.setBackgroundColor(getResources().getColor(R.color.green_bg));
                break;
            case 3:
                tvType3.setBackgroundColor(getResources().getColor(R.color.green_bg));
                break;
        }
        // There is no direct getData call here: clearing the field fires the text watcher, which
        // reloads page 1 for the new tab.
        etName.setText("");
    }

    //获得批次数据
    private void getData() {

        // Only the first page blocks the screen with the dialog; later pages show the adapter's
        // load-more footer instead.
        if (pageNumber == 1)
            progressDialog.show();

        String api = "com.atsc.api.v1.batch.list";
        JSONObject params = new JSONObject();
        params.put("pageTab", String.valueOf(idType));
        params.put("pageLimit", "10");
        params.put("pageNumber", String.valueOf(pageNumber));
        params.put("btc_num", etName.getText().toString().trim());//批次号
        HttpOk.basePost(api, params)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // After onDestroy unbinds, the bound views are null, so a late reply is
                        // dropped before it touches them.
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
                        Log.e("response_yy", response);
                        //验证状态
                        JSONObject jsonObject = JsonParse.isSuccessful(response);
                        // isSuccessful gives null for a failed status; then the server's message
                        // is shown and the list stays as it was.
                        if (jsonObject == null)
                            LayoutUtil.toast(JsonParse.jsonMsg(response));
                        else {
                            List<Batch> batchList = JsonParse.parseBatch(jsonObject);
                            setData(batchList, jsonObject);
                        }

                    }
                });
    }

    //更新数据
    private void setData(List<Batch> batchList, JSONObject jsonObject) {

        // total must be numeric text; a missing or non-numeric value makes parseInt throw.
        allNum = Integer.parseInt(jsonObject.getString("total"));
        if (pageNumber == 1) {//刷新执行
            // Clearing happens only once the reply arrives, so the old rows stay visible while a
            // refresh is pending.
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }

        // An empty page ends paging even if fewer rows than total have arrived.
        if (batchList.size() == 0) {
            adapter.loadMoreComplete();
            adapter.loadMoreEnd();
        } else {
            // Example with pageLimit 10 and total 25: replies of 10, 10 and 5 rows move pageNumber
            // to 2, 3 and 4. The third reply brings the count to 25, which ends paging.
            pageNumber++;
            adapter.addData(batchList);
            adapter.loadMoreComplete();
            if (adapter.getData().size() >= allNum)
                adapter.loadMoreEnd();
        }

        Log.e("response_yy", "" + adapter.getData().size());
    }

    @Override
    public void onLoadMoreRequested() {
        // Asks for the next page only while fewer rows than total are shown.
        if (adapter.getData().size() < allNum)
            getData();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh keeps the current tab and search text and restarts at page 1.
        pageNumber = 1;
        getData();
    }

    //查找
    private void seachFind() {

        // The button toggles on its own label. Under the search label it runs the query and
        // switches to the cancel label. Otherwise it clears the field, and the text watcher
        // restores the label and reloads without a filter.
        if (tvFind.getText().toString().equals("搜索")) {
            tvFind.setText("取消");
            pageNumber = 1;
            getData();
        } else
            etName.setText("");
    }

    @Override
    public void setSelBitmap(Bitmap bitmap) {

    }

    /**
     * Tab clicks all go through cheakData, so the highlight, the paging reset and the reload stay
     * together.
     */
    @OnClick({R.id.img_back, R.id.tv_type1, R.id.tv_type2, R.id.tv_type3, R.id.tv_find})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_type1:
                cheakData(1);
                break;
            case R.id.tv_type2:
                cheakData(2);
                break;
            case R.id.tv_type3:
                cheakData(3);
                break;
            case R.id.tv_find:
                seachFind();
                break;
        }
    }

}
