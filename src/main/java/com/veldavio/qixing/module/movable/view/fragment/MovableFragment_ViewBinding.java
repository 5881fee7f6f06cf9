/*
 * Puts the refresh layout and the list of a MovableFragment into its fields, found by id under the
 * given root view, and empties those fields again on unbind. Each lookup fails at once if the view
 * is absent or of another type.
 */
package com.veldavio.qixing.module.movable.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veldavio.qixing.R;

public class MovableFragment_ViewBinding implements Unbinder {
  private MovableFragment target;

  @UiThread
  public MovableFragment_ViewBinding(MovableFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovableFragment target = this.target;
    // unbind works once: the target is dropped below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
