/*
 * Serializable institution record: profile, counts kept as strings, follow and notice flags, and
 * its courses and teachers.
 */
package com.veldavio.qixing.module.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 机构
 */
public class StructureBean implements Serializable {

    public String avatar;
    public String courseTotal;
    public String teacherTotal;
    public String fanNum;
    public String followNum;
    public boolean followStatus;
    public String introduction;
    public String nickname;
    public boolean privateNoticeStatus;
    public List<HomeIndexBean.CourseListBean> courseList;
    /**
     * Each teacher is a full TeacherBean.
     */
    public List<TeacherBean> teacherList;
    public int userId;

}
