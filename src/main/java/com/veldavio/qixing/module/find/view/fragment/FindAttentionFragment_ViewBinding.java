/*
 * Binds the attention fragment's RecyclerView and refresh layout by id and type, and clears them
 * on unbind.
 */
package com.veldavio.qixing.module.find.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veldavio.qixing.R;

public class FindAttentionFragment_ViewBinding implements Unbinder {
  private FindAttentionFragment target;

  @UiThread
  public FindAttentionFragment_ViewBinding(FindAttentionFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or is not of the given type.
    target.mRvAttention = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRvAttention'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindAttentionFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvAttention = null;
    target.mRefreshLayout = null;
  }
}
