/*
 * Serves the course details screen. It loads a course's details, sets its collected state,
 * requests a share image, posts a coupon request, submits a caller-built map and fetches live room
 * parameters. Every call is sent through BasePresenter.dataCompose with a BaseSubscriber bound to
 * the view, and each success is reported by a matching view method. Only sendInformation also
 * reports failures, so onFinish reaches the view on every outcome.
 */
package com.veldavio.qixing.module.course.presenter;

import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.base.network.BaseApi;
import com.veldavio.qixing.base.network.BaseSubscriber;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.base.network.RetrofitManager;
import com.veldavio.qixing.module.course.bean.CourseDetailsBean;
import com.veldavio.qixing.module.course.bean.ShareResBean;
import com.veldavio.qixing.module.course.contract.CourseDetailsContract;
import com.veldavio.qixing.module.course.model.CourseDetailsModel;
import com.veldavio.qixing.module.live.bean.LiveParamBean;

import java.util.HashMap;
import java.util.Map;

public class CourseDetailsPresenter extends BasePresenter<CourseDetailsContract.View> implements CourseDetailsContract.Presenter {

    private final CourseDetailsModel courseDetailsModel;

    public CourseDetailsPresenter() {
        courseDetailsModel = new CourseDetailsModel();
    }

    @Override
    public void getCourseDetails(int courseId, int institutionId) {

        dataCompose(RetrofitManager.getRetrofitManager().getHomeService().homeCourseInfo(courseId, institutionId), new BaseSubscriber<CommonResponse<CourseDetailsBean>>(view) {
            @Override
            protected void onSuccess(CommonResponse<CourseDetailsBean> t) {
                view.showDetails(t.resultData);
            }
        });
    }

    @Override
    public void getCourseCollect(int courseId, boolean collectStatus) {
        Map<String, Object> params = new HashMap<>();
        params.put("courseId", courseId);
        params.put("collectStatus", collectStatus);
        dataCompose(RetrofitManager.getRetrofitManager().getApiService().courseCollect(params), new BaseSubscriber<CommonResponse>(view) {
            @Override
            protected void onSuccess(CommonResponse t) {
                view.showCollect();
            }
        });
    }

    @Override
    public void getShareBitmap(String h5Type, int id, int institutionId) {

        Map<String, Object> params = new HashMap<>();
        params.put("H5type", h5Type);
        params.put("id", id);
        // -1 means no institution
        if (institutionId != -1)
            params.put("institutionId", institutionId);
        dataCompose(RetrofitManager.getRetrofitManager().getApiService().getSavedImage(params), new BaseSubscriber<CommonResponse<ShareResBean>>(view) {
            @Override
            protected void onSuccess(CommonResponse<ShareResBean> t) {
                view.showShareTips(t.resultData);
            }
        });
    }

    /**
     * Posts institutionId and couponId to the home service's homeCoupon call. On success,
     * showCoupon is called without data.
     */
    public void sendCoupon(int institutionId, int couponId) {

        Map<String, Object> params = new HashMap<>();
        params.put("institutionId", institutionId);
        params.put("couponId", couponId);
        dataCompose(RetrofitManager.getRetrofitManager().getHomeService().homeCoupon(params), new BaseSubscriber<CommonResponse>(view) {
            @Override
            protected void onSuccess(CommonResponse t) {
                view.showCoupon();
            }
        });
    }

    /**
     * Sends the caller's map as given, with the subscriber's flag set to false. onFinish runs
     * after success, after onFail and after onError. The failure paths call super first, so
     * BaseSubscriber's own failure handling still runs before the view is told.
     */
    public void sendInformation(Map<String, Object> params) {
        dataCompose(BaseApi.getApi().sendInformation(params), new BaseSubscriber<CommonResponse>(view,false) {
            @Override
            protected void onSuccess(CommonResponse t) {
                view.onFinish();
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                view.onFinish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onFinish();
            }
        });
    }
    /**
     * Sends courseCatalogId to sendLiveParam and passes the LiveParamBean to showLive. This is the
     * same request CourseTableFPresenter makes.
     */
    public void sendLiveRoom(int courseCatalogId){
        Map<String,Object>params = new HashMap<>();
        params.put("courseCatalogId",courseCatalogId);
        dataCompose(BaseApi.getApi().sendLiveParam(params), new BaseSubscriber<CommonResponse<LiveParamBean>>(view) {
            @Override
            protected void onSuccess(CommonResponse<LiveParamBean> t) {
                view.showLive(t.resultData);
            }
        });
    }

}
