/*
 * Declares the view, presenter and model roles for a paged list of collected overdue courses; the
 * types match the free-course contract but are separate interfaces, so implementations of one
 * cannot stand in for the other.
 */
package com.veldavio.qixing.module.mine.contract;

import com.veldavio.qixing.base.mvp.IBasePresenter;
import com.veldavio.qixing.base.mvp.IBaseView;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.module.mine.bean.CollectCourseBean;

import io.reactivex.Flowable;

import java.util.List;

public interface MyCollectOverdueCourseFContract {


     interface  View extends IBaseView{
        void showOverdueCourseList(List<CollectCourseBean> arrayList);
    }



     interface Presenter extends IBasePresenter<View>{
              void userCollectOverdueCourse(int page,int pageSize);
    }


     interface Model{
        Flowable<CommonResponse<List<CollectCourseBean>>> userCollectOverdueCourseModel(int page,int pageSize);
    }



}
