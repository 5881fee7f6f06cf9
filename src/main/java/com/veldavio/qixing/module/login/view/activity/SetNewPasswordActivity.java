/*
 * Collects a new password twice and sends it, with the phone number, to the presenter. The View
 * callbacks below let the presenter show the success tip, hide it, and move on to login. start
 * packs the phone and the mode into the intent, and initView reads both back: the phone is kept
 * for the request and the mode only picks the title. showSetPwdSuccessTip has to run before
 * hideSetPwdSuccessTip, because the hide call works on the popup that the show call stores.
 */
package com.veldavio.qixing.module.login.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.veldavio.qixing.R;
import com.veldavio.qixing.base.mvp.IBaseActivity;
import com.veldavio.qixing.module.login.contract.SetNewPasswordContract;
import com.veldavio.qixing.module.login.presenter.SetNewPasswordPresenter;
import com.veldavio.qixing.module.login.utils.SignAboutUtil;
import com.veldavio.qixing.module.login.widget.SetPwdSuccessTip;

/**
 * 设置新密码: after a forgotten or reset password (FORGET_PWD_TYPE / RESET_PWD_TYPE) and after the
 * first SMS-code login (NEW_PASSWORD); on success the login screen opens.
 */
public class SetNewPasswordActivity extends IBaseActivity<SetNewPasswordPresenter> implements SetNewPasswordContract.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.et_confirm_pwd)
    EditText etConfirmPwd;
    private String mPhone;
    private BasePopupView mSuccessTip;

    /**
     * The two extra keys must match the ones initView reads. The type only changes the title and
     * is not sent with the request.
     */
    public static void start(Context context, String phone, String type) {
        Intent intent = new Intent(context, SetNewPasswordActivity.class);
        intent.putExtra("extra_set_new_pwd_phone", phone);
        intent.putExtra("extra_change_pwd_type", type);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_set_new_password;
    }

    @Override
    public SetNewPasswordPresenter createPresenter() {
        return new SetNewPasswordPresenter();
    }

    @Override
    public void initView() {
        immersionBar.statusBarColor(R.color.colorWhite).fitsSystemWindows(true).init();
        mPhone = getIntent().getStringExtra("extra_set_new_pwd_phone");
        // TextUtils.equals handles null, so a missing type extra gives 设置新密码. Only the exact
        // string NEW_PASSWORD gives 设置密码.
        tvTitle.setText(TextUtils.equals(getIntent().getStringExtra("extra_change_pwd_type"), "NEW_PASSWORD") ? "设置密码" : "设置新密码");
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

    @OnClick(R.id.btn_confirm)
    public void onViewClicked(View view) {
        // Both fields are trimmed before any check, so spaces at either end never count: " abc123
        // " and "abc123" compare equal. Format is checked before equality, so a badly formed
        // password gets the format toast even when the two fields match.
        String pwd = etNewPwd.getText().toString().trim();
        if (!SignAboutUtil.isPassword(pwd)) {
            showToast("密码格式错误");
        } else if (!pwd.equals(etConfirmPwd.getText().toString().trim())) {
            showToast("两次输入的密码不一致");
        } else {
            // mPhone is whatever the intent carried; it is null if the activity was opened without
            // the phone extra.
            presenter.setNewPassword(mPhone, pwd);
        }
    }

    @Override
    public void showSetPwdSuccessTip() {
        mSuccessTip = new XPopup.Builder(this).asCustom(new SetPwdSuccessTip(this)).show();
    }

    /**
     * The tip stays a moment before it goes, so the user sees it.
     */
    @Override
    public void hideSetPwdSuccessTip() {
        mSuccessTip.delayDismiss(1500);
    }

    @Override
    public void startLoginActivity() {
        LoginActivity.start(this);
        // Finishing here takes this form off the stack, so pressing back on the login screen does
        // not return to it.
        finish();
    }
}
