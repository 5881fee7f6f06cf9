/*
 * Holds the hot topics and the full topic list for the topic square.
 */
package com.veldavio.qixing.module.find.bean;

import java.util.List;

public class TopicSquareBean {


    public List<FindHomeBean.TopicListBean> hotTopicList;
    public List<FindHomeBean.TopicListBean> topicList;
}
