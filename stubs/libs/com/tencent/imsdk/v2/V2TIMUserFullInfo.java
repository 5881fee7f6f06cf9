package com.tencent.imsdk.v2;

/** Stands in for Tencent IM's profile (see V2TIMManager for why): what setSelfInfo takes. */
public class V2TIMUserFullInfo {
    public static final int V2TIM_GENDER_UNKNOWN = 0;
    public static final int V2TIM_GENDER_MALE = 1;
    public static final int V2TIM_GENDER_FEMALE = 2;
    String nickName;
    String faceUrl;

    public void setNickname(String nickName) {
        this.nickName = nickName;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    /** Nothing here shows a gender, so it is not kept. */
    public void setGender(int gender) {
    }
}
