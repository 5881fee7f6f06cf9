/*
 * Declares the discovery Retrofit calls for topics, posts, comments, likes, collecting and gifts.
 * Ids fill path segments through @Path, fixed filters go through @Query, and open-ended filters or
 * bodies come from maps. The keys a caller puts in each map therefore decide what the server
 * receives. Every call yields a Flowable of CommonResponse.
 */
package com.veldavio.qixing.base.constant;

import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.module.course.bean.PayBean;
import com.veldavio.qixing.module.find.bean.CommentsBean;
import com.veldavio.qixing.module.find.bean.FindFollowBean;
import com.veldavio.qixing.module.find.bean.FindHomeBean;
import com.veldavio.qixing.module.find.bean.GiftBean;
import com.veldavio.qixing.module.find.bean.PostDetailBean;
import com.veldavio.qixing.module.find.bean.TopicSquareBean;
import com.veldavio.qixing.module.find.bean.TopicSquareDetailBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 发现接口类
 */
public interface FindService {

    /**
     * topicId fills the path segment, and each entry of the map is appended as a query parameter.
     */
    @GET("v1/front/discover/topic/{topicId}")
    Flowable<CommonResponse<TopicSquareDetailBean>> discoverTopicInfo(@Path("topicId") Integer topicId, @QueryMap Map<String, Object> params);
   
    @GET("v1/front/discover/topic")
    Flowable<CommonResponse<TopicSquareBean>> discoverTopic(@Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize);

    /**
     * Liking a comment is a GET with the id in the query, while discoverPostLike POSTs a body.
     */
    @GET("v1/front/discover/like/comment")
    Flowable<CommonResponse> sendCommentLike(@Query("commentId") int commentId);

    @GET("v1/front/discover/post/{postId}")
    Flowable<CommonResponse<PostDetailBean>> discoverPost(@Path("postId") int postId);
    
    @GET("v1/front/discover/index")
    Flowable<CommonResponse<FindHomeBean>> discoverIndex(@QueryMap Map<String, Object> map);
    
    @GET("v1/front/discover/follow")
    Flowable<CommonResponse<FindFollowBean>> discoverFollow(@QueryMap Map<String, Object> map);
    
    /**
     * Same path as discoverPost but with DELETE; Retrofit refuses a null path value, so postId
     * must be set.
     */
    @DELETE("v1/front/discover/post/{postId}")
    Flowable<CommonResponse> deleteDiscoverPost(@Path("postId") Integer postId);
    
    @POST("v1/front/discover/post/collect")
    Flowable<CommonResponse> discoverPostCollect(@Body Map<String, Object> map);
    
    @POST("v1/front/discover/post")
    Flowable<CommonResponse> discoverPostDynamic(@Body Map<String, Object> map);

    @POST("v1/front/discover/comment")
    Flowable<CommonResponse> discoverPostDynamicComment(@Body Map<String, Object> map);

    @GET("v1/front/discover/post/comment")
    Flowable<CommonResponse<CommentsBean>> discoverPostComment(@QueryMap Map<String, Object> map);

    /**
     * This path sits under v1/front/post, not v1/front/discover.
     */
    @POST("v1/front/post/comment/reply")
    Flowable<CommonResponse> postCommentReply(@Body Map<String, Object> map);

    @POST("v1/front/discover/post/like")
    Flowable<CommonResponse> discoverPostLike(@Body Map<String, Object> map);

    /**
     * Overloaded name: this POST sends a body and returns a PayBean, while the no-argument GET at
     * the same path returns a list of GiftBean.
     */
    @POST("v1/front/discover/post/gift")
    Flowable<CommonResponse<PayBean>> discoverPostGift(@Body Map<String, Object> map);
    
    @GET("v1/front/discover/post/user/gift")
    Flowable<CommonResponse<List<GiftBean>>> discoverPostUserGift(@QueryMap Map<String, Object> map);
    
    @GET("v1/front/discover/post/gift")
    Flowable<CommonResponse<List<GiftBean>>> discoverPostGift();
    
}
