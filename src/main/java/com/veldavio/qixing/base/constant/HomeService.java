/*
 * Declares the home and course-detail Retrofit calls: index and settings, course lists and
 * categories, searches, course details and comments, payment, teacher and institution profiles,
 * order status, and activities. Calls with fixed filters give each filter its own @Query. Others
 * take a map whose keys become query parameters or a JSON body. Retrofit leaves out a @Query whose
 * value is null, so passing null for an optional filter drops it from the URL.
 */
package com.veldavio.qixing.base.constant;

import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.module.course.bean.CourseCommentsBean;
import com.veldavio.qixing.module.course.bean.CourseDetailsBean;
import com.veldavio.qixing.module.course.bean.OrderStatusBean;
import com.veldavio.qixing.module.course.bean.PayBean;
import com.veldavio.qixing.module.course.bean.ShareResBean;
import com.veldavio.qixing.module.course.bean.TeacherInfoBean;
import com.veldavio.qixing.module.home.bean.HomeIndexBean;
import com.veldavio.qixing.module.home.bean.HomeSearchCoursesBean;
import com.veldavio.qixing.module.home.bean.HomeSearchSettingBean;
import com.veldavio.qixing.module.home.bean.HomeSortBean;
import com.veldavio.qixing.module.home.bean.HomeStructureBean;
import com.veldavio.qixing.module.home.bean.HomeTeacherBean;
import com.veldavio.qixing.module.home.bean.StructureBean;
import com.veldavio.qixing.module.home.bean.TeacherBean;
import com.veldavio.qixing.module.movable.bean.EntryFormBean;
import com.veldavio.qixing.module.movable.bean.MovableBean;
import com.veldavio.qixing.module.movable.bean.MovableDetailsBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 首页相关接口
 */
public interface HomeService {
    @POST("v1/front/course/collect")
    Flowable<CommonResponse> courseCollect(@Body Map<String, Object> params);

    @POST("v1/front/user/shareReport")
    Flowable<CommonResponse<ShareResBean>> getSavedImage(@Body Map<String, Object> params);

    /**
     * courseId fills the path and must not be null; a null institutionId is simply left out of the
     * query.
     */
    @GET("v1/front/course/{courseId}")
    Flowable<CommonResponse<CourseDetailsBean>> homeCourseInfo(@Path("courseId") Integer courseId,
                                                               @Query("institutionId") Integer institutionId);
    @POST("v1/front/coupon")
    Flowable<CommonResponse> homeCoupon(@Body() Map<String, Object> params);

    /**
     * Every filter has its own argument, and the payload is declared as Object, so no typed bean
     * comes back; CourseService.sendCourseList uses the same path with a map and a typed list.
     */
    @GET("v1/front/course")
    Flowable<CommonResponse<Object>> homeCourseList(@Query("courseCategoryId") Integer courseCategoryId,
                                                    @Query("courseStatus") String courseStatus,
                                                    @Query("courseSaleSort") String courseSaleSort,
                                                    @Query("coursePriceSort") String coursePriceSort,
                                                    @Query("courseSort") String courseSort,
                                                    @Query("pageNo") Integer pageNo,
                                                    @Query("pageSize") Integer pageSize);
    /**
     * The teacher, institution and course searches all send keyWords, each to its own path with
     * its own result bean.
     */
    @GET("v1/front/search/teacher")
    Flowable<CommonResponse<HomeTeacherBean>> searchTeacher(@Query("keyWords") String keyWords);

    @GET("v1/front/search/institution")
    Flowable<CommonResponse<HomeStructureBean>> searchMechanism(@Query("keyWords") String keyWords);

    /**
     * Parses into the same bean as homeDiscoverSearch, although the paths differ.
     */
    @GET("v1/front/lenovo/search")
    Flowable<CommonResponse<HomeSearchSettingBean>> lenovoSearch(@Query("keyWords") String keyWords);

    @GET("v1/front/search/course")
    Flowable<CommonResponse<HomeSearchCoursesBean>> searchCourse(@QueryMap Map<String, Object> params);

    /**
     * The String argument ifIndex is sent unchanged under the query key courseCategoryId.
     */
    @GET("v1/front/course/category/list")
    Flowable<CommonResponse<HomeSortBean>> courseCategoryList(@Query("courseCategoryId") String ifIndex);
    @GET("v1/front/index")
    Flowable<CommonResponse<HomeIndexBean>> homeIndex();

    @GET("v1/front/setting")
    Flowable<CommonResponse<HomeSearchSettingBean>> homeDiscoverSearch();

    /**
     * Returns PayBean, the same type as the gift and order-payment calls elsewhere.
     */
    @POST("v1/front/course/pay")
    Flowable<CommonResponse<PayBean>> coursePay(@Body Map<String, Object> params);

    @GET("v1/front/course/comment")
    Flowable<CommonResponse<List<CourseCommentsBean>>> courseComment(@QueryMap Map<String, Object> params);

    /**
     * userTeacherInfo and userStudentInfo both parse into TeacherInfoBean; only the path differs.
     */
    @GET("v1/front/user/teacher/info")
    Flowable<CommonResponse<TeacherInfoBean>> userTeacherInfo(@QueryMap Map<String, Object> params);

    @GET("v1/front/user/institution/info")
    Flowable<CommonResponse<StructureBean>> userMechanismInfo(@QueryMap Map<String, Object> params);

    @GET("v1/front/user/student/info")
    Flowable<CommonResponse<TeacherInfoBean>> userStudentInfo(@QueryMap Map<String, Object> params);

    @GET("v1/front/user/order/detail")
    Flowable<CommonResponse<OrderStatusBean>> sendOrderStatus(@Query("orderNo") String orderNo);

    @GET("v1/front/pick/teacher")
    Flowable<CommonResponse<TeacherBean>> sendTeacher(@QueryMap Map<String, Object> params);

    /**
     * A null activityStatus is left out of the query, so only paging is sent.
     */
    @GET("v1/front/user/activity")
    Flowable<CommonResponse<List<MovableBean>>> userMatch(@Query("pageNo") Integer pageNo,
                                                          @Query("pageSize") Integer pageSize,
                                                          @Query("activityStatus") String activityStatus);

    /**
     * POST and GET share v1/front/activity: the POST sends a body, and the GET below pages the
     * list.
     */
    @POST("v1/front/activity")
    Flowable<CommonResponse> eventRegistration(@Body Map<String, Object> params);

    @GET("v1/front/activity")
    Flowable<CommonResponse<List<MovableBean>>> exerciseMatch(@Query("pageNo") Integer pageNo,
                                                              @Query("pageSize") Integer pageSize);

    /**
     * Both activityId and activityWay travel as query parameters.
     */
    @GET("v1/front/activity/entry")
    Flowable<CommonResponse<EntryFormBean>> exerciseMatchEnrollmentForm(@Query("activityId") Integer activityId,
                                                                        @Query("activityWay") String activityWay);

    /**
     * activityId fills the path, while pageNo, pageSize and orderBy go into the query alongside
     * it.
     */
    @GET("v1/front/activity/{activityId}")
    Flowable<CommonResponse<MovableDetailsBean>> exerciseMatchInfo(@Path("activityId") Integer activityId,
                                                                   @Query("pageNo") Integer pageNo,
                                                                   @Query("pageSize") Integer pageSize,
                                                                   @Query("orderBy") String orderBy);
}
