/*
 * Declares the MVP pieces for the followed-users feed. The presenter fetches a page by pageNum,
 * pageSize and postStatus, and the view receives the feed through showFollow or a follow
 * confirmation through showSuccessFocus.
 */
package com.veldavio.qixing.module.find.contract;

import com.veldavio.qixing.base.mvp.IBasePresenter;
import com.veldavio.qixing.base.mvp.IBaseView;
import com.veldavio.qixing.module.find.bean.FindFollowBean;

public interface FindAttentionFContract {

    interface View extends IBaseView {
        void showFollow(FindFollowBean findFollowBean);
        void showSuccessFocus();

    }

    interface Model {

    }

    interface Presenter extends IBasePresenter<View> {
        void findHomeDiscoverFollow(Integer pageNum,Integer pageSize,String postStatus);
    }
}
