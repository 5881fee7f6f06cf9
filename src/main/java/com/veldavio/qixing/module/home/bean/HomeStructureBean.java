/*
 * Institution search result: three totals as strings, plus institutions each held as a
 * TeacherBean.
 */
package com.veldavio.qixing.module.home.bean;

import java.util.List;

/**
 * @Description:机构数据
 */
public class HomeStructureBean {

    public String institutionTotalNum;
    public String courseTotalNum;
    public String teacherTotalNum;
    public List<TeacherBean> institutionList;

}
