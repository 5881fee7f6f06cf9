/*
 * Connects a CourseDetailsActivity to the views of its layout. The constructor finds each view by
 * id in the source, stores it in the activity's matching field and puts a debounced click listener
 * on seven of them, each forwarding to the activity's onViewClicked. unbind undoes this: it clears
 * every field and every listener, and it may run only once. The seven clickable views are also
 * kept in this object, so unbind can still reach their listeners after the activity's fields are
 * cleared.
 */
package com.veldavio.qixing.module.course.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veldavio.qixing.R;
import com.veldavio.qixing.widget.TitleToolBar;
import com.veldavio.qixing.widget.scroll.CustomScrollView;
import com.veldavio.qixing.widget.text.TagTextView;
import com.veldavio.qixing.widget.video.SampleCoverVideo;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class CourseDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second call to unbind uses this to tell that the bindings are already
   * gone.
   */
  private CourseDetailsActivity target;

  /**
   * Kept only so that unbind can remove this view's listener; the six other View fields below
   * serve the same purpose.
   */
  private View ivLikeView;

  private View clCouponView;

  private View btnPayView;

  private View vAgencyView;

  private View vTeacherView;

  private View tvLikeNumView;

  private View btnLearnView;

  @UiThread
  public CourseDetailsActivity_ViewBinding(CourseDetailsActivity target) {
    // Searches the whole window through its decor view, so the content view must already be set;
    // IBaseActivity calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetailsActivity_ViewBinding(final CourseDetailsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast into its field, kept for
    // unbind, then given its listener.
    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // missing or the view has another type; the quoted text serves only as that error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", TitleToolBar.class);
    target.courseVideoPlayer = Utils.findRequiredViewAsType(source, R.id.course_video_player, "field 'courseVideoPlayer'", SampleCoverVideo.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", CustomScrollView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
    // The description names both the field and onViewClicked, so a missing iv_like is reported
    // against both.
    view = Utils.findRequiredView(source, R.id.iv_like, "field 'mIvLike' and method 'onViewClicked'");
    target.mIvLike = Utils.castView(view, R.id.iv_like, "field 'mIvLike'", ImageView.class);
    ivLikeView = view;
    // A single handler serves all seven views. It receives the clicked view, and that view's id
    // tells which one was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_like_num, "field 'mTvLikeNum' and method 'onViewClicked'");
    target.mTvLikeNum = Utils.castView(view, R.id.tv_like_num, "field 'mTvLikeNum'", TextView.class);
    tvLikeNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A Group is a ConstraintLayout helper: changing its visibility changes the visibility of
    // every view it references.
    target.mGroupAgency = Utils.findRequiredViewAsType(source, R.id.group_agency, "field 'mGroupAgency'", Group.class);
    view = Utils.findRequiredView(source, R.id.cl_coupon, "field 'clCoupon' and method 'onViewClicked'");
    target.clCoupon = Utils.castView(view, R.id.cl_coupon, "field 'clCoupon'", ConstraintLayout.class);
    clCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clRootView = Utils.findRequiredViewAsType(source, R.id.cl_root_view, "field 'clRootView'", ConstraintLayout.class);
    // No cast is made for v_agency, and none for v_teacher below: the field takes the plain View.
    view = Utils.findRequiredView(source, R.id.v_agency, "field 'mVAgency' and method 'onViewClicked'");
    target.mVAgency = view;
    vAgencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIndicatorTop = Utils.findRequiredViewAsType(source, R.id.indicator_top, "field 'mIndicatorTop'", MagicIndicator.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    // Divider lines are bound as plain Views as well, with no type check.
    target.mVBelongLine = Utils.findRequiredView(source, R.id.v_belong_line, "field 'mVBelongLine'");
    target.mVCouponLine = Utils.findRequiredView(source, R.id.v_coupon_line, "field 'mVCouponLine'");
    target.mRivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'mRivHead'", RoundedImageView.class);
    target.mTvOlPrice = Utils.findRequiredViewAsType(source, R.id.tv_ol_price, "field 'mTvOlPrice'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mGroupTeacher = Utils.findRequiredViewAsType(source, R.id.group_teacher, "field 'mGroupTeacher'", Group.class);
    target.mVLine = Utils.findRequiredView(source, R.id.v_line, "field 'mVLine'");
    target.mVTeacherLine = Utils.findRequiredView(source, R.id.v_teacher_line, "field 'mVTeacherLine'");
    view = Utils.findRequiredView(source, R.id.v_teacher, "field 'mVTeacher' and method 'onViewClicked'");
    target.mVTeacher = view;
    vTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRivTeacher = Utils.findRequiredViewAsType(source, R.id.riv_teacher, "field 'mRivTeacher'", RoundedImageView.class);
    target.mTvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'mTvTeacherName'", TextView.class);
    target.mTvTeacherContent = Utils.findRequiredViewAsType(source, R.id.tv_teacher_content, "field 'mTvTeacherContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'mBtnPay' and method 'onViewClicked'");
    target.mBtnPay = Utils.castView(view, R.id.btn_pay, "field 'mBtnPay'", Button.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvUrl = Utils.findRequiredViewAsType(source, R.id.iv_url, "field 'mIvUrl'", ImageView.class);
    // tv_title must be a TagTextView; a plain TextView under this id fails the cast.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TagTextView.class);
    target.mTvSignNum = Utils.findRequiredViewAsType(source, R.id.tv_sign_num, "field 'mTvSignNum'", TextView.class);
    target.mTvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'mTvStart'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mPbSchedule = Utils.findRequiredViewAsType(source, R.id.pb_schedule, "field 'mPbSchedule'", ProgressBar.class);
    target.mTvLastNum = Utils.findRequiredViewAsType(source, R.id.tv_last_num, "field 'mTvLastNum'", TextView.class);
    target.mCollapse = Utils.findRequiredViewAsType(source, R.id.collapse, "field 'mCollapse'", CollapsingToolbarLayout.class);
    target.mTvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'mTvCouponPrice'", TextView.class);
    target.mTvCouponLabel = Utils.findRequiredViewAsType(source, R.id.tv_coupon_label, "field 'mTvCouponLabel'", TextView.class);
    target.mTvCouponKey = Utils.findRequiredViewAsType(source, R.id.tv_coupon_key, "field 'mTvCouponKey'", TextView.class);
    // btn_learn is the last of the seven clickable views; each of them is also cleared in unbind.
    view = Utils.findRequiredView(source, R.id.btn_learn, "field 'btnLearn' and method 'onViewClicked'");
    target.btnLearn = Utils.castView(view, R.id.btn_learn, "field 'btnLearn'", Button.class);
    btnLearnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVCouponLine2 = Utils.findRequiredView(source, R.id.v_coupon_line2, "field 'mVCouponLine2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local before it is nulled, so the activity's fields below can still
    // be cleared through it.
    CourseDetailsActivity target = this.target;
    // A second call to unbind stops here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field that the constructor set, so the activity no longer holds its views.
    target.mToolbar = null;
    target.courseVideoPlayer = null;
    target.mRefreshLayout = null;
    target.mScrollView = null;
    target.mIndicator = null;
    target.mVp = null;
    target.mIvLike = null;
    target.mTvLikeNum = null;
    target.mGroupAgency = null;
    target.clCoupon = null;
    target.clRootView = null;
    target.mVAgency = null;
    target.mIndicatorTop = null;
    target.mTvName = null;
    target.mTvPrice = null;
    target.mVBelongLine = null;
    target.mVCouponLine = null;
    target.mRivHead = null;
    target.mTvOlPrice = null;
    target.mTvContent = null;
    target.mGroupTeacher = null;
    target.mVLine = null;
    target.mVTeacherLine = null;
    target.mVTeacher = null;
    target.mRivTeacher = null;
    target.mTvTeacherName = null;
    target.mTvTeacherContent = null;
    target.mBtnPay = null;
    target.mIvUrl = null;
    target.mTvTitle = null;
    target.mTvSignNum = null;
    target.mTvStart = null;
    target.mTvStatus = null;
    target.mPbSchedule = null;
    target.mTvLastNum = null;
    target.mCollapse = null;
    target.mTvCouponPrice = null;
    target.mTvCouponLabel = null;
    target.mTvCouponKey = null;
    target.btnLearn = null;
    target.mVCouponLine2 = null;

    // Listeners are removed through the views kept in this object, because the activity's fields
    // were nulled above. Removing them drops each listener's reference to the activity.
    ivLikeView.setOnClickListener(null);
    ivLikeView = null;
    clCouponView.setOnClickListener(null);
    clCouponView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    vAgencyView.setOnClickListener(null);
    vAgencyView = null;
    vTeacherView.setOnClickListener(null);
    vTeacherView = null;
    tvLikeNumView.setOnClickListener(null);
    tvLikeNumView = null;
    btnLearnView.setOnClickListener(null);
    btnLearnView = null;
  }
}
