/*
 * One entry in a sectioned list. It is either a header carrying a title and an icon resource id,
 * or a row wrapping a course item. The constructor sets all four fields, and isHeader() reports
 * which kind the entry is.
 */
package com.veldavio.qixing.module.home.bean;

import com.chad.library.adapter.base.entity.JSectionEntity;

public class OtherBean extends JSectionEntity {
    public OtherBean(boolean isHeaders, String head, int id, HomeIndexBean.CourseListBean
            bean) {
        isHeader = isHeaders;
        this.head=head;
        this.image = id;
        this.bean = bean;

    }

    public String  head;
    public int image;
    public boolean isHeader;
    public HomeIndexBean.CourseListBean bean;

    /**
     * Returns the flag given to the constructor. Section adapters built on JSectionEntity use it
     * to choose the header or item layout.
     */
    @Override
    public boolean isHeader() {
        return isHeader;
    }


}
