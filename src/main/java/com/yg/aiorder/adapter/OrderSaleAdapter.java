/*
 * Lists customers with their cumulative sales, shown in 万 or in comma-grouped 元 depending on
 * isYUAN, which checkYuan toggles before rebinding every row.
 */
package com.yg.aiorder.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yg.aiorder.R;
import com.yg.aiorder.entnty.OrderSale;
import com.yg.aiorder.util.TextUtil;

import java.util.List;

public class OrderSaleAdapter extends BaseQuickAdapter<OrderSale, BaseViewHolder> {

	private boolean isYUAN = false;// 元与万切换


	public OrderSaleAdapter(int layoutResId, List<OrderSale> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, OrderSale item) {
		// Rank is layout position plus one, so the first row shows 1; the customer name goes
		// through TextUtil.subString with 17.
		helper.setText(R.id.tv_index, String.valueOf(helper.getLayoutPosition() + 1))
		.setText(R.id.tv_name, TextUtil.subString(17, item.getCst_name()));
		if (!isYUAN) {
			helper.setText(R.id.tv_money, "累计销售：¥ ".concat(TextUtil.parseYuan(item.getSum()).concat(" 万")));
		} else {
			helper.setText(R.id.tv_money, "累计销售：¥ ".concat(TextUtil.addComma(item.getSum()).concat(" 元")));
		}
	}

	/** 
	 * 更改标志位。
	 */
	public boolean checkYuan() {
		isYUAN = !isYUAN;
		notifyDataSetChanged();
		return isYUAN;
	}
}
