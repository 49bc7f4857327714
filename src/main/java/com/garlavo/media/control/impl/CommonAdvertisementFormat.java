/*
 * Turns an advertisement position and remaining time into display text using two
 * java.util.Formatter patterns with Locale.US. One Formatter writes into one reusable
 * StringBuilder, which is cleared before every call, and each result is copied out as a new
 * String.
 */
package com.garlavo.media.control.impl;

import com.garlavo.media.control.AdvertisementController;

import java.util.Formatter;
import java.util.Locale;

/**
 * A common implementation of {@link AdvertisementController.AdvertisementFormat}.
*/
public class CommonAdvertisementFormat implements AdvertisementController.AdvertisementFormat {

    /**
     * Returned when there is only one ad, so no counter is shown.
     */
    private static final CharSequence COUNTER_NONE = "";

    private final Formatter mFormatter;
    private final StringBuilder mStringBuilder;
    private String mCounterFormat;
    private String mRemainingFormat;

    public CommonAdvertisementFormat() {
        this("AD %d : %d", ":%02d");
    }

    public CommonAdvertisementFormat(String counterFormat, String remainingFormat) {
        final StringBuilder builder = new StringBuilder();
        mFormatter = new Formatter(builder, Locale.US);
        mStringBuilder = builder;
        setCounterFormat(counterFormat);
        setRemainingFormat(remainingFormat);
    }

    private CharSequence format(String pattern, Object... args) {
        final StringBuilder builder = mStringBuilder;
        // Clears the previous output; without this, each result would be appended to the text
        // produced before it.
        builder.setLength(0);
        mFormatter.format(pattern, args);
        return builder.toString();
    }

    public CharSequence formatCounter(int index, int count) {
        // With the default pattern, index 2 and count 3 give "AD 2 : 3"; a count of 1 or less
        // gives empty text.
        return count > 1
                ? format(mCounterFormat, index, count)
                : COUNTER_NONE;
    }

    public CharSequence formatRemaining(long remaining) {
        // Rounds milliseconds to the nearest second before formatting: 6499 becomes 6999 / 1000 =
        // 6, and 6500 becomes 7, shown as ":07" by the default pattern.
        final int seconds = (int) (Math.abs(remaining + 500) / 1000);
        return format(mRemainingFormat, seconds);
    }

    public void setCounterFormat(String format) throws NullPointerException {
        // Checked here so format() never receives a null pattern.
        if (format == null) {
            throw new NullPointerException("Format must not be null.");
        }
        mCounterFormat = format;
    }

    public void setRemainingFormat(String format) throws NullPointerException {
        if (format == null) {
            throw new NullPointerException("Format must not be null.");
        }
        mRemainingFormat = format;
    }

}
