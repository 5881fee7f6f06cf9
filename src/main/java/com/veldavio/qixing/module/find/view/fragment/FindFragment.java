/*
 * Hosts two child fragments in fl_content, home and attention, and switches between them when the
 * two tab labels are tapped. The selected tab gets a visible indicator and bold 17sp text, while
 * the other gets an invisible indicator and normal 14sp text. Each switch hides every existing
 * child and then shows the chosen one, adding it on first use. Children are kept rather than
 * replaced. When this fragment is shown again, the visible child's onResume is called so it
 * reloads.
 */
package com.veldavio.qixing.module.find.view.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldavio.qixing.R;
import com.veldavio.qixing.base.mvp.IBaseFragment;
import com.veldavio.qixing.module.find.contract.FindFContract;
import com.veldavio.qixing.module.find.presenter.FindFPresenter;

/**
 * 发现
 */
public class FindFragment extends IBaseFragment<FindFPresenter> implements FindFContract.View {
    @BindView(R.id.tv_home)
    TextView mTvHome;
    @BindView(R.id.v_home)
    View mVHome;
    @BindView(R.id.tv_attention)
    TextView mTvAttention;
    @BindView(R.id.v_attention)
    View mVAttention;
    /**
     * Child manager, so the tabs' fragments live inside this fragment.
     */
    private FragmentManager mFragmentManager;
    private FindHomeFragment mHomeFragment;
    private FindAttentionFragment mAttentionFragment;
    /**
     * 0 means home and 1 means attention; it starts at 0, so processLogic shows home first.
     */
    private int switchIndex = 0;

    public static FindFragment newInstance() {
        FindFragment fragment = new FindFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public FindFPresenter createPresenter() {
        return new FindFPresenter();
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

        mFragmentManager = getChildFragmentManager();
        switchFragment(switchIndex);
    }

    @Override
    public void fetchData() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_find;
    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.tv_home, R.id.tv_attention})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_home:
                // The indicator's visibility is the selected state, so tapping the current tab
                // does nothing.
                if (mVHome.getVisibility() == View.INVISIBLE) {
                    switchIndex = 0;
                    mVHome.setVisibility(View.VISIBLE);
                    mTvHome.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    mTvHome.setTextSize(17f);

                    mVAttention.setVisibility(View.INVISIBLE);
                    mTvAttention.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    mTvAttention.setTextSize(14f);
                    switchFragment(0);
                }
                break;
            case R.id.tv_attention:
                if (mVAttention.getVisibility() == View.INVISIBLE) {
                    switchIndex = 1;
                    mVAttention.setVisibility(View.VISIBLE);
                    mTvAttention.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    mTvAttention.setTextSize(17f);

                    mVHome.setVisibility(View.INVISIBLE);
                    mTvHome.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    mTvHome.setTextSize(14f);
                    switchFragment(1);
                }

                break;
        }
    }

    private void switchFragment(int index) {

        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // Hiding every existing child first leaves only the chosen one visible after the commit.
        hideFragment(transaction);
        switch (index) {
            case 0:
                //首页发现
                if (mHomeFragment == null) {
                    mHomeFragment = FindHomeFragment.newInstance();
                    transaction.add(R.id.fl_content, mHomeFragment);
                } else {
                    transaction.show(mHomeFragment);
                }
                break;
            case 1:
                //关注
                if (mAttentionFragment == null) {
                    mAttentionFragment = FindAttentionFragment.newInstance();
                    transaction.add(R.id.fl_content, mAttentionFragment);
                } else {
                    transaction.show(mAttentionFragment);
                }
                break;

        }
        transaction.commit();
    }

    private void hideFragment(FragmentTransaction transaction) {
        if (mHomeFragment != null) {
            transaction.hide(mHomeFragment);
        }
        if (mAttentionFragment != null) {
            transaction.hide(mAttentionFragment);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden) {
            if (switchIndex == 0) {
                // Showing a hidden fragment does not run its lifecycle onResume, so it is called
                // directly to refresh the current tab.
                mHomeFragment.onResume();
            } else {
                mAttentionFragment.onResume();
            }
        }
    }
}
