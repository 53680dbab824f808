// Small stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseQuickAdapter (not its code): one item layout over a list,
// header views above it, item clicks, and load-more requested when the last item is bound.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int HEADER_VIEW = 0x111;

    public interface OnItemClickListener {
        /** position is the index in getData(). */
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    private final int layoutResId;
    private final List<T> data;
    private LinearLayout headerLayout;
    private OnItemClickListener onItemClickListener;
    private RequestLoadMoreListener loadMoreListener;
    private RecyclerView recyclerView;
    private boolean loading;
    private boolean loadMoreEnd;
    private int animationType;
    private boolean firstOnly = true;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    /** The live list: changes to it show after a notify call. */
    public List<T> getData() {
        return data;
    }

    public void addData(List<T> newData) {
        int start = getHeaderLayoutCount() + data.size();
        data.addAll(newData);
        notifyItemRangeInserted(start, newData.size());
    }

    public void addHeaderView(View header) {
        if (headerLayout == null) {
            headerLayout = new LinearLayout(header.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (header.getParent() instanceof ViewGroup) ((ViewGroup) header.getParent()).removeView(header);
        headerLayout.addView(header);
        if (headerLayout.getChildCount() == 1) notifyItemInserted(0);
    }

    public void removeAllHeaderView() {
        if (getHeaderLayoutCount() == 0) return;
        headerLayout.removeAllViews();
        notifyItemRemoved(0);
    }

    public int getHeaderLayoutCount() {
        return headerLayout == null || headerLayout.getChildCount() == 0 ? 0 : 1;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        loadMoreListener = listener;
        this.recyclerView = recyclerView;
        loading = false;
        loadMoreEnd = false;
    }

    /** The requested page has arrived; the next bind of the last item may ask again. */
    public void loadMoreComplete() {
        loading = false;
        loadMoreEnd = false;
    }

    /** The requested page failed; the next bind of the last item may ask again. */
    public void loadMoreFail() {
        loading = false;
    }

    /** Nothing more to load: no further requests until loadMoreComplete. */
    public void loadMoreEnd() {
        loading = false;
        loadMoreEnd = true;
    }

    /** Kept only: this stand-in does not animate items. */
    public void openLoadAnimation(int animationType) {
        this.animationType = animationType;
    }

    public void isFirstOnly(boolean firstOnly) {
        this.firstOnly = firstOnly;
    }

    @Override
    public int getItemCount() {
        return getHeaderLayoutCount() + data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position < getHeaderLayoutCount() ? HEADER_VIEW : 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER_VIEW) {
            if (headerLayout.getParent() instanceof ViewGroup) ((ViewGroup) headerLayout.getParent()).removeView(headerLayout);
            return (K) new BaseViewHolder(headerLayout);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        final K holder = (K) new BaseViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition() - getHeaderLayoutCount();
                if (onItemClickListener != null && position >= 0)
                    onItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (getItemViewType(position) == HEADER_VIEW) return;
        int index = position - getHeaderLayoutCount();
        convert(holder, data.get(index));
        if (index == data.size() - 1) requestLoadMore();
    }

    private void requestLoadMore() {
        if (loadMoreListener == null || loading || loadMoreEnd) return;
        loading = true;
        // Posted: the adapter may be changed by the listener, which RecyclerView forbids during a bind.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                loadMoreListener.onLoadMoreRequested();
            }
        });
    }
}
