/*
 * Binds the find fragment's two tab labels and indicators by id, routes clicks on both labels to
 * onViewClicked, and detaches those listeners on unbind.
 */
package com.veldavio.qixing.module.find.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.qixing.R;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View tvHomeView;

  private View tvAttentionView;

  @UiThread
  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding.
    view = Utils.findRequiredView(source, R.id.tv_home, "field 'mTvHome' and method 'onViewClicked'");
    target.mTvHome = Utils.castView(view, R.id.tv_home, "field 'mTvHome'", TextView.class);
    tvHomeView = view;
    // Debouncing drops rapid repeat clicks, so a double tap does not run the switch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVHome = Utils.findRequiredView(source, R.id.v_home, "field 'mVHome'");
    view = Utils.findRequiredView(source, R.id.tv_attention, "field 'mTvAttention' and method 'onViewClicked'");
    target.mTvAttention = Utils.castView(view, R.id.tv_attention, "field 'mTvAttention'", TextView.class);
    tvAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVAttention = Utils.findRequiredView(source, R.id.v_attention, "field 'mVAttention'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHome = null;
    target.mVHome = null;
    target.mTvAttention = null;
    target.mVAttention = null;

    // Removing the listeners stops the views from keeping a reference to the fragment after
    // unbind.
    tvHomeView.setOnClickListener(null);
    tvHomeView = null;
    tvAttentionView.setOnClickListener(null);
    tvAttentionView = null;
  }
}
