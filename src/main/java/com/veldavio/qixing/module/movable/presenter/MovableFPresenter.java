package com.veldavio.qixing.module.movable.presenter;

import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.base.network.BaseSubscriber;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.base.network.RetrofitManager;
import com.veldavio.qixing.module.movable.bean.MovableBean;
import com.veldavio.qixing.module.movable.contract.MovableFContract;

import java.util.List;

public class MovableFPresenter extends BasePresenter<MovableFContract.View> implements MovableFContract.Presenter{

    /**
     * Loads a page of the user's activities. activityStatus goes unchanged as the third request
     * argument, and the list reaches showMovable. This method is not part of MovableFContract.
     */
    public void sendMyMovable(int pageNum,int pageSize,String activityStatus) {
        dataCompose(RetrofitManager.getRetrofitManager().getApiService().userMatch(pageNum,pageSize,activityStatus), new BaseSubscriber<CommonResponse<List<MovableBean>>>(view) {
            @Override
            protected void onSuccess(CommonResponse<List<MovableBean>> listCommonResponse) {
                view.showMovable(listCommonResponse.resultData);
            }
        });
    }
}
