/*
 * Declares the sign-in, binding, phone and forgotten-password Retrofit calls. Each sends a
 * String-to-String map as the JSON body, except judgeThreeBind, which sends openid and threeType
 * as query parameters.
 */
package com.veldavio.qixing.base.constant;

import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.module.login.bean.UserInfoBean;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 登录相关接口请求类
 */
public interface SignService {

    @POST("v1/front/code/login")
    Flowable<CommonResponse<UserInfoBean>> loginCode(@Body Map<String, String> params);

    /**
     * Posts to the same path as loginCode with the same types, so only the map's contents set the
     * two apart on the wire.
     */
    @POST("v1/front/code/login")
    Flowable<CommonResponse<UserInfoBean>> loginPassword(@Body Map<String, String> params);
     
    /**
     * GET and POST share v1/front/three/bind: the GET sends query parameters and the POST sends a
     * body.
     */
    @GET("v1/front/three/bind")
    Flowable<CommonResponse<UserInfoBean>> judgeThreeBind(@Query("openid") String openid, @Query("threeType") String threeType);
    
    @POST("v1/front/three/bind")
    Flowable<CommonResponse<UserInfoBean>> threeBind(@Body Map<String, String> params);
    
    @POST("v1/front/user/verify/phone")
    Flowable<CommonResponse<Object>> verifyPhone(@Body Map<String, String> params);
     
    @POST("v1/front/user/update/phone")
    Flowable<CommonResponse<Object>> updatePhone(@Body Map<String, String> params);
    
    @POST("v1/front/forget/code")
    Flowable<CommonResponse<Object>> judgeVerificationCodeForForgetCode(@Body Map<String, String> params);

    @POST("v1/front/forget/password")
    Flowable<CommonResponse<Object>> setNewPwdForForgetPassword(@Body Map<String, String> params);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL, unlike the relative paths elsewhere.
     */
    @POST("/common/code")
    Flowable<CommonResponse<Object>> sendSMSVerificationCode(@Body Map<String, String> params);
}
