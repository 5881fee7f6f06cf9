package com.veldavio.qixing.module.live.bean;

/**
 * One video tile of the classroom: whose stream it is and whether that stream is on.
 */
public class CameraBean {
    public String UserId;
    public boolean available;
}
