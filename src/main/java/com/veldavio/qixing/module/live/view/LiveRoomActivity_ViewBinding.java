/*
 * Binds five views of the live-room screen into the activity's fields and sends clicks on the send
 * button to its no-argument handler. All lookups run against the window's decor view or the given
 * root, and any missing id fails at once. unbind clears the fields and the button's listener, and
 * throws if it is called a second time.
 */
package com.veldavio.qixing.module.live.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.veldavio.qixing.R;
import com.veldavio.qixing.module.live.ui.AlignBottomRecyclerView;

public class LiveRoomActivity_ViewBinding implements Unbinder {
  private LiveRoomActivity target;

  /**
   * Held only so unbind can detach the send button's listener; the button itself is not stored on
   * the activity.
   */
  private View btnSendView;

  @UiThread
  public LiveRoomActivity_ViewBinding(LiveRoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveRoomActivity_ViewBinding(final LiveRoomActivity target, View source) {
    this.target = target;

    View view;
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video, "field 'mVideoPlayer'", StandardGSYVideoPlayer.class);
    target.rvChat = Utils.findRequiredViewAsType(source, R.id.rvChat, "field 'rvChat'", AlignBottomRecyclerView.class);
    target.etMessageInput = Utils.findRequiredViewAsType(source, R.id.et_message_input, "field 'etMessageInput'", EditText.class);
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tvClassName, "field 'mTvClassName'", TextView.class);
    target.mTvClassDesc = Utils.findRequiredViewAsType(source, R.id.tvClassDesc, "field 'mTvClassDesc'", TextView.class);
    // Only a method is bound to this id, so the view is found but not cast to a field type.
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onViewClicked'");
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        // The clicked view is dropped because onViewClicked takes no arguments and reads the input
        // field itself.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRoomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoPlayer = null;
    target.rvChat = null;
    target.etMessageInput = null;
    target.mTvClassName = null;
    target.mTvClassDesc = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
