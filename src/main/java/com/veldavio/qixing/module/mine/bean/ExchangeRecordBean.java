/*
 * Holds a total count and a list of exchange entries. Each entry carries its own nested list of
 * courses.
 */
package com.veldavio.qixing.module.mine.bean;

import java.util.List;

/**
 * 兑换记录 业务实体
 */
public class ExchangeRecordBean {

    public int totalNum;
    public List<ExchangeListBean> exchangeList;

    public static class ExchangeListBean {

        public int exchangeBatchId;
        public String exchangeTime;
        public String exchangeNo;
        public int exchangeUserId;
        public int userId;
        public String nickname;
        public String phone;
        public String avatar;
        public String createTime;
        public List<CourseListBean> courseList;

        /**
         * This CourseListBean is a separate type from ComingSoonCourseBean.CourseListBean and
         * holds only an id and a title.
         */
        public static class CourseListBean {

            public int courseId;
            public String courseTitle;
        }
    }
}
