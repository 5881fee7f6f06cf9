/*
 * Wraps a course from UserInfoBean as one row of a sectioned list. It carries a header flag, a
 * title and an int image.
 */
package com.veldavio.qixing.module.mine.bean;

import com.chad.library.adapter.base.entity.JSectionEntity;
import com.veldavio.qixing.module.login.bean.UserInfoBean;

public class MineClassesBean extends JSectionEntity {

    /**
     * The public field shares its name with the overriding isHeader method, which simply returns
     * this value, so both must stay in step.
     */
    public boolean isHeader;
    public String head;
    /**
     * The image is an int, not a URL string.
     */
    public int image;
    public UserInfoBean.CourseListBean courseListBean;

    public MineClassesBean(boolean isHeader, String head, int image, UserInfoBean.CourseListBean courseListBean) {
        this.isHeader = isHeader;
        this.head = head;
        this.image = image;
        this.courseListBean = courseListBean;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }
}
