/*
 * Binds AttentionListFragment's RecyclerView and SmartRefreshLayout fields within the view passed
 * as source; unlike the activity bindings, it has no decor-view constructor. unbind clears target,
 * nulls both fields and throws IllegalStateException if called a second time.
 */
package com.veldavio.qixing.module.mine.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veldavio.qixing.R;

public class AttentionListFragment_ViewBinding implements Unbinder {
  private AttentionListFragment target;

  @UiThread
  public AttentionListFragment_ViewBinding(AttentionListFragment target, View source) {
    this.target = target;

    // Throws at bind time if the source lacks either id or holds another view type.
    target.rvAttentionList = Utils.findRequiredViewAsType(source, R.id.rv_attention_list, "field 'rvAttentionList'", RecyclerView.class);
    target.smRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sm_refresh_layout, "field 'smRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment must not touch either field until it is bound again.
    target.rvAttentionList = null;
    target.smRefreshLayout = null;
  }
}
