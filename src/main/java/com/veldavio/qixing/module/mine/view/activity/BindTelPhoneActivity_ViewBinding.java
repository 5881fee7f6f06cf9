package com.veldavio.qixing.module.mine.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.qixing.R;
import com.veldavio.qixing.widget.TitleToolBar;

public class BindTelPhoneActivity_ViewBinding implements Unbinder {
  private BindTelPhoneActivity target;

  private View tvSendCodeView;

  private View btnBindView;

  @UiThread
  public BindTelPhoneActivity_ViewBinding(BindTelPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindTelPhoneActivity_ViewBinding(final BindTelPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.bindTelPhoneToolbar = Utils.findRequiredViewAsType(source, R.id.bind_tel_phone_toolbar, "field 'bindTelPhoneToolbar'", TitleToolBar.class);
    target.etTelPhone = Utils.findRequiredViewAsType(source, R.id.et_tel_phone, "field 'etTelPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    tvSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind, "method 'onViewClicked'");
    btnBindView = view;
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
    BindTelPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bindTelPhoneToolbar = null;
    target.etTelPhone = null;
    target.etCode = null;
    target.tvSendCode = null;

    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    btnBindView.setOnClickListener(null);
    btnBindView = null;
  }
}
