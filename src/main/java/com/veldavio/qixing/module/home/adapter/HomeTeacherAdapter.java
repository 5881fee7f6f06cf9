/*
 * Shows a horizontally scrolling row of teacher cards as one item in a vlayout DelegateAdapter,
 * using a nested RecyclerView inside that item. Each bind gives the nested list a new horizontal
 * LinearLayoutManager and a new TeacherAdapter over the shared teacher list, and passes on the
 * click listener that setListener stored. When the row detaches, the first visible card and its
 * pixel offset are saved in fields. When the row attaches again it scrolls back to them, so the
 * horizontal position is kept while the row goes off screen and returns. mRvGood, position and
 * xOffset are shared state between bind, detach and attach.
 */
package com.veldavio.qixing.module.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.qixing.R;
import com.veldavio.qixing.module.home.bean.HomeIndexBean;
import com.veldavio.qixing.util.GlideUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @Description:推荐老师
 */
public class HomeTeacherAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {

    /**
     * Returned for every position so vlayout can tell this section's holders apart from other
     * sections.
     */
    private int mItemViewType;
    private Context mActivity;
    private List<HomeIndexBean.TeacherListBean> mList;
    private OnItemClickListener mListener;
    /**
     * Saved scroll anchor and pixel offset. Both start at 0, so an attach before any detach
     * scrolls to the first card.
     */
    private int position;
    private int xOffset;
    /**
     * The nested list from the latest bind. It is null until the first bind, which the attach and
     * detach checks guard against.
     */
    private RecyclerView mRvGood;

    public HomeTeacherAdapter(Context activity, List<HomeIndexBean.TeacherListBean> list, int itemViewType) {
        mActivity = activity;
        mList = list;
        mItemViewType = itemViewType;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycle_item_home_good, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        mRvGood = holder.getView(R.id.rv_good);
        // A new manager and adapter are built on every bind, which resets the nested list's
        // scroll. The attach callback restores the saved position afterwards.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvGood.setLayoutManager(linearLayoutManager);
        TeacherAdapter teacherAdapter = new TeacherAdapter(mList);
        mRvGood.setAdapter(teacherAdapter);
        // The listener is read at bind time. Calling setListener after a bind only reaches the
        // cards at the next bind.
        teacherAdapter.setOnItemClickListener(mListener);

    }

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return mItemViewType;
    }

    @Override
    public int getItemCount() {
        // Always exactly one row. The teachers are the items of the nested list, not of this
        // adapter.
        return 1;
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        if (holder.getView(R.id.rv_good) instanceof RecyclerView) {

            // With an empty list there is no visible card to measure, so the previous anchor is
            // kept.
            if (mList.size() > 0) {
                if (mRvGood != null) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRvGood.getLayoutManager();
                    //获取可视范围内的第一个view
                    position = linearLayoutManager.findFirstVisibleItemPosition();
                    // This can be null if the reported position has no laid-out view, and the
                    // offset is then left unchanged.
                    View firstVisiableChildView = linearLayoutManager.findViewByPosition(position);
                    //获取与该view的左边的偏移量
                    if (firstVisiableChildView != null) {
                        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) firstVisiableChildView.getLayoutParams();
                        // The offset is measured from the outer edge of the card's left margin.
                        // For example, a card at left -40 px with a 10 px margin gives xOffset
                        // -50.
                        xOffset = firstVisiableChildView.getLeft() - lp.leftMargin;
                    }
                }
            }
        }
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder.getView(R.id.rv_good) instanceof RecyclerView) {
            if (mRvGood != null) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRvGood.getLayoutManager();
                // Restores the anchor saved at the last detach, or position 0 with offset 0 if
                // none was saved.
                linearLayoutManager.scrollToPositionWithOffset(position, xOffset);
            }

        }

    }

    public static class TeacherAdapter extends BaseQuickAdapter<HomeIndexBean.TeacherListBean, BaseViewHolder> {

        public TeacherAdapter(@Nullable List<HomeIndexBean.TeacherListBean> data) {
            super(R.layout.recycle_item_home_teach_item, data);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder helper, HomeIndexBean.TeacherListBean item) {
            // isPick hides the VIP badge when false. The course count is shown after a fixed
            // label.
            GlideUtils.setImageView(getContext(), item.avatar, helper.getView(R.id.riv_head));
            helper.setText(R.id.tv_name, item.nickname)
                    .setText(R.id.tv_course, "课程  " + item.courseNum)
                    .setGone(R.id.riv_vip, !item.isPick)
                    .setText(R.id.tv_present, item.introduction);
        }
    }

}
