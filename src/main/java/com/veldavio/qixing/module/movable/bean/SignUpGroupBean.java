/*
 * Sign-up entry pairing a name, code, gender and url with a team form section; gender starts with
 * a preset default.
 */
package com.veldavio.qixing.module.movable.bean;

public class SignUpGroupBean {
    public String name;
    public String code;
    public String gender = "男";
    public EntryFormBean.TeamObjBean mBean;
    public String url;
}
