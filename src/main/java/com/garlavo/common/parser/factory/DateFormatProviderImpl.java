package com.garlavo.common.parser.factory;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * A new formatter per call, since SimpleDateFormat must not be shared between threads.
 */
public class DateFormatProviderImpl implements DateFormatProvider {

    @Override
    public DateFormat getFormatter(String pattern, TimeZone timeZone, Locale locale) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, locale);
        format.setTimeZone(timeZone);
        return format;
    }
}
