/*
 * Binds TrendActivity's text box, image picker and topic label by id, and routes clicks on the
 * topic, cancel and send views to onViewClicked. The three clickable views are kept in fields so
 * that unbind can remove their listeners after nulling the activity's fields. unbind may run only
 * once; a second call throws IllegalStateException. The one-argument constructor uses the window's
 * decor view as the root for every lookup.
 */
package com.veldavio.qixing.module.trend.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.qixing.R;
import com.veldavio.qixing.widget.image.SelectImageView;

public class TrendActivity_ViewBinding implements Unbinder {
  private TrendActivity target;

  /**
   * Clickable views are kept only so that unbind can detach their listeners.
   */
  private View tvTopicView;

  private View tvCancelView;

  private View tvSendView;

  @UiThread
  public TrendActivity_ViewBinding(TrendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrendActivity_ViewBinding(final TrendActivity target, View source) {
    this.target = target;

    View view;
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mSelectImage = Utils.findRequiredViewAsType(source, R.id.select_image, "field 'mSelectImage'", SelectImageView.class);
    // tv_topic is looked up once and serves both as the mTvTopic field and as a click target.
    view = Utils.findRequiredView(source, R.id.tv_topic, "field 'mTvTopic' and method 'onViewClicked'");
    target.mTvTopic = Utils.castView(view, R.id.tv_topic, "field 'mTvTopic'", TextView.class);
    tvTopicView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession before forwarding
    // to onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtContent = null;
    target.mSelectImage = null;
    target.mTvTopic = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // into the released activity.
    tvTopicView.setOnClickListener(null);
    tvTopicView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
