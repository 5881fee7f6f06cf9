/*
 * Binds each fan to a row with a circle-cropped avatar, nickname, introduction, a follow-status
 * icon, a private-message control and a pick badge. The launcher icon is used when there is no
 * avatar URL. Empty text fields are written as blank so a recycled row shows nothing stale, while
 * a null item is only logged and the row is left as it was.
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
import com.veldavio.qixing.module.mine.bean.FansListsBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MineFansAdapter extends BaseQuickAdapter<FansListsBean.FanListBean, BaseViewHolder> {
    private static final String TAG = "MineFansAdapter";
    private Context mContext;

    public MineFansAdapter(int layoutResId, @Nullable List<FansListsBean.FanListBean> data) {
        super(layoutResId, data);
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, FansListsBean.FanListBean fanListBean) {
        if (fanListBean != null) {
            RoundedImageView riv_head = holder.getView(R.id.riv_head);
            // The circle-crop options are applied to both the avatar load and the fallback icon.
            RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());

            if (!TextUtils.isEmpty(fanListBean.getAvatar())) {

                // mContext is taken from the parent in onCreateViewHolder, which runs before a
                // holder is bound, so it is set by the time this load runs.
                Glide.with(mContext).load(fanListBean.getAvatar()).apply(options).into(riv_head);
            } else {
                Glide.with(mContext).load(R.mipmap.ic_launcher).apply(options).into(riv_head);
            }
            if (!TextUtils.isEmpty(fanListBean.getNickname())) {
                holder.setText(R.id.tv_msg_attention_title, fanListBean.getNickname());
            } else {
                holder.setText(R.id.tv_msg_attention_title, "");
            }
            if (!TextUtils.isEmpty(fanListBean.getIntroduction())) {
                holder.setText(R.id.tv_user_autograph, fanListBean.getIntroduction());
            } else {
                holder.setText(R.id.tv_user_autograph, "");
            }

            //是否互相关注
            if (fanListBean.getMutualStatus()) {
                holder.setImageResource(R.id.iv_attention_status, R.mipmap.btn_mutual_attention);
            } else {
                holder.setImageResource(R.id.iv_attention_status, R.mipmap.btn_attention);
            }


            // A userType of "INSTITUTION" always hides the private-message control. Any other
            // value, null included, shows the control only when privateNoticeStatus is true.
            if (TextUtils.equals("INSTITUTION", fanListBean.userType)) {
                //用户类型：INSTITUTION-机构
                holder.setGone(R.id.tv_private_letters, true);
            } else {
                holder.setGone(R.id.tv_private_letters, !fanListBean.privateNoticeStatus);
            }

            // The badge is shown only when isPick is 1. Every other value hides it.
            holder.setVisible(R.id.iv_vip, fanListBean.isPick == 1);
        } else {
            Log.e(TAG, "fanListBean data is null");
        }
    }
}
