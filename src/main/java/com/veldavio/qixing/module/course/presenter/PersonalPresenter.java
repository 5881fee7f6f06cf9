/*
 * Loads the data behind a personal profile screen and sends each success to one of four view
 * callbacks. Institution data goes to showStructure with listType fixed to COURSE, and teacher and
 * student lists go to showTeacher. The caller's own info goes to showUserInfo, and the follow
 * request signals showFocusSuccess. Each method builds a new parameter map and hands the service
 * call, plus a BaseSubscriber wrapping the view, to dataCompose. Only onSuccess is overridden, and
 * no per-request state is kept.
 */
package com.veldavio.qixing.module.course.presenter;

import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.base.network.BaseApi;
import com.veldavio.qixing.base.network.BaseSubscriber;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.base.network.RetrofitManager;
import com.veldavio.qixing.module.course.bean.TeacherInfoBean;
import com.veldavio.qixing.module.course.contract.PersonalContract;
import com.veldavio.qixing.module.course.model.PersonalModel;
import com.veldavio.qixing.module.home.bean.StructureBean;

import java.util.HashMap;
import java.util.Map;

public class PersonalPresenter extends BasePresenter<PersonalContract.View> implements PersonalContract.Presenter {

    private final PersonalModel personalModel = new PersonalModel();

    /**
     * listType is fixed to COURSE, so callers choose only the page and the institution id; this
     * presenter cannot request any other list type from this endpoint.
     */
    @Override
    public void getUserInstitutionInfo(int pageNo, int pageSize, int userInstitutionId) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("userInstitutionId", userInstitutionId);
        params.put("listType", "COURSE");
        dataCompose(RetrofitManager.getRetrofitManager().getHomeService().userMechanismInfo(params),
                new BaseSubscriber<CommonResponse<StructureBean>>(view) {

                    @Override
                    protected void onSuccess(CommonResponse<StructureBean> response) {
                        view.showStructure(response.resultData);
                    }
                });
    }

    /**
     * Unlike the institution and student calls, listType comes from the caller here, and the
     * result is shown through showTeacher.
     */
    @Override
    public void getUserTeacherInfo(int pageNo, int pageSize, int userTeacherId,String listType) {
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
     * Sends only the target userId and ignores the response body. The view learns only that the
     * call succeeded, not the resulting follow state.
     */
    public void sendFocus(int userId){
        Map<String, Integer> map =new HashMap<>();
        map.put("userId",userId);
        dataCompose(BaseApi.getApi().isUserfollow(map),
                new BaseSubscriber<CommonResponse<Object>>(view) {
                    @Override
                    protected void onSuccess(CommonResponse<Object> response) {
                        view.showFocusSuccess();
                    }
                });
    }

    /**
     * Sends paging and listType with no user id. It is the only method here that renders through
     * showUserInfo.
     */
    public void sendUserInfo(int pageNo, int pageSize, String listType){
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo",pageNo);
        params.put("pageSize", pageSize);
        params.put("listType", listType);
        dataCompose(BaseApi.getApi().userInfo(params),
                new BaseSubscriber<CommonResponse<TeacherInfoBean>>(view) {
                    @Override
                    protected void onSuccess(CommonResponse<TeacherInfoBean> response) {
                        view.showUserInfo(response.resultData);
                    }
                });

    }
    /**
     * listType is fixed to POST. The result shares the showTeacher callback with
     * getUserTeacherInfo, so the view must handle both through that one method.
     */
    public  void sendStudentInfo(int pageNo, int pageSize, int userStudentId){
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo",pageNo);
        params.put("pageSize", pageSize);
        params.put("userStudentId",userStudentId);
        params.put("listType", "POST");
        dataCompose(BaseApi.getApi().userStudentInfo(params),
                new BaseSubscriber<CommonResponse<TeacherInfoBean>>(view) {
                    @Override
                    protected void onSuccess(CommonResponse<TeacherInfoBean> response) {
                        view.showTeacher(response.resultData);
                    }
                });
    }
}
