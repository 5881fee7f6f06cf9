/*
 * Shows three unread counts from the user info that the presenter loads, and opens the matching
 * notice list when a row is tapped. sendUserInfo is called from onResume while the fragment is
 * visible and from onHiddenChanged when it becomes visible. That covers coming back from a notice
 * screen and also switching tabs by show and hide. showUser then writes the three counts, hiding
 * each one that is zero.
 */
package com.veldavio.qixing.module.message.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldavio.qixing.R;
import com.veldavio.qixing.base.mvp.IBaseFragment;
import com.veldavio.qixing.module.login.bean.UserInfoBean;
import com.veldavio.qixing.module.message.contract.MessageFContract;
import com.veldavio.qixing.module.message.presenter.MessageFPresenter;
import com.veldavio.qixing.module.message.view.activity.AttentionActivity;
import com.veldavio.qixing.module.message.view.activity.CommentsAndResponsesActivity;
import com.veldavio.qixing.module.message.view.activity.LikeActivity;

/**
 * 消息: the unread counts of likes, comments and replies, and new followers; each row opens its
 * notice list. The counts reload whenever the tab shows or the screen comes back.
 */
public class MessageFragment extends IBaseFragment<MessageFPresenter> implements MessageFContract.View {
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.tv_attention_num)
    TextView tvAttentionNum;

    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_message;
    }

    @Override
    public MessageFPresenter createPresenter() {
        return new MessageFPresenter();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void setListener() {
    }

    /**
     * The first load comes from onResume.
     */
    @Override
    public void fetchData() {
    }

    @Override
    public void initImmersionBar() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden tab still gets onResume when its host resumes. This check skips the request in
        // that case, and onHiddenChanged loads the counts once the tab is shown.
        if (!isHidden()) {
            mPresenter.sendUserInfo();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onHiddenChanged fires on both show and hide; only showing needs fresh counts.
        if (!hidden) {
            mPresenter.sendUserInfo();
        }
    }

    @OnClick({R.id.rl_like, R.id.rl_comment, R.id.rl_attention})
    public void onViewClicked(View view) {
        // The three cases match the three ids bound in @OnClick, so clicks from those bindings
        // never reach default.
        switch (view.getId()) {
            case R.id.rl_like:
                LikeActivity.start(activity);
                break;
            case R.id.rl_comment:
                CommentsAndResponsesActivity.start(activity);
                break;
            case R.id.rl_attention:
                AttentionActivity.start(activity);
                break;
            default:
                break;
        }
    }

    @Override
    public void showUser(UserInfoBean result) {
        // likeUnReadNum feeds the 收到的赞 row, commentUnReadNum the comment row, and followUnReadNum
        // the follower row.
        showNum(tvLikeNum, result.likeUnReadNum);
        showNum(tvCommentNum, result.commentUnReadNum);
        showNum(tvAttentionNum, result.followUnReadNum);
    }

    private void showNum(TextView textView, int num) {
        // For example, 3 shows "3" and 0 hides the badge. A negative count is hidden too, since
        // only num > 0 makes it visible.
        textView.setText(String.valueOf(num));
        textView.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
    }
}
