/*
 * Presenter bound to CoursePresentFContract.View that adds nothing to BasePresenter and makes no
 * requests.
 */
package com.veldavio.qixing.module.course.presenter;

import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.module.course.contract.CoursePresentFContract;

public class CoursePresentFPresenter extends BasePresenter<CoursePresentFContract.View> implements CoursePresentFContract.Presenter {
}
