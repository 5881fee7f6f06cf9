/*
 * One post in MovableDetailsBean.postList, with its author, image and its size, topic and
 * counters; likeNum is text while giftPriceNum is a double.
 */
package com.veldavio.qixing.module.movable.bean;

import java.io.Serializable;

public class PostListBean implements Serializable {

    public String activityPostStatus;
    public String activityTitle;
    public String avatar;
    public double giftPriceNum;
    public int imageH;
    public String imageUrl;
    public int imageW;
    public boolean isPick;
    public boolean is_activity;
    public String likeNum;
    public String nickname;
    public int postId;
    public String postType;
    public String title;
    public int topicId;
    public String topicName;




}
