package com.veldavio.qixing.module.mine.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldavio.qixing.R;
import com.veldavio.qixing.base.mvp.IBaseActivity;
import com.veldavio.qixing.constant.IntentConstant;
import com.veldavio.qixing.module.login.utils.CountDownTimerUtils;
import com.veldavio.qixing.module.mine.contract.ChangeBindTelPhoneContract;
import com.veldavio.qixing.module.mine.presenter.ChangeBindTelPhonePresenter;

/**
 * 更换绑定手机号, step 1: a code to the phone bound now, checked before the new phone is bound
 * (BindTelPhoneActivity).
 */
public class ChangeBindTelPhoneActivity extends IBaseActivity<ChangeBindTelPhonePresenter> implements ChangeBindTelPhoneContract.View {
    @BindView(R.id.tv_introduction)
    TextView tvIntroduction;
    @BindView(R.id.et_old_tel_phone)
    EditText etOldTelPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.btn_next)
    Button btnNext;

    public static void start(Context context, String oldTelPhone) {
        Intent intent = new Intent(context, ChangeBindTelPhoneActivity.class);
        intent.putExtra(IntentConstant.EXTRA_OLD_TEL_PHONE, oldTelPhone);
        context.startActivity(intent);
    }

    @Override
    public ChangeBindTelPhonePresenter createPresenter() {
        return new ChangeBindTelPhonePresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_change_bind_tel_phone;
    }

    @Override
    public void initView() {
        immersionBar.statusBarColor(R.color.colorWhite).statusBarDarkFont(true).fitsSystemWindows(true).init();
        etOldTelPhone.setText(getIntent().getStringExtra(IntentConstant.EXTRA_OLD_TEL_PHONE));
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

    @OnClick({R.id.tv_send_code, R.id.btn_next})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_send_code) {
            new CountDownTimerUtils(tvSendCode, 60000, 1000).start();
            presenter.sendSmsVerificationCode(etOldTelPhone.getText().toString());
        } else {
            // The check takes the SMS code: the server knows which phone is bound.
            presenter.judgeOldPhone(etCode.getText().toString());
        }
    }

    @Override
    public void showBindTelPhoneActivity() {
        BindTelPhoneActivity.start(this);
        finish();
    }
}
