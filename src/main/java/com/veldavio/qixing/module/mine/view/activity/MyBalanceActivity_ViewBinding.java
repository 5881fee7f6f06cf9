/*
 * Connects MyBalanceActivity's four annotated view fields to views in its layout, and clears them
 * again on unbind. The one-argument constructor searches the activity's window decor view; the
 * two-argument one searches any root it is given.
 */
package com.veldavio.qixing.module.mine.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldavio.qixing.R;
import com.veldavio.qixing.widget.TitleToolBar;

public class MyBalanceActivity_ViewBinding implements Unbinder {
  private MyBalanceActivity target;

  @UiThread
  public MyBalanceActivity_ViewBinding(MyBalanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBalanceActivity_ViewBinding(MyBalanceActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent from source or the view is not of the given class, so
    // the layout must keep all four ids.
    target.activityMineBalanceTitle = Utils.findRequiredViewAsType(source, R.id.activity_mine_balance_title, "field 'activityMineBalanceTitle'", TitleToolBar.class);
    target.tvNumberOfMyBalance = Utils.findRequiredViewAsType(source, R.id.tv_number_of_my_balance, "field 'tvNumberOfMyBalance'", TextView.class);
    target.rvRechargeAmountOfMoney = Utils.findRequiredViewAsType(source, R.id.rv_recharge_amount_of_money, "field 'rvRechargeAmountOfMoney'", RecyclerView.class);
    target.tvRechargeNotice = Utils.findRequiredViewAsType(source, R.id.tv_recharge_notice, "field 'tvRechargeNotice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBalanceActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call before the fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityMineBalanceTitle = null;
    target.tvNumberOfMyBalance = null;
    target.rvRechargeAmountOfMoney = null;
    target.tvRechargeNotice = null;
  }
}
