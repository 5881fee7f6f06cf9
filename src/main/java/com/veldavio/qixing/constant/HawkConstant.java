/*
 * Key strings for stored values: the login flag, user info, access token, guide flag and home
 * search history.
 */
package com.veldavio.qixing.constant;

public interface HawkConstant {
    String HAWK_IS_LOGIN = "hawk_is_login";//是否已经登录
    String HAWK_USER_INFO = "userInfo";//用户信息
    String HAWK_ACCESS_TOKEN = "accessToken";//token
    String HAWK_IS_GUIDE = "hawk_is_guide";
    String HAWK_HOME_SEARCH_HISTORY = "hawk_home_search_history";
}
