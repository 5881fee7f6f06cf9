/*
 * Binds CourseScheduleFragment's RecyclerView and BrushView by id from the given root view, and
 * clears those fields in unbind.
 */
package com.veldavio.qixing.module.course.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldavio.qixing.R;
import com.veldavio.qixing.widget.BrushView;

public class CourseScheduleFragment_ViewBinding implements Unbinder {
  private CourseScheduleFragment target;

  @UiThread
  public CourseScheduleFragment_ViewBinding(CourseScheduleFragment target, View source) {
    this.target = target;

    target.brush = Utils.findRequiredViewAsType(source, R.id.brush, "field 'brush'", BrushView.class);
    // Each lookup throws when the id is absent or the view has a different type.
    target.rvCourseSchedule = Utils.findRequiredViewAsType(source, R.id.rv_course_schedule, "field 'rvCourseSchedule'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseScheduleFragment target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brush = null;
    target.rvCourseSchedule = null;
  }
}
