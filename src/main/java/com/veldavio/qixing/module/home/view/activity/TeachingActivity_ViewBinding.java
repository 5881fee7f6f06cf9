/*
 * Connects TeachingActivity's sort tabs, list, toolbar and refresh layout to the views in its
 * layout, and sets them back to null on unbind. The one-argument form searches the window's decor
 * view, so it needs the content view set first. Each view is required, so a missing id or
 * mismatched type fails during binding instead of at first use.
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
import com.veldavio.qixing.widget.BrushView;
import com.veldavio.qixing.widget.TitleToolBar;

public class TeachingActivity_ViewBinding implements Unbinder {
  private TeachingActivity target;

  @UiThread
  public TeachingActivity_ViewBinding(TeachingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeachingActivity_ViewBinding(TeachingActivity target, View source) {
    this.target = target;

    target.mBrush = Utils.findRequiredViewAsType(source, R.id.brush, "field 'mBrush'", BrushView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", TitleToolBar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeachingActivity target = this.target;
    // A second unbind call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBrush = null;
    target.mRecyclerView = null;
    target.mToolBar = null;
    target.mRefreshLayout = null;
  }
}
