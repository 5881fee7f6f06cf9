/*
 * Butter Knife binding for OrderToBePaidFragment: the constructor finds the order list and refresh
 * layout in the inflated view and writes them into the fragment's fields, and unbind clears them.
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

public class OrderToBePaidFragment_ViewBinding implements Unbinder {
    private OrderToBePaidFragment target;

    @UiThread
    public OrderToBePaidFragment_ViewBinding(OrderToBePaidFragment target, View source) {
        this.target = target;

        // Throws if the view is missing or of another type, naming the field in the message.
        target.rvOrderToBePaidList = Utils.findRequiredViewAsType(source, R.id.rv_order_to_be_paid_list, "field 'rvOrderToBePaidList'", RecyclerView.class);
        target.smRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sm_refresh_layout, "field 'smRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderToBePaidFragment target = this.target;
        // A second unbind throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvOrderToBePaidList = null;
        target.smRefreshLayout = null;
    }
}
