/*
 * Defines the learning report contract. studyReport pairs with studyReportModel to fetch a
 * LearningReportBean for updateLearningReportView. Two getShareBitmap overloads exist, and the
 * View's showShareTips takes a ShareResBean.
 */
package com.veldavio.qixing.module.mine.contract;

import android.app.Activity;

import com.veldavio.qixing.base.mvp.IBasePresenter;
import com.veldavio.qixing.base.mvp.IBaseView;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.module.course.bean.ShareResBean;
import com.veldavio.qixing.module.main.bean.UploadFile;
import com.veldavio.qixing.module.mine.bean.LearningReportBean;

import io.reactivex.Flowable;

import java.util.List;

/**
 * 学习报告
 */
public interface LearningReportContract {

    interface View extends IBaseView {

        void updateLearningReportView(LearningReportBean bean);

        void showShareTips(ShareResBean bean);

    }

    interface Presenter extends IBasePresenter<View> {

        void studyReport();

        void getShareBitmap(String url, String title);

        /**
         * The overloads differ in arity, so calls resolve without ambiguity. The Model declares no
         * share method.
         */
        void getShareBitmap(Activity activity, String type, List<UploadFile> list);

    }


    interface Model {

        Flowable<CommonResponse<LearningReportBean>> studyReportModel();
    }
}
