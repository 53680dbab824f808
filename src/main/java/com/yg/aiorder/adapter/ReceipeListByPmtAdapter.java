/*
 * Lists receipts for one pse_id, each row showing number, amount, title, source and date. A row
 * also shows a tag when the receipt is already related and a check area when it can be related.
 * Tapping the check area flips the row's CheckBox and the bean's checked flag, then hands the
 * whole list to the registered ReceipeListByPmdCallBack so the caller can react to the selection.
 * The apply label opens ApplyAddVoucherActivity with the receipt's identifiers and the adapter's
 * pse_id, and the left block opens CollectMatchDetailActivity for that receipt.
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
import com.yg.aiorder.entnty.ReceiptListByPmtListBean2;
import com.yg.aiorder.ui.Collectionmatch.ApplyAddVoucherActivity;
import com.yg.aiorder.ui.Collectionmatch.CollectMatchDetailActivity;
import com.yg.aiorder.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ReceipeListByPmtAdapter extends BaseAdapter {
    private List<ReceiptListByPmtListBean2.ItemsBean> mList = new ArrayList<>();
    private LayoutInflater mInflater = null;
    private Context context ;
    private Boolean  isShowCheckBox=true;
    private String pse_id="";
    private ReceipeListByPmdCallBack callBack;

    /**
     * Keeps the caller's list reference, so checked flags set here are seen by both the callback
     * receiver and the caller; pse_id is only forwarded to the apply screen.
     */
    public ReceipeListByPmtAdapter(List<ReceiptListByPmtListBean2.ItemsBean> data, String pse_id, Context context) {

        this.context=context;
        this.mList = data;
        this.pse_id=pse_id;
        mInflater = LayoutInflater.from(context);
    }

    public void ShowCheckBox(boolean isShow){
        isShowCheckBox=  isShow;
    }



    @Override
    public int getCount() {
        // No null check here, so the list passed to the constructor must not be null.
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
    public View getView(final int i, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_collectionmatchprice, parent, false);
            holder = new ViewHolder();
            holder.dialog_checkbox = (CheckBox) convertView.findViewById(R.id.dialog_checkbox);
            holder.tv_ticketnum = (TextView) convertView.findViewById(R.id.tv_ticketnum);
            holder.tv_ticketmonet = (TextView) convertView.findViewById(R.id.tv_ticketmonet);
            holder.tv_tickethead = (TextView) convertView.findViewById(R.id.tv_tickethead);
            holder.tv_ticketobj = (TextView) convertView.findViewById(R.id.tv_ticketobj);
            holder.tv_ticketdate = (TextView) convertView.findViewById(R.id.tv_ticketdate);
            holder.tv_bindback = (TextView) convertView.findViewById(R.id.tv_bindback);
            holder.tv_apply = (TextView) convertView.findViewById(R.id.tv_apply);
            holder.rl_check = (RelativeLayout) convertView.findViewById(R.id.rl_check);
            holder.ll_left = (LinearLayout) convertView.findViewById(R.id.ll_left);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_ticketnum.setText(mList.get(i).getRcs_num());
        holder.tv_ticketmonet.setText("￥"+ mList.get(i).getRcs_sum());
        holder.tv_tickethead.setText(mList.get(i).getRcs_title());
        holder.tv_ticketobj.setText(mList.get(i).getRcs_from());
        holder.tv_ticketdate.setText(mList.get(i).getRcs_receipt_date());
        // Visibility depends on the exact string "1"; a null isRelate would throw here, so each
        // bean must carry a value.
        holder.tv_bindback.setVisibility(  mList.get(i).getIsRelate().equals("1")?View.VISIBLE : View.GONE);
        // Checked state is restored from the bean on each bind so a recycled row shows its own
        // selection rather than a previous item's.
        holder.dialog_checkbox.setChecked(mList.get(i).getChecked());
        // Listeners are reassigned on every bind and capture index i, so a recycled view always
        // acts on the item it currently shows.
        holder.tv_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent  = new Intent(context, ApplyAddVoucherActivity.class);

                // The extras carry the receipt id, the adapter's pse_id and three display fields,
                // and the started activity reads them by these keys.
                intent.putExtra("rcs_id",  mList.get(i).getRcs_id());
                intent.putExtra("pse_id",  pse_id);
                intent.putExtra("rcs_title", mList.get(i).getRcs_title());
                intent.putExtra("rcs_num",  mList.get(i).getRcs_num());
                intent.putExtra("rcs_from", mList.get(i).getRcs_from());



                context.startActivity(intent);
            }
        });
        // Same "1" rule as above; a null relatable value would throw, and a hidden check area
        // means the row cannot be selected.
        holder.rl_check.setVisibility( mList.get(i).getRelatable().equals("1")?View.VISIBLE : View.GONE);

        final ViewHolder finalHolder = holder;
        // The CheckBox's current state decides the toggle, not the bean's; both are synced at bind
        // time, so they normally agree. callBack is called without a check, so SetCallBack must
        // run before a user can tap.
        holder.rl_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (finalHolder.dialog_checkbox.isChecked()) {
                    finalHolder.dialog_checkbox.setChecked(false);
                    mList.get(i).setChecked(false);
                    // The full list is passed, not just the changed item, so the receiver works
                    // out the current selection itself.
                    callBack.SelectChanged(mList);
                    LogUtil.i("==l=nochecked==");
                } else {
                    finalHolder.dialog_checkbox.setChecked(true);
                    LogUtil.i("==l=checked==");
                    mList.get(i).setChecked(true);
                    callBack.SelectChanged(mList);
                }
            }
        });
        holder.ll_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =  new Intent(context, CollectMatchDetailActivity.class);
                intent.putExtra("rcs_id",  mList.get(i).getRcs_id());
                ( context).startActivity(intent);
            }
        });

        return convertView;
    }
    /**
     * Registers the single listener; a later call replaces the earlier one.
     */
    public void SetCallBack(ReceipeListByPmdCallBack callBack) {
        this.callBack   = callBack;
    }
     public interface ReceipeListByPmdCallBack{

        /**
         * Receives the adapter's own list after each toggle, so changes made to it also affect
         * what the adapter shows on its next bind.
         */
        void  SelectChanged(List<ReceiptListByPmtListBean2.ItemsBean> mList);

     }

    /**
     * Cached on each inflated row through setTag so the child views are looked up only once per
     * view.
     */
    class ViewHolder {
        CheckBox dialog_checkbox;    //选择框
        TextView tv_ticketnum;  //票据编号
        TextView tv_ticketmonet;  //金额
        TextView tv_tickethead; //抬头
        TextView tv_ticketobj;  //出处/付款方
        TextView tv_ticketdate; //日期
        TextView tv_bindback;  //关联回款
        TextView tv_apply;
        RelativeLayout rl_check;
        LinearLayout ll_left;
    }
}
