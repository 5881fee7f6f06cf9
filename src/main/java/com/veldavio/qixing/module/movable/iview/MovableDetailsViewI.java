/*
 * Marker view interface that adds nothing to IBaseView, so implementers need only the base
 * methods.
 */
package com.veldavio.qixing.module.movable.iview;

import com.veldavio.qixing.base.mvp.IBaseView;

public interface MovableDetailsViewI extends IBaseView {


}
