/*
 * Loads one page of comments for a course. sendComment puts courseId, pageNo and pageSize into a
 * map and sends it through the API service's courseComment call. The resulting list goes to
 * showComments.
 */
package com.veldavio.qixing.module.course.presenter;

import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.base.network.BaseSubscriber;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.base.network.RetrofitManager;
import com.veldavio.qixing.module.course.bean.CourseCommentsBean;
import com.veldavio.qixing.module.course.contract.CourseAssessFContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseAssessFPresenter extends BasePresenter<CourseAssessFContract.View> implements CourseAssessFContract.Presenter {

    /**
     * No paging bounds are checked here; pageNo and pageSize reach the request as given.
     */
    public void sendComment(int courseId,int pageNo, int pageSize) {

        Map<String, Object> params = new HashMap<>();
        params.put("courseId", courseId);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        dataCompose(RetrofitManager.getRetrofitManager().getApiService().courseComment(params), new BaseSubscriber<CommonResponse<List<CourseCommentsBean>>>(view) {
            @Override
            protected void onSuccess(CommonResponse<List<CourseCommentsBean>> t) {
                view.showComments(t.resultData);
            }
        });
    }
}
