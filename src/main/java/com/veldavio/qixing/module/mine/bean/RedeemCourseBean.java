/*
 * Holds one redeemed-course order as public fields with no logic. Prices, order data and
 * timestamps all sit side by side.
 */
package com.veldavio.qixing.module.mine.bean;

/**
 *   已兑换课程 业务实体
 */
public class RedeemCourseBean {

    public int courseId;
    public String courseImage;
    public String courseType;
    public String courseTitle;
    /**
     * orderPrice, discountPrice and totalPrice are ints while currentPrice and originalPrice are
     * doubles, so mixing them in arithmetic promotes the result to double.
     */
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
    public String orderNo;
    public int orderNum;
    public String createTime;
    public int totalPrice;
    public String refundTime;
}
