package com.veldavio.qixing.module.trend.iview;

import com.veldavio.qixing.base.mvp.IBaseView;

/**
 * @Description 选择话题
 */
public interface TopicListViewI extends IBaseView {
    }
