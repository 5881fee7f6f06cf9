/*
 * Holds one balance log entry. It defines value equality and hashing over all four fields, so
 * equal entries match in lists and collapse in hash-based sets and maps.
 */
package com.veldavio.qixing.module.mine.bean;

import java.util.Objects;

public class MyBalanceDetailBean {

    private String balanceLogType;
    private double changePrice;
    private String createTime;
    private String freezeStatus;

    public String getBalanceLogType() {
        return balanceLogType;
    }

    public void setBalanceLogType(String balanceLogType) {
        this.balanceLogType = balanceLogType;
    }

    public double getChangePrice() {
        return changePrice;
    }

    public void setChangePrice(double changePrice) {
        this.changePrice = changePrice;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getFreezeStatus() {
        return freezeStatus;
    }

    public void setFreezeStatus(String freezeStatus) {
        this.freezeStatus = freezeStatus;
    }

    @Override
    public boolean equals(Object o) {
        // 自反性
        if (this == o) return true;

        // instanceof is false for null, so equals(null) returns false without a separate check.
        // Subclass instances can pass this test.
        if (!(o instanceof MyBalanceDetailBean)) {
            return false;
        }

        // changePrice is autoboxed to Double, so Double.equals rules apply. NaN equals NaN, but
        // 0.0 and -0.0 are unequal.
        MyBalanceDetailBean that = (MyBalanceDetailBean) o;

        // 只比较 balanceLogType，changePrice，createTime，freezeStatus
        return Objects.equals(getBalanceLogType(), that.getBalanceLogType())
                && Objects.equals(getChangePrice(), that.getChangePrice())
                && Objects.equals(getCreateTime(), that.getCreateTime())
                && Objects.equals(getFreezeStatus(), that.getFreezeStatus());
    }

    /**
     * Hashes the same four fields that equals compares, so equal objects hash alike. Changing a
     * field after the object is placed in a HashSet or used as a map key breaks later lookups.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getBalanceLogType(), getChangePrice(), getCreateTime(), getFreezeStatus());
    }

    /**
     * Quotes changePrice like the string fields, so a price of 12.5 prints as changePrice='12.5'.
     */
    @Override
    public String toString() {
        return "MyBalanceDetailBean{" +
                "balanceLogType='" + balanceLogType + '\'' +
                ", changePrice='" + changePrice + '\'' +
                ", createTime='" + createTime + '\'' +
                ", freezeStatus='" + freezeStatus + '\'' +
                '}';
    }
}
