/*
 * Holds the fields of a payment request: app and merchant ids, nonce, package, prepay id,
 * signature, sign type and timestamp, plus the order number and an ali string.
 */
package com.veldavio.qixing.module.course.bean;

import com.google.gson.annotations.SerializedName;

public class PayBean {
    public String appId;
    public String createTime;
    public String mchId;
    public String nonceStr;
    public String orderNo;
    /**
     * Because package is a Java keyword, Gson maps the JSON key "package" onto packageX through
     * this annotation.
     */
    @SerializedName("package")
    public String packageX;
    public String paySign;
    public String prepay_id;
    public String signType;
    public String timeStamp;


    public String ali;

}
