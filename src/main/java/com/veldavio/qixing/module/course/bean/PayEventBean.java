/*
 * Wraps a single isSuccess flag, which is set only through the constructor.
 */
package com.veldavio.qixing.module.course.bean;

public class PayEventBean {

    public boolean isSuccess;

    public PayEventBean(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

}
