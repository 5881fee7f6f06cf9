package com.veldavio.qixing.module.mine.contract;

import com.veldavio.qixing.base.mvp.IBasePresenter;
import com.veldavio.qixing.base.mvp.IBaseView;
import com.veldavio.qixing.base.network.CommonResponse;

import io.reactivex.Flowable;

/**
 * 意见反馈
 */
public interface FeedbackContract {

    interface View extends IBaseView {

        void closeActivity();
    }

    interface Presenter extends IBasePresenter<View> {
        /**
         * Argument order is content, then contact, the same as sendSuggestModel. Both are Strings,
         * so a swap still compiles.
         */
        void sendSuggest(String content, String contact);
    }


    interface Model {

        Flowable<CommonResponse<Object>> sendSuggestModel(String content, String contact);
    }
}
