package com.veldavio.qixing.module.live.presenter;

import com.orhanobut.hawk.Hawk;
import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.base.mvp.IBaseView;
import com.veldavio.qixing.constant.HawkConstant;
import com.veldavio.qixing.module.login.bean.UserInfoBean;

/**
 * The viewer's live room: the signed-in user it enters as.
 */
public class LivePayPresenter extends BasePresenter<IBaseView> {

    public UserInfoBean getUserInfo() {
        return Hawk.get(HawkConstant.HAWK_USER_INFO);
    }
}
