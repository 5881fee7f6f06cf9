/*
 * Shows the course introduction as a web page. fetchData reads the CourseDetailsBean from the
 * fragment arguments and, when its paragraphs URL is present, initWebview configures the WebView,
 * exposes a PresentJs object to page scripts and loads that URL. A touch listener on the WebView
 * tells CourseDetailsActivity, through setScrollView, whether the outer container should take
 * vertical scrolling. A JsEvent arriving on the default EventBus opens PhotoActivity with a list
 * of images, and the index that activity returns is passed back into the page by calling
 * getHiddentIndex. The EventBus registration made in processLogic is undone in onDestroy.
 */
package com.veldavio.qixing.module.course.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.veldavio.qixing.R;
import com.veldavio.qixing.base.mvp.IBaseFragment;
import com.veldavio.qixing.module.course.bean.CourseDetailsBean;
import com.veldavio.qixing.module.course.bean.JsEvent;
import com.veldavio.qixing.module.course.bean.PresentBean;
import com.veldavio.qixing.module.course.bean.PresentJs;
import com.veldavio.qixing.module.course.contract.CoursePresentFContract;
import com.veldavio.qixing.module.course.presenter.CoursePresentFPresenter;
import com.veldavio.qixing.module.course.view.activity.CourseDetailsActivity;
import com.veldavio.qixing.module.find.view.activity.PhotoActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CoursePresentFragment extends IBaseFragment<CoursePresentFPresenter> implements CoursePresentFContract.View {

    /**
     * Bundle key under which newInstance stores the course bean and fetchData reads it back.
     */
    private static final String EXTRA_DETAILS_BEAN = "extra_details_bean";

    @BindView(R.id.webView)
    WebView mWebView;

    @BindView(R.id.scroll_view)
    RelativeLayout mNestedScrollView;

    private CourseDetailsBean mBean;

    /**
     * The bean goes into the arguments Bundle rather than a field, so it is still there when the
     * fragment is recreated from saved state; putSerializable requires it to be Serializable.
     */
    public static CoursePresentFragment newInstance(CourseDetailsBean courseDetailsBean) {
        Bundle args = new Bundle();
        CoursePresentFragment fragment = new CoursePresentFragment();
        args.putSerializable(EXTRA_DETAILS_BEAN, courseDetailsBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Registering here lets onMessageEventBus receive JsEvent posts; the matching unregister
        // is in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void setListener() {

        // The cast assumes the fragment is hosted by CourseDetailsActivity; any other host throws
        // ClassCastException here.
        CourseDetailsActivity courseDetailsActivity = (CourseDetailsActivity) getActivity();

        mWebView.setOnTouchListener(new View.OnTouchListener() {
            // Y of the last ACTION_DOWN and of the latest ACTION_MOVE, kept across the events of
            // one gesture.
            float mPosY = 0;
            float mCurPosY = 0;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mPosY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        mCurPosY = event.getY();
                        // These two logs print whether the finger has moved more than 25 pixels
                        // up, then down, since the press.
                        LogUtils.e(mCurPosY - mPosY < 0 && (Math.abs(mCurPosY - mPosY) > 25));
                        LogUtils.e(mCurPosY - mPosY > 0 && (Math.abs(mCurPosY - mPosY) > 25));
                        // While the page itself is scrolled away from its top, the outer scroll
                        // stays off. Example: press at y=100 and move to y=140 with scrollY 0
                        // gives a change of 40, downward and above 25, so setScrollView(true); a
                        // move to y=110 (change 10) or any upward move gives false.
                        if ((view.getScrollY()) != 0) {
                            courseDetailsActivity.setScrollView(false);
                        } else if ((mCurPosY - mPosY > 0) && (Math.abs(mCurPosY - mPosY) > 25)) {
                            // 网页在顶部且手指向下滑动时交给外层滚动
                            courseDetailsActivity.setScrollView(true);
                        } else {
                            courseDetailsActivity.setScrollView(false);
                        }
                        break;
                }
                // Returning false leaves the event unconsumed, so the WebView still scrolls and
                // handles taps itself.
                return false;
            }
        });
    }

    @Override
    public void fetchData() {

        // Assumes the arguments were set by newInstance; mBean is then the source of the URL for
        // initWebview.
        mBean = (CourseDetailsBean) getArguments().getSerializable(EXTRA_DETAILS_BEAN);
        // With no paragraphs URL the WebView is left unconfigured and empty.
        if (mBean.paragraphs != null) {
            initWebview();
        }
    }

    private void initWebview() {
        WebSettings webSettings = mWebView.getSettings();
        mWebView.setVerticalScrollBarEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);

        mWebView.setVerticalScrollBarEnabled(false);
        //设置支持js
        webSettings.setJavaScriptEnabled(true);
        // Page scripts can call the PresentJs methods through a global object named qixing; this
        // needs JavaScript to be enabled, which the line above does.
        mWebView.addJavascriptInterface(new PresentJs(), "qixing");
        // Wide viewport together with overview mode lays the page out at its own width and zooms
        // it out to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true);
        // 是否允许脚本自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 是否启用 DOM storage
        webSettings.setDomStorageEnabled(true);
        // 自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        mWebView.loadUrl(mBean.paragraphs);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                LogUtils.e(s);

                // Both overloads only log the requested URL and return what the base WebViewClient
                // returns, so navigation behaves as it would without an override.
                return super.shouldOverrideUrlLoading(webView, s);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                LogUtils.e(webResourceRequest.getUrl());

                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                LogUtils.e("onJsAlert");
                // Returning false leaves the alert to the WebView's default handling.
                return false;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                LogUtils.e("onJsConfirm");

                // Returning true tells the WebView this handler took the confirm, so no default
                // dialog is shown. Cancelling answers it, so the page script goes on.
                result.cancel();
                return true;
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                LogUtils.e("onJsPrompt");

                // Returning true claims the prompt, so no default dialog is shown. Cancelling answers
                // it, so the page script goes on.
                result.cancel();
                return true;
            }
        });

    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_course_present;
    }

    @Override
    public CoursePresentFPresenter createPresenter() {
        return new CoursePresentFPresenter();
    }

    @Override
    public String getTitleChar() {
        return "课程介绍";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventBus(JsEvent jsEvent) {
        if (jsEvent.imgList != null) {

            // imgList holds a JSON array. Each element maps to a PresentBean, and its
            // paragraphContent is collected as an image entry in the same order, so jsEvent.index
            // points into imgList. An empty array still opens PhotoActivity, with no images.
            List<PresentBean> list = new Gson().fromJson(jsEvent.imgList, new TypeToken<List<PresentBean>>() {
            }.getType());

            List<String> imgList = new ArrayList<>();
            for (PresentBean presentBean : list) {
                imgList.add(presentBean.paragraphContent);
            }

            //  跳转到指定activity
            Intent intent = new Intent(getContext(), PhotoActivity.class);
            // The image list and start position reach PhotoActivity through its static setters
            // rather than Intent extras, so they are set before startActivityForResult.
            PhotoActivity.setList(imgList);
            PhotoActivity.setPosition(jsEvent.index);
            // Request code 156 is what onActivityResult checks to recognise the return from
            // PhotoActivity.
            startActivityForResult(intent, 156);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == 156) {
            // The final position comes from the "index" extra, defaulting to 0. Example: index 4
            // runs javascript:getHiddentIndex(4) in the page, and the callback only logs what the
            // script returns.
            int index = data.getIntExtra("index", 0);
            mWebView.evaluateJavascript("javascript:getHiddentIndex(" + index + ")", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {

                    LogUtils.e(value);
                }
            });
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in processLogic, so the bus stops delivering events to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initImmersionBar() {  }
}
