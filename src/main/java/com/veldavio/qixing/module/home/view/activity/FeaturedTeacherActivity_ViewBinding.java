/*
 * Connects FeaturedTeacherActivity's list and refresh-layout fields to the views in its layout,
 * and clears them again on unbind. The one-argument constructor searches the activity's decor
 * view, so the content view must be set first. A missing id or wrong view type fails at bind time
 * rather than later.
 */
package com.veldavio.qixing.module.home.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veldavio.qixing.R;

public class FeaturedTeacherActivity_ViewBinding implements Unbinder {
  private FeaturedTeacherActivity target;

  @UiThread
  public FeaturedTeacherActivity_ViewBinding(FeaturedTeacherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeaturedTeacherActivity_ViewBinding(FeaturedTeacherActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeaturedTeacherActivity target = this.target;
    // A second unbind call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefresh = null;
  }
}
