/*
 * Loads the current user's profile through MineModel and, when the status is successful, passes it
 * to the view and caches it with Hawk. The request goes through dataCompose, and all handling of
 * the response sits in the subscriber's onSuccess callback.
 */
package com.veldavio.qixing.module.mine.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.orhanobut.hawk.Hawk;
import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.base.network.BaseSubscriber;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.module.login.bean.UserInfoBean;
import com.veldavio.qixing.module.mine.contract.MineFContract;
import com.veldavio.qixing.module.mine.model.MineModel;
import com.veldavio.qixing.util.ToastUtil;

public class MineFPresenter extends BasePresenter<MineFContract.View> implements MineFContract.Presenter {

    private static final String TAG = "MineFPresenter";
    private final MineModel mineModel = new MineModel();

    @Override
    public void userInfo() {

        dataCompose(mineModel.userInfoModel(),new BaseSubscriber<CommonResponse<UserInfoBean>>(view) {

            @Override
            protected void onSuccess(CommonResponse<UserInfoBean> data) {
                // A null response, or one whose string form is empty, is logged and dropped
                // without any view call or toast.
                if (data == null || TextUtils.isEmpty(data.toString())) {
                    Log.e(TAG, "userInfo data is null");
                    return;
                }
                //若返回成功
                if (data.isResultStatus()) {
                    UserInfoBean userInfo = data.getResultData();
                    // The cached copy goes under "userInfo", the same key that MineInfoPresenter
                    // and MyBalancePresenter write.
                    view.updateUserInfo(userInfo);
                    //保存用户数据
                    Hawk.put("userInfo", userInfo);
                } else {
                    ToastUtil.showToast(data.getErrorMessage());
                }

            }
        });
    }
}
