/*
 * Forwards a feedback submission to the user service's suggestion call and returns its Flowable.
 */
package com.veldavio.qixing.module.mine.model;

import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.base.network.RetrofitManager;
import com.veldavio.qixing.module.mine.contract.FeedbackContract;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

/**
 * Feedback
 */
public class FeedbackModel implements FeedbackContract.Model {


    @Override
    public Flowable<CommonResponse<Object>> sendSuggestModel(String content, String contact) {
        // Both values go in as given under "content" and "contact". Nothing is trimmed or checked
        // here, so whatever the caller passes, including null, is put in the map.
        Map<String, String> map = new HashMap<>(2);
        map.put("content", content);
        map.put("contact", contact);
        return RetrofitManager.getRetrofitManager().getUserService().suggestion(map);
    }
}
