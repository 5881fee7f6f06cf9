/*
 * Shows the home function buttons in a four-column grid, one cell per HomeButtonBean with its name
 * and icon. Taps are routed by position, not by bean content, so list order must match the
 * destinations: free courses, master lectures, sports activities, institution sign-up.
 * setActivityNotRead updates the red dot on the third cell by rebinding all cells.
 */
package com.veldavio.qixing.module.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.qixing.R;
import com.veldavio.qixing.module.home.bean.HomeButtonBean;
import com.veldavio.qixing.module.home.view.activity.TeachingActivity;
import com.veldavio.qixing.module.mine.view.activity.WebActivity;
import com.veldavio.qixing.module.movable.view.activity.MovableActivity;

import java.util.List;

/**
 * @description 首页功能按钮适配器
 */
public class HomeButtonAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {
    private Context mContext;
    private List<HomeButtonBean> mList;
    private int mViewItemType;
    /**
     * Category id passed to both TeachingActivity entries.
     */
    private String mCourseCategoryId;
    /**
     * Whether the sports activity cell shows its unread red dot.
     */
    private boolean mActivityNotRead;


    public HomeButtonAdapter(Context context, List<HomeButtonBean> list,int itemViewType,String courseCategoryId, boolean activityNotRead) {
        this.mContext = context;
        this.mList = list;
        this.mViewItemType = itemViewType;
        this.mCourseCategoryId = courseCategoryId;
        this.mActivityNotRead = activityNotRead;

    }
    public void setActivityNotRead(boolean activityNotRead) {
        mActivityNotRead = activityNotRead;
        // Rebinds every cell, though only position 2 reads the flag.
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Four columns; with auto expand set, a row holding fewer than four items lets them widen
        // to fill it.
        GridLayoutHelper helper = new GridLayoutHelper(4);
        helper.setAutoExpand(true);
        return  helper;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_item_home_button, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.setText(R.id.tv_value, mList.get(position).name)
                .setImageResource(R.id.iv_icon, mList.get(position).drawable);
        // Only the third cell carries the red dot, shown while mActivityNotRead is true; every
        // other cell hides it.
        if (position ==2){
            holder.setVisible(R.id.v_red,mActivityNotRead);
        }else {
            holder.setGone(R.id.v_red,true);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time picks the target; positions past 3 do
                // nothing. The first two open TeachingActivity with a title and a course type
                // code.
                switch (position) {
                    case 0:
                        //免费课程
                        TeachingActivity.start(mContext,"免费课程","FREE",mCourseCategoryId);
                        break;
                    case 1:
                        //大师讲堂
                        TeachingActivity.start(mContext,"大师讲堂","LECTURE",mCourseCategoryId);
                        break;
                    case 2:
                        //运动活动
                        MovableActivity.start(mContext);
                        break;
                    case 3:
                        //机构入驻
                        WebActivity.start(mContext,"https://h5.example/institutionsIn","机构入驻");
                        break;
                    default:
                        break;
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every cell shares the one type given by the caller.
        return mViewItemType;
    }


}
