/*
 * Issues the same home index request as HomeFPresenter but reports to the concrete
 * RecommendFragment. It uses the one-argument subscriber constructor, so the caller passes no
 * loading flag.
 */
package com.veldavio.qixing.module.home.presenter;

import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.base.network.BaseSubscriber;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.base.network.RetrofitManager;
import com.veldavio.qixing.module.home.bean.HomeIndexBean;
import com.veldavio.qixing.module.home.view.fragment.RecommendFragment;

public class RecommendPresenter extends BasePresenter<RecommendFragment> {
    /**
     * 首页请求
     */
    public void homeFIndex() {
        dataCompose(RetrofitManager.getRetrofitManager().getHomeService().homeIndex(),
                new BaseSubscriber<CommonResponse<HomeIndexBean>>(view) {
                    @Override
                    protected void onSuccess(CommonResponse<HomeIndexBean> response) {
                        // The whole result bean is passed on without a null check.
                        view.showIndex(response.resultData);
                    }
                });
    }

}
