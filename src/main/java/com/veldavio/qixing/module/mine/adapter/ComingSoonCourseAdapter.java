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
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Lists upcoming courses with image, title, start time and a countdown to the start that updates
 * once a second.
 */
public class ComingSoonCourseAdapter extends BaseQuickAdapter<ComingSoonCourseBean.CourseListBean, BaseViewHolder> {
    private static final String TAG = "ComingSoonCourseAdapter";
    private Context mContext;
    private TextView tvCountdownTime;
    private int deviceRunSecond = 0;
    private long remainRunTime = 0;
    private Handler runTimeHandler = new Handler();
    /**
     * Each tick takes one second off the time left, computed as remainRunTime minus ticks × 1000
     * ms. With remainRunTime 3500, tick 3 gives 500 and posts again. Tick 4 gives -500, shows
     * "已经开课" and stops.
     */
    private Runnable runTimeRunnable = new Runnable() {
        @Override
        public void run() {
            deviceRunSecond++;
            long timeRemainInMills = remainRunTime - deviceRunSecond * 1000;
            tvCountdownTime.setText(DateUtil.timeParse(timeRemainInMills));
            // Zero or less replaces the formatted time and ends the chain of posts.
            if (timeRemainInMills <= 0) {
                tvCountdownTime.setText("已经开课");
            } else {
                Log.e(TAG, DateUtil.timeParse(timeRemainInMills));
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
        // The field always points at the countdown view of the row bound last, which is the one
        // the running tick writes to.
        tvCountdownTime = holder.getView(R.id.tv_countdown_time);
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
                    long currentTimeMillis = System.currentTimeMillis();
                    // A start time already in the past gives zero or less, so the first tick shows
                    // "已经开课".
                    remainRunTime = getMillis - currentTimeMillis;
                    //开始计时
                    startRunTimeCounter();
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            } else {
                holder.setText(R.id.tv_course_start_time, "开课时间：");
            }
        } else {
            Log.e(TAG, "mineClasses data is null");
        }
    }


    /**
     * Resets the tick count and drops every pending message on this handler before scheduling, so
     * only one countdown runs per adapter and each bind restarts it.
     */
    private void startRunTimeCounter() {
        deviceRunSecond = 0;
        runTimeHandler.removeCallbacksAndMessages(null);
        runTimeHandler.postDelayed(runTimeRunnable, 1000);
    }
}
