/*
 * Turns a string into a Date, using the pattern and time zone given to the constructor unless the
 * node's @Format annotation overrides them. The pattern "SSS" reads the value as epoch
 * milliseconds. Any other pattern goes through a DateFormat from the shared provider with
 * Locale.US. Either way, the result is an instance obtained from the strategy for the node's type,
 * set to the parsed time.
 */
package com.garlavo.common.parser.adapter.parser.impl;

import android.text.TextUtils;

import com.garlavo.common.parser.Node;
import com.garlavo.common.parser.adapter.parser.BaseStringAdapter;
import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.common.parser.factory.DateFormatProvider;
import com.garlavo.common.parser.factory.DateFormatProviderImpl;
import com.garlavo.common.parser.reflect.Format;
import com.garlavo.common.parser.strategy.ParserStrategy;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateAdapter extends BaseStringAdapter<Date> {

  /**
   * Pattern value that reads the input as a count of milliseconds rather than as formatted text.
   */
  public static final String S_FORMAT_STRING_LONG_TIME = "SSS";

  /**
   * Static, so every DateAdapter shares one provider; a subclass can supply another by overriding
   * getDateFormatProvider.
   */
  private final static DateFormatProvider dateFormatProvider = new DateFormatProviderImpl();

  private final String pattern;
  private final String timeZone;

  public DateAdapter(ParserStrategy strategy, String pattern, String timeZone) {
    super(strategy);
    this.pattern =
      pattern;
    this.timeZone =
      timeZone;
  }

  protected DateFormatProvider getDateFormatProvider() {
    return dateFormatProvider;
  }

  protected Date parse(String value, Node node) throws ParserException {
    Format format =
      node.getAnnotation(Format.class);
    String timeZone =
      this.timeZone;
    String pattern =
      this.pattern;
    if (format != null) {
      String formatPattern =
        format.pattern();
      if (!TextUtils.isEmpty(formatPattern)) {
        pattern = formatPattern;
      }
      // Checked only when an annotation is present, against the effective pattern, so a
      // constructor pattern of "SSS" also takes this branch. The time zone is ignored here, and
      // text such as "12a" fails Long.parseLong.
      if (S_FORMAT_STRING_LONG_TIME.equals(pattern)) {
        try {
          Date date = (Date) newInstance(
            node.type(),
            value);
          date.setTime(Long.parseLong(value));
          return date;
        } catch (NumberFormatException e) {
          throw new ParserException(
            "An error occurs during parsing the node \"" + node +
            "\" with the value \"" + value + "\" as long time. " +
            "please check the method \"longTime()\" of the annotation \"@Format\"");
        }
      }

      String formatTimeZone =
        format.timeZone();
      if (!TextUtils.isEmpty(formatTimeZone)) {
        timeZone = formatTimeZone;
      }
    }
    TimeZone date_TimeZone = TimeZone.getTimeZone(timeZone);
    // TimeZone.getTimeZone returns GMT for an unknown ID, so a GMT result for any name other than
    // "GMT" itself means the name was not recognized.
    if (!timeZone.equals("GMT") && date_TimeZone.getID().equals("GMT")) {
      throw new ParserException("An error occurs during parsing the node \"" + node +
                                "\", The timeZone\"" + timeZone + "\" is NOT valid.");
    }
    if (TextUtils.isEmpty(pattern)) {
      throw new ParserException(
        "An error occurs during parsing the node \"" + node +
        "\", The format pattern is empty.");
    }

    DateFormat format1 = getDateFormatProvider().getFormatter(pattern, date_TimeZone, Locale.US);
    try {
      Date date =
        format1.parse(value);
      if (date == null) {
        return null;
      }
      Date d =
        (Date) newInstance(
          node.type(),
          value);
      d.setTime(date.getTime());
      return d;
    } catch (ParseException e) {
      throw new ParserException(
        "An error occurs during parsing the node \"" + node +
        "\", can not parse the date \"" + value + "\" with the pattern \"" + pattern + "\"",
        e);
    }
  }
}
