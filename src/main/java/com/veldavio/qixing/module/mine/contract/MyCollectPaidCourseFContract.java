/*
 * Declares the view, presenter and model roles for a paged list of collected paid courses, with
 * the same CollectCourseBean element type as the free and overdue collection contracts.
 */
package com.veldavio.qixing.module.mine.contract;

import com.veldavio.qixing.base.mvp.IBasePresenter;
import com.veldavio.qixing.base.mvp.IBaseView;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.module.mine.bean.CollectCourseBean;

import io.reactivex.Flowable;

import java.util.List;

public interface MyCollectPaidCourseFContract {


     interface  View extends IBaseView{
        void showPaidCourseList(List<CollectCourseBean> arrayList);
    }



     interface Presenter extends IBasePresenter<View>{
              /**
               * Takes the same page and pageSize pair as the model method.
               */
              void userCollectPaidCourse(int page,int pageSize);
    }


     interface Model{
        Flowable<CommonResponse<List<CollectCourseBean>>> userCollectPaidCourseModel(int page,int pageSize);
    }



}
