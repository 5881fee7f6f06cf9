/*
 * Shows the course schedule as a tree in a RecyclerView. The adapter starts with no data, two
 * providers draw the rows, and getItemType picks the provider for each position of the flattened
 * list by the class of its node.
 */
package com.veldavio.qixing.module.course.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.veldavio.qixing.module.course.node.CourseScheduleRootNode;
import com.veldavio.qixing.module.course.provider.CourseScheduleRootTitleNodeProvider;
import com.veldavio.qixing.module.course.provider.CourseScheduleTitleNodeProvider;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * The course schedule: root rows (type 0) that expand into their schedule rows (type 1).
 */
public class CourseScheduleAdapter extends BaseNodeAdapter {

    public CourseScheduleAdapter() {
        super(null);
        // Root rows and schedule rows each have their own provider; the type that getItemType
        // gives a position decides which provider draws it.
        addNodeProvider(new CourseScheduleRootTitleNodeProvider());
        addNodeProvider(new CourseScheduleTitleNodeProvider());
    }

    @Override
    protected int getItemType(@NotNull List<? extends BaseNode> data, int position) {
        // Only a CourseScheduleRootNode gets 0; a node of any other class gets 1.
        return data.get(position) instanceof CourseScheduleRootNode ? 0 : 1;
    }
}
