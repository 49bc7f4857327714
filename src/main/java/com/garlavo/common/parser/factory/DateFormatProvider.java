package com.garlavo.common.parser.factory;

import java.text.DateFormat;
import java.util.Locale;
import java.util.TimeZone;

public interface DateFormatProvider {

    DateFormat getFormatter(String pattern, TimeZone timeZone, Locale locale);
}
