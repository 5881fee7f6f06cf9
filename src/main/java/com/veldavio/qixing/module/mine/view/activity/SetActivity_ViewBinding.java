/*
 * Connects SetActivity to its layout. The constructor looks up the toolbar, the cache size label
 * and five clickable rows by id and stores each in the activity's fields. It gives each row a
 * click listener that forwards to SetActivity.onViewClicked. The clickable views are also kept in
 * this class's own fields, so unbind can detach their listeners later. The lookups throw if an id
 * is missing from the layout, so the constructor must run after the content view has been
 * inflated.
 */
package com.veldavio.qixing.module.mine.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.qixing.R;
import com.veldavio.qixing.widget.TitleToolBar;

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  /**
   * Held so that unbind can remove the listener from the exact view it was set on. The activity's
   * field is nulled first and can no longer be used for that.
   */
  private View rlAccountsSecurityViewRef;
  private View clNotificationManagementViewRef;
  private View clCleanCacheViewRef;
  private View clAboutUsViewRef;
  private View tvLoginOutViewRef;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    target.setToolbar = Utils.findRequiredViewAsType(source, R.id.set_toolbar, "field 'setToolbar'", TitleToolBar.class);
    // The view is fetched untyped, cast into the activity's field, then given its listener. The
    // same three steps repeat for each clickable view below.
    view = Utils.findRequiredView(source, R.id.rl_accounts_security, "field 'rlAccountsSecurity' and method 'onViewClicked'");
    target.rlAccountsSecurity = Utils.castView(view, R.id.rl_accounts_security, "field 'rlAccountsSecurity'", RelativeLayout.class);
    rlAccountsSecurityViewRef = view;
    // The debouncing listener drops taps that arrive before the main thread has re-enabled it
    // after a click, so a quick double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_notification_management, "field 'clNotificationManagement' and method 'onViewClicked'");
    target.clNotificationManagement = Utils.castView(view, R.id.cl_notification_management, "field 'clNotificationManagement'", ConstraintLayout.class);
    clNotificationManagementViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCleanCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_clean_cache_size, "field 'tvCleanCacheSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_clean_cache, "field 'clCleanCache' and method 'onViewClicked'");
    target.clCleanCache = Utils.castView(view, R.id.cl_clean_cache, "field 'clCleanCache'", ConstraintLayout.class);
    clCleanCacheViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_about_us, "field 'clAboutUs' and method 'onViewClicked'");
    target.clAboutUs = Utils.castView(view, R.id.cl_about_us, "field 'clAboutUs'", ConstraintLayout.class);
    clAboutUsViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_out, "field 'tvLoginOut' and method 'onViewClicked'");
    target.tvLoginOut = Utils.castView(view, R.id.tv_login_out, "field 'tvLoginOut'", TextView.class);
    tvLoginOutViewRef = view;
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
    SetActivity target = this.target;
    // Calling unbind twice throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setToolbar = null;
    target.rlAccountsSecurity = null;
    target.clNotificationManagement = null;
    target.tvCleanCacheSize = null;
    target.clCleanCache = null;
    target.clAboutUs = null;
    target.tvLoginOut = null;

    // Detaching the listeners drops their reference to the activity, which each anonymous listener
    // holds through the final target parameter.
    rlAccountsSecurityViewRef.setOnClickListener(null);
    rlAccountsSecurityViewRef = null;
    clNotificationManagementViewRef.setOnClickListener(null);
    clNotificationManagementViewRef = null;
    clCleanCacheViewRef.setOnClickListener(null);
    clCleanCacheViewRef = null;
    clAboutUsViewRef.setOnClickListener(null);
    clAboutUsViewRef = null;
    tvLoginOutViewRef.setOnClickListener(null);
    tvLoginOutViewRef = null;
  }
}
