/*
 * Binds a sectioned course list where header entries and course entries are both OtherBean
 * objects. Headers show an icon resource and a title. Course entries reuse the home course item
 * layout, and the live/video decision is made per item from courseType. LIVE items get a countdown
 * whose remaining seconds are written back into the bean, and they report completion through
 * TimeCountdownOverListener. Labels, quota progress, prices, time or validity text and sign-up
 * counts then follow the same rules as the home course rows.
 */
package com.veldavio.qixing.module.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.qixing.R;
import com.veldavio.qixing.module.home.bean.HomeIndexBean;
import com.veldavio.qixing.module.home.bean.OtherBean;
import com.veldavio.qixing.util.GlideUtils;
import com.veldavio.qixing.widget.text.CountdownTime;
import com.veldavio.qixing.widget.text.CountdownView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HomeOtherAdapter extends BaseSectionQuickAdapter<OtherBean, BaseViewHolder> {

    public HomeOtherAdapter(@Nullable List<OtherBean> data) {
        // The first layout is for section headers and the second is for course entries.
        super(R.layout.recycle_item_home_title, R.layout.recycle_item_home_curse, data);
    }

    /**
     * This listener is called from the countdown-over callback without a null check, so it must be
     * set before a LIVE countdown can finish.
     */
    private TimeCountdownOverListener mListener;

    public void setListener(TimeCountdownOverListener listener) {
        mListener = listener;
    }

    @Override
    protected void convertHeader(@NotNull BaseViewHolder helper, @NotNull OtherBean item) {
        // item.image is used directly as a drawable resource id.
        helper.setImageResource(R.id.iv_icon, item.image)
                .setText(R.id.tv_value, item.head);

    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, OtherBean item) {
        final HomeIndexBean.CourseListBean listBean = item.bean;
        CountdownView countdownView = helper.getView(R.id.tv_countdown_time);
        // Only LIVE items show the countdown and its key label. Every other item hides both.
        if (listBean.courseType != null && !listBean.courseType.isEmpty()
                && TextUtils.equals(listBean.courseType, "LIVE")) {
            countdownView.setVisibility(View.VISIBLE);
            helper.setGone(R.id.tv_countdown_key, false);
            countdownView.setCountdownTime(listBean.surplusTime, String.valueOf(listBean.courseId), listBean.courseTitle);
            // Writing the seconds back into the bean lets a recycled row restart from the latest
            // remaining time.
            countdownView.setListener(new CountdownTime.OnCountdownTimeListener() {
                @Override
                public void onCountdownTimeDraw(CountdownTime countdownTime) {
                    listBean.surplusTime = countdownTime.seconds;
                }
            });
            // Assigns the class-level CountdownTime listener. Each LIVE bind replaces it, so only
            // the most recently bound LIVE item's title is logged and reported.
            CountdownTime.onTimeCountdownOverListener = new CountdownTime.OnTimeCountdownOverListener() {
                @Override
                public void onTimeCountdownOver() {
                    LogUtils.d(listBean.courseTitle);
                    mListener.onTimeCountdownOverListener();
                }
            };
        } else {
            countdownView.setVisibility(View.GONE);
            helper.setGone(R.id.tv_countdown_key, true);
        }
        GlideUtils.setImageView(getContext(), item.bean.courseImage, helper.getView(R.id.riv_url));

        // An empty courseType hides the label. A null one shows the video-course label, because
        // TextUtils.equals(null, "LIVE") is false.
        if (listBean.courseType != null && listBean.courseType.isEmpty()) {
            helper.setGone(R.id.tv_label, true);
        } else {
            helper.setGone(R.id.tv_label, false)
                    .setBackgroundResource(R.id.tv_label, TextUtils.equals(listBean.courseType, "LIVE") ? R.drawable.course_label_fc_shape : R.drawable.course_label_24_shape)
                    .setGone(R.id.v_line, TextUtils.equals(listBean.courseType, "LIVE") ? false : true)
                    .setText(R.id.tv_label, TextUtils.equals(listBean.courseType, "LIVE") ? "直播课程" : "视频课程");
        }
        // For example, limitNum 50 with orderNum 10 shows 40 places remaining and progress 20. The
        // double cast avoids integer division to 0.
        if (listBean.limitNum != 0) {
            helper.setGone(R.id.pb_schedule, false)
                    .setGone(R.id.tv_last_num, false)
                    .setText(R.id.tv_last_num, String.format("剩余%s个名额", "" + (listBean.limitNum - listBean.orderNum)));
            ProgressBar progressBar = helper.getView(R.id.pb_schedule);
            if (listBean.orderNum == 0) {
                progressBar.setProgress(0);
            } else {
                progressBar.setProgress((int) (((double) listBean.orderNum / listBean.limitNum) * 100));
            }
        } else {
            helper.setGone(R.id.pb_schedule, true)
                    .setGone(R.id.tv_last_num, true);
        }
        // A current price of 1990 shows as ¥19.90. A price of 0 shows the free text, and the
        // original price is always struck through.
        if (listBean.currentPrice == 0) {
            helper.setText(R.id.tv_price, "免费");
        } else {
            SpanUtils.with(helper.getView(R.id.tv_price))
                    .append("¥")
                    .setFontProportion(0.6f)
                    .append(String.format("%.2f", listBean.currentPrice / 100.0))
                    .create();
        }
        SpanUtils.with(helper.getView(R.id.tv_cost_price))
                .append("¥" + String.format("%.2f", listBean.originalPrice / 100.0))
                .setStrikethrough()
                .create();
        // LIVE items show the start time. Others show validity, where an effectiveDay of 0 means
        // unlimited.
        if (TextUtils.equals(listBean.courseType, "LIVE")) {
            helper.setText(R.id.tv_time, "开播时间: " + listBean.startTime);
        } else {
            helper.setText(R.id.tv_time, listBean.effectiveDay == 0 ? "有效期：无限制" : String.format("有效期：购买后%s天内有效", String.valueOf(listBean.effectiveDay)));
        }

        helper.setText(R.id.tv_title, listBean.courseTitle)
                .setText(R.id.tv_name, "讲师：" + listBean.userName)
                .setText(R.id.tv_sign_num, TextUtils.equals(listBean.courseType, "LIVE") ? listBean.orderNum + "人已报名" : listBean.orderNum + "人已购买");
    }

    /**
     * Implemented by the caller to react when a LIVE countdown reaches its end.
     */
    public interface TimeCountdownOverListener {
        void onTimeCountdownOverListener();
    }
}
