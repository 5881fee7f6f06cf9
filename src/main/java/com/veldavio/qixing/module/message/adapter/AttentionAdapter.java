/*
 * Fills each new-follower row of the shared notice layout. It loads the avatar through GlideUtils,
 * sets the name, the fixed text 关注了你, the quoted title and the time, hides the image slot that
 * other notice rows use, and shows the follow button.
 */
package com.veldavio.qixing.module.message.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.qixing.R;
import com.veldavio.qixing.module.message.bean.UserNoticeAttentionBean;
import com.veldavio.qixing.util.GlideUtils;

import org.jetbrains.annotations.NotNull;

/**
 * 新增关注: who followed the user, with the follow-back button (关注 / 已关注 / 互相关注).
 */
public class AttentionAdapter extends BaseQuickAdapter<UserNoticeAttentionBean, BaseViewHolder> {

    public AttentionAdapter() {
        super(R.layout.recycle_item_message_notice);
        // Registering the button as a child click view routes its taps to the activity's item
        // child click listener.
        addChildClickViewIds(R.id.iv_attention_status);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, UserNoticeAttentionBean item) {
        GlideUtils.setImageView(getContext(), item.avatar, helper.getView(R.id.riv_head));
        // The icon is chosen by checking mutualStatus first. If mutualStatus is true, the mutual
        // icon shows whatever meFollow says. Otherwise meFollow true gives the followed icon and
        // false gives the follow icon.
        helper.setText(R.id.tv_name, item.nickname)
                .setText(R.id.tv_content, "关注了你")
                .setText(R.id.tv_quote, item.commentTitle)
                .setText(R.id.tv_time, item.createTime)
                .setGone(R.id.iv_image, true)
                .setGone(R.id.iv_attention_status, false)
                .setImageResource(R.id.iv_attention_status, item.mutualStatus ? R.mipmap.btn_mutual_attention
                        : item.meFollow ? R.mipmap.btn_attentioned : R.mipmap.btn_attention);
    }
}
