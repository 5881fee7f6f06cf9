/*
 * Binds MotifyUserInfoActivity's toolbar and EditText fields to motify_user_info_toolbar and
 * et_user_info. The views are looked up in the given source, or in the window decor view from the
 * one-argument constructor. unbind clears target before nulling both fields, so a repeated unbind
 * throws IllegalStateException.
 */
package com.veldavio.qixing.module.mine.view.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldavio.qixing.R;
import com.veldavio.qixing.widget.TitleToolBar;

public class MotifyUserInfoActivity_ViewBinding implements Unbinder {
  private MotifyUserInfoActivity target;

  @UiThread
  public MotifyUserInfoActivity_ViewBinding(MotifyUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MotifyUserInfoActivity_ViewBinding(MotifyUserInfoActivity target, View source) {
    this.target = target;

    // Fails at bind time if the layout lacks either id or holds another view type.
    target.motifyUserInfoToolbar = Utils.findRequiredViewAsType(source, R.id.motify_user_info_toolbar, "field 'motifyUserInfoToolbar'", TitleToolBar.class);
    target.etUserInfo = Utils.findRequiredViewAsType(source, R.id.et_user_info, "field 'etUserInfo'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MotifyUserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.motifyUserInfoToolbar = null;
    target.etUserInfo = null;
  }
}
