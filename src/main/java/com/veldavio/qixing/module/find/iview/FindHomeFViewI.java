/*
 * View interface for the home feed screen that adds nothing to IBaseView.
 */
package com.veldavio.qixing.module.find.iview;

import com.veldavio.qixing.base.mvp.IBaseView;

public interface FindHomeFViewI extends IBaseView {
}
