/*
 * Declares the three MVP roles for the follow-notice list. The Model returns one page of notices
 * as a Flowable for a page number and size, and the Presenter requests that page. The View
 * receives the list, plus callbacks for a finished follow change and for a deleted notice.
 */
package com.veldavio.qixing.module.message.contract;

import com.veldavio.qixing.base.mvp.IBasePresenter;
import com.veldavio.qixing.base.mvp.IBaseView;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.module.message.bean.UserNoticeAttentionBean;

import io.reactivex.Flowable;

import java.util.List;

public interface AttentionContract {
    interface View extends IBaseView {
        public void showAttentionView(List<UserNoticeAttentionBean> bean);

        public void showFocusSuccess();

        void showDelete();
    }

    interface Presenter extends IBasePresenter<View> {

       public void getUserNoticeFollow(int pageNum,int pageSize);
    }

    interface Model {

        Flowable<CommonResponse<List<UserNoticeAttentionBean>>> getUserNoticeFollowModel(int pageNum,int pageSize);
    }
}
