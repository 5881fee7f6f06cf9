/*
 * Backs the balance screen with two independent requests through MyBalanceModel. A recharge call
 * hands its payment data to the view. A profile reload formats the balance for display and caches
 * the bean with Hawk under "userInfo". Each callback logs and ignores a null response, toasts the
 * server's error on a failed status, and skips the view when the result itself is null.
 */
package com.veldavio.qixing.module.mine.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.orhanobut.hawk.Hawk;
import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.base.network.BaseSubscriber;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.module.course.bean.PayBean;
import com.veldavio.qixing.module.login.bean.UserInfoBean;
import com.veldavio.qixing.module.mine.contract.MyBalanceContract;
import com.veldavio.qixing.module.mine.model.MyBalanceModel;
import com.veldavio.qixing.util.ToastUtil;

public class MyBalancePresenter extends BasePresenter<MyBalanceContract.View> implements MyBalanceContract.Presenter {

    private static final String TAG = "MyBalancePresenter";
    private final MyBalanceModel myBalanceModel = new MyBalanceModel();

    @Override
    public void userRecharge(double amount, String payType) {

        // amount and payType go to the model as given, and this method does not check the amount;
        // the returned PayBean is only passed on to showPay.
        dataCompose(myBalanceModel.userRechargeModel(amount,payType),new BaseSubscriber<CommonResponse<PayBean>>(view) {
            @Override
            protected void onSuccess(CommonResponse<PayBean> data) {

                if (data == null || TextUtils.isEmpty(data.toString())) {
                    Log.e(TAG, "userRecharge data is null");
                    return;
                }
                //若返回成功
                if (data.isResultStatus()) {
                    if(data.getResultData() != null){
                        view.showPay(data.getResultData());
                    }else{
                        // A successful status with no PayBean is only logged, so the user sees no
                        // toast and no change in this case.
                        Log.e(TAG, "userRecharge data.getResultData() = null ");
                    }
                } else {
                    ToastUtil.showToast(data.getErrorMessage());
                }

            }
        });

    }

    @Override
    public void userInfo() {

        dataCompose(myBalanceModel.userInfoModel(),new BaseSubscriber<CommonResponse<UserInfoBean>>(view) {
            @Override
            protected void onSuccess(CommonResponse<UserInfoBean> data) {
                if (data == null || TextUtils.isEmpty(data.toString())) {
                    Log.e(TAG, "userInfo data is null");
                    return;
                }
                //若返回成功
                if (data.isResultStatus()) {
                    UserInfoBean userInfo = data.getResultData();
                    if (userInfo != null) {
                        // balance is divided by 100.00 and shown with two decimals, so a stored
                        // 12345 displays as "123.45" and 5 as "0.05". String.format uses the
                        // device's default locale, which decides the decimal separator.
                        view.updateUserBalance(String.format("%.2f", userInfo.balance/100.00) );
                        //保存用户数据
                        Hawk.put("userInfo", userInfo);
                    } else {
                        Log.e(TAG, "userInfo data.getResultData() = null ");
                    }
                } else {
                    ToastUtil.showToast(data.getErrorMessage());
                }
            }
        });
    }
}
