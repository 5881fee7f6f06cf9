/*
 * Plain data holder for one like notice; LikePresenter hands each received page of it straight to
 * its view.
 */
package com.veldavio.qixing.module.message.bean;

public class UserNoticeLikeBean {

    public String createTime;
    public String imageUrl;
    public String avatar;
    public String commentTitle;
    public int postId;
    public String nickname;
    public int likeNum;
    public String likeType;
    public int userNoticeId;
}
