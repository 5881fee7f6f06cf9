/*
 * Binds MyOrderActivity's title bar, tab indicator and ViewPager fields from its layout, and
 * clears them in unbind. The lookups happen in the two-argument constructor, rooted at the decor
 * view when the one-argument constructor is used, and each throws if its id is missing or the view
 * has another type. No listeners are attached.
 */
package com.veldavio.qixing.module.mine.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldavio.qixing.R;
import com.veldavio.qixing.widget.TitleToolBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
    this.target = target;

    target.activityMyOrderTitle = Utils.findRequiredViewAsType(source, R.id.activity_my_order_title, "field 'activityMyOrderTitle'", TitleToolBar.class);
    target.indicatorMyOrder = Utils.findRequiredViewAsType(source, R.id.indicator_my_order, "field 'indicatorMyOrder'", MagicIndicator.class);
    target.vpMyOrder = Utils.findRequiredViewAsType(source, R.id.vp_my_order, "field 'vpMyOrder'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivity target = this.target;
    // A repeat unbind throws because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityMyOrderTitle = null;
    target.indicatorMyOrder = null;
    target.vpMyOrder = null;
  }
}
