/*
 * Fills MyBalanceDetailActivity's title bar, list and refresh layout fields from a view tree, and
 * nulls them on unbind. Without a root argument, the window decor view is searched.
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
import com.veldavio.qixing.widget.TitleToolBar;

public class MyBalanceDetailActivity_ViewBinding implements Unbinder {
  private MyBalanceDetailActivity target;

  @UiThread
  public MyBalanceDetailActivity_ViewBinding(MyBalanceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBalanceDetailActivity_ViewBinding(MyBalanceDetailActivity target, View source) {
    this.target = target;

    // Each field is required: a missing id or a wrong view type fails here, at bind time.
    target.activityMineBalanceDetailTitle = Utils.findRequiredViewAsType(source, R.id.activity_mine_balance_detail_title, "field 'activityMineBalanceDetailTitle'", TitleToolBar.class);
    target.rvMineBalanceDetail = Utils.findRequiredViewAsType(source, R.id.rv_mine_balance_detail, "field 'rvMineBalanceDetail'", RecyclerView.class);
    target.smRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sm_refresh_layout, "field 'smRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBalanceDetailActivity target = this.target;
    // target is nulled before the fields are, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityMineBalanceDetailTitle = null;
    target.rvMineBalanceDetail = null;
    target.smRefreshLayout = null;
  }
}
