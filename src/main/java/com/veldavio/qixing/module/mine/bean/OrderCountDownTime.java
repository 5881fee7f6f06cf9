package com.veldavio.qixing.module.mine.bean;

/**
 * The pay countdown of one unpaid order: milliseconds left, and a flag the order list flips on
 * every tick.
 */
public class OrderCountDownTime {
    private long useTime;
    private final String orderNo;
    private boolean timeFlag;

    public OrderCountDownTime(long useTime, String orderNo) {
        this.useTime = useTime;
        this.orderNo = orderNo;
    }

    public long getUseTime() {
        return useTime;
    }

    public void setUseTime(long useTime) {
        this.useTime = useTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public boolean isTimeFlag() {
        return timeFlag;
    }

    public void setTimeFlag(boolean timeFlag) {
        this.timeFlag = timeFlag;
    }
}
