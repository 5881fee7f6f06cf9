/*
 * Shows the user's coupons in a paged, pull-to-refresh list, and lets each unused coupon lead to
 * where it can be spent. initView builds the adapter over myCouponBeanList, and initData asks the
 * presenter for page 1. The refresh and load-more listeners move pageNo before asking again.
 * updateRvListView, the contract's view callback, reads pageNo to decide whether to replace or
 * append rows, so pageNo and isRefresh are state shared between the listeners and that callback
 * and must be set before each request. A separate link opens the expired-coupon screen.
 */
package com.veldavio.qixing.module.mine.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.veldavio.qixing.R;
import com.veldavio.qixing.base.mvp.IBaseActivity;
import com.veldavio.qixing.module.course.view.activity.PersonalActivity;
import com.veldavio.qixing.module.main.view.MainActivity;
import com.veldavio.qixing.module.mine.adapter.MyCouponAdapter;
import com.veldavio.qixing.module.mine.bean.MyCouponBean;
import com.veldavio.qixing.module.mine.contract.MyCouponContract;
import com.veldavio.qixing.module.mine.presenter.MyCouponPresenter;
import com.veldavio.qixing.widget.TitleToolBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券
 */
public class MyCouponActivity extends IBaseActivity<MyCouponPresenter> implements MyCouponContract.View {


    @BindView(R.id.activity_mine_coupon_title)
    TitleToolBar activityMineCouponTitle;
    @BindView(R.id.rv_mine_coupon_detail)
    RecyclerView rvMineCouponDetail;
    @BindView(R.id.sm_refresh_layout)
    SmartRefreshLayout smRefreshLayout;
    /**
     * Only the list the adapter starts with; updateRvListView hands the adapter each new first
     * page through setNewInstance, so read rows through the adapter rather than this field.
     */
    private List<MyCouponBean> myCouponBeanList = new ArrayList<>();
    /**
     * Set only by pull-to-refresh so updateRvListView knows to close the refresh header; the first
     * load from initData leaves it false.
     */
    private boolean isRefresh;//列表是否刷新

    private MyCouponAdapter myCouponAdapter;

    /**
     * 1-based number of the page requested last; updateRvListView compares it with 1 to choose
     * between replacing and appending.
     */
    int pageNo = 1;//页码
    /**
     * Sent with every request and also the threshold for load-more: a reply shorter than 20 rows
     * means no further pages.
     */
    int pageSize = 20;//页容  长度

    /**
     * Opens this screen from any Context; no extras are passed.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MyCouponActivity.class);
        context.startActivity(starter);
    }

    @Override
    public MyCouponPresenter createPresenter() {
        return new MyCouponPresenter();
    }

    @Override
    public void initView() {
        immersionBar
                .statusBarColor(R.color.colorWhite)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();

        rvMineCouponDetail.setLayoutManager(new LinearLayoutManager(this));
        myCouponAdapter = new MyCouponAdapter(R.layout.recycle_item_my_coupon, myCouponBeanList);
        rvMineCouponDetail.setAdapter(myCouponAdapter);

    }

    @Override
    public void initData() {
        // First load: pageNo is still 1, so the reply replaces the list, and isRefresh stays
        // false, so no refresh header is closed.
        presenter.getMyCouponList(pageNo, pageSize, "");
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void initListener() {
        //下拉刷新
        smRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset paging before the request so the reply is treated as a first page and
                // replaces every row.
                pageNo = 1;
                isRefresh = true;
                presenter.getMyCouponList(pageNo, pageSize, "");
            }
        });
        //上拉加载
        smRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request so updateRvListView sees a page above 1 and
                // appends the reply.
                pageNo++;
                presenter.getMyCouponList(pageNo, pageSize, "");
            }
        });
        // Registers btn_send as a child view whose clicks reach the listener below; without it
        // that listener is not called.
        myCouponAdapter.addChildClickViewIds(R.id.btn_send);
        myCouponAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                MyCouponBean myCouponBean = (MyCouponBean) adapter.getItem(position);
                // Only coupons with status UN_USE react to the tap; any other status does nothing.
                if (TextUtils.equals(myCouponBean.userCouponStatus, "UN_USE")) {
                    // A coupon with a null or empty institution name opens the main screen with
                    // extra_last_click_id 0; otherwise the institution page for institutionId
                    // opens.
                    if (myCouponBean.institutionName == null || myCouponBean.institutionName.isEmpty()) {
                        Intent interestIntent = new Intent(MyCouponActivity.this, MainActivity.class);
                        interestIntent.putExtra("extra_last_click_id", 0);
                        ActivityUtils.startActivity(interestIntent);
                    } else {
                        PersonalActivity.start(MyCouponActivity.this, "AGENCY_TYPE", myCouponBean.institutionId);
                    }
                }

            }
        });

    }

    /**
     * Reached through the binding class, which attaches a debouncing listener to
     * v_expired_coupons.
     */
    @OnClick(R.id.v_expired_coupons)
    public void onViewClicked() {
        MyExpiredCouponsActivity.start(MyCouponActivity.this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_coupon;
    }

    @Override
    public void updateRvListView(List<MyCouponBean> myCouponBeanList) {
        // Example: a refresh sets pageNo to 1, so the page replaces the list; a load-more from 1
        // to 2 appends it and closes the footer instead.
        if (pageNo == 1) {
            //第一页
            myCouponAdapter.setNewInstance(myCouponBeanList);

            if (isRefresh) {
                smRefreshLayout.finishRefresh();
                isRefresh = false;
            }
        } else {
            myCouponAdapter.addData(myCouponBeanList);
            smRefreshLayout.finishLoadMore();
        }
        // Judged on this reply alone: with pageSize 20, a reply of 20 rows keeps load-more on, and
        // a reply of 7 turns it off.
        smRefreshLayout.setEnableLoadMore(myCouponBeanList.size() >= pageSize);
        // The empty view is set only when the adapter holds no rows after the update; its image
        // and text are filled in each time.
        if (myCouponAdapter.getItemCount() == 0) {
            myCouponAdapter.setEmptyView(R.layout.empty_view);
            ImageView iv = myCouponAdapter.getEmptyLayout().findViewById(R.id.iv_empty);
            iv.setImageResource(R.mipmap.empty_attention);
            TextView tv = myCouponAdapter.getEmptyLayout().findViewById(R.id.tv_empty);
            tv.setText("暂无可用优惠券");
        }


    }
}
