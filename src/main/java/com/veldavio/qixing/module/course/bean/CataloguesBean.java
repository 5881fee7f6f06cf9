/*
 * Holds one catalogue entry's video URL, title and id, all three set together by the single
 * constructor.
 */
package com.veldavio.qixing.module.course.bean;

public class CataloguesBean {
    public String videoUrl;
    public String title;
    public int id;

    public CataloguesBean(String videoUrl,String title,int id) {
        this.videoUrl = videoUrl;
        this.title = title;
        this.id = id;
    }
}
