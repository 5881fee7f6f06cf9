/*
 * Requests collected courses page by page through userCollectCourse with an empty string as the
 * third argument; the other collect models pass "FREE", "EXPIRED" or "PAY" in that position.
 */
package com.veldavio.qixing.module.mine.model;

import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.base.network.RetrofitManager;
import com.veldavio.qixing.module.mine.bean.CollectCourseBean;
import com.veldavio.qixing.module.mine.contract.MyCollectAllCourseFContract;

import io.reactivex.Flowable;

import java.util.List;

public class MyCollectAllCourseFModel implements MyCollectAllCourseFContract.Model {
    @Override
    public Flowable<CommonResponse<List<CollectCourseBean>>> userCollectAllCourseModel(int page, int pageSize) {
        return RetrofitManager.getRetrofitManager().getUserService().userCollectCourse(page, pageSize, "");
    }
}
