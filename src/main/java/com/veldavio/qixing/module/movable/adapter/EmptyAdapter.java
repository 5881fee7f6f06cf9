/*
 * A one-row vlayout section for stacking inside a DelegateAdapter. It inflates the empty_view
 * layout and writes the text given at construction into tv_empty. It has no data list and no click
 * handling.
 */
package com.veldavio.qixing.module.movable.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.qixing.R;

/**
 * A section holding only the empty picture and the given text.
 */
public class EmptyAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {
    /**
     * Every row of this section reports type 100. The head and tab sections in this package use
     * 101 and 102.
     */
    private static final int TYPE = 100;
    private final String mText;

    public EmptyAdapter(String text) {
        mText = text;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.setText(R.id.tv_empty, mText);
    }

    @Override
    public int getItemCount() {
        // The count is exactly one whatever the text. A null text leaves the label blank.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE;
    }
}
