/*
 * Converts date strings, mostly UTC timestamps, into display text, and builds relative "ago"
 * labels and minute counts. Each thread gets its own instance through a ThreadLocal, holding a set
 * of SimpleDateFormat objects. The static format... helpers fetch that instance via format() and
 * delegate to the instance methods. A null input gives an empty string. Input that fails to parse
 * is logged and returned unchanged.
 */
package com.torsarex.util;

import android.content.Context;

import com.torsarex.R;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * Formats string date time
 */
public final class DateTimeUtil {

    /**
     * One instance per thread, because SimpleDateFormat keeps mutable parsing state and is not
     * safe for concurrent use.
     */
    private static ThreadLocal<DateTimeUtil> utils = new ThreadLocal<>();
    /**
     * Lengths in milliseconds: MINUTE is 60000, HOUR is 3600000 and DAY is 86400000.
     */
    private static long MINUTE = 60 * 1000;
    private static long HOUR = 60 * MINUTE;
    private static long DAY = 24 * HOUR;

    private DateTimeUtil() {
        // Field initializers run before this body, so parseDate already exists here. Its trailing
        // Z is matched as literal text, so the time zone must be set to UTC explicitly.
        parseDate.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * Creates this thread's instance on first use. The zones are set again on every call, so
     * airTime and airDate follow any change to the default zone made since the instance was built.
     */
    public static DateTimeUtil format() {
        if (utils.get() == null) {
            utils.set(new DateTimeUtil());
        }

        DateTimeUtil utils = DateTimeUtil.utils.get();
        utils.parseDate.setTimeZone(TimeZone.getTimeZone("UTC"));
        utils.airTime.setTimeZone(TimeZone.getDefault());
        utils.airDate.setTimeZone(TimeZone.getDefault());
        return utils;
    }
    
    private SimpleDateFormat parseDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
    private SimpleDateFormat airTime = new SimpleDateFormat("EEE. d MMM h:mm aaa", Locale.ENGLISH);
    private SimpleDateFormat airDate = new SimpleDateFormat("d MMMM yyyy", Locale.ENGLISH);
    private SimpleDateFormat publishedDate = new SimpleDateFormat("d MMMM, yyyy", Locale.ENGLISH);
    private SimpleDateFormat publishDate2 = new SimpleDateFormat("MMMM d, yyyy", Locale.ENGLISH);
    private SimpleDateFormat abbreviatedMonthWithYear = new SimpleDateFormat("MMM yyyy", Locale.ENGLISH);
    private SimpleDateFormat fullMonthWithYear = new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH);
    private SimpleDateFormat monthDotYear = new SimpleDateFormat("MM.yyyy", Locale.ENGLISH);
    private SimpleDateFormat month = new SimpleDateFormat("MM", Locale.ENGLISH);
    private SimpleDateFormat year = new SimpleDateFormat("yyyy", Locale.ENGLISH);

    /**
     * Initializers run in textual order, so these fields are already set. parseDateHarder returns
     * the first format that parses, which means the UTC timestamp is tried before the display
     * formats.
     */
    private final SimpleDateFormat[] parsers = {
            parseDate,
            publishedDate,
            publishDate2,
            airTime,
            airDate
    };

    /**
     * Returns midnight of the given instant's day in the default zone. timeElapsedExtendedString
     * uses it to compare calendar days rather than 24-hour spans.
     */
    public static Calendar getDayStart(final Date source) {
        final Calendar cal = Calendar.getInstance();
        cal.setTime(source);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal;
    }

    /**
     * Each static helper gets the calling thread's instance and delegates to it.
     */
    public static String formatDateTime(String date) {
        return format().asDateTime(date);
    }

    public static String formatDate(String date) {
        return format().asDate(date);
    }

    public static String formatPublishedDate(String date) {
        return format().asPublishedDate(date);
    }

    public static String formatMagazineDate(String date) {
        return format().abbreivatedMonthWithYear(date);
    }

    public static String formatMonthDotYear(String date) {
        return format().monthDotYear(date);
    }

    public static String formatMonth(String date) {
        return format().month(date);
    }

    public static String formatYear(String date) {
        return format().year(date);
    }

    public static String elapsedTime(String date, Context context) {
        return format().timeElapsed(date, context);
    }

    public static String elapsedExtendedTime(String date, Context context) {
        return format().timeElapsedExtended(date, context);
    }

    public static String formatDuration(float duration, Context context) {
        return format().duration(duration, context);
    }

    /**
     * Reads a UTC timestamp and renders it in the default zone with the airTime pattern.
     */
    private String asDateTime(String date) {
        if (date == null) return "";
        try {
            return airTime.format(parseDate.parse(date));
        } catch (ParseException e) {
            Timber.w(e, "Failed to parse date: %s", date);
            return date;
        }
    }

    private String asDate(String date) {
        if (date == null) return "";
        try {
            return airDate.format(parseDate.parse(date));
        } catch (ParseException e) {
            Timber.w(e, "Failed to parse date: %s", date);
            return date;
        }
    }

    private String asPublishedDate(String date) {
        if (date == null) return "";
        try {
            return publishedDate.format(parseDate.parse(date));
        } catch (ParseException e) {
            Timber.w(e, "Failed to parse date: %s", date);
            return date;
        }
    }

    /**
     * Unlike the other instance methods, this one accepts any of the parsers' formats, via
     * parseDateHarder.
     */
    public String timeElapsed(String date, Context context) {
        if (date == null) return "";
        try {
            return timeElapsedString(parseDateHarder(date), context);
        } catch (ParseException e) {
            Timber.w(e, "Failed to parse date: %s", date);
            return date;
        }
    }

    /**
     * Only the UTC timestamp format is accepted here.
     */
    public String timeElapsedExtended(String date, Context context) {
        if (date == null) return "";
        try {
            Date dateObj = parseDate.parse(date);
            return timeElapsedExtendedString(new Date(), dateObj, context);
        } catch (ParseException e) {
            Timber.w(e, "Failed to parse date: %s", date);
            return date;
        }
    }

    /**
     * Expects a full month name and year, and shortens it to the three-letter month form with the
     * same year.
     */
    private String abbreivatedMonthWithYear(String date) {
        if (date == null) return "";
        try {
            return abbreviatedMonthWithYear.format(fullMonthWithYear.parse(date));
        } catch (ParseException e) {
            Timber.w(e, "Failed to parse date: %s", date);
            return date;
        }
    }

    private String monthDotYear(String date) {
        if (date == null) return "";
        try {
            return monthDotYear.format(parseDate.parse(date));
        } catch (ParseException e) {
            Timber.w(e, "Failed to parse date: %s", date);
            return date;
        }
    }

    private String month(String date) {
        if (date == null) return "";
        try {
            return month.format(parseDate.parse(date));
        } catch (ParseException e) {
            Timber.w(e, "Failed to parse date: %s", date);
            return date;
        }
    }

    private String year(String date) {
        if (date == null) return "";
        try {
            return year.format(parseDate.parse(date));
        } catch (ParseException e) {
            Timber.w(e, "Failed to parse date: %s", date);
            return date;
        }
    }

    /**
     * SimpleDateFormat.parse(String) only needs a prefix of the string to match, so an earlier
     * parser can accept a longer string. The parsers array is never empty, so lastException is set
     * whenever the loop ends without returning.
     */
    private Date parseDateHarder(String dateString) throws ParseException {
        Exception lastException = null;
        for (SimpleDateFormat parser : parsers) {
            try {
                return parser.parse(dateString);
            } catch (ParseException e) {
                // try the next format
                lastException = e;
            }
        }

        Timber.w(lastException, "Failed to parse date: %s", dateString);

        // throw anyway
        throw (ParseException)lastException;
    }

    /**
     * Elapsed is the current time minus date, in milliseconds. A future date gives a negative
     * value and falls through to the "now" label.
     */
    public String timeElapsedString(Date date, Context context) {
        String ago = context.getResources().getString(R.string.ago);
        String now = context.getResources().getString(R.string.now);
        String minute = context.getResources().getString(R.string.minute);
        String hour = context.getResources().getString(R.string.hour);
        String day = context.getResources().getString(R.string.day_short);

        Date now2 = new Date();
        long elapsed = now2.getTime() - date.getTime();

        // From eight days on, an absolute date is shown instead. Day 5 becomes "05", and the
        // default-locale month name is cut to three letters and upper-cased. The year is appended
        // only when it differs from the current year.
        if (elapsed >= (DAY * 8)) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            int year = cal.get(Calendar.YEAR);
            int month = cal.get(Calendar.MONTH);
            String dayString = ""+cal.get(Calendar.DATE);
            if (dayString.length() < 2) {
                dayString = "0" + dayString;
            }
            String monthString = new DateFormatSymbols().getMonths()[month];
            monthString = monthString.substring(0, Math.min(3, monthString.length())).toUpperCase(Locale.getDefault());
            cal.setTime(new Date());
            if (cal.get(Calendar.YEAR) == year) {
                return dayString + " " + monthString;
            }
            return dayString + " " + monthString + ", " + year;
        }

        // The day, hour and minute resources are format strings that take a whole count. For
        // example, 3 h 20 min elapsed gives 12000000 / 3600000 = 3 in the hour string, followed by
        // the ago suffix.
        if (elapsed >= DAY) {
            return String.format(day, elapsed / DAY) + ago;
        } else if (elapsed >= HOUR) {
            return String.format(hour, elapsed / HOUR) + ago;
        } else if (elapsed >= MINUTE) {
            return String.format(minute, elapsed / MINUTE) + ago;
        } else {
            return now;
        }
    }

    public String timeElapsedExtendedString(final Date now, final Date date, final Context context) {
        final String ago = context.getResources().getString(R.string.ago);
        final String day = context.getResources().getString(R.string.day);
        final String days = context.getResources().getString(R.string.days);
        // Takes the difference between the two local midnights and rounds it to whole days. This
        // way a 23- or 25-hour day across a daylight-saving change still counts as one day: 23 h /
        // 24 h is about 0.96, which rounds to 1 DAY.
        final long elapsed = Math.round((double) (getDayStart(now).getTimeInMillis() - getDayStart(date).getTimeInMillis()) / DAY) * DAY;

        // Uses the same absolute form as timeElapsedString, but with the full month name
        // upper-cased.
        if (elapsed >= (DAY * 8)) {
            final Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            int year = cal.get(Calendar.YEAR);
            int month = cal.get(Calendar.MONTH);
            String dayString = ""+cal.get(Calendar.DATE);
            if (dayString.length() < 2) {
                dayString = "0" + dayString;
            }
            String monthString = new DateFormatSymbols().getMonths()[month];
            monthString = monthString.toUpperCase(Locale.getDefault());
            cal.setTime(new Date());
            if (cal.get(Calendar.YEAR) == year) {
                return dayString + " " + monthString;
            }
            return dayString + " " + monthString + ", " + year;
        }

        // Two to seven days use the plural string with the count. Exactly one day uses the
        // singular string. The same day, or a later one, gives an empty string.
        if (elapsed >= 2 * DAY) {
            return String.format(days, elapsed/DAY) + ago;
        } else if (elapsed >= DAY) {
            return String.format(day, 1) + ago;
        } else {
            return "";
        }
    }

    /**
     * The duration is in seconds and is truncated to whole minutes, with a minimum of one shown.
     * For example, 45.7 s truncates to 0 minutes, so the output is "<" plus the one-minute string,
     * while 150 s gives 2 minutes.
     */
    public String duration(float duration, Context context) {
        String minutes = context.getString(R.string.label_time_minutes);
        long roundDown = TimeUnit.SECONDS.toMinutes((long)duration);
        String text = String.format(minutes, Math.max(roundDown, 1L));
        if (roundDown < 1) {
            text = "<" + text;
        }
        return text;
    }
}
