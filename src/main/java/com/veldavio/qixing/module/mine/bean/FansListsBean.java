/*
 * Wraps one page of followers as a list of FanListBean. Each entry holds a follower's id, type,
 * flags and profile text. The id, type and flag fields are public and can be written directly,
 * while avatar, nickname, introduction and mutualStatus are private with getters only.
 */
package com.veldavio.qixing.module.mine.bean;

import java.util.List;

/**
 * One page of the users who follow the user.
 */
public class FansListsBean {
    /**
     * Stays null unless it is assigned; the class sets no empty default.
     */
    private List<FanListBean> fanList;

    public List<FanListBean> getFanList() {
        return fanList;
    }

    public static class FanListBean {
        public int userId;
        public String userType;
        public boolean privateNoticeStatus;
        public int isPick;
        private String avatar;
        private String nickname;
        private String introduction;
        /**
         * Private with only a getter, so callers cannot change it in place the way they can the
         * public fields above.
         */
        private boolean mutualStatus;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getIntroduction() {
            return introduction;
        }

        public boolean getMutualStatus() {
            return mutualStatus;
        }
    }
}
