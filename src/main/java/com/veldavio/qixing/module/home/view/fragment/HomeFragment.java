/*
 * Shows the home tab: a search box, a banner background image, and a ViewPager of category pages
 * with a tab indicator. The presenter's index result arrives in showIndex, which stores the bean,
 * puts a "推荐" entry at the front of the category list, shows the first banner's background and
 * builds one child page per category. The static bannerPosition LiveData picks which banner's
 * background is shown, read from the stored bean. The index is requested again each time the
 * fragment becomes visible after being hidden.
 */
package com.veldavio.qixing.module.home.view.fragment;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.veldavio.qixing.R;
import com.veldavio.qixing.base.mvp.IBaseFragment;
import com.veldavio.qixing.module.home.bean.HomeIndexBean;
import com.veldavio.qixing.module.home.contract.HomeFContract;
import com.veldavio.qixing.module.home.presenter.HomeFPresenter;
import com.veldavio.qixing.module.home.view.activity.SearchActivity;
import com.veldavio.qixing.util.GlideUtils;
import com.veldavio.qixing.util.IndicatorUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * <p>
 * 首页
 */
public class HomeFragment extends IBaseFragment<HomeFPresenter> implements HomeFContract.View {

    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.indicator_home)
    MagicIndicator mIndicatorHome;
    @BindView(R.id.vp_home)
    ViewPager mVpHome;
    @BindView(R.id.iv_banner)
    ImageView mIvBanner;

    /**
     * Categories from the last index result, with the inserted "推荐" entry at position 0.
     */
    private List<HomeIndexBean.CourseCategoryListBean> mCategoryList;
    private List<IBaseFragment> mClazz;
    /**
     * Last index result; the banner observer reads bannerList from it and does nothing while it is
     * null.
     */
    private HomeIndexBean mBean;
    /**
     * Static, so one value is shared by every HomeFragment instance; each one observes it with its
     * own lifecycle.
     */
    public static MutableLiveData<Integer> bannerPosition = new MutableLiveData<>();


    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void fetchData() {
        mPresenter.homeFIndex(true);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mTvSearch.getLayoutParams();
        layoutParams.topMargin = BarUtils.getStatusBarHeight() + SizeUtils.dp2px(11);
        mTvSearch.setLayoutParams(layoutParams);
    }

    @Override
    protected void setListener() {
        // With this fragment as owner, updates arrive only while it is at least started, and the
        // observer is removed when it is destroyed.
        bannerPosition.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (mBean == null || mBean.bannerList == null || mBean.bannerList == null || mBean.bannerList.size() <= 0) {
                    return;
                }
                HomeIndexBean.BannerListBean bannerListBean = mBean.bannerList.get(integer);
                GlideUtils.setImageView(getContext(), bannerListBean.bannerBackImage,
                        mIvBanner);

            }
        });
    }

    /**
     * Builds a new page list on each call: a category whose name contains "推荐" gets a
     * RecommendFragment, and every other one gets a HomeSortFragment keyed by its id. The list
     * order sets the tab order.
     */
    private void setIndicator(List<HomeIndexBean.CourseCategoryListBean> categoryList) {
        mClazz = new ArrayList<>();
        for (HomeIndexBean.CourseCategoryListBean categoryListBean : categoryList) {

            if (categoryListBean.courseCategoryName.contains("推荐")) {
                mClazz.add(RecommendFragment.newInstance(categoryListBean.courseCategoryName));
            } else {
                mClazz.add(HomeSortFragment.newInstance(categoryListBean.courseCategoryId, categoryListBean.courseCategoryName));
            }

        }
        IndicatorUtils.showHomeIndicator(getContext(), getChildFragmentManager(), mClazz, mVpHome, mIndicatorHome);
    }

    @OnClick(R.id.tv_search)
    public void onViewClicked() {
        SearchActivity.start(getContext());
    }

    @Override
    public HomeFPresenter createPresenter() {
        return new HomeFPresenter();
    }

    @Override
    public void showIndex(HomeIndexBean bean) {
        mCategoryList = bean.courseCategoryList;
        mBean = bean;
        // The inserted entry has an empty id and the name "推荐", so setIndicator turns it into the
        // first tab, a RecommendFragment.
        HomeIndexBean.CourseCategoryListBean categoryListBean = new HomeIndexBean.CourseCategoryListBean();
        categoryListBean.courseCategoryId = "";
        categoryListBean.courseCategoryName = "推荐";
        mCategoryList.add(0, categoryListBean);
        // Shows the first banner's background right away, before any bannerPosition value arrives.
        if (mBean.bannerList != null && mBean.bannerList.size() > 0) {
            HomeIndexBean.BannerListBean bannerListBean = mBean.bannerList.get(0);
            GlideUtils.setImageView(getContext(), bannerListBean.bannerBackImage,
                    mIvBanner);
        }
        setIndicator(mCategoryList);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only on becoming visible; hiding the fragment does not reload.
        if (!hidden) {
            mPresenter.homeFIndex(true);
        }
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_home;
    }
}
