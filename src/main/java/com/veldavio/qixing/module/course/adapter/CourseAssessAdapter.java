/*
 * Shows course comments as list rows. For each comment bean, the base adapter calls convert, which
 * fills in the avatar, nickname, text and time, plus a star bar for the score.
 */
package com.veldavio.qixing.module.course.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.qixing.R;
import com.veldavio.qixing.module.course.bean.CourseCommentsBean;
import com.veldavio.qixing.util.GlideUtils;
import com.veldavio.qixing.widget.StarBar;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CourseAssessAdapter extends BaseQuickAdapter<CourseCommentsBean, BaseViewHolder> {

    public CourseAssessAdapter(@Nullable List<CourseCommentsBean> data) {
        super(R.layout.recycle_item_course_details_assess, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, CourseCommentsBean item) {
        // The avatar is loaded through the app's Glide helper, using the adapter's context.
        GlideUtils.setImageView(getContext(), item.avatar, helper.getView(R.id.riv_head));
        helper.setText(R.id.tv_name, item.nickname)
                .setText(R.id.tv_content, item.comment)
                .setText(R.id.tv_time, item.createTime);
        StarBar starBar = helper.getView(R.id.rating);
        // The score is set first, then input is turned off, so the bar only displays the rating
        // and the user can't change it.
        starBar.setStarMark(item.score);
        starBar.setEnable(false);
    }
}
