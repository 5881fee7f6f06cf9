/*
 * Fetches live room parameters for one course catalog entry. sendLiveRoom sends courseCatalogId to
 * the API's sendLiveParam and passes the LiveParamBean to showLive.
 */
package com.veldavio.qixing.module.course.presenter;

import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.base.network.BaseApi;
import com.veldavio.qixing.base.network.BaseSubscriber;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.module.course.contract.CourseTableFContract;
import com.veldavio.qixing.module.live.bean.LiveParamBean;

import java.util.HashMap;
import java.util.Map;

public class CourseTableFPresenter extends BasePresenter<CourseTableFContract.View> implements CourseTableFContract.Presenter {
    /**
     * Matches CourseDetailsPresenter.sendLiveRoom call for call, so a change to the live request
     * has to be made in both.
     */
    public void sendLiveRoom(int courseCatalogId) {
        Map<String,Object> params=new HashMap<>();
        params.put("courseCatalogId",courseCatalogId);
        dataCompose(BaseApi.getApi().sendLiveParam(params), new BaseSubscriber<CommonResponse<LiveParamBean>>(view) {
            @Override
            protected void onSuccess(CommonResponse<LiveParamBean> t) {
                view.showLive(t.resultData);
            }
        });
    }
}
