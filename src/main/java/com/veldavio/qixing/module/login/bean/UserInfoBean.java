/*
 * Plain data holder for the user record that the login calls return, with the user's course list
 * nested in it. It has no logic: every field is public and filled from the server response.
 * LoginPresenter stores the whole object under the Hawk key "userInfo". It routes the user after
 * login by reading three fields: accessToken, is_one_login and phone.
 */
package com.veldavio.qixing.module.login.bean;

import java.util.List;

public class UserInfoBean {

    public boolean enabledStatus;
    public boolean systemNoticeStatus;
    public boolean privateNoticeStatus;
    /**
     * When true after an SMS-code login, LoginPresenter opens the set-password screen instead of
     * the main screen; the password and third-party logins ignore it.
     */
    public boolean is_one_login;
    public int weekStudyTime;
    public int cumulativeStudyRate;
    public int todayStudyTime;
    public double balance;
    public int todayStudyRate;
    /**
     * Copied to the Hawk key "accessToken" only when it is non-empty; an empty value is logged and
     * leaves any earlier stored token in place.
     */
    public String accessToken;
    public int followNum;
    public int fanNum;
    public int likeUnReadNum;
    public int commentUnReadNum;
    public int followUnReadNum;
    public boolean isPick;
    public List<CourseListBean> courseList;


    public int userId;
    public String nickname;
    /**
     * An empty value after a third-party login sends the user to the bind-telephone screen instead
     * of the main screen.
     */
    public String phone;
    public String password;
    public String sex;
    public String avatar;
    public String province;
    public String city;
    public String area;
    public String birthday;
    public String userType;
    public String userSign;
    public String detail;
    public String introduction;
    public String institutionId;
    public String createTime;
    public String updateTime;
    public String loginTime;
    public String verifyStatus;
    public String verifyRemark;
    public int acedemicScore;
    public String openid;
    public String applyTime;
    public String inviteUserId;
    public String registerType;
    public int sendGiftPrice;


    /**
     * Element type of courseList, with no behaviour of its own.
     */
    public static class CourseListBean {
        public int courseId;
        public String courseTitle;
        public String courseCategoryId;
        public double currentPrice;
        public double originalPrice;
        public String agencyRate;
        public String score;
        public String collectNum;
        public int orderNum;
        public boolean publishStatus;
        public String userName;
        public String teacherId;
        public String courseType;
        public String courseStatus;
        public boolean isMaster;
        public boolean saleStatus;
        public boolean agentStatus;
        public String institutionId;
        public int effectiveDay;
        public int autoStatus;
        public String startTime;
        public int limitNum;
        public String createTime;
        public String updateTime;
        public String courseImage;
        public String courseLabel;
        public int allowOrderStatus;
        public boolean isDay;
    }

}
