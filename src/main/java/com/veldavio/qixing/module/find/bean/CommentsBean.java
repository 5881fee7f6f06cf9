/*
 * Holds one page of comments on a post, as passed to showComment by the comments request: a total
 * count, the gifts users sent, and each comment with its nested replies. totalNum and commentNum
 * are strings while likeNum is an int, so parse the strings before doing arithmetic on them.
 */
package com.veldavio.qixing.module.find.bean;

import java.util.List;

public class CommentsBean {


    public String totalNum;
    public List<GiftBean> userGiftList;
    public List<CommentsListBean> commentList;
    public static class CommentsListBean {
        public String avatar;
        public String createTime;
        public String nickname;

        public String userType;

        public int commentId;
        public String commentNum;
        public String commentContent;
        public int likeNum;
        public boolean isDeploy;
        public boolean likeStatus;
        public boolean isPick;
        public List<ReplyListBean> relayList;
    }

    /**
     * A reply records its author through userId and nickname, and the user it answers through
     * acceptUserId and acceptNickname.
     */
    public static class ReplyListBean {

        public String avatar;
        public String createTime;
        public String nickname;
        public int userId;
        public String userType;


        public String acceptNickname;
        public int acceptUserId;
        public int replyId;
        public String commentContent;
    }
}
