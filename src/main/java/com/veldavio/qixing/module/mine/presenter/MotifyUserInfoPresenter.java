package com.veldavio.qixing.module.mine.presenter;

import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.module.mine.contract.MotifyUserInfoContract;

/**
 * 个人信息编辑页
 */
public class MotifyUserInfoPresenter extends BasePresenter<MotifyUserInfoContract.View> implements MotifyUserInfoContract.Presenter {


}
