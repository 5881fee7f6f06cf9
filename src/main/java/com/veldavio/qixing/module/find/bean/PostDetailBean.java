/*
 * Holds one post's details as passed to showDetails. The collect, comment and like counts are
 * strings while giftNum is an int, and the boolean flags hold like, follow and collect state.
 */
package com.veldavio.qixing.module.find.bean;

public class PostDetailBean {

    public int userId;
    public String avatar;
    public String nickname;
    public String postType;
    public String title;
    public String imageUrl;
    public String videoUrl;
    public String collectNum;
    public String commentNum;
    public String likeNum;
    public boolean likeStatus;
    public boolean followStatus;
    public boolean collectStatus;

    public int topicId;
    public boolean is_activity;

    public int giftNum;


    public String activityTitle;
    public String topicName;
    public int postId;
}
