/*
 * Shows topics in a list: each row inflates recycle_item_topic_list and convert fills the image,
 * the name set between # signs and the description from the row's TopicListBean.
 */
package com.veldavio.qixing.module.trend.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.qixing.R;
import com.veldavio.qixing.module.find.bean.FindHomeBean;
import com.veldavio.qixing.util.GlideUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 话题列表: a topic's image, #name# and description.
 */
public class TopicListAdapter extends BaseQuickAdapter<FindHomeBean.TopicListBean, BaseViewHolder> {

    public TopicListAdapter(@Nullable List<FindHomeBean.TopicListBean> data) {
        super(R.layout.recycle_item_topic_list, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, FindHomeBean.TopicListBean item) {
        // GlideUtils shows the placeholder while the image loads and keeps it when the load fails.
        GlideUtils.setImageView(getContext(), item.topicImage, helper.getView(R.id.riv_topic));
        // A topic named 骑行 shows as "#骑行#".
        helper.setText(R.id.tv_topic_name, "#" + item.topicName + "#")
                .setText(R.id.tv_topic_desc, item.topicDesc);
    }
}
