/*
 * Shows a grid of cells from a caller-supplied list of MainModeBean.DataBean.ItemsBean. Each cell
 * holds the item's name and an icon loaded through Glide. A click or long click on a cell is
 * passed to an OnRecyclerViewItemListener with the view, the position and the item's mdl_id. The
 * listener must be set before cells are bound, because onBindViewHolder attaches click handlers
 * only when a listener is present.
 */
package com.yg.aiorder.ui.main;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.yg.aiorder.R;
import com.yg.aiorder.entnty.MainModeBean;

import java.util.ArrayList;
import java.util.List;

public class RecyclerGridViewAdapter extends RecyclerView.Adapter<RecyclerGridViewAdapter.ViewHolder> {

    private boolean isCompleteFill = false;
    private List<MainModeBean.DataBean.ItemsBean> modeBean = new ArrayList<>();
    private Context mContext;
    private LayoutInflater inf;
    private OnRecyclerViewItemListener mOnRecyclerViewItemListener;

    public RecyclerGridViewAdapter(Context context, List<MainModeBean.DataBean.ItemsBean> data) {
        super();
        mContext = context;
        // The caller's list object is kept as is. Changes the caller makes to it show after a
        // notify call, and getItemCount reads its current size.
        modeBean = data;
        inf = LayoutInflater.from(mContext);
    }

    public void setOnRecyclerViewItemListener(OnRecyclerViewItemListener listener) {
        mOnRecyclerViewItemListener = listener;
    }

    @Override
    public RecyclerGridViewAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = inf.inflate(R.layout.grid_item, viewGroup, false);
        ViewHolder Vh = new ViewHolder(v);
        return Vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        if (viewHolder != null) {
            // Handlers are attached again on every bind, which replaces the ones a recycled cell
            // already had. Cells bound while no listener is set get no handlers at all.
            if (mOnRecyclerViewItemListener != null) {
                itemOnClick(viewHolder);
                itemOnLongClick(viewHolder);
            }
            viewHolder.textView.setText(modeBean.get(position).getMdl_name());
            // The launcher icon stands in as a placeholder until the image at getMdl_icon() has
            // loaded.
            Glide.with(mContext).load((modeBean.get(position)).getMdl_icon()).placeholder(R.mipmap.ic_launcher_round)// 占位图片。 当图片还未加载出来时，显示此占位图
                    .into(viewHolder.imageView);

        }
    }

    @Override
    public int getItemCount() {
        return modeBean.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        ImageView imageView;
        RelativeLayout rl_parent;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.item_text);
            imageView = (ImageView) itemView.findViewById(R.id.item_image);
            rl_parent = (RelativeLayout) itemView.findViewById(R.id.rl_parent);
        }
    }

    public interface OnRecyclerViewItemListener {
        void onItemClickListener(View view, int position, String itemId);

        void onItemLongClickListener(View view, int position, String itemId);
    }

    private void itemOnClick(final RecyclerView.ViewHolder holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens rather than captured at bind time.
                // It therefore matches the item now shown in this cell, even after items have
                // moved.
                int position = holder.getLayoutPosition();
                mOnRecyclerViewItemListener.onItemClickListener(holder.itemView, position, modeBean.get(position).getMdl_id());
            }
        });
    }

    private void itemOnLongClick(final RecyclerView.ViewHolder holder) {
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getLayoutPosition();
                mOnRecyclerViewItemListener.onItemLongClickListener(holder.itemView, position, modeBean.get(position).getMdl_id());
                // Returning true consumes the long press, so no ordinary click is reported after
                // it.
                return true;
            }
        });
    }
}
