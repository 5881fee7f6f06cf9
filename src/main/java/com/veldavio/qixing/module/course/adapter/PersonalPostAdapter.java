/*
 * Binds each post of the list to one row of recycle_item_personal_post: its picture, title,
 * author's nickname and like count.
 */
package com.veldavio.qixing.module.course.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.qixing.R;
import com.veldavio.qixing.module.movable.bean.PostListBean;
import com.veldavio.qixing.util.GlideUtils;

import org.jetbrains.annotations.NotNull;

/**
 * Posts on a personal page: picture, title, author and likes.
 */
public class PersonalPostAdapter extends BaseQuickAdapter<PostListBean, BaseViewHolder> {

    public PersonalPostAdapter() {
        super(R.layout.recycle_item_personal_post);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, PostListBean item) {
        // The picture is loaded through GlideUtils into the riv_url view.
        GlideUtils.setImageView(getContext(), item.imageUrl, helper.getView(R.id.riv_url));
        // The count gets a trailing label, so a like count of 12 shows as "12 赞".
        helper.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_name, item.nickname)
                .setText(R.id.tv_like_num, item.likeNum + " 赞");
    }
}
