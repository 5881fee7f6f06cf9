package com.veldavio.qixing.module.mine.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.veldavio.qixing.R;
import com.veldavio.qixing.base.mvp.IBaseActivity;
import com.veldavio.qixing.constant.IntentConstant;
import com.veldavio.qixing.module.login.bean.UserInfoBean;
import com.veldavio.qixing.module.login.utils.CountDownTimerUtils;
import com.veldavio.qixing.module.login.view.activity.LoginActivity;
import com.veldavio.qixing.module.main.view.MainActivity;
import com.veldavio.qixing.module.mine.contract.BindTelPhoneContract;
import com.veldavio.qixing.module.mine.presenter.BindTelPhonePresenter;
import com.veldavio.qixing.module.mine.utils.MobileFormatUtil;
import com.veldavio.qixing.widget.TitleToolBar;

/**
 * 绑定手机号: after a WeChat or QQ sign-in without a phone (with the platform's id and type), or as
 * the second step of changing the bound phone (without them).
 */
public class BindTelPhoneActivity extends IBaseActivity<BindTelPhonePresenter> implements BindTelPhoneContract.View {
    @BindView(R.id.bind_tel_phone_toolbar)
    TitleToolBar bindTelPhoneToolbar;
    @BindView(R.id.et_tel_phone)
    EditText etTelPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;

    /**
     * The platform's user id; null in the phone change.
     */
    private String openId;
    private String threeType;

    public static void start(Context context, String uid, String type) {
        Intent intent = new Intent(context, BindTelPhoneActivity.class);
        intent.putExtra(IntentConstant.EXTRA_OPEN_ID, uid);
        intent.putExtra(IntentConstant.EXTRA_THREE_TYPE, type);
        context.startActivity(intent);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, BindTelPhoneActivity.class));
    }

    @Override
    public BindTelPhonePresenter createPresenter() {
        return new BindTelPhonePresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_bind_tel_phone;
    }

    @Override
    public void initView() {
        immersionBar.statusBarColor(R.color.colorWhite).statusBarDarkFont(true).fitsSystemWindows(true).init();
        openId = getIntent().getStringExtra(IntentConstant.EXTRA_OPEN_ID);
        threeType = getIntent().getStringExtra(IntentConstant.EXTRA_THREE_TYPE);
        bindTelPhoneToolbar.setTitle(openId == null ? "绑定新手机号" : "绑定手机号");
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
    }

    @Override
    protected void processLogic() {
    }

    @OnClick({R.id.tv_send_code, R.id.btn_bind})
    public void onViewClicked(View view) {
        String phone = etTelPhone.getText().toString();
        if (view.getId() == R.id.tv_send_code && !MobileFormatUtil.isMobileNum(phone)) {
            showToast("手机号格式错误");
        } else if (view.getId() == R.id.tv_send_code) {
            new CountDownTimerUtils(tvSendCode, 60000, 1000).start();
            presenter.sendSmsVerificationCode(phone);
        } else if (openId == null) {
            presenter.updatePhoneCode(phone, etCode.getText().toString());
        } else {
            presenter.updatePhoneByThree(phone, openId, etCode.getText().toString(), threeType);
        }
    }

    @Override
    public void updatePhone() {
        showToast("手机号更换成功");
        finish();
    }

    /**
     * Signs in to IM with the bound account, as LoginActivity does after a sign-in.
     */
    @Override
    public void showLoginSuccess(UserInfoBean bean) {
        TUIKit.login(String.valueOf(bean.userId), bean.userSign, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                V2TIMUserFullInfo info = new V2TIMUserFullInfo();
                info.setFaceUrl(bean.avatar);
                info.setNickname(bean.nickname);
                info.setGender(TextUtils.equals(bean.sex, "男") ? V2TIMUserFullInfo.V2TIM_GENDER_MALE
                        : TextUtils.equals(bean.sex, "女") ? V2TIMUserFullInfo.V2TIM_GENDER_FEMALE : V2TIMUserFullInfo.V2TIM_GENDER_UNKNOWN);
                V2TIMManager.getInstance().setSelfInfo(info, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(int code, String desc) {
                    }
                });
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
    }

    @Override
    public void showMainActivity() {
        MainActivity.start(this);
        if (ActivityUtils.isActivityExistsInStack(LoginActivity.class)) {
            ActivityUtils.finishActivity(LoginActivity.class);
        }
        finish();
    }
}
