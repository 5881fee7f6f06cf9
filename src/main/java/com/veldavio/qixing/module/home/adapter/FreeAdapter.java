/*
 * Renders home course cards: a countdown for live courses, a type label, a seat bar, prices held
 * in cents, a date or validity line and a title with the keyword coloured. Live rows write
 * remaining seconds back into their bean, so a rebind resumes from them. When a countdown ends,
 * the static CountdownTime listener calls the listener set by setListener.
 */
package com.veldavio.qixing.module.home.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.qixing.R;
import com.veldavio.qixing.module.home.bean.HomeIndexBean;
import com.veldavio.qixing.util.GlideUtils;
import com.veldavio.qixing.widget.text.CountdownTime;
import com.veldavio.qixing.widget.text.CountdownView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * -首页课程适配器
 */
public class FreeAdapter extends BaseQuickAdapter<HomeIndexBean.CourseListBean, BaseViewHolder> {

    /**
     * Keyword coloured in titles; an empty keyword turns highlighting off.
     */
    private String mKeyWord = "";
    private TimeCountdownOverListener mListener;

    public interface TimeCountdownOverListener {
        void onTimeCountdownOverListener();
    }

    public FreeAdapter(@Nullable List<HomeIndexBean.CourseListBean> data, String keyword) {
        super(R.layout.recycle_item_home_curse, data);
        mKeyWord = keyword;
    }

    public void setListener(TimeCountdownOverListener listener) {
        this.mListener = listener;
    }


    @Override
    protected void convert(@NotNull BaseViewHolder helper, HomeIndexBean.CourseListBean bean) {
        //倒计时
        CountdownView mCountdownView = helper.getView(R.id.tv_countdown_time);
        // Only a courseType of exactly "LIVE" shows the countdown and hides tv_countdown_key;
        // null, empty or any other value takes the else branch.
        if (bean.courseType != null && !bean.courseType.isEmpty() && TextUtils.equals(bean.courseType, "LIVE")) {
            mCountdownView.setVisibility(View.VISIBLE);
            helper.setGone(R.id.tv_countdown_key, false);
            mCountdownView.setCountdownTime(bean.surplusTime, String.valueOf(bean.courseId), bean.courseTitle);
            // Saving the drawn seconds into the bean keeps the time across view recycling, because
            // the next bind passes bean.surplusTime to setCountdownTime again.
            mCountdownView.setListener(new CountdownTime.OnCountdownTimeListener() {
                @Override
                public void onCountdownTimeDraw(CountdownTime mCountdownTime) {
                    //记录剩余时间
                    bean.surplusTime = mCountdownTime.seconds;
                }
            });
            // This is a static field, so each bound live row replaces it and only the latest row's
            // closure stays registered; it logs that course title before calling the host.
            CountdownTime.onTimeCountdownOverListener = new CountdownTime.OnTimeCountdownOverListener() {
                @Override
                public void onTimeCountdownOver() {
                    LogUtils.d(bean.courseTitle);
                    mListener.onTimeCountdownOverListener();
                }
            };
        } else {
            mCountdownView.setVisibility(View.GONE);
            helper.setGone(R.id.tv_countdown_key, true);
        }

        GlideUtils.setImageView(getContext(), bean.courseImage, helper.getView(R.id.riv_url));
        // Only a non-null empty courseType hides the label; a null type takes the else branch and
        // gets the video style and text.
        if (bean.courseType != null && bean.courseType.isEmpty()){
            helper.setGone(R.id.tv_label,true);
        }else {
            helper.setGone(R.id.tv_label, false)
                    .setBackgroundResource(R.id.tv_label, TextUtils.equals(bean.courseType, "LIVE") ? R.drawable.course_label_fc_shape : R.drawable.course_label_24_shape)
                    .setGone(R.id.v_line, !TextUtils.equals(bean.courseType, "LIVE"))
                    .setText(R.id.tv_label, TextUtils.equals(bean.courseType, "LIVE") ? "直播课程" : "视频课程");
        }
        // A limitNum of 0 hides the bar and the remaining-seats text.
        if (bean.limitNum != 0) {
            helper.setGone(R.id.pb_schedule, false)
                    .setGone(R.id.tv_last_num, false)
                    .setText(R.id.tv_last_num, String.format("剩余%s个名额", "" + (bean.limitNum - bean.orderNum)));
            ProgressBar mProgressBar = helper.getView(R.id.pb_schedule);
            if (bean.orderNum == 0) {
                mProgressBar.setProgress(0);
            } else {
                // Booked share in whole percent, truncated: 10 booked of 50 gives 10 / 50.0 * 100
                // = 20.
                mProgressBar.setProgress((int) (bean.orderNum / (double) bean.limitNum * 100));
            }
        } else {
            helper.setGone(R.id.pb_schedule, true)
                    .setGone(R.id.tv_last_num, true);
        }
        // A currentPrice of 1990 cents shows as ¥19.90, with the symbol at 0.6 of the font size.
        if (bean.currentPrice == 0) {
            helper.setText(R.id.tv_price, "免费");
        } else {
            SpanUtils.with(helper.getView(R.id.tv_price))
                    .append("¥")
                    .setFontProportion(0.6f)
                    .append(String.format("%.2f", (bean.currentPrice / 100.0)))
                    .create();
        }
        // The original price is always struck through, even when the current price is free.
        SpanUtils.with(helper.getView(R.id.tv_cost_price))
                .append("¥" + String.format("%.2f", (bean.originalPrice / 100.0)))
                .setStrikethrough()
                .create();

        if (TextUtils.equals(bean.courseType, "LIVE")) {
            helper.setText(R.id.tv_time, "开播时间: " + bean.startTime);
        } else {
            // An effectiveDay of 0 means unlimited validity; otherwise the day count is shown.
            helper.setText(R.id.tv_time, bean.effectiveDay == 0 ? "有效期：无限制" : String.format("有效期：购买后%s天内有效", String.valueOf(bean.effectiveDay)));
        }
        // Only the first occurrence of the keyword is coloured. The title is split into the text
        // before it, the keyword, and the rest. A title without the keyword shows plain.
        int index = mKeyWord.isEmpty() ? -1 : bean.courseTitle.indexOf(mKeyWord);
        // Example: title "Yoga basics" with keyword "ga" gives index 2, so "Yo" is plain, "ga" red
        // and " basics" follows.
        if (index >= 0) {
            SpanUtils.with(helper.getView(R.id.tv_title))
                    .append(bean.courseTitle.substring(0, index))
                    .append(mKeyWord)
                    .setForegroundColor(Color.parseColor("#F90234"))
                    .append(bean.courseTitle.substring(index + mKeyWord.length(), bean.courseTitle.length()))
                    .create();
        } else {
            helper.setText(R.id.tv_title, bean.courseTitle);
        }
        helper.setText(R.id.tv_name, "讲师：" + bean.userName)
                .setText(R.id.tv_sign_num, TextUtils.equals(bean.courseType, "LIVE") ? bean.orderNum + "人已报名" : bean.orderNum + "人已购买");
    }

    /**
     * Affects rows bound afterwards; it does not refresh the list.
     */
    public void setKeyWord(String keyword) {
        mKeyWord = keyword;
    }

}
