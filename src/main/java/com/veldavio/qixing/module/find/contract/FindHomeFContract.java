/*
 * Declares the MVP pieces for the discover home feed. The presenter requests one page filtered by
 * postStatus, and the view receives the combined FindHomeBean through showDynamic.
 */
package com.veldavio.qixing.module.find.contract;

import com.veldavio.qixing.base.mvp.IBasePresenter;
import com.veldavio.qixing.base.mvp.IBaseView;
import com.veldavio.qixing.module.find.bean.FindHomeBean;

public interface FindHomeFContract {

    interface View extends IBaseView {
        void showDynamic(FindHomeBean findHomeBean);
    }

    interface Model {

    }

    interface Presenter extends IBasePresenter<View> {
        void findHomeDiscoverIndex(Integer pageNum,Integer pageSize,String postStatus);
    }
}
