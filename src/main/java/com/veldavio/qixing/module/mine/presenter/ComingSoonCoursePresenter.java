/*
 * Loads the list of upcoming courses straight from the user service's aboutCourse call, with no
 * model in between, and passes courseList to the view when the response carries a body.
 */
package com.veldavio.qixing.module.mine.presenter;

import android.util.Log;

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

        // A success with no resultData leaves the list as it is.
        dataCompose(RetrofitManager.getRetrofitManager().getUserService().aboutCourse(), new BaseSubscriber<CommonResponse<ComingSoonCourseBean>>(view) {
            @Override
            protected void onSuccess(CommonResponse<ComingSoonCourseBean> data) {


                // resultStatus is not checked; a non-null body is taken as success whatever the
                // status, and a null body is only logged.
                if (data.resultData != null) {
                    view.showComingSoonCourseView(data.resultData.courseList);
                } else {
                    Log.e(TAG, "aboutCourse data.resultData is null");
                }

            }
        });
    }
}
