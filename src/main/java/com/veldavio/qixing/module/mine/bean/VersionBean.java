/*
 * Holds version details as public fields; AboutUsContract's View receives it.
 */
package com.veldavio.qixing.module.mine.bean;

public class VersionBean {

    public String version;
    public String desc;
    public boolean isFlag;
    public String url;
    public String name;
    public String updateTime;
}
