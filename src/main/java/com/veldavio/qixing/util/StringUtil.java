/*
 * Static string helpers: resource lookup through the application context, an emptiness test and
 * the yuan sign.
 */
package com.veldavio.qixing.util;

import androidx.annotation.StringRes;

import com.veldavio.qixing.base.BaseApplication;

public class StringUtil {

    public static String getResString(@StringRes int resId) {
        return BaseApplication.getApplication().getResources().getString(resId);
    }

    /**
     * 判断字符串是否为空
     *
     * @param str 字符串
     * @return 是否为空
     */
    public static boolean isEmpty(String str) {
        // Treats "null" in any case as empty, so "NULL" gives true; testing it before str == null
        // cannot throw, because equalsIgnoreCase(null) returns false.
        return "null".equalsIgnoreCase(str) || str == null ||
                "".equalsIgnoreCase(str);
    }

    /**
     * 获取人民币单位（"¥"）
     */
    public static String getChineseYuan() {
        return "\u00A5";//rmb
    }

}
