/*
 * Shows one section header row on the home page, with a title and an icon taken from
 * HomeTitleBean. The view type given at construction does two jobs: it identifies the section to
 * vlayout, and on tap it picks which screen opens. The course sections open TeachingActivity with
 * a display title, a list type code and the category id. The teacher section opens
 * FeaturedTeacherActivity.
 */
package com.veldavio.qixing.module.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.qixing.R;
import com.veldavio.qixing.module.home.bean.HomeTitleBean;
import com.veldavio.qixing.module.home.view.activity.FeaturedTeacherActivity;
import com.veldavio.qixing.module.home.view.activity.TeachingActivity;
import com.veldavio.qixing.module.home.view.fragment.RecommendFragment;

/**
 * @Description:首页分区标题
 */
public class HomeTitleAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {

    private int mItemViewType;
    private Context mActivity;
    private HomeTitleBean mBean;
    /**
     * Forwarded unchanged to every TeachingActivity launch. It is not used for the teacher
     * section.
     */
    private String mCourseCategoryId;

    public HomeTitleAdapter(Context activity, HomeTitleBean bean, int itemViewType, String courseCategoryId) {
        mActivity = activity;
        mBean = bean;
        mItemViewType = itemViewType;
        mCourseCategoryId= courseCategoryId;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycle_item_home_title, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // image is a drawable resource id, not a URL.
        holder.setText(R.id.tv_value, mBean.value)
                .setImageResource(R.id.iv_icon, mBean.image);
        // The listener is set again on each bind. It switches on the constructor's view type, so
        // every tap on this row opens the same target.
        holder.itemView.setOnClickListener(v -> {
            switch (mItemViewType) {
                case RecommendFragment.ADAPTER_GOOD_TITLE_TYPE:
                    //每日好课
                    TeachingActivity.start(mActivity, "每日好课", "DAY", mCourseCategoryId);
                    break;
                case RecommendFragment.ADAPTER_LIVE_TITLE_TYPE:
                    //直播报名课程
                    TeachingActivity.start(mActivity, "直播报名课程", "LIVE", mCourseCategoryId);
                    break;
                case RecommendFragment.ADAPTER_POPULAR_TITLE_TYPE:
                    //热门直播
                    TeachingActivity.start(mActivity, "热门直播", "HOT_LIVE", mCourseCategoryId);
                    break;
                case RecommendFragment.ADAPTER_TEACHER_TITLE_TYPE:
                    //特色名师
                    FeaturedTeacherActivity.start(mActivity);
                    break;
                case RecommendFragment.ADAPTER_POPULAR_CURSE_TITLE_TYPE:
                    //热门课程
                    TeachingActivity.start(mActivity, "热门课程", "HOT_COURSE", mCourseCategoryId);
                    break;
                // A view type not matched above makes the tap do nothing.
                default:
                    break;
            }
        });

    }

    @Override
    public int getItemViewType(int position) {
        return mItemViewType;
    }

    @Override
    public int getItemCount() {
        // A header section always has exactly one row.
        return 1;
    }


}
