/*
 * Looks up SearchActivity's search field, its close icon and four ViewStub placeholders. It routes
 * taps on the close icon and on the cancel label to onViewClicked. The clicked views are kept in
 * private fields so unbind can detach their listeners, which would otherwise keep referring to the
 * activity.
 */
package com.veldavio.qixing.module.home.view.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.qixing.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Held only so unbind can remove the click listener; the same view is also stored in mIvClose.
   */
  private View ivCloseView;

  private View tvCancelView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    View view;
    // The view is looked up once and serves both as the field value and as the click source.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    ivCloseView = view;
    // The debouncing listener drops extra taps that arrive while a previous click is still
    // pending, so a quick double tap runs onViewClicked once. The view is passed on so the handler
    // can tell close from cancel by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVsResults = Utils.findRequiredViewAsType(source, R.id.vs_results, "field 'mVsResults'", ViewStub.class);
    target.mVsSearch = Utils.findRequiredViewAsType(source, R.id.vs_search, "field 'mVsSearch'", ViewStub.class);
    target.mVsTip = Utils.findRequiredViewAsType(source, R.id.vs_tip, "field 'mVsTip'", ViewStub.class);
    target.mVsNotNet = Utils.findRequiredViewAsType(source, R.id.vs_not_internet, "field 'mVsNotNet'", ViewStub.class);
    // The cancel label has no field in the activity; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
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
    SearchActivity target = this.target;
    // Calling unbind twice throws rather than clearing an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mIvClose = null;
    target.mVsResults = null;
    target.mVsSearch = null;
    target.mVsTip = null;
    target.mVsNotNet = null;

    // Listeners are detached before the view references are dropped, so the views no longer point
    // back to the activity.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
