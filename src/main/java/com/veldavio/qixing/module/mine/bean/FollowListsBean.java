/*
 * Wraps one page of the users being followed as a list of FollowListBean. Each entry holds the
 * same fields as a follower entry: public id, type and flags, plus private avatar, nickname,
 * introduction and mutualStatus that can only be read through getters.
 */
package com.veldavio.qixing.module.mine.bean;

import java.util.List;

/**
 * One page of the users the user follows.
 */
public class FollowListsBean {
    /**
     * Stays null unless it is assigned; the class sets no empty default.
     */
    private List<FollowListBean> followList;

    public List<FollowListBean> getFollowList() {
        return followList;
    }

    public static class FollowListBean {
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
