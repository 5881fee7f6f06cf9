/*
 * A single-row section built on FindStripAdapter with view type 102. Its inner TabAdapter holds
 * the two tab labels and the index of the selected one. The wrapper in setListener keeps that
 * index and the redraw in step with taps.
 */
package com.veldavio.qixing.module.movable.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.qixing.R;
import com.veldavio.qixing.module.find.adapter.FindStripAdapter;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The two tabs over an activity's posts: "最新" (position 0) and the given title (position 1).
 */
public class MovableDetailsTitleAdapter extends FindStripAdapter {
    private static final int TYPE = 102;

    public MovableDetailsTitleAdapter(String title) {
        super(new TabAdapter(title), TYPE);
    }

    /**
     * The tapped tab is marked before the listener hears of it.
     */
    public void setListener(OnItemClickListener listener) {
        // The cast assumes mInner is the TabAdapter handed to super in the constructor.
        mInner.setOnItemClickListener((adapter, view, position) -> {
            ((TabAdapter) mInner).mSelected = position;
            // Redrawing every row lets convert clear the old tab's selected state as well as set
            // the new one's.
            adapter.notifyDataSetChanged();
            listener.onItemClick(adapter, view, position);
        });
    }

    private static class TabAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        /**
         * This starts at 0, so 最新 is selected before any tap.
         */
        int mSelected;

        TabAdapter(String title) {
            super(R.layout.recycle_item_movable_tab, new ArrayList<>(Arrays.asList("最新", title)));
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, String item) {
            holder.setText(R.id.tv_tab, item);
            // Selection follows the layout position. For example, after a tap on position 1, only
            // the title tab is drawn selected.
            holder.getView(R.id.tv_tab).setSelected(holder.getLayoutPosition() == mSelected);
        }
    }
}
