/*
 * Fills MovableActivity's toolbar, refresh layout and list fields from the window's decor view, or
 * from a given root, and clears them again in unbind. Each lookup fails at once, naming the field,
 * if the id is missing or the view has the wrong type. unbind may run only once, and a second call
 * throws IllegalStateException.
 */
package com.veldavio.qixing.module.movable.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veldavio.qixing.R;
import com.veldavio.qixing.widget.TitleToolBar;

public class MovableActivity_ViewBinding implements Unbinder {
  private MovableActivity target;

  @UiThread
  public MovableActivity_ViewBinding(MovableActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MovableActivity_ViewBinding(MovableActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", TitleToolBar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovableActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind hit the check above.
    this.target = null;

    target.mToolbar = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
