/*
 * Converts between Date values and the fixed text patterns used for service data, stored values
 * and on-screen text. Each method builds a new SimpleDateFormat with the locale from
 * getCurrentLocale, so month and weekday names follow the language that
 * LangUtils.getCurrentLanguage picks. Parsers print the stack trace and return null when the text
 * does not match their pattern, so callers must check for null. Two formatters change word order
 * when that language is French.
 */
package com.ixlavio.scolarit.coba.utils;

import android.content.Context;

import com.ixlavio.scolarit.coba.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    public static Locale getCurrentLocale() {
        // Builds the Locale from the bare language code only, with no country part, so only the
        // language affects month and weekday names.
        return new Locale(LangUtils.getCurrentLanguage());
    }

    public static Date parseWebserviceDate(String s) {
        // Compact eight-digit year, month and day with no separators; the result is local midnight
        // of that day in the default time zone.
        SimpleDateFormat s_in = new SimpleDateFormat("yyyyMMdd", getCurrentLocale());
        try {
            Date date = s_in.parse(s);
            return date;
        } catch (ParseException e) {
            e.printStackTrace();
            // Only a ParseException is caught; the null result is how callers learn the text was
            // not in this pattern.
            return null;
        }
    }

    public static Date parseWebserviceDateHour(String s) {
        SimpleDateFormat s_in = new SimpleDateFormat("yyyyMMdd HHmm", getCurrentLocale());
        try {
            Date date = s_in.parse(s);
            return date;
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Date parseDate(String s) {
        SimpleDateFormat s_in = new SimpleDateFormat("yyyy/MM/dd", getCurrentLocale());
        try {
            Date date = s_in.parse(s);
            return date;
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Date parseWebserviceHourMin(String s) {
        // Only hour and minutes are set, so the date part falls back to the epoch day in the
        // default time zone; for example "0930" gives 09:30 on that day.
        SimpleDateFormat s_in = new SimpleDateFormat("HHmm", getCurrentLocale());
        try {
            Date date = s_in.parse(s);
            return date;
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Date parseHourMinString(String s) {
        // Same as parseWebserviceHourMin but with a colon, for example "09:30".
        SimpleDateFormat s_in = new SimpleDateFormat("HH:mm", getCurrentLocale());
        try {
            Date date = s_in.parse(s);
            return date;
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Date parseFullWebserviceDate(String s) {
        // Dash-separated date with a colon-separated time to the second.
        SimpleDateFormat s_in = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", getCurrentLocale());
        try {
            Date date = s_in.parse(s);
            return date;
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String formatToWebserviceFormat(Date date) {
        SimpleDateFormat s = new SimpleDateFormat("yyyyMMdd", getCurrentLocale());
        // Produces the same compact pattern that parseWebserviceDate reads back.
        return s.format(date);
    }

    public static String parseDateToDefaultFormat(Date date) {
        SimpleDateFormat s = new SimpleDateFormat("yyyy/MM/dd", getCurrentLocale());
        return s.format(date);
    }

    public static String parseDateToDefaultHourFormat(Date date) {
        SimpleDateFormat s = new SimpleDateFormat("HH:mm", getCurrentLocale());
        return s.format(date);
    }

    public static String parseDateToWebserviceHourFormat(Date date) {
        SimpleDateFormat s = new SimpleDateFormat("HHmm", getCurrentLocale());
        return s.format(date);
    }

    public static String parseDateToDay(Date date) {
        SimpleDateFormat s = new SimpleDateFormat("dd", getCurrentLocale());
        return s.format(date);
    }

    public static String parseDateToDayOfWeek(Date date) {
        // "EEE" gives the abbreviated weekday name in the app language.
        SimpleDateFormat s = new SimpleDateFormat("EEE", getCurrentLocale());
        return s.format(date);
    }

    public static Date parseFromFullMonthYear(String date) {
        // The full month name must be spelled in the app language, so text made by
        // getFullMonthAndYearFromDate parses back to the first day of that month.
        SimpleDateFormat format = new SimpleDateFormat("MMMM yyyy", getCurrentLocale());
        try {
            return format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getCurrentFullMonth() {
        SimpleDateFormat s = new SimpleDateFormat("MMMM yyyy", getCurrentLocale());
        // Uses the current time from the default-zone Calendar.
        return s.format(Calendar.getInstance().getTime());
    }

    public static String getFullMonthAndYearFromDate(Date date) {
        SimpleDateFormat s = new SimpleDateFormat("MMMM yyyy", getCurrentLocale());
        return s.format(date);
    }

    public static String getFullDayMonthAndYearFromDate(Date date) {
        String format = "EEEE, MMMM dd, yyyy";
        // French puts the day before the month and drops the comma; every other language uses the
        // month-first pattern.
        if (LangUtils.getCurrentLanguage().equals(LangUtils.LANG_FR)) {
            format = "EEEE dd MMMM yyyy";
        }

        SimpleDateFormat s = new SimpleDateFormat(format, getCurrentLocale());
        return s.format(date);
    }

    public static String getFormattedHour(Context context, int hour, int min) {
        // The text comes through LangUtils, so a downloaded translation of format_hour_min
        // overrides the bundled one; the hour is passed unpadded.
        if (min == 0) {
            return LangUtils.getInstance().getString(R.string.format_hour_min, hour, "00");
        }
        // Pads minutes below ten, for example 5 becomes "05", while 12 is passed as the number
        // itself.
        return LangUtils.getInstance().getString(R.string.format_hour_min, hour, (min > 9) ? min : "0" + min);
    }

    public static String formatDateInboxFormat(Date date) {
        // Same French reordering as getFullDayMonthAndYearFromDate, with the time appended.
        String format = "MMMM dd, yyyy HH:mm";
        if (LangUtils.getCurrentLanguage().equals(LangUtils.LANG_FR)) {
            format = "dd MMMM yyyy HH:mm";
        }
        SimpleDateFormat s = new SimpleDateFormat(format, getCurrentLocale());
        return s.format(date);
    }

    public static String formatDateReminderFormat(Date date) {
        SimpleDateFormat s = new SimpleDateFormat("yyyy/MM/dd HH:mm", getCurrentLocale());
        return s.format(date);
    }

    public static String formatIdCartDate(Date date) {
        SimpleDateFormat s = new SimpleDateFormat("dd MMMM yyyy HH:mm:ss", getCurrentLocale());
        return s.format(date);
    }

    public static String formatDateAgendaFormat(Date date1, Date date2) {
        // Only the start shows its date; the end shows its time alone, so its day is not visible
        // in the text.
        SimpleDateFormat s = new SimpleDateFormat("yyyy/MM/dd HH:mm", getCurrentLocale());
        SimpleDateFormat s2 = new SimpleDateFormat("HH:mm", getCurrentLocale());
        return s.format(date1) + " - " + s2.format(date2);
    }

    public static Date addWeekToDate(Date date, int weekCount) {
        // Calendar.add carries across month and year boundaries, and a negative count moves the
        // date back.
        Calendar calender = Calendar.getInstance();
        calender.setTime(date);
        calender.add(Calendar.WEEK_OF_YEAR, weekCount);
        return calender.getTime();
    }

    public static long getTimestamp() {
        // Milliseconds since the epoch for the current instant.
        return Calendar.getInstance().getTimeInMillis();
    }
}
