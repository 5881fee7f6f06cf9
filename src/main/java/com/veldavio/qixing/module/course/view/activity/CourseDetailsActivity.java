/*
 * Shows one course's detail page and lets the user buy it, claim coupons, collect it, share it and
 * watch its videos. On every resume, and on pull-to-refresh, it requests details using the course
 * and institution ids from the intent. showDetails then builds the screen: purchased or
 * not-purchased header, video player or live banner depending on courseType, prices, coupons,
 * institution and teacher cards, and the three-tab ViewPager. mTableId is shared by the intent,
 * catalogue picks and video URL selection, and it survives reloads. Leaving via back or the
 * toolbar sends a study record when the user owns the course.
 */
package com.veldavio.qixing.module.course.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.veldavio.qixing.R;
import com.veldavio.qixing.base.mvp.IBaseActivity;
import com.veldavio.qixing.base.mvp.IBaseFragment;
import com.veldavio.qixing.module.course.bean.CataloguesBean;
import com.veldavio.qixing.module.course.bean.CourseDetailsBean;
import com.veldavio.qixing.module.course.bean.ShareResBean;
import com.veldavio.qixing.module.course.contract.CourseDetailsContract;
import com.veldavio.qixing.module.course.presenter.CourseDetailsPresenter;
import com.veldavio.qixing.module.course.view.fragment.CourseAssessFragment;
import com.veldavio.qixing.module.course.view.fragment.CoursePresentFragment;
import com.veldavio.qixing.module.course.view.fragment.CourseTableFragment;
import com.veldavio.qixing.module.home.bean.TeacherBean;
import com.veldavio.qixing.module.live.bean.LiveParamBean;
import com.veldavio.qixing.util.GlideUtils;
import com.veldavio.qixing.util.IndicatorUtils;
import com.veldavio.qixing.util.XPopHelp;
import com.veldavio.qixing.widget.TitleToolBar;
import com.veldavio.qixing.widget.pop.BottomCouponView;
import com.veldavio.qixing.widget.scroll.CustomScrollView;
import com.veldavio.qixing.widget.text.TagTextView;
import com.veldavio.qixing.widget.video.SampleCoverVideo;
import com.umeng.socialize.UMShareAPI;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Implements CourseDetailsContract.View; the show* methods below only update views or local state
 * from their arguments and issue no requests themselves.
 */
public class CourseDetailsActivity extends IBaseActivity<CourseDetailsPresenter> implements CourseDetailsContract.View {
    @BindView(R.id.toolbar)
    TitleToolBar mToolbar;
    @BindView(R.id.course_video_player)
    SampleCoverVideo courseVideoPlayer;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.scroll_view)
    CustomScrollView mScrollView;
    @BindView(R.id.indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.vp)
    ViewPager mVp;
    @BindView(R.id.iv_like)
    ImageView mIvLike;
    @BindView(R.id.tv_like_num)
    TextView mTvLikeNum;
    @BindView(R.id.group_agency)
    Group mGroupAgency;
    @BindView(R.id.cl_coupon)
    ConstraintLayout clCoupon;
    @BindView(R.id.cl_root_view)
    ConstraintLayout clRootView;
    @BindView(R.id.v_agency)
    View mVAgency;
    @BindView(R.id.indicator_top)
    MagicIndicator mIndicatorTop;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.v_belong_line)
    View mVBelongLine;
    @BindView(R.id.v_coupon_line)
    View mVCouponLine;
    @BindView(R.id.riv_head)
    RoundedImageView mRivHead;
    @BindView(R.id.tv_ol_price)
    TextView mTvOlPrice;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.group_teacher)
    Group mGroupTeacher;
    @BindView(R.id.v_line)
    View mVLine;
    @BindView(R.id.v_teacher_line)
    View mVTeacherLine;
    @BindView(R.id.v_teacher)
    View mVTeacher;
    @BindView(R.id.riv_teacher)
    RoundedImageView mRivTeacher;
    @BindView(R.id.tv_teacher_name)
    TextView mTvTeacherName;
    @BindView(R.id.tv_teacher_content)
    TextView mTvTeacherContent;
    @BindView(R.id.btn_pay)
    Button mBtnPay;
    @BindView(R.id.iv_url)
    ImageView mIvUrl;
    @BindView(R.id.tv_title)
    TagTextView mTvTitle;
    @BindView(R.id.tv_sign_num)
    TextView mTvSignNum;
    @BindView(R.id.tv_start)
    TextView mTvStart;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.pb_schedule)
    ProgressBar mPbSchedule;
    @BindView(R.id.tv_last_num)
    TextView mTvLastNum;
    @BindView(R.id.collapse)
    CollapsingToolbarLayout mCollapse;
    @BindView(R.id.tv_coupon_price)
    TextView mTvCouponPrice;
    @BindView(R.id.tv_coupon_label)
    TextView mTvCouponLabel;
    @BindView(R.id.tv_coupon_key)
    TextView mTvCouponKey;
    @BindView(R.id.btn_learn)
    Button btnLearn;
    @BindView(R.id.v_coupon_line2)
    View mVCouponLine2;

    /**
     * Intent extra keys written by start(); every read below uses -1 as the default when an extra
     * is absent.
     */
    private static final String EXTRA_COURSE_ID = "extra_course_id";
    private static final String EXTRA_INSTITUION_ID = "extra_instituion_id";
    private static final String EXTRA_TABLE_ID = "extra_table_id";

    /**
     * Toolbar height, measured after layout in dealWithViewPager; the scroll listener treats the
     * main indicator as pinned once its screen Y is at or above this value plus 1 px.
     */
    private int toolBarPositionY;
    /**
     * Local collect flag, sent with each collect request and flipped by showCollect; each
     * showDetails resets it from the bean.
     */
    private boolean mCollectStatus;
    /**
     * Reused across reloads: initVp clears it instead of replacing it, and showDetails casts index
     * 1 to CourseTableFragment.
     */
    private List<IBaseFragment> mFragmentList;
    private CoursePresentFragment mCoursePresentFragment;
    private CourseTableFragment mCourseTableFragment;
    private CourseAssessFragment mCourseAssessFragment;
    /**
     * Public LiveData, set to true while the top indicator is pinned and false otherwise, on every
     * scroll change.
     */
    public MutableLiveData<Boolean> isScroll = new MutableLiveData<>();
    /**
     * Public LiveData; any CataloguesBean posted here is played at once by the observer in
     * initListener.
     */
    public MutableLiveData<CataloguesBean> catalogueToPlay = new MutableLiveData<>();
    private BottomCouponView mCouponView;
    /**
     * Same list object as the bean's couponList, so showCoupon's in-place toggle is also seen
     * through mBean.
     */
    private List<CourseDetailsBean.CouponListBean> mCouponList;
    private CourseDetailsBean.InstitutionBean mInstitution;
    private TeacherBean mTeacher;
    /**
     * isPlay turns true once the player is prepared; isPause is true between onPause and onResume;
     * together they gate rotation handling in onConfigurationChanged.
     */
    private boolean isPlay;
    private boolean isPause;
    private OrientationUtils mUtils;
    private CourseDetailsBean mBean;
    /**
     * Index of the coupon tapped in the popup, read back by showCoupon when the claim succeeds.
     */
    private int mCouponPosition;
    /**
     * Formats yuan with at most two decimals and no trailing zeros, e.g. 1000 fen / 100 gives "10"
     * and 1050 gives "10.5".
     */
    private NumberFormat nf = new DecimalFormat("#.##");

    /**
     * Time the screen was set up, in milliseconds, reported as startTime by sendInfomation.
     */
    private long mStartTime;
    private int mCourseCatalogId;
    private int mInstitutionId;
    /**
     * -1 means no catalogue is chosen. It starts from the intent, and both the catalogueToPlay
     * observer and showBuyVideo may overwrite it.
     */
    private int mTableId;
    /**
     * Held so the configured player options outlive showVideo; it is rebuilt on each showVideo
     * call.
     */
    private GSYVideoOptionBuilder mGsyVideoOption;

    @Override
    public CourseDetailsPresenter createPresenter() {
        return new CourseDetailsPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_course_details;
    }

    @Override
    public void initView() {
        immersionBar.statusBarDarkFont(true).init();
        // Pads the back area by the status bar height so the back control sits below the status
        // bar.
        mToolbar.getRlBack().setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        // Must run before data arrives, because it posts the pager height measurement and installs
        // the scroll listener.
        initScroll();
        mStartTime = TimeUtils.date2Millis(new Date());
        // A value of -1 means no institution was given; the pay flow then falls back to
        // bean.institutionId.
        mInstitutionId = getIntent().getIntExtra(EXTRA_INSTITUION_ID, -1);
        mTableId = getIntent().getIntExtra(EXTRA_TABLE_ID, -1);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void initListener() {
        catalogueToPlay.observe(this, new Observer<CataloguesBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onChanged(CataloguesBean bean) {
                // Store the id before playback starts, so leaving the screen reports this
                // catalogue. Adopting it as mTableId keeps it over later reloads.
                mCourseCatalogId = bean.id;
                mTableId = bean.id;
                // fling(0) stops any running fling, so the smooth scroll to the top that brings
                // the player into view isn't overridden.
                mScrollView.fling(0);//阻止滑动
                mScrollView.smoothScrollTo(0, 0);
                // Shows the player in place of the cover image, which a live course without a
                // chosen catalogue would otherwise still display.
                courseVideoPlayer.setVisibility(View.VISIBLE);
                mIvUrl.setVisibility(View.GONE);
                courseVideoPlayer.setUp(bean.videoUrl, true, bean.title);
                courseVideoPlayer.startPlayLogic();
            }
        });

        mToolbar.setListener(v -> {
            // sendInfomation does not call finish itself; the screen only closes when onFinish is
            // called.
            if (mBean != null && mBean.userCourseStatus) {
                sendInfomation();
            } else {
                finish();
            }
        });
        // Requests share data with type "COURSE", the course id and mInstitutionId, which is -1
        // when none was passed.
        mToolbar.setIvRightOnClick(v -> presenter.getShareBitmap("COURSE", getIntent().getIntExtra(EXTRA_COURSE_ID, -1), mInstitutionId));

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Same request as onResume; showDetails calls finishRefresh to end the spinner.
                presenter.getCourseDetails(getIntent().getIntExtra(EXTRA_COURSE_ID, -1), getIntent().getIntExtra(EXTRA_INSTITUION_ID, -1));
            }
        });
    }

    @OnClick({R.id.iv_like, R.id.cl_coupon, R.id.btn_pay, R.id.v_agency, R.id.v_teacher, R.id.tv_like_num, R.id.btn_learn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_like:
            case R.id.tv_like_num:
                // Sends the current flag so the request knows which way to toggle; showCollect
                // then flips the local state and the count.
                presenter.getCourseCollect(getIntent().getIntExtra(EXTRA_COURSE_ID, -1),mCollectStatus);
                break;
            case R.id.cl_coupon:
                // Kept in mCouponView so showCoupon can refresh the tapped row; already claimed
                // coupons ignore taps.
                mCouponView = XPopHelp.showCoupon(this, -1, false, mCouponList, (adapter, view1, position, couponView) -> {
                    CourseDetailsBean.CouponListBean item = (CourseDetailsBean.CouponListBean) adapter.getItem(position);
                    if (!item.userCouponStatus) {
                        mCouponPosition = position;
                        presenter.sendCoupon(mInstitutionId, item.couponId);
                    }
                });
                break;
            case R.id.btn_pay:
                // surplusNum -1 means seats are unlimited, so the test reduces to surplusNum == -1
                // or surplusNum > 0, e.g. 3 proceeds while 0 shows the seats-full toast.
                if (mBean.surplusNum == -1 || (mBean.surplusNum != -1 && mBean.surplusNum > 0)) {//如果不限制名额、或限制后名额大于0，则可以报名。
                    // Video courses can always be ordered. For live courses, allowOrderStatus 1
                    // always allows, 0 allows unless courseStatus is LIVING, and any other value
                    // shows the already-live toast.
                    if ("VIDEO".equals(mBean.courseType)) {
                        // The institution id is passed as a String: the bean's own id when the
                        // intent had none, otherwise the intent value.
                        ConfirmOrderActivity.start(this, mBean, mInstitutionId == -1 ? mBean.institutionId : String.valueOf(mInstitutionId));
                    } else {
                        if (mBean.allowOrderStatus == 1) {
                            ConfirmOrderActivity.start(this, mBean, mInstitutionId == -1 ? mBean.institutionId : String.valueOf(mInstitutionId));
                        } else if (mBean.allowOrderStatus == 0 && !"LIVING".equals(mBean.courseStatus)) {
                            ConfirmOrderActivity.start(this, mBean, mInstitutionId == -1 ? mBean.institutionId : String.valueOf(mInstitutionId));
                        } else {
                            showToast("课程已开播,暂时不允许报名");
                        }
                    }
                } else {
                    showToast("课程报名人数已达上限");
                }


                break;
            case R.id.btn_learn:
                // Scrolls to the bottom, where the pager pins, and selects index 1, the catalogue
                // tab.
                mScrollView.fullScroll(View.FOCUS_DOWN);
                mVp.setCurrentItem(1);
                break;
            case R.id.v_agency:
                // Passes user id -1 when no institution has been loaded yet.
                PersonalActivity.start(this, "AGENCY_TYPE", mInstitution != null ? mInstitution.userId : -1);
                break;
            case R.id.v_teacher:
                PersonalActivity.start(this, "TEACHER_TYPE", mTeacher != null ? mTeacher.userId : -1);
                break;
        }
    }

    /**
     * Not-purchased header. showDetails may hide the progress bar and remaining-seats text again
     * when limitNum is 0, so it must call this first.
     */
    private void initNotPurchasedHeadView() {
        mPbSchedule.setVisibility(View.VISIBLE);
        mTvLastNum.setVisibility(View.VISIBLE);
        clCoupon.setVisibility(View.VISIBLE);
        mVCouponLine2.setVisibility(View.VISIBLE);
        mBtnPay.setVisibility(View.VISIBLE);
        btnLearn.setVisibility(View.GONE);

    }

    private void initPurchasedHeadView() {
        mPbSchedule.setVisibility(View.GONE);
        mTvLastNum.setVisibility(View.GONE);
        clCoupon.setVisibility(View.GONE);
        mVCouponLine2.setVisibility(View.GONE);
        mBtnPay.setVisibility(View.GONE);
        btnLearn.setVisibility(View.VISIBLE);
    }


    @SuppressLint("SetTextI18n")
    private void initVideo(CourseDetailsBean bean) {
        String url = "";
        if (bean.userCourseStatus) {
            if (TextUtils.equals("EXPRIED", bean.orderCourseStatus)) {
                showToast("此课程已过期，请重新购买");
                url = showVideoHave(bean, url);
            } else {
                url = showBuyVideo(bean, url);
            }
        } else {
            url = showVideoHave(bean, url);
        }


        showVideo(bean, url);

        List<String> list = new ArrayList<>();
        list.add("视频课程");

        mTvSignNum.setText(bean.orderNum + "人已购买");
        // effectiveDay 0 is shown as no limit; otherwise it shows the number of days after
        // purchase, e.g. 30.
        mTvStart.setText(bean.effectiveDay == 0 ? "有效期：无限制" : String.format("有效期：购买后%s天内有效", String.valueOf(bean.effectiveDay)));
        mTvStatus.setVisibility(View.GONE);
        mTvTitle.setContentAndTag("  " + bean.courseTitle, R.drawable.course_details_video_shape, list, 10);
    }

    private void showVideo(CourseDetailsBean bean, String url) {
        mIvUrl.setVisibility(View.GONE);
        courseVideoPlayer.setVisibility(View.VISIBLE);
        // Set on the GSYVideoManager singleton rather than on this player instance.
        VideoOptionModel videoOptionModel =
                new VideoOptionModel(4, "enable-accurate-seek", 1);
        List<VideoOptionModel> list = new ArrayList<>();
        list.add(videoOptionModel);
        GSYVideoManager.instance().setOptionModelList(list);

        //设置旋转
        if (mUtils != null) {
            mUtils.releaseListener();
        }
        mUtils = new OrientationUtils(this, courseVideoPlayer);

        //过滤出非正常状态的点击事件。
        mUtils.setEnable(false);
        courseVideoPlayer.loadCoverImage(bean.courseImage, R.mipmap.icon_placeholder);

        //使用builder模式
        mGsyVideoOption = new GSYVideoOptionBuilder();
        mGsyVideoOption
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setPlayTag(bean.courseTitle)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekRatio(1)
                .setPlayPosition(bean.studyTime == null ? 0 : Integer.parseInt(bean.studyTime))
                .setSeekOnStart(bean.studyTime == null ? 0 : Integer.parseInt(bean.studyTime))
                .setUrl(url)
                .setCacheWithPlay(true)
                .setVideoTitle(bean.courseTitle)
                .setStartAfterPrepared(true)
                .setThumbPlay(true)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        // Enables rotation and sets isPlay, which onConfigurationChanged requires
                        // before it reacts.
                        mUtils.setEnable(true);
                        isPlay = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (mUtils != null) {
                            // Returns the orientation helper to portrait when fullscreen is left.
                            mUtils.backToProtVideo();
                        }
                    }
                })
                .setLockClickListener(new LockClickListener() {
                    @Override
                    public void onClick(View view, boolean lock) {
                        if (mUtils != null) {
                            //配合下方的onConfigurationChanged
                            mUtils.setEnable(!lock);
                        }
                    }
                }).build(courseVideoPlayer);

        //设置全屏按键功能
        courseVideoPlayer.getFullscreenButton().setOnClickListener(v -> {
            // Switches orientation before entering window fullscreen; both flags ask for the
            // action bar and status bar to be hidden.
            mUtils.resolveByClick();
            courseVideoPlayer.startWindowFullscreen(CourseDetailsActivity.this, true, true);
        });
    }

    /**
     * Picks the catalogue video for an owner. With no mTableId but a saved courseCatalogId, e.g.
     * 12, it takes the URL of entry 12 and adopts 12 as mTableId, so later reloads take the else
     * branch. If no entry matches, the URL and mTableId stay as they were. A saved id of 0 falls
     * back to the preview. The loops don't break, so the last matching entry wins.
     */
    private String showBuyVideo(CourseDetailsBean bean, String url) {
        courseVideoPlayer.setVisibility(View.VISIBLE);
        mIvUrl.setVisibility(View.GONE);
        if (mTableId == -1) {
            if (bean.courseCatalogId != 0) {
                if (bean.courseCatelogList != null && bean.courseCatelogList.size() > 0) {
                    for (CourseDetailsBean.CourseCatelogListBean catalogue : bean.courseCatelogList) {
                        if (catalogue.courseCatalogId == bean.courseCatalogId) {
                            mTableId = bean.courseCatalogId;
                            url = catalogue.videoUrl;
                        }
                    }
                }
            } else {
                url = showVideoHave(bean, url);
            }
        } else {
            if (bean.courseCatelogList != null && bean.courseCatelogList.size() > 0) {
                for (CourseDetailsBean.CourseCatelogListBean catalogue : bean.courseCatelogList) {
                    if (catalogue.courseCatalogId == mTableId) {
                        url = catalogue.videoUrl;
                    }
                }
            }
        }
        return url;
    }

    /**
     * isShow true shows the player and returns the preview URL isShowVodelUrl. Otherwise it shows
     * the cover image and returns url unchanged.
     */
    private String showVideoHave(CourseDetailsBean bean, String url) {
        if (bean.isShow) {//是否显示播放器
            courseVideoPlayer.setVisibility(View.VISIBLE);
            mIvUrl.setVisibility(View.GONE);
            url = bean.isShowVodelUrl;
        } else {
            courseVideoPlayer.setVisibility(View.GONE);
            mIvUrl.setVisibility(View.VISIBLE);
        }
        return url;
    }

    @SuppressLint("SetTextI18n")
    private void initBanner(CourseDetailsBean bean) {

        //指定了目录时播放该目录的视频
        if (mTableId != -1) {
            String url = "";
            for (CourseDetailsBean.CourseCatelogListBean catalogue : bean.courseCatelogList) {
                if (catalogue.courseCatalogId == mTableId) {
                    url = catalogue.videoUrl;
                }
            }
            showVideo(bean, url);
        } else {
            mIvUrl.setVisibility(View.VISIBLE);
            courseVideoPlayer.setVisibility(View.GONE);
        }


        List<String> list = new ArrayList<>();
        list.add("直播课程");
        mTvSignNum.setText(bean.orderNum + "人已报名");
        // The start-time row is hidden when startTime is null.
        if (bean.startTime == null) {
            mTvStart.setVisibility(View.GONE);
        } else {
            mTvStart.setVisibility(View.VISIBLE);
            mTvStart.setText("开课时间: " + bean.startTime);
        }



        if (bean.courseStatus != null){
            // Only the four listed statuses set text and background; any other value leaves the
            // previous text. A null status shows the live-ended text.
            switch (bean.courseStatus) {
                case "LIVING":
                    mTvStatus.setText("正在直播");
                    mTvStatus.setBackgroundResource(R.drawable.countdown_full_in_shape);
                    break;
                case "END":
                    mTvStatus.setText("直播结束");
                    mTvStatus.setBackgroundResource(R.drawable.underline_d9_shape);
                    break;
                case "NOTLIVE":
                    mTvStatus.setText("直播未开始");
                    mTvStatus.setBackgroundResource(R.drawable.underline_f4_shape);
                    break;
                case "WAIT_LIVE":
                    mTvStatus.setText("即将直播");
                    mTvStatus.setBackgroundResource(R.drawable.underline_f4_shape);
                    break;
            }
        }else {
            mTvStatus.setText("直播结束");
        }


        mTvTitle.setContentAndTag("  " + bean.courseTitle, R.drawable.course_details_status_shape, list, 10);
    }

    private void initScroll() {
        // Posted so the toolbar has been laid out and has a height when dealWithViewPager reads
        // it.
        mToolbar.post(() -> dealWithViewPager());
        mScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v1, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            int[] location = new int[2];
            mIndicator.getLocationOnScreen(location);
            // When the main indicator reaches the toolbar bottom, the top copy is shown and the
            // scroll view stops needing scroll. Scrolling back down reverses both.
            if (location[1] <= (toolBarPositionY + 1)) {
                mIndicatorTop.setVisibility(View.VISIBLE);
                mScrollView.setNeedScroll(false);
                isScroll.setValue(true);
            } else {
                mIndicatorTop.setVisibility(View.GONE);
                mScrollView.setNeedScroll(true);
                isScroll.setValue(false);
            }
        });
    }

    /**
     * Public toggle for the same flag the scroll listener sets.
     */
    public void setScrollView(boolean scrollView) {
        mScrollView.setNeedScroll(scrollView);
    }

    /**
     * Builds new fragments on each call but is only called while the pager has no adapter; later
     * reloads go through setNewData instead.
     */
    private void initVp(CourseDetailsBean bean) {

        if (mFragmentList == null) {
            mFragmentList = new ArrayList<>();
        } else {
            mFragmentList.clear();
        }

        List<String> list = new ArrayList<>();
        mCoursePresentFragment = CoursePresentFragment.newInstance(bean);
        mCourseTableFragment = CourseTableFragment.newInstance(bean, mTableId);
        mCourseAssessFragment = CourseAssessFragment.newInstance(bean);
        mFragmentList.add(mCoursePresentFragment);
        mFragmentList.add(mCourseTableFragment);
        mFragmentList.add(mCourseAssessFragment);
        list.add("课程介绍");
        list.add("课程目录");
        list.add("学生评价");
        // Only mIndicatorTop is bound to the pager. mIndicator only gets titles and a click that
        // changes the page, so the listener below forwards every page event to both navigators to
        // keep them in step.
        IndicatorUtils.bindVpAndIndicator(getApplicationContext(), getSupportFragmentManager(), mFragmentList, mVp, mIndicatorTop);
        IndicatorUtils.bindVpAndIndicator(getApplicationContext(), mIndicator, list, (v, position) -> mVp.setCurrentItem(position));
        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mIndicatorTop.getNavigator().onPageScrolled(position, positionOffset, positionOffsetPixels);
                mIndicator.getNavigator().onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                mIndicatorTop.getNavigator().onPageSelected(position);
                mIndicator.getNavigator().onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mIndicatorTop.getNavigator().onPageScrollStateChanged(state);
                mIndicator.getNavigator().onPageScrollStateChanged(state);
            }
        });
    }

    @Override
    public void showLive(LiveParamBean bean) {

    }

    @Override
    public void showShareTips(ShareResBean bean) {
        // Overwrites the title, description and thumbnail with this course's data, then passes a
        // bitmap of the whole scroll view to the share popup.
        bean.title = mBean.courseTitle;
        bean.dec = "发现一门不错的课程，跟我一起学习吧！";
        bean.thume = mBean.courseImage;
        XPopHelp.showShare(CourseDetailsActivity.this, ImageUtils.view2Bitmap(mScrollView), bean, false, () -> {
        });
    }

    @Override
    public void showCollect() {
        // Flips the flag and adjusts the shown count by one, e.g. "8" becomes "9" when collecting
        // and "7" when uncollecting; the count is parsed from the TextView text.
        mCollectStatus = !mCollectStatus;
        int num = Integer.parseInt(mTvLikeNum.getText().toString());
        mTvLikeNum.setText(mCollectStatus ? String.valueOf((num + 1)) : String.valueOf((num - 1)));
        mIvLike.setImageResource(mCollectStatus ? R.mipmap.keep_sel : R.mipmap.keep_black);
        mTvLikeNum.setTextColor(mCollectStatus ? ContextCompat.getColor(this, R.color.colorF8) : ContextCompat.getColor(this, R.color.colorB6));
    }

    @Override
    public void showCoupon() {
        // Toggles the claimed flag of the coupon at mCouponPosition and refreshes only that row in
        // the open popup.
        mCouponList.get(mCouponPosition).userCouponStatus = !mCouponList.get(mCouponPosition).userCouponStatus;
        mCouponView.setData(mCouponPosition, mCouponList.get(mCouponPosition));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showDetails(CourseDetailsBean bean) {
        // Runs on every load, including each resume and refresh, so every step below must tolerate
        // being repeated.
        mBean = bean;
        mRefreshLayout.finishRefresh();
        if (bean.courseCatelogList != null && bean.courseCatelogList.size() > 0) {
            // A catalogue given or picked (mTableId) stays. Otherwise courseCatalogId 0 means none
            // is saved. In that case the first catalogue entry is used.
            mCourseCatalogId = mTableId != -1 ? mTableId : bean.courseCatalogId == 0 ? bean.courseCatelogList.get(0).courseCatalogId : bean.courseCatalogId;
        }

        // The header is chosen before initVideo or initBanner, which use the same ownership and
        // expiry test to pick the URL.
        if (mBean.userCourseStatus) {
            if (TextUtils.equals("EXPRIED", mBean.orderCourseStatus)) {
                showToast("此课程已过期，请重新购买");
                initNotPurchasedHeadView();
            } else {
                initPurchasedHeadView();
            }
        } else {
            initNotPurchasedHeadView();
        }



        //头部名片
        GlideUtils.setImageView(CourseDetailsActivity.this, mBean.courseImage, mIvUrl);
        //title 状态
        if (TextUtils.equals("VIDEO", mBean.courseType)) {
            initVideo(mBean);
        } else {
            initBanner(mBean);
        }

        //剩余人数、进度[名额不限时不显示]
        if (mBean.limitNum == 0) {
            mPbSchedule.setVisibility(View.GONE);
            mTvLastNum.setVisibility(View.GONE);
        } else {
            mPbSchedule.setVisibility(View.VISIBLE);
            mTvLastNum.setVisibility(View.VISIBLE);
            if (mBean.orderNum == 0) {
                mPbSchedule.setProgress(0);
            } else {
                mPbSchedule.setProgress((int) (((double) mBean.orderNum / mBean.limitNum) * 100));
            }
            mTvLastNum.setText("剩余" + (mBean.limitNum - mBean.orderNum) + "个名额");
        }

        //优惠后的价格
        if (mBean.currentPrice == 0) {
            mTvPrice.setText("免费");
        } else {
            SpanUtils.with(mTvPrice).append("¥").setFontProportion(0.6F).append(String.format("%.2f", mBean.currentPrice / 100d)).create();
        }
        //划线的原价
        SpanUtils.with(mTvOlPrice).append("¥" + String.format("%.2f", mBean.originalPrice / 100d)).setStrikethrough().create();

        //展示优惠券
        if (mBean.couponList != null && mBean.couponList.size() > 0) {
            // Only the first coupon is summarised, e.g. overPrice 10000 and couponPrice 1500 give
            // 100 and 15.
            mTvCouponPrice.setText(String.format("每满%s元，可减%s元现金。", nf.format(mBean.couponList.get(0).overPrice / 100d), nf.format(mBean.couponList.get(0).couponPrice / 100d)));
        }

        //所属机构
        if (mBean.institution != null) {
            GlideUtils.setImageView(this, mBean.institution.avatar, mRivHead);
            mTvName.setText(mBean.institution.nickname);
            mTvContent.setText(mBean.institution.introduction);
        } else {
            mGroupAgency.setVisibility(View.GONE);
        }

        //所属老师
        if (mBean.teacher != null) {
            GlideUtils.setImageView(this, mBean.teacher.avatar, mRivTeacher);
            mTvTeacherName.setText(mBean.teacher.nickname);
            mTvTeacherContent.setText(mBean.teacher.introduction);
        } else {
            mGroupTeacher.setVisibility(View.GONE);
        }

        //底部收藏功能
        mIvLike.setImageResource(mBean.collectStatus ? R.mipmap.keep_sel : R.mipmap.keep_black);
        // showCollect later parses this text as an int, so collectNum must be digits only.
        mTvLikeNum.setText(mBean.collectNum);
        mTvLikeNum.setTextColor(mBean.collectStatus ? ContextCompat.getColor(this, R.color.colorF8) : ContextCompat.getColor(this, R.color.colorB6));

        // On reloads the adapter exists, so only the catalogue fragment gets the new bean and
        // mTableId. On the first load the pager is built; the null check skips setNewData because
        // no fragment exists yet.
        if (mVp.getAdapter() != null) {
            ((CourseTableFragment) mFragmentList.get(1)).setNewData(mBean, mTableId);
        } else {
            if (mCourseTableFragment != null) {
                mCourseTableFragment.setNewData(mBean, mTableId);
            }
            initVp(mBean);
        }

        //赋值
        mCollectStatus = mBean.collectStatus;
        mCouponList = mBean.couponList;
        mInstitution = mBean.institution;
        mTeacher = mBean.teacher;
    }

    /**
     * Pager height = screen height − spacing_106 − toolbar height − nav bar height if the nav bar
     * is visible, e.g. 2000 − 300 − 150 − 120 = 1430 px, so the pinned pager fills the space below
     * the toolbar.
     */
    private void dealWithViewPager() {
        toolBarPositionY = mToolbar.getHeight();
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mVp.getLayoutParams();
        int navBarHeight = BarUtils.isNavBarVisible(this) ? BarUtils.getNavBarHeight() : 0;
        layoutParams.height = (int) (ScreenUtils.getScreenHeight() - getResources().getDimension(R.dimen.spacing_106) - toolBarPositionY) - navBarHeight;
        mVp.setLayoutParams(layoutParams);
    }

    //////region 播放///////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onBackPressed() {
        if (mUtils != null) {
            // Returns to portrait first. If the player was in window fullscreen,
            // backFromWindowFull returns true and this press only leaves fullscreen.
            mUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        if (mBean != null && mBean.userCourseStatus) {
            sendInfomation();
        } else {
            finish();
        }
    }


    /**
     * Builds the study record: the course id, screen start and end times, the catalogue in
     * mCourseCatalogId and the player's current position. The position is an empty string once
     * onDestroy has nulled the player. Both branches of the ternary give the same value.
     */
    private void sendInfomation() {
        long endTime = TimeUtils.date2Millis(new Date());
        Map<String, Object> map = new HashMap<>();
        map.put("courseId", getIntent().getIntExtra(EXTRA_COURSE_ID, -1));
        map.put("startTime", mStartTime);
        map.put("endTime", endTime);
        map.put("courseCatalogId", mCourseCatalogId);
        if (courseVideoPlayer == null) {
            map.put("studyTime", "");
        } else {
            map.put("studyTime", courseVideoPlayer.getCurrentPositionWhenPlaying() == 0 ? 0 : courseVideoPlayer.getCurrentPositionWhenPlaying());
        }


        LogUtils.e(map);
        presenter.sendInformation(map);
    }

    @Override
    public void onFinish() {
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses playback through the shared manager; isPause then blocks rotation handling until
        // onResume.
        GSYVideoManager.onPause();
        isPause = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        isPause = false;
        // Details are reloaded on every resume, including the first, so showDetails runs
        // repeatedly over the life of the screen.
        presenter.getCourseDetails(getIntent().getIntExtra(EXTRA_COURSE_ID, -1), getIntent().getIntExtra(EXTRA_INSTITUION_ID, -1));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases all players and the orientation listener, then drops the callback and the
        // player reference; sendInfomation checks for that null.
        GSYVideoManager.releaseAllVideos();
        if (mUtils != null) {
            mUtils.releaseListener();
        }
        courseVideoPlayer.setVideoAllCallBack(null);
        courseVideoPlayer = null;

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            courseVideoPlayer.onConfigurationChanged(this, newConfig, mUtils, true, true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI so share flows started from the share popup can
        // complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Pass tableId -1 when no catalogue should be preselected, and instituionId -1 when there is
     * no institution.
     */
    public static void start(Context context, int id, int instituionId, int tableId) {
        Intent intent = new Intent(context, CourseDetailsActivity.class);
        intent.putExtra(EXTRA_COURSE_ID, id);
        intent.putExtra(EXTRA_INSTITUION_ID, instituionId);
        intent.putExtra(EXTRA_TABLE_ID, tableId);
        context.startActivity(intent);
    }
    //////endregion 播放///////////////////////////////////////////////////////////////////////////////////////////////////////////////
}
