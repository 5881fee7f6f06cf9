/*
 * Binds HelpCenterActivity's rvHelpCenter field to the RecyclerView with id rv_help_center, and
 * unbind sets it back to null. The one-argument constructor looks the view up in the activity's
 * window decor view. unbind clears target before anything else, so a second call finds it null and
 * throws IllegalStateException.
 */
package com.veldavio.qixing.module.mine.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldavio.qixing.R;

public class HelpCenterActivity_ViewBinding implements Unbinder {
  private HelpCenterActivity target;

  @UiThread
  public HelpCenterActivity_ViewBinding(HelpCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpCenterActivity_ViewBinding(HelpCenterActivity target, View source) {
    this.target = target;

    // Fails at bind time if the view with this id is missing or is not a RecyclerView.
    target.rvHelpCenter = Utils.findRequiredViewAsType(source, R.id.rv_help_center, "field 'rvHelpCenter'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHelpCenter = null;
  }
}
