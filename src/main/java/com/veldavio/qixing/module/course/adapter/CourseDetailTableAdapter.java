/*
 * Binds course catalog chapters to list rows, picking each row's label, status and time text from
 * the course type and the user's enrollment flag. The constructor sets three fields that convert
 * reads for every row, and the setters can replace them later. setIndex also redraws all rows to
 * move the animated live marker. Row text comes from each chapter bean's live status, video
 * address, trial flag, times and duration.
 */
package com.veldavio.qixing.module.course.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.qixing.R;
import com.veldavio.qixing.module.course.bean.CourseDetailsBean;
import com.veldavio.qixing.module.mine.utils.FormatTimeUtil;
import com.veldavio.qixing.util.GlideUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CourseDetailTableAdapter extends BaseQuickAdapter<CourseDetailsBean.CourseCatelogListBean, BaseViewHolder> {

    /**
     * "LIVE" selects the live labels and status; any other value, null included, selects the video
     * labels.
     */
    private String mCourseType;
    /**
     * When true, video rows never show the trial text.
     */
    private boolean mUserCourseStatus;//是否参与课程
    /**
     * Layout position of the row that shows the live marker; -1 matches no row.
     */
    private int index = -1;


    public CourseDetailTableAdapter(@Nullable List<CourseDetailsBean.CourseCatelogListBean> data, String mCourseType, boolean mUserCourseStatus, int index) {
        super(R.layout.recycle_item_course_details_table, data);
        this.mCourseType = mCourseType;
        this.mUserCourseStatus = mUserCourseStatus;
        this.index = index;
    }

    /**
     * Doesn't refresh rows, so rows already bound keep their old text until they are bound again.
     */
    public void setCourseType(String mCourseType) {
        this.mCourseType = mCourseType;
    }

    public void setUserCourseStatus(boolean mUserCourseStatus) {
        this.mUserCourseStatus = mUserCourseStatus;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, CourseDetailsBean.CourseCatelogListBean item) {
        // The last row hides its divider and every other row shows it, so recycled holders are
        // reset either way.
        if (helper.getLayoutPosition() == getData().size() - 1) {
            helper.setGone(R.id.v_line, true);
        } else {
            helper.setGone(R.id.v_line, false);
        }
        String labelTitle = "";
        String statusString = "";
        String labelTime = "";
        String title = item.title;
        // For live courses, the label and status start at their default live text. A known
        // courseLiveStatus picks the status, and a null status keeps the defaults.
        if (TextUtils.equals(mCourseType, "LIVE")) {
            labelTitle = "直播";
            statusString = "待直播";
            if (item.courseLiveStatus != null) {
                switch (item.courseLiveStatus) {
                    case "UN_LIVE":
                        statusString = "待直播";
                        break;
                    case "LIVEING":
                        statusString = "直播中";
                        break;
                    case "LIVED":
                        statusString = "直播结束";
                        break;
                    case "REPLAY":
                        statusString = "直播回放";
                        // replay and unknown states also replace the label
                        labelTitle = statusString;
                        break;
                    // Here the status also becomes empty, so the row shows a blank status and a
                    // blank label.
                    default:
                        statusString = "";
                        labelTitle = statusString;
                        break;
                }
            }
            // The live time line shows only when startTime is non-empty.
            if (!TextUtils.isEmpty(item.startTime)) {
                labelTime = "直播时间：" + item.startTime;
            } else {
                labelTime = "";
            }

        } else {
            // For video courses, a null or empty videoUrl always shows the not-online text. Only
            // users who haven't joined, on chapters with tryStatus set, get the trial text; all
            // other cases show a blank status.
            labelTitle = "视频";
            if (mUserCourseStatus) {
                if (item.videoUrl == null || TextUtils.isEmpty(item.videoUrl)) {
                    statusString = "未上线";
                } else {
                    statusString = "";
                }
            } else {
                if (item.tryStatus) {
                    if (item.videoUrl == null || TextUtils.isEmpty(item.videoUrl)) {
                        statusString = "未上线";
                    } else {
                        statusString = "可试看";
                    }
                } else {
                    if (item.videoUrl == null || TextUtils.isEmpty(item.videoUrl)) {
                        statusString = "未上线";
                    } else {
                        statusString = "";
                    }
                }
            }
            if (!TextUtils.isEmpty(item.createTime)) {
                labelTime = "上传时间：" + item.createTime;
            } else {
                labelTime = "";
            }

        }
        // Only the row whose position equals index shows the GIF marker; the others hide it, since
        // holders are reused.
        if (helper.getLayoutPosition() == index) {
            helper.setGone(R.id.live, false);
            GlideUtils.setGifImageView(getContext(), R.drawable.live_red, helper.getView(R.id.live));

        } else {
            helper.setGone(R.id.live, true);
        }
        // The order number is position plus one, so the first row shows 1.
        helper.setText(R.id.tv_order, (helper.getLayoutPosition() + 1) + "").setText(R.id.tv_title, title)
                .setText(R.id.tv_label, labelTitle)
                .setText(R.id.tv_label_time, FormatTimeUtil.formatTimeH((int) item.duration * 1000) + ":" + FormatTimeUtil.formatTimeM((int) item.duration * 1000) + ":" + FormatTimeUtil.formatTimeS((int) item.duration * 1000))
                .setGone(R.id.tv_label_time, (item.duration == 0 ? true : false))
                .setText(R.id.tv_time, labelTime)
                .setText(R.id.tv_status, statusString);

    }
    /**
     * Redraws every row, so the rows at both the old and the new index update their marker.
     */
    public void setIndex(int index) {
        this.index = index;
        notifyDataSetChanged();

    }
}
