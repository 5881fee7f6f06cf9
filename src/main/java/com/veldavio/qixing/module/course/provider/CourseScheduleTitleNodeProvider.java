/*
 * Renders the expandable second-level rows of the course schedule tree with a fixed layout and
 * toggles expansion when a row is tapped.
 */
package com.veldavio.qixing.module.course.provider;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.qixing.R;

import org.jetbrains.annotations.NotNull;

/**
 * Description: 可展开 子item
 */
public class CourseScheduleTitleNodeProvider extends BaseNodeProvider {
    /**
     * Binds no node data, so every row looks the same whatever node it holds.
     */
    @Override
    public void convert(@NotNull BaseViewHolder helper, @NotNull BaseNode item) {

    }

    /**
     * Type 1 must differ from the root provider's 0 so the adapter can route the two levels to
     * their own providers.
     */
    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.recycle_item_course_details_table;
    }

    /**
     * Toggles the node at the tapped position through the owning node adapter, just as the root
     * rows do.
     */
    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
        getAdapter().expandOrCollapse(position);
    }

}
