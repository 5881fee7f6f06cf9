/*
 * A vlayout section that holds one fixed heading row above the strip of users on the follow tab.
 * It inflates the heading layout and binds nothing, since the row carries no data. It reports the
 * view type given to its constructor as the type of its single row.
 */
package com.veldavio.qixing.module.find.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.qixing.R;

/**
 * The heading above the strip of users on the follow tab.
 */
public class FindAttentionTopAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {
    /**
     * Set by the caller and returned for the row by getItemViewType, so the caller decides how
     * this row is told apart from rows of other sections.
     */
    private final int mViewType;

    public FindAttentionTopAdapter(int viewType) {
        mViewType = viewType;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_item_find_attention_top, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // The section never has anything but the heading, so the count is fixed at one.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return mViewType;
    }
}
