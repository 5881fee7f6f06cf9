package com.veldavio.qixing.module.mine.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.veldavio.qixing.R;
import com.veldavio.qixing.module.mine.bean.ComingSoonCourseBean;
import com.veldavio.qixing.module.mine.utils.DateUtil;

import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Lists upcoming courses with image, title, start time and a countdown to the start that updates
 * once a second.
 */
public class ComingSoonCourseAdapter extends BaseQuickAdapter<ComingSoonCourseBean.CourseListBean, BaseViewHolder> {
    private static final String TAG = "ComingSoonCourseAdapter";
    private Context mContext;
    /**
     * The countdown view of each bound row with the start time of the course it shows; a recycled
     * view takes the time of the course it is bound to next.
     */
    private Map<TextView, Long> startRunTimes = new HashMap<>();
    private Handler runTimeHandler = new Handler();
    /**
     * Each tick shows every row the time left until its own course starts. A row whose start has
     * come shows "已经开课"; the posts end when no row still counting is on screen.
     */
    private Runnable runTimeRunnable = new Runnable() {
        @Override
        public void run() {
            boolean counting = false;
            for (Map.Entry<TextView, Long> row : startRunTimes.entrySet()) {
                TextView tvCountdownTime = row.getKey();
                long timeRemainInMills = row.getValue() - System.currentTimeMillis();
                tvCountdownTime.setText(DateUtil.timeParse(timeRemainInMills));
                // Zero or less replaces the formatted time.
                if (timeRemainInMills <= 0) {
                    tvCountdownTime.setText("已经开课");
                } else {
                    Log.e(TAG, DateUtil.timeParse(timeRemainInMills));
                    counting |= tvCountdownTime.isAttachedToWindow();
                }
            }
            if (counting) {
                runTimeHandler.postDelayed(this, 1000);
            }
        }
    };

    public ComingSoonCourseAdapter(int layoutResId, @Nullable List<ComingSoonCourseBean.CourseListBean> data) {
        super(layoutResId, data);
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Glide in convert loads with this context, so it is taken from the parent when the first
        // holder is created.
        mContext = parent.getContext();
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, ComingSoonCourseBean.CourseListBean data) {
        RoundedImageView riv_url = holder.getView(R.id.riv_url);
        TextView tvCountdownTime = holder.getView(R.id.tv_countdown_time);
        // Until a start time keys it again, this row's view counts down no course.
        startRunTimes.remove(tvCountdownTime);
        if (data != null) {
            if (!TextUtils.isEmpty(data.courseImage)) {
                Glide.with(mContext).load(data.courseImage).into(riv_url);
            } else {
                Glide.with(mContext).load(R.mipmap.ic_launcher).into(riv_url);
            }
            if (!TextUtils.isEmpty(data.courseTitle)) {
                holder.setText(R.id.tv_title, data.courseTitle);
            } else {
                holder.setText(R.id.tv_title, "");
            }

            //开课时间
            if (!TextUtils.isEmpty(data.startTime)) {
                holder.setText(R.id.tv_course_start_time, "开课时间：" + data.startTime);
                try {
                    long getMillis = DateUtil.getMillis(data.startTime, "yyyy-MM-dd HH:mm:ss");
                    // A start time already in the past leaves zero or less, so the first tick shows
                    // "已经开课".
                    startRunTimes.put(tvCountdownTime, getMillis);
                    //开始计时
                    startRunTimeCounter();
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            } else {
                holder.setText(R.id.tv_course_start_time, "开课时间：");
                holder.setText(R.id.tv_countdown_time, "");
            }
        } else {
            Log.e(TAG, "mineClasses data is null");
        }
    }


    /**
     * Drops every pending message on this handler before scheduling, so one tick runs for all
     * rows of the adapter.
     */
    private void startRunTimeCounter() {
        runTimeHandler.removeCallbacksAndMessages(null);
        runTimeHandler.postDelayed(runTimeRunnable, 1000);
    }
}
