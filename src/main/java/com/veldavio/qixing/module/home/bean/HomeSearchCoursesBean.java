/*
 * Course search result: institution, teacher and course totals as strings, plus the matching
 * courses.
 */
package com.veldavio.qixing.module.home.bean;

import java.util.List;

/**
 * @Description:课程搜索的数据返回对象
 */
public class HomeSearchCoursesBean {

    public String institutionTotalNum;
    public String teacherTotalNum;
    public String courseTotalNum;
    public List<HomeIndexBean.CourseListBean> courseList;

}
