/*
 * Shows one customer's sales broken down by product tag. The customer id and name arrive as intent
 * extras, and the id is posted to the groupByProductTag endpoint. Each successful reply rebuilds a
 * list whose header carries three period labels and a pie chart of sales shares. Swipe-to-refresh
 * repeats the same request with the stored id. The reply handler must call setData before
 * setMpChartData, because setData inflates the header and assigns the pieChart field that
 * setMpChartData then configures.
 */
package com.yg.aiorder.mainAct;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.yg.aiorder.AppApplication;
import com.yg.aiorder.BaseActivity;
import com.yg.aiorder.R;
import com.yg.aiorder.adapter.ProductAdapter;
import com.yg.aiorder.entnty.Product;
import com.yg.aiorder.httputil.okhttp3.HttpOk;
import com.yg.aiorder.httputil.okhttp3.JsonParse;
import com.yg.aiorder.util.LayoutUtil;
import com.yg.aiorder.util.ShowRecyclerView;
import com.yg.aiorder.util.TextUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ProductActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Held so onDestroy can release the ButterKnife bindings; after that the bound view fields are
     * null, which both network callbacks check for.
     */
    Unbinder unbinder;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    @BindView(R.id.sr_refresh)
    SwipeRefreshLayout srRefresh;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    ProgressDialog progressDialog;
    /**
     * Customer id taken from the intent extras. It stays empty when the activity starts without
     * extras, and onRefresh reuses whatever value is stored here.
     */
    String id = "";

    ProductAdapter adapter;
    /**
     * Replaced by a freshly inflated header on every successful response, together with pieChart
     * and the three period labels below.
     */
    View hreadView;
    PieChart pieChart;
    TextView tvTime1;
    TextView tvTime2;
    TextView tvTime3;

    @Override
    protected void initComp() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product);
        unbinder = ButterKnife.bind(this);
        // The dialog is shown at the start of each request and dismissed in both callback paths;
        // touching outside it cannot cancel it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("正在发送请求...");

        srRefresh.setOnRefreshListener(this);
        srRefresh.setColorSchemeColors(getResources().getColor(R.color.colorAccent));

        initView();
    }

    @Override
    protected void onDestroy() {
        // Unbinding before super.onDestroy nulls the bound views, so a response that arrives later
        // returns early at the srRefresh null check instead of touching the discarded layout.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void setSelBitmap(Bitmap bitmap) {

    }


    private void initView() {
        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            // The empty-string concatenation turns a missing name extra into the text "null"
            // rather than passing null to subString.
            tvName.setText(TextUtil.subString(12, "" + bundle.getString("name")));
            id = bundle.getString("id");
            // Without extras no request is made and the list stays empty; a later pull-to-refresh
            // then posts an empty cst_id.
            getData(id);
        }
    }

    private void getData(String id) {
        progressDialog.show();
        JSONObject param = new JSONObject();
        param.put("cst_id", id);
        HttpOk.basePost("com.atsc.api.v2.orderSale.groupByProductTag", param)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // srRefresh is null only after onDestroy has unbound the views, so a late
                        // failure is dropped silently.
                        if (srRefresh == null) {
                            return;
                        }
                        progressDialog.dismiss();
                        srRefresh.setRefreshing(false);
                        LayoutUtil.toast("网络错误");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (srRefresh == null) {
                            return;
                        }
                        progressDialog.dismiss();
                        srRefresh.setRefreshing(false);
                        Log.e("data", response);
                        // A null result is treated as a failed call, and the reply's message is
                        // shown as a toast instead of data.
                        JSONObject jsonObject = JsonParse.isSuccessful(response);
                        if (jsonObject == null) {
                            LayoutUtil.toast(JsonParse.jsonMsg(response));
                        } else {
                            List<Product> productList = JsonParse.parseProduct(jsonObject);
                            // Must run before setMpChartData, which draws into the pieChart that
                            // setData has just taken from the new header.
                            setData(jsonObject, productList);
                            setMpChartData(productList);
                        }
                    }
                });
    }

    private void setData(JSONObject jsonObject, List<Product> productList) {
        // Each call builds a new header and a new adapter, so a refresh replaces the whole list
        // rather than updating the old one.
        hreadView = LayoutInflater.from(AppApplication.mAppContext).inflate(R.layout.item_product_hread, null);
        pieChart = (PieChart) hreadView.findViewById(R.id.pie_chart);
        tvTime1 = (TextView) hreadView.findViewById(R.id.tv_time1);
        tvTime2 = (TextView) hreadView.findViewById(R.id.tv_time2);
        tvTime3 = (TextView) hreadView.findViewById(R.id.tv_time3);
        // The three labels are filled straight from the reply's thisSection, monthSection and
        // yearSection strings; a missing key gives null text.
        tvTime1.setText(jsonObject.getString("thisSection"));
        tvTime2.setText(jsonObject.getString("monthSection"));
        tvTime3.setText(jsonObject.getString("yearSection"));

        adapter = new ProductAdapter(R.layout.item_product, productList);
        adapter.removeAllHeaderView();
        adapter.addHeaderView(hreadView);

        ShowRecyclerView.setRecyclerView(recycler, ShowRecyclerView.VERTICAL, ShowRecyclerView.ANIM_UP, true, adapter);
    }

    private void setMpChartData(List<Product> productList) {
        //先计算真总值
        BigDecimal allSum = new BigDecimal(0);
        BigDecimal other = new BigDecimal(0);
        // The first pass totals every product's sum. Each sum string is parsed by the BigDecimal
        // constructor, which throws on text that is not a decimal number.
        for (int j = 0; j < productList.size(); j++) {
            BigDecimal bigDecimal = new BigDecimal(productList.get(j).getSum());
            allSum = bigDecimal.add(allSum);
        }
        // Entries are built only after allSum is known. If every sum is zero, each share is zero,
        // every product is merged into other, other stays zero and vals ends up empty.
        List<PieEntry> vals = new ArrayList<>();
        // Worked case: sums 990, 5 and 5 give allSum 1000 and shares 0.99, 0.01 and 0.01 (0.005
        // rounds half up). The first becomes its own slice, and the two small ones are merged into
        // an "其他" entry of 10.
        for (int i = 0; i < productList.size(); i++) {
            Product product = productList.get(i);
            BigDecimal bigDecimal = new BigDecimal(product.getSum());
            // Share is rounded to two decimals. Example: sums 990 and 10 give allSum 1000, so the
            // shares are 0.99 and 0.01. A zero allSum gives every product a share of zero.
            BigDecimal bigDecimal2 = allSum.signum() == 0 ? BigDecimal.ZERO : bigDecimal.divide(allSum, 2, BigDecimal.ROUND_HALF_UP);//百分比
            bigDecimal2 = bigDecimal2.setScale(2, BigDecimal.ROUND_HALF_UP);
            float value = bigDecimal2.floatValue();
            // 占比不超过1%的归入“其他”
            if(value <= 0.01f) {
                other = other.add(new BigDecimal(product.getSum()));
            } else {
                // Slices hold raw sums, not shares; setUsePercentValues below makes the chart turn
                // them into percentages of the slice total.
                vals.add(new PieEntry(Float.parseFloat(product.getSum()), product.getPtg_name()));
            }
        }
        // compareTo ignores scale, so a zero of any scale counts as "no other".
        if(other.compareTo(BigDecimal.ZERO) != 0) {
            other = other.setScale(2, BigDecimal.ROUND_HALF_UP);//四舍五入
            vals.add(new PieEntry(other.floatValue(), "其他"));
        }

        //色值
        String[] colorArr = {"#fba761", "#98bc60", "#f55e66", "#1d8c8c", "#7970c7", "#1095e0", "#84E791", "#BF83F3", "#91D736", "#FBB0BC", "#83D6FE", "#AEDD5D", "#F6B561", "#F493E9", "#c71585", "#cd5c5c"};
        // Built after the "其他" slice is appended, so there is one color per entry; with 16 colors,
        // the 17th entry reuses the first.
        List<Integer> colors = new ArrayList<>();
        for (int i = 0; i < vals.size(); i++)
            colors.add(Color.parseColor(colorArr[i % colorArr.length]));

        //设置饼图
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleRadius(45);
        pieChart.setTransparentCircleRadius(30);
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(125);
        pieChart.setDrawCenterText(true);
        pieChart.setCenterText("销售额占比");
        pieChart.setCenterTextColor(getResources().getColor(R.color.text_black));
        pieChart.setCenterTextSizePixels(36);
        pieChart.setRotationAngle(0);
        pieChart.setRotationEnabled(true);
        // With percent values on, the PercentFormatter set on pieData later labels each slice by
        // its share instead of its raw sum.
        pieChart.setUsePercentValues(true);
        //图表描述
        pieChart.getDescription().setEnabled(true);
        //图表设置无标签
        pieChart.setDrawEntryLabels(false);
        // 设置饼状图偏移量。
        pieChart.setExtraOffsets(10, 5, 10,-5);
        pieChart.setDragDecelerationFrictionCoef(0.75f);
        pieChart.animateXY(1000, 1000);
        pieChart.setDescription(null);
        //下部 颜色标注名称 设置
        Legend legend = pieChart.getLegend();
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setTextColor(getResources().getColor(R.color.gray_6));
        legend.setTextSize(10);
        legend.setWordWrapEnabled(true);
        legend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        legend.setForm(Legend.LegendForm.CIRCLE);

        PieDataSet dataset = new PieDataSet(vals, "");
        dataset.setColors(colors);//设置颜色
        // Value text reuses the per-slice colors, so each label drawn outside the slice matches
        // its slice and its connecting line.
        dataset.setDrawValues(true);//分区标值  或  百分比
        //设置标值颜色
        dataset.setValueTextColors(colors);
        //设置标值大小
        dataset.setValueTextSize(10);
        //设置外接线 长度
        dataset.setValueLinePart1Length(.5f);//1段
        dataset.setValueLinePart2Length(1.5f);//第2段
        //标值显示在扇区外
        dataset.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        //外接线和标值，颜色一致,
        dataset.setUsingSliceColorAsValueLineColor(true);
        //扇区间距 与 点选偏移量
        dataset.setSliceSpace(0);
        dataset.setSelectionShift(5);
        PieData pieData = new PieData(dataset);
        //格式
        pieData.setValueFormatter(new PercentFormatter(pieChart));
        // Calling invalidate after setData makes the chart redraw with the new data at once.
        pieChart.setData(pieData);
        pieChart.invalidate();
    }

    @Override
    public void onRefresh() {
        // Repeats the original request with the stored customer id; both response paths hide the
        // refresh spinner.
        getData(id);
    }

    @OnClick({R.id.img_back, R.id.tv_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_check:
                // adapter is null until the first successful response, so the tap does nothing
                // before data arrives. Afterwards the label follows the boolean that checkYuan
                // returns.
                if (adapter != null) {
                    tvCheck.setText(adapter.checkYuan() ? "显示：元" : "显示：万");
                }
                break;
        }
    }
}
