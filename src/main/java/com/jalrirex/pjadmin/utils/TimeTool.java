package com.jalrirex.pjadmin.utils;

import com.jalrirex.pjadmin.model.TimeRangeInfo;

import java.util.Calendar;

/**
 * Time ranges and deadline texts, on the server-corrected clock.
 */
public class TimeTool {

    /**
     * The default list range, in seconds: from the start of the day one month ago to the end of
     * today.
     */
    public static TimeRangeInfo getEarlyMonth() {
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(SpServerTimeUtil.getSystemTime());
        end.set(Calendar.HOUR_OF_DAY, 23);
        end.set(Calendar.MINUTE, 59);
        end.set(Calendar.SECOND, 59);
        end.set(Calendar.MILLISECOND, 0);
        Calendar start = (Calendar) end.clone();
        start.add(Calendar.MONTH, -1);
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        TimeRangeInfo info = new TimeRangeInfo();
        info.setStartTime(start.getTimeInMillis() / 1000);
        info.setEndTime(end.getTimeInMillis() / 1000);
        return info;
    }

    /**
     * The badge text for a deadline given in seconds: days left, due today, or days overdue.
     * "" when the deadline is missing or unreadable.
     */
    public static String getDayDiff2Today(String deadlineSeconds) {
        long seconds;
        try {
            seconds = Long.parseLong(deadlineSeconds.trim());
        } catch (Exception e) {
            return "";
        }
        if (seconds <= 0) {
            return "";
        }
        long days = startOfDay(seconds * 1000) / 86400000L - startOfDay(SpServerTimeUtil.getSystemTime()) / 86400000L;
        if (days > 0) {
            return "剩" + days + "天";
        } else if (days == 0) {
            return "今天到期";
        }
        return "超期" + (-days) + "天";
    }

    public static int getYear(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar.get(Calendar.YEAR);
    }

    /** Local midnight of the day, shifted to UTC so that whole days divide evenly. */
    private static long startOfDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis() + calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET);
    }
}
