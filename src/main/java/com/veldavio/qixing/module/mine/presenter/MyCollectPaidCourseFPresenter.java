/*
 * Requests one page of CollectCourseBean records through MyCollectPaidCourseFModel and passes the
 * list to the view's showPaidCourseList. page and size are handed over unchanged. A null or
 * empty-looking response is logged and ignored, while a failed status shows the server's error
 * message as a toast, with no view update in either case.
 */
package com.veldavio.qixing.module.mine.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.base.network.BaseSubscriber;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.module.mine.bean.CollectCourseBean;
import com.veldavio.qixing.module.mine.contract.MyCollectPaidCourseFContract;
import com.veldavio.qixing.module.mine.model.MyCollectPaidCourseFModel;
import com.veldavio.qixing.util.ToastUtil;

import java.util.List;

@SuppressLint("LongLogTag")
public class MyCollectPaidCourseFPresenter extends BasePresenter<MyCollectPaidCourseFContract.View> implements MyCollectPaidCourseFContract.Presenter {

    /**
     * This tag exceeds lint's 23-character log-tag limit, which is why LongLogTag is suppressed on
     * the class.
     */
    private static final String TAG = "MyCollectPaidCourseFPresenter";
    private final MyCollectPaidCourseFModel myCollectPaidCourseFModel = new MyCollectPaidCourseFModel();

    @Override
    public void userCollectPaidCourse(int page, int size) {
        dataCompose(myCollectPaidCourseFModel.userCollectPaidCourseModel(page, size),new BaseSubscriber<CommonResponse<List<CollectCourseBean>>>(view) {
            @Override
            protected void onSuccess(CommonResponse<List<CollectCourseBean>> data) {
                //数据不存在
                if (data == null || TextUtils.isEmpty(data.toString())) {
                    Log.e(TAG, "userCollectFreeCourse data is null");
                    return;
                }

                //若返回成功
                if (data.isResultStatus()) {//成功请求
                    // No null or empty check precedes this call, so showPaidCourseList receives
                    // the result exactly as the response carries it.
                    view.showPaidCourseList(data.getResultData());
                } else {//异常失败返回
                    ToastUtil.showToast(data.getErrorMessage());
                }
            }
        });
    }

}
