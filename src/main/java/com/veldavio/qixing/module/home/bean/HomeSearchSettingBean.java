package com.veldavio.qixing.module.home.bean;

/**
 * @Description: 记录搜索关键字和搜索类型
 */
public class HomeSearchSettingBean {
    /**
     * Both fields start null. Nothing here makes either one required.
     */
    public String search;//搜索关键字
    public String title;//类型标题
}
