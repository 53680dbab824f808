/*
 * Shows per-group sales rows ranked by list position: the first three ranked positions get medal
 * icons and the rest a printed rank number. Amounts appear either in 万 via TextUtil.parseYuan or
 * in 元 with commas, chosen by the isYUAN flag that checkYuan flips. Month and year comparison
 * values become arrows, percentages and colors by their sign.
 */
package com.yg.aiorder.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yg.aiorder.AppApplication;
import com.yg.aiorder.R;
import com.yg.aiorder.entnty.ChargorGroup;
import com.yg.aiorder.util.TextUtil;

import java.util.List;

/**
 * 负责人实时生意数据
 */
public class ChargorAdapter extends BaseQuickAdapter<ChargorGroup, BaseViewHolder> {

	private boolean isYUAN = false;// 元与万切换

	public ChargorAdapter(@LayoutRes int layoutResId,@Nullable List<ChargorGroup> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, ChargorGroup item) {
		int position = helper.getLayoutPosition();
		helper.setVisible(R.id.img, true).setVisible(R.id.tv_num, false);
		// Shifting by one maps layout positions 1, 2 and 3 to rank_icon1, rank_icon2 and
		// rank_icon3; any other position, such as 5, hides the icon and shows 5 as text.
		switch (position - 1) {
		case 0:
			helper.setImageDrawable(R.id.img, AppApplication.mAppContext.getResources().getDrawable(R.drawable.rank_icon1));
			break;
		case 1:
			helper.setImageDrawable(R.id.img, AppApplication.mAppContext.getResources().getDrawable(R.drawable.rank_icon2));
			break;
		case 2:
			helper.setImageDrawable(R.id.img, AppApplication.mAppContext.getResources().getDrawable(R.drawable.rank_icon3));
			break;
		default:
			helper.setVisible(R.id.img, false)
			.setVisible(R.id.tv_num, true)
			.setText(R.id.tv_num, String.valueOf(position));
			break;
		}
		if (!isYUAN) {
			helper.setText(R.id.tv_money1, "¥ ".concat(TextUtil.parseYuan(item.getSum()).concat(" 万")));
			helper.setText(R.id.tv_money2, "¥ ".concat(TextUtil.parseYuan(item.getShouldReceive()).concat(" 万")));
		} else {
			helper.setText(R.id.tv_money1, "¥ ".concat(TextUtil.addComma(item.getSum()).concat(" 元")));
			helper.setText(R.id.tv_money2, "¥ ".concat(TextUtil.addComma(item.getShouldReceive()).concat(" 元")));
		}
		// Empty comparison strings are rewritten to 0 on the item itself before being passed to
		// TextUtil.compare.
		if ("".equals(item.getCompareMonth())) {
			item.setCompareMonth("0");
		}
		if ("".equals(item.getCompareYear())) {
			item.setCompareYear("0");
		}
		float cm = TextUtil.compare(item.getCompareMonth());
		float cy = TextUtil.compare(item.getCompareYear());
		// A negative value drops its minus sign after the down arrow: -3.5 shows as ↓ 3.5 % in
		// orangered, while 3.5 shows as ↑ 3.5% in green.
		if (cm == 0) 
			helper.setText(R.id.tv_num1, " 0 %").setTextColor(R.id.tv_num1, AppApplication.mAppContext.getResources().getColor(R.color.gray_6));
		else if (cm > 0) 
			helper.setText(R.id.tv_num1, "↑ ".concat(String.valueOf(cm)).concat("%")).setTextColor(R.id.tv_num1, AppApplication.mAppContext.getResources().getColor(R.color.green_bg));
		else 
			helper.setText(R.id.tv_num1, "↓ ".concat(String.valueOf(cm).replace("-", "")).concat(" %")).setTextColor(R.id.tv_num1,AppApplication.mAppContext.getResources().getColor(R.color.orangered));
		if (cy == 0) 
			helper.setText(R.id.tv_num2, " 0 %").setTextColor(R.id.tv_num2, AppApplication.mAppContext.getResources().getColor(R.color.gray_6));
		else if (cy > 0) 
			helper.setText(R.id.tv_num2, "↑ ".concat(String.valueOf(cy)).concat("%")).setTextColor(R.id.tv_num2, AppApplication.mAppContext.getResources().getColor(R.color.green_bg));
		else 
			helper.setText(R.id.tv_num2, "↓ ".concat(String.valueOf(cy).replace("-", "")).concat(" %")).setTextColor(R.id.tv_num2, AppApplication.mAppContext.getResources().getColor(R.color.orangered));
		helper.setText(R.id.tv_name, item.getGroup());
	}

	/** 
	 * 更改标志位。
	 */
	public boolean checkYuan() {
		// Rebinds every row so all amounts switch unit together, and returns the new state; true
		// means 元.
		isYUAN = !isYUAN;
		notifyDataSetChanged();
		return isYUAN;
	}

}
