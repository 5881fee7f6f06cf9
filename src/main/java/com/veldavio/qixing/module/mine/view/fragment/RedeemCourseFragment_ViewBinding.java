/*
 * Fills the fragment's list and refresh-layout fields from its root view, failing if either view
 * is absent or of the wrong type. unbind nulls both fields and drops the fragment reference.
 */
package com.veldavio.qixing.module.mine.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veldavio.qixing.R;

public class RedeemCourseFragment_ViewBinding implements Unbinder {
    private RedeemCourseFragment target;

    @UiThread
    public RedeemCourseFragment_ViewBinding(RedeemCourseFragment target, View source) {
        this.target = target;

        target.rvRedeemCourseList = Utils.findRequiredViewAsType(source, R.id.rv_redeem_course_list, "field 'rvRedeemCourseList'", RecyclerView.class);
        target.smRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sm_refresh_layout, "field 'smRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RedeemCourseFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvRedeemCourseList = null;
        target.smRefreshLayout = null;
    }
}
