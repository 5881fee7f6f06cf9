/*
 * Wraps an inner BaseQuickAdapter in a one-row vlayout section whose item is a horizontal
 * RecyclerView. The holder gets its horizontal layout manager once, when it is created. Binding
 * attaches the inner adapter, and the row count follows whether the inner adapter's data is empty.
 */
package com.veldavio.qixing.module.find.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.qixing.R;

/**
 * One row that scrolls sideways through the rows of an inner list; no row at all while that list
 * is empty.
 */
public class FindStripAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {
    /**
     * Shared with subclasses. Its data decides getItemCount, so when that data goes from empty to
     * filled, this outer adapter must be notified too for the row to appear or vanish.
     */
    protected final BaseQuickAdapter<?, BaseViewHolder> mInner;
    private final int mViewType;

    public FindStripAdapter(BaseQuickAdapter<?, BaseViewHolder> inner, int viewType) {
        mInner = inner;
        mViewType = viewType;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder holder = new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_item_find_strip, parent, false));
        RecyclerView strip = holder.getView(R.id.rv_strip);
        // Set once per holder rather than on each bind.
        strip.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        RecyclerView strip = holder.getView(R.id.rv_strip);
        // Skips setAdapter when the strip already shows mInner, since setting it again would make
        // the strip discard and rebind all its child views.
        if (strip.getAdapter() != mInner) {
            strip.setAdapter(mInner);
        }
    }

    @Override
    public int getItemCount() {
        // For example, inner data [] gives 0 rows, and any non-empty list gives 1.
        return mInner.getData().isEmpty() ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return mViewType;
    }
}
