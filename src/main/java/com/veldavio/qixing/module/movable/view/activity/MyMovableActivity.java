/*
 * Builds four MovableFragment tabs, 全部, 进行中, 未开始 and 已结束. It hands them, with the ViewPager and
 * the MagicIndicator, to IndicatorUtils, which ties the indicator to the pages. Each tab requests
 * its own list. This activity requests nothing itself, which is why initListener, initData and
 * processLogic are empty.
 */
package com.veldavio.qixing.module.movable.view.activity;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.veldavio.qixing.R;
import com.veldavio.qixing.base.mvp.IBaseActivity;
import com.veldavio.qixing.base.mvp.IBaseFragment;
import com.veldavio.qixing.module.movable.contract.MyMovableContract;
import com.veldavio.qixing.module.movable.presenter.MyMovablePresenter;
import com.veldavio.qixing.module.movable.view.fragment.MovableFragment;
import com.veldavio.qixing.util.IndicatorUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import java.util.Arrays;
import java.util.List;

/**
 * 我的活动: the activities the user joined, one tab per state.
 */
public class MyMovableActivity extends IBaseActivity<MyMovablePresenter> implements MyMovableContract.View {
    @BindView(R.id.indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.vp_movable)
    ViewPager mVpMovable;

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_movable;
    }

    @Override
    public MyMovablePresenter createPresenter() {
        return new MyMovablePresenter();
    }

    @Override
    public void initView() {
        immersionBar.statusBarColor(R.color.colorWhite).statusBarDarkFont(true).fitsSystemWindows(true).init();
        // The 全部 tab passes a null status, and its fragment sends that null to its presenter
        // unchanged. The other tabs pass STARTING, UNSTART or END, the same state codes
        // MovableAdapter labels.
        List<IBaseFragment> fragments = Arrays.asList(MovableFragment.newInstance("全部", null),
                MovableFragment.newInstance("进行中", "STARTING"), MovableFragment.newInstance("未开始", "UNSTART"),
                MovableFragment.newInstance("已结束", "END"));
        IndicatorUtils.bindVpAndIndicator(this, getSupportFragmentManager(), fragments, mVpMovable, mIndicator);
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
}
