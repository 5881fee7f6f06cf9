/*
 * Shows a bottom sheet of coupons, each row built from one CouponListBean with its price, minimum
 * spend, title and validity dates. The constructor fixes the list, the mode and the marked index.
 * onCreate then builds the adapter over that list, so setData works only after the popup has been
 * created. In checkout mode each row shows a radio icon, selected on the row at walletIndex;
 * otherwise each row shows a claim-state label. A tapped row is passed on together with the popup
 * itself, so the listener can dismiss it or update the row.
 */
package com.veldavio.qixing.widget.pop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.veldavio.qixing.R;
import com.veldavio.qixing.module.course.bean.CourseDetailsBean;

import java.util.List;

/**
 * The coupons as a list (amounts in fen). With isTrialSchedule (checkout) each row shows whether it
 * is the coupon in use (walletIndex, -1 for none); otherwise (course details) whether it is already
 * claimed. A tap on a row goes to the listener, which decides what happens (claim, pick, dismiss).
 */
public class BottomCouponView extends BottomPopupView {
    private final List<CourseDetailsBean.CouponListBean> mCoupons;
    private final boolean mIsTrialSchedule;
    /**
     * Row position whose radio icon is drawn selected; a value that matches no position, such as
     * -1, leaves every icon unselected.
     */
    private final int mWalletIndex;
    private onItemCouponListener mListener;
    private BaseQuickAdapter<CourseDetailsBean.CouponListBean, BaseViewHolder> mAdapter;

    public BottomCouponView(@NonNull Context context, List<CourseDetailsBean.CouponListBean> coupons, boolean isTrialSchedule, int walletIndex) {
        super(context);
        this.mCoupons = coupons;
        this.mIsTrialSchedule = isTrialSchedule;
        this.mWalletIndex = walletIndex;
    }

    public void setListener(onItemCouponListener listener) {
        this.mListener = listener;
    }

    /**
     * Replaces the coupon at position and redraws its row.
     */
    public void setData(int position, CourseDetailsBean.CouponListBean coupon) {
        // mAdapter is assigned in onCreate, so this must only be called once the popup has been
        // created.
        mAdapter.setData(position, coupon);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_bottom_coupon;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView list = findViewById(R.id.rv_coupon);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new BaseQuickAdapter<CourseDetailsBean.CouponListBean, BaseViewHolder>(R.layout.item_pop_coupon, mCoupons) {
            @SuppressLint("DefaultLocale")
            @Override
            protected void convert(@NonNull BaseViewHolder holder, CourseDetailsBean.CouponListBean coupon) {
                // Amounts are divided by 100 to turn fen into yuan and printed with two decimals,
                // so a couponPrice of 1990 shows as ¥19.90 and the minimum spend reads 满…可用.
                holder.setText(R.id.tv_coupon_price, "¥" + String.format("%.2f", coupon.couponPrice / 100))
                        .setText(R.id.tv_coupon_title, coupon.title)
                        .setText(R.id.tv_coupon_condition, "满" + String.format("%.2f", coupon.overPrice / 100) + "可用")
                        .setText(R.id.tv_coupon_date, coupon.startDate + "~" + coupon.endDate)
                        .setText(R.id.tv_coupon_state, coupon.userCouponStatus ? "已领取" : "立即领取")
                        .setGone(R.id.tv_coupon_state, mIsTrialSchedule)
                        .setGone(R.id.iv_coupon_check, !mIsTrialSchedule)
                        .setImageResource(R.id.iv_coupon_check, holder.getAdapterPosition() == mWalletIndex
                                ? R.mipmap.login_radio_sel : R.mipmap.login_radio_nor);
            }
        };
        // The popup passes itself along so the listener can dismiss it or call setData on the
        // tapped row; mListener is read on each tap and must be set by then.
        mAdapter.setOnItemClickListener((adapter, view, position) -> mListener.onItemClick(adapter, view, position, this));
        list.setAdapter(mAdapter);
    }

    public interface onItemCouponListener {
        void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position, BottomCouponView couponView);
    }
}
