/*
 * Holds the data for one share: title, dec, h5Url, imageUrl, qrCode and thume, plus the owning
 * userId and the record id.
 */
package com.veldavio.qixing.module.course.bean;

public class ShareResBean {



    public String createTime;
    public String dec;
    public String h5Url;
    public String imageUrl;
    public String qrCode;
    public String thume;
    public String title;
    public int userId;
    public int userShareImageId;
}
