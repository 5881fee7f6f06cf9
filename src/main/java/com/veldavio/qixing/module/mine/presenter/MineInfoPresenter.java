/*
 * Drives the profile-edit screen. It sends the edited profile fields to the server through
 * MineInfoModel and can also reload the current profile. After a successful save it broadcasts a
 * MineInfoEvent on the default EventBus and then tells the view to finish. After a successful load
 * it updates the view and caches the bean with Hawk under "userInfo". A failed status in either
 * callback shows the server's error message as a toast.
 */
package com.veldavio.qixing.module.mine.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.orhanobut.hawk.Hawk;
import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.base.network.BaseApi;
import com.veldavio.qixing.base.network.BaseSubscriber;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.module.course.bean.MineInfoEvent;
import com.veldavio.qixing.module.login.bean.UserInfoBean;
import com.veldavio.qixing.module.mine.contract.MineInfoContract;
import com.veldavio.qixing.module.mine.model.MineInfoModel;
import com.veldavio.qixing.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人信息修改页
 */
public class MineInfoPresenter extends BasePresenter<MineInfoContract.View> implements MineInfoContract.Presenter {

    private static final String TAG = "MineInfoPresenter";
    private final MineInfoModel mineInfoModel = new MineInfoModel();

    @Override
    public void userInfoModify(String avatar, String nickname, String sex, String birthday, String province, String city, String area, String introduction) {

        // All eight fields are forwarded to the model in this order, exactly as given; no field is
        // checked or trimmed here.
        dataCompose(mineInfoModel.userInfoModifyModel(avatar,nickname,sex,birthday,province,city,area,introduction),new BaseSubscriber<CommonResponse<Object>>(view) {
            @Override
            protected void onSuccess(CommonResponse<Object> data) {
                if (data == null || TextUtils.isEmpty(data.toString())) {
                    Log.e(TAG, "userInfoModify data is null");
                    return;
                }
                //若返回成功
                if (data.isResultStatus()) {
                    Log.e(TAG, "save userInfoModify data successful");
                    // The event is posted before the view is asked to finish, so subscribers
                    // registered for MineInfoEvent learn of the change first; a failed save posts
                    // nothing and leaves the screen open.
                    EventBus.getDefault().post(new MineInfoEvent());
                    view.finishMineInfoActivity();
                } else {
                    ToastUtil.showToast(data.getErrorMessage());
                }
            }
        });
    }

    public void userInfo() {

        // Unlike the save path, this request calls the API object from BaseApi directly instead of
        // going through MineInfoModel.
        dataCompose(BaseApi.getApi().user(),new BaseSubscriber<CommonResponse<UserInfoBean>>(view) {

            @Override
            protected void onSuccess(CommonResponse<UserInfoBean> data) {
                if (data == null || TextUtils.isEmpty(data.toString())) {
                    Log.e(TAG, "userInfo data is null");
                    return;
                }
                //若返回成功
                if (data.isResultStatus()) {
                    UserInfoBean userInfo = data.getResultData();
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
