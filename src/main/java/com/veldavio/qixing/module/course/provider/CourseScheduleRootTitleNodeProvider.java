/*
 * Renders the top-level rows of the course schedule tree and lets a tap on a row toggle its
 * children.
 */
package com.veldavio.qixing.module.course.provider;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.qixing.R;

import org.jetbrains.annotations.NotNull;

/**
 * Description: 一级菜单 provider
 */
public class CourseScheduleRootTitleNodeProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        // The adapter sends items of type 0 to this provider, so this value must stay different
        // from the child provider's 1.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.recycle_item_course_schedule_root_title;
    }

    /**
     * Binds no node data, so every root row shows the layout exactly as inflated.
     */
    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull BaseNode baseNode) {

    }

    /**
     * Asks the owning node adapter to expand or collapse the node at the tapped position.
     */
    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
        getAdapter().expandOrCollapse(position);
    }
}
