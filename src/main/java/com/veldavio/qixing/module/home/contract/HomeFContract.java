/*
 * Groups the home-page MVP roles: the presenter's homeFIndex request ends with the view receiving
 * the loaded index bean through showIndex, and the model role declares no methods.
 */
package com.veldavio.qixing.module.home.contract;

import com.veldavio.qixing.base.mvp.IBasePresenter;
import com.veldavio.qixing.base.mvp.IBaseView;
import com.veldavio.qixing.module.home.bean.HomeIndexBean;

public interface HomeFContract {
    interface Model {
    }

    interface View extends IBaseView {
        void showIndex(HomeIndexBean homeIndexBean);
    }

    interface Presenter extends IBasePresenter<View> {
        void homeFIndex(boolean onlyShowLoading);
    }
}
