/*
 * Binds the list and refresh layout of MyCollectAllCourseFragment to views in the inflated layout.
 * unbind, called once, sets both fields back to null.
 */
package com.veldavio.qixing.module.mine.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veldavio.qixing.R;

public class MyCollectAllCourseFragment_ViewBinding implements Unbinder {
  private MyCollectAllCourseFragment target;

  /**
   * Both views are required; a missing id or a view of another class makes the lookup throw.
   */
  @UiThread
  public MyCollectAllCourseFragment_ViewBinding(MyCollectAllCourseFragment target, View source) {
    this.target = target;

    target.rvOrderAllList = Utils.findRequiredViewAsType(source, R.id.rv_order_all_list, "field 'rvOrderAllList'", RecyclerView.class);
    target.smRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sm_refresh_layout, "field 'smRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectAllCourseFragment target = this.target;
    // A second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrderAllList = null;
    target.smRefreshLayout = null;
  }
}
