/*
 * Loads one page of an institution's list from the home service, with listType fixed to COURSE.
 * The StructureBean in the response goes to the view's showStructure.
 */
package com.veldavio.qixing.module.course.presenter;

import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.base.network.BaseSubscriber;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.base.network.RetrofitManager;
import com.veldavio.qixing.module.course.contract.AgencyCourseFContract;
import com.veldavio.qixing.module.home.bean.StructureBean;

import java.util.HashMap;
import java.util.Map;

public class AgencyCourseFPresenter extends BasePresenter<AgencyCourseFContract.View> implements AgencyCourseFContract.Presenter {

    public void getUserInstitutionInfo(int pageNo, int pageSize, int userInstitutionId) {

        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("userInstitutionId", userInstitutionId);
        // listType is pinned to COURSE here, while the presenters below take it as an argument.
        params.put("listType", "COURSE");
        // dataCompose from BasePresenter runs the request; onSuccess hands resultData to the view
        // as it arrives.
        dataCompose(RetrofitManager.getRetrofitManager().getHomeService().userMechanismInfo(params), new BaseSubscriber<CommonResponse<StructureBean>>(view) {
            @Override
            protected void onSuccess(CommonResponse<StructureBean> t) {
                view.showStructure(t.resultData);
            }
        });
    }
}
