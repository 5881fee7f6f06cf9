/*
 * Shows one activity's details page as a single RecyclerView: a header, a tab row that switches
 * between newest and ranked posts, and a paged grid of posts, all stacked through a
 * DelegateAdapter. Every load calls presenter.getExerciseMatchInfo with the activity id, page
 * number, page size and sort order. showDetails, the view method that receives the details, builds
 * the sub-adapters on its first call; after that it replaces or appends posts depending on pageNo.
 * The same details set the bottom button, whose click opens a posting or sign-up flow, and start
 * the cover image load that the share card needs. Event bus messages either reload page one or
 * open a photo viewer, and the viewer's result scrolls the list to an image inside the header's
 * WebView.
 */
package com.veldavio.qixing.module.movable.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.veldavio.qixing.R;
import com.veldavio.qixing.base.mvp.IBaseActivity;
import com.veldavio.qixing.module.course.bean.JsEvent;
import com.veldavio.qixing.module.course.bean.PresentBean;
import com.veldavio.qixing.module.course.bean.ShareResBean;
import com.veldavio.qixing.module.find.adapter.FindFallAdapter;
import com.veldavio.qixing.module.find.view.activity.MovingActivity;
import com.veldavio.qixing.module.find.view.activity.PhotoActivity;
import com.veldavio.qixing.module.movable.adapter.EmptyAdapter;
import com.veldavio.qixing.module.movable.adapter.MovableDetailsAdapter;
import com.veldavio.qixing.module.movable.adapter.MovableDetailsHeadAdapter;
import com.veldavio.qixing.module.movable.adapter.MovableDetailsTitleAdapter;
import com.veldavio.qixing.module.movable.bean.MovableDetailsBean;
import com.veldavio.qixing.module.movable.bean.PostListBean;
import com.veldavio.qixing.module.movable.bean.SignEvent;
import com.veldavio.qixing.module.movable.contract.MovableDetailsContract;
import com.veldavio.qixing.module.movable.presenter.MovableDetailsPresenter;
import com.veldavio.qixing.module.trend.view.TrendActivity;
import com.veldavio.qixing.util.XPopHelp;
import com.veldavio.qixing.widget.TitleToolBar;
import com.veldavio.qixing.widget.pop.BottomRadioView;
import com.veldavio.qixing.widget.pop.BottomVideoOrImg;
import com.veldavio.qixing.widget.share.MovableDetailShareView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.utils.ContextUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MovableDetailsActivity extends IBaseActivity<MovableDetailsPresenter> implements MovableDetailsContract.View{



    /**
     * Intent key for the activity id. initView falls back to -1 when the extra is missing.
     */
    public static final String EXTRA_ACTIVITY_ID = "extra_activity_id";
    /**
     * Handed to MovableDetailsAdapter's constructor in addFallsAdapter; its meaning lives in that
     * adapter.
     */
    public static final int MOVABLE = 959;

    @BindView(R.id.toolbar)
    TitleToolBar mToolbar;
    @BindView(R.id.rv_details)
    RecyclerView mRvDetails;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.btn_send)
    Button mBtnSend;



    /**
     * Root adapter of the list. Sub-adapters are appended in the order head, title, posts, and
     * then the empty-state adapter when there are no posts, so the order of the addAdapter calls
     * is the order on screen.
     */
    private DelegateAdapter mAdapter;
    private MovableDetailsHeadAdapter mHeadAdapter;
    private MovableDetailsTitleAdapter mTitleAdapter;
    private MovableDetailsAdapter mDetailsAdapter;
    private EmptyAdapter mEmptyAdapter;
    /**
     * Also read in onScrolled to estimate how far the list has scrolled.
     */
    private VirtualLayoutManager mManager;




    /**
     * 1-based page counter. Load-more raises it, while the initial load, refresh, tab switches and
     * sign events reset it to 1. showDetails reads it to choose between replacing and appending
     * posts.
     */
    private int pageNo = 1;
    /**
     * Number of posts per request. Load-more stays enabled only while a response returns at least
     * this many posts.
     */
    private int pageSize = 20;

    /**
     * Sort order sent with every request, either "NEW" or "RANK". Only the title tab row changes
     * it.
     */
    private String orderBy = "NEW";//最新
    /**
     * Copied from each response; onViewClicked compares it with "STARTING".
     */
    private String mActivityStatus ;
    private int mActivityId;

    /**
     * Launches the page for the given activity id, which initView reads back from the intent.
     */
    public static void start(Context context,int activityId){
        Intent intent = new Intent(context,MovableDetailsActivity.class);
        intent.putExtra(EXTRA_ACTIVITY_ID,activityId);
        context.startActivity(intent);
    }
    @Override
    public MovableDetailsPresenter createPresenter() {
        return new MovableDetailsPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_movable_details;
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy. The two subscriber methods below either
        // reload the page or open the photo viewer.
        EventBus.getDefault().register(this);
        immersionBar.statusBarColor(R.color.colorWhite).statusBarDarkFont(true).fitsSystemWindows(true).init();

        // Gives -1 when the extra is missing, and that value is still sent to the presenter
        // unchanged.
        mActivityId = getIntent().getIntExtra(EXTRA_ACTIVITY_ID,-1);

        // Only the empty DelegateAdapter is attached here. The sub-adapters are added in
        // showDetails once data arrives.
        initRv();
    }

    private void initRv() {
        mManager = new VirtualLayoutManager(this);
        mRvDetails.setLayoutManager(mManager);
        mAdapter = new DelegateAdapter(mManager ,true);
        mRvDetails.setAdapter(mAdapter);
    }

    private void addTitleAdapter() {
        // Tab row: position 0 selects newest and position 1 selects the ranking.
        mTitleAdapter = new MovableDetailsTitleAdapter("排行榜");
        mAdapter.addAdapter(mTitleAdapter);

        mTitleAdapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Position 0 sorts by "NEW" and position 1 by "RANK"; tapping the tab that is
                // already active sends nothing. A switch turns the grid's show flag off or on,
                // resets to page 1 and reloads, and showDetails then replaces the posts because
                // pageNo is 1.
                switch (position){
                    case 0:
                        if (!TextUtils.equals(orderBy,"NEW")){
                            orderBy = "NEW";
                            mDetailsAdapter.setShow(false);
                            pageNo = 1;
                            presenter.getExerciseMatchInfo(mActivityId,pageNo,pageSize,orderBy);
                        }
                        break;
                    case 1:
                        if (!TextUtils.equals(orderBy,"RANK")){
                            orderBy = "RANK";
                            mDetailsAdapter.setShow(true);
                            pageNo = 1;
                            presenter.getExerciseMatchInfo(mActivityId,pageNo,pageSize,orderBy);
                        }
                        break;
                }
            }
        });
    }

    private void addHeadAdapter(MovableDetailsBean bean) {
        mHeadAdapter = new MovableDetailsHeadAdapter(this,bean);
        mAdapter.addAdapter(mHeadAdapter);
    }

    private void addFallsAdapter(List<PostListBean> list) {
        // Called once, from the first showDetails, so mBean is already set. The rank flag follows
        // the current orderBy; 3 and MOVABLE are passed to the adapter as they are.
        mDetailsAdapter = new MovableDetailsAdapter(this,list,3,MOVABLE, TextUtils.equals(orderBy,"RANK"),mBean.activityTitle);
        mAdapter.addAdapter(mDetailsAdapter);
        mDetailsAdapter.setClickListener(new FindFallAdapter.onFallOnClickListener() {
            @Override
            public void onClick(int position) {
                // Reads the adapter's current list, so a position matches what is shown even after
                // a refresh replaced the items or load-more appended to them.
                PostListBean listBean = mDetailsAdapter.getList().get(position);

                MovingActivity.start(MovableDetailsActivity.this,listBean.postId);

            }
            @Override
            public void onLike(int position) {

            }
        });
    }

    @Override
    public void initListener() {
        mToolbar.setIvRightOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share card is drawn from the details and their cover image: until both are
                // in, the icon does nothing.
                if (mShareView == null){
                    return;
                }
                // Requests share data for this activity id. showShareTips, the view method for
                // share data, renders mShareView into the share popup.
                presenter.getShareBitmap("ACTIVITY",getIntent().getIntExtra(EXTRA_ACTIVITY_ID,-1));
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // Pull-to-refresh restarts at page one and sets isRefresh, so showDetails also
                // reloads the header and ends the refresh animation.
                pageNo = 1;
                isRefresh = true;

                presenter.getExerciseMatchInfo(mActivityId,pageNo,pageSize,orderBy);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the next page. showDetails appends it because pageNo is above 1, and
                // ends the load-more animation.
                pageNo = pageNo+1;
                presenter.getExerciseMatchInfo(mActivityId,pageNo,pageSize,orderBy);
            }
        });

        mRvDetails.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // approximate scroll offset from the first visible item
                View view = mManager.findViewByPosition(mManager.findFirstVisibleItemPosition());
                int height = view.getHeight();
                int top = view.getTop();

                // Treats every item above as having the first visible item's height. For example,
                // first visible position 2, height 300 and top -120 give 2 * 300 + 120 = 720.
                // onActivityResult subtracts this value from the target offset.
                mScrollOffset = mManager.findFirstVisibleItemPosition() * height - top;
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }


    @Override
    public void initData() {
        // First load: page one in the default "NEW" order.
        pageNo = 1;
        presenter.getExerciseMatchInfo(mActivityId,pageNo,pageSize,orderBy);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick(R.id.btn_send)
    public void onViewClicked() {
        // Online activities open the image/video chooser only while "STARTING" with no user
        // status, or when the earlier submission was "REFUSE". Every case reads mBean, which
        // exists only after the first showDetails: until then the button does nothing.
        if (mBean == null){
            return;
        }
        // ON_LINE activities lead to TrendActivity to post an image or video. Any other type is
        // handled as offline and leads to SignUpActivity.
        if (TextUtils.equals(mBean.activityType,"ON_LINE")){//线上活动
            if (TextUtils.equals(mActivityStatus,"STARTING")&&(mBean.activityUserStatus == null||mBean.activityUserStatus.isEmpty())){
                XPopHelp.showImageOrVideo(this, new BottomVideoOrImg.onTypeListener() {
                    @Override public void sendType(String type) {
                        TrendActivity.start(MovableDetailsActivity.this,type,null,mBean.activityId);
                    }
                });
            }else {
                if (TextUtils.equals(mBean.activityUserStatus,"REFUSE")){
                    XPopHelp.showImageOrVideo(this, new BottomVideoOrImg.onTypeListener() {
                        @Override public void sendType(String type) {
                            TrendActivity.start(MovableDetailsActivity.this,type,null,mBean.activityId);
                        }
                    });
                }
            }
        }else {//线下
            // Offline sign-up opens only while the activity is "STARTING". Without baseOptionList,
            // an empty activityWay asks the user through the radio popup whether to sign up
            // individually; otherwise activityWay equal to "PERSONAL" decides. When baseOptionList
            // is present, the whole bean is passed along.
            if (TextUtils.equals(mActivityStatus,"STARTING")){
                if (mBean.baseOptionList == null){
                    if (mBean.activityWay == null||mBean.activityWay.isEmpty()){
                        XPopHelp.showBottomRadio(this, 0, new BottomRadioView.onRadioListener() {
                            @Override public void onRadioClick(View view, boolean isIndividual) {
                                SignUpActivity.start(MovableDetailsActivity.this,isIndividual,mActivityId,null);
                            }
                        });
                    }else {

                        SignUpActivity.start(this, TextUtils.equals("PERSONAL",mBean.activityWay),mActivityId,null);
                    }

                }else {
                    SignUpActivity.start(this, TextUtils.equals("PERSONAL",mBean.activityWay),mActivityId,mBean);
                }
            }
        }
    }

    /**
     * Latest details, null until the first showDetails. The send button, the share tips and
     * setButton all read it.
     */
    private MovableDetailsBean mBean;
    /**
     * Set only by pull-to-refresh. It makes showDetails reload the header and finish the refresh
     * on that path alone, not for tab switches or sign events, which also load page one.
     */
    private boolean isRefresh;
    @Override
    public void showDetails(final MovableDetailsBean bean) {
        mActivityStatus = bean.activityStatus;
        mBean = bean;
        // setButton reads mBean, so mBean must be assigned before this call.
        setButton(bean);

        // The share view is built once, and only after the image finishes loading. Until then
        // mShareView is null and the share icon does nothing.
        if (mShareView == null)
        Glide.with(this).asBitmap().load(mBean.activityImage).into(new SimpleTarget<Bitmap>() {
            @Override public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // Built with the application context and the fields of mBean as they are when the
                // image arrives, then sized to the full screen width with wrapped height.
                mShareView = new MovableDetailShareView(getApplicationContext(),mBean.activityType,mBean.activityTitle,mBean.joinNum,mBean.createTime,resource);
                //获得屏幕宽度
                int width = ScreenUtils.getScreenWidth();
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                mShareView.setLayoutParams(layoutParams);
            }
        });


        // A null mHeadAdapter marks the first response. The header, tab row and post grid are
        // added in that order, and the grid starts with this response's posts.
        if (mHeadAdapter == null){
            addHeadAdapter(bean);
            addTitleAdapter();
            addFallsAdapter(bean.postList);

        }else{
            // Page one replaces the posts; this covers a tab switch, a refresh and a sign event. A
            // higher page appends them.
            if (pageNo == 1){//刷新
                if (isRefresh){
                  mHeadAdapter .reload();
                  isRefresh = false;
                  mRefreshLayout.finishRefresh();
                }

                mDetailsAdapter.setNewData(bean.postList);
            }else {//加载更多
                mRefreshLayout.finishLoadMore();
                mDetailsAdapter.addData(bean.postList);
            }
            mDetailsAdapter.notifyDataSetChanged();
        }


        // The empty-state adapter sits at the end of the list only while the post list is empty
        // and is removed once posts exist. The null checks keep at most one instance.
        if (mDetailsAdapter.getList() != null&&mDetailsAdapter.getList().size()>0){
            if (mEmptyAdapter != null){
                mAdapter.removeAdapter(mEmptyAdapter);
                mEmptyAdapter = null;
            }
        }else {
            if (mEmptyAdapter == null){
                mEmptyAdapter = new EmptyAdapter("暂未发布动态");
                mAdapter.addAdapter(mEmptyAdapter);
            }
        }
        // A short page means there is no more data. With pageSize 20, a response of 12 posts
        // disables load-more and one of 20 keeps it on. bean.postList must be non-null here.
        mRefreshLayout.setEnableLoadMore(bean.postList.size() >= pageSize);

    }

    /**
     * Share card view, built once in showDetails after the cover image loads; null until then.
     */
    private MovableDetailShareView mShareView;
    @Override
    public void showShareTips(ShareResBean bean) {
        // Fills the share data's title, description and image from the loaded details. mBean is
        // always set here, because mShareView, which the toolbar click checks, is built only after
        // mBean.
        bean.title = mBean.activityTitle;
        bean.dec = mBean.activityDesc;
        bean.thume = mBean.activityImage;
        // The card is rendered to a bitmap at this point, so it shows the values from the details
        // it was first built with.
        XPopHelp.showShare(this, ImageUtils.view2Bitmap(mShareView),bean, false, () -> {

        });
    }




    /**
     * Sets the text first from the activity type, then overrides text, background and enabled
     * state by status. For "STARTING" with a null or unlisted user status, only the type text
     * changes and background and enabled state keep their previous values. Any status other than
     * "STARTING" or "END" gives the disabled "未开始" state.
     */
    private void setButton(MovableDetailsBean bean) {//根据不同条件设置按钮背景和文字
        if (TextUtils.equals(mBean.activityType,"ON_LINE")){//线上活动
            mBtnSend.setText("参与活动");
        }else {//线下活动
            mBtnSend.setText("我要报名");
        }

        if (TextUtils.equals(bean.activityStatus,"STARTING")){//1，活动状态：开始中
            if (bean.activityUserStatus != null){

                switch (bean.activityUserStatus) {
                    case "PASS":
                        mBtnSend.setBackgroundResource(R.drawable.btn_movable_60_shape);
                        mBtnSend.setText("已报名");
                        mBtnSend.setEnabled(true);
                        break;
                    case "REFUSE":
                        mBtnSend.setText("被驳回");

                        mBtnSend.setEnabled(true);
                        mBtnSend.setBackgroundResource(R.drawable.btn_movable_f8_shape);
                        break;
                    case "VERIFYING":
                        mBtnSend.setBackgroundResource(R.drawable.btn_movable_f6_shape);
                        mBtnSend.setText("审核中");

                        mBtnSend.setEnabled(true);
                        break;
                }
            }

        }else if (TextUtils.equals(bean.activityStatus,"END")){ //3.活动状态：已结束

            if (TextUtils.equals(mBean.activityType,"ON_LINE")){//线上活动已结束
                mBtnSend.setText("已结束");
                mBtnSend.setEnabled(false);
                mBtnSend.setBackgroundResource(R.drawable.btn_movable_d9_shape);
            }else {//线下活动
                // An ended offline activity shows its live status when one is present. An unlisted
                // liveStatus value keeps the type text set above and the previous background and
                // enabled state.
                if ((mBean.liveStatus != null && !mBean.liveStatus.isEmpty())){//直播状态：UNSTART未开始，STARTING直播中，END已结束
                    switch (mBean.liveStatus) {
                        case "END":
                            mBtnSend.setText("直播已结束");
                            mBtnSend.setEnabled(false);
                            mBtnSend.setBackgroundResource(R.drawable.btn_movable_d9_shape);
                            break;
                        case "UNSTART":
                            mBtnSend.setText("直播未开始");
                            mBtnSend.setEnabled(false);
                            mBtnSend.setBackgroundResource(R.drawable.btn_movable_d9_shape);
                            break;
                        case "STARTING":
                            mBtnSend.setText("直播中");
                            mBtnSend.setEnabled(true);
                            mBtnSend.setBackgroundResource(R.drawable.btn_movable_f8_shape);
                            break;
                    }
                }else {
                    mBtnSend.setText("已结束");
                    mBtnSend.setEnabled(false);
                    mBtnSend.setBackgroundResource(R.drawable.btn_movable_d9_shape);
                }
            }

        }else {
            mBtnSend.setText("未开始");
            mBtnSend.setEnabled(false);
            mBtnSend.setBackgroundResource(R.drawable.btn_movable_d9_shape);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventBus(JsEvent jsEvent){
        // Only events that carry an image list are handled. The JSON is parsed into PresentBean
        // items, and each paragraphContent becomes one image entry.
        if (jsEvent.imgList != null){
            List<PresentBean> list = new Gson().fromJson(jsEvent .imgList, new TypeToken<List<PresentBean>>() {}.getType());
            List<String> imgList = new ArrayList<>();
            for (PresentBean p : list) {
                imgList.add(p.paragraphContent);
            }
            Intent intent = new Intent(ContextUtil.getContext(), PhotoActivity.class);
            // The list and start index reach PhotoActivity through its static setters, not through
            // the intent.
            PhotoActivity.setList(imgList);
            PhotoActivity.setPosition(jsEvent .index);
            // Request code 156 ties the viewer's result to the scroll in onActivityResult.
            startActivityForResult(intent,156);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageSignEventBus(SignEvent signEvent ){
        // A sign event reloads page one in the current order. showDetails then replaces the posts
        // and setButton shows the new user status, while the header is left as it is.
        pageNo = 1;
        presenter.getExerciseMatchInfo(mActivityId,pageNo,pageSize,orderBy);
    }


    /**
     * Estimated scroll distance of the list, updated on each scroll event.
     */
    private int mScrollOffset;
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode ==156 ){
            // The index the viewer ended on, 0 when absent. data must be non-null for this request
            // code.
            int extra = data.getIntExtra("index", 0);
            if (mHeadAdapter .getWebView() != null){
                // Asks the page script for the offset of the image at that index; the answer
                // arrives in onReceiveValue.
                mHeadAdapter .getWebView().evaluateJavascript("javascript:getHiddentIndex(" + extra + ")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        // Converts the offset returned by the page script from content units to
                        // on-screen WebView pixels. For example, s = 500, content height 2000 and
                        // view height 1000 give 500 / 2000 * 1000 = 250. The list then scrolls by
                        // 250 - mScrollOffset. s must be a numeric string, or Double.parseDouble
                        // throws.
                        double height = Double.parseDouble(s)/mHeadAdapter .getWebView().getContentHeight()*mHeadAdapter .getWebView().getHeight();
                        int top = mRvDetails.getTop();
                        mRvDetails.smoothScrollBy(0, (int) height - mScrollOffset);
                    }
                });
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded to the share SDK so that results from share flows started in the popup reach
        // it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void processLogic() {

    }
}
