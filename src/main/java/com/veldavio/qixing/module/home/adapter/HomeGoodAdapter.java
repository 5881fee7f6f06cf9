/*
 * Shows a list of course beans as a single vlayout row that hosts a horizontal RecyclerView,
 * backed by the nested GoodAdapter. Every bind builds a fresh layout manager and GoodAdapter over
 * the same list and attaches the shared RecycledViewPool and the item click listener. The
 * horizontal scroll position is kept in the mRvGood, position and xOffset fields: it is saved when
 * the row leaves the window and restored when the row comes back. Item margins are adjusted so the
 * last card also gets a right gap.
 */
package com.veldavio.qixing.module.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.qixing.R;
import com.veldavio.qixing.module.home.bean.HomeIndexBean;
import com.veldavio.qixing.util.GlideUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HomeGoodAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {
    private Context mActivity;
    private List<HomeIndexBean.CourseListBean> mList;
    private int mItemViewType;
    /**
     * A pool supplied by the caller, so nested horizontal lists using the same pool can reuse each
     * other's item views.
     */
    private RecyclerView.RecycledViewPool mViewPool;

    public HomeGoodAdapter(Context activity, List<HomeIndexBean.CourseListBean> list, int itemViewType, RecyclerView.RecycledViewPool viewPool) {
        mActivity = activity;
        mList = list;
        mItemViewType = itemViewType;
        mViewPool = viewPool;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_item_home_good, parent, false);
        return new BaseViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Keeps the nested list in a field for the attach and detach callbacks. getItemCount is 1,
        // so only one such list exists per adapter.
        mRvGood = holder.getView(R.id.rv_good);
        mRvGood.setRecycledViewPool(mViewPool);
        // A new manager and adapter are created on every bind, so scroll state is not kept by the
        // manager. It is restored from position and xOffset in onViewAttachedToWindow.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRvGood.setLayoutManager(linearLayoutManager);
        GoodAdapter goodAdapter = new GoodAdapter(mList);
        mRvGood.setAdapter(goodAdapter);
        // The listener is read at bind time. Calling setListener afterwards only takes effect on
        // the next bind.
        goodAdapter.setOnItemClickListener(mListener);
    }

    private OnItemClickListener mListener;

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        // The whole course list occupies exactly one row of the outer list.
        return 1;
    }

    public class GoodAdapter extends BaseQuickAdapter<HomeIndexBean.CourseListBean, BaseViewHolder> {

        public GoodAdapter(@Nullable List<HomeIndexBean.CourseListBean> data) {
            super(R.layout.recycle_item_home_good_item, data);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder helper, HomeIndexBean.CourseListBean bean) {
            GlideUtils.setImageView(getContext(), bean.courseImage, helper.getView(R.id.riv_url));
            if (bean.currentPrice == 0) {
                helper.setText(R.id.tv_price, "免费");
            } else {
                SpanUtils.with(helper.getView(R.id.tv_price))
                        .append("¥")
                        .setFontProportion(0.6f)
                        .append(String.format("%.2f", bean.currentPrice / 100.0))
                        .create();
            }
            SpanUtils.with(helper.getView(R.id.tv_cost_price))
                    .append("¥" + String.format("%.2f", bean.originalPrice / 100.0))
                    .setStrikethrough()
                    .create();
            helper.setText(R.id.tv_title, bean.courseTitle)
                    .setText(R.id.tv_name, "讲师：" + bean.userName)
                    .setText(R.id.tv_sign_num, bean.orderNum + "人已购买");
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
            // Margins are rewritten on every bind because item views are recycled. With 3 items,
            // positions 0 and 1 get 12dp left and 0 right, while position 2 gets 12dp on both
            // sides, so the strip ends with the same gap it starts with.
            if (helper.getLayoutPosition() == getData().size() - 1) {
                layoutParams.leftMargin = SizeUtils.dp2px(12);
                layoutParams.rightMargin = SizeUtils.dp2px(12);
            } else {
                layoutParams.leftMargin = SizeUtils.dp2px(12);
                layoutParams.rightMargin = SizeUtils.dp2px(0);
            }
            helper.itemView.setLayoutParams(layoutParams);
        }
    }

    private RecyclerView mRvGood;
    /**
     * This is the first visible card's start offset in pixels, including its left margin, passed
     * back as the scroll offset.
     */
    private int xOffset;
    /**
     * The first visible card's index inside the nested list. This field is separate from the
     * position parameters of the bind and view-type methods.
     */
    private int position;

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        // Nothing is saved while there is no nested list yet or the list is empty, so the previous
        // values stay.
        if (mRvGood != null && mList.size() > 0) {
            LinearLayoutManager llm = (LinearLayoutManager) mRvGood.getLayoutManager();
            //获取第一个可见view的位置
            position = llm.findFirstVisibleItemPosition();
            //获取第一个可见view的偏移量
            View firstVisibleChildView = llm.findViewByPosition(position);
            if (firstVisibleChildView != null) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) firstVisibleChildView.getLayoutParams();
                // For example, a card whose left edge is at 10px with a 36px margin gives -26.
                // Restoring with -26 puts the margin box's start 26px before the list edge.
                xOffset = firstVisibleChildView.getLeft() - params.leftMargin;
            }
        }
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (mRvGood != null) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRvGood.getLayoutManager();
            //将RecyclerView定位到之前的位置
            linearLayoutManager.scrollToPositionWithOffset(position, xOffset);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mItemViewType;
    }


}
