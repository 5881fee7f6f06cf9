/*
 * Defines the help list contract. help() takes no arguments, helpModel returns the whole HelpBean
 * list in one CommonResponse with no paging, and the View receives it through updateRvListView.
 */
package com.veldavio.qixing.module.mine.contract;

import com.veldavio.qixing.base.mvp.IBasePresenter;
import com.veldavio.qixing.base.mvp.IBaseView;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.module.mine.bean.HelpBean;

import io.reactivex.Flowable;

import java.util.List;

/**
 * 帮助中心
 */
public interface HelpCenterContract {

    interface View extends IBaseView {

        void updateRvListView(List<HelpBean> helpList);

    }

    interface Presenter extends IBasePresenter<View> {

        void help();
    }


    interface Model {
        Flowable<CommonResponse<List<HelpBean>>> helpModel();
    }
}
