/*
 * Binds OrderAllFragment's list and refresh-layout fields to views found by id in the fragment's
 * layout, and sets them back to null on unbind.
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

public class OrderAllFragment_ViewBinding implements Unbinder {
  private OrderAllFragment target;

  @UiThread
  public OrderAllFragment_ViewBinding(OrderAllFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // mismatch fails here, not later on use.
    target.rvOrderAllList = Utils.findRequiredViewAsType(source, R.id.rv_order_all_list, "field 'rvOrderAllList'", RecyclerView.class);
    target.smRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sm_refresh_layout, "field 'smRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAllFragment target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrderAllList = null;
    target.smRefreshLayout = null;
  }
}
