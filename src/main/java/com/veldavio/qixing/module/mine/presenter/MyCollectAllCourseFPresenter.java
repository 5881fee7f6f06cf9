/*
 * Fetches one page of CollectCourseBean records through MyCollectAllCourseFModel and gives the
 * list to the view's showAllCourseList. The free, paid and overdue collection presenters follow
 * the same pattern and differ only in the model call and the view method they reach.
 */
package com.veldavio.qixing.module.mine.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.base.network.BaseSubscriber;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.module.mine.bean.CollectCourseBean;
import com.veldavio.qixing.module.mine.contract.MyCollectAllCourseFContract;
import com.veldavio.qixing.module.mine.model.MyCollectAllCourseFModel;
import com.veldavio.qixing.util.ToastUtil;

import java.util.List;

@SuppressLint("LongLogTag")
public class MyCollectAllCourseFPresenter extends BasePresenter<MyCollectAllCourseFContract.View> implements MyCollectAllCourseFContract.Presenter {

    /**
     * The tag is longer than the 23 characters Android lint allows for log tags, hence the
     * LongLogTag suppression on the class.
     */
    private static final String TAG = "MyCollectAllCourseFPresenter";
    private final MyCollectAllCourseFModel myCollectAllCourseFModel = new MyCollectAllCourseFModel();

    @Override
    public void userCollectAllCourse(int page, int size) {
        dataCompose(myCollectAllCourseFModel.userCollectAllCourseModel(page, size),new BaseSubscriber<CommonResponse<List<CollectCourseBean>>>(view) {
            @Override
            protected void onSuccess(CommonResponse<List<CollectCourseBean>> data) {
                //数据不存在
                if (data == null || TextUtils.isEmpty(data.toString())) {
                    Log.e(TAG, "userCollectAllCourse data is null");
                    return;
                }

                //若返回成功
                if (data.isResultStatus()) {//成功请求
                    // Unlike MyExpiredCouponsPresenter, no null or empty check is made on the
                    // list, so showAllCourseList gets whatever the response holds.
                    view.showAllCourseList(data.getResultData());
                } else {//异常失败返回
                    ToastUtil.showToast(data.getErrorMessage());
                }
            }
        });
    }
}
