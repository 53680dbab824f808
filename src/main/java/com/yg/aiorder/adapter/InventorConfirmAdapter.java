/*
 * Drives the stock-count confirmation list: each row shows one StorageEntity batch with its batch
 * number, expiry, count time and amounts, plus an editable count. Tapping the box toggles the
 * item's local selection, which reveals a panel with minus, plus and a number field, unless the
 * batch is already marked counted. Count changes go into the item's editCount and are redrawn by
 * updateView, which refreshes just the tapped row inside the PullableListView passed to
 * setListView. Typed numbers reach the item through a per-field TextWatcher that watchCount swaps
 * on every bind.
 */
package com.yg.aiorder.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.yg.aiorder.R;
import com.yg.aiorder.entnty.StorageEntity;
import com.yg.aiorder.util.pulltorefresh.PullableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 盘点确认的Adapter
 */
public class InventorConfirmAdapter extends BaseAdapter {
	private LayoutInflater mInflater = null;
	private List<StorageEntity> mList = new ArrayList<StorageEntity>();
	private Context context;
	/**
	 * Set through setListView; updateView reads it, so it must be set before any row tap changes a
	 * count or selection.
	 */
	private PullableListView listView;

	public InventorConfirmAdapter(List<StorageEntity> storagelist,
			Context context) {
		this.context = context;
		mInflater = LayoutInflater.from(context);
		mList = storagelist;
	}

	@Override
	public int getCount() {
		// A null list counts as empty instead of failing.
		return null != mList ? mList.size() : 0;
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
		// re and pos are captured by this bind's listeners; since every bind replaces them, a
		// recycled row edits the item it now shows.
		final StorageEntity re = mList.get(position);
		final int pos = position;
		if (convertView == null) {

			convertView = mInflater.inflate(R.layout.item_inventorconfirm,
					parent, false);
			holder = new ViewHolder();
			holder.dialog_checkbox = (ImageView) convertView
					.findViewById(R.id.dialog_checkbox);
			holder.imageview_minus = (ImageView) convertView
					.findViewById(R.id.imageview_minus);
			holder.imageview_plus = (ImageView) convertView
					.findViewById(R.id.imageview_plus);
			holder.tv_pici = (TextView) convertView.findViewById(R.id.tv_pici);
			holder.tv_finish = (TextView) convertView
					.findViewById(R.id.tv_finish);
			holder.tv_limit = (TextView) convertView
					.findViewById(R.id.tv_limit);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.edittext_number = (EditText) convertView
					.findViewById(R.id.edittext_number);
			holder.layout_hide = (LinearLayout) convertView
					.findViewById(R.id.layout_hide);
			holder.rl_item = (RelativeLayout) convertView
					.findViewById(R.id.rl_item);

			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// isCheked "1" marks a batch already counted: gray background and finished label. Other rows
		// get both cleared, as a reused row may still show them.
		if (mList.get(position).getIsCheked().equals("1")) {
			holder.rl_item.setBackgroundColor(context.getResources().getColor(
					R.color.gray10_tr));
			holder.tv_finish.setVisibility(View.VISIBLE);
		} else {
			holder.rl_item.setBackgroundColor(Color.TRANSPARENT);
			holder.tv_finish.setVisibility(View.GONE);
		}
		holder.tv_pici.setText("批次："
				+ mList.get(position).getBtc_num());
		holder.tv_limit.setText("有效期："
				+ mList.get(position).getBtc_valid_date());
		holder.tv_time.setText("盘点时间:"
				+ mList.get(position).getBtc_check_time() + "  数量:"
				+ mList.get(position).getRbs_amount() + "  盘点数量:"
				+ mList.get(position).getRbs_check_amount());
		// This setText also runs the row's watcher, which parses the same value back.
		watchCount(holder.edittext_number, re);
		holder.edittext_number.setText(""
				+ mList.get(position).getEditCount());
		holder.dialog_checkbox
				.setBackgroundResource(mList.get(position).getIsCheked()
						.equals("1") ? R.drawable.checkboxedgreen
						: R.drawable.checkboxgreen);
		holder.dialog_checkbox.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Already counted batches leave the selection unchanged and only show a toast
				// saying to edit the number directly.
				if (mList.get(position).getIsCheked().equals("1")) {
					Toast.makeText(context, "当前批次已经盘点，需要修改请直接编辑数量",
							Toast.LENGTH_SHORT).show();
				} else {
					if (re.isBooisChecked()) {
						re.setBooisChecked(false);
					} else {
						re.setBooisChecked(true);
					}
					updateView(pos);
				}
			}
		});
		holder.layout_hide.setVisibility(View.VISIBLE);
		// Visibility of the count panel and the box image both follow booisChecked, the selection
		// that only taps change.
		if (re.isBooisChecked()) {
			holder.layout_hide.setVisibility(View.VISIBLE);
			holder.dialog_checkbox
					.setBackgroundResource(R.drawable.checkboxedgreen);
		} else {
			holder.layout_hide.setVisibility(View.GONE);
			holder.dialog_checkbox
					.setBackgroundResource(R.drawable.checkboxgreen);
		}

		holder.imageview_minus.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Decrements only from 1 upward, so the minus button never takes the count below
				// 0; at 0 it shows a toast instead.
				if (re.getEditCount() >= 1) {
					int num = re.getEditCount();
					num--;
					re.setEditCount(num);
					updateView(pos);
				} else {
					Toast.makeText(context, "请选择正确的数量",
							Toast.LENGTH_SHORT).show();
				}

			}
		});

		holder.imageview_plus.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				int num = re.getEditCount();
				num++;
				re.setEditCount(num);
				updateView(pos);
			}
		});

		return convertView;
	}

	// 只刷新当前可见的单个条目
	private void updateView(int index) {
		// Converts the list index to a child index: with first visible position 10, index 12 is
		// child 2. The tapped row is on screen, so the child exists.
		int visibleFirst = listView.getFirstVisiblePosition();
		View view = listView.getChildAt(index - visibleFirst);
		final StorageEntity re = mList.get(index);

		// Builds a fresh holder by looking up the child's views instead of reading the tag, then
		// reapplies only the count and selection parts of the row.
		final ViewHolder holderOne = new ViewHolder();
		holderOne.dialog_checkbox = (ImageView) view
				.findViewById(R.id.dialog_checkbox);
		holderOne.imageview_minus = (ImageView) view
				.findViewById(R.id.imageview_minus);
		holderOne.imageview_plus = (ImageView) view
				.findViewById(R.id.imageview_plus);
		holderOne.tv_pici = (TextView) view.findViewById(R.id.tv_pici);
		holderOne.tv_finish = (TextView) view.findViewById(R.id.tv_finish);
		holderOne.tv_limit = (TextView) view.findViewById(R.id.tv_limit);
		holderOne.tv_time = (TextView) view.findViewById(R.id.tv_time);
		holderOne.edittext_number = (EditText) view
				.findViewById(R.id.edittext_number);
		holderOne.layout_hide = (LinearLayout) view
				.findViewById(R.id.layout_hide);
		holderOne.rl_item = (RelativeLayout) view.findViewById(R.id.rl_item);

		// The watcher is rebound to this item before the text is set, so the setText below writes
		// the same count back into it.
		watchCount(holderOne.edittext_number, re);

		holderOne.edittext_number.setText("" + re.getEditCount());
		if (re.isBooisChecked()) {
			holderOne.layout_hide.setVisibility(View.VISIBLE);
			holderOne.dialog_checkbox
					.setBackgroundResource(R.drawable.checkboxedgreen);
		} else {
			holderOne.layout_hide.setVisibility(View.GONE);
			holderOne.dialog_checkbox
					.setBackgroundResource(R.drawable.checkboxgreen);
		}
		// Writes the same object back at its index; the item was already changed in place.
		mList.set(index, re);
	}

	// Replaces the EditText's watcher with one that writes typed counts into this row's item; the
	// EditText keeps it as tag so the next rebind removes it.
	private void watchCount(final EditText editText, final StorageEntity re) {
		editText.removeTextChangedListener((TextWatcher) editText.getTag());
		TextWatcher watcher = new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				try {
					// A cleared field resets the count to 1 and writes 1 back, which fires this
					// watcher again with 1; text that Integer.valueOf rejects sets the count to 0.
					if("".equals(s.toString())){
						re.setEditCount(1);
						editText.setText("1");
					}else{
						re.setEditCount(Integer.valueOf(s.toString()));
					}
				} catch (Exception e) {
					re.setEditCount(0);
					e.printStackTrace();
				}
			}
		};
		editText.addTextChangedListener(watcher);
		// Without the removal at the top, a recycled field would keep feeding the previous row's
		// item as well.
		editText.setTag(watcher);
	}

	public void setListView(PullableListView listView) {
		this.listView = listView;
	}

	public class ViewHolder {
		private ImageView dialog_checkbox, imageview_minus, imageview_plus;
		private TextView tv_pici, tv_finish, tv_limit, tv_time;
		private EditText edittext_number;
		private LinearLayout layout_hide;
		private RelativeLayout rl_item;
	}

}
