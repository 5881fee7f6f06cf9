/*
 * Implements NotificationManagementContract.Model with two switches. Each switch boxes a boolean
 * into a one-entry map and sends it to its own user-service call.
 */
package com.veldavio.qixing.module.mine.model;

import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.base.network.RetrofitManager;
import com.veldavio.qixing.module.mine.contract.NotificationManagementContract;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class NotificationManagementModel implements NotificationManagementContract.Model {


    @Override
    public Flowable<CommonResponse<Object>> setSystemNoticeModel(boolean systemNoticeStatus) {
        Map<String, Boolean> map = new HashMap<>(1);
        // The boolean is boxed under "systemNoticeStatus". Passing false sends false; the key is
        // not left out.
        map.put("systemNoticeStatus", systemNoticeStatus);
        return RetrofitManager.getRetrofitManager().getUserService().systemNotice(map);
    }

    @Override
    public Flowable<CommonResponse<Object>> setPrivateNoticeModel(boolean privateNoticeStatus) {
        Map<String, Boolean> map = new HashMap<>(1);
        // This works the same way as the system switch, but uses the key "privateNoticeStatus" and
        // the privateNotice call.
        map.put("privateNoticeStatus", privateNoticeStatus);
        return RetrofitManager.getRetrofitManager().getUserService().privateNotice(map);
    }

}
