/*
 * Binds each MovableBean to a recycle_item_movable row: picture, title, description, an online or
 * offline label with the state, the user's own sign-up state when there is one, and the end time.
 * Tapping a row opens MovableDetailsActivity with that item's activityId. The all-activities
 * screen and each 我的活动 tab both use this adapter.
 */
package com.veldavio.qixing.module.movable.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.qixing.R;
import com.veldavio.qixing.module.movable.bean.MovableBean;
import com.veldavio.qixing.module.movable.view.activity.MovableDetailsActivity;
import com.veldavio.qixing.util.GlideUtils;

/**
 * Activities with their state and the user's sign-up; a tap opens the activity.
 */
public class MovableAdapter extends BaseQuickAdapter<MovableBean, BaseViewHolder> {

    public MovableAdapter() {
        super(R.layout.recycle_item_movable);
        // The click listener is set once in the constructor, so every screen using this adapter
        // opens the same details page.
        setOnItemClickListener((adapter, view, position) ->
                MovableDetailsActivity.start(getContext(), getItem(position).activityId));
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MovableBean item) {
        GlideUtils.setImageView(getContext(), item.activityImage, holder.getView(R.id.iv_image));
        // Any state other than STARTING or END, including null, reads as 未开始. For example,
        // "UNSTART" gives 未开始.
        String status = TextUtils.equals(item.activityStatus, "STARTING") ? "进行中"
                : TextUtils.equals(item.activityStatus, "END") ? "已结束" : "未开始";
        // A null or unknown user state gives an empty string, and setGone below then hides that
        // label. For example, "VERIFYING" gives 审核中 and "PASS" gives 已报名.
        String mine = item.activityUserStatus == null ? "" : item.activityUserStatus.equals("PASS") ? "已报名"
                : item.activityUserStatus.equals("VERIFYING") ? "审核中" : item.activityUserStatus.equals("REFUSE") ? "被驳回" : "";
        holder.setText(R.id.tv_title, item.activityTitle)
                .setText(R.id.tv_desc, item.activityDesc)
                .setText(R.id.tv_status, (TextUtils.equals(item.activityType, "ON_LINE") ? "线上 · " : "线下 · ") + status)
                .setText(R.id.tv_user_status, mine)
                .setGone(R.id.tv_user_status, mine.isEmpty())
                .setText(R.id.tv_time, "截止：" + item.endTime);
    }
}
