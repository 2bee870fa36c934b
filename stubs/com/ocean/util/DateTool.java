// Stand-in for the unavailable com.ocean.util.DateTool helper.
package com.ocean.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTool {

    /** Formats epoch milliseconds with the pattern. */
    public static String parseDateString(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
}
