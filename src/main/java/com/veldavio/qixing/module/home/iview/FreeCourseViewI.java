/*
 * Empty view type that adds nothing beyond the base view contract.
 */
package com.veldavio.qixing.module.home.iview;

import com.veldavio.qixing.base.mvp.IBaseView;

public interface FreeCourseViewI extends IBaseView {
}
