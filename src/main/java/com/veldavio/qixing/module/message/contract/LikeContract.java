/*
 * Declares the MVP roles for the like-notice list. The Model returns one page of like notices as a
 * Flowable, the Presenter asks for a page by number and size, and the View shows the list or
 * responds to a completed deletion.
 */
package com.veldavio.qixing.module.message.contract;

import com.veldavio.qixing.base.mvp.IBasePresenter;
import com.veldavio.qixing.base.mvp.IBaseView;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.module.message.bean.UserNoticeLikeBean;

import io.reactivex.Flowable;

import java.util.List;

public interface LikeContract {
    interface View extends IBaseView {
        public void showLikesView(List<UserNoticeLikeBean> bean);

        void showDelete();
    }

    interface Presenter extends IBasePresenter<View> {

       public void getUserNoticeLike(int pageNum,int pageSize);
    }

    interface Model {

        Flowable<CommonResponse<List<UserNoticeLikeBean>>> getUserNoticeLikeModel(int pageNum,int pageSize);
    }
}
