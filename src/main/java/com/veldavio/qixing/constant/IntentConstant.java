/*
 * Extra key names shared by screens that pass data through intents, so sender and receiver read
 * and write the same string.
 */
package com.veldavio.qixing.constant;

public interface IntentConstant {
    String EXTRA_TOPIC_NAME = "extra_topic_name";
    String EXTRA_CHANGE_PWD_TYPE = "extra_change_pwd_type";
    String EXTRA_OLD_TEL_PHONE = "extra_old_tel_phone";
    String EXTRA_SET_NEW_PWD_PHONE = "extra_set_new_pwd_phone";
    String EXTRA_OPEN_ID = "extra_open_id";
    String EXTRA_THREE_TYPE = "extra_three_type";
    String EXTRA_PERSONAL_TYPE = "extra_personal_type";
    String EXTRA_MOTIFY_USER_INFO_LABEL = "extra_motify_user_info_label";//修改个人资料label
    String EXTRA_IS_PURCHASED = "extra_is_purchased";//是否已购买

    /**
     * Each value must stay distinct, or two extras put in one intent would overwrite each other.
     */
    String EXTRA_IS_GROUP = "extra_is_group";
    String EXTRA_BALANCE = "extra_balance";//可提现金额
    String EXTRA_TYPE = "extra_type";
}
