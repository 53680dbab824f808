/*
 * Binds each Sale to a row showing its month label, total sum and two percentage comparisons, for
 * month and year. The sum uses TextUtil.parseYuan with 万 or TextUtil.addComma with 元, depending on
 * a list-wide flag flipped by checkYuan. Each comparison's sign picks a grey, green or orange-red
 * style with a matching arrow.
 */
package com.yg.aiorder.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yg.aiorder.AppApplication;
import com.yg.aiorder.R;
import com.yg.aiorder.entnty.Sale;
import com.yg.aiorder.util.TextUtil;

import java.util.List;

public class SaleAdapter extends BaseQuickAdapter<Sale, BaseViewHolder> {

    /**
     * false means the 万 form; the flag is shared by all rows.
     */
    private boolean isYUAN = false;

    public SaleAdapter(int layoutResId, List<Sale> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Sale item) {

        // Each "-" becomes "年 " and "月" is appended, so a year-month string reads as the year, 年,
        // the month, then 月; a null month throws.
        helper.setText(R.id.tv_time, item.getMonth().replace("-", "年 ").concat("月"));
        if (!isYUAN) {
            helper.setText(R.id.tv_money, "¥ ".concat(TextUtil.parseYuan(item.getSum()).concat(" 万")));
        } else {
            helper.setText(R.id.tv_money, "¥ ".concat(TextUtil.addComma(item.getSum()).concat(" 元")));
        }

        // Empty comparisons are written back as "0" so TextUtil.compare gets a number string, and
        // the Sale keeps that value for later binds.
        if ("".equals(item.getCompareMonth())) {
            item.setCompareMonth("0");
        }
        if ("".equals(item.getCompareYear())) {
            item.setCompareYear("0");
        }
        float m = TextUtil.compare(item.getCompareMonth());
        float y = TextUtil.compare(item.getCompareYear());
        // m (month) drives tv_num1 and y (year) drives tv_num2; zero is grey, positive gets an up
        // arrow, and negative gets a down arrow with the minus removed, so -1.5 shows "↓ 1.5 %".
        if (m == 0) {
            helper.setText(R.id.tv_num1, " 0 %")
                    .setTextColor(R.id.tv_num1, AppApplication.mAppContext.getResources().getColor(R.color.gray_6));
        } else if (m > 0) {
            String m1 = "↑ " + m + "%";
            helper.setText(R.id.tv_num1, m1)
                    .setTextColor(R.id.tv_num1, AppApplication.mAppContext.getResources().getColor(R.color.green_bg));
        } else {
            String m1 = "↓ " + String.valueOf(m).replace("-", "") + " %";
            helper.setText(R.id.tv_num1, m1)
                    .setTextColor(R.id.tv_num1, AppApplication.mAppContext.getResources().getColor(R.color.orangered));
        }
        if (y == 0) {
            helper.setText(R.id.tv_num2, " 0 %")
                    .setTextColor(R.id.tv_num2, AppApplication.mAppContext.getResources().getColor(R.color.gray_6));
        } else if (y > 0) {
            String m2 = "↑ " + y + "%";
            helper.setText(R.id.tv_num2, m2)
                    .setTextColor(R.id.tv_num2, AppApplication.mAppContext.getResources().getColor(R.color.green_bg));
        } else {
            String m2 = "↓ " + String.valueOf(y).replace("-", "") + " %";
            helper.setText(R.id.tv_num2, m2)
                    .setTextColor(R.id.tv_num2, AppApplication.mAppContext.getResources().getColor(R.color.orangered));
        }
    }

    /**
     * Flips the flag, rebinds every row so all sums switch form, and returns the new state; true
     * means the 元 form.
     */
    public boolean checkYuan() {
        isYUAN = !isYUAN;
        notifyDataSetChanged();
        return isYUAN;
    }
}
