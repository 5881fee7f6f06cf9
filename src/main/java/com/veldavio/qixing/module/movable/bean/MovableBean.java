/*
 * Summary of one activity in a list; MovableContract and MovableFContract views receive lists of
 * it through showMovable.
 */
package com.veldavio.qixing.module.movable.bean;

public class MovableBean {

    public String activityDesc;
    public int activityId;
    public String activityImage;
    public String activityStatus;
    public String activityTitle;
    public String activityType;
    public String activityUserStatus;
    public String endTime;
}
