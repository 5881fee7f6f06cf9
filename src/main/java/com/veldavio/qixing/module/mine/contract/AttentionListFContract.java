/*
 * Defines the followed-users list contract. getMineAttentionList and getMineAttentionModel share
 * page and pageSize, and the View receives the inner FollowListBean list through updateRVList.
 * isUserFollow and isUserFollowModel act on one id, with an Object payload in the response.
 */
package com.veldavio.qixing.module.mine.contract;

import com.veldavio.qixing.base.mvp.IBasePresenter;
import com.veldavio.qixing.base.mvp.IBaseView;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.module.mine.bean.FollowListsBean;

import io.reactivex.Flowable;

import java.util.List;

/**
 * 我的关注列表
 */
public interface AttentionListFContract {

    interface View extends IBaseView {
        /**
         * Receives the inner list only, not the wrapping FollowListsBean, so any count it carries
         * does not reach the View.
         */
        void updateRVList(List<FollowListsBean.FollowListBean> followList);

        /**
         * Takes the same user id that isUserFollow was given; the view finds that user's row.
         */
        void updateIvBtnAttentionView(int userId);
    }

    interface Presenter extends IBasePresenter<View> {
        void getMineAttentionList(int page, int pageSize);

        void isUserFollow(int followId);
    }


    interface Model {

        Flowable<CommonResponse<FollowListsBean>> getMineAttentionModel(int page, int pageSize);

        Flowable<CommonResponse<Object>> isUserFollowModel(int followId);
    }
}
