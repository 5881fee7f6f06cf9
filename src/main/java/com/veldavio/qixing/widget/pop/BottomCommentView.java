/*
 * Bottom popup that fills its layout once, in onCreate, from the CommentsBean and isMine flag
 * given to the constructor. It shows the comment total and, for the user's own post, a text list
 * of received gifts. It then shows a list whose rows carry each comment's avatar, nickname,
 * content, time and joined replies.
 */
package com.veldavio.qixing.widget.pop;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.veldavio.qixing.R;
import com.veldavio.qixing.module.find.bean.CommentsBean;
import com.veldavio.qixing.module.find.bean.GiftBean;
import com.veldavio.qixing.util.GlideUtils;

/**
 * A post's comments, each with its replies ("nickname 回复 acceptNickname：content"), under the
 * total. On the user's own post (isMine) the gifts it received are listed above them.
 */
public class BottomCommentView extends BottomPopupView {
    private final CommentsBean mBean;
    private final boolean mIsMine;

    public BottomCommentView(@NonNull Context context, CommentsBean bean, boolean isMine) {
        super(context);
        this.mBean = bean;
        this.mIsMine = isMine;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_bottom_comment;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_comment_total)).setText("共" + mBean.totalNum + "条评论");
        TextView gifts = findViewById(R.id.tv_comment_gifts);
        // The gift text view is hidden for other users' posts, and userGiftList is then not read.
        gifts.setVisibility(mIsMine ? VISIBLE : GONE);
        if (mIsMine) {
            StringBuilder text = new StringBuilder("收到的礼物：");
            // Each gift adds its own line, e.g. "\nA 送出 flower ×3" under the heading.
            for (GiftBean gift : mBean.userGiftList) {
                text.append('\n').append(gift.nickname).append(" 送出 ").append(gift.giftTitle).append(" ×").append(gift.giftNum);
            }
            gifts.setText(text);
        }
        RecyclerView list = findViewById(R.id.rv_comment);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // The rows come straight from mBean.commentList, using item_pop_comment.
        list.setAdapter(new BaseQuickAdapter<CommentsBean.CommentsListBean, BaseViewHolder>(R.layout.item_pop_comment, mBean.commentList) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, CommentsBean.CommentsListBean comment) {
                GlideUtils.setImageView(getContext(), comment.avatar, holder.getView(R.id.iv_comment_avatar));
                StringBuilder replies = new StringBuilder();
                // A comment with a null relayList simply gets no reply text.
                if (comment.relayList != null) {
                    for (CommentsBean.ReplyListBean reply : comment.relayList) {
                        // The newline goes only between replies, so two replies give "A 回复 B：hi\nB
                        // 回复 A：ok" with no leading or trailing break.
                        replies.append(replies.length() > 0 ? "\n" : "").append(reply.nickname).append(" 回复 ")
                                .append(reply.acceptNickname).append("：").append(reply.commentContent);
                    }
                }
                // The replies view is hidden when the built text is empty. This covers both a null
                // and an empty reply list.
                holder.setText(R.id.tv_comment_nickname, comment.nickname)
                        .setText(R.id.tv_comment_content, comment.commentContent)
                        .setText(R.id.tv_comment_time, comment.createTime)
                        .setText(R.id.tv_comment_replies, replies)
                        .setGone(R.id.tv_comment_replies, replies.length() == 0);
            }
        });
    }
}
