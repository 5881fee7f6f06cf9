/*
 * Holds the discover home feed handed to showDynamic. It bundles activities, topics, posts and
 * activity details, so a single response fills every section of that screen.
 */
package com.veldavio.qixing.module.find.bean;

import com.veldavio.qixing.module.movable.bean.MovableDetailsBean;
import com.veldavio.qixing.module.movable.bean.PostListBean;

import java.io.Serializable;
import java.util.List;

public class FindHomeBean {

    public List<ActiveListBean> activeList;
    public List<TopicListBean> topicList;
    public List<PostListBean> postList;
    public List<MovableDetailsBean> activity;


    public static class ActiveListBean {
        public String activityImage;
        public String activityTitle;
        public String joinNum;
        public int activityId;
    }

    /**
     * Serializable, and reused by TopicSquareBean for both its hot and full topic lists.
     */
    public static class TopicListBean implements Serializable {
        public String topicImage;
        public String topicName;
        public String topicDesc;
        public int topicId;
    }

}
