/*
 * Wires TopicSquareDetailsActivity to its layout. Seven required views go into its fields, and the
 * post button gets a click listener that calls onViewClicked. The button is kept in btnPostView so
 * that unbind can remove that listener. Unbind also nulls the fields and the target, after which a
 * second call throws.
 */
package com.veldavio.qixing.module.find.view.activity;

import android.view.View;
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

public class TopicSquareDetailsActivity_ViewBinding implements Unbinder {
  private TopicSquareDetailsActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View btnPostView;

  @UiThread
  public TopicSquareDetailsActivity_ViewBinding(TopicSquareDetailsActivity target) {
    // The decor view is searched when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicSquareDetailsActivity_ViewBinding(final TopicSquareDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", TitleToolBar.class);
    target.mLlHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'mLlHead'", LinearLayout.class);
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRvPost = Utils.findRequiredViewAsType(source, R.id.rv_post, "field 'mRvPost'", RecyclerView.class);
    // The button is looked up without a type, since only its clicks are used; a missing btn_post
    // fails binding and names the method.
    view = Utils.findRequiredView(source, R.id.btn_post, "method 'onViewClicked'");
    btnPostView = view;
    // The debouncing listener ignores further clicks until the first has been handled, so a quick
    // double tap opens the media chooser once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicSquareDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mLlHead = null;
    target.mIvImage = null;
    target.mTvName = null;
    target.mTvDesc = null;
    target.mRefreshLayout = null;
    target.mRvPost = null;

    // The listener is removed before the reference is dropped, so the button no longer calls into
    // the unbound activity.
    btnPostView.setOnClickListener(null);
    btnPostView = null;
  }
}
