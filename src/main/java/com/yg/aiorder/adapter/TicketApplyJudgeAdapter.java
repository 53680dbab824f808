/*
 * Shows one row per sale item in a list: its id, a total worked out from strike price and amount,
 * the contract and order product names, and two radio buttons where clicking one clears the other.
 * Rows are recycled through a ViewHolder stored as the view's tag, so every getView call rewrites
 * all row contents from the item. Clicking a radio button writes the choice into the item's hetong
 * and dingdan flags. Those items belong to the list passed to the constructor. Tapping the batch
 * row opens a dialog listing that item's batches.
 */
package com.yg.aiorder.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.yg.aiorder.R;
import com.yg.aiorder.entnty.OrderSaleMergeJudgeBean;
import com.yg.aiorder.util.LogUtil;
import com.yg.aiorder.util.quickadapter.BaseAdapterHelper;
import com.yg.aiorder.util.quickadapter.QuickAdapter;
import com.yg.mylibrary.ItemGroup;

import java.util.ArrayList;
import java.util.List;

public class TicketApplyJudgeAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater mInflater = null;
	/**
	 * Replaced by the constructor's argument, which is stored by reference, so flag changes made
	 * by the click handlers show up in the caller's item objects.
	 */
	private List<OrderSaleMergeJudgeBean.DataBean.ItemsBean> mList = new ArrayList<OrderSaleMergeJudgeBean.DataBean.ItemsBean>();

	public TicketApplyJudgeAdapter(List<OrderSaleMergeJudgeBean.DataBean.ItemsBean> mList, Context context) {
		this.context = context;
		this.mList = mList;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		// convertView is null only when no recycled row is available; the layout is then inflated
		// and its views looked up once.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_ticketsubmit, parent, false);
			holder = new ViewHolder();
			holder.rb_hetong = (RadioButton) convertView.findViewById(R.id.rb_hetong);
			holder.rb_dingdan = (RadioButton) convertView.findViewById(R.id.rb_dingdan);
			holder.ig_name = (ItemGroup) convertView.findViewById(R.id.ig_name);
			holder.ig_total = (ItemGroup) convertView.findViewById(R.id.ig_total);

			holder.tv_hetong = (TextView) convertView.findViewById(R.id.tv_hetong);
			holder.tv_dingdan = (TextView) convertView.findViewById(R.id.tv_dingdan);
			holder.ig_pihao = (ItemGroup) convertView.findViewById(R.id.ig_pihao);
			convertView.setTag(holder);
		} else {
			holder=(ViewHolder) convertView.getTag();
		}
		// A row with at least one batch shows 点击查看 and an empty batch list shows 还未出库;
		// getBatches() must not return null.
		holder.ig_pihao.setText(mList.get(position).getBatches().size()>0?"点击查看":"还未出库");

		double price = mList.get(position).getOse_strike_price();

		// For example, a strike price of 2.5 and an amount of 4 give 10.0, shown as "10.0" because
		// concatenation turns the boxed Double into text.
		Double total = price * mList.get(position).getOse_amount();

		holder.ig_name.setText(mList.get(position).getOse_id());
		holder.ig_total.set2LineText(context.getResources().getColor(R.color.green_bg), total + "", "单价:" + mList.get(position).getOse_strike_price() + " 数量:" + mList.get(position).getOse_amount());
		holder.tv_hetong.setText("合同产品:" + mList.get(position).getAse_name());
		holder.tv_dingdan.setText("订单产品:" + mList.get(position).getPdt_name());
		// Checked states are restored from the item on every call; without this a recycled row
		// would keep the selection of the item it showed before.
		holder.rb_hetong.setChecked(mList.get(position).getHetong());
		holder.rb_dingdan.setChecked(mList.get(position).getDingdan());

		final ViewHolder capturedHolder = holder;

		// Listeners are set again on each call so they capture the current position rather than
		// the one the recycled view was first built for.
		holder.rb_hetong.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (capturedHolder.rb_hetong.isChecked()) {
					LogUtil.i("==rb_hetong=checked==");
					// Setting both flags and unchecking the other button keeps the two choices
					// exclusive in the data and in the view.
					mList.get(position).setHetong(true);
					mList.get(position).setDingdan(false);
					capturedHolder.rb_dingdan.setChecked(false);
				} else {
					LogUtil.i("=rb_hetong==nochecked==");
					mList.get(position).setHetong(false);
				}

			}
		});


		holder.rb_dingdan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (capturedHolder.rb_dingdan.isChecked()) {

					mList.get(position).setDingdan(true);
					mList.get(position).setHetong(false);
					capturedHolder.rb_hetong.setChecked(false);
					LogUtil.i("=rb_dingdan=l=checked==");
				} else {
					LogUtil.i("=rb_dingdan=l=nochecked==");
					mList.get(position).setDingdan(false);
				}
			}
		});


		holder.ig_pihao.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A new builder and dialog are made on every tap and kept in the adapter's fields,
				// replacing the references from any earlier tap.
				customizeDialog = new AlertDialog.Builder(context);
				scanDialog = customizeDialog.create();
				View dialogView = LayoutInflater.from(context)
						.inflate(R.layout.dialog_list, null);
				ListView dialoglistview = (ListView) dialogView.findViewById(R.id.listview);
				TextView tv_title= (TextView) dialogView.findViewById(R.id.tv_title);
				tv_title.setText("批号查看");

                // The dialog's list is backed by the same batches list that decided the row's
                // label text.
                QuickAdapter<OrderSaleMergeJudgeBean.DataBean.ItemsBean.BatchesBean>scanDvcBeanQuickAdapter=new QuickAdapter<OrderSaleMergeJudgeBean.DataBean.ItemsBean.BatchesBean>(context, R.layout.itrm_dialogkeyvalue,
                        mList.get(position).getBatches()) {
                    @Override
                    protected void convert(BaseAdapterHelper helper, OrderSaleMergeJudgeBean.DataBean.ItemsBean.BatchesBean item) {

                        // Each batch row shows its batch number in tv_pihao and its amount in
                        // tv_accoumt.
                        helper.setText(R.id.tv_pihao,item.getBtc_num()).setText(R.id.tv_accoumt,item.getBtc_amount()
                        );

                    }
                };
                dialoglistview.setAdapter(scanDvcBeanQuickAdapter);

				scanDialog.setView(dialogView);
				scanDialog.show();
			}
		});

		return convertView;
	}

	AlertDialog.Builder customizeDialog;
	AlertDialog scanDialog;
	/**
	 * Holds the views found once per inflated row, so a recycled row skips the findViewById
	 * lookups.
	 */
	class ViewHolder {
		ItemGroup ig_name, ig_total,ig_pihao;
		RadioButton rb_hetong, rb_dingdan;

		TextView tv_hetong,tv_dingdan;
	}

}
