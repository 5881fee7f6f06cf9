/*
 * Loads activity details and share images for MovableDetailsContract views. Each public method
 * builds one request and passes it to dataCompose with a BaseSubscriber bound to the view. On
 * success it hands resultData to the matching view callback. The two requests share no state and
 * can be made in any order.
 */
package com.veldavio.qixing.module.movable.presenter;

import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.base.network.BaseSubscriber;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.base.network.RetrofitManager;
import com.veldavio.qixing.module.course.bean.ShareResBean;
import com.veldavio.qixing.module.movable.bean.MovableDetailsBean;
import com.veldavio.qixing.module.movable.contract.MovableDetailsContract;
import com.veldavio.qixing.module.movable.model.MovableDetailsModel;

import java.util.HashMap;
import java.util.Map;

public class MovableDetailsPresenter extends BasePresenter<MovableDetailsContract.View> implements MovableDetailsContract.Presenter {

    private final MovableDetailsModel movableDetailsModel = new MovableDetailsModel();

    @Override
    public void getExerciseMatchInfo(int activityId, int pageNo, int pageSize, String orderBy) {
        // Nothing is kept between calls, so asking for another post page fetches the whole detail
        // again and delivers it through showDetails.
        dataCompose(RetrofitManager.getRetrofitManager().getHomeService().exerciseMatchInfo(activityId,pageNo,pageSize,orderBy), new BaseSubscriber<CommonResponse<MovableDetailsBean>>(view) {
            @Override
            protected void onSuccess(CommonResponse<MovableDetailsBean> commonResponse) {
                    view.showDetails(commonResponse.resultData);
            }
        });
    }

    @Override
    public void getShareBitmap(String H5type, int id) {
        // The key H5type and the int id go in a map to the api service's getSavedImage, and the
        // ShareResBean answer reaches showShareTips.
        Map<String, Object> params = new HashMap<>();
        params.put("H5type",H5type);
        params.put("id",id);
        dataCompose(RetrofitManager.getRetrofitManager().getApiService().getSavedImage(params), new BaseSubscriber<CommonResponse<ShareResBean>>(view) {
            @Override
            protected void onSuccess(CommonResponse<ShareResBean> commonResponse) {
                view.showShareTips(commonResponse.resultData);
            }
        });
    }
}
