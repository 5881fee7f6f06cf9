/*
 * Course lists grouped under five fields, one of them live courses, and all of them reuse
 * HomeIndexBean.CourseListBean items.
 */
package com.veldavio.qixing.module.home.bean;

import java.util.List;

/**
 * @Description:首页
 */
public class HomeSortBean {

    public List<HomeIndexBean.CourseListBean> primaryCourseList;

    public List<HomeIndexBean.CourseListBean> proficientCourseList;

    public List<HomeIndexBean.CourseListBean> advancedCourseList;

    public List<HomeIndexBean.CourseListBean> zeroBasedCourseList;

    public List<HomeIndexBean.CourseListBean> liveCourseList;

}
