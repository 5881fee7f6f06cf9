/*
 * Hosts four tabs in one FrameLayout and switches by hiding every created fragment, then adding or
 * showing the chosen one. lastClickId holds the current tab and is read by clicks, by onNewIntent
 * and at startup. mViews pairs each tab's icon and label so showOrHideView can mark the selected
 * pair. Each resume sends the push token to the presenter, and processLogic asks for version info.
 * That info returns through showVerision and may open an update popup that starts an apk download.
 * Back must be pressed twice within two seconds to leave.
 */
package com.veldavio.qixing.module.main.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.azhon.appupdate.manager.DownloadManager;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.orhanobut.hawk.Hawk;
import com.veldavio.pushservice.PushManager;
import com.veldavio.qixing.R;
import com.veldavio.qixing.base.mvp.IBaseActivity;
import com.veldavio.qixing.module.find.view.fragment.FindFragment;
import com.veldavio.qixing.module.home.view.fragment.HomeFragment;
import com.veldavio.qixing.module.main.contract.MainContract;
import com.veldavio.qixing.module.main.presenter.MainPresenter;
import com.veldavio.qixing.module.message.view.fragment.MessageFragment;
import com.veldavio.qixing.module.mine.bean.VersionBean;
import com.veldavio.qixing.module.mine.view.fragment.MineFragment;
import com.veldavio.qixing.module.trend.view.TrendActivity;
import com.veldavio.qixing.util.XPopHelp;
import com.veldavio.qixing.widget.pop.BottomVideoOrImg;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends IBaseActivity<MainPresenter> implements MainContract.View {
    @BindView(R.id.fl_main)
    FrameLayout mFlMain;
    @BindView(R.id.tv_home)
    TextView mTvHome;
    @BindView(R.id.iv_home)
    ImageView mIvHome;
    @BindView(R.id.tv_find)
    TextView mTvFind;
    @BindView(R.id.iv_find)
    ImageView mIvFind;
    @BindView(R.id.tv_message)
    TextView mTvMessage;
    @BindView(R.id.iv_message)
    ImageView mIvMessage;
    @BindView(R.id.tv_me)
    TextView mTvMe;
    @BindView(R.id.iv_me)
    ImageView mIvMe;
    /**
     * Each fragment is created on its tab's first selection and then reused; null means that tab
     * has not been opened yet.
     */
    private FindFragment mFindFragment;
    private HomeFragment mHomeFragment;
    private MessageFragment mMessageFragment;
    private MineFragment mMineFragment;
    private FragmentManager mFragmentManager;
    /**
     * Filled in initData in pairs: indices 0–1 home, 2–3 find, 4–5 message, 6–7 me; showOrHideView
     * depends on this order.
     */
    private List<View> mViews = new ArrayList<>();

    public static void start(Context context) {
        //登录后存储登录状态到hawk
        Hawk.put("hawk_is_login", true);
        // No extras are set, so the tab falls back to 0 whether the activity starts fresh or gets
        // onNewIntent.
        Intent starter = new Intent(context, MainActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void setSavedInstanceState(Bundle saveInstanceState) {
        // Removing the saved fragment state keys stops the fragment manager from restoring old
        // fragments on recreation. The fragment fields start null again, so switchFragment would
        // otherwise add new instances over the restored ones.
        if (saveInstanceState != null) {
            saveInstanceState.remove("android:support:fragments");
            saveInstanceState.remove("android:fragments");
        }
        super.setSavedInstanceState(saveInstanceState);
    }

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // 获取RegistrationId 推送
        String pushToken = PushManager.getInstance().getPushToken();
        Log.e("推送的registrationId", pushToken + "");
        // Checked on every resume, so the token is re-sent each time the screen returns; a null or
        // empty token skips the call.
        if (pushToken != null && !pushToken.isEmpty()) {
            presenter.saveUserPush(pushToken);
        }
    }

    @Override
    public void initData() {
        mFragmentManager = getSupportFragmentManager();
        mViews.add(mIvHome);
        mViews.add(mTvHome);
        mViews.add(mTvFind);
        mViews.add(mIvFind);
        mViews.add(mIvMessage);
        mViews.add(mTvMessage);
        mViews.add(mTvMe);
        mViews.add(mIvMe);
        // lastClickId is still 0 here, so startup opens home. The status bar call after it
        // overrides switchFragment's settings, which for tab 0 are the same.
        switchFragment(lastClickId);
        immersionBar
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .fitsSystemWindows(false)
                .init();
    }

    /**
     * Selection marks are updated and all existing fragments hidden in the same transaction before
     * the target is added or shown, so one tab is visible after commit. Any i outside 0–3 hides
     * everything, shows nothing and still becomes lastClickId.
     */
    private void switchFragment(int i) {
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        showOrHideView(i);
        hideFragment(fragmentTransaction);
        lastClickId = i;
        switch (i) {
            case 0:
                // Home draws under a transparent status bar with light icons. The other tabs use a
                // white bar with dark icons, and only find and message fit system windows.
                immersionBar
                        .transparentStatusBar()
                        .statusBarDarkFont(false)
                        .fitsSystemWindows(false)
                        .init();

                // The first visit adds the new fragment to fl_main; later visits only show it,
                // keeping its state.
                if (mHomeFragment == null) {
                    mHomeFragment = HomeFragment.newInstance();
                    fragmentTransaction.add(R.id.fl_main, mHomeFragment);
                } else {
                    fragmentTransaction.show(mHomeFragment);
                }
                break;
            case 1:
                immersionBar
                        .statusBarColor(R.color.colorWhite)
                        .statusBarDarkFont(true)
                        .fitsSystemWindows(true)
                        .init();
                if (mFindFragment == null) {
                    mFindFragment = FindFragment.newInstance();
                    fragmentTransaction.add(R.id.fl_main, mFindFragment);
                } else {
                    fragmentTransaction.show(mFindFragment);
                }
                break;
            case 2:
                immersionBar
                        .statusBarColor(R.color.colorWhite)
                        .statusBarDarkFont(true)
                        .fitsSystemWindows(true)
                        .init();
                if (mMessageFragment == null) {
                    mMessageFragment = MessageFragment.newInstance();
                    fragmentTransaction.add(R.id.fl_main, mMessageFragment);
                } else {
                    fragmentTransaction.show(mMessageFragment);
                }
                break;
            case 3:
                immersionBar
                        .statusBarColor(R.color.colorWhite)
                        .statusBarDarkFont(true)
                        .fitsSystemWindows(false)
                        .init();
                if (mMineFragment == null) {
                    mMineFragment = MineFragment.newInstance();
                    fragmentTransaction.add(R.id.fl_main, mMineFragment);
                } else {
                    fragmentTransaction.show(mMineFragment);
                }
                break;
        }
        fragmentTransaction.commit();
    }

    private void hideFragment(FragmentTransaction fragmentTransaction) {
        // The null checks skip tabs that were never opened.
        if (mHomeFragment != null) fragmentTransaction.hide(mHomeFragment);
        if (mFindFragment != null) fragmentTransaction.hide(mFindFragment);
        if (mMessageFragment != null) fragmentTransaction.hide(mMessageFragment);
        if (mMineFragment != null) fragmentTransaction.hide(mMineFragment);
    }

    @Override
    protected void processLogic() {
        // Starts the version request; the answer arrives in showVerision.
        presenter.sendUpdate();
    }

    @Override
    public void showVerision(VersionBean data) {
        // 判断当前版本是不是一样的,不一样才更新
        if (data != null && !TextUtils.equals(AppUtils.getAppVersionName(), data.version)) {
            // The popup's third argument is the inverse of data.isFlag, and its click listener
            // starts the download below.
            XPopHelp.showUpdate(MainActivity.this, "新版本", data.desc, !data.isFlag, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Fetches the apk from data.url and saves it as data.name plus ".apk", so name
                    // "app" gives "app.apk".
                    DownloadManager.getInstance(MainActivity.this)
                            .setApkVersionName(data.version)
                            .setApkDescription(data.desc)
                            .setShowNewerToast(true)
                            .setApkName(data.name + ".apk")
                            .setApkUrl(data.url)
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .download();
                }
            });
        }
    }

    /**
     * Index of the visible tab, from 0 (home) to 3 (me). Field initializers run before any method,
     * so it is 0 when initData first reads it.
     */
    private int lastClickId = 0;
    /**
     * Intent extra naming the tab to open on a new intent; a missing extra means 0.
     */
    public static final String EXTRA_LAST_CLICK_ID = "extra_last_click_id";

    @OnClick({R.id.tv_home, R.id.tv_find, R.id.tv_message, R.id.tv_me, R.id.riv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_home:
                // Clicking the tab already shown skips the transaction and the status bar reset.
                if (lastClickId != 0) switchFragment(0);
                break;
            case R.id.tv_find:
                if (lastClickId != 1) switchFragment(1);
                break;
            case R.id.tv_message:
                if (lastClickId != 2) switchFragment(2);
                break;
            case R.id.tv_me:
                if (lastClickId != 3) switchFragment(3);
                break;
            case R.id.riv_add:
                //新增动态 图片还是视频
                XPopHelp.showImageOrVideo(this, new BottomVideoOrImg.onTypeListener() {
                    @Override
                    public void sendType(String type) {
                        // The chosen type is passed on, with null and -1 as TrendActivity's last
                        // two arguments.
                        TrendActivity.start(MainActivity.this, type, null, -1);
                    }
                });
                break;
        }
    }

    private void showOrHideView(int pos) {
        for (int i = 0; i < mViews.size(); i++) {
            View view = mViews.get(i);
            // Integer division pairs indices with tabs: for pos 2, indices 4 and 5 (message icon
            // and label) give 2 and are selected, and all others are cleared.
            if (i / 2 == pos) {
                view.setSelected(true);
            } else {
                view.setSelected(false);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent without the extra returns to home.
        lastClickId = intent.getIntExtra(EXTRA_LAST_CLICK_ID, 0);
        switchFragment(lastClickId);
    }

    /**
     * Time of the press that showed the exit toast; it starts at 0, so the first press always
     * passes the 2000 ms test.
     */
    private long firstBackTime;

    @Override
    public void onBackPressed() {
        long nowTime = System.currentTimeMillis();
        // A press at t shows the toast and records t. Another press at t+1500 ms exits, while one
        // at t+2500 ms only shows the toast again.
        if (nowTime - firstBackTime > 2000) {
            ToastUtils.showShort("再次点击退出");
            firstBackTime = nowTime;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_main;
    }
}
