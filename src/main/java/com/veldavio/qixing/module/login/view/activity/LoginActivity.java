/*
 * The login screen. It offers phone plus password, phone plus SMS code, and social login through
 * UMShareAPI. The type field tracks the current mode. Switching modes clears both fields and
 * reshapes the second one: hint, input type, icons, and whether the code link and the forgot link
 * are shown. The login click then picks the presenter call by type. Social login results come back
 * to authListener, which passes a user id and platform code to the presenter. The contract
 * callbacks route onward to setting a password, binding a phone or the main screen.
 * showLoginSuccess then signs in to TUIKit and pushes the user's profile.
 */
package com.veldavio.qixing.module.login.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.veldavio.qixing.R;
import com.veldavio.qixing.base.mvp.IBaseActivity;
import com.veldavio.qixing.module.login.bean.UserInfoBean;
import com.veldavio.qixing.module.login.contract.LoginContract;
import com.veldavio.qixing.module.login.presenter.LoginPresenter;
import com.veldavio.qixing.module.login.utils.CountDownTimerUtils;
import com.veldavio.qixing.module.login.utils.SignAboutUtil;
import com.veldavio.qixing.module.main.view.MainActivity;
import com.veldavio.qixing.module.mine.utils.MobileFormatUtil;
import com.veldavio.qixing.module.mine.view.activity.BindTelPhoneActivity;
import com.veldavio.qixing.module.mine.view.activity.WebActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 登录页面
 */
public class LoginActivity extends IBaseActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_psw)
    EditText mEtPsw;
    @BindView(R.id.iv_hide)
    ImageView mIvHide;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.riv_we_chat)
    RoundedImageView mRivWeChat;
    @BindView(R.id.riv_qq)
    RoundedImageView mRivQq;
    @BindView(R.id.tv_protocol_value)
    TextView mTvProtocolValue;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.iv_pwd)
    ImageView ivPwd;
    @BindView(R.id.tv_switch_login_mode)
    TextView tvSwitchLoginMode;
    @BindView(R.id.tv_get_verification_code)
    TextView tvGetVerificationCode;
    /**
     * Set in authListener from the social login result: the unionid entry for WEIXIN and uid for
     * any other medium. It is null if the map lacks that key.
     */
    private String threeUserId;

    /**
     * Starts in password mode. It changes only in the tv_switch_login_mode branch, always together
     * with a matching setLoginMode call.
     */
    private int type = LOGIN_MODE_FOR_PWD;
    private static final int LOGIN_MODE_FOR_PWD = 1;
    private static final int LOGIN_MODE_FOR_VERIFICATION_CODE = 2;

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        immersionBar.statusBarColor(R.color.colorWhite).fitsSystemWindows(true).init();
        //设置登录按钮透明度
        SignAboutUtil.setLoginEnabledAndAlpha(mBtnLogin, 153, false);
    }

    /**
     * Clearing both fields fires the watchers, which disable the login button again. Code mode
     * hides the eye toggle and switches to plain numeric input, so the text is not masked.
     * Password mode restores masking and the hidden-eye icon so the toggle starts in step with the
     * field.
     */
    private void setLoginMode(int mode, String text) {
        mEtPhone.setText("");
        mEtPsw.setText("");
        tvSwitchLoginMode.setText(text);
        switch (mode) {
            case LOGIN_MODE_FOR_PWD:
                tvGetVerificationCode.setVisibility(View.GONE);
                mIvHide.setVisibility(View.VISIBLE);
                mIvHide.setImageResource(R.mipmap.login_icon_hidden);
                ivPwd.setImageResource(R.mipmap.login_icon_password);
                mEtPsw.setHint("请输入您的密码");
                mEtPsw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                tvForget.setVisibility(View.VISIBLE);
                break;
            case LOGIN_MODE_FOR_VERIFICATION_CODE:
                tvGetVerificationCode.setVisibility(View.VISIBLE);
                mIvHide.setVisibility(View.GONE);
                ivPwd.setImageResource(R.mipmap.login_icon_password_verification_code);
                mEtPsw.setHint("请输入验证码");
                mEtPsw.setInputType(InputType.TYPE_CLASS_NUMBER);
                tvForget.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void initListener() {
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setLoginAlpha();
            }
        });
        mEtPsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setLoginAlpha();
            }
        });
    }

    /**
     * Both fields filled gives alpha 255 and enabled; otherwise 153 and disabled. The text is not
     * trimmed here, so a field of only spaces counts as filled.
     */
    private void setLoginAlpha() {
        String phone = mEtPhone.getText().toString();
        String pwd = mEtPsw.getText().toString();
        if (phone.isEmpty() || pwd.isEmpty()) {
            SignAboutUtil.setLoginEnabledAndAlpha(mBtnLogin, 153, false);
        } else {
            SignAboutUtil.setLoginEnabledAndAlpha(mBtnLogin, 255, true);
        }
    }

    @OnClick({R.id.btn_login, R.id.riv_we_chat, R.id.riv_qq, R.id.tv_protocol_value, R.id.iv_hide, R.id.tv_forget, R.id.tv_switch_login_mode, R.id.tv_get_verification_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // Trimming here but not in setLoginAlpha means a spaces-only phone enables the
                // button, and judgeAccount then rejects it as empty with a toast.
                String phone = mEtPhone.getText().toString().trim();
                String pwd = mEtPsw.getText().toString().trim();
                if (judgeAccount(phone)) {
                    switch (type) {
                        case LOGIN_MODE_FOR_PWD:
                            if (judgePwd(pwd)) {
                                // 简单密码登录
                                presenter.loginPassword(phone, pwd);
                            }
                            break;
                        // In code mode the second field holds the SMS code, and only the phone
                        // number is checked locally.
                        case LOGIN_MODE_FOR_VERIFICATION_CODE:
                            //验证码登录
                            presenter.loginCode(phone, pwd);
                            break;
                        default:
                            break;
                    }
                }
                break;
            case R.id.riv_we_chat:
                loginByThree(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.riv_qq:
                loginByThree(SHARE_MEDIA.QQ);
                break;
            case R.id.tv_protocol_value:
                //使用条款和隐私协议
                WebActivity.start(this, "https://h5.example/PrivacyPage", "使用条款跟隐私协议");
                break;
            case R.id.iv_hide:
                showOrHidePassword();
                break;
            case R.id.tv_forget:
                ForgetPasswordActivity.start(this, ForgetPasswordActivity.KEY_FORGET_PWD_TYPE);
                break;
            case R.id.tv_switch_login_mode:
                // setLoginMode gets the target mode and the label for switching back, so the link
                // always names the mode not in use.
                if (type == LOGIN_MODE_FOR_PWD) {
                    setLoginMode(LOGIN_MODE_FOR_VERIFICATION_CODE, "使用账号密码登录");
                    type = LOGIN_MODE_FOR_VERIFICATION_CODE;
                } else {
                    setLoginMode(LOGIN_MODE_FOR_PWD, "使用验证码登录");
                    type = LOGIN_MODE_FOR_PWD;
                }
                break;
            case R.id.tv_get_verification_code:
                // 先校验手机号
                if (!judgeAccount(mEtPhone.getText().toString().trim())) {
                    return;
                }
                //获取验证码
                new CountDownTimerUtils(tvGetVerificationCode, 60000, 1000).start();
                presenter.sendSmsVerificationCode(mEtPhone.getText().toString().trim());
                break;
            default:
                break;
        }
    }

    /**
     * 判断手机号
     *
     * @param phone 手机号
     * @return 合法true 非法false，并提示相应的信息
     */
    private boolean judgeAccount(String phone) {
        // Empty and malformed numbers get different toasts. The empty check comes first, so
        // isMobileNum only sees non-empty input.
        if (TextUtils.isEmpty(phone)) {
            showToast("账号为空");
            return false;
        } else if (MobileFormatUtil.isMobileNum(phone)) {
            return true;
        } else {
            showToast("手机号格式错误");
            return false;
        }
    }

    /**
     * 判断密码
     *
     * @param pwd 密码
     * @return true合法，false非法
     */
    private boolean judgePwd(String pwd) {
        // Same pattern as judgeAccount: empty gets its own toast, then SignAboutUtil.isPassword
        // decides the format.
        if (TextUtils.isEmpty(pwd)) {
            showToast("密码为空");
            return false;
        } else if (SignAboutUtil.isPassword(pwd)) {
            return true;
        } else {
            showToast("密码格式错误");
            return false;
        }
    }

    private void loginByThree(SHARE_MEDIA media) {
        // The result comes back later in authListener. onActivityResult forwards activity results
        // to UMShareAPI as part of this exchange.
        UMShareAPI.get(this).getPlatformInfo(this, media, authListener);
    }

    UMAuthListener authListener = new UMAuthListener() {
        // This String shadows the activity's int type field. It holds the platform code sent to
        // the presenter and keeps its last value between callbacks, since nothing resets it.
        String type;

        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.e(TAG, "loginByThree is start");
        }

        @Override
        public void onComplete(SHARE_MEDIA media, int i, Map<String, String> map) {
            // WEIXIN uses unionid; every other medium falls to uid.
            if (media == SHARE_MEDIA.WEIXIN) {
                //微信
                threeUserId = map.get("unionid");
            } else {
                threeUserId = map.get("uid");
            }
            String accessToken = map.get("access_token");
            // onViewClicked only ever asks for WEIXIN or QQ, so the code sent is WX or QQ from
            // those two paths.
            if (media == SHARE_MEDIA.WEIXIN) {
                type = "WX";
            }
            if (media == SHARE_MEDIA.QQ) {
                type = "QQ";
            }
            if (media == SHARE_MEDIA.FACEBOOK) {
                type = "FB";
            }
            if (media == SHARE_MEDIA.TWITTER) {
                type = "TT";
            }
            presenter.loginByThree(threeUserId, type);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {

        }
    };

    @Override
    protected void processLogic() {

    }

    /**
     * 显示隐藏密码
     */
    private void showOrHidePassword() {
        // Only the exact value set in the else branch counts as visible. The masked CLASS_TEXT or
        // VARIATION_PASSWORD combination does not match it, so from the masked state a tap shows
        // the text, and the next tap masks it again.
        if (mEtPsw.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
            mIvHide.setImageResource(R.mipmap.login_icon_hidden);
            mEtPsw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        } else {
            mIvHide.setImageResource(R.mipmap.login_icon_show);
            mEtPsw.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

        }
        // Puts the cursor back at the end of the text after the input type change.
        mEtPsw.setSelection(mEtPsw.getText().toString().length());
    }

    @Override
    public void startSetPwdActivity() {
        // The fixed mode string NEW_PASSWORD differs from both ForgetPasswordActivity keys. The
        // phone is passed untrimmed.
        SetNewPasswordActivity.start(this, mEtPhone.getText().toString(), "NEW_PASSWORD");
    }

    /**
     * Opens the main screen and closes any recovery or new-password screen still in the stack, so
     * back from the main screen cannot land on them. It then finishes this login screen.
     */
    @Override
    public void startMainActivity() {
        MainActivity.start(this);
        if (ActivityUtils.isActivityExistsInStack(ForgetPasswordActivity.class)) {
            ActivityUtils.finishActivity(ForgetPasswordActivity.class);
        }
        if (ActivityUtils.isActivityExistsInStack(SetNewPasswordActivity.class)) {
            ActivityUtils.finishActivity(SetNewPasswordActivity.class);
        }
        finish();
    }

    @Override
    public void startBindTelActivity(String uid, String type) {
        // Forwards the uid and platform code the presenter got from authListener to the
        // phone-binding screen.
        BindTelPhoneActivity.start(this, uid, type);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to UMShareAPI so a pending getPlatformInfo request can reach
        // authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void showLoginSuccess(UserInfoBean bean) {
        // The IM user id is the numeric userId as a string, signed in with userSign. The profile
        // update runs only after the IM login succeeds, and failures at either step are only
        // logged.
        TUIKit.login(String.valueOf(bean.userId), bean.userSign, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                LogUtils.e("登录成功");

                V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
                v2TIMUserFullInfo.setFaceUrl(bean.avatar);
                v2TIMUserFullInfo.setNickname(bean.nickname);

                // Maps the sex text 男 to male and 女 to female. Anything else, including null, maps
                // to unknown, because TextUtils.equals returns false for null.
                v2TIMUserFullInfo.setGender(TextUtils.equals(bean.sex, "男")?V2TIMUserFullInfo.V2TIM_GENDER_MALE:TextUtils.equals(bean.sex, "女")?V2TIMUserFullInfo.V2TIM_GENDER_FEMALE:V2TIMUserFullInfo.V2TIM_GENDER_UNKNOWN);

                V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        LogUtils.e("修改成功");
                    }

                    @Override
                    public void onError(int code, String desc) {
                        LogUtils.e("修改失败");
                    }
                });
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                LogUtils.e("登录失败");

            }
        });
    }

}
