/*
 * Binds the shared notice list to comment and reply notices. The parent calls loadPage for each
 * page, and this passes the request to getUserCommentsAndResponses. The View callback
 * showCommentsAndResponsesView hands each returned page to showPage. Delete sends the row's
 * userNoticeId, and delete is the only row button handled.
 */
package com.veldavio.qixing.module.message.view.activity;

import android.content.Context;
import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.qixing.module.message.adapter.CommentsAndResponsesAdapter;
import com.veldavio.qixing.module.message.bean.UserCommentsAndResponsesBean;
import com.veldavio.qixing.module.message.contract.CommentsAndResponsesContract;
import com.veldavio.qixing.module.message.presenter.CommentsAndResponsesPresenter;

import java.util.List;

/**
 * 评论和回复, opened from the message tab.
 */
public class CommentsAndResponsesActivity extends NoticeListActivity<CommentsAndResponsesPresenter, UserCommentsAndResponsesBean>
        implements CommentsAndResponsesContract.View {

    public static void start(Context context) {
        context.startActivity(new Intent(context, CommentsAndResponsesActivity.class));
    }

    @Override
    public CommentsAndResponsesPresenter createPresenter() {
        return new CommentsAndResponsesPresenter();
    }

    @Override
    protected String getTitleText() {
        return "评论和回复";
    }

    @Override
    protected BaseQuickAdapter<UserCommentsAndResponsesBean, BaseViewHolder> createAdapter() {
        return new CommentsAndResponsesAdapter();
    }

    @Override
    protected void loadPage(int pageNo, int pageSize) {
        presenter.getUserCommentsAndResponses(pageNo, pageSize);
    }

    @Override
    protected void deleteNotice(UserCommentsAndResponsesBean item) {
        // Only sends the id. The row leaves the list later, when showDelete runs.
        presenter.sendDelete(item.userNoticeId);
    }

    @Override
    public void showCommentsAndResponsesView(List<UserCommentsAndResponsesBean> bean) {
        // showPage checks the parent's pageNo to decide whether this page replaces the rows or is
        // appended to them.
        showPage(bean);
    }
}
