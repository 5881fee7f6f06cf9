/*
 * Butter Knife binding for OrderTransactionCloseFragment: the constructor looks up the
 * closed-order list and refresh layout in the inflated view and stores them in the fragment's
 * fields; unbind sets them back to null.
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

public class OrderTransactionCloseFragment_ViewBinding implements Unbinder {
    private OrderTransactionCloseFragment target;

    @UiThread
    public OrderTransactionCloseFragment_ViewBinding(OrderTransactionCloseFragment target, View source) {
        this.target = target;

        // Fails with an exception naming the field when the id is absent or the view has another
        // type.
        target.rvOrderTransactionCloseList = Utils.findRequiredViewAsType(source, R.id.rv_order_transaction_close_list, "field 'rvOrderTransactionCloseList'", RecyclerView.class);
        target.smRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sm_refresh_layout, "field 'smRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderTransactionCloseFragment target = this.target;
        // Unbinding twice throws because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvOrderTransactionCloseList = null;
        target.smRefreshLayout = null;
    }
}
