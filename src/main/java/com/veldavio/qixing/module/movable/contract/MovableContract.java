/*
 * MVP contract for the paged activity list: the presenter fetches one page and the view receives
 * it through showMovable. Model declares nothing, so MovablePresenter sends its requests straight
 * through RetrofitManager.
 */
package com.veldavio.qixing.module.movable.contract;

import com.veldavio.qixing.base.mvp.IBasePresenter;
import com.veldavio.qixing.base.mvp.IBaseView;
import com.veldavio.qixing.module.movable.bean.MovableBean;

import java.util.List;

public interface MovableContract {

    interface Model {


    }

    interface View extends IBaseView {

        void showMovable(List<MovableBean> list);
    }

    interface Presenter extends IBasePresenter<View> {

        /**
         * Loads one page of activities. The page reaches View.showMovable.
         */
        void getExerciseMatch(int pageNo, int pageSize);
    }
}
