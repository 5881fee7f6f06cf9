/*
 * Plain data holder for one follow notice, with the other user's profile, counts and three
 * follow-relation flags; AttentionPresenter passes lists of it to the view.
 */
package com.veldavio.qixing.module.message.bean;

public class UserNoticeAttentionBean {

    public int userNoticeId;
    public String avatar;
    public String commentTitle;
    public String nickname;
    public int userId;
    public int followNum;
    public String createTime;
    public String userType;
    public int fanNum;
    public boolean followMe;
    public boolean meFollow;
    public boolean mutualStatus;
}
