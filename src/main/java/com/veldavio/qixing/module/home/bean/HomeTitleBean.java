/*
 * Section header text and its icon's drawable resource id, as bound by HomeTitleAdapter.
 */
package com.veldavio.qixing.module.home.bean;

/**
 * @Description: 首页标题
 */
public class HomeTitleBean {
    public String value;
    public int image;

}
