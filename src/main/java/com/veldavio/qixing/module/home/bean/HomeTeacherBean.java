/*
 * Teacher search result: three totals as strings, plus the matching teachers as TeacherBean items.
 */
package com.veldavio.qixing.module.home.bean;

import java.util.List;

/**
 * @Description:老师
 */
public class HomeTeacherBean {

    public String courseTotalNum;
    public String teacherTotalNum;
    public String institutionTotalNum;
    public List<TeacherBean> teacherList;

}
