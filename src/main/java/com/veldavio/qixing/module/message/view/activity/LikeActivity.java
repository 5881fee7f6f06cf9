/*
 * Binds the shared notice list to like notices. loadPage asks getUserNoticeLike for a page, and
 * showLikesView feeds the result to showPage. Delete sends the row's userNoticeId, and showDelete
 * removes the row later.
 */
package com.veldavio.qixing.module.message.view.activity;

import android.content.Context;
import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.qixing.module.message.adapter.LikeAdapter;
import com.veldavio.qixing.module.message.bean.UserNoticeLikeBean;
import com.veldavio.qixing.module.message.contract.LikeContract;
import com.veldavio.qixing.module.message.presenter.LikePresenter;

import java.util.List;

/**
 * 收到的赞, opened from the message tab.
 */
public class LikeActivity extends NoticeListActivity<LikePresenter, UserNoticeLikeBean> implements LikeContract.View {

    public static void start(Context context) {
        context.startActivity(new Intent(context, LikeActivity.class));
    }

    @Override
    public LikePresenter createPresenter() {
        return new LikePresenter();
    }

    @Override
    protected String getTitleText() {
        return "收到的赞";
    }

    @Override
    protected BaseQuickAdapter<UserNoticeLikeBean, BaseViewHolder> createAdapter() {
        return new LikeAdapter();
    }

    @Override
    protected void loadPage(int pageNo, int pageSize) {
        // The parent starts pageNo at 1, so the first call asks for page 1 with a size of 20.
        presenter.getUserNoticeLike(pageNo, pageSize);
    }

    @Override
    protected void deleteNotice(UserNoticeLikeBean item) {
        presenter.sendDelete(item.userNoticeId);
    }

    @Override
    public void showLikesView(List<UserNoticeLikeBean> bean) {
        showPage(bean);
    }
}
