/*
 * Binds each coupon to a row: title, validity range, spending threshold, usage scope, a
 * status-dependent button and label, and the coupon's value. Amounts are divided by 100d and
 * formatted with nf, so trailing zeros are dropped. A null coupon only logs.
 */
package com.veldavio.qixing.module.mine.adapter;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.qixing.R;
import com.veldavio.qixing.module.mine.bean.MyCouponBean;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MyCouponAdapter extends BaseQuickAdapter<MyCouponBean, BaseViewHolder> {
    private static final String TAG = "MyCouponAdapter";
    /**
     * Prints up to two decimals with trailing zeros dropped; DecimalFormat rounds half-even by
     * default, so 0.125 prints "0.12".
     */
    private NumberFormat nf = new DecimalFormat("#.##");

    public MyCouponAdapter(int layoutResId) {
        super(layoutResId);
    }

    public MyCouponAdapter(int layoutResId, @Nullable List<MyCouponBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, MyCouponBean myCouponBean) {
        if (myCouponBean != null) {
            if (!TextUtils.isEmpty(myCouponBean.title)) {
                holder.setText(R.id.tv_coupon, myCouponBean.title);
            }else {
                holder.setText(R.id.tv_coupon, "");
            }
            // The range is shown only when both dates are non-empty, joined by "~"; one missing
            // date blanks it.
            if (!TextUtils.isEmpty(myCouponBean.startDate) && !TextUtils.isEmpty(myCouponBean.endDate)) {
                holder.setText(R.id.tv_coupon_date, myCouponBean.startDate + "~" + myCouponBean.endDate);
            }else {
                holder.setText(R.id.tv_coupon_date, "");
            }
            // The threshold is shown in yuan. "#.##" drops trailing zeros, so 12.0 prints
            // "12" and 12.5 prints "12.5".
            holder.setText(R.id.tv_over_price, "满" + nf.format(myCouponBean.overPrice / 100d) + "可用");
            // With no category id the scope names the institution, or falls back to the platform
            // text when that is empty too; with a category id it shows couponDesc as it is.
            if (TextUtils.isEmpty(myCouponBean.courseCategoryId)) {
                if(!TextUtils.isEmpty(myCouponBean.institutionName)){
                    holder.setText(R.id.tv_coupon_scope_of_use, "仅限于"+myCouponBean.institutionName +"下课程可用");
                }else {
                    holder.setText(R.id.tv_coupon_scope_of_use, "平台发布得优惠券");
                }
            }else {
                holder.setText(R.id.tv_coupon_scope_of_use, myCouponBean.couponDesc);
            }
            // Any status other than USED, EXPIRED or UN_USE changes neither the button nor the
            // label.
            if(TextUtils.equals(myCouponBean.userCouponStatus,"USED")){//已使用
                holder.setText(R.id.btn_send, "已使用").setBackgroundResource(R.id.btn_send, R.drawable.coupon_bg_used_shape)
                        .setGone(R.id.iv_my_coupon_label,true);
            }else if(TextUtils.equals(myCouponBean.userCouponStatus,"EXPIRED")){//已过期
                // Expired coupons keep the "去使用" text; the expired background and label image mark
                // them.
                holder.setText(R.id.btn_send, "去使用").setBackgroundResource(R.id.btn_send, R.drawable.coupon_bg_expired_shape)
                        .setGone(R.id.iv_my_coupon_label,false).setImageResource(R.id.iv_my_coupon_label,R.mipmap.my_coupon_label_expired);
            }else if(TextUtils.equals(myCouponBean.userCouponStatus,"UN_USE")){//未使用
                holder.setText(R.id.btn_send, "去使用").setBackgroundResource(R.id.btn_send, R.drawable.btn_pay_bg);
                // For unused coupons the label image appears only when the expire flag is set.
                if(myCouponBean.expire){
                    holder.setGone(R.id.iv_my_coupon_label,false).setImageResource(R.id.iv_my_coupon_label,R.mipmap.my_coupon_label);
                }else {
                    holder.setGone(R.id.iv_my_coupon_label,true);
                }
            }
            // The value is drawn as a 60%-size "¥" followed by nf's output, so a couponPrice of
            // 500 gives "¥5".
            SpanUtils.with(holder.getView(R.id.tv_coupon_size))
                    .append("¥").setFontProportion(0.6f)
                    .append(nf.format(myCouponBean.couponPrice / 100d)).create();
        }else {
            Log.e(TAG,"myCouponBean is null");
        }
    }
}
