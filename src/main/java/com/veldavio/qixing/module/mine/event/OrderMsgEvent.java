/*
 * Holds one OrderCountDownTime value in a mutable field that stays null until
 * setOrderCountDownTime is called; the getter returns whatever was set last.
 */
package com.veldavio.qixing.module.mine.event;

import com.veldavio.qixing.module.mine.bean.OrderCountDownTime;

public class OrderMsgEvent {

    private OrderCountDownTime orderCountDownTime;

    public OrderCountDownTime getOrderCountDownTime() {
        return orderCountDownTime;
    }

    public void setOrderCountDownTime(OrderCountDownTime orderCountDownTime) {
        this.orderCountDownTime = orderCountDownTime;
    }
}
