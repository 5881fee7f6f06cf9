/*
 * Holds one amount option: a display string, the numeric value as a double and an other-amount
 * flag. All three are set in the constructor and can be changed through setters.
 */
package com.veldavio.qixing.module.mine.bean;

public class MyBalanceBean {

    /**
     * The string and the double are stored separately, so nothing keeps the display text in step
     * with the numeric value.
     */
    private String electronicMoney;
    private double money;
    private boolean isOtherAmount;

    public MyBalanceBean(String electronicMoney, double money, boolean isOtherAmount) {
        this.electronicMoney = electronicMoney;
        this.money = money;
        this.isOtherAmount = isOtherAmount;
    }

    public String getElectronicMoney() {
        return electronicMoney;
    }

    public void setElectronicMoney(String electronicMoney) {
        this.electronicMoney = electronicMoney;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public boolean isOtherAmount() {
        return isOtherAmount;
    }

    /**
     * The setter is named setOtherAmount to pair with isOtherAmount(), the usual form for a
     * boolean property.
     */
    public void setOtherAmount(boolean otherAmount) {
        isOtherAmount = otherAmount;
    }
}
