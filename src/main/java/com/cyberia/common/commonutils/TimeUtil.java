/*
 * Formats epoch milliseconds with a given pattern, in the default locale and time zone.
 */
package com.cyberia.common.commonutils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
    /**
     * Eight digits: year, month, day.
     */
    public static final String dateFormatYMD3 = "yyyyMMdd";

    public static String formatData(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
