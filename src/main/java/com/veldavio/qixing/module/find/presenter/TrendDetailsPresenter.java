package com.veldavio.qixing.module.find.presenter;

import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.base.mvp.IBaseView;

/**
 * Presenter of TrendDetailsActivity, whose emoji message box sends nothing: it has no requests.
 */
public class TrendDetailsPresenter extends BasePresenter<IBaseView> {
}
