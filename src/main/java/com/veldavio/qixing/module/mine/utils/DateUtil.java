package com.veldavio.qixing.module.mine.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates and countdowns of the user's area.
 */
public class DateUtil {
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /** Today's date in the pattern, e.g. "yyyy年MM月dd日" gives "2026年12月17日". */
    public static String curTimeDate(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /**
     * Time left as countdown text: "02时03分04秒", with "N天" in front from one day on; nothing
     * left gives "00时00分00秒".
     */
    public static String timeParse(long ms) {
        long seconds = Math.max(0, ms) / 1000;
        long days = seconds / 86400;
        String time = String.format(Locale.CHINA, "%02d时%02d分%02d秒", seconds / 3600 % 24, seconds / 60 % 60, seconds % 60);
        return days > 0 ? days + "天" + time : time;
    }

    /** The date text read in the pattern, as epoch milliseconds. */
    public static long getMillis(String date, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime();
    }

    /**
     * Milliseconds from now until countDown, a "yyyy-MM-dd HH:mm:ss" time (when an unpaid order
     * is cancelled); 0 when that time has passed or cannot be read.
     */
    public static long transTimeToLong(String countDown) {
        try {
            return Math.max(0, getMillis(countDown, DATE_TIME) - System.currentTimeMillis());
        } catch (ParseException e) {
            return 0;
        }
    }
}
