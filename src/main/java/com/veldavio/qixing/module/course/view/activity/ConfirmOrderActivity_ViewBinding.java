/*
 * Connects ConfirmOrderActivity's view fields and click handler to its layout. The constructor
 * looks up each view by id in the source view and casts it to the field's type, failing with the
 * field's name if the view is missing. It then attaches a debouncing click listener to three
 * views, and all three call onViewClicked. unbind reverses this: it nulls every field and detaches
 * the listeners, and it can run only once.
 */
package com.veldavio.qixing.module.course.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.veldavio.qixing.R;
import com.veldavio.qixing.widget.text.CountdownView;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; it becomes null after unbind, which is how a second unbind is
     * detected.
     */
    private ConfirmOrderActivity target;

    /**
     * The clickable views are kept so unbind can remove their listeners.
     */
    private View couponBgView;
    private View payBgView;
    private View payButtonView;

    @UiThread
    public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
        // With no explicit root, the window's decor view is searched, which holds the whole
        // content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // string names the field in that error.
        target.mRivUrl = Utils.findRequiredViewAsType(source, R.id.riv_url, "field 'mRivUrl'", RoundedImageView.class);
        target.mTvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mTvLabel'", TextView.class);
        target.mTvLastNum = Utils.findRequiredViewAsType(source, R.id.tv_last_num, "field 'mTvLastNum'", TextView.class);
        target.mPbSchedule = Utils.findRequiredViewAsType(source, R.id.pb_schedule, "field 'mPbSchedule'", ProgressBar.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvCostPrice = Utils.findRequiredViewAsType(source, R.id.tv_cost_price, "field 'mTvCostPrice'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvSignNum = Utils.findRequiredViewAsType(source, R.id.tv_sign_num, "field 'mTvSignNum'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mGroupTime = Utils.findRequiredViewAsType(source, R.id.group_time, "field 'mGroupTime'", Group.class);
        target.mCountdownTime = Utils.findRequiredViewAsType(source, R.id.countdown_time, "field 'mCountdownTime'", CountdownView.class);
        target.mTvPriceValue = Utils.findRequiredViewAsType(source, R.id.tv_price_value, "field 'mTvPriceValue'", TextView.class);
        target.mTvCouponPriceValue = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price_value, "field 'mTvCouponPriceValue'", TextView.class);
        target.mTvPriceNum = Utils.findRequiredViewAsType(source, R.id.tv_price_num, "field 'mTvPriceNum'", TextView.class);
        target.mTvRealValue = Utils.findRequiredViewAsType(source, R.id.tv_real_value, "field 'mTvRealValue'", TextView.class);
        target.mTvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'mTvCouponName'", TextView.class);
        target.mTvPriceBalance = Utils.findRequiredViewAsType(source, R.id.tv_price_balance, "field 'mTvPriceBalance'", TextView.class);
        target.mIvBalance = Utils.findRequiredViewAsType(source, R.id.iv_balance, "field 'mIvBalance'", ImageView.class);
        target.mTvBalanceKeyValue = Utils.findRequiredViewAsType(source, R.id.tv_balance_key_value, "field 'mTvBalanceKeyValue'", TextView.class);
        // Each click view routes to the same onViewClicked, which switches on the view id; the
        // debouncing listener drops repeat clicks that arrive in quick succession.
        view = Utils.findRequiredView(source, R.id.v_coupon_bg, "method 'onViewClicked'");
        couponBgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_pay_bg, "method 'onViewClicked'");
        payBgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onViewClicked'");
        payButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfirmOrderActivity target = this.target;
        // Guards against a second unbind; target is cleared next, so the check trips the next
        // time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The field references are dropped so the activity no longer holds the views after
        // unbinding.
        target.mRivUrl = null;
        target.mTvLabel = null;
        target.mTvLastNum = null;
        target.mPbSchedule = null;
        target.mTvPrice = null;
        target.mTvCostPrice = null;
        target.mTvTitle = null;
        target.mTvName = null;
        target.mTvSignNum = null;
        target.mTvTime = null;
        target.mGroupTime = null;
        target.mCountdownTime = null;
        target.mTvPriceValue = null;
        target.mTvCouponPriceValue = null;
        target.mTvPriceNum = null;
        target.mTvRealValue = null;
        target.mTvCouponName = null;
        target.mTvPriceBalance = null;
        target.mIvBalance = null;
        target.mTvBalanceKeyValue = null;

        // The listeners are removed because each one captures target and would otherwise keep
        // calling onViewClicked.
        couponBgView.setOnClickListener(null);
        couponBgView = null;
        payBgView.setOnClickListener(null);
        payBgView = null;
        payButtonView.setOnClickListener(null);
        payButtonView = null;
    }
}
