package com.veldavio.qixing.module.trend.iview;

import com.veldavio.qixing.base.mvp.IBaseView;

/**
 * @Description 发动态
 */
public interface TrendViewI extends IBaseView {

}
