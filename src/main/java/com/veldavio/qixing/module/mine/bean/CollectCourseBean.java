/*
 * Holds one collected course as private fields read through getters: id, cover image, title, type,
 * user name, start time, two prices, two counts, valid days and sale status. There are no setters
 * or constructor parameters, so values can only be set by reflection or by code inside the class.
 */
package com.veldavio.qixing.module.mine.bean;

/**
 * One collected course. Prices are in fen; saleStatus 0 is on sale.
 */
public class CollectCourseBean {
    private int courseId;
    private String courseImage;
    private String courseTitle;
    private String courseType;
    private String userName;
    private String startTime;
    /**
     * Following the unit given above, 1990 here means 19.90 yuan when shown; originalPrice uses
     * the same unit.
     */
    private double currentPrice;
    private double originalPrice;
    private int limitNum;
    private int orderNum;
    private int effectiveDay;
    /**
     * Only 0 is named as on sale. Callers decide what any other value means.
     */
    private int saleStatus;

    public int getCourseId() {
        return courseId;
    }

    public String getCourseImage() {
        return courseImage;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public String getCourseType() {
        return courseType;
    }

    public String getUserName() {
        return userName;
    }

    public String getStartTime() {
        return startTime;
    }

    public double getCurrentPrice() {
        return currentPrice;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public int getLimitNum() {
        return limitNum;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public int getEffectiveDay() {
        return effectiveDay;
    }

    public int getSaleStatus() {
        return saleStatus;
    }
}
