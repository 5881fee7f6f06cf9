/*
 * Binds SetContract's view type to BasePresenter and declares no members, so all of its behaviour
 * comes from BasePresenter.
 */
package com.veldavio.qixing.module.mine.presenter;

import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.module.mine.contract.SetContract;

public class SetPresenter extends BasePresenter<SetContract.View> implements SetContract.Presenter {

}
