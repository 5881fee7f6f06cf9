/*
 * Fills SignUpActivity's form container, picture label and picture picker from the window's decor
 * view, or from a given root. It wires the submit button to onViewClicked through a
 * DebouncingOnClickListener, which drops rapid repeated taps. unbind clears the fields and the
 * button's listener, and a second call throws IllegalStateException.
 */
package com.veldavio.qixing.module.movable.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.qixing.R;
import com.veldavio.qixing.widget.image.SelectImageView;

public class SignUpActivity_ViewBinding implements Unbinder {
  private SignUpActivity target;

  private View btnSubmitView;

  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    View view;
    target.mLlForm = Utils.findRequiredViewAsType(source, R.id.ll_form, "field 'mLlForm'", LinearLayout.class);
    target.mTvImage = Utils.findRequiredViewAsType(source, R.id.tv_image, "field 'mTvImage'", TextView.class);
    target.mSelectImage = Utils.findRequiredViewAsType(source, R.id.select_image, "field 'mSelectImage'", SelectImageView.class);
    // A missing submit button fails here, with the method name in the message.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    // The button is kept so unbind can remove its listener later.
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlForm = null;
    target.mTvImage = null;
    target.mSelectImage = null;

    // Removing the listener stops a late tap from calling onViewClicked on an unbound activity.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
