/*
 * Requests the home index through the home service and hands the response's result data to the
 * contract view's showIndex. The onlyShowLoading flag is forwarded unchanged to the BaseSubscriber
 * constructor.
 */
package com.veldavio.qixing.module.home.presenter;

import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.base.network.BaseSubscriber;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.base.network.RetrofitManager;
import com.veldavio.qixing.module.home.bean.HomeIndexBean;
import com.veldavio.qixing.module.home.contract.HomeFContract;
import com.veldavio.qixing.module.home.model.HomeFModel;

/**
 * P必须依赖M和V
 */
public class HomeFPresenter extends BasePresenter<HomeFContract.View> implements HomeFContract.Presenter {
    private final HomeFModel homeFModel;

    public HomeFPresenter() {
        this.homeFModel = new HomeFModel();
    }

    @Override
    public void homeFIndex(boolean onlyShowLoading) {
        // Passing onlyShowLoading to the two-argument subscriber lets the caller choose the
        // subscriber's loading behaviour for each request, unlike the one-argument constructor
        // that RecommendPresenter uses for the same call.
        dataCompose(RetrofitManager.getRetrofitManager().getHomeService().homeIndex(), new BaseSubscriber<CommonResponse<HomeIndexBean>>(view, onlyShowLoading) {
            @Override
            protected void onSuccess(CommonResponse<HomeIndexBean> response) {
                view.showIndex(response.resultData);
            }
        });

    }
}
