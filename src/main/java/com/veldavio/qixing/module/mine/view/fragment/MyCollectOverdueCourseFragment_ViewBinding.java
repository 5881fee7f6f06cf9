/*
 * Binds MyCollectOverdueCourseFragment's RecyclerView and SmartRefreshLayout from an inflated
 * view, and clears both fields in unbind.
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

public class MyCollectOverdueCourseFragment_ViewBinding implements Unbinder {
  private MyCollectOverdueCourseFragment target;

  @UiThread
  public MyCollectOverdueCourseFragment_ViewBinding(MyCollectOverdueCourseFragment target,
      View source) {
    this.target = target;

    // Both lookups throw, naming the field, if the layout lacks the id or the view has another
    // type.
    target.rvOrderAllList = Utils.findRequiredViewAsType(source, R.id.rv_order_all_list, "field 'rvOrderAllList'", RecyclerView.class);
    target.smRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sm_refresh_layout, "field 'smRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectOverdueCourseFragment target = this.target;
    // Only one unbind is allowed; target is nulled on the first call, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrderAllList = null;
    target.smRefreshLayout = null;
  }
}
