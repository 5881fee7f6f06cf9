/*
 * Binds topics to whichever layout the constructor gets. The image and the "#name#" text are
 * always set, and the description only when that layout has tv_desc. A tap on a row opens
 * TopicSquareDetailsActivity with the tapped topic's id.
 */
package com.veldavio.qixing.module.find.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.qixing.R;
import com.veldavio.qixing.module.find.bean.FindHomeBean;
import com.veldavio.qixing.module.find.view.activity.TopicSquareDetailsActivity;
import com.veldavio.qixing.util.GlideUtils;

/**
 * Topics as tiles (recycle_item_topic_hot) or rows with their description (recycle_item_topic); a
 * tap opens the topic.
 */
public class TopicSquareAdapter extends BaseQuickAdapter<FindHomeBean.TopicListBean, BaseViewHolder> {

    public TopicSquareAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
        // Set in the constructor, so every instance opens the topic without its owner wiring a
        // listener.
        setOnItemClickListener((adapter, view, position) ->
                TopicSquareDetailsActivity.start(getContext(), getItem(position).topicId));
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, FindHomeBean.TopicListBean item) {
        GlideUtils.setImageView(getContext(), item.topicImage, holder.getView(R.id.iv_image));
        holder.setText(R.id.tv_name, "#" + item.topicName + "#");
        // getViewOrNull lets one adapter serve both layouts: the tile layout, which has no
        // tv_desc, is skipped rather than failing in getView.
        if (holder.getViewOrNull(R.id.tv_desc) != null) {
            holder.setText(R.id.tv_desc, item.topicDesc);
        }
    }
}
