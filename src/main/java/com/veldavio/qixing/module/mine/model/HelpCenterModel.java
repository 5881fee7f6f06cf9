/*
 * Forwards a request with no arguments to the user service's help call and returns its Flowable,
 * whose payload is typed as a list of HelpBean.
 */
package com.veldavio.qixing.module.mine.model;

import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.base.network.RetrofitManager;
import com.veldavio.qixing.module.mine.bean.HelpBean;
import com.veldavio.qixing.module.mine.contract.HelpCenterContract;

import io.reactivex.Flowable;

import java.util.List;

public class HelpCenterModel implements HelpCenterContract.Model {
    @Override
    public Flowable<CommonResponse<List<HelpBean>>> helpModel() {
        return RetrofitManager.getRetrofitManager().getUserService().help();
    }
}
