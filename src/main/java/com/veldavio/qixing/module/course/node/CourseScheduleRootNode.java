/*
 * A root row of the course schedule tree. It holds its title and the list of rows that show under
 * it while the inherited expanded state is on.
 */
package com.veldavio.qixing.module.course.node;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * A top-level, expandable row of the course schedule with its child rows.
 */
public class CourseScheduleRootNode extends BaseExpandNode {
    private final List<BaseNode> childNode;
    private final String title;

    public CourseScheduleRootNode(List<BaseNode> childNode, String title) {
        this.childNode = childNode;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        // Returns the list given to the constructor as it is; no copy is made.
        return childNode;
    }
}
