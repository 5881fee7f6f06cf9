/*
 * Binds CourseTableFragment's RecyclerView by id and clears that field in unbind, refusing a
 * second unbind.
 */
package com.veldavio.qixing.module.course.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldavio.qixing.R;

public class CourseTableFragment_ViewBinding implements Unbinder {
  private CourseTableFragment target;

  @UiThread
  public CourseTableFragment_ViewBinding(CourseTableFragment target, View source) {
    this.target = target;

    // Throws if rv_table is missing or is not a RecyclerView.
    target.mRvTable = Utils.findRequiredViewAsType(source, R.id.rv_table, "field 'mRvTable'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseTableFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvTable = null;
  }
}
