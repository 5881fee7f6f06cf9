package com.veldavio.qixing.module.mine.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.veldavio.qixing.R;
import com.veldavio.qixing.base.mvp.IBaseActivity;
import com.veldavio.qixing.module.login.bean.UserInfoBean;
import com.veldavio.qixing.module.login.view.activity.ForgetPasswordActivity;
import com.veldavio.qixing.module.mine.contract.AccountsSecurityContract;
import com.veldavio.qixing.module.mine.presenter.AccountsSecurityPresenter;

/**
 * 账号与安全: opens the change of the bound phone and the password reset.
 */
public class AccountsSecurityActivity extends IBaseActivity<AccountsSecurityPresenter> implements AccountsSecurityContract.View {

    public static void start(Context context) {
        context.startActivity(new Intent(context, AccountsSecurityActivity.class));
    }

    @Override
    public AccountsSecurityPresenter createPresenter() {
        return new AccountsSecurityPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_accounts_security;
    }

    @Override
    public void initView() {
        immersionBar.statusBarColor(R.color.colorWhite).statusBarDarkFont(true).fitsSystemWindows(true).init();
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

    @OnClick({R.id.rl_change_tel_phone, R.id.rl_reset_password})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.rl_change_tel_phone) {
            UserInfoBean userInfo = Hawk.get("userInfo");
            ChangeBindTelPhoneActivity.start(this, userInfo.phone);
        } else {
            ForgetPasswordActivity.start(this, ForgetPasswordActivity.KEY_RESET_PWD_TYPE);
        }
    }
}
