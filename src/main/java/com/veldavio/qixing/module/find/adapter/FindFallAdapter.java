/*
 * Shows posts as a two-column staggered section of a vlayout list and keeps its own list of rows.
 * setNewData replaces the rows and addData appends them, and either one redraws the whole section.
 * onBindViewHolder sizes each picture from the screen width and the post's image ratio. It passes
 * taps, long presses and like taps to the listener with the row's position. getTag builds the
 * topic or activity line.
 */
package com.veldavio.qixing.module.find.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.qixing.R;
import com.veldavio.qixing.module.movable.bean.PostListBean;
import com.veldavio.qixing.util.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态瀑布流: posts in two columns, each picture as tall as its imageW:imageH asks. Positions given
 * to the listener index this section's own list.
 */
public class FindFallAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {
    protected final Context mContext;
    /**
     * Filled by addAll, so adding or removing items in the caller's list later does not change the
     * rows shown here.
     */
    private final List<PostListBean> mList = new ArrayList<>();
    private final int mViewType;
    /**
     * Must be set before rows are shown, because each click handler calls it without a null check.
     */
    private onFallOnClickListener mListener;

    public FindFallAdapter(Context context, List<PostListBean> list, int viewType) {
        mContext = context;
        if (list != null) {
            mList.addAll(list);
        }
        mViewType = viewType;
    }

    public void setClickListener(onFallOnClickListener listener) {
        mListener = listener;
    }

    public List<PostListBean> getList() {
        return mList;
    }

    public void setNewData(List<PostListBean> list) {
        mList.clear();
        addData(list);
    }

    public void addData(List<PostListBean> list) {
        if (list != null) {
            mList.addAll(list);
        }
        // Runs even when list is null, so setNewData(null) leaves the section empty and redrawn.
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Two columns with an 8dp gap between them, and an 8dp margin on every side.
        StaggeredGridLayoutHelper helper = new StaggeredGridLayoutHelper(2, SizeUtils.dp2px(8));
        helper.setMargin(SizeUtils.dp2px(8), SizeUtils.dp2px(8), SizeUtils.dp2px(8), SizeUtils.dp2px(8));
        return helper;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_item_find_fall, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        PostListBean bean = mList.get(position);
        ImageView image = holder.getView(R.id.iv_image);
        // Column width is the screen width less 24dp (left margin, gap and right margin), halved.
        // On a 1080px screen at density 3 that is (1080 - 72) / 2 = 504px.
        int width = (mContext.getResources().getDisplayMetrics().widthPixels - SizeUtils.dp2px(24)) / 2;
        // Keeps the image's aspect ratio in integer math: with width 504, imageW 600 and imageH
        // 800 the height is 504 * 800 / 600 = 672. An imageW of 0 or less gives a square and
        // avoids dividing by zero.
        image.getLayoutParams().height = bean.imageW > 0 ? width * bean.imageH / bean.imageW : width;
        GlideUtils.setImageView(mContext, bean.imageUrl, image);
        GlideUtils.setImageView(mContext, bean.avatar, holder.getView(R.id.iv_avatar));
        // The tag line is hidden when getTag gives null or empty text, and the video badge shows
        // only when postType is "VIDEO".
        holder.setText(R.id.tv_title, bean.title)
                .setText(R.id.tv_tag, getTag(bean))
                .setGone(R.id.tv_tag, TextUtils.isEmpty(getTag(bean)))
                .setGone(R.id.tv_video, !TextUtils.equals(bean.postType, "VIDEO"))
                .setText(R.id.tv_nickname, bean.nickname)
                .setText(R.id.tv_like, "赞 " + bean.likeNum);
        // The position captured here stays current because setNewData and addData always rebind
        // every row.
        holder.itemView.setOnClickListener(v -> mListener.onClick(position));
        // The view gets whatever the listener returns, so with the default false the long press is
        // left unconsumed.
        holder.itemView.setOnLongClickListener(v -> mListener.onLongClick(position));
        holder.getView(R.id.tv_like).setOnClickListener(v -> mListener.onLike(position));
    }

    /**
     * The line under the title: the topic, else the activity the post was made in.
     */
    protected String getTag(PostListBean bean) {
        // A topic takes precedence: a post with both a topic and an activity shows "#topic#". A
        // post with neither gets null, which hides the line.
        if (!TextUtils.isEmpty(bean.topicName)) {
            return "#" + bean.topicName + "#";
        }
        return bean.is_activity ? bean.activityTitle : null;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mViewType;
    }

    public interface onFallOnClickListener {
        void onLike(int position);

        void onClick(int position);

        /**
         * A long press; true when it was handled. Only screens that offer more on a post override it.
         */
        default boolean onLongClick(int position) {
            // Returning false reports the press as unhandled, so the item view does not consume
            // it.
            return false;
        }
    }
}
