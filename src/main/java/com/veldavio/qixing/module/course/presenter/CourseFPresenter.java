/*
 * Loads paged TeacherInfoBean lists in three ways: with no owner id, for a given student id, or
 * for a given teacher id. Each method puts pageNo, pageSize and the caller's listType into a map,
 * plus the id where one applies. It sends that map to a different endpoint and hands the result to
 * the same showTeacher view method, so the view cannot tell which call answered.
 */
package com.veldavio.qixing.module.course.presenter;

import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.base.network.BaseApi;
import com.veldavio.qixing.base.network.BaseSubscriber;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.base.network.RetrofitManager;
import com.veldavio.qixing.module.course.bean.TeacherInfoBean;
import com.veldavio.qixing.module.course.contract.CourseFContract;

import java.util.HashMap;
import java.util.Map;

public class CourseFPresenter extends BasePresenter<CourseFContract.View> implements CourseFContract.Presenter {

    /**
     * Calls BaseApi's userInfo and sends no id, only the paging values and listType.
     */
    public void sendUserInfo(int pageNo, int pageSize,String listType) {

        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("listType", listType);
        dataCompose(BaseApi.getApi().userInfo(params), new BaseSubscriber<CommonResponse<TeacherInfoBean>>(view) {
            @Override
            protected void onSuccess(CommonResponse<TeacherInfoBean> t) {
                view.showTeacher(t.resultData);
            }
        });
    }

    /**
     * Adds userStudentId and goes through the home service's userStudentInfo.
     */
    public void sendStudentInfo(int pageNo, int pageSize, int userStudentId, String listType) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("userStudentId", userStudentId);
        params.put("listType", listType);
        dataCompose(RetrofitManager.getRetrofitManager().getHomeService().userStudentInfo(params), new BaseSubscriber<CommonResponse<TeacherInfoBean>>(view) {
            @Override
            protected void onSuccess(CommonResponse<TeacherInfoBean> t) {
                view.showTeacher(t.resultData);
            }
        });
    }

    /**
     * Adds userTeacherId and goes through the home service's userTeacherInfo.
     */
    public void getUserTeacherInfo(int pageNo, int pageSize, int userTeacherId, String listType) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("userTeacherId", userTeacherId);
        params.put("listType", listType);
        dataCompose(RetrofitManager.getRetrofitManager().getHomeService().userTeacherInfo(params), new BaseSubscriber<CommonResponse<TeacherInfoBean>>(view) {
            @Override
            protected void onSuccess(CommonResponse<TeacherInfoBean> t) {
                view.showTeacher(t.resultData);
            }
        });
    }
}
