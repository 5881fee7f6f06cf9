package com.veldavio.qixing.module.movable.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.qixing.R;
import com.veldavio.qixing.module.find.adapter.FindFallAdapter;
import com.veldavio.qixing.module.movable.bean.PostListBean;

import java.util.List;

/**
 * An activity's posts as the discover waterfall; in the 排行榜 order (setShow(true)) each card
 * carries its rank. Every post names its own activity, so the caller's source code and activity
 * title change nothing here.
 */
public class MovableDetailsAdapter extends FindFallAdapter {
    private boolean mShow;

    public MovableDetailsAdapter(Context context, List<PostListBean> list, int viewType, int from, boolean isRank, String activityTitle) {
        super(context, list, viewType);
        mShow = isRank;
    }

    public void setShow(boolean show) {
        mShow = show;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.setGone(R.id.tv_rank, !mShow)
                .setText(R.id.tv_rank, "NO." + (position + 1));
    }
}
