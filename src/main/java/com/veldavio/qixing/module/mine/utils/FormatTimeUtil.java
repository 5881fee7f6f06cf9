package com.veldavio.qixing.module.mine.utils;

import java.util.Locale;

/**
 * The parts of a duration in milliseconds as two-digit text: 3725000 ms gives hours "01",
 * minutes "02", seconds "05".
 */
public class FormatTimeUtil {

    /** Whole hours. */
    public static String formatTimeH(int ms) {
        return String.format(Locale.CHINA, "%02d", ms / 3600000);
    }

    /** Minutes within the hour. */
    public static String formatTimeM(int ms) {
        return String.format(Locale.CHINA, "%02d", ms / 60000 % 60);
    }

    /** Seconds within the minute. */
    public static String formatTimeS(int ms) {
        return String.format(Locale.CHINA, "%02d", ms / 1000 % 60);
    }
}
