/*
 * Declares course Retrofit calls: the two POSTs send an Object-valued map as the JSON body.
 */
package com.veldavio.qixing.base.constant;

import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.module.home.bean.HomeIndexBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 课程详情接口类
 */
public interface CourseService {
    @POST("v1/front/course/history")
    Flowable<CommonResponse> sendInformation(@Body() Map<String, Object> params);
    @POST("v1/front/course/comment")
    Flowable<CommonResponse> sendComment(@Body() Map<String, Object> params);
    /**
     * Hits the same path as HomeService.homeCourseList, but takes free-form query keys from the
     * map and parses a list of HomeIndexBean.CourseListBean.
     */
    @GET("v1/front/course")
    Flowable<CommonResponse<List<HomeIndexBean.CourseListBean>>> sendCourseList(@QueryMap Map<String, Object> params);
}
