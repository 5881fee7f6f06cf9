package com.veldavio.qixing.module.mine.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.qixing.R;

public class AccountsSecurityActivity_ViewBinding implements Unbinder {
  private AccountsSecurityActivity target;

  private View rlChangeTelPhoneView;

  private View rlResetPasswordView;

  @UiThread
  public AccountsSecurityActivity_ViewBinding(AccountsSecurityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountsSecurityActivity_ViewBinding(final AccountsSecurityActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_change_tel_phone, "method 'onViewClicked'");
    rlChangeTelPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_reset_password, "method 'onViewClicked'");
    rlResetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountsSecurityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    rlChangeTelPhoneView.setOnClickListener(null);
    rlChangeTelPhoneView = null;
    rlResetPasswordView.setOnClickListener(null);
    rlResetPasswordView = null;
  }
}
