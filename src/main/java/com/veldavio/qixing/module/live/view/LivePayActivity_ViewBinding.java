/*
 * Binds the views of a live-pay screen into the given activity's fields and routes four buttons to
 * one shared click handler. The two-argument constructor looks up each view by id under the given
 * root view. A missing view or a view of the wrong type fails at once. Each clickable view is kept
 * so that unbind can detach its listener. unbind clears the activity's fields and those listeners,
 * and can succeed only once per binding.
 */
package com.veldavio.qixing.module.live.view;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.veldavio.qixing.R;

import master.flame.danmaku.ui.widget.DanmakuView;

public class LivePayActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private LivePayActivity target;

  /**
   * Held only so unbind can remove this button's click listener; the three similar fields below
   * exist for the same reason.
   */
  private View btnCloseBeforeLiveView;

  private View btnMessageInputView;

  private View btnLinkmicView;

  private View btnSwitchCameraView;

  @UiThread
  public LivePayActivity_ViewBinding(LivePayActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivePayActivity_ViewBinding(final LivePayActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is absent or the view is not a TXCloudVideoView; the
    // quoted text names the field in that error.
    target.mVideoViewAnchor = Utils.findRequiredViewAsType(source, R.id.video_view_anchor, "field 'mVideoViewAnchor'", TXCloudVideoView.class);
    view = Utils.findRequiredView(source, R.id.btn_close_before_live, "field 'mBtnCloseBeforeLive' and method 'onViewClicked'");
    target.mBtnCloseBeforeLive = Utils.castView(view, R.id.btn_close_before_live, "field 'mBtnCloseBeforeLive'", Button.class);
    btnCloseBeforeLiveView = view;
    // The debouncing listener ignores a click that follows too closely on one it has just passed
    // on, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        // All four buttons share this handler; it receives the clicked view so it can tell them
        // apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_message_input, "field 'mBtnMessageInput' and method 'onViewClicked'");
    target.mBtnMessageInput = Utils.castView(view, R.id.btn_message_input, "field 'mBtnMessageInput'", Button.class);
    btnMessageInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_linkmic, "field 'mBtnLinkmic' and method 'onViewClicked'");
    target.mBtnLinkmic = Utils.castView(view, R.id.btn_linkmic, "field 'mBtnLinkmic'", Button.class);
    btnLinkmicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_switch_camera, "field 'mBtnSwitchCamera' and method 'onViewClicked'");
    target.mBtnSwitchCamera = Utils.castView(view, R.id.btn_switch_camera, "field 'mBtnSwitchCamera'", Button.class);
    btnSwitchCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLvImMsg = Utils.findRequiredViewAsType(source, R.id.rv_im_msg, "field 'mLvImMsg'", ListView.class);
    target.mRvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'mRvVideo'", RecyclerView.class);
    target.mDanmakuView = Utils.findRequiredViewAsType(source, R.id.anchor_danmaku_view, "field 'mDanmakuView'", DanmakuView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivePayActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so any later call fails the check above.
    this.target = null;

    target.mVideoViewAnchor = null;
    target.mBtnCloseBeforeLive = null;
    target.mBtnMessageInput = null;
    target.mBtnLinkmic = null;
    target.mBtnSwitchCamera = null;
    target.mLvImMsg = null;
    target.mRvVideo = null;
    target.mDanmakuView = null;

    // The listeners are removed as well as the references, because each anonymous listener
    // captures the activity and would keep it reachable from the view.
    btnCloseBeforeLiveView.setOnClickListener(null);
    btnCloseBeforeLiveView = null;
    btnMessageInputView.setOnClickListener(null);
    btnMessageInputView = null;
    btnLinkmicView.setOnClickListener(null);
    btnLinkmicView = null;
    btnSwitchCameraView.setOnClickListener(null);
    btnSwitchCameraView = null;
  }
}
