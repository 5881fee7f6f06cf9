/*
 * Declares the signed-in user's Retrofit calls for profile, notice switches, follows and fans,
 * orders, payment, recharge, coupons, collections, exchanges, balance log, study report, help and
 * feedback. Reads parse into typed beans, while most writes declare an Object payload. Body maps
 * use different value types (Boolean, Integer, String or Object), so the caller must build a map
 * of the matching type.
 */
package com.veldavio.qixing.base.constant;

import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.module.course.bean.CourseDetailsBean;
import com.veldavio.qixing.module.course.bean.PayBean;
import com.veldavio.qixing.module.course.bean.TeacherInfoBean;
import com.veldavio.qixing.module.login.bean.UserInfoBean;
import com.veldavio.qixing.module.mine.bean.CollectCourseBean;
import com.veldavio.qixing.module.mine.bean.ComingSoonCourseBean;
import com.veldavio.qixing.module.mine.bean.ExchangeRecordBean;
import com.veldavio.qixing.module.mine.bean.FansListsBean;
import com.veldavio.qixing.module.mine.bean.FollowListsBean;
import com.veldavio.qixing.module.mine.bean.HelpBean;
import com.veldavio.qixing.module.mine.bean.LearningReportBean;
import com.veldavio.qixing.module.mine.bean.MyBalanceDetailBean;
import com.veldavio.qixing.module.mine.bean.MyCouponBean;
import com.veldavio.qixing.module.mine.bean.OrderBean;
import com.veldavio.qixing.module.mine.bean.RedeemCourseBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 用户相关接口请求类
 */
public interface UserService {

    /**
     * GET and POST share v1/front/user: the GET reads the profile into UserInfoBean, and
     * modifyUser posts String-valued changes.
     */
    @GET("v1/front/user")
    Flowable<CommonResponse<UserInfoBean>> user();

    /**
     * Notice switches take Boolean-valued maps, so the JSON body carries true or false values.
     */
    @POST("v1/front/system/notice")
    Flowable<CommonResponse<Object>> systemNotice(@Body Map<String, Boolean> params);

    @POST("v1/front/private/notice")
    Flowable<CommonResponse<Object>> privateNotice(@Body Map<String, Boolean> params);
    
    @GET("v1/front/user/follow")
    Flowable<CommonResponse<FollowListsBean>> userFollow(@Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize);

    @GET("v1/front/user/fan")
    Flowable<CommonResponse<FansListsBean>> userFan(@Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize);
    
    /**
     * POSTs an Integer-valued body to the same path that userFollow reads with GET.
     */
    @POST("v1/front/user/follow")
    Flowable<CommonResponse<Object>> isUserfollow(@Body Map<String, Integer> params);

    @GET("v1/front/user/order")
    Flowable<CommonResponse<List<OrderBean>>> userOrder(@Query("orderStatus") String orderStatus,
                                                        @Query("pageNo") Integer pageNo,
                                                        @Query("pageSize") Integer pageSize);

    /**
     * Uses PUT with the order number only in the query string and no body.
     */
    @PUT("v1/front/user/order/update")
    Flowable<CommonResponse<Object>> cancelOrder(@Query("orderNo") String orderNo);

    @POST("v1/front/user/order/pay")
    Flowable<CommonResponse<PayBean>> userOrderPay(@Body Map<String, Object> params);

    /**
     * Deletion also carries the order number in the query rather than the path.
     */
    @DELETE("v1/front/user/order/delete")
    Flowable<CommonResponse<Object>> deleteOrder(@Query("orderNo") String orderNo);

    @POST("v1/front/user/recharge")
    Flowable<CommonResponse<PayBean>> userRecharge(@Body Map<String, Object> params);

    @GET("v1/front/help")
    Flowable<CommonResponse<List<HelpBean>>> help();

    @POST("v1/front/suggest")
    Flowable<CommonResponse<Object>> suggestion(@Body Map<String, String> params);

    @POST("v1/front/user/order/refund")
    Flowable<CommonResponse<Object>> userOrderRefund(@Body Map<String, String> params);

    /**
     * userCoupon is overloaded: this version names its paging and status filters and parses
     * MyCouponBean, while the map version at the same path parses
     * CourseDetailsBean.CouponListBean.
     */
    @GET("v1/front/user/coupon")
    Flowable<CommonResponse<List<MyCouponBean>>> userCoupon(@Query("pageNo") Integer pageNo,
                                                            @Query("pageSize") Integer pageSize,
                                                            @Query("userCouponStatus") String userCouponStatus);
    
    @GET("v1/front/user/collect/course")
   Flowable<CommonResponse<List<CollectCourseBean>>> userCollectCourse(@Query("pageNo") Integer pageNo,
                                                                       @Query("pageSize") Integer pageSize,
                                                                       @Query("courseStatus") String courseStatus);


    @POST("v1/front/exchange")
    Flowable<CommonResponse<Object>> exchangeCourse(@QueryMap Map<String, String> params);

    @GET("v1/front/exchange/list")
    Flowable<CommonResponse<ExchangeRecordBean>> exchangeList(@Query("pageNo") Integer pageNo,
                                                              @Query("pageSize") Integer pageSize);

    @GET("v1/front/exchange/order")
    Flowable<CommonResponse<List<RedeemCourseBean>>> exchangeOrder(@Query("pageNo") Integer pageNo,
                                                                   @Query("pageSize") Integer pageSize);

    @GET("v1/front/user/about/course")
    Flowable<CommonResponse<ComingSoonCourseBean>> aboutCourse();

    /**
     * Parses into TeacherInfoBean, as HomeService.userTeacherInfo and userStudentInfo do, using
     * free-form query keys from the map.
     */
    @GET("v1/front/user/info")
    Flowable<CommonResponse<TeacherInfoBean>> userInfo(@QueryMap Map<String, Object> params);

    /**
     * A null pageNo or pageSize is left out of the query.
     */
    @GET("v1/front/user/balance/log")
    Flowable<CommonResponse<List<MyBalanceDetailBean>>> userBalanceLog(@Query("pageNo") Integer pageNo,
                                                                       @Query("pageSize") Integer pageSize);
    
    @GET("v1/front/user/study/report")
    Flowable<CommonResponse<LearningReportBean>> userStudyReport();
    
    /**
     * Its map entries all become query parameters, so any filter keys come from the caller.
     */
    @GET("v1/front/user/coupon")
    Flowable<CommonResponse<List<CourseDetailsBean.CouponListBean>>> userCoupon(@QueryMap Map<String, Object> params);

    @POST("v1/front/user")
    Flowable<CommonResponse<Object>> modifyUser(@Body Map<String, String> params);
}
