/*
 * Presenter for the help detail screen with no methods of its own beyond what BasePresenter gives;
 * it holds only a log tag.
 */
package com.veldavio.qixing.module.mine.presenter;

import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.module.mine.contract.HelpDetailContract;

/**
 * 帮助详情
 */
public class HelpDetailPresenter  extends BasePresenter<HelpDetailContract.View> implements HelpDetailContract.Presenter{
    private static final String TAG = "HelpCenterPresenter";
}
