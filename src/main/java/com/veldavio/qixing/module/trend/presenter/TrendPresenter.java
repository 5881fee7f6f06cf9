/*
 * Sends a post's parameter map through BaseApi's discoverPostDynamic call and calls the view's
 * showSuccess when the call succeeds. The map is passed on as given, so TrendActivity must put the
 * title, type and media URLs in it before calling postTrend. Any outcome other than success is
 * left to BaseSubscriber.
 */
package com.veldavio.qixing.module.trend.presenter;

import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.base.network.BaseApi;
import com.veldavio.qixing.base.network.BaseSubscriber;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.module.trend.contract.TrendContract;
import com.veldavio.qixing.module.trend.model.TrendModel;

import java.util.Map;

/**
 * @Description 发动态
 */
public class TrendPresenter extends BasePresenter<TrendContract.View> implements TrendContract.Presenter {
    /**
     * Created with the presenter; TrendModel declares no members.
     */
    private final TrendModel trendModel;

    public TrendPresenter() {
        this.trendModel = new TrendModel();
    }

    @Override
    public void postTrend(Map<String, Object> params) {
        dataCompose(BaseApi.getApi().discoverPostDynamic(params), new BaseSubscriber<CommonResponse>(view) {
            @Override
            protected void onSuccess(CommonResponse data) {
                view.showSuccess();
            }
        });
    }
}
