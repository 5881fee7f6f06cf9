/*
 * Binds each collected course to a card: type label, sale-status badge, cover image, title,
 * lecturer, current and struck-through original price, an enrolment progress bar, and a line that
 * differs for live and other courses. convert does this for a non-null bean, partly through three
 * private helpers, and only logs a null one. onCreateViewHolder stores the parent's Context so
 * that convert can hand it to Glide, so a holder must be created through this adapter before
 * binding. Prices are divided by 100 and shown with two decimals.
 */
package com.veldavio.qixing.module.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.veldavio.qixing.R;
import com.veldavio.qixing.module.mine.bean.CollectCourseBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MyCollectCourseAdapter extends BaseQuickAdapter<CollectCourseBean, BaseViewHolder> {

    private static final String TAG = "MyCollectCourseAdapter";

    /**
     * Set in onCreateViewHolder and used only by the Glide calls in convert; null before the first
     * holder is created.
     */
    private Context mContext;

    public MyCollectCourseAdapter(int layoutResId, @Nullable List<CollectCourseBean> data) {
        super(layoutResId, data);
    }

    public MyCollectCourseAdapter(int layoutResId) {
        super(layoutResId);
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, CollectCourseBean collectCourseBean) {
        if (collectCourseBean != null) {
            // A missing course type sets no label, as any type other than VIDEO and LIVE.
            setCourseTypeView(holder, collectCourseBean);

            setCourseTypeStatus(holder, collectCourseBean);
            initRootCardView(holder);
            RoundedImageView roundedImageView = holder.getView(R.id.riv_url);
            // An empty image URL falls back to the launcher icon, so both branches load an image
            // and a recycled card does not keep another course's cover.
            if (!TextUtils.isEmpty(collectCourseBean.getCourseImage())) {
                Glide.with(mContext).load(collectCourseBean.getCourseImage())
                        .into(roundedImageView);
            } else {
                Glide.with(mContext).load(R.mipmap.ic_launcher)
                        .into(roundedImageView);
            }
            if (!TextUtils.isEmpty(collectCourseBean.getCourseTitle())) {
                holder.setText(R.id.tv_title, collectCourseBean.getCourseTitle());
            } else {
                holder.setText(R.id.tv_title, "");
            }
            if (!TextUtils.isEmpty(collectCourseBean.getUserName())) {
                holder.setText(R.id.tv_name, "讲师：" + collectCourseBean.getUserName());
            } else {
                holder.setText(R.id.tv_name, "讲师：");
            }
            // A price of exactly 0 shows "免费"; otherwise the "¥" is drawn at 60% size before the
            // amount, so 1990 becomes "¥19.90".
            if (collectCourseBean.getCurrentPrice() == 0) {
                holder.setText(R.id.tv_price, "免费");
            } else {
                SpanUtils.with(holder.getView(R.id.tv_price))
                        .append("¥").setFontProportion(0.6f)
                        .append(String.format("%.2f", collectCourseBean.getCurrentPrice() / 100)).create();
            }
            // The original price is shown struck through in every case, including when the current
            // price is free.
            SpanUtils.with(holder.getView(R.id.tv_cost_price)).append("¥"+String.format( "%.2f", collectCourseBean.getOriginalPrice() / 100))
                    .setStrikethrough()
                    .create();

            // A limit of 0 hides the progress bar and the remaining-places text; any other limit
            // shows both.
            if (collectCourseBean.getLimitNum() == 0) {
                holder.setGone(R.id.pb_schedule, true);
                holder.setGone(R.id.tv_last_num, true);
            } else {
                holder.setGone(R.id.pb_schedule, false);
                holder.setGone(R.id.tv_last_num, false);
                ProgressBar progressBar = holder.getView(R.id.pb_schedule);

                // progress is a percentage of the limit
                progressBar.setMax(100);

                // Dividing as double keeps the fraction before scaling to percent: 30 orders of 40
                // gives 0.75, so 75; 1 of 3 gives 33.33, which the int cast truncates to 33.
                progressBar.setProgress((int)(((double)collectCourseBean.getOrderNum()/collectCourseBean.getLimitNum())*100));
                // Remaining places are limit minus orders, so 40 and 30 give "剩余10个名额".
                holder.setText(R.id.tv_last_num, "剩余" + (collectCourseBean.getLimitNum() - collectCourseBean.getOrderNum()) + "个名额");
            }
            // Only the exact type "LIVE" counts as live here and in the time line below; every
            // other type, null included, takes the other branch.
            holder.setText(R.id.tv_sign_num, TextUtils.equals(collectCourseBean.getCourseType(), "LIVE")
                    ? collectCourseBean.getOrderNum() + "人已报名" : collectCourseBean.getOrderNum() + "人已购买");
            if (TextUtils.equals(collectCourseBean.getCourseType(), "LIVE")) {
                holder.setText(R.id.tv_time, "开播时间: " + collectCourseBean.getStartTime());
            } else {
                // An effective-day count of 0 reads as unlimited; 30 becomes "有效期：购买后30天内有效".
                holder.setText(R.id.tv_time, collectCourseBean.getEffectiveDay() == 0 ? "有效期：无限制" : String.format("有效期：购买后%s天内有效", String.valueOf(collectCourseBean.getEffectiveDay())));
            }
        } else {
            Log.e(TAG, "collectCourse is null");
        }
    }

    /**
     * Sale status 0 shows the iv_saleStatus image and 1 hides it; any other value leaves its
     * visibility as the previous binding set it.
     */
    private void setCourseTypeStatus(BaseViewHolder holder, CollectCourseBean collectCourseBean) {
        switch (collectCourseBean.getSaleStatus()) {
            case 0:
                holder.setGone(R.id.iv_saleStatus, false);
                break;
            case 1:
                holder.setGone(R.id.iv_saleStatus, true);
                break;
        }
    }

    private void setCourseTypeView(BaseViewHolder holder, CollectCourseBean collectCourse) {
        // A null type is mapped to "" first, because a switch on a null String throws
        // NullPointerException.
        switch (collectCourse.getCourseType() != null ? collectCourse.getCourseType() : "") {
            case "VIDEO":
                holder.setBackgroundResource(R.id.tv_label, R.drawable.course_label_24_shape)
                        .setText(R.id.tv_label, "视频课程");
                break;
            case "LIVE":
                holder.setBackgroundResource(R.id.tv_label, R.drawable.course_label_fc_shape)
                        .setText(R.id.tv_label, "直播课程");
                break;
        }
    }

    /**
     * Gives only the last card in the data a 12 dp bottom margin and sets every other card's to 0,
     * which recycled holders need because their params keep the last value set.
     */
    private void initRootCardView(@NotNull BaseViewHolder holder) {
        CardView cvRoot = holder.getView(R.id.cv_root);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) cvRoot.getLayoutParams();
        if (holder.getLayoutPosition() == getData().size() - 1) {
            params.bottomMargin = SizeUtils.dp2px(12);
        } else {
            params.bottomMargin = SizeUtils.dp2px(0);
        }
        cvRoot.setLayoutParams(params);
    }
}
