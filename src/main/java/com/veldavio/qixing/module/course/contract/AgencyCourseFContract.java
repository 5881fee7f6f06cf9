/*
 * Contract whose view receives a StructureBean through showStructure; the Presenter is bound to
 * this View through IBasePresenter and adds no methods, and Model is empty.
 */
package com.veldavio.qixing.module.course.contract;

import com.veldavio.qixing.base.mvp.IBasePresenter;
import com.veldavio.qixing.base.mvp.IBaseView;
import com.veldavio.qixing.module.home.bean.StructureBean;

public interface AgencyCourseFContract {
    interface Model {

    }

    interface View extends IBaseView {
        void showStructure(StructureBean jigouInfo);
    }

    interface Presenter extends IBasePresenter<View> {
    }
}
