/*
 * A screen where the user enters a phone number and an SMS code, shared by the forgotten-password
 * and reset-password flows. The caller picks the flow through start. initView reads that string
 * extra into mType to choose the title, and showSetNewPasswordActivity later passes mType on to
 * SetNewPasswordActivity. The send-code link checks the number's format, starts a 60-second
 * countdown on itself and asks the presenter for an SMS. The next button hands both fields to the
 * presenter, and showSetNewPasswordActivity is the contract callback that moves on with the phone
 * number. Two text watchers keep the next button's enabled state and alpha in step with the
 * fields.
 */
package com.veldavio.qixing.module.login.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldavio.qixing.R;
import com.veldavio.qixing.base.mvp.IBaseActivity;
import com.veldavio.qixing.module.login.contract.ForgetPasswordContract;
import com.veldavio.qixing.module.login.presenter.ForgetPasswordPresenter;
import com.veldavio.qixing.module.login.utils.CountDownTimerUtils;
import com.veldavio.qixing.module.login.utils.SignAboutUtil;
import com.veldavio.qixing.module.mine.utils.MobileFormatUtil;

/**
 * 忘记密码 重置密码
 */
public class ForgetPasswordActivity extends IBaseActivity<ForgetPasswordPresenter> implements ForgetPasswordContract.View {
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_send_code)
    TextView mTvSendCode;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * 忘记密码
     */
    public static final String KEY_FORGET_PWD_TYPE = "FORGET_PWD_TYPE";
    /**
     * 重置密码
     */
    public static final String KEY_RESET_PWD_TYPE = "RESET_PWD_TYPE";
    /**
     * Holds the extra read in initView: one of the two KEY_ constants, any other string, or null
     * if the caller set none. Only the two constants change the title, but the value is forwarded
     * unchanged whatever it is.
     */
    private String mType;

    /**
     * The extra key written here must match the one initView reads. changePwdType should be one of
     * the KEY_ constants for the title to change.
     */
    public static void start(Context context, String changePwdType) {
        Intent intent = new Intent(context, ForgetPasswordActivity.class);
        intent.putExtra("extra_change_pwd_type", changePwdType);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public ForgetPasswordPresenter createPresenter() {
        return new ForgetPasswordPresenter();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {


        immersionBar.statusBarColor(R.color.colorWhite).fitsSystemWindows(true).init();
        mType = getIntent().getStringExtra("extra_change_pwd_type");
        // A switch on a null String throws NullPointerException, so this check covers a launch
        // without the extra.
        if (mType != null) {
            switch (mType) {
                case KEY_FORGET_PWD_TYPE:
                    tvTitle.setText("找回密码");
                    break;
                case KEY_RESET_PWD_TYPE:
                    tvTitle.setText("重置密码");
                    break;
                default:
                    break;
            }
        }
        // Next starts disabled at alpha 153 of 255, about 60 percent, because both fields start
        // empty. setForgetPwdAlpha takes over once the user types.
        SignAboutUtil.setLoginEnabledAndAlpha(btnNext, 153, false);
    }

    @Override
    public void initListener() {
        // Both watchers rerun the same check after every edit, so the button state follows the
        // current pair of fields whichever one changed.
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setForgetPwdAlpha();
            }
        });
        mEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setForgetPwdAlpha();
            }
        });

    }

    @OnClick({R.id.tv_send_code, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code:
                // Only the format is checked here. On a bad number the toast shows and break
                // leaves before any countdown or request.
                if (!MobileFormatUtil.isMobileNum(mEtPhone.getText().toString())) {
                    showToast("手机号格式错误");
                    break;
                }
                // 60000 ms in 1000 ms steps. Each tick makes the link unclickable and shows whole
                // seconds left by integer division, so 59999 ms shows as 59. onFinish restores the
                // label, the colour and clickability. A new timer is built on every accepted
                // click.
                new CountDownTimerUtils(mTvSendCode, 60000, 1000).start();
                presenter.sendSmsVerificationCode(mEtPhone.getText().toString());
                break;
            case R.id.btn_next:
                String phone = mEtPhone.getText().toString();
                String code = mEtCode.getText().toString();
                // No local check happens here. The button is enabled only when both fields are
                // non-empty, and the presenter gets the untrimmed text.
                presenter.judgeVerificationCodeForForgetCode(phone, code);
                break;
            default:
                break;

        }
    }

    /**
     * Both fields filled gives full alpha 255 and enabled; either one empty gives 153 and
     * disabled. Spaces count as content because the text is not trimmed.
     */
    private void setForgetPwdAlpha() {
        String phone = mEtPhone.getText().toString();
        String code = mEtCode.getText().toString();
        if (phone.isEmpty() || code.isEmpty()) {
            SignAboutUtil.setLoginEnabledAndAlpha(btnNext, 153, false);
        } else {
            SignAboutUtil.setLoginEnabledAndAlpha(btnNext, 255, true);
        }
    }

    @Override
    public void showSetNewPasswordActivity(String phone) {
        // mType goes along so the next screen gets the same flow key this one was started with.
        SetNewPasswordActivity.start(this, phone, mType);
    }

    @Override
    protected void processLogic() {

    }

}
