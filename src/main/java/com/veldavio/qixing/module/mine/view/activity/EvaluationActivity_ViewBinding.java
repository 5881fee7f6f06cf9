/*
 * Connects an EvaluationActivity's send button, text box, edit icon and StarBar to its fields, and
 * routes debounced clicks on the send button to onViewClicked(), which takes no arguments. It
 * keeps the send view in its own field so that unbind can detach the listener after nulling the
 * target's fields. Because the target reference is cleared first, calling unbind a second time
 * throws.
 */
package com.veldavio.qixing.module.mine.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.qixing.R;
import com.veldavio.qixing.widget.StarBar;

public class EvaluationActivity_ViewBinding implements Unbinder {
  private EvaluationActivity target;

  private View btnSendView;

  @UiThread
  public EvaluationActivity_ViewBinding(EvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluationActivity_ViewBinding(final EvaluationActivity target, View source) {
    this.target = target;

    View view;
    // The button is looked up first and fails with the quoted field and method names if btn_send
    // is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'mBtnSend' and method 'onViewClicked'");
    target.mBtnSend = Utils.castView(view, R.id.btn_send, "field 'mBtnSend'", Button.class);
    btnSendView = view;
    // The debouncing wrapper ignores a quick second tap, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mIvEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'mIvEdit'", ImageView.class);
    target.mStarBar = Utils.findRequiredViewAsType(source, R.id.star, "field 'mStarBar'", StarBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnSend = null;
    target.mEtContent = null;
    target.mIvEdit = null;
    target.mStarBar = null;

    // Removing the listener drops the anonymous class that holds the activity through the captured
    // target.
    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
