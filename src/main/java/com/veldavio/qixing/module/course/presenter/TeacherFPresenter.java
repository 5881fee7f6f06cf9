/*
 * Loads an institution's teacher list and sends follow requests. getUserInstitutionInfo sends the
 * paging values and institution id with listType fixed to TEACHER, and passes the StructureBean
 * result to showStructure. sendFollow posts a userId and reports success through showFocusSuccess.
 * Both methods hand the service call and a BaseSubscriber wrapping the view to dataCompose,
 * override only onSuccess, and keep no state between calls.
 */
package com.veldavio.qixing.module.course.presenter;

import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.base.network.BaseApi;
import com.veldavio.qixing.base.network.BaseSubscriber;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.base.network.RetrofitManager;
import com.veldavio.qixing.module.course.contract.TeacherFContract;
import com.veldavio.qixing.module.home.bean.StructureBean;

import java.util.HashMap;
import java.util.Map;

public class TeacherFPresenter extends BasePresenter<TeacherFContract.View> implements TeacherFContract.Presenter {
    public TeacherFPresenter() {
    }




    public void getUserInstitutionInfo(int pageNo, int pageSize, int userInstitutionId) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("userInstitutionId", userInstitutionId);
        // Fixed to TEACHER, so callers cannot request any other list type from this presenter.
        params.put("listType", "TEACHER");
        dataCompose(RetrofitManager.getRetrofitManager().getHomeService().userMechanismInfo(params),
                new BaseSubscriber<CommonResponse<StructureBean>>(view) {

                    @Override
                    protected void onSuccess(CommonResponse<StructureBean> response) {
                        view.showStructure(response.resultData);
                    }
                });
    }
    public void sendFollow(int userId){
        Map<String, Integer> map =new HashMap<>();
        map.put("userId",userId);
        // The response body is dropped; only the fact that the call succeeded reaches the view.
        dataCompose(BaseApi.getApi().isUserfollow(map),
                new BaseSubscriber<CommonResponse<Object>>(view) {
                    @Override
                    protected void onSuccess(CommonResponse<Object> response) {
                        view.showFocusSuccess();
                    }
                });
    }

}
