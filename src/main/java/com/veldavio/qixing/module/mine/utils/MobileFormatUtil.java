package com.veldavio.qixing.module.mine.utils;

import java.util.regex.Pattern;

/**
 * Phone number checks.
 */
public class MobileFormatUtil {
    private static final Pattern MOBILE = Pattern.compile("1[3-9]\\d{9}");

    /** True for a mainland-China mobile number: 11 digits, "1" then 3-9. */
    public static boolean isMobileNum(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
