/*
 * Binds CoursePresentFragment's two view fields to the WebView and RelativeLayout found by id
 * under the given root view, and clears both fields again in unbind.
 */
package com.veldavio.qixing.module.course.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.veldavio.qixing.R;

public class CoursePresentFragment_ViewBinding implements Unbinder {
  private CoursePresentFragment target;

  @UiThread
  public CoursePresentFragment_ViewBinding(CoursePresentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mNestedScrollView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoursePresentFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mNestedScrollView = null;
  }
}
