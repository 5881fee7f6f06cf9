/*
 * Builds the home "recommend" tab as one RecyclerView whose rows come from a chain of sub-adapters
 * stacked by a vlayout DelegateAdapter. processLogic creates the shared view pool, the
 * VirtualLayoutManager and the DelegateAdapter once. After that, each showIndex call removes the
 * previous sub-adapters and rebuilds them from a HomeIndexBean in a fixed order: banner, buttons,
 * then a title plus a data section for each non-empty list. onResume asks the presenter for index
 * data, and so does the end of a course countdown, so rebuilds repeat. Banner page changes go to
 * HomeFragment.bannerPosition, which showIndex resets to 0 before each rebuild.
 */
package com.veldavio.qixing.module.home.view.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.veldavio.qixing.R;
import com.veldavio.qixing.base.mvp.IBaseFragment;
import com.veldavio.qixing.module.course.view.activity.CourseDetailsActivity;
import com.veldavio.qixing.module.course.view.activity.PersonalActivity;
import com.veldavio.qixing.module.home.adapter.HomeBannerAdapter;
import com.veldavio.qixing.module.home.adapter.HomeButtonAdapter;
import com.veldavio.qixing.module.home.adapter.HomeCourseAdapter;
import com.veldavio.qixing.module.home.adapter.HomeGoodAdapter;
import com.veldavio.qixing.module.home.adapter.HomeTeacherAdapter;
import com.veldavio.qixing.module.home.adapter.HomeTitleAdapter;
import com.veldavio.qixing.module.home.bean.HomeButtonBean;
import com.veldavio.qixing.module.home.bean.HomeIndexBean;
import com.veldavio.qixing.module.home.bean.HomeTitleBean;
import com.veldavio.qixing.module.home.presenter.RecommendPresenter;
import com.veldavio.qixing.module.main.view.MainActivity;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * desc：首页-推荐
 */
public class RecommendFragment extends IBaseFragment<RecommendPresenter> {
    //适配器类型
    public static final int ADAPTER_BANNER_TYPE = 1;//轮播图
    /**
     * Each constant is passed as adapterType to the sub-adapter it labels. Title and data sections
     * each get their own value, so the three HomeCourseAdapter sections are created with 4, 8 and
     * 12.
     */
    public static final int ADAPTER_BUTTON_TYPE = 2;//按钮列表
    public static final int ADAPTER_LIVE_TITLE_TYPE = 3;//直播报名课程标题
    public static final int ADAPTER_LIVE_DATA_TYPE = 4;//直播报名课程
    public static final int ADAPTER_GOOD_TITLE_TYPE = 5;//每日好课标题
    public static final int ADAPTER_GOOD_DATA_TYPE = 6;//每日好课
    public static final int ADAPTER_POPULAR_TITLE_TYPE = 7;//热门直播标题
    public static final int ADAPTER_POPULAR_DATA_TYPE = 8;//热门直播
    public static final int ADAPTER_TEACHER_TITLE_TYPE = 9;//精选老师标题
    public static final int ADAPTER_TEACHER_DATA_TYPE = 10;//精选老师
    public static final int ADAPTER_POPULAR_CURSE_TITLE_TYPE = 11;//热门课程标题
    public static final int ADAPTER_POPULAR_CURSE_DATA_TYPE = 12;//热门课程

    @BindView(R.id.rv_home)
    RecyclerView mRvHome;//首页列表

    /**
     * Created in processLogic and also handed to HomeGoodAdapter, so the outer list and that
     * adapter get the same pool instance.
     */
    private RecyclerView.RecycledViewPool mViewPool;
    //首页适配器集合
    private ArrayList<DelegateAdapter.Adapter> mAdapters;
    /**
     * Created once in processLogic. It must exist before showIndex runs, because addAdapter adds
     * to and removes from it.
     */
    private DelegateAdapter mRecommendAdapter;
    //轮播
    private HomeBannerAdapter mBannerAdapter;
    //按钮列表
    private HomeButtonAdapter mButtonAdapter;

    /**
     * Stores the tab title under "title", which getTitleChar reads back.
     */
    public static RecommendFragment newInstance(String title) {
        Bundle bundle = new Bundle();
        RecommendFragment fragment = new RecommendFragment();
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void setListener() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_recommend;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        mViewPool = new RecyclerView.RecycledViewPool();
        // Raises the cap only for view type 0, to 30 scrapped views; every other view type keeps
        // the pool's default limit.
        mViewPool.setMaxRecycledViews(0, 30);
        mRvHome.setRecycledViewPool(mViewPool);
        VirtualLayoutManager manager = new VirtualLayoutManager(getContext());
        mRvHome.setLayoutManager(manager);
        //创建RecyclerView.Adapter
        mRecommendAdapter = new DelegateAdapter(manager, true);
        mRvHome.setAdapter(mRecommendAdapter);
    }

    @Override
    public String getTitleChar() {
        // Reads the value stored by newInstance.
        return getArguments().getString("title");
    }

    @Override
    public void fetchData() {

    }

    /**
     * 显示首页数据
     */
    public void showIndex(HomeIndexBean bean) {
        // Reset before the rebuild, so observers of HomeFragment.bannerPosition see page 0 until
        // the new banner reports a page change.
        HomeFragment.bannerPosition.setValue(0);
        addAdapter(bean);
    }
    //首页适配器，用来管理首页数据
    private void addAdapter(HomeIndexBean bean){
        //oldAdapter移除原来的adapter,再重新加入adapter
        if (mAdapters == null) {
            mAdapters = new ArrayList<>();
        } else {
            // The old sections must be removed from mRecommendAdapter before the list is cleared.
            // Clearing first would pass an empty list to removeAdapters, and the old sections
            // would stay on screen beside the new ones. mAdapters is null only before the first
            // call.
            mRecommendAdapter.removeAdapters(mAdapters);
            mAdapters.clear();
        }
        //轮播图
        addBanner(mAdapters, bean.bannerList);
        //按钮列表，带活动未读红点状态
        addButton(mAdapters, bean.activityNotRead);
        //最新直播课程报名
        if (bean.liveCourseList != null && bean.liveCourseList.size() > 0) {
            // Banner and buttons are added on every rebuild. Each section from here on is added
            // only when its list is non-null and non-empty, and always as a title adapter followed
            // by its data adapter. The order of these blocks is therefore the order on screen.
            HomeTitleBean homeTitleBean = new HomeTitleBean();
            homeTitleBean.value = "直播报名课程";
            homeTitleBean.image = R.mipmap.icon_live_registration;
            addLiveTitle(homeTitleBean, mAdapters, ADAPTER_LIVE_TITLE_TYPE);
            addLiveData(bean.liveCourseList, mAdapters, ADAPTER_LIVE_DATA_TYPE);
        }

        //每日好课
        if (bean.dayCourseList != null && bean.dayCourseList.size() > 0) {
            HomeTitleBean homeTitleBean = new HomeTitleBean();
            homeTitleBean.value = "每日好课";
            homeTitleBean.image = R.mipmap.icon_good_class;
            addLiveTitle(homeTitleBean, mAdapters, ADAPTER_GOOD_TITLE_TYPE);
            // Daily courses use HomeGoodAdapter instead of HomeCourseAdapter. It is the only
            // section that receives the shared view pool.
            addHorizontal(bean.dayCourseList, mAdapters, ADAPTER_GOOD_DATA_TYPE);
        }

        //热门直播
        if (bean.liveingCourseList != null && bean.liveingCourseList.size() > 0) {
            HomeTitleBean homeTitleBean = new HomeTitleBean();
            homeTitleBean.value = "热门直播";
            homeTitleBean.image = R.mipmap.icon_popular;
            addLiveTitle(homeTitleBean, mAdapters, ADAPTER_POPULAR_TITLE_TYPE);
            addLiveData(bean.liveingCourseList, mAdapters, ADAPTER_POPULAR_DATA_TYPE);
        }

        //精选老师
        if (bean.teacherList != null && bean.teacherList.size() > 0) {
            HomeTitleBean homeTitleBean = new HomeTitleBean();
            homeTitleBean.value = "精选老师";
            homeTitleBean.image = R.mipmap.icon_featured_teachers;
            addLiveTitle(homeTitleBean, mAdapters, ADAPTER_TEACHER_TITLE_TYPE);
            addTeacherData(bean.teacherList, mAdapters, ADAPTER_TEACHER_DATA_TYPE);
        }

        //热门课程
        if (bean.courseList != null && bean.courseList.size() > 0) {
            HomeTitleBean homeTitleBean = new HomeTitleBean();
            homeTitleBean.value = "热门课程";
            homeTitleBean.image = R.mipmap.icon_hot_course;
            addLiveTitle(homeTitleBean, mAdapters, ADAPTER_POPULAR_CURSE_TITLE_TYPE);
            addLiveData(bean.courseList, mAdapters, ADAPTER_POPULAR_CURSE_DATA_TYPE);
        }
        // All sections are added in one call and then refreshed once, instead of notifying per
        // section.
        mRecommendAdapter.addAdapters(mAdapters);
        mRecommendAdapter.notifyDataSetChanged();
    }

    /**
     * 精选老师
     */
    private void addTeacherData(List<HomeIndexBean.TeacherListBean> homeLive, List<DelegateAdapter.Adapter> adapters, int adapterType) {
        // A click opens the personal page in "TEACHER_TYPE" mode for the clicked teacher's userId.
        HomeTeacherAdapter adapter = new HomeTeacherAdapter(getContext(),homeLive,adapterType);
        adapters.add(adapter);
        adapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The cast holds because this listener is attached only to the HomeTeacherAdapter
                // built from TeacherListBean items.
                HomeIndexBean.TeacherListBean  teacherListBean = (HomeIndexBean.TeacherListBean)adapter.getItem(position);
                PersonalActivity.start(getContext(),"TEACHER_TYPE",teacherListBean.userId);
            }
        });
    }

    /**
     * 每日好课
     */
    private void addHorizontal(List<HomeIndexBean.CourseListBean> homeLive, List<DelegateAdapter.Adapter> adapters, int adapterType) {
        HomeGoodAdapter adapter = new HomeGoodAdapter(getContext(), homeLive, adapterType, mViewPool);
        adapters.add(adapter);
        adapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                HomeIndexBean.CourseListBean courseListBean = (HomeIndexBean.CourseListBean)adapter.getItem(position);
                // Same rule as the course sections: saleStatus true opens the course details with
                // -1, -1 as the last two arguments; false shows the withdrawn-course toast
                // instead.
                if (courseListBean.saleStatus){
                    CourseDetailsActivity.start(getContext(),courseListBean.courseId,-1,-1);
                }else {
                    showToast("此课程已下架");
                }
            }
        });
    }


    /**
     * 添加课程列表（直播报名课程、热门直播、热门课程）
     */
    private void addLiveData(List<HomeIndexBean.CourseListBean> homeLive, List<DelegateAdapter.Adapter> adapters, int adapterType) {
        // Shared by the live-registration, hot-live and hot-course sections. Only adapterType and
        // the list differ between them.
        HomeCourseAdapter adapter = new HomeCourseAdapter(getContext(), homeLive, adapterType);
        adapters.add(adapter);
        adapter.setListener(new HomeCourseAdapter.onCourseListener() {
            @Override
            public void onCourseClick(View view, int position, HomeIndexBean.CourseListBean courseListBean) {
                // Only courses with saleStatus true open details; any other course just shows a
                // toast.
                if (courseListBean.saleStatus){
                    CourseDetailsActivity.start(getContext(),courseListBean.courseId,-1,-1);
                }else {
                    showToast("此课程已下架");
                }
            }

            @Override
            public void onTimeUpListener() {
                //倒计时结束后重新请求首页数据
                mPresenter.homeFIndex();
            }
        });
    }

    /**
     * 添加分区标题
     */
    private void addLiveTitle(HomeTitleBean liveIndexBean, List<DelegateAdapter.Adapter> adapters, int adapterType) {
        // Every section title is a separate HomeTitleAdapter built from the bean's text and icon,
        // always with an empty string as the last argument.
        adapters.add(new HomeTitleAdapter(getContext(), liveIndexBean, adapterType, ""));
    }

    /**
     * 添加Banner
     */
    private void addBanner(List<DelegateAdapter.Adapter> adapters, List<HomeIndexBean.BannerListBean> bannerListBeans) {
        // The host activity must be a MainActivity, or this cast throws ClassCastException. The
        // field is replaced on every rebuild, so the lifecycle methods below always act on the
        // latest banner.
        mBannerAdapter = new HomeBannerAdapter((MainActivity) getActivity(), ADAPTER_BANNER_TYPE, bannerListBeans);
        adapters.add(mBannerAdapter);
        mBannerAdapter.setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Publishes each newly selected page to HomeFragment.bannerPosition, keeping it in
            // step with the visible banner.
            @Override
            public void onPageSelected(int position) {
                //同步当前轮播页
                HomeFragment.bannerPosition.setValue(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 添加按钮，包括机构入驻等
     */
    private void addButton(List<DelegateAdapter.Adapter> adapters, boolean activityNotRead) {
        // Built once with four fixed entries and reused across rebuilds. Later calls only update
        // the unread-activity flag on the same instance, which goes back into the freshly cleared
        // mAdapters.
        if (mButtonAdapter == null) {
            List<HomeButtonBean> list = new ArrayList<>();
            list.add(new HomeButtonBean("免费课程",R.mipmap.icon_free));
            list.add(new HomeButtonBean("大师课堂",R.mipmap.icon_master));
            list.add(new HomeButtonBean("活动赛事",R.mipmap.icon_event));
            list.add(new HomeButtonBean("机构入驻",R.mipmap.icon_mechanism));
            mButtonAdapter = new HomeButtonAdapter(getContext(), list, ADAPTER_BUTTON_TYPE, "", activityNotRead);
        } else {
            mButtonAdapter.setActivityNotRead(activityNotRead);
        }
        adapters.add(mButtonAdapter);
    }



    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the tab always requests and rebuilds the index.
        mPresenter.homeFIndex();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The banner adapter exists only after the first showIndex, and getBanner() is checked
        // separately because it can return null.
        if (mBannerAdapter != null) {
            if (mBannerAdapter.getBanner() != null) {
                mBannerAdapter.getBanner().onStart(this);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mBannerAdapter != null) {
            if (mBannerAdapter.getBanner() != null) {
                mBannerAdapter.getBanner().onStop(this);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mBannerAdapter != null) {
            if (mBannerAdapter.getBanner() != null) {
                // The banner is sent onStop on pause as well as on stop.
                mBannerAdapter.getBanner().onStop(this);
            }
        }
    }

    @Override
    public RecommendPresenter createPresenter() {
        // Called by the base fragment to supply mPresenter, which onResume and the countdown
        // callback use.
        return new RecommendPresenter();
    }

    @Override
    public void initImmersionBar() {

    }
}
