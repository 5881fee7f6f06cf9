/*
 * Describes one course as a single serializable object: prices, status flags, counts and times,
 * plus nested institution, catalogue-entry and coupon records and a teacher. Java serialization
 * walks every reachable field, so each nested class here also implements Serializable; a field
 * holding a non-serializable object would make writing the whole course fail with
 * NotSerializableException. ParagraphsBean is declared here, but no field of this class refers to
 * it.
 */
package com.veldavio.qixing.module.course.bean;

import com.veldavio.qixing.module.home.bean.TeacherBean;

import java.io.Serializable;
import java.util.List;

public class CourseDetailsBean implements Serializable{


    public int agencyRate;
    public boolean agentStatus;
    public int allowOrderStatus;
    public int autoStatus;
    /**
     * collectNum is text, while orderNum, limitNum and surplusNum are ints, so counts arrive in
     * mixed types.
     */
    public String collectNum;
    public boolean collectStatus;
    public int courseCatalogId;
    public String courseCategoryId;
    public int courseId;
    public String courseImage;
    public String courseLabel;
    public String courseStatus;
    public String courseType;
    public String createTime;
    /**
     * Prices are doubles, so arithmetic on them carries binary rounding: for example, 0.1 + 0.2
     * gives 0.30000000000000004.
     */
    public double currentPrice;
    public int effectiveDay;
    /**
     * The institution appears both as this object and as the institutionId text below; nothing in
     * this class keeps the two in step.
     */
    public InstitutionBean institution;
    public String institutionId;
    public boolean isDay;
    public boolean isMaster;
    public boolean isShow;
    public int limitNum;
    public String orderCourseStatus;
    public int orderNum;
    public double originalPrice;
    /**
     * paragraphs is held as one String, not as a list of ParagraphsBean.
     */
    public String paragraphs;
    public boolean publishStatus;
    public boolean saleStatus;
    public float score;
    public String startTime;
    public String studyTime;
    public String courseTitle;
    public String updateTime;
    /**
     * Unlike the boolean is-fields above, isShowVodelUrl is a String.
     */
    public String isShowVodelUrl;
    public boolean userCourseStatus;
    public int surplusNum;

    /**
     * Uses the same element type that ConfirmOrderContract.View.showCoupon receives.
     */
    public List<CouponListBean> couponList;

    public String userName;

    public List<CourseCatelogListBean> courseCatelogList;

    /**
     * The teacher is held both as an object and as the teacherId text, and nothing here ties them
     * together.
     */
    public TeacherBean teacher;

    public String teacherId;

    /**
     * Institution account record, in which fanNum and followNum are ints while the unread counts
     * are Strings.
     */
    public static class InstitutionBean implements Serializable {

        public String accessToken;
        public String acedemicScore;
        public String applyTime;
        public String area;
        public String avatar;
        public double balance;
        public String birthday;
        public String city;
        public String commentUnReadNum;
        public String createTime;
        public String cumulativeStudyRate;
        public String detail;
        public boolean enabledStatus;
        public int fanNum;
        public int followNum;
        public String followUnReadNum;
        public String institutionId;
        public String introduction;
        public String inviteUserId;
        public boolean isPick;
        public String likeUnReadNum;
        public String loginTime;
        public String nickname;
        public String openid;
        public String password;
        public String phone;
        public boolean privateNoticeStatus;
        public String province;
        public String sendGiftPrice;
        public String sex;
        public boolean systemNoticeStatus;
        public String todayStudyRate;
        public String todayStudyTime;
        public String updateTime;
        public int userId;
        public String userType;
        public String verifyRemark;
        public String verifyStatus;
        public String weekStudyTime;
    }

    /**
     * One catalogue entry: duration is a long, start and end times are text, and each entry
     * carries both a videoUrl and a liveAddress beside courseLiveStatus.
     */
    public static class CourseCatelogListBean implements Serializable {

        public int courseCatalogId;
        public int courseId;
        public String courseLiveStatus;
        public String createTime;
        public long duration;
        public String endTime;
        public String fileName;
        public String liveAddress;
        public String startTime;
        public String title;
        public String updateTime;
        public String videoUrl;
        public boolean tryStatus;
    }

    /**
     * Has the same fields as PresentBean, except that courseId is a String here and PresentBean
     * adds helpId.
     */
    public static class ParagraphsBean implements Serializable{
        public String activityId;
        public String courseId;
        public String createTime;
        public String paragraphContent;
        public int paragraphId;
        public String paragraphType;
        public String sort;
    }

    /**
     * The money fields couponPrice, couponTotal and overPrice are doubles; userCouponId is an int,
     * like the userCouponId argument of ConfirmOrderContract.Presenter.coursePay.
     */
    public static class CouponListBean implements Serializable {
        public int couponId;
        public double couponPrice;
        public String couponStatus;
        public double couponTotal;
        public String courseCategory;
        public String courseCategoryId;
        public String createTime;
        public String endDate;
        public String institutionId;
        public String institutionName;
        public double overPrice;
        public String sendTotal;
        public String startDate;
        public String title;
        public boolean userCouponStatus;
        public int userCouponId;
    }
}
