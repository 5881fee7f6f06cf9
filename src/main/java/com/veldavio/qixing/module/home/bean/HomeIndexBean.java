/*
 * Holds the shape of the home page response: an unread flag, course categories, banners,
 * recommended teachers and several course lists, each typed by a nested class. Every class is
 * plain public fields with no logic. CourseListBean is Serializable, so course items can be passed
 * as serialized extras. LiveCourseListBean keeps prices and counts as strings, and no field of
 * HomeIndexBean uses it.
 */
package com.veldavio.qixing.module.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @Description:首页数据返回对象
 */
public class HomeIndexBean {

    public boolean activityNotRead;

    public List<CourseCategoryListBean> courseCategoryList;

    public List<BannerListBean> bannerList;

    /**
     * Element type of the cards in HomeTeacherAdapter's nested list.
     */
    public List<TeacherListBean> teacherList;

    public List<CourseListBean> courseList;

    public List<CourseListBean> liveCourseList;

    public List<CourseListBean> dayCourseList;

    public List<CourseListBean> liveingCourseList;


    public static class BannerListBean {

        public String bannerBackImage;
        public int bannerId;
        public String bannerImage;
        public String bannerType;
        public int jumpId;
        public String jumpUrl;
    }

    public static class TeacherListBean {

        public String avatar;
        public String courseNum;
        public String introduction;
        /**
         * When false, HomeTeacherAdapter hides the VIP badge on the card.
         */
        public boolean isPick;
        public String nickname;
        public int userId;
    }

    public static class CourseListBean implements Serializable {

        public int courseId;
        public String courseImage;
        public String courseTitle;
        public String courseType;
        public double currentPrice;
        public int limitNum;
        public int orderNum;
        public int effectiveDay;
        public double originalPrice;
        public boolean saleStatus;
        public String startTime;
        /**
         * Held as a long, unlike the other count fields, which are ints.
         */
        public long surplusTime;
        public String userName;

    }

    public static class LiveCourseListBean {

        public int courseId;
        public String courseImage;
        public String courseTitle;
        public String currentPrice;
        public String limitNum;
        public String orderNum;
        public String originalPrice;
        public String startTime;
        public String userName;

    }

    public static class CourseCategoryListBean {

        public String courseCategoryId;
        public String courseCategoryName;
        /**
         * Sectioned entries for this category, where headers and course rows are mixed in one
         * list.
         */
        public List<OtherBean> mSortBean;
    }

}
