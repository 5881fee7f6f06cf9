/*
 * Lists strings in a single column using the platform's simple_list_item_1 row. The entry at
 * mIndex is coloured with the accent colour and the rest with color33. Tapping a row dismisses the
 * popup, then reports that row's position and its text from mData. The cancel button only
 * dismisses.
 */
package com.veldavio.qixing.widget.pop;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.veldavio.qixing.R;

import java.util.List;

/**
 * Picks one of a list of texts; the current one (index) is marked. A tap closes the popup and
 * reports the position and text.
 */
public class BottomOptionView extends BottomPopupView {
    /**
     * Position drawn in the accent colour; a value outside the list, such as -1, marks no row.
     */
    private final int mIndex;
    private final List<String> mData;
    private onDegreeListener mListener;

    public BottomOptionView(@NonNull Context context, int index, List<String> data) {
        super(context);
        this.mIndex = index;
        this.mData = data;
    }

    public void setListener(onDegreeListener listener) {
        this.mListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_bottom_option;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView list = findViewById(R.id.rv_option);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1, mData) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, String option) {
                // The colour is set on every bind in both branches, so a recycled row never keeps
                // the accent colour of the row it showed before.
                holder.setText(android.R.id.text1, option)
                        .setTextColor(android.R.id.text1, ContextCompat.getColor(getContext(),
                                holder.getAdapterPosition() == mIndex ? R.color.colorAccent : R.color.color33));
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            dismiss();
            // The text is read from mData at the tapped position, so the listener gets the same
            // string that row displayed; mListener must be set before the tap.
            mListener.onDegree(position, mData.get(position));
        });
        list.setAdapter(adapter);
        findViewById(R.id.tv_option_cancel).setOnClickListener(v -> dismiss());
    }

    public interface onDegreeListener {
        void onDegree(int position, String option);
    }
}
