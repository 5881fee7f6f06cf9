/*
 * Binds course rows for a vlayout DelegateAdapter from a list of course beans, inflating the same
 * course item layout for every row. The single adapter-wide type passed to the constructor picks
 * one of three display modes: an upcoming live course with a running countdown, a course currently
 * on air, or a plain course with a live/video label. After that mode-specific step,
 * onBindViewHolder fills in the fields every mode shares: image, prices, quota progress, time or
 * validity text, and sign-up count. Row clicks and countdown completion are both reported through
 * the onCourseListener set with setListener.
 */
package com.veldavio.qixing.module.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.qixing.R;
import com.veldavio.qixing.module.home.bean.HomeIndexBean;
import com.veldavio.qixing.module.home.view.fragment.RecommendFragment;
import com.veldavio.qixing.util.GlideUtils;
import com.veldavio.qixing.widget.text.CountdownTime;
import com.veldavio.qixing.widget.text.CountdownView;

import java.util.List;

public class HomeCourseAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {
    private Context mActivity;
    private List<HomeIndexBean.CourseListBean> mList;
    /**
     * Holds one of the RecommendFragment adapter type constants. It selects the switch branch in
     * onBindViewHolder and is returned by getItemViewType for every position, so all rows of one
     * adapter share a mode.
     */
    private int mItemViewType;


    public HomeCourseAdapter(Context activity, List<HomeIndexBean.CourseListBean> list, int itemViewType) {
        mActivity = activity;
        mList = list;
        mItemViewType = itemViewType;
    }

    /**
     * Both callbacks are invoked without a null check, so setListener must be called before rows
     * can be clicked or a countdown can finish.
     */
    private onCourseListener mListener;

    public void setListener(onCourseListener listener) {
        mListener = listener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Lays the rows out as one vertical linear block inside the enclosing vlayout delegate
        // list.
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_item_home_curse, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        HomeIndexBean.CourseListBean listBean = mList.get(position);

        // The branch depends on the adapter-wide type, not on the item. Visibility set here for
        // pb_schedule and tv_last_num is overridden further down by the limitNum check.
        switch (mItemViewType) {
            // upcoming live course with countdown
            case RecommendFragment.ADAPTER_LIVE_DATA_TYPE:
                holder.setGone(R.id.pb_schedule, false)
                        .setGone(R.id.tv_last_num, false)
                        .setGone(R.id.tv_countdown_time, false)
                        .setGone(R.id.tv_countdown_key, false)
                        .setGone(R.id.tv_label, true)
                        .setGone(R.id.v_line, false)
                        .setBackgroundResource(R.id.tv_countdown_key, R.drawable.countdown_full_shape)
                        .setText(R.id.tv_countdown_key, "直播倒计时");
                CountdownView textCountdownView = holder.getView(R.id.tv_countdown_time);
                // The draw callback writes the remaining seconds back into the bean. A row rebound
                // after recycling therefore resumes from the latest count, not from the value
                // originally loaded.
                textCountdownView.setCountdownTime(listBean.surplusTime, String.valueOf(listBean.courseId),listBean.courseTitle);
                textCountdownView.setListener(new CountdownTime.OnCountdownTimeListener() {
                    @Override
                    public void onCountdownTimeDraw(CountdownTime countdownTime) {
                        listBean.surplusTime = countdownTime.seconds;
                    }
                });
                // This assigns a class-level field on CountdownTime. Each live-row bind replaces
                // it, so the field holds only the listener of the most recently bound row, and
                // that row's title is what gets logged.
                CountdownTime.onTimeCountdownOverListener = new CountdownTime.OnTimeCountdownOverListener() {
                    @Override
                    public void onTimeCountdownOver() {
                        LogUtils.d(listBean.courseTitle);
                        mListener.onTimeUpListener();
                    }
                };
                break;
            // live course currently on air
            case RecommendFragment.ADAPTER_POPULAR_DATA_TYPE:
                holder.setGone(R.id.pb_schedule, true)
                        .setGone(R.id.tv_last_num, true)
                        .setGone(R.id.tv_countdown_time, true)
                        .setGone(R.id.tv_countdown_key, false)
                        .setGone(R.id.tv_label, true)
                        .setGone(R.id.v_line, false)
                        .setBackgroundResource(R.id.tv_countdown_key, R.drawable.countdown_full_in_shape)
                        .setText(R.id.tv_countdown_key, "正在直播中");
                break;
            // regular course list
            case RecommendFragment.ADAPTER_POPULAR_CURSE_DATA_TYPE:
                holder.setGone(R.id.pb_schedule, false)
                        .setGone(R.id.tv_last_num, false)
                        .setGone(R.id.tv_countdown_time, true)
                        .setGone(R.id.tv_countdown_key, true);
                // Only an empty string hides the label. A null courseType takes the else branch
                // and shows the video-course label, because TextUtils.equals(null, "LIVE") is
                // false.
                if (listBean.courseType != null && listBean.courseType.isEmpty()) {
                    holder.setGone(R.id.tv_label, true);
                } else {
                    holder.setGone(R.id.tv_label, false)
                            .setBackgroundResource(R.id.tv_label, TextUtils.equals(listBean.courseType, "LIVE") ? R.drawable.course_label_fc_shape : R.drawable.course_label_24_shape)
                            .setGone(R.id.v_line, true)
                            .setText(R.id.tv_label, TextUtils.equals(listBean.courseType, "LIVE") ? "直播课程" : "视频课程");
                }
                break;
        }
        if (mActivity != null) {
            GlideUtils.setImageView(mActivity, listBean.courseImage, holder.getView(R.id.riv_url));
        }
        // Prices are integers divided by 100 for display. For example, 1990 renders as ¥19.90,
        // with the ¥ sign at 0.6 of the text size. A price of 0 shows the free text instead.
        if (listBean.currentPrice == 0) {
            holder.setText(R.id.tv_price, "免费");
        } else {
            SpanUtils.with(holder.getView(R.id.tv_price))
                    .append("¥")
                    .setFontProportion(0.6f)
                    .append(String.format("%.2f", listBean.currentPrice / 100.0))
                    .create();
        }
        // The original price is always shown struck through, even when the current price is free.
        SpanUtils.with(holder.getView(R.id.tv_cost_price))
                .append("¥" + String.format("%.2f", listBean.originalPrice / 100.0))
                .setStrikethrough()
                .create();
        // A limitNum of 0 means there is no quota, so the bar and the remaining-places text are
        // hidden. For example, limitNum 120 with orderNum 30 shows 90 places remaining and
        // progress 25.
        if (listBean.limitNum != 0) {
            holder.setGone(R.id.pb_schedule, false)
                    .setGone(R.id.tv_last_num, false)
                    .setText(R.id.tv_last_num, String.format("剩余%s个名额", "" + (listBean.limitNum - listBean.orderNum)));
            ProgressBar progressBar = holder.getView(R.id.pb_schedule);
            if (listBean.orderNum != 0) {
                // Casting to double avoids integer division, which would give 0 for any orderNum
                // below limitNum.
                progressBar.setProgress((int) (((double) listBean.orderNum / listBean.limitNum) * 100));
            } else {
                progressBar.setProgress(0);
            }
        } else {
            holder.setGone(R.id.pb_schedule, true)
                    .setGone(R.id.tv_last_num, true);
        }
        // LIVE courses show their start time. All other types show validity, where an effectiveDay
        // of 0 means unlimited and any other value is the number of days after purchase.
        if (TextUtils.equals(listBean.courseType, "LIVE")) {
            holder.setText(R.id.tv_time, "开播时间: " + listBean.startTime);
        } else {
            holder.setText(R.id.tv_time, listBean.effectiveDay == 0 ? "有效期：无限制" : String.format("有效期：购买后%s天内有效", String.valueOf(listBean.effectiveDay)));
        }

        holder.setText(R.id.tv_title, listBean.courseTitle)
                .setText(R.id.tv_name, "讲师：" + listBean.userName)
                .setText(R.id.tv_sign_num, TextUtils.equals(listBean.courseType, "LIVE") ? listBean.orderNum + "人已报名" : listBean.orderNum + "人已购买");
        // The click handler reports the position and bean captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onCourseClick(v, position, listBean);
            }
        });
    }

    /**
     * The list reference is replaced rather than copied, and every row is refreshed.
     */
    public void setList(List<HomeIndexBean.CourseListBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // mList must be non-null from construction onward, or counting and binding fail.
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mItemViewType;
    }

    public interface onCourseListener {
        void onCourseClick(View view, int position, HomeIndexBean.CourseListBean listBean);

        /**
         * Fired from the static countdown-over listener installed by the most recent live-row
         * bind.
         */
        void onTimeUpListener();
    }
}
