/*
 * Loads the current user's profile for the message screen. It sends BaseApi's user request through
 * dataCompose, then on success shows the profile and saves it to Hawk storage. It has no model and
 * keeps no state of its own; on a failed status it shows a toast, and a null response is silently
 * ignored.
 */
package com.veldavio.qixing.module.message.presenter;

import android.text.TextUtils;

import com.orhanobut.hawk.Hawk;
import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.base.network.BaseApi;
import com.veldavio.qixing.base.network.BaseSubscriber;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.module.login.bean.UserInfoBean;
import com.veldavio.qixing.module.message.contract.MessageFContract;
import com.veldavio.qixing.util.ToastUtil;

public class MessageFPresenter extends BasePresenter<MessageFContract.View> implements MessageFContract.Presenter {


    public void sendUserInfo() {
        // The subscriber is built with a second argument, false, unlike the other subscribers in
        // this module, which take only the view.
        dataCompose(BaseApi.getApi().user(), new BaseSubscriber<CommonResponse<UserInfoBean>>(view,false) {
            @Override
            protected void onSuccess(CommonResponse<UserInfoBean> userInfoBeanCommonResponse) {
                // A null response, or one whose string form is empty, falls through with no log
                // and no view update.
                if (userInfoBeanCommonResponse != null && !TextUtils.isEmpty(userInfoBeanCommonResponse.toString())) {
                    if (userInfoBeanCommonResponse.isResultStatus()) {
                        UserInfoBean result = userInfoBeanCommonResponse.getResultData();
                        view.showUser(result);
                        // Saved after the view is updated, under the key userInfo, so it can be
                        // read later with Hawk.get using that key; each successful call overwrites
                        // the previous value.
                        Hawk.put("userInfo",result);
                    } else {
                        ToastUtil.showToast(userInfoBeanCommonResponse.getErrorMessage());
                    }

                }

            }
        });
    }

}
