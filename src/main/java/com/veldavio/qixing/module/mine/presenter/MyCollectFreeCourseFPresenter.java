/*
 * Requests one page of CollectCourseBean records through MyCollectFreeCourseFModel and passes the
 * list to the view's showFreeCourseList. page and size are forwarded untouched. The whole response
 * is handled in the subscriber's onSuccess: a null or empty-looking response is logged and
 * dropped, and a failed status shows the server's error text as a toast.
 */
package com.veldavio.qixing.module.mine.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.base.network.BaseSubscriber;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.module.mine.bean.CollectCourseBean;
import com.veldavio.qixing.module.mine.contract.MyCollectFreeCourseFContract;
import com.veldavio.qixing.module.mine.model.MyCollectFreeCourseFModel;
import com.veldavio.qixing.util.ToastUtil;

import java.util.List;

@SuppressLint("LongLogTag")
public class MyCollectFreeCourseFPresenter extends BasePresenter<MyCollectFreeCourseFContract.View> implements MyCollectFreeCourseFContract.Presenter {

    /**
     * This tag runs past lint's 23-character log-tag limit, which the class-level LongLogTag
     * suppression silences.
     */
    private static final String TAG = "MyCollectFreeCourseFPresenter";
    private final MyCollectFreeCourseFModel myCollectFreeCourseFModel = new MyCollectFreeCourseFModel();

    @Override
    public void userCollectFreeCourse(int page, int size) {
        dataCompose(myCollectFreeCourseFModel.userCollectFreeCourseModel(page, size),new BaseSubscriber<CommonResponse<List<CollectCourseBean>>>(view) {
            @Override
            protected void onSuccess(CommonResponse<List<CollectCourseBean>> data) {
                //数据不存在
                if (data == null || TextUtils.isEmpty(data.toString())) {
                    Log.e(TAG, "userCollectFreeCourse data is null");
                    return;
                }

                //若返回成功
                if (data.isResultStatus()) {//成功请求
                    // The list goes to the view unchecked, so a null or empty result reaches
                    // showFreeCourseList as is; there is no separate empty-view call.
                    view.showFreeCourseList(data.getResultData());
                } else {//异常失败返回
                    ToastUtil.showToast(data.getErrorMessage());
                }
            }
        });
    }
}
