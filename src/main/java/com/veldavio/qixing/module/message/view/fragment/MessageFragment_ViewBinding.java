/*
 * Connects MessageFragment's three count views and its three row clicks to views under the given
 * root, and detaches them all on unbind. All three rows share one listener method, onViewClicked,
 * which tells them apart by view id. Every lookup is required, so a layout missing any of the six
 * ids fails at bind time, and the error names the field or method. There is no one-argument
 * constructor here, so the caller must supply the fragment's root view.
 */
package com.veldavio.qixing.module.message.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.qixing.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  /**
   * The three row views are kept so that unbind can clear their listeners.
   */
  private View rlLikeView;

  private View rlCommentView;

  private View rlAttentionView;

  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    // One local is reused for each row before it is stored in that row's field.
    View view;
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.tvAttentionNum = Utils.findRequiredViewAsType(source, R.id.tv_attention_num, "field 'tvAttentionNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_like, "method 'onViewClicked'");
    rlLikeView = view;
    // The debouncing listener drops rapid repeat taps on a row before they reach onViewClicked;
    // the other two rows get the same kind of listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_comment, "method 'onViewClicked'");
    rlCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_attention, "method 'onViewClicked'");
    rlAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    // target is nulled on the first unbind, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLikeNum = null;
    target.tvCommentNum = null;
    target.tvAttentionNum = null;

    // The listeners are cleared as well as the fields, so the rows stop calling into the fragment
    // after unbind.
    rlLikeView.setOnClickListener(null);
    rlLikeView = null;
    rlCommentView.setOnClickListener(null);
    rlCommentView = null;
    rlAttentionView.setOnClickListener(null);
    rlAttentionView = null;
  }
}
