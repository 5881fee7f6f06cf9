/*
 * Defines the search screen's MVP roles by pairing each presenter request with a view callback
 * that receives its result. searchSetting and lenovoSearch both yield a HomeSearchSettingBean,
 * delivered to showSetting and showAssociate respectively. Course, institution and teacher
 * searches feed showCourses, showStructure and showTeacher.
 */
package com.veldavio.qixing.module.home.contract;

import com.veldavio.qixing.base.mvp.IBasePresenter;
import com.veldavio.qixing.base.mvp.IBaseView;
import com.veldavio.qixing.module.home.bean.HomeSearchCoursesBean;
import com.veldavio.qixing.module.home.bean.HomeSearchSettingBean;
import com.veldavio.qixing.module.home.bean.HomeStructureBean;
import com.veldavio.qixing.module.home.bean.HomeTeacherBean;

import java.util.Map;

public interface SearchContract {
    interface Model {
    }

    interface View extends IBaseView {
        void showSetting(HomeSearchSettingBean homeSearchSettingBean);
        void showAssociate(HomeSearchSettingBean homeSearchSettingBean);
        void showCourses(HomeSearchCoursesBean homeSearchCoursesBean);
        void showStructure(HomeStructureBean homeStructureBean);
        void showTeacher(HomeTeacherBean homeTeacherBean);
        /**
         * No presenter method in this contract is paired with this callback; SearchPresenter calls
         * it from its extra sendFollow method.
         */
        void showFollowSuccess();
    }

    interface Presenter extends IBasePresenter<View> {
        void searchSetting();
        void lenovoSearch(String gitSearchWords);
        void searchCourse(Map<String, Object> gitCurrentSendMap, boolean onlyShowLoading);
        void searchInstitution(String kewWords, boolean onlyShowLoading);
        void searchTeacher(String kewWords, boolean onlyShowLoading);
    }
}
