/*
 * Declares the notification Retrofit calls: three paged GETs for like, follow and comment notices,
 * each parsing a list of its own bean, and a DELETE that removes one notice by id.
 */
package com.veldavio.qixing.base.constant;

import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.module.message.bean.UserCommentsAndResponsesBean;
import com.veldavio.qixing.module.message.bean.UserNoticeAttentionBean;
import com.veldavio.qixing.module.message.bean.UserNoticeLikeBean;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 消息相接口类
 */
public interface MessageService {
    /**
     * The id is a primitive int, so it can never be null and is always written into the path.
     */
    @DELETE("v1/front/user/notice/delete/{userNoticeId}")
    Flowable<CommonResponse> sendDelete(@Path("userNoticeId") int userNoticeId);

    /**
     * The paging arguments are boxed Integers, so a null pageNo or pageSize is left out of the
     * query.
     */
    @GET("v1/front/user/notice/like")
    Flowable<CommonResponse<List<UserNoticeLikeBean>>> userNoticeLike(@Query("pageNo") Integer pageNo,
                                                                      @Query("pageSize") Integer pageSize);

    @GET("v1/front/user/notice/follow")
    Flowable<CommonResponse<List<UserNoticeAttentionBean>>> userNoticeFollow(@Query("pageNo") Integer pageNo,
                                                                             @Query("pageSize") Integer pageSize);

    @GET("v1/front/user/notice/comment")
    Flowable<CommonResponse<List<UserCommentsAndResponsesBean>>> userNoticeComment(@Query("pageNo") Integer pageNo,
                                                                                   @Query("pageSize") Integer pageSize);
}
