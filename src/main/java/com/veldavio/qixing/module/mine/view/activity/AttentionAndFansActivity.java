package com.veldavio.qixing.module.mine.view.activity;

import android.content.Context;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.veldavio.qixing.R;
import com.veldavio.qixing.base.mvp.IBaseActivity;
import com.veldavio.qixing.base.mvp.IBaseFragment;
import com.veldavio.qixing.module.mine.contract.AttentionAndFansContract;
import com.veldavio.qixing.module.mine.presenter.AttentionAndFansPresenter;
import com.veldavio.qixing.module.mine.view.fragment.AttentionListFragment;
import com.veldavio.qixing.module.mine.view.fragment.FansListFragment;
import com.veldavio.qixing.util.IndicatorUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 关注和粉丝: two tabs, the users I follow and the users who follow me.
 */
public class AttentionAndFansActivity extends IBaseActivity<AttentionAndFansPresenter> implements AttentionAndFansContract.View {
    @BindView(R.id.indicator_attention_and_fans)
    MagicIndicator indicatorAttentionAndFans;
    @BindView(R.id.vp_attention_and_fans)
    ViewPager vpAttentionAndFans;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AttentionAndFansActivity.class));
    }

    @Override
    public AttentionAndFansPresenter createPresenter() {
        return new AttentionAndFansPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_attention_and_fans;
    }

    @Override
    public void initView() {
        immersionBar.statusBarColor(R.color.colorWhite).statusBarDarkFont(true).fitsSystemWindows(true).init();
        List<IBaseFragment> fragments = new ArrayList<>();
        fragments.add(AttentionListFragment.newInstance());
        fragments.add(FansListFragment.newInstance());
        IndicatorUtils.bindVpAndIndicator(this, getSupportFragmentManager(), fragments, vpAttentionAndFans, indicatorAttentionAndFans, true);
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
