/*
 * Profile of one user shown as a teacher, with lists of collected posts, own posts and courses,
 * and a followStatus flag. The class is Serializable, and so are any list elements that get
 * written with it.
 */
package com.veldavio.qixing.module.course.bean;

import com.veldavio.qixing.module.home.bean.HomeIndexBean;
import com.veldavio.qixing.module.movable.bean.PostListBean;

import java.io.Serializable;
import java.util.List;

public class TeacherInfoBean implements Serializable{


    public String avatar;
    public String birthday;
    public String city;
    /**
     * fanNum and followNum are Strings here, while CourseDetailsBean.InstitutionBean keeps the
     * same counts as ints.
     */
    public String fanNum;
    public String followNum;
    public String introduction;
    public boolean isPick;
    public String nickname;
    public String phone;
    public boolean privateNoticeStatus;
    public String province;
    public String sex;
    public int userId;

    /**
     * collectList and postList share the element type PostListBean, and courseList reuses the home
     * module's course entries.
     */
    public List<PostListBean> collectList;
    public List<HomeIndexBean.CourseListBean> courseList;
    public List<PostListBean> postList;
    public boolean followStatus;

}
