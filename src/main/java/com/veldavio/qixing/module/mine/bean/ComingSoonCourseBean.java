/*
 * Holds a total count beside a list of course records. Each record is a flat set of public fields
 * with no logic, and ComingSoonCourseContract's View receives only the inner list.
 */
package com.veldavio.qixing.module.mine.bean;

import java.util.List;

public class ComingSoonCourseBean {

    public int totalNum;
    /**
     * Nothing ties totalNum to the size of this list, and the list stays null until something
     * assigns it.
     */
    public List<CourseListBean> courseList;

    public static class CourseListBean {

        public int courseId;
        public String courseType;
        public String courseLabel;
        public int courseCategoryId;
        public String courseTitle;
        public String courseImage;
        public int currentPrice;
        public int originalPrice;
        public String startTime;
        public int orderNum;
        public int limitNum;
        public int effectiveDay;
        public double score;
        public boolean isDay;
        public String updateTime;
        public String createTime;
        public int teacherId;
        public boolean isMaster;
        public String courseStatus;
        /**
         * publishStatus is typed Object, so its shape is not fixed here and readers must check the
         * runtime type before casting.
         */
        public Object publishStatus;
        public String userName;
        public int is_notme;
        public int institutionId;
        public boolean saleStatus;
        public int collectNum;
        public int allowOrderStatus;
        public int autoStatus;
        public boolean agentStatus;
        public int agencyRate;
    }
}
