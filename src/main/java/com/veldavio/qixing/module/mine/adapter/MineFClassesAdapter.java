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
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @ClassName MineFClassesAdapter
 */
public class MineFClassesAdapter extends BaseSectionQuickAdapter<MineClassesBean, BaseViewHolder> {
    /**
     * Section list. Header items use recycle_item_mine_title and course items use
     * recycle_item_mine_course. Course rows share one countdown for the whole adapter.
     */
    private static final String TAG = "MineFClassesAdapter";
    private Context mContext;
    private TextView tvCountdownTime;
    private int deviceRunSecond = 0;
    private long remainRunTime = 0;
    private Handler runTimeHandler = new Handler();
    /**
     * Each tick subtracts ticks × 1000 ms from remainRunTime. With 2000 ms left, tick 2 reaches 0,
     * shows "已经开课" and stops reposting.
     */
    private Runnable runTimeRunnable = new Runnable() {
        @Override
        public void run() {
            deviceRunSecond++;
            long timeRemainInMills = remainRunTime - deviceRunSecond * 1000;
            tvCountdownTime.setText(DateUtil.timeParse(timeRemainInMills));
            if (timeRemainInMills <= 0) {
                tvCountdownTime.setText("已经开课");
            } else {
                Log.e(TAG,DateUtil.timeParse(timeRemainInMills));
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
        // The shared field is moved to this row's view, so the running countdown always writes to
        // the row bound last.
        tvCountdownTime = holder.getView(R.id.tv_countdown_time);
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
                        long currentTimeMillis = System.currentTimeMillis();
                        // Negative when the start time has passed, so the first tick already shows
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
     * Clears the tick count and every pending message before scheduling, so two binds never run
     * two countdowns at once.
     */
    private void startRunTimeCounter() {
        deviceRunSecond = 0;
        runTimeHandler.removeCallbacksAndMessages(null);
        runTimeHandler.postDelayed(runTimeRunnable, 1000);
    }
}
