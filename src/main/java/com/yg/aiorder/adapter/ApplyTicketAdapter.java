/*
 * Renders ticket-application rows from a list of ApplyOrderSaleListBean items in a ListView.
 * getView reuses rows through a tagged ViewHolder and fills the order id, product name, model and
 * remark, and amount. It shows the invoice title and business-object lines only when those strings
 * are non-empty. Tapping the check area flips both the box and the item's checked flag, records
 * the position in map and reports the change with the order id to the registered OnClickListener.
 * Tapping the left area opens OrderDetailActivity for that order.
 */
package com.yg.aiorder.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yg.aiorder.R;
import com.yg.aiorder.entnty.ApplyOrderSaleListBean;
import com.yg.aiorder.ui.OrderManage.OrderDetailActivity;
import com.yg.aiorder.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * List adapter for ticket-application rows. A row shows ticked by its item's checked flag.
 */
public class ApplyTicketAdapter extends BaseAdapter {
	private LayoutInflater mInflater = null;
	private List<ApplyOrderSaleListBean> mList = new ArrayList<ApplyOrderSaleListBean>();
	private Context context;
	/**
	 * Read on every bind and ShowCheckBox does not notify, so a change shows only after rows are
	 * rebound, for example after notifyDataSetChanged.
	 */
	private Boolean isShowCheckBox = true;
	/**
	 * Holds true for each position ticked through a row tap and loses the key when that row is
	 * unticked; keys are list positions, not order ids.
	 */
	private Map<Integer, Boolean> map = new HashMap<Integer, Boolean>();

	public ApplyTicketAdapter(List<ApplyOrderSaleListBean> list, Context context) {
		this.context = context;
		// The caller's list is kept by reference, so changes to it show after the next
		// notifyDataSetChanged.
		mList = list;
		mInflater = LayoutInflater.from(context);
	}
	public void ShowCheckBox(boolean b) {
		isShowCheckBox = b;
		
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
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_applyticket, parent, false);
			holder = new ViewHolder();
			holder.dialog_checkbox = (CheckBox) convertView.findViewById(R.id.dialog_checkbox);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tv_modle = (TextView) convertView.findViewById(R.id.tv_modle);
			holder.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
			holder.tv_info = (TextView) convertView.findViewById(R.id.tv_info);
			holder.tv_state = (TextView) convertView.findViewById(R.id.tv_state);
			holder.tv_bottom = (TextView) convertView.findViewById(R.id.tv_bottom);
			holder.tv_bottom2 = (TextView) convertView.findViewById(R.id.tv_bottom2);
			holder.rl_check=(RelativeLayout) convertView.findViewById(R.id.rl_check);
			holder.ll_left=(LinearLayout) convertView.findViewById(R.id.ll_left);
			holder.Rl_state=(RelativeLayout) convertView.findViewById(R.id.Rl_state);
			holder.tv_id=(TextView) convertView.findViewById(R.id.tv_id);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		if(isShowCheckBox){
			holder.rl_check.setVisibility(View.VISIBLE);
		}else{
			holder.rl_check.setVisibility(View.GONE);
		}
		holder.tv_id.setText("订单: "+mList.get(position).getOse_id());
		holder.tv_name.setText("名称: " + mList.get(position).getPdt_name());
		// concat needs both model name and remark non-null; name A with remark B shows as A B.
		holder.tv_modle.setText(mList.get(position).getPmd_name().concat(" ").concat(mList.get(position).getPmd_remark()));
		holder.tv_num.setText("调拨数量: x"+mList.get(position).getOse_amount());
		if(!StringUtil.isStringEmpty(mList.get(position).getCst_title())){
			holder.Rl_state.setVisibility(View.VISIBLE);
			holder.tv_state.setText("开票抬头："+mList.get(position).getCst_title());
		}else{
			holder.Rl_state.setVisibility(View.GONE);
		}
		if(!StringUtil.isStringEmpty(mList.get(position).getBsnman_name())){
			holder.tv_bottom.setVisibility(View.VISIBLE);
			holder.tv_bottom.setText("业务对象："+mList.get(position).getBsnman_name());
		}else{
			holder.tv_bottom.setVisibility(View.GONE);
		}
		holder.tv_bottom2.setText(mList.get(position).getStamp());

		// holder is reassigned above, so the click handler captures this final copy instead.
		final ViewHolder holder1 = holder;
		// Rows are recycled, so this listener is replaced on every bind and acts on the position
		// last bound to the view.
		holder.rl_check.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The decision comes from the box's current state, which matches the item flag
				// because each bind resets the box from that flag below.
				if (holder1.dialog_checkbox.isChecked() == true) {
					holder1.dialog_checkbox.setChecked(false);
					mList.get(position).setChecked(false);

					map.remove(position);
					// listener is called without a null check, so setListener must run before any
					// row can be ticked.
					listener.OnCheckclick(position, false,mList.get(position).getOse_id());

				} else {
					holder1.dialog_checkbox.setChecked(true);
					mList.get(position).setChecked(true);
					map.put(position, true);
					listener.OnCheckclick(position, true, mList.get(position).getOse_id());

				}

			}
		});
		// Rebuilds the tick from the item's own flag after recycling, so a reloaded list shows unticked.
		if (mList.get(position).getChecked()) {
			holder.dialog_checkbox.setChecked(true);

		} else {
			holder.dialog_checkbox.setChecked(false);

		}
		holder.ll_left.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i=new Intent(context, OrderDetailActivity.class);
				// The detail screen receives the order id under the key ose_id.
				i.putExtra("ose_id", mList.get(position).getOse_id());
				context.startActivity(i);
			}
		});
		return convertView;
	}

	class ViewHolder {
		CheckBox dialog_checkbox;
		TextView tv_id, tv_name, tv_info, tv_state, tv_bottom, tv_bottom2, tv_modle, tv_num;
		RelativeLayout rl_check,Rl_state;
		LinearLayout ll_left;
	}

	public void setListener(OnClickListener listener) {
		this.listener = listener;
	}

	private OnClickListener listener;

	public interface OnClickListener {
		void OnCheckclick(int position, boolean isChecked, String mis_id);
	}
	

}
