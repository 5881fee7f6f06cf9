/*
 * Requests the report through the user service's userStudyReport call, which takes no arguments,
 * and returns the resulting Flowable of a LearningReportBean response unchanged.
 */
package com.veldavio.qixing.module.mine.model;

import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.base.network.RetrofitManager;
import com.veldavio.qixing.module.mine.bean.LearningReportBean;
import com.veldavio.qixing.module.mine.contract.LearningReportContract;

import io.reactivex.Flowable;

public class LearningReportModel implements LearningReportContract.Model {
    @Override
    public Flowable<CommonResponse<LearningReportBean>> studyReportModel() {
        return RetrofitManager.getRetrofitManager().getUserService().userStudyReport();
    }
}
