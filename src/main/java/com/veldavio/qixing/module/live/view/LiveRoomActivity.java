/*
 * Runs a live class room. It reads the room parameters from the launching intent and the stored
 * user from Hawk, makes sure the IM SDK is logged in, joins the room's IM group, and then plays
 * the live stream URL in a GSY player. Chat goes both ways through that group: outgoing text is
 * wrapped as JSON with msg and nickname, and incoming group text is parsed back into MsgBean rows
 * in the list behind the chat adapter. The incoming-message listener relies on mLiveParamBean and
 * adapter, which initView sets. On destroy the activity quits the group, removes both IM listeners
 * and releases the player.
 */
package com.veldavio.qixing.module.live.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.orhanobut.hawk.Hawk;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.veldavio.qixing.R;
import com.veldavio.qixing.base.mvp.IBaseActivity;
import com.veldavio.qixing.module.live.adapter.MultipleItemQuickAdapter;
import com.veldavio.qixing.module.live.bean.LiveParamBean;
import com.veldavio.qixing.module.live.bean.MsgBean;
import com.veldavio.qixing.module.live.core.core.TICManager;
import com.veldavio.qixing.module.live.presenter.LiveRoomPresenter;
import com.veldavio.qixing.module.live.ui.AlignBottomRecyclerView;
import com.veldavio.qixing.module.login.bean.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播间
 */
public class LiveRoomActivity extends IBaseActivity<LiveRoomPresenter> {
    /**
     * Live stream URL handed to the player, taken from the intent's LiveParamBean in initView.
     */
    private String LiveUrl;

    private String userID;
    private String roomId;//房间号
    private String userSig;
    private String teacherId;

    private TICManager mTIC;
    private IMEventListener mListener;
    private V2TIMSimpleMsgListener mMsgListener;


    /**
     * isPause follows onPause and onResume; isPlay becomes true once the player reports prepared,
     * and it gates rotation handling and player release.
     */
    private boolean isPause;
    private boolean isPlay;
    /**
     * Created in initVideo, so it stays null until the room is entered; the callbacks that use it
     * check for null for that reason.
     */
    private OrientationUtils orientationUtils;
    private GSYVideoOptionBuilder gsyVideoOptionBuilder;
    /**
     * Sent with the permission request and matched in onRequestPermissionsResult.
     */
    static final int REQUEST_CODE = 0x01;


    private LiveParamBean mLiveParamBean;
    private UserInfoBean mUserInfo;

    @BindView(R.id.rvChat)
    AlignBottomRecyclerView rvChat;

    /**
     * Passed to the adapter. The scroll code reads its size after adapter.addData, so it expects
     * the adapter to append to this same list.
     */
    private List<MsgBean> list = new ArrayList<>();

    private MultipleItemQuickAdapter adapter;
    @BindView(R.id.et_message_input)
    EditText etMessageInput;

    @BindView(R.id.video)
    StandardGSYVideoPlayer mVideoPlayer;

    @BindView(R.id.tvClassName)
    TextView mTvClassName;

    @BindView(R.id.tvClassDesc)
    TextView mTvClassDesc;

    /**
     * The bean travels as a Serializable extra under "data", which initView reads back.
     */
    public static void start(Context context, LiveParamBean liveParamBean) {
        Intent intent = new Intent(context, LiveRoomActivity.class);
        intent.putExtra("data", liveParamBean);
        context.startActivity(intent);
    }

    @OnClick(R.id.btn_send)
    public void onViewClicked() {
        // Looks up the same view by id that is already bound to etMessageInput.
        EditText editText = findViewById(R.id.et_message_input);
        String content = editText.getText().toString();
        // Empty input does nothing: nothing is sent, the box is not cleared and the keyboard stays
        // open.
        if (!TextUtils.isEmpty(content)) {
            sendGroupMessage(content);
            // Cleared at once, before the send callback reports a result.
            etMessageInput.setText("");

            KeyboardUtils.hideSoftInput(this);
        }
    }

    private void sendGroupMessage(String content) {
        // Wrapping the text as JSON lets the receiving listener pull out "msg"; the nickname rides
        // along in the payload.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("msg", content);
            jsonObject.put("nickname", mUserInfo.nickname);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //构造一条消息
        TIMMessage msg = new TIMMessage();

        //添加文本内容
        TIMTextElem elem = new TIMTextElem();
        elem.setText(jsonObject.toString());

        //将elem添加到消息
        msg.addElement(elem);

        // Uses the room's groupId, the same id joined in enterRoom and filtered on in the
        // listener.
        TIMConversation conv = TIMManager.getInstance().getConversation(TIMConversationType.Group, mLiveParamBean.groupId);
        conv.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {//发送消息回调
            @Override
            public void onError(int code, String desc) {//发送消息失败
                //错误码code和错误描述desc，可用于定位请求失败原因
                //错误码code含义请参见错误码表
                showToast("消息发送失败");
            }

            @Override
            public void onSuccess(TIMMessage msg) {//发送消息成功
                // The local echo is added only after the send succeeds, so a failed send shows
                // only a toast. Own messages use type 2 and received ones use 1.
                adapter.addData(new MsgBean(content, mUserInfo.nickname, mUserInfo.avatar, 2));

                // Targets the last row: with 5 rows after the append this is index 4, and setCount
                // gets the same index.
                rvChat.scrollToPosition(list.size() - 1);
                rvChat.setCount(list.size() - 1);

            }
        });
    }

    @Override
    public LiveRoomPresenter createPresenter() {
        return new LiveRoomPresenter();
    }

    @Override
    protected void processLogic() {


    }

    @Override
    public int getContentViewId() {

        return R.layout.activity_live_room;
    }

    @Override
    public void initView() {
        // The permission request is started but not awaited, so the setup below runs whether or
        // not the user grants it.
        checkCameraAndMicPermission();


        // The activity must be launched through start, because the fields below are read from this
        // bean without a null check.
        mLiveParamBean = (LiveParamBean) getIntent().getSerializableExtra("data");
        mUserInfo = (UserInfoBean) Hawk.get("userInfo");


        roomId = mLiveParamBean.groupId;
        LiveUrl = mLiveParamBean.liveStreamUrl;
        userID = mUserInfo.userId + "";
        userSig = mUserInfo.userSign;

        mTvClassName.setText(mLiveParamBean.title);
        mTvClassDesc.setText(mLiveParamBean.desc);
        // When IM is logged out, the stored id and sign are used to log in again before
        // entering. If that login fails, the room is never entered and the video never starts.
        int loginStatus = V2TIMManager.getInstance().getLoginStatus();
        // Any status other than logged out, including logging in, goes straight to enterRoom.
        if (loginStatus == V2TIMManager.V2TIM_STATUS_LOGOUT) {
            UserInfoBean userInfoBean = (UserInfoBean) Hawk.get("userInfo");
            if (userInfoBean != null) {
                TUIKit.login(String.valueOf(userInfoBean.userId), userInfoBean.userSign, new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        LogUtils.e("登录成功");
                        // On this path the room and the video start only once the login succeeds.
                        enterRoom();
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        showToast("登录失败");
                    }
                });
            }
        } else {
            enterRoom();
        }

        //初始化聊天列表
        adapter = new MultipleItemQuickAdapter(list);
        rvChat.setAdapter(adapter);
        rvChat.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Only text messages of this room's group are appended.
        V2TIMManager.getInstance().addSimpleMsgListener(mMsgListener = new V2TIMSimpleMsgListener() {
            @Override
            public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
                super.onRecvGroupTextMessage(msgID, groupID, sender, text);
                // Messages from other groups the user belongs to are dropped; TextUtils.equals
                // also treats two nulls as equal.
                if (!TextUtils.equals(groupID, mLiveParamBean.groupId)) {
                    return;
                }

                LogUtils.e(msgID + groupID + text);
                LogUtils.e(sender.toString());

                try {
                    // Text from sendGroupMessage parses here. Plain text such as "hello", or JSON
                    // with no "msg" key, throws instead, and the catch shows the raw text.
                    JSONObject jsonObject = new JSONObject(text);
                    String msg = jsonObject.getString("msg");

                    // The nickname inside the JSON is ignored; the name and avatar come from the
                    // sender's member info.
                    adapter.addData(new MsgBean(msg, sender.getNickName(), sender.getFaceUrl(), 1));
                } catch (JSONException e) {
                    adapter.addData(new MsgBean(text, sender.getNickName(), sender.getFaceUrl(), 1));
                    e.printStackTrace();
                }


                rvChat.scrollToPosition(list.size() - 1);
                rvChat.setCount(list.size() - 1);
            }
        });

        // Only the forced-offline case acts, by showing a toast and closing the room; the other
        // two overrides just call the base class.
        mListener = new IMEventListener() {
            @Override
            public void onRefreshConversation(List<V2TIMConversation> conversations) {
                super.onRefreshConversation(conversations);
            }

            @Override
            public void onForceOffline() {
                showToast("您的账户在其他手机登录");
                finish();
                super.onForceOffline();
            }

            @Override
            public void onUserSigExpired() {
                //用户签名过期了，需要刷新userSig重新登录SDK
                super.onUserSigExpired();
            }
        };
        // Registered with TUIKit here and removed in exitRoom.
        TUIKit.addIMEventListener(mListener);
    }

    private void enterRoom() {
        // The join result is only logged, and a failed join does not stop playback.
        V2TIMManager.getInstance().joinGroup(roomId, mLiveParamBean.title, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                LogUtils.e("errCode" + code);
                LogUtils.e("errMsg" + desc);
            }

            @Override
            public void onSuccess() {
                LogUtils.e("加入群聊成功");
            }
        });


        // Called right after joinGroup rather than in its callback, so playback does not wait for
        // the join to finish.
        initVideo();
    }

    private void initVideo() {//方向传感器
        orientationUtils = new OrientationUtils(this, mVideoPlayer);
        orientationUtils.setEnable(false);

        gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
        // Touch gestures are on; auto-rotation, the landscape lock and the full-screen animation
        // are off; caching while playing is off for the live URL.
        gsyVideoOptionBuilder
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekRatio(1)
                .setUrl(LiveUrl)
                .setCacheWithPlay(false)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(true);
                        isPlay = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                })
                .build(mVideoPlayer);
        // Starts loading the stream; isPlay stays false until onPrepared fires.
        mVideoPlayer.startPlayLogic();

        //设置全屏按键功能
        mVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screen is rotated first, then the player opens its full-screen window.
                orientationUtils.resolveByClick();
                mVideoPlayer.startWindowFullscreen(LiveRoomActivity.this, true, true);
            }
        });

        //设置锁的监听
        mVideoPlayer.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    orientationUtils.setEnable(!lock);
                }
            }
        });
    }


    /**
     * 检查麦克风和相机权限
     */
    protected void checkCameraAndMicPermission() {
        // Below Android 6.0 permissions are granted at install time, so there is nothing to
        // request at runtime.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }

        List<String> permissionNeeded = new ArrayList<>();

        if (!checkPermissionAudioRecorder()) {
            permissionNeeded.add(Manifest.permission.RECORD_AUDIO);
        }

        if (!checkPermissionCamera()) {
            permissionNeeded.add(Manifest.permission.CAMERA);
        }

        if (!checkPermissionStorage()) {
            permissionNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        // Returns without a request when all three permissions are already held.
        if (permissionNeeded.size() < 1) {
            return;
        }

        // Only the missing permissions are requested; for example, if only the camera is missing
        // the array holds CAMERA alone.
        ActivityCompat.requestPermissions(this, permissionNeeded.toArray(new String[]{}), REQUEST_CODE);
    }

    private boolean checkPermissionAudioRecorder() {
        int hasPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        return hasPermission == PackageManager.PERMISSION_GRANTED;
    }

    private boolean checkPermissionCamera() {
        int hasPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        return hasPermission == PackageManager.PERMISSION_GRANTED;
    }

    private boolean checkPermissionStorage() {
        int hasPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return hasPermission == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CODE) {
            for (int index = 0; index < grantResults.length; index++) {
                // A toast appears only for a denied permission whose rationale can still be shown;
                // one denied with "don't ask again" gives no toast.
                if (grantResults[index] != PackageManager.PERMISSION_GRANTED && ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[index])) {
                    Toast.makeText(this, permissions[index] + " 权限未申请", Toast.LENGTH_SHORT).show();
                }
            }
            // For any other request code nothing runs, including this super call.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onBackPressed() {
        // The screen goes back to portrait first, so leaving full screen also restores the
        // orientation.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        // True when the player was in window full screen; that back press only leaves full screen
        // and keeps the activity open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Quits the group, whose callbacks finish the activity, then removes both IM listeners and
     * releases the player.
     */
    private void exitRoom() {
        quitClass();
        V2TIMManager.getInstance().removeSimpleMsgListener(mMsgListener);
        if (mListener != null) {
            TUIKit.removeIMEventListener(mListener);
        }
        unInitTrtc();
    }

    private void quitClass() {

        // finish runs on both outcomes, so the room closes even when leaving the group fails.
        V2TIMManager.getInstance().quitGroup(mLiveParamBean.groupId, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                finish();
            }

            @Override
            public void onSuccess() {
                finish();
            }
        });


    }

    @Override
    protected void onResume() {
        // isPause is updated after the base call; onConfigurationChanged reads it to skip rotation
        // while the activity is paused.
        mVideoPlayer.onVideoResume();
        super.onResume();
        isPause = false;
    }

    @Override
    protected void onPause() {
        mVideoPlayer.onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        exitRoom();
        if (isPlay) {
            mVideoPlayer.release();
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    private void unInitTrtc() {
        if (isPlay) {
            mVideoPlayer.release();
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    /**
     * 配置屏幕旋转
     *
     * @param newConfig
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            mVideoPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }
}
