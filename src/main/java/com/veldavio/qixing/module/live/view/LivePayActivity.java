/*
 * Runs the audience side of a paid live room: the viewer logs into the live room SDK, enters a
 * fixed room, plays the teacher's stream, chats, sends danmaku and can ask to co-host on the
 * microphone. initView chains the work as callbacks: login, then set the profile and enter the
 * room, then start playback of the teacher's video. TRTCLiveRoomDelegate callbacks feed the chat
 * list and the co-host video list. mAudienceList and mAudienceAdapter are changed together, so a
 * position found in the list is the position removed from the adapter. Wake lock, danmaku and room
 * state follow the activity lifecycle in onResume, onPause and onDestroy.
 */
package com.veldavio.qixing.module.live.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.BarHide;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.veldavio.qixing.R;
import com.veldavio.qixing.app.MyApp;
import com.veldavio.qixing.base.mvp.IBaseActivity;
import com.veldavio.qixing.module.live.adapter.LiveAudienceAdapter;
import com.veldavio.qixing.module.live.adapter.TCChatMsgListAdapter;
import com.veldavio.qixing.module.live.bean.TCChatEntity;
import com.veldavio.qixing.module.live.manager.TCDanmuMgr;
import com.veldavio.qixing.module.live.model.TRTCLiveRoom;
import com.veldavio.qixing.module.live.model.TRTCLiveRoomCallback;
import com.veldavio.qixing.module.live.model.TRTCLiveRoomDef;
import com.veldavio.qixing.module.live.model.TRTCLiveRoomDelegate;
import com.veldavio.qixing.module.live.presenter.LivePayPresenter;
import com.veldavio.qixing.module.live.ui.ExitConfirmDialogFragment;
import com.veldavio.qixing.module.live.ui.InputTextMsgDialog;
import com.veldavio.qixing.module.login.bean.UserInfoBean;
import com.veldavio.qixing.util.PermissionUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.ui.widget.DanmakuView;

public class LivePayActivity extends IBaseActivity<LivePayPresenter> implements InputTextMsgDialog.OnTextSendListener, TRTCLiveRoomDelegate {
    /**
     * Minimum gap in milliseconds between two co-host requests, checked in onViewClicked against
     * mLastLinkMicTime.
     */
    private static final long LINK_MIC_INTERVAL = 3000;
    @BindView(R.id.video_view_anchor)
    TXCloudVideoView mVideoViewAnchor;
    @BindView(R.id.anchor_danmaku_view)
    DanmakuView mDanmakuView;
    @BindView(R.id.btn_switch_camera)
    Button mBtnSwitchCamera;
    @BindView(R.id.btn_linkmic)
    Button mBtnLinkmic;
    @BindView(R.id.btn_close_before_live)
    Button mBtnCloseBeforeLive;
    @BindView(R.id.rv_im_msg)
    ListView mLvImMsg;
    @BindView(R.id.btn_message_input)
    Button mBtnMessageInput;
    @BindView(R.id.rv_video)
    RecyclerView mRvVideo;

    /**
     * Set only after enterRoom reports code 0. exitRoom checks it, so the SDK's exitRoom runs at
     * most once per entry.
     */
    private boolean isEnterRoom = false;
    private TCChatMsgListAdapter mChatMsgListAdapter;
    private ArrayList<TCChatEntity> mArrayListChatEntity;
    private TRTCLiveRoom mLiveRoom;
    private UserInfoBean mUserInfo;
    private TCDanmuMgr mDanmuMgr;
    private PowerManager.WakeLock wakeLock;
    /**
     * Starts true and nothing shown changes it, so onResume acquires every new wake lock.
     */
    private boolean iswakeLock = true;
    /**
     * Time in milliseconds of the last co-host request that got past the throttle. It starts at 0,
     * so the first press is never throttled.
     */
    private long mLastLinkMicTime;
    /**
     * Becomes true only when the audience adapter reports success. It becomes false again on any
     * stop, kick-out or failed request, and it decides whether the co-host button starts or stops.
     */
    private boolean mIsBeingLinkMic = false;
    private InputTextMsgDialog mInputTextMsgDialog;

    private String mTeacherId;        // 老师Id
    private String mUserId;           // 观众Id
    private int mRoomId;              // 直播间Id

    private LiveAudienceAdapter mAudienceAdapter;
    /**
     * Holds the user ids of co-host streams shown in mRvVideo, in the same order as the adapter's
     * items. Every add and remove here is paired with the same change on mAudienceAdapter.
     */
    private List<String> mAudienceList = new ArrayList<>();

    public static final String TYPE_LIVE_ROOM = "liveRoom";

    /**
     *  页面直接跳转的静态方法
     * @param context 上下文
     */
    public static void start(Context context) {
        // The intent has no extras, so the room and teacher ids come from initView and not from
        // the caller.
        Intent starter = new Intent(context, LivePayActivity.class);
        context.startActivity(starter);
    }


    @Override
    public LivePayPresenter createPresenter() {
        return new LivePayPresenter();
    }

    @Override
    public void initView() {
        immersionBar.hideBar(BarHide.FLAG_HIDE_STATUS_BAR);
        // Needs a logged-in user: userId, userSign, nickname and avatar from this bean are used
        // for SDK login, the profile and outgoing messages.
        mUserInfo = presenter.getUserInfo();
        // 主播 ID
        mTeacherId = "100837";
        mRoomId = 442159;
        mUserId = String.valueOf(mUserInfo.userId);

        // The delegate is set before login, so room events raised during login and entry already
        // reach this activity.
        mLiveRoom = TRTCLiveRoom.sharedInstance(this);
        // 添加弹幕功能
        mDanmuMgr = new TCDanmuMgr(this);
        mDanmuMgr.setDanmakuView(mDanmakuView);
        // 设置代理，监听TRTCLiveRoomDelegate的回调
        mLiveRoom.setDelegate(this);
        // 登录，登录状态下才能进行更多操作
        TRTCLiveRoomDef.TRTCLiveRoomConfig config = new TRTCLiveRoomDef.TRTCLiveRoomConfig(false, "live.example");
        // The steps are nested because each SDK call only makes sense after the previous one
        // succeeds. A failed login is only logged and the viewer stays on a page with no stream.
        mLiveRoom.login(MyApp.TX_SDK_APPID, mUserId, mUserInfo.userSign, config, new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                LogUtils.e(msg);
                LogUtils.e(code + "code");
                if (code == 0) {
                    // 设置本用户在房间中的昵称以及头像, 用于用户进房后展示
                    mLiveRoom.setSelfProfile(mUserInfo.nickname, mUserInfo.avatar, null);
                    // 进房
                    mLiveRoom.enterRoom(mRoomId, new TRTCLiveRoomCallback.ActionCallback() {
                        @Override
                        public void onCallback(int code, String msg) {
                            if (code == 0) {
                                isEnterRoom = true;
                                LogUtils.e("进房成功" + msg);
                                // 开始播放主播画面
                                mLiveRoom.startPlay(mTeacherId, mVideoViewAnchor, new TRTCLiveRoomCallback.ActionCallback() {
                                    @Override
                                    public void onCallback(int code, String msg) {
                                    }
                                });
                            } else {
                                // Entry failed. isEnterRoom is still false, so exitRoom skips the
                                // SDK exit and only finishes, and the finish() after it repeats
                                // that.
                                LogUtils.e("进房失败" + msg);
                                exitRoom();
                                finish();
                            }
                        }
                    });
                } else {
                    LogUtils.e(msg);
                    LogUtils.e(code + "code");
                }
            }
        });
        // 1. 初始化消息输入框
        mInputTextMsgDialog = new InputTextMsgDialog(this, R.style.LoadingDialog);
        mInputTextMsgDialog.setmOnTextSendListener(this);
        // 2. 初始化消息列表
        mArrayListChatEntity = new ArrayList<>();
        mChatMsgListAdapter = new TCChatMsgListAdapter(this, mLvImMsg, mArrayListChatEntity);
        mLvImMsg.setAdapter(mChatMsgListAdapter);
        // 3. 初始化观众列表
        mRvVideo.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, true));
        mAudienceAdapter = new LiveAudienceAdapter(null, String.valueOf(mUserInfo.userId));
        mRvVideo.setAdapter(mAudienceAdapter);
        // All item animations are off, so co-host views appear, move and disappear at once.
        mRvVideo.getItemAnimator().setAddDuration(0);
        mRvVideo.getItemAnimator().setChangeDuration(0);
        mRvVideo.getItemAnimator().setMoveDuration(0);
        mRvVideo.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) mRvVideo.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // The adapter reports the result of starting this viewer's own co-host stream after
        // joinPusher added it. On success the stop path is armed and camera switching is offered.
        // On failure everything is undone through stopLinkMic.
        mAudienceAdapter.setCallback(new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                if (code == 0) {
                    mBtnLinkmic.setEnabled(true);
                    mIsBeingLinkMic = true;
                    if (mBtnSwitchCamera != null) {
                        mBtnSwitchCamera.setVisibility(View.VISIBLE);
                    }
                } else {
                    stopLinkMic();
                    mBtnLinkmic.setEnabled(true);
                    mBtnLinkmic.setBackgroundResource(R.mipmap.trtcliveroom_linkmic_on);
                    showToast(String.format("连麦失败，%1$s", msg));
                }
            }

        });
    }

    @Override
    protected void processLogic() {

    }

    @OnClick({R.id.btn_switch_camera, R.id.btn_linkmic, R.id.btn_close_before_live, R.id.btn_message_input})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close_before_live: {
                showExitInfoDialog("当前正在直播，是否退出直播？", false);
                break;
            }
            case R.id.btn_linkmic: {
                // Example of the throttle: with mLastLinkMicTime = 10000 and now = 12500, 12500 <
                // 13000 shows the toast and keeps the old time. A press at 13000 or later goes
                // through.
                if (!mIsBeingLinkMic) {
                    long now = System.currentTimeMillis();
                    if (now < mLastLinkMicTime + LINK_MIC_INTERVAL) {
                        showToast("太频繁啦，休息一下！");
                        break;
                    }
                    mLastLinkMicTime = now;
                    startLinkMic();
                } else {
                    stopLinkMic();
                }
                break;
            }
            case R.id.btn_message_input: {
                showInputMsgDialog();
                break;
            }
            case R.id.btn_switch_camera: {
                if (mLiveRoom != null) {
                    mLiveRoom.switchCamera();
                }
                break;
            }
        }
    }

    private void startLinkMic() {
        // Without camera and microphone permission nothing changes and the button stays enabled.
        // onRequestPermissionsResult calls this method again once request code 100 is fully
        // granted.
        if (!PermissionUtils.checkRecordPermission(this)) {
            showToast("请先打开摄像头与麦克风权限");
            return;
        }
        // The button stays disabled until the anchor answers or the adapter reports the stream
        // result, so the same request cannot be sent twice.
        mBtnLinkmic.setEnabled(false);
        mBtnLinkmic.setBackgroundResource(R.mipmap.trtcliveroom_linkmic_off);
        // 申请与主播连麦，等待主播处理
        showToast("等待主播接受......");
        mLiveRoom.requestJoinAnchor(String.format("%1$s请求和您连麦", mUserInfo.nickname), new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                if (code == 0) {
                    showToast("主播接受了您的连麦请求，开始连麦");
                    joinPusher();
                } else {
                    // Code -1 shows the SDK's message as it is, while other errors are wrapped in
                    // a generic prefix. Both cases restore the button so the viewer can retry.
                    if (code == -1) {
                        ToastUtils.showShort(msg);
                    } else {
                        showToast(String.format("连麦请求发生错误，%1$s", msg));
                    }
                    mBtnLinkmic.setEnabled(true);
                    mIsBeingLinkMic = false;
                    mBtnLinkmic.setBackgroundResource(R.mipmap.trtcliveroom_linkmic_on);
                }
            }
        });
    }

    private void joinPusher() {
        // 申请连麦成功，把自己加入连麦画面列表。查看mAudienceAdapter
        mAudienceList.add(mUserId);
        mAudienceAdapter.addData(mUserId);
    }


    /**
     * Can run when no co-host is active, for example from onDestroy. The null checks on the views
     * allow this after the views are gone. The self-removal is skipped when the own id is not in
     * the list.
     */
    private void stopLinkMic() {
        mIsBeingLinkMic = false;
        if (mBtnLinkmic != null) {
            mBtnLinkmic.setEnabled(true);
            mBtnLinkmic.setBackgroundResource(R.mipmap.trtcliveroom_linkmic_on);
        }
        if (mBtnSwitchCamera != null) {
            mBtnSwitchCamera.setVisibility(View.INVISIBLE);
        }
        // 关闭摄像头预览，并向房间内的其他用户停止推送自己的画面
        mLiveRoom.stopCameraPreview();
        mLiveRoom.stopPublish(null);
        // 断开连麦之后，把自己从推流画面列表移除
        int removeIndex = mAudienceList.indexOf(mUserId);
        if (removeIndex != -1) {
            mAudienceAdapter.removeAt(removeIndex);
            mAudienceList.remove(removeIndex);
        }
    }


    @Override
    public void onError(int errorCode, String errorMsg) {

    }

    @Override
    public void onWarning(int code, String message) {

    }

    @Override
    public void onDebugLog(String message) {

    }

    @Override
    public void onRoomInfoChange(TRTCLiveRoomDef.TRTCLiveRoomInfo roomInfo) {

    }

    /**
     * Every new co-host except the teacher is added to the co-host list. The teacher's video
     * already plays in mVideoViewAnchor.
     */
    @Override
    public void onAnchorEnter(String userId) {

        LogUtils.e(userId);
        if (!TextUtils.equals(mTeacherId, userId)) {
            mAudienceList.add(userId);
            mAudienceAdapter.addData(userId);
        }

    }


    private void showInputMsgDialog() {
        // The dialog window is stretched to the full display width, and the soft keyboard is asked
        // to show when the dialog opens.
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = mInputTextMsgDialog.getWindow().getAttributes();
        lp.width = display.getWidth(); //设置宽度
        mInputTextMsgDialog.getWindow().setAttributes(lp);
        mInputTextMsgDialog.setCancelable(true);
        mInputTextMsgDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        mInputTextMsgDialog.show();
    }

    /**
     * A new fragment is built on each call. It cannot be cancelled by back or an outside tap, so
     * only its buttons close it.
     */
    public void showExitInfoDialog(String title, Boolean exitApp) {
        ExitConfirmDialogFragment dialogFragment = new ExitConfirmDialogFragment();
        dialogFragment.setCancelable(false);
        dialogFragment.setMessage(title);
        if (dialogFragment.isAdded()) {
            dialogFragment.dismiss();
        } else {
            // With exitApp true the room is left before the dialog shows, and the positive button
            // only dismisses it. Otherwise leaving waits for the positive button, and the negative
            // button just closes the dialog.
            if (exitApp) {
                exitRoom();
                dialogFragment.setPositiveClickListener(new ExitConfirmDialogFragment.PositiveClickListener() {
                    @Override
                    public void onClick() {
                        dialogFragment.dismiss();
                    }
                });
                dialogFragment.show(getFragmentManager(), "ExitConfirmDialogFragment");
            } else {
                dialogFragment.setPositiveClickListener(new ExitConfirmDialogFragment.PositiveClickListener() {
                    @Override
                    public void onClick() {
                        dialogFragment.dismiss();
                        exitRoom();
                    }
                });
                dialogFragment.setNegativeClickListener(new ExitConfirmDialogFragment.NegativeClickListener() {
                    @Override
                    public void onClick() {
                        dialogFragment.dismiss();
                    }
                });
                dialogFragment.show(getFragmentManager(), "ExitConfirmDialogFragment");
            }
        }
    }

    @Override
    public void onTextSend(String msg, boolean tanmuOpen) {
        // Empty text is dropped without feedback.
        if (msg.length() == 0) {
            return;
        }
        // 限制消息长度
        byte[] sendContentBytes = msg.getBytes(StandardCharsets.UTF_8);
        // The limit is counted in UTF-8 bytes, not characters. A 3-byte character counts as 3, so
        // 53 such characters make 159 bytes and pass, while 54 make 162 and are rejected.
        if (sendContentBytes.length > 160) {
            showToast("请输入内容");
            return;
        }
        // The own message is added to the chat list as "我" before sending, whatever the send
        // result turns out to be.
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName("我");
        entity.setContent(msg);
        entity.setType(0);
        notifyMsg(entity);

        if (tanmuOpen) {
            if (mDanmuMgr != null) {
                mDanmuMgr.addDanmu(mUserInfo.avatar, mUserInfo.nickname, msg);
            }
            // Danmaku goes out as a custom message with command "5", which is the same value
            // onRecvRoomCustomMsg parses and routes to handleDanmuMsg. It is also drawn locally
            // right away, and its send result is ignored.
            mLiveRoom.sendRoomCustomMsg(String.valueOf(5), msg, new TRTCLiveRoomCallback.ActionCallback() {
                @Override
                public void onCallback(int code, String msg) {
                }
            });
        } else {
            //消息文本
            mLiveRoom.sendRoomTextMsg(msg, new TRTCLiveRoomCallback.ActionCallback() {
                @Override
                public void onCallback(int code, String msg) {
                    if (code == 0) {
                        //发送成功
                        showToast("发送成功");
                    } else {
                        //发送消息失败
                        showToast(String.format("消息发生失败[%1$d]:%2$s", code, msg));
                    }
                }
            });
        }
    }

    protected void finishRoom() {
        finish();
    }

    @SuppressLint("InvalidWakeLockTag")
    @Override
    protected void onResume() {
        super.onResume();

        if (mDanmuMgr != null) {
            mDanmuMgr.resume();
        }

        // 释放上一次获取的唤醒锁，避免重复获取后无法释放
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // A new lock is created on every resume. It keeps the screen bright, and ON_AFTER_RELEASE
        // keeps it lit a little longer after release. onPause releases it.
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE,
                "DPA");
        if (iswakeLock) {
            wakeLock.acquire();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mDanmuMgr != null) {
            mDanmuMgr.pause();
        }
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleanup order: danmaku is torn down first, then the wake lock is released, then the room
        // is left, and last the own co-host preview and publish are stopped.
        mLiveRoom.showVideoDebugLog(false);
        if (mDanmuMgr != null) {
            mDanmuMgr.destroy();
            mDanmuMgr = null;
        }
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        exitRoom();

        stopLinkMic();
    }

    protected void exitRoom() {
        // Skips the SDK call when the room was never entered or was already left. The activity
        // finishes either way.
        if (isEnterRoom&&mLiveRoom!=null) {
            mLiveRoom.exitRoom(null);
            isEnterRoom = false;
        }
        finishRoom();
    }

    /**
     * Join notices use type 1, while chat and danmaku use type 0. The user id is shown when the
     * user name is empty.
     */
    protected void handleMemberJoinMsg(TRTCLiveRoomDef.TRTCLiveUserInfo user) {
        //有用户加入直播
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName("通知");
        if (TextUtils.isEmpty(user.userName)) {
            entity.setContent(String.format("%1$s加入直播", user.userId));
        } else {
            entity.setContent(String.format("%1$s加入直播", user.userName));
        }
        entity.setType(1);
        notifyMsg(entity);
    }

    /**
     * Received danmaku goes both into the chat list and onto the danmaku view, using the sender's
     * avatar and name.
     */
    protected void handleDanmuMsg(TRTCLiveRoomDef.TRTCLiveUserInfo user, String msg) {
        // 收到弹幕消息
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName(user.userName);
        entity.setContent(msg);
        entity.setType(0);
        notifyMsg(entity);

        if (mDanmuMgr != null) {
            mDanmuMgr.addDanmu(user.userAvatar, user.userName, msg);
        }
    }

    protected void handleMemberQuitMsg(TRTCLiveRoomDef.TRTCLiveUserInfo user) {
        // 有观众退出直播
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName("通知");
        if (TextUtils.isEmpty(user.userName)) {
            entity.setContent(String.format("%1$s退出直播", user.userId));
        } else {
            entity.setContent(String.format("%1$s退出直播", user.userName));
        }
        entity.setType(1);
        notifyMsg(entity);
    }

    /**
     * Posted to the UI thread, so the list and adapter change there even when a room callback
     * calls this from elsewhere.
     */
    private void notifyMsg(final TCChatEntity entity) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Trimming starts only above 1000 entries and then drops the oldest down to 900.
                // For example, at 1001 entries, 101 are removed and the new one makes 901, so the
                // list stays bounded with few trims.
                if (mArrayListChatEntity.size() > 1000) {
                    while (mArrayListChatEntity.size() > 900) {
                        mArrayListChatEntity.remove(0);
                    }
                }
                mArrayListChatEntity.add(entity);
                mChatMsgListAdapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public void onAnchorExit(String userId) {
        LogUtils.e(userId);
        if (!TextUtils.equals(mTeacherId, userId)) {
            int removeIndex = mAudienceList.indexOf(userId);
            if (removeIndex != -1) {
                mAudienceAdapter.removeAt(removeIndex);
                mAudienceList.remove(removeIndex);
            }
        }
        mLiveRoom.stopPlay(userId, null);
    }

    @Override
    public void onRoomDestroy(String room) {

    }

    @Override
    public void onRequestJoinAnchor(TRTCLiveRoomDef.TRTCLiveUserInfo user, String reason, int timeout) {

    }

    /**
     * Ending the co-host session from the anchor side goes through the same local teardown as
     * pressing the button.
     */
    @Override
    public void onKickoutJoinAnchor() {
        stopLinkMic();
    }

    @Override
    public void onRequestRoomPK(TRTCLiveRoomDef.TRTCLiveUserInfo user, int timeout) {

    }

    @Override
    public void onQuitRoomPK() {

    }

    @Override
    public void onAudienceEnter(TRTCLiveRoomDef.TRTCLiveUserInfo user) {
        handleMemberJoinMsg(user);
    }

    @Override
    public void onAudienceExit(TRTCLiveRoomDef.TRTCLiveUserInfo user) {
        handleMemberQuitMsg(user);
    }

    @Override
    public void onRecvRoomTextMsg(String message, TRTCLiveRoomDef.TRTCLiveUserInfo user) {
        handleTextMsg(user, message);
    }

    @Override
    public void onRecvRoomCustomMsg(String cmd, String message, TRTCLiveRoomDef.TRTCLiveUserInfo user) {
        // A command that is not a number is logged and ignored. Commands other than 5 are parsed
        // and then dropped.
        int cmdType;
        try {
            cmdType = Integer.parseInt(cmd);
        } catch (NumberFormatException e) {
            LogUtils.e(e);
            return;
        }
        if (cmdType == 5) {
         handleDanmuMsg(user, message);
        }
    }

    protected void handleTextMsg(TRTCLiveRoomDef.TRTCLiveUserInfo user, String msg) {
        //收到文本消息
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName(user.userName);
        entity.setContent(msg);
        entity.setType(0);
        notifyMsg(entity);
    }



    /**
     * 回调结果
     *
     * @param requestCode  请求码
     * @param permissions  权限
     * @param grantResults 回调结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 100 is the request code handled here for camera and microphone. The co-host request is
        // retried only when no result is denied. An empty grantResults array leaves isAllGranted
        // true.
        switch (requestCode) {
            //摄像头与麦克风权限申请
            case 100:
                boolean isAllGranted = true;
                // 判断是否所有的权限都已经授予了
                for (int grant : grantResults) {
                    if (grant != PackageManager.PERMISSION_GRANTED) {
                        isAllGranted = false;
                        break;
                    }
                }

                if (isAllGranted) {
                    startLinkMic();
                }
                break;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_live_pay;
    }

}
