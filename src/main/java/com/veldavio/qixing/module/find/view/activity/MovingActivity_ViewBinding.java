/*
 * Connects MovingActivity's bound fields and its onViewClicked handler to views found in a source
 * view. The constructor looks up each required id and assigns the view to the activity's field.
 * For the six clickable ids it installs a DebouncingOnClickListener that forwards to
 * onViewClicked, and keeps those views so unbind can remove the listeners. unbind clears every
 * field and listener and can succeed only once.
 */
package com.veldavio.qixing.module.find.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veldavio.qixing.R;
import com.veldavio.qixing.widget.TitleToolBar;

public class MovingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  private MovingActivity target;

  /**
   * These six views are kept only so unbind can detach their listeners. tv_speak and tv_gift have
   * no field in the activity.
   */
  private View tvFocusView;

  private View tvTopicView;

  private View tvSpeakView;

  private View tvLikeView;

  private View tvCollectView;

  private View tvGiftView;

  @UiThread
  public MovingActivity_ViewBinding(MovingActivity target) {
    // Uses the window's decor view as the source, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MovingActivity_ViewBinding(final MovingActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast into the field, kept, then given its
    // listener.
    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", TitleToolBar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLlPost = Utils.findRequiredViewAsType(source, R.id.ll_post, "field 'mLlPost'", LinearLayout.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    // For views that are both a field and a click target, one untyped lookup is followed by a
    // cast, so a single lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_focus, "field 'mTvFocus' and method 'onViewClicked'");
    target.mTvFocus = Utils.castView(view, R.id.tv_focus, "field 'mTvFocus'", TextView.class);
    tvFocusView = view;
    // The debouncing listener ignores further clicks until its flag is reset on a later
    // main-thread post, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mFlVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'mFlVideo'", FrameLayout.class);
    target.mRvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'mRvImage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_topic, "field 'mTvTopic' and method 'onViewClicked'");
    target.mTvTopic = Utils.castView(view, R.id.tv_topic, "field 'mTvTopic'", TextView.class);
    tvTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvActivity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'mTvActivity'", TextView.class);
    target.mTvGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_gift_num, "field 'mTvGiftNum'", TextView.class);
    target.mTvGiftList = Utils.findRequiredViewAsType(source, R.id.tv_gift_list, "field 'mTvGiftList'", TextView.class);
    target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'mTvCommentNum'", TextView.class);
    target.mRvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'mRvComment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_like, "field 'mTvLike' and method 'onViewClicked'");
    target.mTvLike = Utils.castView(view, R.id.tv_like, "field 'mTvLike'", TextView.class);
    tvLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'mTvCollect' and method 'onViewClicked'");
    target.mTvCollect = Utils.castView(view, R.id.tv_collect, "field 'mTvCollect'", TextView.class);
    tvCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_speak has no field; it is looked up only to receive the click listener.
    view = Utils.findRequiredView(source, R.id.tv_speak, "method 'onViewClicked'");
    tvSpeakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gift, "method 'onViewClicked'");
    tvGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MovingActivity target = this.target;
    // A second call throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding no longer holds the activity.
    this.target = null;

    // Drops the view references so the views cannot be reached through the activity after
    // unbinding.
    target.mToolbar = null;
    target.mRefreshLayout = null;
    target.mLlPost = null;
    target.mIvAvatar = null;
    target.mTvNickname = null;
    target.mTvFocus = null;
    target.mTvTitle = null;
    target.mFlVideo = null;
    target.mRvImage = null;
    target.mTvTopic = null;
    target.mTvActivity = null;
    target.mTvGiftNum = null;
    target.mTvGiftList = null;
    target.mTvCommentNum = null;
    target.mRvComment = null;
    target.mTvLike = null;
    target.mTvCollect = null;

    // Each listener captures target, so removing them stops the views from keeping the activity
    // reachable.
    tvFocusView.setOnClickListener(null);
    tvFocusView = null;
    tvTopicView.setOnClickListener(null);
    tvTopicView = null;
    tvSpeakView.setOnClickListener(null);
    tvSpeakView = null;
    tvLikeView.setOnClickListener(null);
    tvLikeView = null;
    tvCollectView.setOnClickListener(null);
    tvCollectView = null;
    tvGiftView.setOnClickListener(null);
    tvGiftView = null;
  }
}
