/*
 * Serializable user record used for both teachers and institutions. Most counts and times are kept
 * as strings, and follow, notice, VIP and enabled states are booleans. It holds its own course
 * list and a list of the same type, so one record can nest others. SearchAgencyAdapter reads the
 * avatar, counts, nickname, introduction, followStatus and isPick fields.
 */
package com.veldavio.qixing.module.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 老师
 */
public class TeacherBean implements Serializable {

    public double balance;
    public String inviteUserId;
    public String courseNum;
    /**
     * Used by SearchAgencyAdapter only when courseTotalNum is null.
     */
    public String courseTotal;
    public String institutionId;
    public String area;
    public String city;
    public String province;
    public String accessToken;
    public String applyTime;
    public String detail;
    public String followUnReadNum;
    public String likeUnReadNum;
    public String commentUnReadNum;
    public String sendGiftPrice;
    public String fanNum;
    public String followNum;
    public String teacherTotal;
    /**
     * Drives the follow button's text, colour and background in SearchAgencyAdapter.
     */
    public boolean followStatus;
    public String introduction;
    public String nickname;
    public String password;
    public boolean privateNoticeStatus;
    public boolean systemNoticeStatus;
    public String todayStudyRate;
    public String todayStudyTime;
    public String weekStudyTime;
    public String cumulativeStudyRate;
    public int userId;
    public String userType;
    public String verifyRemark;
    public String verifyStatus;
    public String updateTime;
    public String createTime;
    public String loginTime;
    public String birthday;
    public String avatar;
    public String phone;
    public String openid;
    /**
     * Preferred over courseTotal when it is not null.
     */
    public String courseTotalNum;
    public String sex;
    public String acedemicScore;
    /**
     * When false, SearchAgencyAdapter hides the VIP badge.
     */
    public boolean isPick;
    public boolean enabledStatus;
    public List<HomeIndexBean.CourseListBean> courseList;
    /**
     * Nested records of this same class.
     */
    public List<TeacherBean> teacherList;


}
