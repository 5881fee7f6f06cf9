/*
 * Shows chat messages in two layouts chosen by each MsgBean's item type: type 1 uses the
 * received-message row and type 2 the sent-message row.
 */
package com.veldavio.qixing.module.live.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.qixing.R;
import com.veldavio.qixing.module.live.bean.MsgBean;
import com.veldavio.qixing.util.GlideUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public  class MultipleItemQuickAdapter extends BaseMultiItemQuickAdapter<MsgBean, BaseViewHolder> {

    public MultipleItemQuickAdapter(@Nullable List<MsgBean> data) {
        super(data);
        // Both layouts must contain ivHead, tvRowText and tvName, since convert fills the same ids
        // whatever the type.
        addItemType(1, R.layout.row_recive_text);
        addItemType(2, R.layout.row_send_text);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, MsgBean item) {
        // Avatar is loaded from headUrl, then the message text and sender name are set.
        GlideUtils.setImageView(getContext(), item.headUrl, helper.getView(R.id.ivHead));
        helper.setText(R.id.tvRowText, item.msg).setText(R.id.tvName, item.name);
    }

}
