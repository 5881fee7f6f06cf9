/*
 * Binds each CameraBean row of a RecyclerView to a TRTC video view. The row whose UserId equals
 * the id given at construction shows the local camera preview, and every other row shows that
 * user's remote stream. Each bind fetches the shared TRTCCloud from TICManager, asks for the small
 * remote stream, and swaps an rv_head view in to cover the video when the camera is off or the
 * stream is unavailable. The first row also gets a left margin.
 */
package com.veldavio.qixing.module.live.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.veldavio.qixing.R;
import com.veldavio.qixing.module.live.bean.CameraBean;
import com.veldavio.qixing.module.live.core.core.TICManager;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CameraAdapter extends BaseQuickAdapter<CameraBean, BaseViewHolder> {
    private String mUserID;
    /**
     * Read only inside convert, so a change through setCamera shows only when the local row is
     * bound again.
     */
    private boolean isCamera = true;
    private TRTCCloud mTrtcCloud;
    public CameraAdapter(@Nullable List<CameraBean> data,String userId) {
        super(R.layout.recycle_item_camera, data);
        this.mUserID=userId;

    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, CameraBean item) {
        TXCloudVideoView videoView = holder.getView(R.id.video);
        // Fetched again on every bind, which replaces any instance stored through setTrtcCloud
        // before it is used.
        mTrtcCloud = TICManager.getInstance().getTRTCClound();
        mTrtcCloud.setPriorRemoteVideoStreamType(TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SMALL);
        // TextUtils.equals also treats two null ids as equal, so a null constructor id matches a
        // bean with a null UserId and takes the local branch.
        if (TextUtils.equals(mUserID, item.UserId)) {
            // 本地画面使用填充模式渲染
            mTrtcCloud.setLocalViewFillMode(TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL);
            videoView.setUserId(item.UserId);
            if (isCamera) {
                mTrtcCloud.startLocalPreview(true, videoView);
                // The video shows while rv_head is gone; when preview or playback stops, rv_head
                // is shown to cover the blank view.
                holder.setGone(R.id.rv_head,true);
            } else {
                mTrtcCloud.stopLocalPreview();
                holder.setVisible(R.id.rv_head,true);
            }
        } else {
            // 远端画面使用填充模式渲染
            mTrtcCloud.setRemoteViewFillMode(item.UserId,TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL);
            // The bean's available flag alone decides whether this user's remote view is started
            // or stopped on this bind.
            if (item.available) {
                //开启某一路用户的视频流播放，需要传入对应的 userId
                mTrtcCloud.startRemoteView(item.UserId, videoView);
                holder.setGone(R.id.rv_head,true);
            } else {
                mTrtcCloud.stopRemoteView(item.UserId);
                holder.setVisible(R.id.rv_head,true);
            }
        }
        // 第一项留出左边距
        float space = getContext().getResources().getDimension(R.dimen.spacing_16);

        float margin = getContext().getResources().getDimension(R.dimen.spacing_4);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Recycled holders keep their old params, so rows other than position 0 must reset the
        // margin to 0 or a reused former first row would stay indented.
        if(holder.getLayoutPosition()  == 0){
            layoutParams.leftMargin = (int)space;
        }else {
            layoutParams.leftMargin = 0;
        }
        holder.itemView.setLayoutParams(layoutParams);
    }

    public void setTrtcCloud(TRTCCloud trtcCloud) {
        this.mTrtcCloud = trtcCloud;
    }

    public void setCamera(boolean camera) {
        this.isCamera = camera;
    }
}
