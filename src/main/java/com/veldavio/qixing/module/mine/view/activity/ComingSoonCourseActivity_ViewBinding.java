/*
 * Binds the title bar, course list and refresh layout of a ComingSoonCourseActivity to its fields.
 * By default it looks them up under the window's decor view, or under a given root. It binds no
 * click handlers, so unbind only nulls the three fields. Because it clears its own target first,
 * calling unbind a second time throws IllegalStateException.
 */
package com.veldavio.qixing.module.mine.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veldavio.qixing.R;
import com.veldavio.qixing.widget.TitleToolBar;

public class ComingSoonCourseActivity_ViewBinding implements Unbinder {
  private ComingSoonCourseActivity target;

  @UiThread
  public ComingSoonCourseActivity_ViewBinding(ComingSoonCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComingSoonCourseActivity_ViewBinding(ComingSoonCourseActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name when the id is missing or the view has another
    // type, so layout and field types must stay in step.
    target.activityComingSoonTitle = Utils.findRequiredViewAsType(source, R.id.activity_coming_soon_title, "field 'activityComingSoonTitle'", TitleToolBar.class);
    target.rvComingSoon = Utils.findRequiredViewAsType(source, R.id.rv_coming_soon, "field 'rvComingSoon'", RecyclerView.class);
    target.smRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sm_refresh_layout, "field 'smRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComingSoonCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityComingSoonTitle = null;
    target.rvComingSoon = null;
    target.smRefreshLayout = null;
  }
}
