/*
 * Binds MainActivity's views by id and wires click handling, then undoes it all on unbind. The
 * constructor looks up the frame, the four tab labels and icons and the add button, and stores the
 * labels and icons into the activity's fields. Clicks on the labels and the add button go to
 * onViewClicked. Each clickable view is also kept here so unbind can clear its listener; the add
 * button gets no activity field.
 */
package com.veldavio.qixing.module.main.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.qixing.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View tvHomeView;

  private View tvFindView;

  private View tvMessageView;

  private View tvMeView;

  private View rivAddView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With no root given, lookup starts at the window's decor view, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with the quoted description if the id is missing or of another type,
    // so the layout and fields must match.
    target.mFlMain = Utils.findRequiredViewAsType(source, R.id.fl_main, "field 'mFlMain'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_home, "field 'mTvHome' and method 'onViewClicked'");
    target.mTvHome = Utils.castView(view, R.id.tv_home, "field 'mTvHome'", TextView.class);
    tvHomeView = view;
    // The debouncing listener filters rapid repeat clicks, then calls onViewClicked with the
    // clicked view, whose id picks the tab.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIvHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'mIvHome'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_find, "field 'mTvFind' and method 'onViewClicked'");
    target.mTvFind = Utils.castView(view, R.id.tv_find, "field 'mTvFind'", TextView.class);
    tvFindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIvFind = Utils.findRequiredViewAsType(source, R.id.iv_find, "field 'mIvFind'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_message, "field 'mTvMessage' and method 'onViewClicked'");
    target.mTvMessage = Utils.castView(view, R.id.tv_message, "field 'mTvMessage'", TextView.class);
    tvMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIvMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'mIvMessage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_me, "field 'mTvMe' and method 'onViewClicked'");
    target.mTvMe = Utils.castView(view, R.id.tv_me, "field 'mTvMe'", TextView.class);
    tvMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIvMe = Utils.findRequiredViewAsType(source, R.id.iv_me, "field 'mIvMe'", ImageView.class);
    // A click target only: riv_add has no field in MainActivity.
    view = Utils.findRequiredView(source, R.id.riv_add, "method 'onViewClicked'");
    rivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the check above catches any later call.
    this.target = null;

    target.mFlMain = null;
    target.mTvHome = null;
    target.mIvHome = null;
    target.mTvFind = null;
    target.mIvFind = null;
    target.mTvMessage = null;
    target.mIvMessage = null;
    target.mTvMe = null;
    target.mIvMe = null;

    // Listeners are removed so the views no longer call into the unbound activity.
    tvHomeView.setOnClickListener(null);
    tvHomeView = null;
    tvFindView.setOnClickListener(null);
    tvFindView = null;
    tvMessageView.setOnClickListener(null);
    tvMessageView = null;
    tvMeView.setOnClickListener(null);
    tvMeView = null;
    rivAddView.setOnClickListener(null);
    rivAddView = null;
  }
}
