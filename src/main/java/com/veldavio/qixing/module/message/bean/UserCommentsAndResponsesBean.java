/*
 * Plain data holder for one comment or reply notice; CommentsAndResponsesModel yields pages of it,
 * which CommentsAndResponsesPresenter passes to its view as received.
 */
package com.veldavio.qixing.module.message.bean;

public class UserCommentsAndResponsesBean {

    public int userNoticeId;
    public String avatar;
    public String commentTitle;
    public String imageUrl;
    public String nickname;
    public String createTime;
    public int commentId;
    public boolean is_show;
    public int postId;
    public String replayNickname;
    public String commentType;
    public String postType;
    public String postTitle;
}
