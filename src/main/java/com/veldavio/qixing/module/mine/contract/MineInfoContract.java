/*
 * Defines the profile-edit contract. userInfoModify sends eight String fields through
 * userInfoModifyModel, whose response payload is a plain Object, so no UserInfoBean comes back
 * from that call. updateUserInfo takes one, and finishMineInfoActivity takes nothing.
 */
package com.veldavio.qixing.module.mine.contract;

import com.veldavio.qixing.base.mvp.IBasePresenter;
import com.veldavio.qixing.base.mvp.IBaseView;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.module.login.bean.UserInfoBean;

import io.reactivex.Flowable;

/**
 * 我的资料
 */
public interface MineInfoContract {

    interface View extends IBaseView {

        void updateUserInfo(UserInfoBean bean);

        void finishMineInfoActivity();
    }

    interface Presenter extends IBasePresenter<View> {

        /**
         * All eight arguments are Strings, so a wrong order still compiles. Keep
         * the order the same as userInfoModifyModel.
         */
        void userInfoModify(String avatar, String nickname, String sex, String birthday, String province, String city, String area, String introduction);
    }


    interface Model {

        Flowable<CommonResponse<Object>> userInfoModifyModel(String avatar, String nickname, String sex, String birthday, String province, String city, String area, String introduction);
    }
}
