package com.veldavio.qixing.module.mine.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.azhon.appupdate.manager.DownloadManager;
import com.blankj.utilcode.util.AppUtils;
import com.veldavio.qixing.R;
import com.veldavio.qixing.base.mvp.IBaseActivity;
import com.veldavio.qixing.module.mine.bean.VersionBean;
import com.veldavio.qixing.module.mine.contract.AboutUsContract;
import com.veldavio.qixing.module.mine.presenter.AboutUsPresenter;
import com.veldavio.qixing.util.XPopHelp;

/**
 * 关于我们: the installed version and, on request, the check for a newer one (as MainActivity does
 * on start).
 */
public class AboutUsActivity extends IBaseActivity<AboutUsPresenter> implements AboutUsContract.View {
    @BindView(R.id.tv_version)
    TextView tvVersion;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutUsActivity.class));
    }

    @Override
    public AboutUsPresenter createPresenter() {
        return new AboutUsPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initView() {
        immersionBar.statusBarColor(R.color.colorWhite).statusBarDarkFont(true).fitsSystemWindows(true).init();
        tvVersion.setText("当前版本 " + AppUtils.getAppVersionName());
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
    }

    @Override
    protected void processLogic() {
    }

    @OnClick(R.id.cl_check_update)
    public void onViewClicked() {
        presenter.sendUpdate();
    }

    @Override
    public void showVerision(VersionBean data) {
        if (data == null || TextUtils.equals(AppUtils.getAppVersionName(), data.version)) {
            showToast("已是最新版本");
            return;
        }
        XPopHelp.showUpdate(this, "新版本", data.desc, !data.isFlag, v -> DownloadManager.getInstance(this)
                .setApkVersionName(data.version)
                .setApkDescription(data.desc)
                .setShowNewerToast(true)
                .setApkName(data.name + ".apk")
                .setApkUrl(data.url)
                .setSmallIcon(R.mipmap.ic_launcher)
                .download());
    }
}
