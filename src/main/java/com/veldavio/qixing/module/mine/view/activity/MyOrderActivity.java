/*
 * Shows the user's orders as pages in a ViewPager under a tab indicator, one page per fragment:
 * all orders, to be paid, successful, closed and redeemed courses. initView builds the fragments
 * and hands them, with the ViewPager and the indicator, to IndicatorUtils.bindMyOrderIndicator.
 * The data, logic and listener hooks are empty, so this activity itself makes no requests.
 */
package com.veldavio.qixing.module.mine.view.activity;

import android.content.Context;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.veldavio.qixing.R;
import com.veldavio.qixing.base.mvp.IBaseActivity;
import com.veldavio.qixing.base.mvp.IBaseFragment;
import com.veldavio.qixing.module.mine.contract.MyOrderContract;
import com.veldavio.qixing.module.mine.presenter.MyOrderPresenter;
import com.veldavio.qixing.module.mine.view.fragment.OrderAllFragment;
import com.veldavio.qixing.module.mine.view.fragment.OrderSuccessfulTradeFragment;
import com.veldavio.qixing.module.mine.view.fragment.OrderToBePaidFragment;
import com.veldavio.qixing.module.mine.view.fragment.OrderTransactionCloseFragment;
import com.veldavio.qixing.module.mine.view.fragment.RedeemCourseFragment;
import com.veldavio.qixing.util.IndicatorUtils;
import com.veldavio.qixing.widget.TitleToolBar;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyOrderActivity extends IBaseActivity<MyOrderPresenter> implements MyOrderContract.View {
    @BindView(R.id.activity_my_order_title)
    TitleToolBar activityMyOrderTitle;
    @BindView(R.id.indicator_my_order)
    MagicIndicator indicatorMyOrder;
    @BindView(R.id.vp_my_order)
    ViewPager vpMyOrder;
    /**
     * Numeric codes for course type (video 0, live 1) and order state (0, 1, 2); nothing in this
     * activity reads them.
     */
    public static int COURSE_TYPE_VIDEO = 0;
    public static int COURSE_TYPE_LIVE = 1;
    public static int ORDER_TYPE_TO_BE_PAID = 0;
    public static int ORDER_TYPE_SUCCESSFUL_TRADE = 1;
    public static int ORDER_TYPE_TRANSACTION_CLOSE = 2;

    @Override
    public MyOrderPresenter createPresenter() {
        return new MyOrderPresenter();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, MyOrderActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void initView() {
        immersionBar
                .statusBarColor(R.color.colorWhite)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        // The order of the adds is the page order in vpMyOrder, from all orders at index 0 to
        // redeemed courses at index 4.
        List<IBaseFragment> fragments = new ArrayList<>();
        // The title is set in code rather than taken from the layout.
        activityMyOrderTitle.setTitle("我的订单");
        fragments.add(OrderAllFragment.newInstance());
        fragments.add(OrderToBePaidFragment.newInstance());
        fragments.add(OrderSuccessfulTradeFragment.newInstance());
        fragments.add(OrderTransactionCloseFragment.newInstance());
        fragments.add(RedeemCourseFragment.newInstance());
        // Must run after binding so that vpMyOrder and indicatorMyOrder are set; the final false
        // is passed through to the helper unchanged.
        IndicatorUtils.bindMyOrderIndicator(this, getSupportFragmentManager(), fragments, vpMyOrder, indicatorMyOrder, false);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_order;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void initListener() {

    }
}
