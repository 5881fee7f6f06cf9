/*
 * Plain data holder of seven public string fields: key id and secret, security token, bucket,
 * region, expiration and url.
 */
package com.veldavio.qixing.module.main.bean;

public class OssBean {
    public String accessKeyId;
    public String accessKeySecret;
    public String bucket;
    public String expiration;
    public String region;
    public String securityToken;
    public String url;
}
