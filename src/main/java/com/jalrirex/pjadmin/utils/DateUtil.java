package com.jalrirex.pjadmin.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting and day comparison.
 */
public class DateUtil {

    public static final String DATE_FORMAT_SIMPLE = "yyyy-MM-dd";

    /** Compares the calendar days of two dates: -1 when d1 is earlier, 0 on the same day, 1 when later. */
    public static int compare(Date d1, Date d2) {
        String s1 = getDateStringFormat(d1, "yyyyMMdd");
        String s2 = getDateStringFormat(d2, "yyyyMMdd");
        int c = s1.compareTo(s2);
        return c < 0 ? -1 : (c > 0 ? 1 : 0);
    }

    public static String getDateStringFormat(Date date, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }
}
