package com.veldavio.qixing.module.mine.bean;

/**
 * One question of the help centre with its answer.
 */
public class HelpBean {
    public int id;
    public String title;
    public String content;

    public String getTitle() {
        return title;
    }
}
