/*
 * View interface for the topic square that adds nothing to IBaseView.
 */
package com.veldavio.qixing.module.find.iview;

import com.veldavio.qixing.base.mvp.IBaseView;

public interface TopicSquareViewI extends IBaseView {
}
