/*
 * Requests collected courses page by page through userCollectCourse with "PAY" as the third
 * argument, and returns the Flowable of CollectCourseBean lists unchanged.
 */
package com.veldavio.qixing.module.mine.model;

import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.base.network.RetrofitManager;
import com.veldavio.qixing.module.mine.bean.CollectCourseBean;
import com.veldavio.qixing.module.mine.contract.MyCollectPaidCourseFContract;

import io.reactivex.Flowable;

import java.util.List;

public class MyCollectPaidCourseFModel implements MyCollectPaidCourseFContract.Model {
    @Override
    public Flowable<CommonResponse<List<CollectCourseBean>>> userCollectPaidCourseModel(int page, int pageSize) {
        return RetrofitManager.getRetrofitManager().getUserService().userCollectCourse(page, pageSize, "PAY");
    }
}
