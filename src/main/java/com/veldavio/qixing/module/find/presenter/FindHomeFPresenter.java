/*
 * Loads one page of the discover home feed and hands it to the view. findHomeDiscoverIndex puts
 * the paging and postStatus values in a map and passes the discoverIndex call, with a view-bound
 * subscriber, to dataCompose. On success it calls showDynamic with the response's resultData.
 */
package com.veldavio.qixing.module.find.presenter;

import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.base.network.BaseApi;
import com.veldavio.qixing.base.network.BaseSubscriber;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.module.find.bean.FindHomeBean;
import com.veldavio.qixing.module.find.contract.FindHomeFContract;
import com.veldavio.qixing.module.find.model.FindHomeFModel;

import java.util.HashMap;
import java.util.Map;

public class FindHomeFPresenter extends BasePresenter<FindHomeFContract.View>
        implements FindHomeFContract.Presenter {


    private final FindHomeFModel findHomeFModel;

    public FindHomeFPresenter() {
        findHomeFModel = new FindHomeFModel();
    }

    @Override
    public void findHomeDiscoverIndex(Integer pageNum, Integer pageSize, String postStatus) {
        Map<String, Object> params = new HashMap<>();
        // pageNum is sent under the key pageNo; for example page 1 with size 10 sends pageNo=1 and
        // pageSize=10.
        params.put("pageNo", pageNum);
        params.put("pageSize", pageSize);
        params.put("postStatus", postStatus);
        // Only onSuccess is overridden here, so every other outcome follows BaseSubscriber's own
        // handling.
        dataCompose(BaseApi.getApi().discoverIndex(params), new BaseSubscriber<CommonResponse<FindHomeBean>>(view) {
            @Override
            protected void onSuccess(CommonResponse<FindHomeBean> data) {
                view.showDynamic(data.resultData);
            }
        });
    }
}
