/*
 * Empty presenter that only ties MyOrderContract's view type to BasePresenter and sends no
 * requests.
 */
package com.veldavio.qixing.module.mine.presenter;

import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.module.mine.contract.MyOrderContract;

public class MyOrderPresenter extends BasePresenter<MyOrderContract.View> implements MyOrderContract.Presenter {


}
