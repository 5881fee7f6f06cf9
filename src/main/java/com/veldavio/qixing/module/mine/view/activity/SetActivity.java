/*
 * Runs the settings screen: it shows the current cache size, opens the account security,
 * notification management and about screens, clears the cache, and logs the user out. Taps on the
 * five bound rows all reach onViewClicked, which branches on the view id. The cache label is
 * filled from CacheUtil in initData, and CacheUtil is read again right after each clear. Logging
 * out removes the userInfo and accessToken entries from Hawk; NotificationManagementActivity reads
 * its switch states from that same userInfo key.
 */
package com.veldavio.qixing.module.mine.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.CacheDoubleStaticUtils;
import com.blankj.utilcode.util.LogUtils;
import com.orhanobut.hawk.Hawk;
import com.veldavio.qixing.R;
import com.veldavio.qixing.base.mvp.IBaseActivity;
import com.veldavio.qixing.module.login.view.activity.LoginActivity;
import com.veldavio.qixing.module.main.view.MainActivity;
import com.veldavio.qixing.module.mine.contract.SetContract;
import com.veldavio.qixing.module.mine.presenter.SetPresenter;
import com.veldavio.qixing.util.CacheUtil;
import com.veldavio.qixing.util.ToastUtil;
import com.veldavio.qixing.util.XPopHelp;
import com.veldavio.qixing.widget.TitleToolBar;

/*
 *  设置
 * */
public class SetActivity extends IBaseActivity<SetPresenter> implements SetContract.View {

    @BindView(R.id.set_toolbar)
    TitleToolBar setToolbar;
    @BindView(R.id.rl_accounts_security)
    RelativeLayout rlAccountsSecurity;//账号与安全
    @BindView(R.id.cl_notification_management)
    ConstraintLayout clNotificationManagement;//通知管理
    /**
     * Text comes from CacheUtil.getTotalCacheSize. If that call throws, the label keeps whatever
     * text it already had.
     */
    @BindView(R.id.tv_clean_cache_size)
    TextView tvCleanCacheSize;//缓存大小
    @BindView(R.id.cl_clean_cache)
    ConstraintLayout clCleanCache;//清理缓存
    @BindView(R.id.cl_about_us)
    ConstraintLayout clAboutUs;//关于我们
    @BindView(R.id.tv_login_out)
    TextView tvLoginOut;//退出登陆


    public static void start(Context context) {
        Intent intent = new Intent(context, SetActivity.class);
        context.startActivity(intent);
    }

    @Override
    public SetPresenter createPresenter() {
        return new SetPresenter();
    }


    @Override
    public void initView() {
        immersionBar.statusBarColor(R.color.colorWhite).statusBarDarkFont(true).fitsSystemWindows(true).init();
    }

    @Override
    public void initListener() {

    }


    @Override
    public void initData() {
        //获取 缓存大小
        try {
            // Any exception from reading the size is caught and printed, so a failed read leaves
            // the label unchanged and the screen still opens.
            String totalCacheSize = CacheUtil.getTotalCacheSize(this);
            tvCleanCacheSize.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void processLogic() {
        // Logs three cache sizes from the utility library's disk cache helpers at error level. The
        // values are only logged and never shown on screen.
        LogUtils.e("" + CacheDiskStaticUtils.getCacheSize());
        LogUtils.e("" + CacheDiskUtils.getInstance().getCacheSize());
        LogUtils.e("" + CacheDoubleStaticUtils.getCacheDiskSize());

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_set;
    }

    @OnClick({R.id.rl_accounts_security, R.id.cl_notification_management, R.id.cl_clean_cache, R.id.cl_about_us, R.id.tv_login_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_accounts_security:
                //账号与安全
                AccountsSecurityActivity.start(SetActivity.this);
                break;
            case R.id.cl_notification_management:
                //通知管理
                NotificationManagementActivity.start(SetActivity.this);
                break;
            case R.id.cl_clean_cache:
                //清理缓存
                CacheUtil.clearAllCache(this);
                // The size is read again after clearing, so the label shows what is left. The
                // toast below still appears even when this read fails.
                try {
                    String totalCacheSize = CacheUtil.getTotalCacheSize(this);
                    tvCleanCacheSize.setText(totalCacheSize);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ToastUtil.showCenterToast("缓存已清空");
                break;
            case R.id.cl_about_us:
                //关于我们
                AboutUsActivity.start(this);
                break;
            case R.id.tv_login_out:
                //退出登陆
                XPopHelp.showCenter(SetActivity.this, "是否要退出登录？", "取消", "退出", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //清除当前用户数据
                        Hawk.delete("userInfo");
                        // With both keys deleted, Hawk.get returns null for them.
                        // NotificationManagementActivity.initData handles that case by leaving its
                        // switches as they are.
                        Hawk.delete("accessToken");
                        //进入登录页面
                        LoginActivity.start(SetActivity.this);
                        //销毁掉主页
                        if (ActivityUtils.isActivityExistsInStack(MainActivity.class)) {
                            // MainActivity is finished only if it is in the back stack.
                            // LoginActivity was started first, so a screen is still there once
                            // MainActivity and this one close.
                            ActivityUtils.finishActivity(MainActivity.class);
                        }
                        //销毁掉当前页面
                        ActivityUtils.finishActivity(SetActivity.this);
                    }
                });

                break;

            // Only the five ids above are bound to this method, so the binding never reaches this
            // empty default.
            default:
        }
    }
}
