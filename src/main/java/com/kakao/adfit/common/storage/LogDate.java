package com.kakao.adfit.common.storage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The day of a DailyLog, written and read back as "yyyyMMdd" in the device's time zone. Text that
 * does not parse gives an invalid date.
 */
public final class LogDate {

    private final String text;

    public LogDate(long millis) {
        this.text = format(millis);
    }

    public LogDate(String text) {
        String date = null;
        try {
            date = format(new SimpleDateFormat("yyyyMMdd", Locale.US).parse(text).getTime());
        } catch (ParseException | RuntimeException e) {
            // stays invalid
        }
        this.text = text != null && text.equals(date) ? date : null;
    }

    public boolean isValid() {
        return text != null;
    }

    public boolean isSameDate(long millis) {
        return format(millis).equals(text);
    }

    @Override
    public String toString() {
        return text;
    }

    private static String format(long millis) {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(millis));
    }
}
