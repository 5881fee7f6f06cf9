/*
 * Defines the fans list contract, shaped like AttentionListFContract. getUserFansLis pairs with
 * getMineFansModel on page and pageSize to feed updateRVList with FanListBean entries. isUserFans
 * pairs with isUserFansModel on one id.
 */
package com.veldavio.qixing.module.mine.contract;

import com.veldavio.qixing.base.mvp.IBasePresenter;
import com.veldavio.qixing.base.mvp.IBaseView;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.module.mine.bean.FansListsBean;

import io.reactivex.Flowable;

import java.util.List;

/**
 * 我的粉丝列表
 */
public interface FansListFContract {


    interface View extends IBaseView {
        void updateRVList(List<FansListsBean.FanListBean> fanList);

        /**
         * Takes the same user id that isUserFans was given.
         */
        void updateIvBtnFansView(int userId);
    }

    interface Presenter extends IBasePresenter<View> {
        void getUserFansLis(int page, int pageSize);

        /**
         * The parameter is named followId here, while the View callback names the same value
         * userId.
         */
        void isUserFans(int followId);
    }


    interface Model {

        Flowable<CommonResponse<FansListsBean>> getMineFansModel(int page, int pageSize);

        Flowable<CommonResponse<Object>> isUserFansModel(int followId);
    }
}
