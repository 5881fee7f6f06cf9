/*
 * Finds the refresh layout and the review list under the fragment's root view and stores them in
 * the fragment's fields. A missing or mistyped view makes the constructor throw. unbind nulls both
 * fields and the stored target, so a second call throws IllegalStateException.
 */
package com.veldavio.qixing.module.course.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veldavio.qixing.R;

public class CourseAssessFragment_ViewBinding implements Unbinder {
  private CourseAssessFragment target;

  @UiThread
  public CourseAssessFragment_ViewBinding(CourseAssessFragment target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRvAssess = Utils.findRequiredViewAsType(source, R.id.rv_assess, "field 'mRvAssess'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseAssessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mRvAssess = null;
  }
}
