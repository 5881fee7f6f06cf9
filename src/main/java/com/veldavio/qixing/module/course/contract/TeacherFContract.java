/*
 * Contract whose view receives a StructureBean through showStructure and a no-argument
 * showFocusSuccess signal; Presenter declares nothing beyond IBasePresenter.
 */
package com.veldavio.qixing.module.course.contract;

import com.veldavio.qixing.base.mvp.IBasePresenter;
import com.veldavio.qixing.base.mvp.IBaseView;
import com.veldavio.qixing.module.home.bean.StructureBean;

public interface TeacherFContract {
    interface Model {

    }

    interface View extends IBaseView {
        void showStructure(StructureBean resultBeans);

        void showFocusSuccess();
    }

    interface Presenter extends IBasePresenter<View> {
    }
}
