/*
 * Holds the followed-users feed handed whole to showFollow: the users listed with their follow
 * state, and the posts shown beneath them.
 */
package com.veldavio.qixing.module.find.bean;

import com.veldavio.qixing.module.movable.bean.PostListBean;

import java.util.List;

public class FindFollowBean {

    public List<FollowListBean> followList;
    public List<PostListBean> postList;

    public static class FollowListBean {
        public String avatar;
        public String nickname;

        public String userType;
        public boolean followStatus;
        public boolean isPick;


        public int userId;
    }
}
