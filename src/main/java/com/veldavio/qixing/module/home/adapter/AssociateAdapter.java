/*
 * Binds each suggestion string into a row and hides the divider under the last row only.
 */
package com.veldavio.qixing.module.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.qixing.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * -联想搜索适配器
 */
public class AssociateAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public AssociateAdapter(@Nullable List<String> data) {
        super(R.layout.recycle_item_associate, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, String item) {
        // The divider is gone only when the layout position equals the last data index; with five
        // suggestions, position 4 hides it and positions 0 to 3 keep it.
        helper.setText(R.id.tv_value, item)
                .setGone(R.id.v_line, helper.getLayoutPosition() == getData().size() - 1);

    }
}
