/*
 * Fetches the user profile through the user service's user call with no arguments.
 * MyBalanceModel.userInfoModel makes the same call.
 */
package com.veldavio.qixing.module.mine.model;

import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.base.network.RetrofitManager;
import com.veldavio.qixing.module.login.bean.UserInfoBean;
import com.veldavio.qixing.module.mine.contract.MineFContract;

import io.reactivex.Flowable;

public class MineModel implements MineFContract.Model {

    @Override
    public Flowable<CommonResponse<UserInfoBean>> userInfoModel() {
        return RetrofitManager.getRetrofitManager().getUserService().user();
    }

}
