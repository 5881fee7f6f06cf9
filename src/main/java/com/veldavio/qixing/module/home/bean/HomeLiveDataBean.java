package com.veldavio.qixing.module.home.bean;

/**
 * @Description: 直播数据
 */
public class HomeLiveDataBean {

}
