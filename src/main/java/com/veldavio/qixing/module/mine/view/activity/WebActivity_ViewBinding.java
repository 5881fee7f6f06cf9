/*
 * Binds WebActivity's mToolBar to the TitleToolBar with id toolbar and mWebView to the
 * com.tencent.smtt.sdk WebView with id webView. The views are found in the source view, or in the
 * window decor view from the one-argument constructor. unbind clears target and both fields, and
 * throws IllegalStateException if it runs again.
 */
package com.veldavio.qixing.module.mine.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.veldavio.qixing.R;
import com.veldavio.qixing.widget.TitleToolBar;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", TitleToolBar.class);
    // The layout's webView element must be this SDK's WebView class, since the lookup checks the
    // type.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mWebView = null;
  }
}
