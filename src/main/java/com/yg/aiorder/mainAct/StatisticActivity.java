/*
 * Shows sales totals grouped by month, requesting twelve months. One request to the groupByMonth
 * endpoint feeds both a line chart and a detail list, and swipe-to-refresh repeats it. The chart
 * is drawn from the list in reply order, while the detail list shows the same items reversed.
 * Bound views are nulled by onDestroy's unbind, and both callbacks return early in that case, so a
 * late reply never touches the closed screen.
 */
package com.yg.aiorder.mainAct;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.yg.aiorder.BaseActivity;
import com.yg.aiorder.R;
import com.yg.aiorder.adapter.SaleAdapter;
import com.yg.aiorder.entnty.Sale;
import com.yg.aiorder.httputil.okhttp3.HttpOk;
import com.yg.aiorder.httputil.okhttp3.JsonParse;
import com.yg.aiorder.util.LayoutUtil;
import com.yg.aiorder.util.ShowRecyclerView;
import com.yg.aiorder.util.TextUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class StatisticActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    Unbinder unbinder;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    @BindView(R.id.sr_refresh)
    SwipeRefreshLayout srRefresh;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.lineChart)
    LineChart lineChart;

    ProgressDialog progressDialog;
    /**
     * Created on each successful response and null before the first one, which the tv_check click
     * handler checks.
     */
    SaleAdapter adapter;


    @Override
    protected void initComp() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistic);
        unbinder = ButterKnife.bind(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("正在发送请求...");

        srRefresh.setOnRefreshListener(this);
        srRefresh.setColorSchemeColors(getResources().getColor(R.color.colorAccent));

        // Loads immediately on creation; no intent extras are read, so the request is the same on
        // every load.
        getData();
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void setSelBitmap(Bitmap bitmap) {

    }

    private void getData() {
        progressDialog.show();
        JSONObject param = new JSONObject();
        // The month limit is sent as the string "12", the same value on every load and refresh.
        param.put("monthLimit", "12");
        HttpOk.basePost("com.atsc.api.v2.orderSale.groupByMonth", param)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (srRefresh == null) return;
                        progressDialog.dismiss();
                        srRefresh.setRefreshing(false);
                        LayoutUtil.toast("网络错误");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (srRefresh == null) return;
                        progressDialog.dismiss();
                        srRefresh.setRefreshing(false);
                        Log.e("data", response);
                        // A null result means the call failed, and the reply's message is toasted.
                        // Otherwise the same parsed list is handed to both the chart and the
                        // detail list.
                        JSONObject jsonObject = JsonParse.isSuccessful(response);
                        if (jsonObject == null) {
                            LayoutUtil.toast(JsonParse.jsonMsg(response));
                        } else {
                            List<Sale> saleList = JsonParse.parseSale(jsonObject);
                            setMpChart(saleList);
                            setDetailData(saleList);
                        }
                    }
                });
    }

    /**
     * Builds a copy in reverse order and leaves saleList itself untouched for the chart: items a,
     * b, c become c, b, a in the list.
     */
    private void setDetailData(List<Sale> saleList) {
        List<Sale> list = new ArrayList<>();
        for (int i = saleList.size() - 1; i >= 0; i--) {
            list.add(saleList.get(i));
        }
        adapter = new SaleAdapter(R.layout.item_sale, list);
        ShowRecyclerView.setRecyclerView(recycler, ShowRecyclerView.VERTICAL, ShowRecyclerView.ANIM_UP, true, adapter);
    }

    private void setMpChart(List<Sale> saleList) {
        // An empty or null list leaves the chart as it was after the previous load, while
        // setDetailData still runs afterwards.
        if (saleList == null || saleList.size() <= 0) return;
        List<Entry> yVals = new ArrayList<>();
        final List<String> xVals = new ArrayList<>();
        // Both bounds start at 0, so min stays 0 unless some value is negative, and max stays 0
        // unless some value is positive.
        float max = 0;
        float min = 0;
        for (int i = 0; i < saleList.size(); i++) {
            // Each label drops the first two characters of the month string, and its index in
            // xVals matches the entry's x position i.
            xVals.add(saleList.get(i).getMonth().substring(2));
            String sum = saleList.get(i).getSum();
            float num = TextUtil.parseYuan2(sum);
            if (max < num) max = num;
            if (min > num) min = num;
            yVals.add(new Entry(i, num));
        }
        LineDataSet lineDataSet = new LineDataSet(yVals, "近一年增长趋势图");
        lineDataSet.setCircleColor(getResources().getColor(R.color.colorPrimaryDark));
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setValueTextSize(10f);
        lineDataSet.setValueTextColor(getResources().getColor(R.color.colorPrimaryDark));
        //折线
        lineDataSet.setColor(getResources().getColor(R.color.colorPrimaryDark));
        lineDataSet.setDrawFilled(true);
        lineDataSet.setFillColor(getResources().getColor(R.color.colorPrimaryDark));
        lineDataSet.setFillAlpha(65);

        //图形描述；
        Description description = new Description();
        description.setEnabled(false);
        lineChart.setDescription(description);
        //图例说明；
        Legend legend = lineChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        lineChart.setExtraOffsets(10, 10, 10, 10);
        //设置动画
        lineChart.animateY(1000);
        //右边第二根轴；
        lineChart.getAxisRight().setEnabled(false);
        //左边第一根轴y设置；
        YAxis yAxis = lineChart.getAxisLeft();
        yAxis.setDrawGridLines(true);
        yAxis.setTextSize(10f);
        // Casting to int truncates toward zero; with no negative values, the axis starts at 0.
        yAxis.setAxisMinimum((int)min);
        // Integer arithmetic follows the cast: a max of 101.7 becomes 101, then 101 * 3 / 2 = 151,
        // leaving about half the peak as headroom above the line.
        yAxis.setAxisMaximum((int)max * 3 / 2);
        yAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                // Blanks any label whose value truncates to zero, such as both 0 and 0.4.
                return (int) value == 0? "": super.getAxisLabel(value, axis);
            }
        });

        //x轴设置；
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(9f);
        xAxis.setLabelRotationAngle(45);
        // One label per month so every point gets its name, rotated 45 degrees to fit.
        xAxis.setLabelCount(xVals.size());
        //自定义x轴值；
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                // The axis value is the entry's x index, so casting it back picks the month string
                // built for that point.
                return xVals.get((int) value);
            }
        });
        //入数据，线；
        LineData lineData = new LineData(lineDataSet);
        lineChart.setData(lineData);

        // 刷新
        lineChart.invalidate();
    }

    @Override
    public void onRefresh() {
        // Refresh repeats the same request, and both callbacks stop the spinner.
        getData();
    }

    @OnClick({R.id.img_back, R.id.tv_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_check:
                // Before the first successful response there is no adapter, so the tap is ignored.
                // Afterwards the label follows the boolean that checkYuan returns.
                if (adapter == null) break;
                tvCheck.setText(adapter.checkYuan() ? "显示：元" : "显示：万");
                break;
        }
    }
}
