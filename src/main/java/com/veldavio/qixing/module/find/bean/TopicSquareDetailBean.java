/*
 * Holds one topic's image, name and description together with its posts. Serializing it also
 * serializes postList, so each PostListBean it holds must be serializable too.
 */
package com.veldavio.qixing.module.find.bean;

import com.veldavio.qixing.module.movable.bean.PostListBean;

import java.io.Serializable;
import java.util.List;

public class TopicSquareDetailBean implements Serializable {
    public int topicId;
    public String topicImage;
    public String topicName;
    public String topicDesc;

    public List<PostListBean> postList;
}
