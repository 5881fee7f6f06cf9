package com.veldavio.qixing.module.live.bean;

import java.io.Serializable;

/**
 * What a live classroom needs: its chat group, its stream and the class's name and description.
 * It travels to the classroom as an Intent extra.
 */
public class LiveParamBean implements Serializable {
    public String groupId;
    public String liveStreamUrl;
    public String title;
    public String desc;
}
