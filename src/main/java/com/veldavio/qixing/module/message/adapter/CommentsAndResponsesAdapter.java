/*
 * Fills each comment or reply notice row in the shared notice layout. A row shows the avatar, the
 * name, a prefix chosen by commentType followed by the comment text, the post title as the quote,
 * the time, and an image only when the notice has one.
 */
package com.veldavio.qixing.module.message.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.qixing.R;
import com.veldavio.qixing.module.message.bean.UserCommentsAndResponsesBean;
import com.veldavio.qixing.util.GlideUtils;

import org.jetbrains.annotations.NotNull;

/**
 * 评论和回复: a comment on the user's post or a reply to the user's comment, under the post's title.
 */
public class CommentsAndResponsesAdapter extends BaseQuickAdapter<UserCommentsAndResponsesBean, BaseViewHolder> {

    public CommentsAndResponsesAdapter() {
        super(R.layout.recycle_item_message_notice);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, UserCommentsAndResponsesBean item) {
        GlideUtils.setImageView(getContext(), item.avatar, helper.getView(R.id.riv_head));
        // Only a commentType of exactly REPLY gives 回复了你; any other value, null included, reads as
        // 评论了你. The image view is hidden when imageUrl is null or empty.
        helper.setText(R.id.tv_name, item.nickname)
                .setText(R.id.tv_content, (TextUtils.equals(item.commentType, "REPLY") ? "回复了你：" : "评论了你：") + item.commentTitle)
                .setText(R.id.tv_quote, item.postTitle)
                .setText(R.id.tv_time, item.createTime)
                .setGone(R.id.iv_image, TextUtils.isEmpty(item.imageUrl));
        // Uses the same emptiness test as setGone above, so no image is loaded into a view that
        // was just hidden.
        if (!TextUtils.isEmpty(item.imageUrl)) {
            GlideUtils.setImageView(getContext(), item.imageUrl, helper.getView(R.id.iv_image));
        }
    }
}
