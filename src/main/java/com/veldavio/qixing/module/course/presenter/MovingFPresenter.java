/*
 * Requests paged list data for a person's profile and passes each successful result to the view's
 * showTeacher. Each method builds a new parameter map and hands two things to dataCompose: the
 * service call, and a BaseSubscriber built around the shared view. Only onSuccess is overridden,
 * and it forwards response.resultData unchanged. No state is kept between calls, so pages can be
 * requested in any order.
 */
package com.veldavio.qixing.module.course.presenter;

import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.base.network.BaseApi;
import com.veldavio.qixing.base.network.BaseSubscriber;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.base.network.RetrofitManager;
import com.veldavio.qixing.module.course.bean.TeacherInfoBean;
import com.veldavio.qixing.module.course.contract.MovingFContract;

import java.util.HashMap;
import java.util.Map;

public class MovingFPresenter extends BasePresenter<MovingFContract.View> implements MovingFContract.Presenter {
    public MovingFPresenter() {
    }


    /**
     * pageNo, pageSize and listType are sent exactly as given, with no range check here. Unlike
     * the two BaseApi calls below, this request goes through the home service obtained from
     * RetrofitManager.
     */
    public void getUserTeacherInfo(int pageNo, int pageSize,int userTeacherId,String listType) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("userTeacherId", userTeacherId);
        params.put("listType", listType);
        dataCompose(RetrofitManager.getRetrofitManager().getHomeService().userTeacherInfo(params),
                new BaseSubscriber<CommonResponse<TeacherInfoBean>>(view) {

                    @Override
                    protected void onSuccess(CommonResponse<TeacherInfoBean>  response) {
                        view.showTeacher(response.resultData);
                    }
                });
    }
    /**
     * Sends no user id at all, only paging and listType. The result still goes to the same
     * showTeacher callback, so the view cannot tell which of the three requests produced it.
     */
    public void sendUserInfo(int pageNo, int pageSize , String listType){
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo",pageNo);
        params.put("pageSize", pageSize);
        params.put("listType", listType);
        dataCompose(BaseApi.getApi().userInfo(params),
                new BaseSubscriber<CommonResponse<TeacherInfoBean>>(view) {
                    @Override
                    protected void onSuccess(CommonResponse<TeacherInfoBean> response) {
                        view.showTeacher(response.resultData);
                    }
                });

    }
    /**
     * Adds userStudentId to the usual paging fields. The response type and the showTeacher
     * callback are the same as in the other two methods.
     */
    public  void sendStudentInfo(int pageNo, int pageSize, int userStudentId,String listType){
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo",pageNo);
        params.put("pageSize", pageSize);
        params.put("userStudentId",userStudentId);
        params.put("listType", listType);
        dataCompose(BaseApi.getApi().userStudentInfo(params),
                new BaseSubscriber<CommonResponse<TeacherInfoBean>>(view) {
                    @Override
                    protected void onSuccess(CommonResponse<TeacherInfoBean> response) {
                        view.showTeacher(response.resultData);
                    }
                });
    }
}
