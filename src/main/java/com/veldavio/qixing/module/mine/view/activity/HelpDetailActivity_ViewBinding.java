/*
 * Wires HelpDetailActivity's title and content TextViews to tv_help_title and tv_help_content. The
 * views are looked up in the given source, or in the window decor view when the one-argument
 * constructor is used. unbind nulls target first and then both fields, so a repeated unbind throws
 * IllegalStateException.
 */
package com.veldavio.qixing.module.mine.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldavio.qixing.R;

public class HelpDetailActivity_ViewBinding implements Unbinder {
  private HelpDetailActivity target;

  @UiThread
  public HelpDetailActivity_ViewBinding(HelpDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpDetailActivity_ViewBinding(HelpDetailActivity target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the id is absent or the view
    // has the wrong type.
    target.tvHelpTitle = Utils.findRequiredViewAsType(source, R.id.tv_help_title, "field 'tvHelpTitle'", TextView.class);
    target.tvHelpContent = Utils.findRequiredViewAsType(source, R.id.tv_help_content, "field 'tvHelpContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHelpTitle = null;
    target.tvHelpContent = null;
  }
}
