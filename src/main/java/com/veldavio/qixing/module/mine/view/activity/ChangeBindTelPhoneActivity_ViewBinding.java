/*
 * Binds a ChangeBindTelPhoneActivity's views to its fields and sends clicks on the send-code text
 * and the next button to its onViewClicked(View). The one-argument constructor looks views up
 * under the window's decor view, and the two-argument one does the lookups under any given root.
 * It keeps both clickable views so that unbind can detach their listeners after clearing the
 * target's fields.
 */
package com.veldavio.qixing.module.mine.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.qixing.R;

public class ChangeBindTelPhoneActivity_ViewBinding implements Unbinder {
  private ChangeBindTelPhoneActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener, because the target's own field
   * is nulled before that happens.
   */
  private View tvSendCodeView;

  private View btnNextView;

  @UiThread
  public ChangeBindTelPhoneActivity_ViewBinding(ChangeBindTelPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeBindTelPhoneActivity_ViewBinding(final ChangeBindTelPhoneActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tvIntroduction'", TextView.class);
    target.etOldTelPhone = Utils.findRequiredViewAsType(source, R.id.et_old_tel_phone, "field 'etOldTelPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // findRequiredView fails with this quoted description in its message when the id is missing
    // from the layout, so a renamed id shows up at bind time.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    tvSendCodeView = view;
    // A debouncing listener drops a rapid repeat click. Both listeners pass the clicked view, so
    // onViewClicked tells the send-code and next clicks apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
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
    ChangeBindTelPhoneActivity target = this.target;
    // Nulling target before clearing the fields makes a second unbind throw instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIntroduction = null;
    target.etOldTelPhone = null;
    target.etCode = null;
    target.tvSendCode = null;
    target.btnNext = null;

    // The listeners are removed because their anonymous classes hold the activity through the
    // captured target.
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
