/*
 * Binds the activity's toolbar spacer and message ViewStub by id, and clears both fields on
 * unbind.
 */
package com.veldavio.qixing.module.find.view.activity;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldavio.qixing.R;

public class TrendDetailsActivity_ViewBinding implements Unbinder {
  private TrendDetailsActivity target;

  @UiThread
  public TrendDetailsActivity_ViewBinding(TrendDetailsActivity target) {
    // Searches the activity's whole decor view for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrendDetailsActivity_ViewBinding(TrendDetailsActivity target, View source) {
    this.target = target;

    // Throws if the id is absent from the layout, and the message names the field.
    target.mVToobar = Utils.findRequiredView(source, R.id.v_toobar, "field 'mVToobar'");
    target.mVsMessage = Utils.findRequiredViewAsType(source, R.id.vs_message, "field 'mVsMessage'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrendDetailsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVToobar = null;
    target.mVsMessage = null;
  }
}
