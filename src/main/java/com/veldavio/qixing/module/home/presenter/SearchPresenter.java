/*
 * Runs the search screen's requests: search settings, keyword association, course, institution and
 * teacher searches, and following a teacher. Each method hands a service call and a view-bound
 * BaseSubscriber to dataCompose, then passes the result data to the matching view callback on
 * success. Only the three result searches forward an onlyShowLoading flag. The follow request goes
 * through BaseApi instead of the home service.
 */
package com.veldavio.qixing.module.home.presenter;

import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.base.network.BaseApi;
import com.veldavio.qixing.base.network.BaseSubscriber;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.base.network.RetrofitManager;
import com.veldavio.qixing.module.home.bean.HomeSearchCoursesBean;
import com.veldavio.qixing.module.home.bean.HomeSearchSettingBean;
import com.veldavio.qixing.module.home.bean.HomeStructureBean;
import com.veldavio.qixing.module.home.bean.HomeTeacherBean;
import com.veldavio.qixing.module.home.contract.SearchContract;

import java.util.HashMap;
import java.util.Map;

public class SearchPresenter extends BasePresenter<SearchContract.View> implements SearchContract.Presenter {

    @Override
    public void searchSetting() {
        // Settings and association results share the HomeSearchSettingBean type, so the view can
        // tell them apart only by which callback is invoked, showSetting or showAssociate.
        dataCompose(RetrofitManager.getRetrofitManager().getHomeService().homeDiscoverSearch(),
                new BaseSubscriber<CommonResponse<HomeSearchSettingBean>>(view) {
                    @Override
                    protected void onSuccess(CommonResponse<HomeSearchSettingBean> response) {
                        view.showSetting(response.resultData);
                    }
                });
    }

    @Override
    public void lenovoSearch(String kewWords) {
        // The keyword is passed to the service unchanged, with no trimming or empty check here.
        dataCompose(RetrofitManager.getRetrofitManager().getHomeService().lenovoSearch(kewWords),
                new BaseSubscriber<CommonResponse<HomeSearchSettingBean>>(view) {
                    @Override
                    protected void onSuccess(CommonResponse<HomeSearchSettingBean> response) {
                        view.showAssociate(response.resultData);
                    }
                });
    }

    @Override
    public void searchCourse(Map<String, Object> map, boolean onlyShowLoading) {
        // The caller builds the map with every course-search parameter and it is forwarded as is,
        // so its keys must match what the service expects.
        dataCompose(RetrofitManager.getRetrofitManager().getHomeService().searchCourse(map),
                new BaseSubscriber<CommonResponse<HomeSearchCoursesBean>>(view, onlyShowLoading) {
                    @Override
                    protected void onSuccess(CommonResponse<HomeSearchCoursesBean> response) {
                        view.showCourses(response.resultData);
                    }
                });
    }

    @Override
    public void searchInstitution(String kewWords, boolean onlyShowLoading) {
        // Institution results come from the service's searchMechanism call and reach the view as a
        // HomeStructureBean.
        dataCompose(RetrofitManager.getRetrofitManager().getHomeService().searchMechanism(kewWords),
                new BaseSubscriber<CommonResponse<HomeStructureBean>>(view, onlyShowLoading) {
                    @Override
                    protected void onSuccess(CommonResponse<HomeStructureBean> response) {
                        view.showStructure(response.resultData);
                    }
                });
    }

    @Override
    public void searchTeacher(String kewWords, boolean onlyShowLoading) {
        dataCompose(RetrofitManager.getRetrofitManager().getHomeService().searchTeacher(kewWords),
                new BaseSubscriber<CommonResponse<HomeTeacherBean>>(view, onlyShowLoading) {
                    @Override
                    protected void onSuccess(CommonResponse<HomeTeacherBean> response) {
                        view.showTeacher(response.resultData);
                    }
                });
    }

    /**
     * Not declared in SearchContract.Presenter, so callers need the concrete SearchPresenter type
     * to reach it. It sends the same userId map as FeaturedTeacherPresenter.sendFollow but reports
     * to showFollowSuccess.
     */
    public void sendFollow(int userId) {
        Map<String, Integer> map = new HashMap<>();
        map.put("userId", userId);//老师id
        dataCompose(BaseApi.getApi().isUserfollow(map),
                new BaseSubscriber<CommonResponse<Object>>(view) {
                    @Override
                    protected void onSuccess(CommonResponse<Object> response) {
                        // Only the success of the call matters here; the response body is not
                        // read.
                        view.showFollowSuccess();//关注成功
                    }
                });
    }
}
