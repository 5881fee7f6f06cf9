/*
 * Connects MineFragment to its inflated layout. The constructor looks up each required view in the
 * source view and stores it in the matching fragment field. For twelve clickable views it also
 * installs a debouncing click listener that forwards to the fragment's single onViewClicked
 * method. Those clickable views are also kept in this object's own fields so that unbind, called
 * once after construction, can detach their listeners. unbind then clears the fragment's fields
 * and these view references, so the fragment no longer holds views from the layout.
 */
package com.veldavio.qixing.module.mine.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.veldavio.qixing.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is non-null from construction until unbind runs, and unbind uses
   * its null state to detect a second call.
   */
  private MineFragment target;

  /**
   * Each of these View fields holds one clickable view found in the constructor, kept only so
   * unbind can remove the listener that captured the fragment. Display-only views are not kept
   * here because they carry no listener.
   */
  private View llLearningTimeView;

  private View clMyBalanceView;

  private View clMyOrderView;

  private View clMyCollectCoursesView;

  private View clCouponView;

  private View clOrganizationAssignedView;

  private View clFeedbackView;

  private View clHelpCenterView;

  private View clSetView;

  private View rlPersonDataToView;

  private View clAttentionAndFansView;

  private View clRedemptionCodeView;

  /**
   * Must run on the UI thread with source already inflated. Every lookup here is required, so a
   * layout that lacks one of these ids, or holds a view of another class under it, makes the Utils
   * call throw with the quoted description in its message.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // One local reused for each clickable view: it is found as a plain View, cast for the fragment
    // field, stored for unbind, then given a listener.
    View view;
    target.rivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'rivHead'", RoundedImageView.class);
    target.tvUserNickName = Utils.findRequiredViewAsType(source, R.id.tv_user_nick_name, "field 'tvUserNickName'", TextView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
    target.tvAutograph = Utils.findRequiredViewAsType(source, R.id.tv_autograph, "field 'tvAutograph'", TextView.class);
    target.tvNumberOfAttention = Utils.findRequiredViewAsType(source, R.id.tv_number_of_attention, "field 'tvNumberOfAttention'", TextView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    target.tvNumberOfFans = Utils.findRequiredViewAsType(source, R.id.tv_number_of_fans, "field 'tvNumberOfFans'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tvNumberOfMinuteToday = Utils.findRequiredViewAsType(source, R.id.tv_number_of_minute_today, "field 'tvNumberOfMinuteToday'", TextView.class);
    target.tvMinuteToday = Utils.findRequiredViewAsType(source, R.id.tv_minute_today, "field 'tvMinuteToday'", TextView.class);
    target.tvNumberOfSecondToday = Utils.findRequiredViewAsType(source, R.id.tv_number_of_second_today, "field 'tvNumberOfSecondToday'", TextView.class);
    target.tvSecondToday = Utils.findRequiredViewAsType(source, R.id.tv_second_today, "field 'tvSecondToday'", TextView.class);
    target.llLearningTodayTime = Utils.findRequiredViewAsType(source, R.id.ll_learning_today_time, "field 'llLearningTodayTime'", LinearLayout.class);
    target.tvLearningToday = Utils.findRequiredViewAsType(source, R.id.tv_learning_today, "field 'tvLearningToday'", TextView.class);
    target.tvNumberOfHourThisWeek = Utils.findRequiredViewAsType(source, R.id.tv_number_of_hour_this_week, "field 'tvNumberOfHourThisWeek'", TextView.class);
    target.tvMinuteThisWeek = Utils.findRequiredViewAsType(source, R.id.tv_minute_this_week, "field 'tvMinuteThisWeek'", TextView.class);
    target.llLearningThisWeekTime = Utils.findRequiredViewAsType(source, R.id.ll_learning_this_week_time, "field 'llLearningThisWeekTime'", LinearLayout.class);
    target.tvLearningThisWeek = Utils.findRequiredViewAsType(source, R.id.tv_learning_this_week, "field 'tvLearningThisWeek'", TextView.class);
    // The description names both the field and the click method, so a failure report points at
    // both bindings that depend on this id.
    view = Utils.findRequiredView(source, R.id.ll_learning_time, "field 'llLearningTime' and method 'onViewClicked'");
    // castView checks the class after the view is found; the same object is then kept untyped in
    // llLearningTimeView so unbind can reach it.
    target.llLearningTime = Utils.castView(view, R.id.ll_learning_time, "field 'llLearningTime'", LinearLayout.class);
    llLearningTimeView = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve listeners call the same method with the clicked view, so onViewClicked has to
        // tell the rows apart from the view it receives, for example by its id.
        target.onViewClicked(p0);
      }
    });
    // Display-only views like this one get a fragment field but no listener and no field in this
    // class.
    target.rvComingClasses = Utils.findRequiredViewAsType(source, R.id.rv_coming_classes, "field 'rvComingClasses'", RecyclerView.class);
    target.tvNumberOfMyBalance = Utils.findRequiredViewAsType(source, R.id.tv_number_of_my_balance, "field 'tvNumberOfMyBalance'", TextView.class);
    // clMyBalance and each clickable row after it follow the same four steps as llLearningTime:
    // find, cast into the fragment field, keep for unbind, attach the listener.
    view = Utils.findRequiredView(source, R.id.cl_my_balance, "field 'clMyBalance' and method 'onViewClicked'");
    target.clMyBalance = Utils.castView(view, R.id.cl_my_balance, "field 'clMyBalance'", ConstraintLayout.class);
    clMyBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_my_order, "field 'clMyOrder' and method 'onViewClicked'");
    target.clMyOrder = Utils.castView(view, R.id.cl_my_order, "field 'clMyOrder'", ConstraintLayout.class);
    clMyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_my_collect_courses, "field 'clMyCollectCourses' and method 'onViewClicked'");
    target.clMyCollectCourses = Utils.castView(view, R.id.cl_my_collect_courses, "field 'clMyCollectCourses'", ConstraintLayout.class);
    clMyCollectCoursesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_coupon, "field 'clCoupon' and method 'onViewClicked'");
    target.clCoupon = Utils.castView(view, R.id.cl_coupon, "field 'clCoupon'", ConstraintLayout.class);
    clCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_organization_assigned, "field 'clOrganizationAssigned' and method 'onViewClicked'");
    target.clOrganizationAssigned = Utils.castView(view, R.id.cl_organization_assigned, "field 'clOrganizationAssigned'", ConstraintLayout.class);
    clOrganizationAssignedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_feedback, "field 'clFeedback' and method 'onViewClicked'");
    target.clFeedback = Utils.castView(view, R.id.cl_feedback, "field 'clFeedback'", ConstraintLayout.class);
    clFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_help_center, "field 'clHelpCenter' and method 'onViewClicked'");
    target.clHelpCenter = Utils.castView(view, R.id.cl_help_center, "field 'clHelpCenter'", ConstraintLayout.class);
    clHelpCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_set, "field 'clSet' and method 'onViewClicked'");
    target.clSet = Utils.castView(view, R.id.cl_set, "field 'clSet'", ConstraintLayout.class);
    clSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_person_data_to, "field 'rlPersonDataTo' and method 'onViewClicked'");
    target.rlPersonDataTo = Utils.castView(view, R.id.rl_person_data_to, "field 'rlPersonDataTo'", RelativeLayout.class);
    rlPersonDataToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_attention_and_fans, "field 'clAttentionAndFans' and method 'onViewClicked'");
    target.clAttentionAndFans = Utils.castView(view, R.id.cl_attention_and_fans, "field 'clAttentionAndFans'", ConstraintLayout.class);
    clAttentionAndFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup is independent, so placing this display view between two clickable rows only
    // affects which missing view is reported first when the layout is incomplete.
    target.tvNumberOfMinuteThisWeek = Utils.findRequiredViewAsType(source, R.id.tv_number_of_minute_this_week, "field 'tvNumberOfMinuteThisWeek'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_redemption_code, "field 'clRedemptionCode' and method 'onViewClicked'");
    target.clRedemptionCode = Utils.castView(view, R.id.cl_redemption_code, "field 'clRedemptionCode'", ConstraintLayout.class);
    clRedemptionCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call super.unbind(). The first call clears everything, and
   * any later call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind finds target already null and throws IllegalStateException instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first so this object stops referencing the fragment; the local copy is
    // what the resets below write through.
    this.target = null;

    // Every fragment field assigned in the constructor is reset to null here, so the fragment
    // keeps no references to views of a layout that is going away.
    target.rivHead = null;
    target.tvUserNickName = null;
    target.tvUserId = null;
    target.tvAutograph = null;
    target.tvNumberOfAttention = null;
    target.tvAttention = null;
    target.tvNumberOfFans = null;
    target.tvFans = null;
    target.tvNumberOfMinuteToday = null;
    target.tvMinuteToday = null;
    target.tvNumberOfSecondToday = null;
    target.tvSecondToday = null;
    target.llLearningTodayTime = null;
    target.tvLearningToday = null;
    target.tvNumberOfHourThisWeek = null;
    target.tvMinuteThisWeek = null;
    target.llLearningThisWeekTime = null;
    target.tvLearningThisWeek = null;
    target.llLearningTime = null;
    target.rvComingClasses = null;
    target.tvNumberOfMyBalance = null;
    target.clMyBalance = null;
    target.clMyOrder = null;
    target.clMyCollectCourses = null;
    target.clCoupon = null;
    target.clOrganizationAssigned = null;
    target.clFeedback = null;
    target.clHelpCenter = null;
    target.clSet = null;
    target.rlPersonDataTo = null;
    target.clAttentionAndFans = null;
    target.tvNumberOfMinuteThisWeek = null;
    target.clRedemptionCode = null;

    // Removing each listener drops the anonymous class that captured the fragment, so a view that
    // outlives this binding can no longer call onViewClicked on it or keep it reachable. The view
    // reference is cleared right after.
    llLearningTimeView.setOnClickListener(null);
    llLearningTimeView = null;
    clMyBalanceView.setOnClickListener(null);
    clMyBalanceView = null;
    clMyOrderView.setOnClickListener(null);
    clMyOrderView = null;
    clMyCollectCoursesView.setOnClickListener(null);
    clMyCollectCoursesView = null;
    clCouponView.setOnClickListener(null);
    clCouponView = null;
    clOrganizationAssignedView.setOnClickListener(null);
    clOrganizationAssignedView = null;
    clFeedbackView.setOnClickListener(null);
    clFeedbackView = null;
    clHelpCenterView.setOnClickListener(null);
    clHelpCenterView = null;
    clSetView.setOnClickListener(null);
    clSetView = null;
    rlPersonDataToView.setOnClickListener(null);
    rlPersonDataToView = null;
    clAttentionAndFansView.setOnClickListener(null);
    clAttentionAndFansView = null;
    clRedemptionCodeView.setOnClickListener(null);
    clRedemptionCodeView = null;
  }
}
