package com.veldavio.qixing.module.mine.view.activity;

import android.content.Context;
import android.content.Intent;

import butterknife.BindView;

import com.orhanobut.hawk.Hawk;
import com.suke.widget.SwitchButton;
import com.veldavio.qixing.R;
import com.veldavio.qixing.base.mvp.IBaseActivity;
import com.veldavio.qixing.module.login.bean.UserInfoBean;
import com.veldavio.qixing.module.mine.contract.NotificationManagementContract;
import com.veldavio.qixing.module.mine.presenter.NotificationManagementPresenter;

/**
 * @des 通知管理：系统通知和私信开关
 **/
public class NotificationManagementActivity extends IBaseActivity<NotificationManagementPresenter> implements NotificationManagementContract.View {

    @BindView(R.id.sb_system_notice)
    SwitchButton sbSystemNotice;//系统通知开关
    @BindView(R.id.sb_private_notice_notice)
    SwitchButton sbPrivateNoticeNotice;//私信开关

    /**
     * Its opposite is written back to the switch by updateSystemNoticeChangeFailView. It stays
     * false until the switch changes.
     */
    private boolean systemNotice = false;//系统通知 初始值
    private boolean privateNotice = false;//私信 初始值

    /**
     * Only entry point. Nothing is passed in; the switch states come from the user info stored
     * under "userInfo".
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, NotificationManagementActivity.class);
        context.startActivity(intent);
    }

    @Override
    public NotificationManagementPresenter createPresenter() {
        return new NotificationManagementPresenter();
    }


    @Override
    public void initView() {
        immersionBar.statusBarColor(R.color.colorWhite).statusBarDarkFont(true).fitsSystemWindows(true).init();
    }

    @Override
    public void initListener() {

        //消息 系统通知
        sbSystemNotice.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                //更新 系统消息状态
                systemNotice = isChecked;
                // The field is set before the presenter call, so the fail callback sets the switch
                // back to the opposite of it.
                presenter.setSystemNotice(isChecked);
            }
        });

        //消息 私信
        sbPrivateNoticeNotice.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                //更新 私信状态
                privateNotice = isChecked;
                presenter.setPrivateNotice(isChecked);
            }
        });


    }


    @Override
    public void initData() {
        //获取用户信息  初始化 系统通知和私信
        UserInfoBean userInfoBean = Hawk.get("userInfo");
        // Hawk returns null when "userInfo" is not stored, so both switches keep their layout
        // state and both fields stay false.
        if (userInfoBean != null) {
            if (userInfoBean.systemNoticeStatus) {
                sbSystemNotice.setChecked(true);
            } else {
                sbSystemNotice.setChecked(false);
            }
            if (userInfoBean.privateNoticeStatus) {
                sbPrivateNoticeNotice.setChecked(true);
            } else {
                sbPrivateNoticeNotice.setChecked(false);
            }
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_notification_management;
    }

    @Override
    protected void processLogic() {

    }

    /**
     * Called through the contract view when the presenter reports a failed change. The switch is
     * set back to the opposite of systemNotice, the value it was changed to. With the effect off,
     * setChecked does not call the listener, so setting it back sends no request.
     */
    @Override
    public void updateSystemNoticeChangeFailView() {
        sbSystemNotice.setEnableEffect(false);
        sbSystemNotice.setChecked(!systemNotice);
        sbSystemNotice.setEnableEffect(true);
    }

    @Override
    public void updatePrivateNoticeChangeFailView() {
        sbPrivateNoticeNotice.setEnableEffect(false);
        sbPrivateNoticeNotice.setChecked(!privateNotice);
        sbPrivateNoticeNotice.setEnableEffect(true);
    }
}
