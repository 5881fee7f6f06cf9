/*
 * Loads paged teacher lists and sends follow requests for the featured-teacher activity, handing
 * each service call and a view-bound subscriber to the base presenter's dataCompose. On success
 * the activity gets the teacher list through showTeachList, or a follow confirmation through
 * showFocusSuccess.
 */
package com.veldavio.qixing.module.home.presenter;

import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.base.network.BaseApi;
import com.veldavio.qixing.base.network.BaseSubscriber;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.module.home.bean.TeacherBean;
import com.veldavio.qixing.module.home.view.activity.FeaturedTeacherActivity;

import java.util.HashMap;
import java.util.Map;

public class FeaturedTeacherPresenter extends BasePresenter<FeaturedTeacherActivity> {

    public void sendTeacher(int pageNo, int pageSize) {
        // Both paging values are put into the map unchanged under the keys pageNo and pageSize,
        // with no range check here.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        dataCompose(BaseApi.getApi().sendTeacher(map), new BaseSubscriber<CommonResponse<TeacherBean>>(view) {
            @Override
            protected void onSuccess(CommonResponse<TeacherBean> response) {
                view.showTeachList(response.resultData.teacherList);
            }
        });
    }

    /**
     * 对老师关注
     */
    public void sendFollow(int userId) {
        Map<String, Integer> map = new HashMap<>();
        map.put("userId", userId);//老师id
        // The response body is ignored; reaching onSuccess is enough to trigger the follow
        // confirmation.
        dataCompose(BaseApi.getApi().isUserfollow(map),
                new BaseSubscriber<CommonResponse<Object>>(view) {
                    @Override
                    protected void onSuccess(CommonResponse<Object> response) {
                        view.showFocusSuccess();//关注成功
                    }
                });
    }
}
