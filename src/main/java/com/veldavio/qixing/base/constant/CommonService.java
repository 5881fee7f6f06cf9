/*
 * Declares shared Retrofit calls; apart from push, each returns a raw CommonResponse, so callers
 * get no typed payload from them.
 */
package com.veldavio.qixing.base.constant;

import com.veldavio.qixing.base.network.CommonResponse;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * 公共网络请求接类
 */
public interface CommonService {

    @POST("v1/common/code")
    Flowable<CommonResponse> commonCode(@Body Map<String, String> params);
  
    @POST("v1/front/push")
    Flowable<CommonResponse<Object>> push(@Body Map<String, String> params);

    @POST("v1/front/version")
    Flowable<CommonResponse> updateVersion(@Body Map<String, String> params);

    @GET("v1/oss/account")
    Flowable<CommonResponse> ossAccount();

    /**
     * Posts with no body or parameters, to a path without the v1 prefix.
     */
    @POST("common/upload")
    Flowable<CommonResponse> commonUploadFile();

}
