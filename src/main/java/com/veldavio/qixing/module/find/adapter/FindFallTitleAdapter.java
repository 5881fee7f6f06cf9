/*
 * Supplies one header row to a vlayout DelegateAdapter. The icon, title and view type are fixed at
 * construction, while the action for tv_more can be set later with setMore and is read again on
 * every bind.
 */
package com.veldavio.qixing.module.find.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.qixing.R;

/**
 * A section title: icon and text, with "更多" on the right once setMore gives it an action.
 */
public class FindFallTitleAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {
    private final int mViewType;
    private final int mIconRes;
    private final String mTitle;
    /**
     * Null hides tv_more. setMore sends no notification, so a change after the row is shown
     * appears only once the row is bound again.
     */
    private View.OnClickListener mMore;

    public FindFallTitleAdapter(int viewType, int iconRes, String title) {
        mViewType = viewType;
        mIconRes = iconRes;
        mTitle = title;
    }

    public void setMore(View.OnClickListener more) {
        mMore = more;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_item_find_fall_title, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.setImageResource(R.id.iv_icon, mIconRes)
                .setText(R.id.tv_title, mTitle)
                .setGone(R.id.tv_more, mMore == null);
        // Set even when null, so a recycled header does not keep a listener from an earlier bind.
        holder.getView(R.id.tv_more).setOnClickListener(mMore);
    }

    @Override
    public int getItemCount() {
        // Always exactly one header row, whatever the owner's data.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The constructor's value is returned for every position; with a single row the position
        // is always 0.
        return mViewType;
    }
}
