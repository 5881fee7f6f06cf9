/*
 * Connects NotificationManagementActivity to its two SwitchButton views. The constructor looks
 * each one up by id in the given root view and writes it into the activity's field, and unbind
 * clears them again. The one-argument constructor uses the window's decor view as the root, so the
 * content view must already be set when it runs.
 */
package com.veldavio.qixing.module.mine.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.veldavio.qixing.R;

public class NotificationManagementActivity_ViewBinding implements Unbinder {
  private NotificationManagementActivity target;

  @UiThread
  public NotificationManagementActivity_ViewBinding(NotificationManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationManagementActivity_ViewBinding(NotificationManagementActivity target,
                                                    View source) {
    this.target = target;

    target.sbSystemNotice = Utils.findRequiredViewAsType(source, R.id.sb_system_notice, "field 'sbSystemNotice'", SwitchButton.class);
    target.sbPrivateNoticeNotice = Utils.findRequiredViewAsType(source, R.id.sb_private_notice_notice, "field 'sbPrivateNoticeNotice'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationManagementActivity target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sbSystemNotice = null;
    target.sbPrivateNoticeNotice = null;
  }
}
