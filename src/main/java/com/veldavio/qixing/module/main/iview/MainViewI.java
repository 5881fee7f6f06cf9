/*
 * Empty view interface; implementers get only IBaseView's members.
 */
package com.veldavio.qixing.module.main.iview;

import com.veldavio.qixing.base.mvp.IBaseView;

public interface MainViewI extends IBaseView {
}
