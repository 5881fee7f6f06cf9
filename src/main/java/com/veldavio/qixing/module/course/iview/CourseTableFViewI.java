/*
 * Marker view interface that adds nothing to IBaseView.
 */
package com.veldavio.qixing.module.course.iview;

import com.veldavio.qixing.base.mvp.IBaseView;

public interface CourseTableFViewI extends IBaseView {
}
