/*
 * Merges every request group into one Retrofit interface, so a single generated client carries the
 * common, discovery, home, message, sign-in, user and course calls plus the four declared here.
 */
package com.veldavio.qixing.base.constant;

import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.module.live.bean.LiveParamBean;
import com.veldavio.qixing.module.main.bean.OssBean;
import com.veldavio.qixing.module.mine.bean.VersionBean;
import com.veldavio.qixing.module.splash.bean.SplashBean;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * 统一请求接口
 */
public interface ApiService extends CommonService, FindService, HomeService, MessageService, SignService, UserService,CourseService {
    @POST("v1/front/live/enter/room")
    Flowable<CommonResponse<LiveParamBean>> sendLiveParam(@Body Map<String, Object> params);

    /**
     * Same path as CommonService.ossAccount, but the payload is parsed into OssBean.
     */
    @GET("v1/oss/account")
    Flowable<CommonResponse<OssBean>> getStsToken();

    /**
     * Same path as CommonService.updateVersion, but with an Object-valued body and a typed
     * VersionBean result.
     */
    @POST("v1/front/version")
    Flowable<CommonResponse<VersionBean>> sendVersion(@Body Map<String, Object> params);

    @GET("v1/front/screen")
    Flowable<CommonResponse<SplashBean>> sendScreen();
}
