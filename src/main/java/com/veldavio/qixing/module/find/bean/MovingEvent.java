/*
 * Carries a post id paired with a count, both set by its constructor.
 */
package com.veldavio.qixing.module.find.bean;

public class MovingEvent {

    public int postId;
    public int num;

    public MovingEvent(int postId, int num) {
        this.postId = postId;
        this.num = num;
    }
}
