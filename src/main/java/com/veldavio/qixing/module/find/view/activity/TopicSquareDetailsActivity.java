/*
 * Loads one topic's header and a page of its posts through a single presenter call keyed by the
 * topic id from the intent. The last reply is kept in mBean, which sharing and posting into the
 * topic both read. In showDetails, pageNo decides whether the post list is replaced (page 1, after
 * a refresh, a SignEvent or a delete) or appended. The screen registers on EventBus in initView
 * and unregisters in onDestroy, so the SignEvent subscriber is live for the whole life of the
 * screen.
 */
package com.veldavio.qixing.module.find.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.blankj.utilcode.util.ImageUtils;
import com.orhanobut.hawk.Hawk;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veldavio.qixing.R;
import com.veldavio.qixing.base.mvp.IBaseActivity;
import com.veldavio.qixing.module.course.bean.ShareResBean;
import com.veldavio.qixing.module.find.adapter.FindFallAdapter;
import com.veldavio.qixing.module.find.bean.TopicSquareDetailBean;
import com.veldavio.qixing.module.find.contract.TopicSquareDetailsContract;
import com.veldavio.qixing.module.find.presenter.TopicSquareDetailsPresenter;
import com.veldavio.qixing.module.login.bean.UserInfoBean;
import com.veldavio.qixing.module.movable.bean.PostListBean;
import com.veldavio.qixing.module.movable.bean.SignEvent;
import com.veldavio.qixing.module.trend.view.TrendActivity;
import com.veldavio.qixing.util.GlideUtils;
import com.veldavio.qixing.util.XPopHelp;
import com.veldavio.qixing.widget.TitleToolBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 话题详情: a topic and its newest posts, a page at a time. "参与话题" posts into it (TrendActivity
 * with the topic filled in; its SignEvent reloads page 1), the toolbar icon shares it and a long
 * press deletes one of the user's own posts.
 */
public class TopicSquareDetailsActivity extends IBaseActivity<TopicSquareDetailsPresenter> implements TopicSquareDetailsContract.View {
    /**
     * Intent key for the topic id: start puts it in and initView reads it back.
     */
    private static final String EXTRA_TOPIC_ID = "extra_topic_id";
    @BindView(R.id.toolbar)
    TitleToolBar mToolbar;
    @BindView(R.id.ll_head)
    LinearLayout mLlHead;
    @BindView(R.id.iv_image)
    ImageView mIvImage;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_post)
    RecyclerView mRvPost;
    private FindFallAdapter mFallAdapter;
    private TopicSquareDetailBean mBean;
    private int mTopicId;
    private int pageNo = 1;
    private final int pageSize = 20;
    /**
     * Status value sent with every page request; it stays the same across pages.
     */
    private final String postStatus = "NEW";

    public static void start(Context context, int topicId) {
        Intent intent = new Intent(context, TopicSquareDetailsActivity.class);
        intent.putExtra(EXTRA_TOPIC_ID, topicId);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_topic_square_details;
    }

    @Override
    public TopicSquareDetailsPresenter createPresenter() {
        return new TopicSquareDetailsPresenter();
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        immersionBar.statusBarColor(R.color.colorWhite).statusBarDarkFont(true).fitsSystemWindows(true).init();
        // Without the extra the id is -1, and that value is then sent as is with every request.
        mTopicId = getIntent().getIntExtra(EXTRA_TOPIC_ID, -1);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        mRvPost.setLayoutManager(layoutManager);
        DelegateAdapter adapter = new DelegateAdapter(layoutManager, true);
        // The fall adapter starts with no list; FindHomeFragment builds the same adapter with its
        // own TYPE_POST in this position.
        mFallAdapter = new FindFallAdapter(this, null, 1);
        adapter.addAdapter(mFallAdapter);
        mRvPost.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // The share request answers through showShareTips, which fills in the topic's own texts.
        mToolbar.setIvRightOnClick(v -> presenter.getShareBitmap("TOPIC", mTopicId));
        mFallAdapter.setClickListener(new FindFallAdapter.onFallOnClickListener() {
            @Override
            public void onLike(int position) {
            }

            @Override
            public void onClick(int position) {
                // Positions index the adapter's own list, so the post opened is the one at the
                // tapped row.
                MovingActivity.start(TopicSquareDetailsActivity.this, mFallAdapter.getList().get(position).postId);
            }

            @Override
            public boolean onLongClick(int position) {
                PostListBean post = mFallAdapter.getList().get(position);
                // Ownership is judged by matching the stored userInfo nickname against the post's
                // nickname. With no user stored or a different name, the long press is not
                // consumed and no dialog shows.
                UserInfoBean user = Hawk.get("userInfo");
                if (user == null || !TextUtils.equals(user.nickname, post.nickname)) {
                    return false;
                }
                XPopHelp.showCenter(TopicSquareDetailsActivity.this, "确定删除这条动态吗？", "取消", "删除", v -> {
                    // pageNo goes back to 1 first, so the next showDetails after the delete
                    // replaces the list instead of appending to it.
                    pageNo = 1;
                    presenter.dynamicDelete(post.postId);
                });
                return true;
            }
        });
        mRefreshLayout.setOnRefreshListener(layout -> initData());
        // The page is raised before the request, so showDetails takes its append branch for the
        // reply.
        mRefreshLayout.setOnLoadMoreListener(layout -> presenter.topicSquareDetails(mTopicId, ++pageNo, pageSize, postStatus));
    }

    @Override
    public void initData() {
        pageNo = 1;
        presenter.topicSquareDetails(mTopicId, pageNo, pageSize, postStatus);
    }

    @OnClick(R.id.btn_post)
    public void onViewClicked() {
        // TrendActivity gets the chosen media type, the topic bean from the last reply and -1;
        // mBean is still null if no reply has arrived yet.
        XPopHelp.showImageOrVideo(this, type -> TrendActivity.start(this, type, mBean, -1));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageSignEventBus(SignEvent signEvent) {
        // Any SignEvent reloads page 1, whatever it carries.
        initData();
    }

    @Override
    public void showDetails(TopicSquareDetailBean bean) {
        mBean = bean;
        // The header and title are rewritten on every page, with the same topic each time.
        mToolbar.setTitle("#" + bean.topicName + "#");
        GlideUtils.setImageView(this, bean.topicImage, mIvImage);
        mTvName.setText("#" + bean.topicName + "#");
        mTvDesc.setText(bean.topicDesc);
        if (pageNo == 1) {
            mRefreshLayout.finishRefresh();
            mFallAdapter.setNewData(bean.postList);
        } else {
            mRefreshLayout.finishLoadMore();
            mFallAdapter.addData(bean.postList);
        }
        // With pageSize 20, a page of 20 posts keeps load-more on and a shorter one turns it off.
        mRefreshLayout.setEnableLoadMore(bean.postList.size() >= pageSize);
    }

    @Override
    public void showShareTips(ShareResBean shareRes) {
        // The share's title, description and thumbnail come from mBean, and the image is a bitmap
        // of the header layout as it is drawn now; a showDetails reply must have set mBean before
        // this runs.
        shareRes.title = mBean.topicName;
        shareRes.dec = mBean.topicDesc;
        shareRes.thume = mBean.topicImage;
        XPopHelp.showShare(this, ImageUtils.view2Bitmap(mLlHead), shareRes, false, null);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initView, so events stop reaching a destroyed screen.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void processLogic() {
    }
}
