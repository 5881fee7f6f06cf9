/*
 * Binds HomeSortFragment's RecyclerView from its layout and clears it again. The constructor
 * throws if the layout lacks rv_sort. A second unbind throws, because the first sets target to
 * null before clearing the field.
 */
package com.veldavio.qixing.module.home.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldavio.qixing.R;

public class HomeSortFragment_ViewBinding implements Unbinder {
  private HomeSortFragment target;

  @UiThread
  public HomeSortFragment_ViewBinding(HomeSortFragment target, View source) {
    this.target = target;

    target.mRvSort = Utils.findRequiredViewAsType(source, R.id.rv_sort, "field 'mRvSort'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSortFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSort = null;
  }
}
