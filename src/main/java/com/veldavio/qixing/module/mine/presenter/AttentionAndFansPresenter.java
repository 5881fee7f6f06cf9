package com.veldavio.qixing.module.mine.presenter;

import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.module.mine.contract.AttentionAndFansContract;

/**
 * 关注和粉丝
 */
public class AttentionAndFansPresenter  extends BasePresenter<AttentionAndFansContract.View> implements AttentionAndFansContract.Presenter {
}
