package com.kt360.safe.anew.util;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time formatting of the new screens. Dates travel as "yyyy-MM-dd", date-times as
 * "yyyy-MM-dd HH:mm:ss"; parsing also accepts the shorter forms.
 */
public class TimeUtil {

    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    /**
     * Longer forms come first. With the length check in parse(), a text is only accepted by a form
     * that covers all of it. The time-only forms give a date on 1 Jan 1970.
     */
    private static final String[] PARSE_FORMATS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH", "yyyy-MM-dd", "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd", "HH:mm:ss", "HH:mm"};
    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    private static final String[] WEEK_SHORT = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    /**
     * One day in milliseconds, 86,400,000.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    /**
     * A new formatter is made on every call because SimpleDateFormat is not safe to share between
     * threads.
     */
    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** Parses any of the accepted forms; null when none fits. */
    private static Date parse(String text) {
        if (text == null) return null;
        text = text.trim();
        for (String f : PARSE_FORMATS) {
            SimpleDateFormat sdf = new SimpleDateFormat(f, Locale.CHINA);
            // Strict parsing rejects an out-of-range month or day instead of rolling it into the
            // next one.
            sdf.setLenient(false);
            try {
                Date d = sdf.parse(text);
                // parse() stops at unused trailing text, so a date-time tried against "yyyy-MM-dd"
                // would give just the date. Comparing the re-formatted length rejects that. It
                // also rejects one-digit fields, which format back two digits wide.
                if (d != null && sdf.format(d).length() == text.length()) return d;
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    private static long millis(String text) {
        Date d = parse(text);
        // Unreadable text becomes 0 (the 1970 epoch), and callers compare against that.
        return d == null ? 0L : d.getTime();
    }

    /** Now, in milliseconds. */
    public static long getTime() {
        return System.currentTimeMillis();
    }

    /** "yyyy-MM-dd HH:mm:ss". */
    public static String getDateTimeFromMillisecond(long millis) {
        return format(DATE_TIME, new Date(millis));
    }

    /** "yyyy-MM-dd" (shown date, parsed back by timeStrToSecond). */
    public static String getDateTimeFromMillisecond2(long millis) {
        return format(DATE, new Date(millis));
    }

    /** "yyyy-MM-dd" (date sent to the server). */
    public static String getDateTimeFromMillisecond3(long millis) {
        return format(DATE, new Date(millis));
    }

    /** "yyyy.MM.dd". */
    public static String getDateTimeFromMillisecond4(long millis) {
        return format("yyyy.MM.dd", new Date(millis));
    }

    /** "M月d日". */
    public static String getDateFromMillisecond(long millis) {
        return format("M月d日", new Date(millis));
    }

    /** "yyyy-MM-dd". */
    public static String getDateTimeFromCalendar(Calendar calendar) {
        return format(DATE, calendar.getTime());
    }

    /** "yyyy年MM月dd日". */
    public static String getDateTimeFromCalendar1(Calendar calendar) {
        return format("yyyy年MM月dd日", calendar.getTime());
    }

    /** "yyyy-MM". */
    public static String getDateTimeFromCalendarMonth(Calendar calendar) {
        return format("yyyy-MM", calendar.getTime());
    }

    /** "yyyy年MM月". */
    public static String getDateTimeFromCalendarMonth1(Calendar calendar) {
        return format("yyyy年MM月", calendar.getTime());
    }

    /** "yyyy-MM-dd". */
    public static String getDateTimeFromdate(Date date) {
        return format(DATE, date);
    }

    /** The weekday of a date, e.g. "星期一"; "" when the date cannot be read. */
    public static String getBannerWeekTime(Context context, String date) {
        Date d = parse(date);
        if (d == null) return "";
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 indexes WEEK starting at 星期日.
        // The context is not used.
        return WEEK[c.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** The short weekday of a date, e.g. "周一"; "" when the date cannot be read. */
    public static String getSimpleWeekTime(Context context, String date) {
        Date d = parse(date);
        if (d == null) return "";
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        return WEEK_SHORT[c.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** Seconds as "mm:ss" (a recording's length). */
    public static String getSecToMin(String seconds) {
        long s;
        try {
            // Parsing as a double lets "12.7" become 12; unreadable text becomes 0.
            s = (long) Double.parseDouble(seconds == null ? "0" : seconds.trim());
        } catch (NumberFormatException e) {
            s = 0;
        }
        return getSecToMin(s);
    }

    public static String getSecToMin(long seconds) {
        // Minutes do not wrap into hours: 3725 gives "62:05".
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** How long ago: "刚刚", "n分钟前", "n小时前", "昨天", else the date. */
    public static String getSpaceTime(long millis) {
        long diff = System.currentTimeMillis() - millis;
        // A time in the future gives a negative diff and shows "刚刚".
        if (diff < 60 * 1000L) return "刚刚";
        if (diff < 60 * 60 * 1000L) return diff / (60 * 1000L) + "分钟前";
        // Hours are shown only for times earlier on the same calendar day.
        if (isSameDay(millis, System.currentTimeMillis())) return diff / (60 * 60 * 1000L) + "小时前";
        // Moving the time one day ahead and landing on today means it was yesterday.
        if (isSameDay(millis + DAY, System.currentTimeMillis())) return "昨天";
        return format(DATE, new Date(millis));
    }

    private static boolean isSameDay(long a, long b) {
        return format(DATE, new Date(a)).equals(format(DATE, new Date(b)));
    }

    /** The length of the span from start to end: "x天x小时x分", "x小时x分" or "x分x秒". */
    public static String getZuCheDifferentTime(String start, String end) {
        Date s = parse(start);
        Date e = parse(end);
        if (s == null || e == null) return "";
        // A negative span counts as 0. E.g. 90061 s gives "1天1小时1分".
        long sec = Math.max(0, (e.getTime() - s.getTime()) / 1000);
        long days = sec / 86400;
        long hours = sec % 86400 / 3600;
        long mins = sec % 3600 / 60;
        if (days > 0) return days + "天" + hours + "小时" + mins + "分";
        if (hours > 0) return hours + "小时" + mins + "分";
        // Seconds are shown only for spans under an hour.
        return mins + "分" + sec % 60 + "秒";
    }

    /** The day after a "yyyy-MM-dd" date. */
    public static String getSpecifiedDayAfter(String date) {
        return shift(date, 1);
    }

    public static String getSpecifiedDayAfter1(String date) {
        return shift(date, 1);
    }

    /** The day before a "yyyy-MM-dd" date. */
    public static String getSpecifiedDayBefore(String date) {
        return shift(date, -1);
    }

    public static String getSpecifiedDayBefore1(String date) {
        return shift(date, -1);
    }

    private static String shift(String date, int days) {
        Date d = parse(date);
        // An unreadable date is shifted from today.
        if (d == null) d = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        // Calendar.add carries over month and year ends.
        c.add(Calendar.DAY_OF_MONTH, days);
        return format(DATE, c.getTime());
    }

    /**
     * A task of day (yyyy-MM-dd) starting at startTime ("HH:mm:ss" or a full date-time) can
     * still be handled: its start is not past.
     */
    public static boolean isCanHandle(String day, String startTime) {
        // Text of up to 8 characters is a time of day ("HH:mm:ss" or "HH:mm"), so the day is put
        // in front. Longer text is read as a full date-time. A start equal to now cannot be
        // handled.
        Date start = parse(startTime != null && startTime.trim().length() <= 8 ? day + " " + startTime : startTime);
        return start != null && start.getTime() > System.currentTimeMillis();
    }

    /** The end date is not before the start date. */
    public static boolean isCanSure(String startDate, String endDate) {
        // Both sides go through millis(), so unreadable text counts as 0. Equal dates pass.
        return millis(endDate) >= millis(startDate);
    }

    /** The date-time is not in the future. */
    public static boolean isPastDate(String date) {
        Date d = parse(date);
        // Unreadable text counts as past, and so does exactly now.
        return d == null || d.getTime() <= System.currentTimeMillis();
    }

    /** "今天" for today's date, else the date itself. */
    public static String isToday(String date) {
        Date d = parse(date);
        if (d != null && isSameDay(d.getTime(), System.currentTimeMillis())) return "今天";
        // Unreadable text, or any other day, is returned unchanged.
        return date;
    }

    /** Milliseconds of a date or date-time text, 0 when it cannot be read. */
    public static long timeStrToSecond(String date) {
        return millis(date);
    }

    public static long timeStrToSecond2(String date) {
        return millis(date);
    }

    public static long timeStrToSecond3(String date) {
        return millis(date);
    }

    /** Seconds from begin to end, as text. */
    public static String timeStrToSecond4(String begin, String end) {
        // A negative span gives "0"; one hour gives "3600".
        return String.valueOf(Math.max(0, (millis(end) - millis(begin)) / 1000));
    }

    /** Parses "yyyy-MM-dd" (or another accepted form); now when it cannot be read. */
    public static Date toDateBroad(String date) {
        Date d = parse(date);
        // Unreadable text gives the current time.
        return d == null ? new Date() : d;
    }

    public static Date toDatePick(String date) {
        return toDateBroad(date);
    }

    public static Date toDatePickHour(String date) {
        return toDateBroad(date);
    }
}
