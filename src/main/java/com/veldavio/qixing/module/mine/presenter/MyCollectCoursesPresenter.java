/*
 * Presenter with no behavior of its own; it only binds MyCollectCoursesContract's view type to
 * BasePresenter.
 */
package com.veldavio.qixing.module.mine.presenter;

import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.module.mine.contract.MyCollectCoursesContract;

public class MyCollectCoursesPresenter extends BasePresenter<MyCollectCoursesContract.View> implements MyCollectCoursesContract.Presenter {


}
