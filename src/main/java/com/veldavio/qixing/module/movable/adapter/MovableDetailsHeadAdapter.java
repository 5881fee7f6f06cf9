/*
 * A single-row vlayout section at the top of an activity page, built from the MovableDetailsBean
 * given at construction. The WebView is configured and loaded once, when the holder is created. It
 * is kept in mWebView so the page owner can reach it through getWebView or reload it.
 * onBindViewHolder only refreshes the picture and texts, so binding again does not reload the
 * page.
 */
package com.veldavio.qixing.module.movable.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.smtt.sdk.WebView;
import com.veldavio.qixing.R;
import com.veldavio.qixing.module.course.bean.PresentJs;
import com.veldavio.qixing.module.movable.bean.MovableDetailsBean;
import com.veldavio.qixing.util.GlideUtils;

/**
 * The head of an activity's page: its picture, title, time and number joined, then the page at
 * paragraphs in a WebView whose scripts reach PresentJs as "qixing" (a tapped picture).
 */
public class MovableDetailsHeadAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {
    private static final int TYPE = 101;
    private final Context mContext;
    private final MovableDetailsBean mBean;
    /**
     * This is null until onCreateViewHolder runs. If a new holder were created, the field would
     * point at the newest WebView.
     */
    private WebView mWebView;

    public MovableDetailsHeadAdapter(Context context, MovableDetailsBean bean) {
        mContext = context;
        mBean = bean;
    }

    public WebView getWebView() {
        return mWebView;
    }

    /**
     * Loads the page again.
     */
    public void reload() {
        // Before the row has been created there is no WebView, and the call does nothing.
        if (mWebView != null) {
            mWebView.reload();
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder holder = new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_item_movable_head, parent, false));
        mWebView = holder.getView(R.id.web_view);
        // JavaScript must be enabled for the page's scripts to call the interface added two lines
        // below.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        mWebView.addJavascriptInterface(new PresentJs(), "qixing");
        // With no paragraphs, loadUrl is never called and the WebView is left without a page.
        if (mBean.paragraphs != null) {
            mWebView.loadUrl(mBean.paragraphs);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        GlideUtils.setImageView(mContext, mBean.activityImage, holder.getView(R.id.iv_image));
        // The values are joined as they are. For example, a joinNum of 12 shows as "12人参与".
        holder.setText(R.id.tv_title, mBean.activityTitle)
                .setText(R.id.tv_time, "活动时间：" + mBean.startTime + " 至 " + mBean.endTime)
                .setText(R.id.tv_join_num, mBean.joinNum + "人参与");
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE;
    }
}
