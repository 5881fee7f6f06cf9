package com.veldavio.qixing.module.live.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One group chat line of the live room: the text, the sender's nickname and avatar, and the row
 * type (1 received, 2 sent).
 */
public class MsgBean implements MultiItemEntity {
    public String msg;
    public String name;
    public String headUrl;
    private final int type;

    public MsgBean(String msg, String name, String headUrl, int type) {
        this.msg = msg;
        this.name = name;
        this.headUrl = headUrl;
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
