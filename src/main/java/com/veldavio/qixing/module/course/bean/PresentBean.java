/*
 * Holds one paragraph record with its content, type, sort text and ids; courseId is an int here,
 * unlike in CourseDetailsBean.ParagraphsBean.
 */
package com.veldavio.qixing.module.course.bean;

public class PresentBean {
    public String activityId;
    public int courseId;
    public String createTime;
    public String helpId;
    public String paragraphContent;
    public int paragraphId;
    public String paragraphType;
    public String sort;

}
