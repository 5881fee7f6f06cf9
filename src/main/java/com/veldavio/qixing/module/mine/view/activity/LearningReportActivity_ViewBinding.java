/*
 * Binds the report activity's view fields by id and wires the share button, then undoes both in
 * unbind. The constructor looks up each view under the source root with
 * Utils.findRequiredViewAsType, which throws with the quoted field description if the id is
 * missing or the view has the wrong type, and assigns it straight into the activity's
 * package-private fields. The share view is also kept in tvShareView so unbind can detach its
 * listener. unbind nulls target first, so a second call throws IllegalStateException, then clears
 * every bound field so the activity no longer holds its views.
 */
package com.veldavio.qixing.module.mine.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.qixing.R;
import com.veldavio.qixing.module.mine.widget.BarChart;
import com.veldavio.qixing.widget.TitleToolBar;

public class LearningReportActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the binding as already cleared.
   */
  private LearningReportActivity target;

  /**
   * Kept apart from target.tvShare so the click listener can still be removed after the activity's
   * fields are nulled.
   */
  private View tvShareView;

  @UiThread
  public LearningReportActivity_ViewBinding(LearningReportActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearningReportActivity_ViewBinding(final LearningReportActivity target, View source) {
    this.target = target;

    View view;
    target.learnReportBarChart = Utils.findRequiredViewAsType(source, R.id.learn_report_bar_chart, "field 'learnReportBarChart'", BarChart.class);
    target.tvMineLearningReportDate = Utils.findRequiredViewAsType(source, R.id.tv_mine_learning_report_date, "field 'tvMineLearningReportDate'", TextView.class);
    target.tvLearnScore = Utils.findRequiredViewAsType(source, R.id.tv_learn_score, "field 'tvLearnScore'", TextView.class);
    target.nScrollView = Utils.findRequiredViewAsType(source, R.id.n_scroll_view, "field 'nScrollView'", NestedScrollView.class);
    target.tvLately = Utils.findRequiredViewAsType(source, R.id.tv_lately, "field 'tvLately'", TextView.class);
    target.tvLearnedTodayKey = Utils.findRequiredViewAsType(source, R.id.tv_learned_today_key, "field 'tvLearnedTodayKey'", TextView.class);
    target.tvLearnedTodayDescribe = Utils.findRequiredViewAsType(source, R.id.tv_learned_today_describe, "field 'tvLearnedTodayDescribe'", TextView.class);
    target.tvLearnedThisWeekKey = Utils.findRequiredViewAsType(source, R.id.tv_learned_this_week_key, "field 'tvLearnedThisWeekKey'", TextView.class);
    target.tvLastLearningTime = Utils.findRequiredViewAsType(source, R.id.tv_last_learning_time, "field 'tvLastLearningTime'", TextView.class);
    target.tvLastLearningTimeLabel = Utils.findRequiredViewAsType(source, R.id.tv_last_learning_time_label, "field 'tvLastLearningTimeLabel'", TextView.class);
    target.clLately = Utils.findRequiredViewAsType(source, R.id.cl_lately, "field 'clLately'", ConstraintLayout.class);
    target.tvCumulative = Utils.findRequiredViewAsType(source, R.id.tv_cumulative, "field 'tvCumulative'", TextView.class);
    target.tvLearnedCumulativeKey = Utils.findRequiredViewAsType(source, R.id.tv_learned_cumulative_key, "field 'tvLearnedCumulativeKey'", TextView.class);
    target.tvNumberOfMinuteCumulative = Utils.findRequiredViewAsType(source, R.id.tv_number_of_minute_cumulative, "field 'tvNumberOfMinuteCumulative'", TextView.class);
    target.tvMinuteCumulative = Utils.findRequiredViewAsType(source, R.id.tv_minute_cumulative, "field 'tvMinuteCumulative'", TextView.class);
    target.tvNumberOfSecondCumulative = Utils.findRequiredViewAsType(source, R.id.tv_number_of_second_cumulative, "field 'tvNumberOfSecondCumulative'", TextView.class);
    target.tvSecondCumulative = Utils.findRequiredViewAsType(source, R.id.tv_second_cumulative, "field 'tvSecondCumulative'", TextView.class);
    target.llLearningReportCumulativeTime = Utils.findRequiredViewAsType(source, R.id.ll_learning_report_cumulative_time, "field 'llLearningReportCumulativeTime'", LinearLayout.class);
    target.tvLearnedCumulativeDescribe = Utils.findRequiredViewAsType(source, R.id.tv_learned_cumulative_describe, "field 'tvLearnedCumulativeDescribe'", TextView.class);
    target.tvLearnedCumulativeCoursesAttendedKey = Utils.findRequiredViewAsType(source, R.id.tv_learned_cumulative_courses_attended_key, "field 'tvLearnedCumulativeCoursesAttendedKey'", TextView.class);
    target.tvNumberOfCumulativeCoursesAttendedValue = Utils.findRequiredViewAsType(source, R.id.tv_number_of_cumulative_courses_attended_value, "field 'tvNumberOfCumulativeCoursesAttendedValue'", TextView.class);
    target.tvNumberOfCumulativeCoursesAttendedKey = Utils.findRequiredViewAsType(source, R.id.tv_number_of_cumulative_courses_attended_key, "field 'tvNumberOfCumulativeCoursesAttendedKey'", TextView.class);
    target.llLearningReportCumulativeCoursesAttended = Utils.findRequiredViewAsType(source, R.id.ll_learning_report_cumulative_courses_attended, "field 'llLearningReportCumulativeCoursesAttended'", LinearLayout.class);
    // tv_share is looked up as a plain View because it backs both a field and a click method;
    // castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    // DebouncingOnClickListener ignores a click that follows right after another, so a quick
    // double tap starts only one share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.activityMineLearningReportTitle = Utils.findRequiredViewAsType(source, R.id.activity_mine_learning_report_title, "field 'activityMineLearningReportTitle'", TitleToolBar.class);
    target.mTvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'mTvToday'", TextView.class);
    target.mTvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'mTvWeek'", TextView.class);
    target.mScrollShare = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mScrollShare'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearningReportActivity target = this.target;
    // Clearing target before anything else makes a second unbind throw instead of running the
    // cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views it bound.
    target.learnReportBarChart = null;
    target.tvMineLearningReportDate = null;
    target.tvLearnScore = null;
    target.nScrollView = null;
    target.tvLately = null;
    target.tvLearnedTodayKey = null;
    target.tvLearnedTodayDescribe = null;
    target.tvLearnedThisWeekKey = null;
    target.tvLastLearningTime = null;
    target.tvLastLearningTimeLabel = null;
    target.clLately = null;
    target.tvCumulative = null;
    target.tvLearnedCumulativeKey = null;
    target.tvNumberOfMinuteCumulative = null;
    target.tvMinuteCumulative = null;
    target.tvNumberOfSecondCumulative = null;
    target.tvSecondCumulative = null;
    target.llLearningReportCumulativeTime = null;
    target.tvLearnedCumulativeDescribe = null;
    target.tvLearnedCumulativeCoursesAttendedKey = null;
    target.tvNumberOfCumulativeCoursesAttendedValue = null;
    target.tvNumberOfCumulativeCoursesAttendedKey = null;
    target.llLearningReportCumulativeCoursesAttended = null;
    target.tvShare = null;
    target.activityMineLearningReportTitle = null;
    target.mTvToday = null;
    target.mTvWeek = null;
    target.mScrollShare = null;

    // The anonymous listener captures the activity, so removing it stops the share view from
    // pointing back to it.
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
