/*
 * Binds the shared notice list to follower notices. Pages come from getUserNoticeFollow, rows
 * render through AttentionAdapter, and delete sends the row's userNoticeId. A tap on a row's
 * follow button sends that row's userId to sendAttention. The parent has already stored the row
 * index in mPosition, and showFocusSuccess uses that index to update the row once success is
 * reported. Other child taps, delete among them, fall through to the parent.
 */
package com.veldavio.qixing.module.message.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.qixing.R;
import com.veldavio.qixing.module.message.adapter.AttentionAdapter;
import com.veldavio.qixing.module.message.bean.UserNoticeAttentionBean;
import com.veldavio.qixing.module.message.contract.AttentionContract;
import com.veldavio.qixing.module.message.presenter.AttentionPresenter;

import java.util.List;

/**
 * 新增关注, opened from the message tab: a row's button follows the follower back or unfollows.
 */
public class AttentionActivity extends NoticeListActivity<AttentionPresenter, UserNoticeAttentionBean> implements AttentionContract.View {

    public static void start(Context context) {
        context.startActivity(new Intent(context, AttentionActivity.class));
    }

    @Override
    public AttentionPresenter createPresenter() {
        return new AttentionPresenter();
    }

    @Override
    protected String getTitleText() {
        return "新增关注";
    }

    @Override
    protected BaseQuickAdapter<UserNoticeAttentionBean, BaseViewHolder> createAdapter() {
        return new AttentionAdapter();
    }

    @Override
    protected void loadPage(int pageNo, int pageSize) {
        presenter.getUserNoticeFollow(pageNo, pageSize);
    }

    @Override
    protected void deleteNotice(UserNoticeAttentionBean item) {
        presenter.sendDelete(item.userNoticeId);
    }

    @Override
    protected void onRowChildClick(View view, UserNoticeAttentionBean item) {
        // The adapter registers this button id and the parent adds tv_delete, so taps on both
        // arrive here.
        if (view.getId() == R.id.iv_attention_status) {
            presenter.sendAttention(item.userId);
        } else {
            super.onRowChildClick(view, item);
        }
    }

    @Override
    public void showAttentionView(List<UserNoticeAttentionBean> bean) {
        showPage(bean);
    }

    /**
     * The follow request toggles, so the row flips between followed and not.
     */
    @Override
    public void showFocusSuccess() {
        UserNoticeAttentionBean item = mAdapter.getItem(mPosition);
        item.meFollow = !item.meFollow;
        // Mutual is recomputed from both sides. With followMe true, meFollow going from false to
        // true makes mutual true and the icon changes from 关注 to 互相关注; a second toggle sets both
        // back to false. With followMe false, mutual stays false and the icon moves between 关注 and
        // 已关注.
        item.mutualStatus = item.meFollow && item.followMe;
        // Redraws only this row, which reruns convert with the new flags.
        mAdapter.notifyItemChanged(mPosition);
    }
}
