/*
 * Shows the user's expired coupons in a paged list with pull-to-refresh and load-more, reusing the
 * coupon adapter and row layout. Unlike the coupon screen, it keeps its own accumulated list. The
 * adapter is built over myExpiredCouponsList; refresh clears that list before requesting page 1,
 * and updateRvListView merges each returned page into it, skipping rows equal to ones already
 * held. updateEmptyListView shows the empty group only when nothing is held, and paging ends
 * through setNoMoreData when a page is short or empty.
 */
package com.veldavio.qixing.module.mine.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.veldavio.qixing.R;
import com.veldavio.qixing.base.mvp.IBaseActivity;
import com.veldavio.qixing.module.mine.adapter.MyCouponAdapter;
import com.veldavio.qixing.module.mine.bean.MyCouponBean;
import com.veldavio.qixing.module.mine.contract.MyExpiredCouponsContract;
import com.veldavio.qixing.module.mine.presenter.MyExpiredCouponsPresenter;
import com.veldavio.qixing.widget.TitleToolBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的过期优惠券
 */
public class MyExpiredCouponsActivity extends IBaseActivity<MyExpiredCouponsPresenter> implements MyExpiredCouponsContract.View {

    @BindView(R.id.activity_mine_expired_coupon_title)
    TitleToolBar activityMineExpiredCouponTitle;
    @BindView(R.id.rv_mine_expired_coupon_detail)
    RecyclerView rvMineExpiredCouponDetail;
    @BindView(R.id.iv_empty_mine_expired_coupon)
    ImageView ivEmptyMineExpiredCoupon;
    @BindView(R.id.tv_empty_mine_expired_coupon)
    TextView tvEmptyMineExpiredCoupon;
    @BindView(R.id.group_empty_attention)
    Group groupEmptyAttention;
    @BindView(R.id.sm_refresh_layout)
    SmartRefreshLayout smRefreshLayout;


    /**
     * The adapter's data; every change here must be followed by notifyDataSetChanged, as the
     * refresh listener and updateRvListView do.
     */
    private List<MyCouponBean> myExpiredCouponsList = new ArrayList<>();
    int pageNo = 1;//页码
    int pageSize = 20;//页容  长度
    private MyCouponAdapter myCouponAdapter;

    public static void start(Context context) {
        Intent starter = new Intent(context, MyExpiredCouponsActivity.class);
        context.startActivity(starter);
    }

    @Override
    public MyExpiredCouponsPresenter createPresenter() {
        return new MyExpiredCouponsPresenter();
    }

    @Override
    public void initView() {
        immersionBar
                .statusBarColor(R.color.colorWhite)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();

        rvMineExpiredCouponDetail.setLayoutManager(new LinearLayoutManager(this));
        myCouponAdapter = new MyCouponAdapter(R.layout.recycle_item_my_coupon, myExpiredCouponsList);
        rvMineExpiredCouponDetail.setAdapter(myCouponAdapter);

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
                pageNo = 1;
                // Turns load-more back on after an earlier short or empty page switched it off.
                smRefreshLayout.setNoMoreData(false);
                // Emptying the list first makes the refreshed page 1 be added whole instead of
                // merged with old rows. The adapter is told at once, so the list binds no row that
                // is gone while the page loads.
                myExpiredCouponsList.clear();
                myCouponAdapter.notifyDataSetChanged();
                presenter.getMyExpiredCouponsList(pageNo, pageSize, "EXPIRED");
            }
        });
        //上拉加载
        smRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The next page is merged into the held rows rather than replacing them.
                pageNo++;
                presenter.getMyExpiredCouponsList(pageNo, pageSize, "EXPIRED");
            }
        });
    }

    @Override
    public void initData() {
        // Passes page 1 and size 20 as literals rather than the fields, so changing pageSize does
        // not change this first request.
        presenter.getMyExpiredCouponsList(1, 20, "EXPIRED");
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_expired_coupons;
    }

    @Override
    public void updateRvListView(List<MyCouponBean> listBeans) {
        // Any reply passed here undoes the empty state that updateEmptyListView may have shown.
        rvMineExpiredCouponDetail.setVisibility(View.VISIBLE);
        groupEmptyAttention.setVisibility(View.GONE);
        // Either gesture may have started this request, so both the header and the footer are
        // closed.
        smRefreshLayout.finishRefresh(true);
        smRefreshLayout.finishLoadMore(true);

        // An empty list, on the first load or just after a refresh, takes the page whole and skips
        // the equality scan.
        if (myExpiredCouponsList.size() == 0) {
            myExpiredCouponsList.addAll(listBeans);
        } else {
            // Example: held A, B and the page brings B, C; B matches and is skipped, C is added,
            // giving A, B, C. Matching uses MyCouponBean.equals, and the cost grows with held rows
            // times page rows.
            boolean flag = false;
            for (int i = 0; i < listBeans.size(); i++) {
                flag = false;
                for (int j = 0; j < myExpiredCouponsList.size(); j++) {
                    //有一样的元素就跳出循环
                    if (listBeans.get(i).equals(myExpiredCouponsList.get(j))) {
                        flag = true;
                        break;
                    }
                }
                if (!flag) {
                    //没一样的元素就添加到全局集合中
                    myExpiredCouponsList.add(listBeans.get(i));
                }
            }

        }
        myCouponAdapter.notifyDataSetChanged();

        // Example: a reply of 20 rows keeps paging open; 13 rows, or any count other than 20, ends
        // it.
        if (listBeans.size() != pageSize) {
            smRefreshLayout.setNoMoreData(true);
        }
    }

    @Override
    public void updateEmptyListView() {
        // An empty later page ends paging but keeps the coupons already shown.
        if (myExpiredCouponsList.isEmpty()) {
            rvMineExpiredCouponDetail.setVisibility(View.GONE);
            groupEmptyAttention.setVisibility(View.VISIBLE);
        }
        smRefreshLayout.finishRefresh(true);
        smRefreshLayout.finishLoadMore(true);
        // An empty reply always ends paging, whether or not rows are already shown.
        smRefreshLayout.setNoMoreData(true);
    }
}
