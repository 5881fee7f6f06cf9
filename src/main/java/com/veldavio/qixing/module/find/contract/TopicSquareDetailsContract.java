/*
 * Declares the MVP pieces for a single topic's page. The presenter loads the topic with a page of
 * its posts filtered by postStatus, deletes a post by id and requests a share image. The view
 * shows either the details or the share result.
 */
package com.veldavio.qixing.module.find.contract;

import com.veldavio.qixing.base.mvp.IBasePresenter;
import com.veldavio.qixing.base.mvp.IBaseView;
import com.veldavio.qixing.module.course.bean.ShareResBean;
import com.veldavio.qixing.module.find.bean.TopicSquareDetailBean;

public interface TopicSquareDetailsContract {

    interface View extends IBaseView {
        void showDetails(TopicSquareDetailBean topicSquareDetailBean);
        void showShareTips(ShareResBean shareRes);
    }

    interface Model {

    }

    interface Presenter extends IBasePresenter<View> {

        void topicSquareDetails(Integer id,Integer pageNum,Integer pageSize,String postStatus);
        void dynamicDelete(Integer id);
        void getShareBitmap(String type, int id);
    }
}
