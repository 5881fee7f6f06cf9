/*
 * Pairs a button label with a drawable resource id for a home page button.
 */
package com.veldavio.qixing.module.home.bean;

/**
 * @Description: 首页 - Button数据对象
 */
public class HomeButtonBean {
    public String name;
    public int drawable;

    public HomeButtonBean(String name, int drawable) {
        this.name = name;
        this.drawable = drawable;
    }
}
