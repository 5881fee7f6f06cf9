/*
 * Binds an ExchangeRecordActivity's record list and refresh layout to its fields, looking them up
 * under the window's decor view by default or under a given root. No click listeners are bound, so
 * unbind only nulls the two fields. Because it clears its own target first, calling unbind a
 * second time throws IllegalStateException.
 */
package com.veldavio.qixing.module.mine.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veldavio.qixing.R;

public class ExchangeRecordActivity_ViewBinding implements Unbinder {
  private ExchangeRecordActivity target;

  @UiThread
  public ExchangeRecordActivity_ViewBinding(ExchangeRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeRecordActivity_ViewBinding(ExchangeRecordActivity target, View source) {
    this.target = target;

    // Fails with the quoted field name when the id is missing or the view has another type.
    target.rvExchangeRecord = Utils.findRequiredViewAsType(source, R.id.rv_exchange_record, "field 'rvExchangeRecord'", RecyclerView.class);
    target.smRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sm_refresh_layout, "field 'smRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvExchangeRecord = null;
    target.smRefreshLayout = null;
  }
}
