/*
 * Fills MyMovableActivity's indicator and ViewPager fields from the window's decor view, or from a
 * given root, and clears them again in unbind. Each lookup fails at once, naming the field, if the
 * id is missing or the view has the wrong type. A second unbind throws IllegalStateException.
 */
package com.veldavio.qixing.module.movable.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldavio.qixing.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyMovableActivity_ViewBinding implements Unbinder {
  private MyMovableActivity target;

  @UiThread
  public MyMovableActivity_ViewBinding(MyMovableActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMovableActivity_ViewBinding(MyMovableActivity target, View source) {
    this.target = target;

    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mVpMovable = Utils.findRequiredViewAsType(source, R.id.vp_movable, "field 'mVpMovable'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMovableActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the check above.
    this.target = null;

    target.mIndicator = null;
    target.mVpMovable = null;
  }
}
