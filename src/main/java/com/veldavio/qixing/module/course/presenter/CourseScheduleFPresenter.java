/*
 * Presenter bound to CourseScheduleFContract.View that adds nothing to BasePresenter and makes no
 * requests.
 */
package com.veldavio.qixing.module.course.presenter;

import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.module.course.contract.CourseScheduleFContract;

public class CourseScheduleFPresenter extends BasePresenter<CourseScheduleFContract.View> implements CourseScheduleFContract.Presenter {
}
