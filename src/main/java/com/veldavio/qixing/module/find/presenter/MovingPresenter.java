/*
 * Drives the post screen. It loads a post, its comments and the gifts sent on it, and it sends the
 * user's actions: liking, collecting, commenting, replying, following, paying for a gift and
 * deleting. Each request passes an API observable and a view-bound BaseSubscriber to dataCompose
 * and reacts only in onSuccess. No state is held between calls, and most action callbacks carry no
 * data, so the view must reload the post or comments itself if it needs fresh counts.
 */
package com.veldavio.qixing.module.find.presenter;

import com.blankj.utilcode.util.ActivityUtils;
import com.orhanobut.hawk.Hawk;
import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.base.network.BaseApi;
import com.veldavio.qixing.base.network.BaseSubscriber;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.base.network.RetrofitManager;
import com.veldavio.qixing.module.course.bean.PayBean;
import com.veldavio.qixing.module.course.bean.ShareResBean;
import com.veldavio.qixing.module.find.bean.CommentsBean;
import com.veldavio.qixing.module.find.bean.GiftBean;
import com.veldavio.qixing.module.find.bean.PostDetailBean;
import com.veldavio.qixing.module.find.contract.MovingContract;
import com.veldavio.qixing.module.find.model.MovingModel;
import com.veldavio.qixing.module.find.view.activity.MovingActivity;
import com.veldavio.qixing.module.login.bean.UserInfoBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MovingPresenter extends BasePresenter<MovingContract.View>
        implements MovingContract.Presenter {

    private final MovingModel movingModel;

    public MovingPresenter() {
        movingModel = new MovingModel();
    }

    @Override
    public void movingDiscoverPost(Integer id) {

        // The post id goes to discoverPost as a direct argument rather than in a map, and
        // showDetails receives resultData unchecked.
        dataCompose(BaseApi.getApi().discoverPost(id), new BaseSubscriber<CommonResponse<PostDetailBean>>(view) {
            @Override
            protected void onSuccess(CommonResponse<PostDetailBean> data) {
                view.showDetails(data.resultData);
            }
        });
    }

    @Override
    public void movingDiscoverPostComment(int postId, int pageNum, int pageSize) {
        Map<String,Object> params = new HashMap<>();
        params.put("postId",postId);
        // Paging uses the pageNo key like the other list requests; page 2 with size 10 sends
        // postId, pageNo=2 and pageSize=10.
        params.put("pageNo",pageNum);
        params.put("pageSize",pageSize);
        dataCompose(BaseApi.getApi().discoverPostComment(params), new BaseSubscriber<CommonResponse<CommentsBean>>(view) {
            @Override
            protected void onSuccess(CommonResponse<CommentsBean> data) {
                view.showComment(data.resultData);
            }
        });
    }

    @Override
    public void sendCommentGiftAll(int postId, int pageNum, int pageSize) {
        Map<String,Object> params = new HashMap<>();
        params.put("postId",postId);
        params.put("pageNo",pageNum);
        params.put("pageSize",pageSize);
        // Uses the same postId and paging keys as the comment request, but the response is a plain
        // list of GiftBean handed to showCommentGiftAll.
        dataCompose(BaseApi.getApi().discoverPostUserGift(params), new BaseSubscriber<CommonResponse<List<GiftBean>>>(view) {
            @Override
            protected void onSuccess(CommonResponse<List<GiftBean>> data) {
                view.showCommentGiftAll(data.resultData);
            }
        });
    }

    /**
     * Fetches the gift catalogue through the no-argument discoverPostGift overload, while
     * sendPayGift uses the overload that takes a map.
     */
    public void sendGiftList() {
        dataCompose(BaseApi.getApi().discoverPostGift(), new BaseSubscriber<CommonResponse<List<GiftBean>>>(view) {
            @Override
            protected void onSuccess(CommonResponse<List<GiftBean>> data) {
                view.showGiftList(data.resultData);
            }
        });
    }

    /**
     * Pays for giftNum of giftId on postId with payType, optionally drawing on the balance. The
     * PayBean in the response is not read; success only triggers showPayGiftSuccess and a user
     * refresh.
     */
    public void sendPayGift(int postId, int giftNum, String payType, boolean isUseBalance, int giftId) {
        Map<String,Object> params = new HashMap<>();
        params.put("giftId",giftId);
        params.put("giftNum",giftNum);
        params.put("payType",payType);
        params.put("isUseBalance",isUseBalance);
        params.put("postId",postId);
        dataCompose(BaseApi.getApi().discoverPostGift(params), new BaseSubscriber<CommonResponse<PayBean>>(view) {
            @Override
            protected void onSuccess(CommonResponse<PayBean> data) {
                // The view is told first, and the user refresh below is a separate request, so the
                // view is updated before the stored user changes.
                view.showPayGiftSuccess();
                // The saved user keeps the balance the gift popup shows.
                dataCompose(BaseApi.getApi().user(), new BaseSubscriber<CommonResponse<UserInfoBean>>(view) {
                    @Override
                    protected void onSuccess(CommonResponse<UserInfoBean> user) {
                        // Hawk persists the user under the key userInfo and replaces the previous
                        // entry. If this second request does not succeed, the stored user keeps
                        // its old balance.
                        Hawk.put("userInfo", user.resultData);
                    }
                });
            }
        });
    }

    /**
     * Posts a top-level comment on the post. The raw CommonResponse means the body is never read,
     * and showContent carries no data.
     */
    public void sendContent(int postId, String commentContent) {
        Map<String,Object> params = new HashMap<>();
        params.put("postId", postId);
        params.put("commentContent", commentContent);
        dataCompose(BaseApi.getApi().discoverPostDynamicComment(params), new BaseSubscriber<CommonResponse>(view) {
            @Override
            protected void onSuccess(CommonResponse data) {
                view.showContent();
            }
        });
    }


    public void sendPostLike(int postId, boolean likeStatus) {
        Map<String,Object> params = new HashMap<>();
        params.put("postId",postId);
        // likeStatus is sent exactly as the caller passes it, since nothing here inverts it, so
        // the caller decides which state the request carries.
        params.put("likeStatus",likeStatus);
        dataCompose(BaseApi.getApi().discoverPostLike(params), new BaseSubscriber<CommonResponse>(view) {
            @Override
            protected void onSuccess(CommonResponse data) {
                view.showLike();
            }
        });
    }

    /**
     * Works like sendPostLike but sends collectStatus, and it reports through showCollect.
     */
    public void sendPostCollect(int postId, boolean collectStatus) {
        Map<String,Object> params = new HashMap<>();
        params.put("postId", postId);
        params.put("collectStatus",collectStatus);
        dataCompose(BaseApi.getApi().discoverPostCollect(params), new BaseSubscriber<CommonResponse>(view) {
            @Override
            protected void onSuccess(CommonResponse data) {
                view.showCollect();
            }
        });
    }

    /**
     * Deletes the post by id. On success it finishes MovingActivity through ActivityUtils instead
     * of calling back into the view.
     */
    public void deleteMoving(int id) {
        dataCompose(BaseApi.getApi().deleteDiscoverPost(id), new BaseSubscriber<CommonResponse>(view) {
            @Override
            protected void onSuccess(CommonResponse data) {
                ActivityUtils.finishActivity(MovingActivity.class);
            }
        });
    }

    /**
     * Takes a ready-built parameter map and passes it to postCommentReply untouched, so the caller
     * decides which fields a reply carries.
     */
    public void sendReply(Map<String,Object> params) {
        dataCompose(BaseApi.getApi().postCommentReply(params), new BaseSubscriber<CommonResponse>(view) {
            @Override
            protected void onSuccess(CommonResponse data) {
                view.showReplySuccess();
            }
        });
    }

    /**
     * Sends the same follow request as the attention screen's presenter but reports through
     * showFocusSuccess.
     */
    public void sendFocus(int userId) {
        Map<String,Integer> params = new HashMap<>();
        params.put("userId",userId);
        dataCompose(BaseApi.getApi().isUserfollow(params), new BaseSubscriber<CommonResponse<Object>>(view) {
            @Override
            protected void onSuccess(CommonResponse<Object> data) {
                view.showFocusSuccess();
            }
        });
    }

    /**
     * Only the comment id is sent and no like state is included, unlike sendPostLike.
     */
    public void sendCommentLike(int commentId) {
        dataCompose(BaseApi.getApi().sendCommentLike(commentId), new BaseSubscriber<CommonResponse>(view) {
            @Override
            protected void onSuccess(CommonResponse data) {
                view.showCommentLike();
            }
        });
    }

    /**
     * Unlike the other requests here, this one goes through RetrofitManager's API service instead
     * of BaseApi.
     */
    @Override
    public void getShareBitmap(String type, int id) {
        Map<String, Object> params = new HashMap<>();
        // type goes out under the key H5type, and the result is handed to showShareTips.
        params.put("H5type", type);
        params.put("id", id);
        dataCompose(RetrofitManager.getRetrofitManager().getApiService().getSavedImage(params),
                new BaseSubscriber<CommonResponse<ShareResBean>>(view) {
                    @Override
                    protected void onSuccess(CommonResponse<ShareResBean> data) {
                        view.showShareTips(data.resultData);
                    }
                });
    }
}
