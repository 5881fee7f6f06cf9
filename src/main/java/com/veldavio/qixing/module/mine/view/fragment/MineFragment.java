/*
 * Shows the signed-in user's profile screen: avatar, nickname, ID, bio, follow and fan counts,
 * study time, balance and a list of upcoming courses. Cached user data from Hawk is drawn first in
 * fetchData, and onResume and onHiddenChanged ask the presenter to refresh it; updateUserInfo is
 * the single place that writes user data into the views. processLogic builds the course adapter
 * over the shared mineClassesBeans list, and updateUserInfo later refills that list. Taps on the
 * fixed menu rows go through onViewClicked, and taps on course rows go through the adapter
 * listener set in setListener.
 */
package com.veldavio.qixing.module.mine.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.hawk.Hawk;
import com.veldavio.qixing.R;
import com.veldavio.qixing.base.mvp.IBaseFragment;
import com.veldavio.qixing.module.course.view.activity.CourseDetailsActivity;
import com.veldavio.qixing.module.course.view.activity.PersonalActivity;
import com.veldavio.qixing.module.login.bean.UserInfoBean;
import com.veldavio.qixing.module.mine.adapter.MineFClassesAdapter;
import com.veldavio.qixing.module.mine.bean.MineClassesBean;
import com.veldavio.qixing.module.mine.contract.MineFContract;
import com.veldavio.qixing.module.mine.presenter.MineFPresenter;
import com.veldavio.qixing.module.mine.utils.FormatTimeUtil;
import com.veldavio.qixing.module.mine.view.activity.AttentionAndFansActivity;
import com.veldavio.qixing.module.mine.view.activity.ComingSoonCourseActivity;
import com.veldavio.qixing.module.mine.view.activity.FeedbackActivity;
import com.veldavio.qixing.module.mine.view.activity.HelpCenterActivity;
import com.veldavio.qixing.module.mine.view.activity.LearningReportActivity;
import com.veldavio.qixing.module.mine.view.activity.MyBalanceActivity;
import com.veldavio.qixing.module.mine.view.activity.MyCollectCoursesActivity;
import com.veldavio.qixing.module.mine.view.activity.MyCouponActivity;
import com.veldavio.qixing.module.mine.view.activity.MyOrderActivity;
import com.veldavio.qixing.module.mine.view.activity.SetActivity;
import com.veldavio.qixing.module.mine.view.activity.UseRedemptionCodeActivity;
import com.veldavio.qixing.module.mine.view.activity.WebActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * function:我的Fragment
 */
public class MineFragment extends IBaseFragment<MineFPresenter> implements MineFContract.View {

    /**
     * Tag for the lifecycle log lines written in fetchData and onResume.
     */
    private static final String TAG = "MineFragment";
    @BindView(R.id.riv_head)
    RoundedImageView rivHead;
    @BindView(R.id.tv_user_nick_name)
    TextView tvUserNickName;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;
    @BindView(R.id.tv_autograph)
    TextView tvAutograph;
    @BindView(R.id.tv_number_of_attention)
    TextView tvNumberOfAttention;
    @BindView(R.id.tv_number_of_fans)
    TextView tvNumberOfFans;
    @BindView(R.id.tv_number_of_minute_today)
    TextView tvNumberOfMinuteToday;
    @BindView(R.id.tv_number_of_second_today)
    TextView tvNumberOfSecondToday;
    @BindView(R.id.tv_number_of_hour_this_week)
    TextView tvNumberOfHourThisWeek;
    @BindView(R.id.tv_number_of_minute_this_week)
    TextView tvNumberOfMinuteThisWeek;
    @BindView(R.id.tv_number_of_my_balance)
    TextView tvNumberOfMyBalance;
    @BindView(R.id.rv_coming_classes)
    RecyclerView rvComingClasses;
    @BindView(R.id.ll_learning_time)
    LinearLayout llLearningTime;
    @BindView(R.id.cl_attention_and_fans)
    ConstraintLayout clAttentionAndFans;
    @BindView(R.id.cl_my_collect_courses)
    ConstraintLayout clMyCollectCourses;
    @BindView(R.id.cl_my_order)
    ConstraintLayout clMyOrder;
    @BindView(R.id.cl_my_balance)
    ConstraintLayout clMyBalance;
    @BindView(R.id.cl_coupon)
    ConstraintLayout clCoupon;
    @BindView(R.id.cl_redemption_code)
    ConstraintLayout clRedemptionCode;
    @BindView(R.id.cl_feedback)
    ConstraintLayout clFeedback;
    @BindView(R.id.cl_help_center)
    ConstraintLayout clHelpCenter;
    @BindView(R.id.cl_set)
    ConstraintLayout clSet;
    @BindView(R.id.cl_organization_assigned)
    ConstraintLayout clOrganizationAssigned;
    @BindView(R.id.ll_learning_today_time)
    LinearLayout llLearningTodayTime;
    @BindView(R.id.tv_learning_today)
    TextView tvLearningToday;
    @BindView(R.id.tv_minute_today)
    TextView tvMinuteToday;
    @BindView(R.id.tv_second_today)
    TextView tvSecondToday;
    @BindView(R.id.ll_learning_this_week_time)
    LinearLayout llLearningThisWeekTime;
    @BindView(R.id.tv_learning_this_week)
    TextView tvLearningThisWeek;
    @BindView(R.id.tv_minute_this_week)
    TextView tvMinuteThisWeek;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.rl_person_data_to)
    RelativeLayout rlPersonDataTo;
    /**
     * 即将开课adapter
     */
    private MineFClassesAdapter mMineFClassesAdapter;
    /**
     * 即将开课的课程
     */
    private List<MineClassesBean> mineClassesBeans = new ArrayList<>();

    /**
     * Attaches an empty Bundle, so the fragment has arguments set even though none are passed.
     */
    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_mine;
    }

    @Override
    public MineFPresenter createPresenter() {
        return new MineFPresenter();
    }

    @Override
    public void initImmersionBar() {
    }

    /**
     * Uses mMineFClassesAdapter without a null check, so processLogic must already have created
     * the adapter.
     */
    @Override
    protected void setListener() {
        mMineFClassesAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The cast holds because the adapter only ever receives the MineClassesBean list
                // built in updateUserInfo.
                MineClassesBean mineClassesBean = (MineClassesBean) adapter.getItem(position);
                // A header row has no course attached (its courseListBean is null), so it opens
                // the full upcoming-courses screen instead of course details.
                if (mineClassesBean.isHeader) {
                    ComingSoonCourseActivity.start(activity);
                } else {
                    // When saleStatus is false, the course is no longer on sale, so a toast is
                    // shown instead of opening its details.
                    if (mineClassesBean.courseListBean.saleStatus) {
                        CourseDetailsActivity.start(activity, mineClassesBean.courseListBean.courseId, -1, -1);
                    } else {
                        showToast("此课程已下架");
                    }

                }

            }
        });
    }


    /**
     * The adapter wraps the same list object that updateUserInfo clears and refills, so
     * notifyDataSetChanged is enough to show new items without replacing the adapter.
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {
        rvComingClasses.setLayoutManager(new LinearLayoutManager(activity));
        mMineFClassesAdapter = new MineFClassesAdapter(mineClassesBeans);
        rvComingClasses.setAdapter(mMineFClassesAdapter);
    }

    /**
     * Draws the copy stored under the "userInfo" key at once, so the screen is filled before any
     * refresh. Hawk.get returns null when the key is absent, and updateUserInfo then leaves the
     * views unchanged.
     */
    @Override
    public void fetchData() {
        Log.e(TAG, "fetchData");
        UserInfoBean userInfoBean = Hawk.get("userInfo");
        updateUserInfo(userInfoBean);
    }

    /**
     * Asks the presenter for fresh user data each time the fragment resumes, so counts and balance
     * changed on other screens are picked up.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.userInfo();
        Log.e(TAG, "onResume");
    }

    /**
     * A fragment that is shown or hidden in a transaction gets no onResume, so the data is
     * refreshed here whenever the fragment becomes visible again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden){
            mPresenter.userInfo();
        }
    }
    /**
     * Every id listed here must have a matching case below; an id without a case is silently
     * ignored by the switch.
     */
    @OnClick({R.id.rl_person_data_to,R.id.cl_attention_and_fans, R.id.cl_my_balance, R.id.cl_my_order, R.id.cl_my_collect_courses
            , R.id.cl_coupon, R.id.cl_redemption_code, R.id.cl_feedback, R.id.cl_help_center, R.id.cl_set, R.id.cl_organization_assigned
            , R.id.ll_learning_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_attention_and_fans:

                    AttentionAndFansActivity.start(getContext());

                break;
            case R.id.cl_my_balance:
                // Passes the balance text exactly as updateUserInfo formatted it, so the balance
                // screen starts with the value shown here.
                MyBalanceActivity.start(getContext(), tvNumberOfMyBalance.getText().toString());
                break;
            case R.id.cl_my_order:
                MyOrderActivity.start(getContext());
                break;
            case R.id.cl_my_collect_courses:
                MyCollectCoursesActivity.start(getContext());
                break;
            case R.id.cl_coupon:
                MyCouponActivity.start(getContext());
                break;
            case R.id.cl_redemption_code:
                UseRedemptionCodeActivity.start(getContext());
                break;
            case R.id.cl_feedback:
                FeedbackActivity.start(getContext());
                break;
            case R.id.cl_help_center:
                HelpCenterActivity.start(getContext());
                break;
            case R.id.cl_set:
                SetActivity.start(getContext());
                break;
            case R.id.cl_organization_assigned:
                WebActivity.start(getContext(), "https://h5.example/institutionsIn", "机构入驻");
                break;
            case R.id.ll_learning_time:
                LearningReportActivity.start(getContext());
                break;
            case R.id.rl_person_data_to:
                PersonalActivity.start(getContext(), "MINE_TYPE", -1);
                break;
        }

    }

    /**
     * Each text field is set on both branches, including an empty string when the value is
     * missing, so values from an earlier user or an earlier refresh are not left on screen.
     */
    @Override
    public void updateUserInfo(UserInfoBean userInfoBean) {
        if (userInfoBean != null) {
            // Circle-crops the avatar and the fallback image alike, so both look the same in the
            // round view.
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop());
            if (!TextUtils.isEmpty(userInfoBean.avatar)) {
                Glide.with(this).load(userInfoBean.avatar).apply(requestOptions)
                        .into(rivHead);
            } else {
                // With no avatar URL, the app launcher icon is shown instead.
                Glide.with(this).load(R.mipmap.ic_launcher).apply(requestOptions)
                        .into(rivHead);
            }
            if (!TextUtils.isEmpty(userInfoBean.nickname)) {
                tvUserNickName.setText(userInfoBean.nickname);
            } else {
                tvUserNickName.setText("");

            }
            tvUserId.setText("ID: " + userInfoBean.userId);
            if (!TextUtils.isEmpty(userInfoBean.introduction)) {
                tvAutograph.setText(userInfoBean.introduction);
            } else {
                tvAutograph.setText("");
            }


            tvNumberOfAttention.setText(String.valueOf(userInfoBean.followNum));
            tvNumberOfFans.setText(String.valueOf(userInfoBean.fanNum));
            // todayStudyTime is divided as milliseconds into whole minutes: 150000 / 1000 / 60
            // gives 2, and the remainder is dropped.
            tvNumberOfMinuteToday.setText(String.valueOf(userInfoBean.todayStudyTime / 1000 / 60));
            tvNumberOfSecondToday.setText(FormatTimeUtil.formatTimeS(userInfoBean.todayStudyTime));
            tvNumberOfHourThisWeek.setText(FormatTimeUtil.formatTimeH(userInfoBean.weekStudyTime));

            tvNumberOfMinuteThisWeek.setText(FormatTimeUtil.formatTimeM(userInfoBean.weekStudyTime));
            // Balance is treated as hundredths of a unit: 1234 / 100.0 is formatted as "12.34".
            // String.format uses the default locale, so the decimal mark follows the device.
            tvNumberOfMyBalance.setText(String.format("%.2f", userInfoBean.balance / 100.0));

            // When the list is null or empty, the list view is hidden.
            if (userInfoBean.courseList != null && userInfoBean.courseList.size() != 0) {
                rvComingClasses.setVisibility(View.VISIBLE);
                // Clearing first keeps repeated refreshes from stacking duplicate rows.
                mineClassesBeans.clear();
                // The header row goes first, at position 0, and tapping it opens
                // ComingSoonCourseActivity.
                mineClassesBeans.add(new MineClassesBean(true, "即将开课课程", R.mipmap.icon_coming_classes, null));
                for (UserInfoBean.CourseListBean courseListBean : userInfoBean.courseList) {
                    // Adds one non-header row for each course: three courses make four rows in
                    // total, counting the header.
                    mineClassesBeans.add(new MineClassesBean(false, "", R.mipmap.login_icon_account, courseListBean));
                }
                mMineFClassesAdapter.notifyDataSetChanged();
            } else {
                // The old rows stay in mineClassesBeans but are not visible while the view is
                // gone.
                rvComingClasses.setVisibility(View.GONE);
            }
        }

    }

}
