/*
 * Binds OrderSuccessfulTradeFragment's list and refresh-layout fields to views looked up by id in
 * its layout, and nulls them again in unbind so the fragment stops holding those views.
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

public class OrderSuccessfulTradeFragment_ViewBinding implements Unbinder {
  private OrderSuccessfulTradeFragment target;

  @UiThread
  public OrderSuccessfulTradeFragment_ViewBinding(OrderSuccessfulTradeFragment target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here, so a layout mismatch shows up at bind
    // time.
    target.rvOrderSuccessfulTradeList = Utils.findRequiredViewAsType(source, R.id.rv_order_successful_trade_list, "field 'rvOrderSuccessfulTradeList'", RecyclerView.class);
    target.smRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sm_refresh_layout, "field 'smRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSuccessfulTradeFragment target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrderSuccessfulTradeList = null;
    target.smRefreshLayout = null;
  }
}
