/*
 * Describes a gift, used both for the gift catalogue and for the gifts users have sent on a post.
 */
package com.veldavio.qixing.module.find.bean;

public class GiftBean {

    public String nickname;
    public String avatar;
    public String createTime;
    public String giftIcon;
    public String giftNum;
    public double giftPrice;
    public String giftTitle;
    public  int userGiftId;
    public int giftId;
}
