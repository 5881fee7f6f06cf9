/*
 * Fills each like notice row in the shared notice layout. likeType picks the wording, and the
 * image is shown and loaded only when imageUrl is non-empty.
 */
package com.veldavio.qixing.module.message.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.qixing.R;
import com.veldavio.qixing.module.message.bean.UserNoticeLikeBean;
import com.veldavio.qixing.util.GlideUtils;

import org.jetbrains.annotations.NotNull;

/**
 * 收到的赞: who liked which post or comment.
 */
public class LikeAdapter extends BaseQuickAdapter<UserNoticeLikeBean, BaseViewHolder> {

    public LikeAdapter() {
        super(R.layout.recycle_item_message_notice);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, UserNoticeLikeBean item) {
        GlideUtils.setImageView(getContext(), item.avatar, helper.getView(R.id.riv_head));
        // Only a likeType of exactly COMMENT reads as a liked comment; any other value, null
        // included, reads as a liked post (动态). The quote shows commentTitle in both cases.
        helper.setText(R.id.tv_name, item.nickname)
                .setText(R.id.tv_content, TextUtils.equals(item.likeType, "COMMENT") ? "赞了你的评论" : "赞了你的动态")
                .setText(R.id.tv_quote, item.commentTitle)
                .setText(R.id.tv_time, item.createTime)
                .setGone(R.id.iv_image, TextUtils.isEmpty(item.imageUrl));
        // Matches the setGone test above, so a load never targets a hidden view.
        if (!TextUtils.isEmpty(item.imageUrl)) {
            GlideUtils.setImageView(getContext(), item.imageUrl, helper.getView(R.id.iv_image));
        }
    }
}
