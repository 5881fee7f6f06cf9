/*
 * Binds each help entry to a row that shows only its title. A null or empty title is written as
 * blank, and a null entry is only logged, leaving the row unchanged.
 */
package com.veldavio.qixing.module.mine.adapter;

import android.text.TextUtils;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.qixing.R;
import com.veldavio.qixing.module.mine.bean.HelpBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HelpCenterAdapter extends BaseQuickAdapter<HelpBean, BaseViewHolder> {
    private static final String TAG = "HelpCenterAdapter";


    public HelpCenterAdapter(int layoutResId, @Nullable List<HelpBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, HelpBean data) {
        // Clearing the title when it is empty keeps a recycled row from showing the previous
        // entry's title.
        if (data != null) {

            if (!TextUtils.isEmpty(data.getTitle())) {
                holder.setText(R.id.tv_common_problem_title, data.getTitle());
            } else {
                holder.setText(R.id.tv_common_problem_title, "");
            }
        } else {
            Log.e(TAG, "helpBean data is null");
        }
    }
}
