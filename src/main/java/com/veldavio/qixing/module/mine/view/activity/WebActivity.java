/*
 * Shows one web page in a WebView, with a title in the toolbar. Callers pass the address and title
 * through start, which puts them in the intent. initView reads them back, sets up the WebView and
 * loads the page. initListener shows a loading indicator while each page loads. No presenter is
 * used, so createPresenter returns null.
 */
package com.veldavio.qixing.module.mine.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import butterknife.BindView;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.veldavio.qixing.R;
import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.base.mvp.IBaseActivity;
import com.veldavio.qixing.widget.TitleToolBar;

public class WebActivity extends IBaseActivity {


    @BindView(R.id.toolbar)
    TitleToolBar mToolBar;
    @BindView(R.id.webView)
    WebView mWebView;


    public static void start(Context context, String web_url, String web_title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("WEB_URL", web_url);
        intent.putExtra("WEB_TITLE", web_title);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // Both extras are null when the activity is started by an intent that did not come from
        // start.
        String url = getIntent().getStringExtra("WEB_URL");
        String title = getIntent().getStringExtra("WEB_TITLE");

        mToolBar.setTitle(title);

        WebSettings settings = mWebView.getSettings();

        mWebView.setVerticalScrollBarEnabled(true);

        // Pinch zoom is on while the on-screen zoom buttons are hidden. Wide viewport together
        // with overview mode lets a desktop-width page be scaled down to fit the screen.
        settings.setBuiltInZoomControls(true);//支持缩放
        settings.setAppCacheEnabled(false);
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        settings.setDisplayZoomControls(false);

        // 设置允许JS弹窗
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        settings.setDomStorageEnabled(true);
        // With LOAD_NO_CACHE set and the app cache off, each visit fetches the page again from the
        // network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //  常用选项开始
        settings.setLoadsImagesAutomatically(true); // 支持自动加载图片
        //常用选项完毕
        settings.setDefaultTextEncodingName("utf-8");//设置编码格式

        mWebView.loadUrl(url);
    }

    @Override
    public void initListener() {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each page load in this view shows the loading indicator, and onPageFinished
                // hides it again.
                showLoading("");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideLoading();
            }
        });
    }


    @Override
    public void initData() {

    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_web;
    }

    @Override
    protected void processLogic() {

    }
}
