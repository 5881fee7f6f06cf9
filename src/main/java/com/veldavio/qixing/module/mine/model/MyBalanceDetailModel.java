/*
 * Passes page and page size unchanged to the user service's userBalanceLog call and returns its
 * Flowable, whose payload is a list of MyBalanceDetailBean entries.
 */
package com.veldavio.qixing.module.mine.model;

import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.base.network.RetrofitManager;
import com.veldavio.qixing.module.mine.bean.MyBalanceDetailBean;
import com.veldavio.qixing.module.mine.contract.MyBalanceDetailContract;

import io.reactivex.Flowable;

import java.util.List;

public class MyBalanceDetailModel implements MyBalanceDetailContract.Model {
    @Override
    public Flowable<CommonResponse<List<MyBalanceDetailBean>>> getMyBalanceDetailModel(int page, int pageSize) {
        return RetrofitManager.getRetrofitManager().getUserService().userBalanceLog(page, pageSize);
    }
}
