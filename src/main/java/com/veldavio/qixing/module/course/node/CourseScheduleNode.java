/*
 * An expandable node for the adapter library's node trees. It holds only a title set at
 * construction, and it returns null from getChildNode, so it supplies no child list.
 */
package com.veldavio.qixing.module.course.node;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class CourseScheduleNode extends BaseExpandNode {

    private String title;

    public CourseScheduleNode(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
