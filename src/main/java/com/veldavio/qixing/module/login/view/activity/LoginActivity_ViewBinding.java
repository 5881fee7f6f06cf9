/*
 * Connects the login screen's views to LoginActivity's fields and sends their clicks to its
 * onViewClicked. The constructor looks up each required view by id and casts it to the field's
 * type; for clickable views it also keeps the view, so unbind can detach its listener later.
 * unbind nulls the activity's fields, then removes and forgets each kept listener; a second unbind
 * throws.
 */
package com.veldavio.qixing.module.login.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.veldavio.qixing.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; null marks the binding as already released.
   */
  private LoginActivity target;

  /**
   * Clickable views are kept apart from the activity's fields so unbind can still reach them after
   * those fields are cleared.
   */
  private View btnLoginView;

  private View rivWeChatView;

  private View rivQqView;

  private View tvProtocolValueView;

  private View ivHideView;

  private View tvForgetView;

  private View tvSwitchLoginModeView;

  private View tvGetVerificationCodeView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is missing from the
    // layout or the view has another type.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'mEtPsw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_hide, "field 'mIvHide' and method 'onViewClicked'");
    target.mIvHide = Utils.castView(view, R.id.iv_hide, "field 'mIvHide'", ImageView.class);
    ivHideView = view;
    // DebouncingOnClickListener ignores clicks until the previous one has been handled, so rapid
    // taps, even on two different bound views, give one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clickable views share onViewClicked, which tells them apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.riv_we_chat, "field 'mRivWeChat' and method 'onViewClicked'");
    target.mRivWeChat = Utils.castView(view, R.id.riv_we_chat, "field 'mRivWeChat'", RoundedImageView.class);
    rivWeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.riv_qq, "field 'mRivQq' and method 'onViewClicked'");
    target.mRivQq = Utils.castView(view, R.id.riv_qq, "field 'mRivQq'", RoundedImageView.class);
    rivQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol_value, "field 'mTvProtocolValue' and method 'onViewClicked'");
    target.mTvProtocolValue = Utils.castView(view, R.id.tv_protocol_value, "field 'mTvProtocolValue'", TextView.class);
    tvProtocolValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onViewClicked'");
    target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
    tvForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The password icon is bound as a field only and gets no click handler.
    target.ivPwd = Utils.findRequiredViewAsType(source, R.id.iv_pwd, "field 'ivPwd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_switch_login_mode, "field 'tvSwitchLoginMode' and method 'onViewClicked'");
    target.tvSwitchLoginMode = Utils.castView(view, R.id.tv_switch_login_mode, "field 'tvSwitchLoginMode'", TextView.class);
    tvSwitchLoginModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode' and method 'onViewClicked'");
    target.tvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
    tvGetVerificationCodeView = view;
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
    LoginActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtPsw = null;
    target.mIvHide = null;
    target.mBtnLogin = null;
    target.mRivWeChat = null;
    target.mRivQq = null;
    target.mTvProtocolValue = null;
    target.tvForget = null;
    target.ivPwd = null;
    target.tvSwitchLoginMode = null;
    target.tvGetVerificationCode = null;

    // Listeners are removed so these views no longer hold the activity through their click
    // handlers.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    rivWeChatView.setOnClickListener(null);
    rivWeChatView = null;
    rivQqView.setOnClickListener(null);
    rivQqView = null;
    tvProtocolValueView.setOnClickListener(null);
    tvProtocolValueView = null;
    ivHideView.setOnClickListener(null);
    ivHideView = null;
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
    tvSwitchLoginModeView.setOnClickListener(null);
    tvSwitchLoginModeView = null;
    tvGetVerificationCodeView.setOnClickListener(null);
    tvGetVerificationCodeView = null;
  }
}
