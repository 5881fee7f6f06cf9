/*
 * Supplies the home banner section as one vlayout item holding a Banner carousel. The first bind
 * takes the Banner from the inflated view, wraps the banner list in HomeBannerImageAdapter and
 * starts looping; later binds only restart it. The nested adapter loads each image and routes taps
 * by bannerType to a course, activity, topic or web page. getBanner and getImageAdapter return
 * null until the first bind.
 */
package com.veldavio.qixing.module.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.qixing.R;
import com.veldavio.qixing.module.course.view.activity.CourseDetailsActivity;
import com.veldavio.qixing.module.find.view.activity.TopicSquareDetailsActivity;
import com.veldavio.qixing.module.home.bean.HomeIndexBean;
import com.veldavio.qixing.module.main.view.MainActivity;
import com.veldavio.qixing.module.mine.view.activity.WebActivity;
import com.veldavio.qixing.module.movable.view.activity.MovableDetailsActivity;
import com.veldavio.qixing.util.GlideUtils;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.List;

/**
 * @description 首页轮播适配器
 */
public class HomeBannerAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {
    /**
     * Host activity, used as the context for the circle indicator.
     */
    private MainActivity mActivity;
    private List<HomeIndexBean.BannerListBean> mBanners;
    private HomeBannerImageAdapter mImageAdapter;
    private Banner mBanner;
    /**
     * Registered on the Banner at each bind; null until setOnPageChangeListener is called.
     */
    private OnPageChangeListener mOnPageChangeListener;
    /**
     * One view type for the whole section, supplied by the caller so it stays apart from other
     * delegate adapters' types.
     */
    private int mItemViewType;

    public HomeBannerAdapter(MainActivity activity, int itemViewType, List<HomeIndexBean.BannerListBean> banners) {
        this.mActivity = activity;
        this.mItemViewType = itemViewType;
        this.mBanners = banners;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A plain linear block, since the section holds a single item.
        return new LinearLayoutHelper();
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.mOnPageChangeListener = listener;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_item_home_banner, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The Banner and its adapter are set up once and reused; a rebind after recycling only
        // calls start() to resume looping.
        if (mBanner == null) {
            mBanner = holder.getView(R.id.banner);
            mImageAdapter = new HomeBannerImageAdapter(mBanners);
            // Pages advance every 3000 ms with a 500 ms slide; indicator dots are 5 dp wide with a
            // 3 dp radius, white when selected.
            mBanner
                    .setAdapter(mImageAdapter)
                    .setIndicator(new CircleIndicator(mActivity))
                    .setUserInputEnabled(true)
                    .isAutoLoop(true)
                    .setLoopTime(3000)
                    .setScrollTime(500)
                    .setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
                    .setIndicatorSelectedColor(Color.WHITE)
                    .setIndicatorNormalColorRes(R.color.color95)
                    .setIndicatorNormalWidth(SizeUtils.dp2px(5))
                    .setIndicatorSelectedWidth(SizeUtils.dp2px(5))
                    .setIndicatorRadius(SizeUtils.dp2px(3))
                    .start();
        } else {
            mBanner.start();
        }
        // This runs on every bind, not only the first, so each rebind adds the listener again.
        mBanner.addOnPageChangeListener(mOnPageChangeListener);


    }

    public HomeBannerImageAdapter getImageAdapter() {
        return mImageAdapter;
    }

    public Banner getBanner() {
        return mBanner;
    }

    @Override
    public int getItemViewType(int position) {
        return mItemViewType;
    }

    @Override
    public int getItemCount() {
        // Always a single row: the whole carousel.
        return 1;
    }

    /**
     * Creates and binds each banner page; the context captured in onCreateHolder is reused by
     * onBindView and the click handler.
     */
    public static class HomeBannerImageAdapter extends BannerAdapter<HomeIndexBean.BannerListBean, BaseViewHolder> {

        private Context mContext;


        public HomeBannerImageAdapter(List<HomeIndexBean.BannerListBean> datas) {
            super(datas);
        }

        @Override
        public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            // Stored because onBindView receives no parent to take a context from.
            mContext = parent.getContext();
            View view = LayoutInflater.from(mContext).inflate(R.layout.recycle_item_banner_image, parent, false);
            return new BaseViewHolder(view);
        }

        @Override
        public void onBindView(BaseViewHolder holder, HomeIndexBean.BannerListBean data, int position, int size) {
            GlideUtils.setImageView(mContext, data.bannerImage, holder.getView(R.id.riv_banner));
            holder.getView(R.id.riv_banner).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // bannerType is first mapped to an index; an unknown type gives -1, which no
                    // case below handles, so the tap does nothing.
                    int target;
                    switch (data.bannerType) {
                        case "COURSE":
                            target = 0;
                            break;
                        case "ACTIVE":
                            target = 1;
                            break;
                        case "TOPIC":
                            target = 2;
                            break;
                        case "URL":
                            target = 3;
                            break;
                        default:
                            target = -1;
                            break;
                    }
                    switch (target) {
                        case 0:
                            //课程
                            CourseDetailsActivity.start(mContext, data.jumpId, -1, -1);
                            break;
                        case 1:
                            //运动活动
                            MovableDetailsActivity.start(mContext, data.jumpId);
                            break;
                        case 2:
                            //话题
                            TopicSquareDetailsActivity.start(mContext, data.jumpId);
                            break;
                        case 3:
                            //链接
                            if (!data.jumpUrl.isEmpty()) {
                                WebActivity.start(mContext, data.jumpUrl, "");
                            }
                            break;
                    }
                }
            });
        }
    }
}
