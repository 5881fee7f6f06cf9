/*
 * Pairs an order number with its status, both kept as strings.
 */
package com.veldavio.qixing.module.course.bean;

public class OrderStatusBean {


    public String orderNo;
    public String orderStatus;
}
