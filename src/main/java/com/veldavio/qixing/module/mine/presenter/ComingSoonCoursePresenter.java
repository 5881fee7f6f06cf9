package com.veldavio.qixing.module.mine.presenter;

import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.base.network.BaseSubscriber;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.base.network.RetrofitManager;
import com.veldavio.qixing.module.mine.bean.ComingSoonCourseBean;
import com.veldavio.qixing.module.mine.contract.ComingSoonCourseContract;

/*
即将上线的课程
  */
public class ComingSoonCoursePresenter extends BasePresenter<ComingSoonCourseContract.View> implements ComingSoonCourseContract.Presenter {
    private static final String TAG = "ComingSoonCoursePresenter";


    @Override
    public void getComingSoonCourse() {

        // onSuccess reads resultData.courseList directly, so a response reaching it with no
        // resultData throws a NullPointerException.
        dataCompose(RetrofitManager.getRetrofitManager().getUserService().aboutCourse(), new BaseSubscriber<CommonResponse<ComingSoonCourseBean>>(view) {
            @Override
            protected void onSuccess(CommonResponse<ComingSoonCourseBean> data) {


                view.showComingSoonCourseView(data.resultData.courseList);

            }
        });
    }
}
