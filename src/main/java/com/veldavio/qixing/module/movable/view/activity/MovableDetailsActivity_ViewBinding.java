/*
 * Binds the activity's toolbar, list, refresh layout and send button from a root view, which
 * defaults to the window's decor view. Clicks on the send button go to onViewClicked through a
 * debouncing listener. unbind clears those fields and the click listener and may run only once; a
 * second call throws IllegalStateException.
 */
package com.veldavio.qixing.module.movable.view.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veldavio.qixing.R;
import com.veldavio.qixing.widget.TitleToolBar;

public class MovableDetailsActivity_ViewBinding implements Unbinder {
    private MovableDetailsActivity target;

    /**
     * Kept so that unbind can detach the click listener after the target's field has been cleared.
     */
    private View btnSendView;

    @UiThread
    public MovableDetailsActivity_ViewBinding(MovableDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MovableDetailsActivity_ViewBinding(final MovableDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the quoted field description if the id is missing or
        // the view has another type.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", TitleToolBar.class);
        target.mRvDetails = Utils.findRequiredViewAsType(source, R.id.rv_details, "field 'mRvDetails'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_send, "field 'mBtnSend' and method 'onViewClicked'");
        target.mBtnSend = Utils.castView(view, R.id.btn_send, "field 'mBtnSend'", Button.class);
        btnSendView = view;
        // The debouncing listener ignores a rapid second tap, so a double tap calls onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MovableDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated call hits the exception above.
        this.target = null;

        target.mToolbar = null;
        target.mRvDetails = null;
        target.mRefreshLayout = null;
        target.mBtnSend = null;

        btnSendView.setOnClickListener(null);
        btnSendView = null;
    }
}
