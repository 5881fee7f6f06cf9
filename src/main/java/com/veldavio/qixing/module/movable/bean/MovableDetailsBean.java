/*
 * Full detail of one activity, delivered by MovableDetailsPresenter.getExerciseMatchInfo. Besides
 * the summary fields it shares with MovableBean, it carries the registration form as an
 * EntryFormBean, the teams as team form sections and one page of posts. That post page follows the
 * paging and order arguments of the request.
 */
package com.veldavio.qixing.module.movable.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Detail payload for MovableDetailsContract.View.showDetails. activityAreaId, activityGroupId and
 * courseCategoryId are Strings here.
 */
public class MovableDetailsBean implements Serializable {


    public String activityAreaId;
    public String activityDesc;
    public String activityGroupId;
    public int activityId;
    public String activityImage;
    public String activityStatus;
    public String activityTitle;
    public String activityType;
    public String activityUserStatus;
    public String activityWay;
    public String auditOption;
    public EntryFormBean baseOptionList;
    public String courseCategoryId;
    public String createTime;
    public String endTime;
    public String entryId;
    public String groupImId;
    public int joinNum;
    public String liveStatus;
    public String paragraphs;
    public String programCategoryId;
    public String programCategoryName;
    public String programName;
    public String programUrl;
    public String programUrlCover;
    public String pushAddressUrl;
    public boolean saleStatus;
    public String startTime;
    public String updateTime;
    public String userActivityStatus;
    public boolean isLive;
    /**
     * Each entry reuses EntryFormBean.TeamObjBean, the same fixed and configurable name/value
     * lists used when registering a team.
     */
    public List<EntryFormBean.TeamObjBean> playerList;
    public List<PostListBean> postList;


}
