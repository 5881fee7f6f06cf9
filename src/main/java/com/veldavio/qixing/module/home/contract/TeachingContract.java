/*
 * Declares the course-list MVP roles: sendCourseList takes the request parameters as a map, and
 * its result reaches the view as a list of course entries via showList.
 */
package com.veldavio.qixing.module.home.contract;

import com.veldavio.qixing.base.mvp.IBasePresenter;
import com.veldavio.qixing.base.mvp.IBaseView;
import com.veldavio.qixing.module.home.bean.HomeIndexBean;

import java.util.List;
import java.util.Map;

public interface TeachingContract {
    interface Model {
    }

    interface View extends IBaseView {
        void showList(List<HomeIndexBean.CourseListBean> list);
    }

    interface Presenter extends IBasePresenter<View> {
        void sendCourseList(Map<String, Object> map);
    }
}
