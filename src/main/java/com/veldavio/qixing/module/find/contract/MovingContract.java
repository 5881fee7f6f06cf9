/*
 * Declares the MVP pieces for a single post's screen. The presenter loads the post, its paged
 * comments and its sent gifts, and it requests share images. The view has one callback per
 * outcome, so likes, collects, replies, follows and gift payments each report back through their
 * own show method.
 */
package com.veldavio.qixing.module.find.contract;

import com.veldavio.qixing.base.mvp.IBasePresenter;
import com.veldavio.qixing.base.mvp.IBaseView;
import com.veldavio.qixing.module.course.bean.ShareResBean;
import com.veldavio.qixing.module.find.bean.CommentsBean;
import com.veldavio.qixing.module.find.bean.GiftBean;
import com.veldavio.qixing.module.find.bean.PostDetailBean;

import java.util.List;

public interface MovingContract {

    interface View extends IBaseView {
        void showDetails(PostDetailBean postDetailBean);
        void showComment(CommentsBean commentsBean);
        void showContent();
        void showLike();
        void showCollect();
        void showGiftList(List<GiftBean> GiftList);
        void showPayGiftSuccess();
        void showReplySuccess();
        void showFocusSuccess();
        void showCommentLike();
        void showShareTips(ShareResBean shareRes);
        void showCommentGiftAll(List<GiftBean> list);

    }

    interface Model {

    }

    interface Presenter extends IBasePresenter<View> {

        void movingDiscoverPost(Integer id);

        void movingDiscoverPostComment(int postId, int pageNum, int pageSize);

        void sendCommentGiftAll(int postId, int pageNum, int pageSize);

        /**
         * type and id go out as the H5type and id request parameters, and the result arrives at
         * showShareTips.
         */
        void getShareBitmap(String type, int id);
    }
}
