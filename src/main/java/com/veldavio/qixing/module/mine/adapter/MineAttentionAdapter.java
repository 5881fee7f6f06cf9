/*
 * Binds each followed user to a row with a circle-cropped avatar, nickname, introduction, a
 * mutual-follow icon, a private-message control and a pick badge. The launcher icon stands in when
 * there is no avatar URL. Empty text fields are written as blank so recycled rows show nothing
 * stale. After the fields, the divider under the row is hidden for the last item of the data list
 * and shown for every other item.
 */
package com.veldavio.qixing.module.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.veldavio.qixing.R;
import com.veldavio.qixing.module.mine.bean.FollowListsBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @ClassName MineAttentionAdapter
 */
public class MineAttentionAdapter extends BaseQuickAdapter<FollowListsBean.FollowListBean, BaseViewHolder> {
    private static final String TAG = "MineAttentionAdapter";
    private Context mContext;

    public MineAttentionAdapter(int layoutResId, @Nullable List<FollowListsBean.FollowListBean> data) {
        super(layoutResId, data);
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, FollowListsBean.FollowListBean followListBean) {
        if (followListBean != null) {
            RoundedImageView riv_head = holder.getView(R.id.riv_head);
            // The same circle-crop options are applied to both the loaded avatar and the fallback
            // icon, so either one appears round.
            RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());

            if (!TextUtils.isEmpty(followListBean.getAvatar())) {

                Glide.with(mContext).load(followListBean.getAvatar()).apply(options).into(riv_head);
            } else {
                Glide.with(mContext).load(R.mipmap.ic_launcher).apply(options).into(riv_head);
            }
            if (!TextUtils.isEmpty(followListBean.getNickname())) {
                holder.setText(R.id.tv_msg_attention_title, followListBean.getNickname());
            } else {
                holder.setText(R.id.tv_msg_attention_title, "");
            }
            if (!TextUtils.isEmpty(followListBean.getIntroduction())) {
                holder.setText(R.id.tv_user_autograph, followListBean.getIntroduction());
            } else {
                holder.setText(R.id.tv_user_autograph, "");
            }

            //是否互相关注
            if (followListBean.getMutualStatus()) {
                holder.setImageResource(R.id.iv_attention_status, R.mipmap.btn_mutual_attention);
            } else {
                holder.setImageResource(R.id.iv_attention_status, R.mipmap.btn_attentioned);
            }


            // Institution accounts always hide the private-message control. For any other
            // userType, including null (TextUtils.equals accepts null), the control shows only
            // when privateNoticeStatus is true.
            if (TextUtils.equals("INSTITUTION", followListBean.userType)) {
                //用户类型：INSTITUTION-机构
                holder.setGone(R.id.tv_private_letters, true);
            } else {
                holder.setGone(R.id.tv_private_letters, !followListBean.privateNoticeStatus);
            }

            // Only an isPick value of exactly 1 shows the badge. Any other value hides it.
            holder.setVisible(R.id.iv_vip, followListBean.isPick == 1);
        } else {
            Log.e(TAG, "followListBean data is null");
        }

        // This runs even when the item is null. With 3 followed users, only position 2 hides
        // v_line. The else branch shows the divider again, because a holder that was last can be
        // reused for an earlier row.
        if (holder.getLayoutPosition() == getData().size() - 1) {
            //最后一个隐藏下划线
            holder.setGone(R.id.v_line, true);
        } else {
            holder.setGone(R.id.v_line, false);
        }
    }
}
