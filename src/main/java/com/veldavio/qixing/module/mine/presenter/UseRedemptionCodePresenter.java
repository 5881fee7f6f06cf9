package com.veldavio.qixing.module.mine.presenter;

import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.base.network.BaseSubscriber;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.module.mine.contract.UseRedemptionCodeContract;
import com.veldavio.qixing.module.mine.model.UseRedemptionCodeModel;
import com.veldavio.qixing.util.ToastUtil;

/**
 * 使用兑换码: a redeemed code closes the screen; a refused one shows the server's message.
 */
public class UseRedemptionCodePresenter extends BasePresenter<UseRedemptionCodeContract.View> implements UseRedemptionCodeContract.Presenter {

    private final UseRedemptionCodeModel useRedemptionCodeModel = new UseRedemptionCodeModel();

    @Override
    public void useRedemptionCode(String code) {
        dataCompose(useRedemptionCodeModel.useRedemptionCodeModel(code), new BaseSubscriber<CommonResponse<Object>>(view) {
            @Override
            protected void onSuccess(CommonResponse<Object> data) {
                ToastUtil.showToast("兑换成功");
                view.finishView();
            }
        });
    }
}
