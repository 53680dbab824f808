/*
 * Shows purchase lines for confirmation, each with a tappable check image and an editable unit
 * price. It also keeps two caller-owned TextViews up to date: a running total and its gap to a
 * target. Editing a price recomputes the line's temp price and totals on the entity, and tapping
 * the check toggles its checked flag; both then call updateView. updateView repaints that one
 * visible row and re-sums every checked line on top of finished_year_target, showing the
 * difference from ptp_year_target green with a plus sign when positive and red otherwise.
 * setListView must be called before any row interaction, because updateView finds the row view
 * through that list.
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

import com.yg.aiorder.R;
import com.yg.aiorder.entnty.PurchaseEntivy;
import com.yg.aiorder.util.ConvertUtils;
import com.yg.aiorder.util.LayoutUtil;
import com.yg.aiorder.util.LogUtil;
import com.yg.aiorder.util.pulltorefresh.PullableListView;

import java.util.ArrayList;
import java.util.List;

public class PurchaseConfirmAdapter extends BaseAdapter {
    private LayoutInflater mInflater = null;
    private Context context;
    /**
     * Replaced by the constructor's list reference, so checked flags and prices set here are
     * visible to whoever else holds that list.
     */
    private List<PurchaseEntivy> mList = new ArrayList<PurchaseEntivy>();
    private TextView tv_total;
    private TextView tv_info;
    private Double finished_year_target=0.0;
    private Double ptp_year_target=0.0;
    /**
     * Running total: reset to finished_year_target and then increased by each checked line's
     * temp_totalprice on every updateView.
     */
    private Double tmpCount=0.0;
    private PullableListView listView;

    public PurchaseConfirmAdapter(List<PurchaseEntivy> storagelist, TextView tv_total, TextView tv_info, final Double finished_year_target, final Double ptp_year_target, Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        mList = storagelist;
        this.tv_total=tv_total;
        this.tv_info=tv_info;
        this.finished_year_target=finished_year_target;
        // The running total begins at the already-finished amount, before any line is checked.
        tmpCount=finished_year_target;
        this.ptp_year_target=ptp_year_target;
    }

    @Override
    public int getCount() {
        // A null list counts as empty here, though getItem and getView still read mList directly.
        return mList != null ? mList.size() : 0;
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
        // pos and entity are captured by the click and text listeners created below, so each
        // listener acts on the row bound in this call, not the row the recycled view held before.
        final int pos = position;
        final PurchaseEntivy entity = mList.get(position);
        final ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_confirmpurchase, parent, false);
            holder = new ViewHolder();
            holder.dialog_checkbox = (ImageView) convertView.findViewById(R.id.dialog_checkbox);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_model = (TextView) convertView.findViewById(R.id.tv_model);
            holder.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
            holder.tv_heji = (TextView) convertView.findViewById(R.id.tv_heji);
            holder.edittext_number = (EditText) convertView.findViewById(R.id.edittext_number);
            holder.layout_hide = (LinearLayout) convertView.findViewById(R.id.layout_hide);
            holder.ll_info = (LinearLayout) convertView.findViewById(R.id.ll_info);
            holder.rl_item = (RelativeLayout) convertView.findViewById(R.id.rl_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_name.setText(mList.get(position).getPdt_name());
        holder.tv_model.setText(mList.get(position).getPmd_name());
        holder.tv_num.setText("x"+mList.get(position).getOpe_amount()+"(数量)");
        holder.tv_heji.setText("合计：￥"+mList.get(position).getTemp_totalprice());
        // The old watcher must be detached before setText; otherwise filling a recycled EditText
        // would fire the previous row's watcher and overwrite that row's price with this row's
        // text.
        if (holder.watcher != null) {
            holder.edittext_number.removeTextChangedListener(holder.watcher);
        }
        // The new watcher is attached only after this line, so loading the stored price does not
        // itself trigger a recompute.
        holder.edittext_number.setText(mList.get(position).getOpe_strike_price());
        // Toggling updates only the entity and this one row via updateView; the adapter is not
        // notified, so other rows are not rebound.
        holder.dialog_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (entity.getChecked()) {
                    entity.setChecked(false);
                } else {
                    entity.setChecked(true);
                }
                updateView(pos);
            }
        });
        // The drawable is set from the entity on every bind so a recycled view never keeps another
        // row's check state.
        if (entity.getChecked()) {
            holder.dialog_checkbox.setBackgroundResource(R.drawable.checkboxedgreen);
        } else {
            holder.dialog_checkbox.setBackgroundResource(R.drawable.checkboxgreen);
        }
        holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes from the current text: for a price of 12.5 and ope_amount "4" the
                // line total becomes 50.0, which is also copied into temp_totalprice2 before
                // updateView refreshes the sums.
                entity.setTemp_price(ConvertUtils.toDouble(holder.edittext_number.getText().toString().trim()));
                entity.setTemp_totalprice(entity.getTemp_price()* ConvertUtils.toInt(entity.getOpe_amount()));
                entity.setTemp_totalprice2(entity.getTemp_totalprice());
                updateView(pos);
            }
        };
        holder.edittext_number.addTextChangedListener(holder.watcher);
        holder.ll_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the model name as a toast, reading the list by position rather than using
                // the entity captured above.
                LayoutUtil.toast(""+mList.get(position).getPmd_name());
            }
        });
        return convertView;
    }

    /**
     * Any failure, such as listView not yet set or the row being scrolled out of view, lands in
     * the catch block and is only logged, leaving the totals as they were.
     */
    private void updateView( final int itemIndex) {
        try {
            //得到第一个可显示控件的位置，
            int visiblePosition = listView.getFirstVisiblePosition();
            //得到要更新的item的view
            View view = listView.getChildAt(itemIndex - visiblePosition);
            // getChildAt above takes an index among visible children: with the first visible row
            // at 5 and itemIndex 7 it returns child 2, while a row outside the visible range
            // yields null and the lookups below throw.
            PurchaseEntivy entity = mList.get(itemIndex);
            // A fresh holder is built from the row view instead of reading its tag; only tv_heji
            // and the check image are actually updated through it.
            final ViewHolder holder = new ViewHolder();
            holder.dialog_checkbox = (ImageView) view.findViewById(R.id.dialog_checkbox);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            holder.tv_model = (TextView) view.findViewById(R.id.tv_model);
            holder.tv_num = (TextView) view.findViewById(R.id.tv_num);
            holder.tv_heji = (TextView) view.findViewById(R.id.tv_heji);
            holder.edittext_number = (EditText) view.findViewById(R.id.edittext_number);
            holder.layout_hide = (LinearLayout) view.findViewById(R.id.layout_hide);
            holder.ll_info = (LinearLayout) view.findViewById(R.id.ll_info);
            holder.rl_item = (RelativeLayout) view.findViewById(R.id.rl_item);
            holder.tv_heji.setText("合计：￥"+mList.get(itemIndex).getTemp_totalprice());
            // Both branches recompute the total in the same way; they differ only in the check
            // drawable.
            if (entity.getChecked()) {
                holder.dialog_checkbox.setBackgroundResource(R.drawable.checkboxedgreen);
                tmpCount=finished_year_target;
                // Example: finished_year_target 100.0 with checked lines of 30.0 and 20.0 gives
                // tmpCount 150.0; against a ptp_year_target of 200.0 the difference is negative,
                // so tv_info turns red without a plus sign.
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).getChecked()) {
                        tmpCount += mList.get(i).getTemp_totalprice();
                    }
                    // tv_total and tv_info are rewritten on each iteration, so the text left after
                    // the loop reflects the complete sum.
                    tv_total.setText("目前累计：￥" + tmpCount);
                    // The difference is passed through ConvertUtils.getDecimal with 2 before
                    // display; a difference of exactly zero is not positive and is shown in red.
                    Double b = ConvertUtils.getDecimal(ConvertUtils.toDouble(tmpCount - ptp_year_target), 2);
                    if (b > 0) {
                        tv_info.setTextColor(context.getResources().getColor(R.color.green));
                        tv_info.setText("￥+" + b);
                    } else {
                        tv_info.setTextColor(Color.RED);
                        tv_info.setText("￥" + b);
                    }
                }
            } else {
                holder.dialog_checkbox.setBackgroundResource(R.drawable.checkboxgreen);
                tmpCount=finished_year_target;
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).getChecked()) {
                        tmpCount += mList.get(i).getTemp_totalprice();
                    }
                    tv_total.setText("目前累计：￥" + tmpCount);
                    Double b = ConvertUtils.getDecimal(ConvertUtils.toDouble(tmpCount - ptp_year_target), 2);
                    if (b > 0) {
                        tv_info.setTextColor(context.getResources().getColor(R.color.green));
                        tv_info.setText("￥+" + b);
                    } else {
                        tv_info.setTextColor(Color.RED);
                        tv_info.setText("￥" + b);
                    }
                }
            }
            mList.set(itemIndex, entity);
        } catch (Exception e) {
            LogUtil.i("=PurchaseConfirmAdapter=e="+e.getMessage());
        }
    }

    /**
     * Cached on each inflated row through setTag; watcher keeps the listener currently attached to
     * edittext_number so getView can detach it when the view is reused.
     */
    public class ViewHolder {
        private ImageView dialog_checkbox;    //选择框
        private TextView tv_name;  //商品名字
        private TextView tv_model;  //商品型号
        private TextView tv_num;  //商品数量
        private TextView tv_heji; //商品合计
        private EditText edittext_number;
        private LinearLayout layout_hide;
        private RelativeLayout rl_item;
        private LinearLayout ll_info;
        private RelativeLayout rl_check;
        private TextWatcher watcher;
    }


    /**
     * Must be called with the list this adapter is attached to before users tap or edit rows,
     * since updateView reads its visible children.
     */
    public void setListView(PullableListView listView) {
        this.listView =listView;
    }
}
