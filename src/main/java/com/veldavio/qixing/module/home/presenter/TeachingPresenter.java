/*
 * Requests a course list through the general API service using caller-supplied parameters, and
 * passes the returned list of course entries to the view's showList.
 */
package com.veldavio.qixing.module.home.presenter;

import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.base.network.BaseSubscriber;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.base.network.RetrofitManager;
import com.veldavio.qixing.module.home.bean.HomeIndexBean;
import com.veldavio.qixing.module.home.contract.TeachingContract;

import java.util.List;
import java.util.Map;

public class TeachingPresenter extends BasePresenter<TeachingContract.View> implements TeachingContract.Presenter {

    /**
     * 课程列表
     */
    @Override
    public void sendCourseList(Map<String, Object> map) {
        // Unlike the home presenters, this call goes through getApiService rather than
        // getHomeService, and its result is a bare list instead of a wrapper bean.
        dataCompose(RetrofitManager.getRetrofitManager().getApiService().sendCourseList(map),
                new BaseSubscriber<CommonResponse<List<HomeIndexBean.CourseListBean>>>(view) {
                    @Override
                    protected void onSuccess(CommonResponse<List<HomeIndexBean.CourseListBean>> response) {
                        view.showList(response.resultData);
                    }
                });
    }
}
