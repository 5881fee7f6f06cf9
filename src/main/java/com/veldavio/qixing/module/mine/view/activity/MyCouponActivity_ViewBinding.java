/*
 * Wires MyCouponActivity's bound fields and its expired-coupons click handler to views in the
 * activity's layout, and undoes both in unbind. The one-argument constructor searches from the
 * window's decor view. The two-argument constructor does the lookups, each of which throws when
 * the id is missing or the view has another type.
 */
package com.veldavio.qixing.module.mine.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veldavio.qixing.R;
import com.veldavio.qixing.widget.TitleToolBar;

public class MyCouponActivity_ViewBinding implements Unbinder {
  private MyCouponActivity target;

  /**
   * Kept so unbind can remove the listener set on it.
   */
  private View vExpiredCouponsView;

  @UiThread
  public MyCouponActivity_ViewBinding(MyCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCouponActivity_ViewBinding(final MyCouponActivity target, View source) {
    this.target = target;

    View view;
    target.activityMineCouponTitle = Utils.findRequiredViewAsType(source, R.id.activity_mine_coupon_title, "field 'activityMineCouponTitle'", TitleToolBar.class);
    target.rvMineCouponDetail = Utils.findRequiredViewAsType(source, R.id.rv_mine_coupon_detail, "field 'rvMineCouponDetail'", RecyclerView.class);
    target.smRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sm_refresh_layout, "field 'smRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.v_expired_coupons, "method 'onViewClicked'");
    vExpiredCouponsView = view;
    // The debouncing listener drops rapid repeat clicks, so one quick double tap opens the expired
    // screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponActivity target = this.target;
    // A second unbind throws; target is cleared right after this check so the check catches the
    // repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityMineCouponTitle = null;
    target.rvMineCouponDetail = null;
    target.smRefreshLayout = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    vExpiredCouponsView.setOnClickListener(null);
    vExpiredCouponsView = null;
  }
}
