/*
 * Fetches the course list for one category and delivers the resulting bean to showSortList on
 * HomeSortFragment. Because the view type is that concrete fragment rather than a contract
 * interface, this presenter can only be attached to that class.
 */
package com.veldavio.qixing.module.home.presenter;

import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.base.network.BaseSubscriber;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.base.network.RetrofitManager;
import com.veldavio.qixing.module.home.bean.HomeSortBean;
import com.veldavio.qixing.module.home.view.fragment.HomeSortFragment;

public class HomeSortPresenter extends BasePresenter<HomeSortFragment> {

    /**
     * 分类跳转课程列表
     *
     * @param categoryId 标签ID
     */
    public void homeFCourseCategoryList(String categoryId) {
        // categoryId is passed to the service as a string, with no validation or empty check here.
        dataCompose(RetrofitManager.getRetrofitManager().getHomeService().courseCategoryList(categoryId),
                new BaseSubscriber<CommonResponse<HomeSortBean>>(view) {
                    @Override
                    protected void onSuccess(CommonResponse<HomeSortBean> response) {
                        view.showSortList(response.resultData);
                    }
                });
    }
}
