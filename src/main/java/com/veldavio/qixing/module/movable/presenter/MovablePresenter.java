package com.veldavio.qixing.module.movable.presenter;

import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.base.network.BaseSubscriber;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.base.network.RetrofitManager;
import com.veldavio.qixing.module.movable.bean.MovableBean;
import com.veldavio.qixing.module.movable.contract.MovableContract;
import com.veldavio.qixing.module.movable.model.MovableModel;

import java.util.List;

public class MovablePresenter extends BasePresenter<MovableContract.View> implements MovableContract.Presenter {

    private final MovableModel movableModel = new MovableModel();






    @Override
    public void getExerciseMatch(int pageNo, int pageSize) {
        // pageNo and pageSize are forwarded unchanged. The presenter keeps no paging state,
        // so each call delivers only that page to showMovable, and merging pages is up to the
        // view.
        dataCompose(RetrofitManager.getRetrofitManager().getHomeService().exerciseMatch(pageNo, pageSize), new BaseSubscriber<CommonResponse<List<MovableBean>>>(view) {
            @Override
            protected void onSuccess(CommonResponse<List<MovableBean>> listCommonResponse) {
                view.showMovable(listCommonResponse.resultData);
            }
        });
    }
}
