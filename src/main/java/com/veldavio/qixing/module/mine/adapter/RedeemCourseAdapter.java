/*
 * Binds each redeemed course to a list row: cover image via Glide, title, teacher name,
 * struck-through original price, current price or 免费 for 0, and the redeem time. The label and
 * validity text come from courseType, where effectiveDay 0 means no limit. No order status,
 * countdown or timer is involved.
 */
package com.veldavio.qixing.module.mine.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.veldavio.qixing.R;
import com.veldavio.qixing.module.mine.bean.OrderCountDownTime;
import com.veldavio.qixing.module.mine.bean.RedeemCourseBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RedeemCourseAdapter extends BaseQuickAdapter<RedeemCourseBean, BaseViewHolder> {

    private static final String TAG = "OrderAdapter";

    /**
     * Set by the constructor and replaced in onCreateViewHolder by the parent's context; Glide
     * loads against it, and onCreateViewHolder always runs before convert.
     */
    private Context mContext;
    private List<OrderCountDownTime> orderCountDownTimes = new ArrayList<>();

    public RedeemCourseAdapter(Context context, int layoutResId, @Nullable List<RedeemCourseBean> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * Leaves mContext unset until onCreateViewHolder fills it in.
     */
    public RedeemCourseAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, RedeemCourseBean order) {
        if (order != null) {
            //状态栏配置
            TextView textView = helper.getView(R.id.tv_cost_price);
            // setFlags replaces the paint's flags with strike-through alone.
            textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            setCourseTypeView(helper, order); //设置视频课程，直播课程
            //左边图片
            RoundedImageView roundedImageView = helper.getView(R.id.riv_url);
            // An empty image URL falls back to the launcher icon, so a reused row does not keep an
            // earlier course's image.
            if (!TextUtils.isEmpty(order.courseImage)) {
                Glide.with(mContext).load(order.courseImage).into(roundedImageView);
            } else {
                Glide.with(mContext).load(R.mipmap.ic_launcher).into(roundedImageView);
            }
            //课程标题
            if (!TextUtils.isEmpty(order.courseTitle)) {
                helper.setText(R.id.tv_title, order.courseTitle);
            } else {
                helper.setText(R.id.tv_title, "");
            }
            //老师名字
            if (!TextUtils.isEmpty(order.userName)) {
                helper.setText(R.id.tv_name, "讲师：" + order.userName);
            } else {
                helper.setText(R.id.tv_name, "讲师：");
            }
            //课程原价
            SpanUtils.with(helper.getView(R.id.tv_cost_price))
                    .append("¥" + String.format("%.2f", order.originalPrice / 100))
                    .setStrikethrough().create();
            //课程现价
            if (order.currentPrice == 0) {
                helper.setText(R.id.tv_price, "免费");
            } else {
                // The price is divided by 100 and formatted with two decimals, and the yen sign is
                // drawn at 0.6 of the font size.
                SpanUtils.with(helper.getView(R.id.tv_price))//设置当前价格
                        .append("¥").setFontProportion(0.6f)
                        .append(String.format("%.2f", order.currentPrice / 100)).create();
            }
            // createTime is joined as it is, so a null value shows as the text null.
            helper.setText(R.id.tv_exchange_time,"兑换时间："+order.createTime);
        } else {
            Log.e(TAG, "order is null");
        }
    }

    /**
     * 设置课程类型和有效期
     * @param helper helper
     * @param redeemCourseBean order
     */
    private void setCourseTypeView(BaseViewHolder helper, RedeemCourseBean redeemCourseBean) {
        //LIVE, 直播课 VIDEO视频课
        switch (redeemCourseBean.courseType) {
            // courseType must not be null, since a switch on a null String throws
            // NullPointerException, and other types leave label and validity unset. VIDEO validity
            // says 兑换后 (after redeeming) and LIVE says 购买后, so effectiveDay 7 on a video gives
            // 有效期：兑换后7天内有效.
            case "VIDEO":
                helper.setText(R.id.tv_label, "视频课程")
                        .setText(R.id.tv_term_of_validity, redeemCourseBean.effectiveDay != 0 ?
                                String.format("有效期：兑换后%s天内有效", String.valueOf(redeemCourseBean.effectiveDay)) :
                                "有效期：无限制")
                        .setBackgroundResource(R.id.tv_label, R.drawable.course_label_24_shape);
                break;
            case "LIVE":
                helper.setText(R.id.tv_label, "直播课程")
                        .setText(R.id.tv_term_of_validity, redeemCourseBean.effectiveDay != 0 ?
                                String.format("有效期：购买后%s天内有效", String.valueOf(redeemCourseBean.effectiveDay)) :
                                "有效期：无限制")
                        .setBackgroundResource(R.id.tv_label, R.drawable.course_label_fc_shape);
                break;
            default:
                break;
        }
    }

}
