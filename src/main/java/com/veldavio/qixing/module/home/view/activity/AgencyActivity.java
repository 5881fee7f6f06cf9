/*
 * Opens a screen that shows only the agency layout under a white status bar with dark text. It has
 * no presenter, listeners or data loading, so every hook after initView is left empty.
 */
package com.veldavio.qixing.module.home.view.activity;

import android.content.Context;
import android.content.Intent;

import com.veldavio.qixing.R;
import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.base.mvp.IBaseActivity;

/**
 * 机构
 */
public class AgencyActivity extends IBaseActivity<BasePresenter> {

    /**
     * 入口
     *
     * @param context 上下文
     */
    public static void start(Context context) {
        // Carries no extras, so the screen opens the same way from every caller.
        Intent starter = new Intent(context, AgencyActivity.class);
        context.startActivity(starter);

    }

    /**
     * 初始化 presenter
     *
     * @return presenter
     */
    @Override
    public BasePresenter createPresenter() {
        // Returning null leaves the inherited presenter empty, so no code on this screen may call
        // presenter.
        return null;
    }

    /**
     * 布局 id
     *
     * @return 布局 id
     */
    @Override
    public int getContentViewId() {
        return R.layout.activity_agency;
    }

    /**
     * 初始化界面
     */
    @Override
    public void initView() {
        //沉浸版本配置
        immersionBar
                .statusBarColor(R.color.colorWhite) //设置为白色,默认白色
                .statusBarDarkFont(true) //设置状态栏文字为深色
                .fitsSystemWindows(true)
                .init();
    }

    /**
     * 初始化监听
     */
    @Override
    public void initListener() {

    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {

    }

    @Override
    protected void processLogic() {

    }

}
