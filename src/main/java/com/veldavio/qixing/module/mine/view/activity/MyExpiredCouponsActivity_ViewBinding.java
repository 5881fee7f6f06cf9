/*
 * Fills MyExpiredCouponsActivity's six bound fields from its layout and clears them in unbind. The
 * one-argument constructor searches from the window's decor view. The two-argument constructor
 * does the lookups, each of which throws if the id is absent or the view has another type. No
 * click listener is attached, so unbind only clears fields and drops the target.
 */
package com.veldavio.qixing.module.mine.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veldavio.qixing.R;
import com.veldavio.qixing.widget.TitleToolBar;

public class MyExpiredCouponsActivity_ViewBinding implements Unbinder {
  private MyExpiredCouponsActivity target;

  @UiThread
  public MyExpiredCouponsActivity_ViewBinding(MyExpiredCouponsActivity target) {
    // The decor view roots the search at the whole window, so any view in the content layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyExpiredCouponsActivity_ViewBinding(MyExpiredCouponsActivity target, View source) {
    this.target = target;

    // The title bar and the empty image and text are bound here although the activity code does
    // not read them.
    target.activityMineExpiredCouponTitle = Utils.findRequiredViewAsType(source, R.id.activity_mine_expired_coupon_title, "field 'activityMineExpiredCouponTitle'", TitleToolBar.class);
    target.rvMineExpiredCouponDetail = Utils.findRequiredViewAsType(source, R.id.rv_mine_expired_coupon_detail, "field 'rvMineExpiredCouponDetail'", RecyclerView.class);
    target.ivEmptyMineExpiredCoupon = Utils.findRequiredViewAsType(source, R.id.iv_empty_mine_expired_coupon, "field 'ivEmptyMineExpiredCoupon'", ImageView.class);
    target.tvEmptyMineExpiredCoupon = Utils.findRequiredViewAsType(source, R.id.tv_empty_mine_expired_coupon, "field 'tvEmptyMineExpiredCoupon'", TextView.class);
    // The activity toggles this Group against the list to switch the empty state on and off.
    target.groupEmptyAttention = Utils.findRequiredViewAsType(source, R.id.group_empty_attention, "field 'groupEmptyAttention'", Group.class);
    target.smRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sm_refresh_layout, "field 'smRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyExpiredCouponsActivity target = this.target;
    // Calling unbind twice throws; the target reference is dropped right after, so the check
    // catches the second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityMineExpiredCouponTitle = null;
    target.rvMineExpiredCouponDetail = null;
    target.ivEmptyMineExpiredCoupon = null;
    target.tvEmptyMineExpiredCoupon = null;
    target.groupEmptyAttention = null;
    target.smRefreshLayout = null;
  }
}
