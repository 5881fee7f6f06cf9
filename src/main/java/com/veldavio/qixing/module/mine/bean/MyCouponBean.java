/*
 * Holds one coupon record as public fields with no logic: price figures as ints, dates and status
 * as Strings.
 */
package com.veldavio.qixing.module.mine.bean;

public class MyCouponBean {

    public int couponId;
    public int userCouponId;
    public int couponPrice;
    public int overPrice;
    public String title;
    public String couponDesc;
    public int institutionId;
    public String institutionName;
    /**
     * courseCategoryId is a String here, while ComingSoonCourseBean stores it as an int.
     */
    public String courseCategoryId;
    public String endDate;
    public String startDate;
    public String userCouponStatus;
    public boolean expire;
    public String sort;
}
