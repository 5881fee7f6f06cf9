/*
 * Carries one order's values as public fields, so any field can be read or set directly; the
 * getters expose only some of them.
 */
package com.veldavio.qixing.module.mine.bean;

/**
 * One order of the user's order lists. Amounts are in fen; countDown is the time left to pay an
 * unpaid order.
 */
public class OrderBean {
    public int courseId;
    public String courseImage;
    public String courseType;
    public String courseTitle;
    public int orderPrice;
    public double currentPrice;
    public double originalPrice;
    public int discountPrice;
    public String orderStatus;
    public String cancelTime;
    public String startTime;
    public int limitNum;
    public int effectiveDay;
    public String commentStatus;
    public boolean refundStatus;
    public String userName;
    public int orderId;
    /**
     * OrderCountDownTime pairs a countdown with an order through this orderNo text, not through
     * the numeric orderId.
     */
    public String orderNo;
    public int orderNum;
    public String createTime;
    public int totalPrice;
    public String refundTime;
    /**
     * This is text, so it has to be parsed before it can become the long milliseconds that
     * OrderCountDownTime counts down.
     */
    public String countDown;

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getCourseType() {
        return courseType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCourseImage() {
        return courseImage;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public String getUserName() {
        return userName;
    }

    public String getCountDown() {
        return countDown;
    }

    public boolean getRefundStatus() {
        return refundStatus;
    }

    public double getCurrentPrice() {
        return currentPrice;
    }
}
