/*
 * Carries an image-list string and an index; PresentJs.getImgList builds one from its two
 * arguments.
 */
package com.veldavio.qixing.module.course.bean;

public class JsEvent{
    public String imgList;
    public int index;

    public JsEvent(String imgList, int index) {
        this.imgList = imgList;
        this.index = index;
    }
}
