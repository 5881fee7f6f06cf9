/*
 * Looks up TopicSquareActivity's refresh layout and its two lists by id, writes them into the
 * activity's fields, and nulls them on unbind. Each lookup is required, so a layout that lacks one
 * of these ids, or holds a view of another type there, fails when binding and names the field.
 */
package com.veldavio.qixing.module.find.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veldavio.qixing.R;

public class TopicSquareActivity_ViewBinding implements Unbinder {
  private TopicSquareActivity target;

  @UiThread
  public TopicSquareActivity_ViewBinding(TopicSquareActivity target) {
    // The decor view is the root searched when no source view is passed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicSquareActivity_ViewBinding(TopicSquareActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRvHot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'mRvHot'", RecyclerView.class);
    target.mRvTopic = Utils.findRequiredViewAsType(source, R.id.rv_topic, "field 'mRvTopic'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicSquareActivity target = this.target;
    // A second unbind throws, since the first has already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRvHot = null;
    target.mRvTopic = null;
  }
}
