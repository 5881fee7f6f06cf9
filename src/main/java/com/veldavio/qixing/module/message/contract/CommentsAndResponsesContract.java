/*
 * Declares the MVP roles for the comment-and-reply notice list. The Model supplies one page as a
 * Flowable, given a page number and size, and the Presenter requests that page. The View then
 * shows the returned list or reacts when a notice has been deleted.
 */
package com.veldavio.qixing.module.message.contract;

import com.veldavio.qixing.base.mvp.IBasePresenter;
import com.veldavio.qixing.base.mvp.IBaseView;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.module.message.bean.UserCommentsAndResponsesBean;

import io.reactivex.Flowable;

import java.util.List;

public interface CommentsAndResponsesContract {
    interface View extends IBaseView {
        public void showCommentsAndResponsesView(List<UserCommentsAndResponsesBean> bean);

        void showDelete();
    }

    interface Presenter extends IBasePresenter<View> {

       public void getUserCommentsAndResponses(int pageNum,int pageSize);
    }

    interface Model {

        Flowable<CommonResponse<List<UserCommentsAndResponsesBean>>> getUserCommentsAndResponsesModel(int pageNum,int pageSize);
    }
}
