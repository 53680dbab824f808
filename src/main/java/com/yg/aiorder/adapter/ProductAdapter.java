/*
 * Binds each Product to a list row showing its name, amount with unit, a total sum, and four
 * percentage comparisons. The sum goes through one of two paths, chosen by a single adapter-wide
 * flag that checkYuan flips: TextUtil.parseYuan with a 万 suffix, or TextUtil.addComma with a 元
 * suffix. Each comparison string is first normalised, with empty becoming "0", and written back
 * into the Product. It is then turned into a float by TextUtil.compare, and the float's sign
 * selects an arrow and a colour.
 */
package com.yg.aiorder.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yg.aiorder.AppApplication;
import com.yg.aiorder.R;
import com.yg.aiorder.entnty.Product;
import com.yg.aiorder.util.TextUtil;

import java.util.List;

public class ProductAdapter extends BaseQuickAdapter<Product, BaseViewHolder> {

    // 元 or 万
    private boolean isYUAN = false;

    public ProductAdapter(int layoutResId, List<Product> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Product item) {

        holder.setText(R.id.id_name, item.getPtg_name())
                .setText(R.id.tv_num, item.getAmount().concat(" ").concat(item.getPdt_unit()));

        if (!isYUAN) {
            holder.setText(R.id.tv_money1, "¥ ".concat(TextUtil.parseYuan(item.getSum()).concat(" 万")));
        } else {
            holder.setText(R.id.tv_money1, "¥ ".concat(TextUtil.addComma(item.getSum()).concat(" 元")));
        }

        // Empty values are stored back as "0" so TextUtil.compare receives a number string and the
        // Product keeps that value for later binds; a null field does not match "" and reaches
        // compare unchanged.
        if ("".equals(item.getCompareMonthAmount())) {
            item.setCompareMonthAmount("0");
        }
        if ("".equals(item.getCompareMonthSum())) {
            item.setCompareMonthSum("0");
        }
        if ("".equals(item.getCompareYearAmount())) {
            item.setCompareYearAmount("0");
        }
        if ("".equals(item.getCompareYearSum())) {
            item.setCompareYearSum("0");
        }
        // The four floats feed the views in a fixed order: ms to tv_num1, ys to tv_num2, ma to
        // tv_num3 and ym to tv_num4, so month and year sums come before month and year amounts.
        float ma = TextUtil.compare(item.getCompareMonthAmount());
        float ms = TextUtil.compare(item.getCompareMonthSum());
        float ym = TextUtil.compare(item.getCompareYearAmount());
        float ys = TextUtil.compare(item.getCompareYearSum());
        // Zero shows a grey " 0 %", positive shows an up arrow in green_bg, and negative shows a
        // down arrow in orangered with the minus sign stripped.
        if (ms == 0) {
            holder.setText(R.id.tv_num1, " 0 %")
                    .setTextColor(R.id.tv_num1, AppApplication.mAppContext.getResources().getColor(R.color.gray_6));
        } else if (ms > 0) {
            // A positive value prints as the float's own text, so 2.0 gives "↑ 2.0%".
            String m1 = "↑ " + ms + "%";
            holder.setText(R.id.tv_num1, m1)
                    .setTextColor(R.id.tv_num1, AppApplication.mAppContext.getResources().getColor(R.color.green_bg));
        } else {
            // The float prints with its sign, so removing "-" leaves the magnitude: for -3.5 the
            // text is "↓ 3.5 %".
            String m1 = "↓ " + String.valueOf(ms).replace("-", "") + " %";
            holder.setText(R.id.tv_num1, m1)
                    .setTextColor(R.id.tv_num1, AppApplication.mAppContext.getResources().getColor(R.color.orangered));
        }
        // Same three-way rule as above, applied to the year sum comparison in tv_num2.
        if (ys == 0) {
            holder.setText(R.id.tv_num2, " 0 %")
                    .setTextColor(R.id.tv_num2, AppApplication.mAppContext.getResources().getColor(R.color.gray_6));
        } else if (ys > 0) {
            String m2 = "↑ " + ys + "%";
            holder.setText(R.id.tv_num2, m2)
                    .setTextColor(R.id.tv_num2, AppApplication.mAppContext.getResources().getColor(R.color.green_bg));
        } else {
            String m2 = "↓ " + String.valueOf(ys).replace("-", "") + " %";
            holder.setText(R.id.tv_num2, m2)
                    .setTextColor(R.id.tv_num2, AppApplication.mAppContext.getResources().getColor(R.color.orangered));
        }
        // Same rule for the month amount comparison in tv_num3.
        if (ma == 0) {
            holder.setText(R.id.tv_num3, " 0 %")
                    .setTextColor(R.id.tv_num3, AppApplication.mAppContext.getResources().getColor(R.color.gray_6));
        } else if (ma > 0) {
            String m3 = "↑ " + ma + "%";
            holder.setText(R.id.tv_num3, m3)
                    .setTextColor(R.id.tv_num3, AppApplication.mAppContext.getResources().getColor(R.color.green_bg));
        } else {
            String m3 = "↓ " + String.valueOf(ma).replace("-", "") + " %";
            holder.setText(R.id.tv_num3, m3)
                    .setTextColor(R.id.tv_num3, AppApplication.mAppContext.getResources().getColor(R.color.orangered));
        }
        // Same rule for the year amount comparison in tv_num4.
        if (ym == 0) {
            holder.setText(R.id.tv_num4, " 0 %")
                    .setTextColor(R.id.tv_num4, AppApplication.mAppContext.getResources().getColor(R.color.gray_6));
        } else if (ym > 0) {
            String m4 = "↑ " + ym + "%";
            holder.setText(R.id.tv_num4, m4)
                    .setTextColor(R.id.tv_num4, AppApplication.mAppContext.getResources().getColor(R.color.green_bg));
        } else {
            String m4 = "↓ " + String.valueOf(ym).replace("-", "") + " %";
            holder.setText(R.id.tv_num4, m4)
                    .setTextColor(R.id.tv_num4, AppApplication.mAppContext.getResources().getColor(R.color.orangered));
        }

    }

    /**
     * Flips the unit flag, asks the adapter to rebind every row so all sums redraw in the new
     * form, and returns the new state so the caller can update its own toggle; true means the 元
     * form.
     */
    public boolean checkYuan() {
        isYUAN = !isYUAN;
        notifyDataSetChanged();
        return isYUAN;
    }
}
