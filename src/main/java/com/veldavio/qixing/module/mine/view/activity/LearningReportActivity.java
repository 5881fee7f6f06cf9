/*
 * Shows the user's study report: initData starts the report request, and updateLearningReportView
 * fills the score, today, week and cumulative figures and builds a seven-bar chart from the recent
 * daily list. Study times arrive in milliseconds and are divided down to minutes or hours for
 * display. The chart is set up in a fixed order, axes and legend before data, and its formatters
 * share the BarEntry list field and the DecimalFormat field. The share button renders the
 * ll_content layout to a JPEG and hands it to the presenter, and showShareTips opens the share
 * popup with another render of that layout.
 */
package com.veldavio.qixing.module.mine.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.veldavio.qixing.R;
import com.veldavio.qixing.base.mvp.IBaseActivity;
import com.veldavio.qixing.constant.FileConstant;
import com.veldavio.qixing.module.course.bean.ShareResBean;
import com.veldavio.qixing.module.main.bean.UploadFile;
import com.veldavio.qixing.module.mine.bean.LearningReportBean;
import com.veldavio.qixing.module.mine.contract.LearningReportContract;
import com.veldavio.qixing.module.mine.presenter.LearningReportPresenter;
import com.veldavio.qixing.module.mine.utils.DateUtil;
import com.veldavio.qixing.module.mine.utils.FormatTimeUtil;
import com.veldavio.qixing.module.mine.widget.BarChart;
import com.veldavio.qixing.util.ImageUtil;
import com.veldavio.qixing.util.XPopHelp;
import com.veldavio.qixing.widget.TitleToolBar;
import com.umeng.socialize.UMShareAPI;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The presenter type ties this view to LearningReportPresenter, which createPresenter supplies;
 * the View contract is met by updateLearningReportView and showShareTips.
 */
public class LearningReportActivity extends IBaseActivity<LearningReportPresenter> implements LearningReportContract.View {

    private static final String TAG = "LearningReportActivity";

    @BindView(R.id.activity_mine_learning_report_title)
    TitleToolBar activityMineLearningReportTitle;
    @BindView(R.id.tv_learned_cumulative_describe)
    TextView tvLearnedCumulativeDescribe;
    @BindView(R.id.tv_number_of_cumulative_courses_attended_value)
    TextView tvNumberOfCumulativeCoursesAttendedValue;
    @BindView(R.id.tv_number_of_cumulative_courses_attended_key)
    TextView tvNumberOfCumulativeCoursesAttendedKey;
    @BindView(R.id.tv_learned_cumulative_courses_attended_key)
    TextView tvLearnedCumulativeCoursesAttendedKey;
    @BindView(R.id.ll_learning_report_cumulative_courses_attended)
    LinearLayout llLearningReportCumulativeCoursesAttended;
    @BindView(R.id.tv_mine_learning_report_date)
    TextView tvMineLearningReportDate;
    @BindView(R.id.tv_learn_score)
    TextView tvLearnScore;
    @BindView(R.id.tv_today)
    TextView mTvToday;
    @BindView(R.id.tv_week)
    TextView mTvWeek;
    /**
     * Bound to ll_content; onViewClicked and showShareTips each render this layout to a bitmap, so
     * only what it contains appears in the shared image.
     */
    @BindView(R.id.ll_content)
    LinearLayout mScrollShare;

    @BindView(R.id.tv_learned_today_describe)
    TextView tvLearnedTodayDescribe;
    @BindView(R.id.tv_learned_this_week_key)
    TextView tvLearnedThisWeekKey;

    @BindView(R.id.tv_number_of_minute_cumulative)
    TextView tvNumberOfMinuteCumulative;
    @BindView(R.id.tv_minute_cumulative)
    TextView tvMinuteCumulative;
    @BindView(R.id.tv_number_of_second_cumulative)
    TextView tvNumberOfSecondCumulative;
    @BindView(R.id.tv_second_cumulative)
    TextView tvSecondCumulative;
    @BindView(R.id.ll_learning_report_cumulative_time)
    LinearLayout llLearningReportCumulativeTime;

    @BindView(R.id.tv_learned_cumulative_key)
    TextView tvLearnedCumulativeKey;
    @BindView(R.id.tv_cumulative)
    TextView tvCumulative;
    @BindView(R.id.tv_lately)
    TextView tvLately;
    @BindView(R.id.tv_learned_today_key)
    TextView tvLearnedTodayKey;
    @BindView(R.id.tv_last_learning_time)
    TextView tvLastLearningTime;
    @BindView(R.id.tv_last_learning_time_label)
    TextView tvLastLearningTimeLabel;
    @BindView(R.id.cl_lately)
    ConstraintLayout clLately;
    @BindView(R.id.n_scroll_view)
    NestedScrollView nScrollView;
    @BindView(R.id.learn_report_bar_chart)
    BarChart learnReportBarChart;

    @BindView(R.id.tv_share)
    TextView tvShare;

    /**
     * Formats bar value labels with at most two decimals; for example 1.5 minutes is shown as 1.5.
     */
    private DecimalFormat mFormat = new DecimalFormat(".##");

    /**
     * Launches this screen from any Context with no extras, since the report itself is requested
     * in initData.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LearningReportActivity.class);
        context.startActivity(intent);
    }

    @Override
    public LearningReportPresenter createPresenter() {
        return new LearningReportPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_learning_report;
    }

    @Override
    public void initView() {
        // White status bar with dark icons so the icons stay visible, and the layout is fitted to
        // the system windows.
        immersionBar
                .statusBarColor(R.color.colorWhite)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();

        // The header shows today's date from the device clock in year, month and day units, not a
        // date taken from the report.
        tvMineLearningReportDate.setText(DateUtil.curTimeDate("yyyy年MM月dd日"));
    }


    /**
     * The same daily list feeds both the axis formatter and the bar entries, so bar i and label i
     * always refer to list item i.
     */
    private void initChartView(List<LearningReportBean.LastStaticListBean> list) {

        learnReportBarChart.getDescription().setEnabled(false);
        // Keeps 20 units of padding on each side of the plot, and double-tap zoom is off so the
        // chart stays at its fixed scale.
        learnReportBarChart.setExtraOffsets(20f, 20f, 20f, 20f);
        learnReportBarChart.setDoubleTapToZoomEnabled(false);

        // Axis and legend are configured before setCharData, which sets the data and redraws, so
        // the first draw already uses these settings.
        setAxis(list);
        setLegend();
        setCharData(list);

    }

    /**
     * Entries for the bar data set; the setCharData parameter shadows this name, so that method
     * writes here through this.list, adding seven entries per call.
     */
    List<BarEntry> list = new ArrayList<>();

    private void setCharData(List<LearningReportBean.LastStaticListBean> list) {
        List<IBarDataSet> iBarDataSetList = new ArrayList<>();
        // Always seven bars; days without data get an empty bar, values in minutes
        for (int i = 0; i < 7; i++) {
            if (i < list.size()) {
                // Milliseconds to minutes as a float: 90000 ms gives 90000 / 1000 / 60 = 1.5.
                this.list.add(new BarEntry(i, (list.get(i).getStudyTime()) / 1000f / 60));
            } else {
                this.list.add(new BarEntry(i, 0));
            }
        }


        // The data set label is empty because the legend is disabled in setLegend.
        BarDataSet mBarDataSet = new BarDataSet(this.list, "");
        mBarDataSet.setValueTextColor(Color.parseColor("#333333"));
        mBarDataSet.setValueTextSize(12f);
        mBarDataSet.setColor(Color.parseColor("#FF6385"));
        mBarDataSet.setHighlightEnabled(false);
        mBarDataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Zero-height bars, including the padding bars past the end of the report list,
                // get no value label.
                if (value == 0) {
                    return "";
                }
                return mFormat.format(value);
            }
        });
        iBarDataSetList.add(mBarDataSet);
        BarData mBarData = new BarData(iBarDataSetList);
        // Each bar takes 0.3 of the 1.0 step between x positions, leaving gaps between the seven
        // bars.
        mBarData.setBarWidth(0.3f);
        learnReportBarChart.setData(mBarData);
        // notifyDataSetChanged recomputes the chart's ranges from the new data, and invalidate
        // requests the redraw.
        learnReportBarChart.notifyDataSetChanged();
        learnReportBarChart.invalidate();
    }

    /**
     * The legend is styled and positioned here, but the last call disables it, so none of these
     * settings are drawn.
     */
    private void setLegend() {
        Legend l = learnReportBarChart.getLegend();
        l.setFormSize(12f);
        l.setTextSize(15f);
        l.setDrawInside(false);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setYOffset(55f);
        l.setXOffset(30f);
        l.setEnabled(false);
    }

    private void setAxis(List<LearningReportBean.LastStaticListBean> list) {
        XAxis xAxis = learnReportBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Seven labels match the seven bar positions 0 to 6.
        xAxis.setLabelCount(7);
        xAxis.setTextSize(10f);
        xAxis.setTextColor(Color.parseColor("#999999"));
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Only whole positions 0 to 6 get a date label, each through setXAxisValue; any
                // other axis value, such as a fractional tick, gets an empty string.
                if (value == 0) {
                    return setXAxisValue(value, list);
                } else if (value == 1) {
                    return setXAxisValue(value, list);
                } else if (value == 2) {
                    return setXAxisValue(value, list);
                } else if (value == 3) {
                    return setXAxisValue(value, list);
                } else if (value == 4) {
                    return setXAxisValue(value, list);
                } else if (value == 5) {
                    return setXAxisValue(value, list);
                } else if (value == 6) {
                    return setXAxisValue(value, list);
                } else {
                    return "";
                }
            }
        });
        xAxis.setYOffset(15F);

        // Both Y axes start at 0 so bars grow from the baseline, and both are hidden, leaving the
        // value labels as the only scale.
        YAxis yAxis = learnReportBarChart.getAxisRight();
        yAxis.setAxisMinimum(0);
        yAxis.setEnabled(false);

        YAxis leftAxis = learnReportBarChart.getAxisLeft();
        leftAxis.setAxisMinimum(0);
        leftAxis.setTextSize(15f);
        leftAxis.setEnabled(false);
    }

    // Label is the day-of-month part of the entry's "yyyy-MM-dd" date
    private String setXAxisValue(float value, List<LearningReportBean.LastStaticListBean> list) {
        // Positions past the list's end get no label; with 5 entries, positions 5 and 6 stay
        // blank.
        if (value < list.size()) {
            // Math.round turns the float axis position into a list index before reading that day's
            // date.
            return list.get(Math.round(value)).getCreateDate().split("-")[2] + "日";
        } else {
            return "";
        }
    }


    @Override
    public void initListener() {
        // The title bar's right action opens the report rules page in WebActivity.
        activityMineLearningReportTitle.rightOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.start(LearningReportActivity.this, "https://h5.learning-app.example/learningRule", "报告规则");
            }
        });
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void initData() {
        // Loading starts here; updateLearningReportView is the View callback that takes the
        // resulting bean.
        presenter.studyReport();
    }

    @Override
    public void updateLearningReportView(LearningReportBean learningReportBean) {
        // A null bean only logs, leaving every widget as the layout set it and the chart empty.
        if (learningReportBean != null) {
            tvLearnScore.setText(String.valueOf(learningReportBean.getAcedemicScore()));
            // Whole minutes come from integer division, e.g. 150000 ms / 1000 / 60 = 2, then the
            // seconds part from FormatTimeUtil; each unit character is drawn at half size.
            SpanUtils.with(mTvToday).append(String.valueOf(learningReportBean.getTodayStudyTime() / 1000 / 60)).append("分")
                    .setFontProportion(0.5f).append(FormatTimeUtil.formatTimeS((int) learningReportBean.getTodayStudyTime())).append("秒").setFontProportion(0.5f).create();
            tvLearnedTodayDescribe.setText("行动力超过" + learningReportBean.getTodayStudyRate() + "%的学生");
            // Week time is shown as whole hours by integer division, e.g. 7200000 ms / 1000 / 60 /
            // 60 = 2, followed by the minutes part from FormatTimeUtil.
            SpanUtils.with(mTvWeek).append(String.valueOf(learningReportBean.getWeekStudyTime() / 1000 / 60 / 60)).append("时")
                    .setFontProportion(0.5f).append(FormatTimeUtil.formatTimeM((int) learningReportBean.getWeekStudyTime())).append("分").setFontProportion(0.5f).create();
            tvNumberOfMinuteCumulative.setText(String.valueOf(learningReportBean.getCumulativeStudyTime() / 1000 / 60));
            // A total of zero or less shows 00 seconds instead of going through FormatTimeUtil.
            if (learningReportBean.getCumulativeStudyTime() > 0) {
                tvNumberOfSecondCumulative.setText(FormatTimeUtil.formatTimeS((int) learningReportBean.getCumulativeStudyTime()));
            } else {
                tvNumberOfSecondCumulative.setText("00");
            }
            tvLearnedCumulativeDescribe.setText("行动力超过" + learningReportBean.getCumulativeStudyRate() + "%的学生");
            tvNumberOfCumulativeCoursesAttendedValue.setText(String.valueOf(learningReportBean.getCumulativeStudyCourseNum()));

            // The chart is built only here, so it stays empty until a non-null report arrives.
            initChartView(learningReportBean.getLastStaticList());
        } else {
            Log.e(TAG, "learningReportBean is null");
        }
    }


    @OnClick(R.id.tv_share)
    public void onViewClicked() {
        // Renders the ll_content layout, not the whole screen, into a bitmap.
        Bitmap bitmap = com.blankj.utilcode.util.ImageUtils.view2Bitmap(mScrollShare);
        // A millisecond timestamp names the file, so each share click writes a new JPEG.
        String fileName = System.currentTimeMillis() + ".jpeg";
        String path = ImageUtil.saveBitMap(bitmap, FileConstant.SAVE, fileName);
        UploadFile param = new UploadFile(fileName, path);
        List<UploadFile> params = new ArrayList<>();
        params.add(param);
        // The saved file goes out as a one-item list under the STUDAY tag; showShareTips is the
        // View callback that receives the resulting share data.
        presenter.getShareBitmap(LearningReportActivity.this, "STUDAY", params);
    }

    @Override
    public void showShareTips(ShareResBean data) {
        // Replaces the description from the response with a fixed invitation text before the popup
        // is shown.
        data.dec = "我今日已完成学习，邀请你也来一起学习吧！";
        // The popup gets a fresh render of the same layout rather than the saved file, and its
        // callback does nothing.
        XPopHelp.showShare(this, com.blankj.utilcode.util.ImageUtils.view2Bitmap(mScrollShare), data, false, () -> {
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Pass the result on to the share SDK
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
