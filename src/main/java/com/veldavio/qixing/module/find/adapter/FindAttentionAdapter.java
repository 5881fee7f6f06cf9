package com.veldavio.qixing.module.find.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.qixing.R;
import com.veldavio.qixing.module.find.bean.FindFollowBean;
import com.veldavio.qixing.util.GlideUtils;

import java.util.List;

/**
 * The strip of followed and recommended users, each with a follow button (tv_focus).
 */
public class FindAttentionAdapter extends FindStripAdapter {

    public FindAttentionAdapter(Context context, List<FindFollowBean.FollowListBean> list, int viewType) {
        super(new UserAdapter(context, list), viewType);
    }

    /**
     * The listener gets the inner list's adapter and the user's position in it.
     */
    public void setListener(OnItemChildClickListener listener) {
        mInner.setOnItemChildClickListener(listener);
    }

    /**
     * Flips the follow state of the user at position after a follow request succeeded.
     */
    public void setData(int position) {
        FindFollowBean.FollowListBean bean = ((UserAdapter) mInner).getItem(position);
        bean.followStatus = !bean.followStatus;
        mInner.notifyItemChanged(position);
    }

    private static class UserAdapter extends BaseQuickAdapter<FindFollowBean.FollowListBean, BaseViewHolder> {
        private final Context mContext;

        UserAdapter(Context context, List<FindFollowBean.FollowListBean> list) {
            super(R.layout.recycle_item_find_user, list);
            mContext = context;
            addChildClickViewIds(R.id.tv_focus);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, FindFollowBean.FollowListBean item) {
            GlideUtils.setImageView(mContext, item.avatar, holder.getView(R.id.iv_avatar));
            holder.setText(R.id.tv_nickname, item.nickname)
                    .setText(R.id.tv_focus, item.followStatus ? "已关注" : "关注");
            holder.getView(R.id.tv_focus).setSelected(item.followStatus);
        }
    }
}
