/*
 * Lets the user pick a company from a paged, searchable list and returns the pick to other screens
 * over EventBus. getData posts page number, page size 15 and the trimmed search text to
 * company.list, and bindData appends each page to the adapter. Swipe refresh, load-more, the
 * search button and clearing the text all funnel into getData. They share pageNumber as the next
 * page to fetch, and requestCount discards responses to superseded requests. Tapping an item posts
 * its CpnKhBean on the default EventBus and closes the screen.
 */
package com.yg.aiorder.ui;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yg.aiorder.BaseActivity;
import com.yg.aiorder.R;
import com.yg.aiorder.adapter.ChooseDvAdapter;
import com.yg.aiorder.entnty.CpnKhBean;
import com.yg.aiorder.httputil.okhttp3.HttpOk;
import com.yg.aiorder.httputil.okhttp3.JsonParse;
import com.yg.aiorder.util.ClearEditText;
import com.yg.aiorder.util.LayoutUtil;
import com.yg.aiorder.util.ShowRecyclerView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class ChooseDvActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.sr_refresh)
    SwipeRefreshLayout srRefresh;
    ChooseDvAdapter adapter;
    ProgressDialog progressDialog;
    Unbinder unbinder;
    /**
     * Next page to request: reset to 1 by refresh, search and clearing the text, and incremented
     * by bindData after every successful response.
     */
    int pageNumber=1;
    /**
     * Counts the requests sent. Only the response to the latest one is used.
     */
    int requestCount=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_dv);
        unbinder=ButterKnife.bind(this);
        progressDialog=new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("正在发送请求...");
        // Pulling down calls onRefresh below, which restarts from page 1.
        srRefresh.setOnRefreshListener(this);
        srRefresh.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        initView();

    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initComp() {

    }

    @Override
    public void setSelBitmap(Bitmap bm) {

    }

    private void initView() {
        adapter = new ChooseDvAdapter(R.layout.item_cpn_choose, new ArrayList<>());
        // Reaching the list end calls onLoadMoreRequested, which fetches pageNumber as it stands
        // after the previous bindData.
        adapter.setOnLoadMoreListener(this, recycler);
        adapter.setOnItemClickListener(this);
        ShowRecyclerView.setRecyclerView(recycler, ShowRecyclerView.VERTICAL, ShowRecyclerView.ANIM_UP,
                true, adapter);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs both when the user deletes the text and when the cancel branch of seachFind
                // clears it. Either way the button returns to search mode and the unfiltered first
                // page is reloaded.
                if ("".equals(s.toString())) {
                    btnSearch.setText("搜索");
                    pageNumber = 1;
                    getData();
                }
            }
        });
        // Initial load: page 1 with an empty search string.
        getData();
    }

    private void getData() {
        // Only a first-page load shows the blocking dialog; later pages rely on the adapter's
        // load-more footer.
        if (pageNumber==1){
            progressDialog.show();
        }
        JSONObject params = new JSONObject();
        params.put("pageLimit", "15");
        params.put("pageNumber", String.valueOf(pageNumber));
        // The counter is incremented before sending, and its value is captured for the callback.
        // Example: a search sends request 3, then clearing the text sends request 4; when response
        // 3 arrives requestCount is 4, so it is dropped.
        final int request = ++requestCount;
        params.put("search_name", etSearch.getText().toString().trim());
        HttpOk.basePost("com.atsc.api.v1.company.list", params).execute(
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // A null refresh layout means the views were unbound after onDestroy.
                        // Errors are not filtered by request number, so any failed request stops
                        // the spinner and marks load-more failed.
                        if (srRefresh == null) {
                            return;
                        }
                        progressDialog.dismiss();
                        srRefresh.setRefreshing(false);
                        adapter.loadMoreFail();
                        LayoutUtil.toast("网络错误");
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        // Ignores responses arriving after destruction or belonging to an older
                        // request.
                        if (srRefresh == null || request != requestCount) {
                            return;
                        }
                        progressDialog.dismiss();
                        srRefresh.setRefreshing(false);
                        Log.e("data", response);
                        JSONObject object = JsonParse.isSuccessful(response);
                        if (object == null) {
                            adapter.loadMoreFail();
                            LayoutUtil.toast(JsonParse.jsonMsg(response));
                        } else {
                            bindData(JsonParse.parseCpnKh(object));
                        }

                    }
                });

    }

    private void bindData(List<CpnKhBean> list) {
        // A first-page result replaces the list, so the previous items are cleared before
        // appending.
        if (pageNumber==1){
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        // A non-empty multiple of 15 is taken as a full page, so load-more stays open; anything
        // else ends it. Example: 15 items move pageNumber from 1 to 2 and allow another load; 7 or
        // 0 items also advance the page but call loadMoreEnd.
        if (list.size()%15==0&&list.size()!=0){
            pageNumber++;
            adapter.addData(list);
            adapter.loadMoreComplete();
        }else {
            pageNumber++;
            adapter.addData(list);
            adapter.loadMoreComplete();
            adapter.loadMoreEnd();
        }
    }


    @Override
    public void onLoadMoreRequested() {
        getData();
    }

    @Override
    public void onRefresh() {
        pageNumber = 1;
        getData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The method's adapter parameter shadows the field, so the item is read through
        // this.adapter before being posted as the selection.
        EventBus.getDefault().post(this.adapter.getData().get(position));
        finish();
    }

    @OnClick(R.id.btn_search)
    public void seachFind(View v) {
        // The button label holds the search state. "搜索" means no search is active: pressing it
        // switches to "取消" and fetches page 1 with the current text. Otherwise the text is
        // cleared, and the text watcher restores the label and reloads.
        if (btnSearch.getText().toString().equals("搜索")) {
            btnSearch.setText("取消");
            pageNumber = 1;
            getData();
        } else {
            etSearch.setText("");
        }
    }

    @OnClick(R.id.back)
    public void back(View v) {
        finish();
    }
}
