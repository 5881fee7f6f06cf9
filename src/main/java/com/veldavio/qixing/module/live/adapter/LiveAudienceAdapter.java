/*
 * Binds each user id string to a TCVideoView through the shared TRTCLiveRoom instance. The id
 * equal to the constructor's id gets a local camera preview and then publishes a stream, and every
 * other id is played as a remote stream. A loading indicator runs from the publish or play call
 * until its callback. The callback from setCallback gets the preview result and must be set before
 * the local row binds, because it is called with no null check.
 */
package com.veldavio.qixing.module.live.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.qixing.R;
import com.veldavio.qixing.module.live.model.TRTCLiveRoom;
import com.veldavio.qixing.module.live.model.TRTCLiveRoomCallback;
import com.veldavio.qixing.module.live.ui.TCVideoView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LiveAudienceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private final String mUserId;

    private TRTCLiveRoomCallback.ActionCallback  mCallback;

    private TRTCLiveRoom mLiveRoom;

    public LiveAudienceAdapter(@Nullable List<String> data,String userId) {
        super(R.layout.recycle_item_live_audience, data);
        this.mUserId=userId;
    }

    public void setCallback(TRTCLiveRoomCallback.ActionCallback callback) {
        this.mCallback = callback;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, String item) {
        mLiveRoom = TRTCLiveRoom.sharedInstance(getContext());
        TCVideoView videoView = helper.getView(R.id.video);
        // Marks the view as in use and tags it with the row's id before either branch starts media
        // on it.
        videoView.setUsed(true);
        videoView.userId = item;
        videoView.showKickoutBtn(false);
        if (TextUtils.equals(item, mUserId)) {
            //打开本地预览，传入预览的view
            mLiveRoom.startCameraPreview(true, videoView.getPlayerVideo(), new TRTCLiveRoomCallback.ActionCallback() {
                @Override
                public void onCallback(int code, String msg) {
                    // Publishing starts only after the preview reports code 0; on any other code
                    // loading never starts and only mCallback hears of the failure.
                    if (code == 0) {
                        videoView.startLoading();
                        //启动推流
                        mLiveRoom.startPublish(mUserId + "_stream", new TRTCLiveRoomCallback.ActionCallback() {
                            @Override
                            public void onCallback(int code, String msg) {
                                // Loading stops whatever code the publish returns.
                                videoView.stopLoading(false);
                            }
                        });
                    }
                    // Runs for both success and failure of the preview, after the publish has been
                    // started on success.
                    mCallback.onCallback(code, msg);
                }
            });
        } else {
            // Remote rows show loading until startPlay calls back, whatever its result code.
            videoView.startLoading();
            //拉流，传入每一路拉流对应的view
            mLiveRoom.startPlay(item, videoView.getPlayerVideo(),
                    new TRTCLiveRoomCallback.ActionCallback() {
                        @Override
                        public void onCallback(int code, String msg) {
                            videoView.stopLoading(false);
                        }
                    }
            );
        }
    }
}
