/*
 * Submits a course review: sendComment posts order number, course id, score and text in one map,
 * and on success toasts a confirmation and closes the screen. The presenter is typed to
 * EvaluationActivity itself rather than to a contract interface.
 */
package com.veldavio.qixing.module.mine.presenter;

import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.base.network.BaseApi;
import com.veldavio.qixing.base.network.BaseSubscriber;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.module.mine.view.activity.EvaluationActivity;

import java.util.HashMap;
import java.util.Map;

public class EvaluationPresenter extends BasePresenter<EvaluationActivity> {


    public void sendComment(String orderNo, String courseId, float rate, String text) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        map.put("courseId", courseId);
        // The rating is stored as a float under score, unrounded.
        map.put("score", rate);
        map.put("comment", text);
        dataCompose(BaseApi.getApi().sendComment(map), new BaseSubscriber<CommonResponse>(view) {
            @Override
            protected void onSuccess(CommonResponse data) {
                view.showToast("评价成功");
                view.finish();

            }
        });

    }
}
