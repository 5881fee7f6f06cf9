package com.veldavio.qixing.module.splash.bean;

/**
 * The start-screen image and where a tap on it leads.
 */
public class SplashBean {
    public String imageUrl;
    public String linkUrl;
}
