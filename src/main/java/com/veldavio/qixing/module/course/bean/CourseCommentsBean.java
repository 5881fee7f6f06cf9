/*
 * Holds one course comment: the author's avatar and nickname, the text, its id, the creation time
 * and a float score.
 */
package com.veldavio.qixing.module.course.bean;

public class CourseCommentsBean {


    public String avatar;
    public String comment;
    public int courseCommentId;
    public String createTime;
    public String nickname;
    public float score;
}
