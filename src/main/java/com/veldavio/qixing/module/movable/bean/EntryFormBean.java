/*
 * Holds the registration form layout for one activity. SignUpPresenter requests it and hands it to
 * SignUpContract.View.showEntryFor. The public fields mirror the keys of the sample payload in the
 * class comment: fixed and configurable form entries, a team section with its own fixed and
 * configurable entries, and the pick lists of categories, areas and groups. Every class here
 * implements Serializable, so the whole tree can be passed as one object, and MovableDetailsBean
 * embeds it as baseOptionList.
 */
package com.veldavio.qixing.module.movable.bean;

import java.io.Serializable;
import java.util.List;

public class EntryFormBean implements Serializable {



    /**
     * category : [{"courseCategoryId":1,"courseCategoryName":"羽毛球"},{"courseCategoryId":2,"courseCategoryName":"篮球"}]
     * fixedObj : [{"name":"报名组别","value":"","optionType":"","emptyStatus":false}]
     * configObj : [{"name":"粉丝昵称","value":"","type":"text","emptyStatus":false},{"name":"粉丝性别","value":"","type":"select","emptyStatus":false},{"name":"球队介绍","value":"","type":"text","emptyStatus":false}]
     * teamObj : {"fixedObj":[{"name":"球队名称","value":"","optionType":"","emptyStatus":false},{"name":"主场场地","value":"","optionType":"","emptyStatus":false}],"configObj":[{"name":"球队Logo","value":"","type":"img","emptyStatus":0},{"name":"球场主场介绍","value":"","type":"text","emptyStatus":0}]}
     * activityArea : [{"activityArea":"上海市","activityAreaId":694},{"activityArea":"安徽省","activityAreaId":1725},{"activityArea":"北京市","activityAreaId":3599},{"activityArea":"吉林省","activityAreaId":8407}]
     * activityGroup : [{"activityGroup":"A组","activityGroupId":10},{"activityGroup":"B组","activityGroupId":11},{"activityGroup":"C组","activityGroupId":12}]
     */

    public TeamObjBean teamObj;
    public List<CategoryBean> category;
    public List<FixedObjBean> fixedObj;
    /**
     * configObj reuses FixedObjBean, and its entries fill the type field with the entry kind seen
     * in the sample (text, select, img) rather than optionType.
     */
    public List<FixedObjBean> configObj;
    public List<ActivityAreaBean> activityArea;
    public List<ActivityGroupBean> activityGroup;

    /**
     * Team part of the form, split like the top level into fixed and configurable entries;
     * SignUpGroupBean and MovableDetailsBean.playerList reuse it per team.
     */
    public static class TeamObjBean implements Serializable {
        public List<FixedObjBean> fixedObj;
        public List<FixedObjBean> configObj;
    }

    public static class CategoryBean implements Serializable {
        /**
         * courseCategoryId : 1
         * courseCategoryName : 羽毛球
         */

        public int courseCategoryId;
        public String courseCategoryName;
    }

    /**
     * One form entry, shared by the fixed and configurable lists; in the sample, fixed entries
     * carry optionType and configurable ones carry type.
     */
    public static class FixedObjBean implements Serializable {
        /**
         * name : 报名组别
         * value :
         * optionType :
         * emptyStatus : false
         */

        public String name;
        public String value;
        public String optionType;
        public boolean emptyStatus;
        public String type;

        /**
         * Prints every field, with null ones printed as the text null, which is useful when
         * logging a single entry.
         */
        @Override
        public String toString() {
            return "FixedObjBean{" +
                    "name='" + name + '\'' +
                    ", value='" + value + '\'' +
                    ", optionType='" + optionType + '\'' +
                    ", emptyStatus=" + emptyStatus +
                    ", type='" + type + '\'' +
                    '}';
        }
    }

    public static class ActivityAreaBean implements Serializable {
        /**
         * activityArea : 上海市
         * activityAreaId : 694
         */

        public String activityArea;
        public int activityAreaId;
    }

    public static class ActivityGroupBean implements Serializable {
        /**
         * activityGroup : A组
         * activityGroupId : 10
         */

        public String activityGroup;
        public int activityGroupId;
    }
}
