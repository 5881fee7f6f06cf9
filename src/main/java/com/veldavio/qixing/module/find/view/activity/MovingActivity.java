/*
 * Drives the post detail screen. initView builds the image and comment lists, initData asks
 * MovingPresenter for the post, the first comment page and the gift list, and each show callback
 * fills views or starts a reload. mBean holds the latest post and is read by the follow, topic,
 * like, collect and share actions, so those need showDetails to have run. Comment paging lives in
 * pageNo: refresh, commenting and replying reset it to 1, load-more raises it, and showComment
 * reads it to choose between replacing and appending.
 */
package com.veldavio.qixing.module.find.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.orhanobut.hawk.Hawk;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.umeng.socialize.UMShareAPI;
import com.veldavio.qixing.R;
import com.veldavio.qixing.base.mvp.IBaseActivity;
import com.veldavio.qixing.module.course.bean.ShareResBean;
import com.veldavio.qixing.module.find.adapter.MovingCommentAdapter;
import com.veldavio.qixing.module.find.bean.CommentsBean;
import com.veldavio.qixing.module.find.bean.GiftBean;
import com.veldavio.qixing.module.find.bean.PostDetailBean;
import com.veldavio.qixing.module.find.contract.MovingContract;
import com.veldavio.qixing.module.find.presenter.MovingPresenter;
import com.veldavio.qixing.module.login.bean.UserInfoBean;
import com.veldavio.qixing.util.GlideUtils;
import com.veldavio.qixing.util.ViewUtils;
import com.veldavio.qixing.util.XPopHelp;
import com.veldavio.qixing.widget.TitleToolBar;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 动态详情: a post with its pictures or video, the gifts it got and its comments with their
 * replies. The user comments, replies (tap a comment), likes, collects, sends gifts paid from the
 * balance, follows the author and shares; the share popup also deletes the user's own post.
 */
public class MovingActivity extends IBaseActivity<MovingPresenter> implements MovingContract.View {
    /**
     * Intent key for the post id: start writes it, and initView reads it with -1 as the fallback.
     */
    private static final String EXTRA_POST_ID = "extra_post_id";
    @BindView(R.id.toolbar)
    TitleToolBar mToolbar;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_post)
    LinearLayout mLlPost;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.tv_focus)
    TextView mTvFocus;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.fl_video)
    FrameLayout mFlVideo;
    @BindView(R.id.rv_image)
    RecyclerView mRvImage;
    @BindView(R.id.tv_topic)
    TextView mTvTopic;
    @BindView(R.id.tv_activity)
    TextView mTvActivity;
    @BindView(R.id.tv_gift_num)
    TextView mTvGiftNum;
    @BindView(R.id.tv_gift_list)
    TextView mTvGiftList;
    @BindView(R.id.tv_comment_num)
    TextView mTvCommentNum;
    @BindView(R.id.rv_comment)
    RecyclerView mRvComment;
    @BindView(R.id.tv_like)
    TextView mTvLike;
    @BindView(R.id.tv_collect)
    TextView mTvCollect;

    /**
     * Every request on this screen is keyed by this id; it is -1 when the extra was missing.
     */
    private int mPostId;
    /**
     * The latest post. It is null until the first reply, and showDetails also uses that null to
     * spot its first call.
     */
    private PostDetailBean mBean;
    private BaseQuickAdapter<String, BaseViewHolder> mImageAdapter;
    private MovingCommentAdapter mCommentAdapter;
    /**
     * The comment whose like was sent last; showCommentLike flips it.
     */
    private CommentsBean.CommentsListBean mLikedComment;
    /**
     * The comment page most recently requested. Requests and showComment share it, so a reply is
     * taken to belong to the page held here when it arrives.
     */
    private int pageNo = 1;
    /**
     * Also the threshold for load-more: a page with fewer comments than this ends paging.
     */
    private final int pageSize = 20;

    public static void start(Context context, int postId) {
        Intent intent = new Intent(context, MovingActivity.class);
        intent.putExtra(EXTRA_POST_ID, postId);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_moving;
    }

    @Override
    public MovingPresenter createPresenter() {
        return new MovingPresenter();
    }

    @Override
    public void initView() {
        immersionBar.statusBarColor(R.color.colorWhite).statusBarDarkFont(true).fitsSystemWindows(true).init();
        mPostId = getIntent().getIntExtra(EXTRA_POST_ID, -1);
        // One row per picture url split from the post's imageUrl.
        mImageAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.recycle_item_moving_image) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, String url) {
                GlideUtils.setImageView(MovingActivity.this, url, holder.getView(R.id.iv_image));
            }
        };
        mRvImage.setLayoutManager(new LinearLayoutManager(this));
        mRvImage.setNestedScrollingEnabled(false);
        mRvImage.setAdapter(mImageAdapter);
        mCommentAdapter = new MovingCommentAdapter();
        mRvComment.setLayoutManager(new LinearLayoutManager(this));
        mRvComment.setNestedScrollingEnabled(false);
        mRvComment.setAdapter(mCommentAdapter);
    }

    @Override
    public void initData() {
        // Resetting first means a pull-to-refresh always replaces the comment list rather than
        // appending to it.
        pageNo = 1;
        presenter.movingDiscoverPost(mPostId);
        presenter.movingDiscoverPostComment(mPostId, pageNo, pageSize);
        // The gift list always asks for page 1, using the comment page size.
        presenter.sendCommentGiftAll(mPostId, 1, pageSize);
    }

    @Override
    public void initListener() {
        // Asks for the share data; showShareTips opens the popup when it returns.
        mToolbar.setIvRightOnClick(v -> presenter.getShareBitmap("POST", mPostId));
        mImageAdapter.setOnItemClickListener((adapter, view, position) -> {
            // PhotoActivity reads these static values in its initView, so both must be set before
            // it starts.
            PhotoActivity.setList(mImageAdapter.getData());
            PhotoActivity.setPosition(position);
            startActivity(new Intent(this, PhotoActivity.class));
        });
        mCommentAdapter.setOnItemClickListener((adapter, view, position) -> {
            CommentsBean.CommentsListBean comment = mCommentAdapter.getItem(position);
            // Reply popup: the first listener asks for the gift list, and the second sends the
            // typed content under the tapped comment's id.
            XPopHelp.showBottomSpeak(this, "回复 " + comment.nickname, v -> presenter.sendGiftList(), content -> {
                Map<String, Object> params = new HashMap<>();
                params.put("commentId", comment.commentId);
                params.put("commentContent", content);
                presenter.sendReply(params);
            }, null);
        });
        mCommentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Remembers the comment so showCommentLike can update that row when the reply comes
            // back; a second tap before then replaces it.
            mLikedComment = mCommentAdapter.getItem(position);
            presenter.sendCommentLike(mLikedComment.commentId);
        });
        mRefreshLayout.setOnRefreshListener(layout -> initData());
        // Pre-increment, so the request and the later showComment both see the new page. For
        // example, from page 1 the next request is page 2.
        mRefreshLayout.setOnLoadMoreListener(layout -> presenter.movingDiscoverPostComment(mPostId, ++pageNo, pageSize));
    }

    @OnClick({R.id.tv_focus, R.id.tv_topic, R.id.tv_speak, R.id.tv_like, R.id.tv_collect, R.id.tv_gift})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_focus:
                // These cases read mBean, so they require showDetails to have run.
                presenter.sendFocus(mBean.userId);
                break;
            case R.id.tv_topic:
                TopicSquareDetailsActivity.start(this, mBean.topicId);
                break;
            case R.id.tv_speak:
                XPopHelp.showBottomSpeak(this, "说点什么...", v -> presenter.sendGiftList(),
                        content -> presenter.sendContent(mPostId, content), null);
                break;
            case R.id.tv_like:
                // Sends the opposite of the current state. The new state and count come from the
                // post reload in showLike.
                presenter.sendPostLike(mPostId, !mBean.likeStatus);
                break;
            case R.id.tv_collect:
                presenter.sendPostCollect(mPostId, !mBean.collectStatus);
                break;
            case R.id.tv_gift:
                presenter.sendGiftList();
                break;
        }
    }

    /**
     * Compares the user cached in Hawk under "userInfo" with the post's author. Returns false when
     * nobody is cached, and reads mBean.
     */
    private boolean isMine() {
        UserInfoBean user = Hawk.get("userInfo");
        return user != null && user.userId == mBean.userId;
    }

    @Override
    public void showDetails(PostDetailBean bean) {
        // Checked before mBean is overwritten, so media views are built only once. Later reloads
        // after a like, collect, follow, gift or refresh would otherwise add a second video view
        // or reset the pictures.
        boolean first = mBean == null;
        mBean = bean;
        GlideUtils.setImageView(this, bean.avatar, mIvAvatar);
        mTvNickname.setText(bean.nickname);
        // Follow is hidden on the user's own post.
        mTvFocus.setVisibility(isMine() ? View.GONE : View.VISIBLE);
        mTvFocus.setText(bean.followStatus ? "已关注" : "关注");
        mTvFocus.setSelected(bean.followStatus);
        mTvTitle.setText(bean.title);
        mTvTopic.setText("#" + bean.topicName + "#");
        // The topic label is hidden when the post has no topic name.
        mTvTopic.setVisibility(TextUtils.isEmpty(bean.topicName) ? View.GONE : View.VISIBLE);
        mTvActivity.setText(bean.activityTitle);
        mTvActivity.setVisibility(bean.is_activity ? View.VISIBLE : View.GONE);
        mTvGiftNum.setText("收到礼物 " + bean.giftNum);
        mTvLike.setText("赞 " + bean.likeNum);
        mTvLike.setSelected(bean.likeStatus);
        mTvCollect.setText("收藏 " + bean.collectNum);
        mTvCollect.setSelected(bean.collectStatus);
        if (first) {
            if (TextUtils.equals(bean.postType, "VIDEO")) {
                // For video posts, imageUrl and videoUrl are joined with ";" into the single
                // string that ViewUtils takes.
                mFlVideo.addView(ViewUtils.getVideoView(this, bean.imageUrl + ";" + bean.videoUrl));
            } else if (bean.imageUrl != null) {
                // For other posts, imageUrl holds ";"-separated urls. For example, "a.jpg;b.jpg"
                // gives two rows, and a null imageUrl shows none.
                mImageAdapter.setList(Arrays.asList(bean.imageUrl.split(";")));
            }
        }
    }

    @Override
    public void showComment(CommentsBean bean) {
        mTvCommentNum.setText("评论 " + bean.totalNum);
        // pageNo tells replies apart. Page 1 (first load, refresh, new comment or reply) replaces
        // the list and ends the refresh; later pages append and end load-more.
        if (pageNo == 1) {
            mRefreshLayout.finishRefresh();
            mCommentAdapter.setList(bean.commentList);
        } else {
            mRefreshLayout.finishLoadMore();
            mCommentAdapter.addData(bean.commentList);
        }
        // Load-more stays on only after a full page. For example, 20 comments with pageSize 20
        // allow another request, while 7 end paging; a last page of exactly 20 leads to one more
        // request, whose shorter result then turns paging off.
        mRefreshLayout.setEnableLoadMore(bean.commentList.size() >= pageSize);
    }

    @Override
    public void showContent() {
        showToast("评论成功");
        // Restarting at page 1 replaces the whole list instead of appending to it.
        pageNo = 1;
        presenter.movingDiscoverPostComment(mPostId, pageNo, pageSize);
    }

    @Override
    public void showReplySuccess() {
        showToast("回复成功");
        pageNo = 1;
        presenter.movingDiscoverPostComment(mPostId, pageNo, pageSize);
    }

    @Override
    public void showLike() {
        // Like, collect and follow all refresh by reloading the post; showDetails then rewrites
        // the counts and states.
        presenter.movingDiscoverPost(mPostId);
    }

    @Override
    public void showCollect() {
        presenter.movingDiscoverPost(mPostId);
    }

    @Override
    public void showFocusSuccess() {
        presenter.movingDiscoverPost(mPostId);
    }

    @Override
    public void showCommentLike() {
        // Flipped locally instead of reloading the comments. For example, false with 3 likes
        // becomes true with 4, and another confirmed like returns it to false with 3.
        mLikedComment.likeStatus = !mLikedComment.likeStatus;
        mLikedComment.likeNum += mLikedComment.likeStatus ? 1 : -1;
        // The row is found from the stored object rather than from the position that was tapped.
        mCommentAdapter.notifyItemChanged(mCommentAdapter.getItemPosition(mLikedComment));
    }

    @Override
    public void showGiftList(List<GiftBean> list) {
        UserInfoBean user = Hawk.get("userInfo");
        // The balance comes from the cached user, or 0 when nobody is cached. Picking a gift sends
        // its giftId with the payment type "BALANCE".
        XPopHelp.showBottomGift(this, user == null ? 0 : user.balance, list,
                gift -> presenter.sendPayGift(mPostId, 1, "BALANCE", true, gift.giftId));
    }

    @Override
    public void showPayGiftSuccess() {
        showToast("赠送成功");
        // Both the post, which carries the gift count, and the gift list are reloaded.
        presenter.movingDiscoverPost(mPostId);
        presenter.sendCommentGiftAll(mPostId, 1, pageSize);
    }

    @Override
    public void showCommentGiftAll(List<GiftBean> list) {
        StringBuilder text = new StringBuilder();
        for (GiftBean gift : list) {
            // One line per gift. For example, two gifts give "A 送出 Rose ×2" and "B 送出 Cake ×1" on
            // two lines.
            text.append(text.length() > 0 ? "\n" : "").append(gift.nickname).append(" 送出 ")
                    .append(gift.giftTitle).append(" ×").append(gift.giftNum);
        }
        // An empty list shows the placeholder text instead.
        mTvGiftList.setText(list.isEmpty() ? "还没有人送礼物" : text);
    }

    @Override
    public void showShareTips(ShareResBean shareRes) {
        // The server's share data is given the post title, the author name and the first picture.
        // For example, imageUrl "a.jpg;b.jpg" gives "a.jpg".
        shareRes.title = mBean.title;
        shareRes.dec = mBean.nickname;
        shareRes.thume = mBean.imageUrl == null ? null : mBean.imageUrl.split(";")[0];
        // ll_post is rendered to a bitmap at this moment for the share image. isMine and the
        // delete callback are passed on to the popup.
        XPopHelp.showShare(this, ImageUtils.view2Bitmap(mLlPost), shareRes, isMine(), () -> presenter.deleteMoving(mPostId));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI, which needs them to complete share flows that return
        // through an activity result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Releases every GSY player before teardown so a playing video does not outlive the
        // screen.
        GSYVideoManager.releaseAllVideos();
        super.onDestroy();
    }

    @Override
    protected void processLogic() {
    }
}
