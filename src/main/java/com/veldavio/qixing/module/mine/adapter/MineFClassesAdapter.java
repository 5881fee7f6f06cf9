package com.veldavio.qixing.module.mine.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.veldavio.qixing.R;
import com.veldavio.qixing.module.mine.bean.MineClassesBean;
import com.veldavio.qixing.module.mine.utils.DateUtil;

import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @ClassName MineFClassesAdapter
 */
public class MineFClassesAdapter extends BaseSectionQuickAdapter<MineClassesBean, BaseViewHolder> {
    /**
     * Section list. Header items use recycle_item_mine_title and course items use
     * recycle_item_mine_course. One tick counts down every course row to its own start.
     */
    private static final String TAG = "MineFClassesAdapter";
    private Context mContext;
    /**
     * The countdown view of each bound course row with the start time of the course it shows; a
     * recycled view takes the time of the course it is bound to next.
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
                if (timeRemainInMills <= 0) {
                    tvCountdownTime.setText("已经开课");
                } else {
                    Log.e(TAG,DateUtil.timeParse(timeRemainInMills));
                    counting |= tvCountdownTime.isAttachedToWindow();
                }
            }
            if (counting) {
                runTimeHandler.postDelayed(this, 1000);
            }
        }
    };

    public MineFClassesAdapter(@Nullable List<MineClassesBean> data) {
        // The first layout is for header items, the second for content items.
        super(R.layout.recycle_item_mine_title, R.layout.recycle_item_mine_course, data);
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, MineClassesBean mineClassesBean) {
        RoundedImageView riv_url = holder.getView(R.id.riv_url);
        TextView tvCountdownTime = holder.getView(R.id.tv_countdown_time);
        // Until a start time keys it again, this row's view counts down no course.
        startRunTimes.remove(tvCountdownTime);
        if (mineClassesBean != null) {
            // An item without courseListBean only logs. Its views keep whatever a recycled holder
            // showed before.
            if (mineClassesBean.courseListBean != null) {
                if (!TextUtils.isEmpty(mineClassesBean.courseListBean.courseImage)) {
                    Glide.with(mContext).load(mineClassesBean.courseListBean.courseImage).into(riv_url);
                } else {
                    Glide.with(mContext).load(R.mipmap.ic_launcher).into(riv_url);
                }
                if (!TextUtils.isEmpty(mineClassesBean.courseListBean.courseTitle)) {
                    holder.setText(R.id.tv_title, mineClassesBean.courseListBean.courseTitle);
                } else {
                    holder.setText(R.id.tv_title, "");
                }

                //开课时间
                if (!TextUtils.isEmpty(mineClassesBean.courseListBean.startTime)) {
                    holder.setText(R.id.tv_course_start_time, "开课时间：" + mineClassesBean.courseListBean.startTime);
                    try {
                        long getMillis = DateUtil.getMillis(mineClassesBean.courseListBean.startTime, "yyyy-MM-dd HH:mm:ss");
                        // A start time already passed leaves zero or less, so the first tick already
                        // shows "已经开课".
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
                Log.e(TAG, "mineClasses.courseListBean data is null");
            }


        } else {
            Log.e(TAG, "mineClasses data is null");

        }
    }

    @Override
    protected void convertHeader(@NotNull BaseViewHolder helper, @NotNull MineClassesBean item) {
        LinearLayout ll_mine_course_title = helper.getView(R.id.ll_mine_course_title);
        // item.image is used as a drawable resource id and head as the section label.
        if (item.isHeader) {
            ll_mine_course_title.setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_icon, item.image);
            helper.setText(R.id.tv_value, item.head);
        } else {
            ll_mine_course_title.setVisibility(View.GONE);
        }
    }

    /**
     * Clears every pending message before scheduling, so two binds never run two ticks at once.
     */
    private void startRunTimeCounter() {
        runTimeHandler.removeCallbacksAndMessages(null);
        runTimeHandler.postDelayed(runTimeRunnable, 1000);
    }
}
