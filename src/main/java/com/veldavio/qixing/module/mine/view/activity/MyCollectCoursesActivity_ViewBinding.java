/*
 * Looks up the title bar, indicator and ViewPager of MyCollectCoursesActivity by id in a view tree
 * and assigns them to its fields; unbind nulls them once. The one-argument constructor uses the
 * activity's decor view as that tree.
 */
package com.veldavio.qixing.module.mine.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldavio.qixing.R;
import com.veldavio.qixing.widget.TitleToolBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyCollectCoursesActivity_ViewBinding implements Unbinder {
  private MyCollectCoursesActivity target;

  @UiThread
  public MyCollectCoursesActivity_ViewBinding(MyCollectCoursesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectCoursesActivity_ViewBinding(MyCollectCoursesActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to exist and be of the named class. The description string names
    // the field in the failure message.
    target.activityMyCollectCourseTitle = Utils.findRequiredViewAsType(source, R.id.activity_my_collect_course_title, "field 'activityMyCollectCourseTitle'", TitleToolBar.class);
    target.indicatorMyCollectCourses = Utils.findRequiredViewAsType(source, R.id.indicator_my_collect_courses, "field 'indicatorMyCollectCourses'", MagicIndicator.class);
    target.vpMyCollectCourses = Utils.findRequiredViewAsType(source, R.id.vp_my_collect_courses, "field 'vpMyCollectCourses'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectCoursesActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityMyCollectCourseTitle = null;
    target.indicatorMyCollectCourses = null;
    target.vpMyCollectCourses = null;
  }
}
