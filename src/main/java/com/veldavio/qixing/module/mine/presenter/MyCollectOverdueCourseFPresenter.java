/*
 * Requests one page of CollectCourseBean records through MyCollectOverdueCourseFModel and hands
 * the list to showOverdueCourseList on the view. page and size reach the model without change.
 * Response handling mirrors the other collection presenters: a null or empty-looking response is
 * only logged, and a failed status is reported through a toast of the server's message.
 */
package com.veldavio.qixing.module.mine.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.base.network.BaseSubscriber;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.module.mine.bean.CollectCourseBean;
import com.veldavio.qixing.module.mine.contract.MyCollectOverdueCourseFContract;
import com.veldavio.qixing.module.mine.model.MyCollectOverdueCourseFModel;
import com.veldavio.qixing.util.ToastUtil;

import java.util.List;

@SuppressLint("LongLogTag")
public class MyCollectOverdueCourseFPresenter extends BasePresenter<MyCollectOverdueCourseFContract.View> implements MyCollectOverdueCourseFContract.Presenter {

    /**
     * Longer than the 23 characters lint accepts for a log tag, so the class suppresses the
     * LongLogTag check.
     */
    private static final String TAG = "MyCollectOverdueCourseFPresenter";
    private final MyCollectOverdueCourseFModel myCollectOverdueCourseFModel = new MyCollectOverdueCourseFModel();

    @Override
    public void userCollectOverdueCourse(int page, int size) {
        dataCompose(myCollectOverdueCourseFModel.userCollectOverdueCourseModel(page, size),new BaseSubscriber<CommonResponse<List<CollectCourseBean>>>(view) {
            @Override
            protected void onSuccess(CommonResponse<List<CollectCourseBean>> data) {
                //数据不存在
                if (data == null || TextUtils.isEmpty(data.toString())) {
                    Log.e(TAG, "userCollectFreeCourse data is null");
                    return;
                }

                //若返回成功
                if (data.isResultStatus()) {//成功请求
                    // The list is forwarded without any null or size check, so
                    // showOverdueCourseList must handle an empty or missing result itself.
                    view.showOverdueCourseList(data.getResultData());
                } else {//异常失败返回
                    ToastUtil.showToast(data.getErrorMessage());
                }
            }
        });
    }
}
