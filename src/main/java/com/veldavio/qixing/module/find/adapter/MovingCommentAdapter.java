/*
 * Binds each comment row: the avatar through GlideUtils, then name, time, text, like count and
 * like state, and all replies joined into one text block. The block is hidden when there are no
 * replies. Taps on tv_like are only registered here; what they do is set by the adapter's owner.
 */
package com.veldavio.qixing.module.find.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.qixing.R;
import com.veldavio.qixing.module.find.bean.CommentsBean;
import com.veldavio.qixing.util.GlideUtils;

/**
 * A post's comments, each with its likes (tv_like, a child click) and its replies as
 * "nickname 回复 acceptNickname：content" lines.
 */
public class MovingCommentAdapter extends BaseQuickAdapter<CommentsBean.CommentsListBean, BaseViewHolder> {

    public MovingCommentAdapter() {
        super(R.layout.recycle_item_moving_comment);
        // Registers tv_like so its taps reach the owner's OnItemChildClickListener instead of the
        // item click.
        addChildClickViewIds(R.id.tv_like);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CommentsBean.CommentsListBean item) {
        GlideUtils.setImageView(getContext(), item.avatar, holder.getView(R.id.iv_avatar));
        StringBuilder replies = new StringBuilder();
        if (item.relayList != null) {
            for (CommentsBean.ReplyListBean reply : item.relayList) {
                // A newline goes before every reply except the first. For example, two replies
                // give "A 回复 B：x" and "C 回复 D：y" on two lines.
                replies.append(replies.length() > 0 ? "\n" : "").append(reply.nickname).append(" 回复 ")
                        .append(reply.acceptNickname).append("：").append(reply.commentContent);
            }
        }
        // tv_replies is gone when relayList is null or empty, because nothing was appended.
        holder.setText(R.id.tv_nickname, item.nickname)
                .setText(R.id.tv_time, item.createTime)
                .setText(R.id.tv_content, item.commentContent)
                .setText(R.id.tv_like, "赞 " + item.likeNum)
                .setText(R.id.tv_replies, replies)
                .setGone(R.id.tv_replies, replies.length() == 0);
        // Selected mirrors likeStatus and is set on every bind, because rows are recycled.
        holder.getView(R.id.tv_like).setSelected(item.likeStatus);
    }
}
