/*
 * Shows the details of one return bill and lets the user confirm stocking it in. The bill is
 * identified by the "rtb_id" intent extra. On creation the views are bound and getData asks the
 * returnBill.detail endpoint for the bill; bindData then copies the fields into the text views.
 * The btn_search button does not search: it opens a confirmation dialog, and on confirm confrom
 * posts the same id to returnBill.storeIn and closes the screen on success. Both requests share
 * one progress dialog. Both treat a null result from JsonParse.isSuccessful as failure.
 */
package com.yg.aiorder.ui;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.yg.aiorder.BaseActivity;
import com.yg.aiorder.R;
import com.yg.aiorder.httputil.okhttp3.HttpOk;
import com.yg.aiorder.httputil.okhttp3.JsonParse;
import com.yg.aiorder.util.LayoutUtil;
import com.yg.aiorder.util.dialog.DialogCallBack;
import com.yg.aiorder.util.dialog.ShowDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class BackDetailActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_pmd)
    TextView tvPmd;
    @BindView(R.id.tv_remake)
    TextView tvRemake;
    @BindView(R.id.tv_kw)
    TextView tvKw;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_btc)
    TextView tvBtc;
    @BindView(R.id.tv_Time)
    TextView tvTime;
    /**
     * One dialog serves both the detail load and the store-in request; it is built in onCreate
     * before getData, so show() always has an instance.
     */
    ProgressDialog progressDialog;
    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back_detail);
        // Binding happens before getData because the response callback writes to these fields; the
        // Unbinder is kept so onDestroy can release them.
        unbinder = ButterKnife.bind(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("正在发送请求...");
        getData();
    }

    @Override
    protected void onDestroy() {
        // Unbinding nulls the bound view fields, which is what the tvType check in the detail
        // callback detects.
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

    /**
     * Reads the bill id from the launching intent on each call; if the extra is absent,
     * getStringExtra returns null and that null is sent as the parameter.
     */
    private void getData() {
        progressDialog.show();
        String rtb_id=getIntent().getStringExtra("rtb_id");
        JSONObject params = new JSONObject();
        params.put("rtb_id", rtb_id);
        HttpOk.basePost("com.atsc.api.v1.returnBill.detail", params).execute(
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        progressDialog.dismiss();
                        LayoutUtil.toast("网络错误");
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        // A null view means the activity was destroyed and unbound before the
                        // response arrived, so nothing on screen is touched.
                        if (tvType == null) {
                            return;
                        }
                        progressDialog.dismiss();
                        Log.e("data", response);
                        // A null result marks a failed call, and the toast shows the server's own
                        // message extracted by jsonMsg instead of a fixed text.
                        JSONObject object = JsonParse.isSuccessful(response);
                        if (object == null) {
                            LayoutUtil.toast(JsonParse.jsonMsg(response));
                        } else {
                            bindData(object);
                        }

                    }
                });
    }

    /**
     * Maps response keys to views. The mapping is not by name: rtb_amount goes to tvNum,
     * pmd_remark to tvRemake, sth_name to tvKw and ptg_name to tvType.
     */
    private void bindData(JSONObject object) {
        tvType.setText(object.getString("ptg_name"));
        tvName.setText(object.getString("pdt_name"));
        tvPmd.setText(object.getString("pmd_name"));
        tvKw.setText(object.getString("sth_name"));
        tvNum.setText(object.getString("rtb_amount"));
        tvRemake.setText(object.getString("pmd_remark"));
        tvBtc.setText(object.getString("btc_num"));
        tvTime.setText("创建时间：".concat(object.getString("rtb_create_time")));
    }

    /**
     * Back closes the screen; btn_search starts the store-in confirmation rather than a search.
     */
    @OnClick({R.id.back, R.id.btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_search:
                showDialog();
                break;
        }
    }

    private void showDialog() {
        // Only backTrue continues to the store-in request; cancelling leaves the screen unchanged.
        ShowDialog showDialog = new ShowDialog(this, "提示", "真的确认入库？", "确认", "取消", R.drawable.ic_cofrim);
        showDialog.normalDialog(new DialogCallBack() {
            @Override
            public void backTrue() {
                confrom();
            }

            @Override
            public void backFlase() {

            }
        });
    }

    /**
     * Reads rtb_id from the intent again and posts it to the store-in endpoint. Success toasts and
     * finishes the activity; failure shows a fixed message and keeps the screen open so the user
     * can retry.
     */
    private void confrom() {
        progressDialog.show();
        String rtb_id=getIntent().getStringExtra("rtb_id");
        JSONObject params = new JSONObject();
        params.put("rtb_id", rtb_id);
        HttpOk.basePost("com.atsc.api.v1.returnBill.storeIn", params).execute(
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        progressDialog.dismiss();
                        LayoutUtil.toast("网络错误");
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        progressDialog.dismiss();
                        Log.e("data", response);
                        JSONObject object = JsonParse.isSuccessful(response);
                        if (object == null) {
                            LayoutUtil.toast("确认入库失败！");
                        } else {
                            LayoutUtil.toast("确认入库成功！");
                            finish();
                        }

                    }
                });

    }
}
