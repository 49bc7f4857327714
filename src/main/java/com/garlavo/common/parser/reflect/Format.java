package com.garlavo.common.parser.reflect;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * How a field's text is read: the radix of a number, the pattern and time zone of a date.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@Transmit
public @interface Format {

    int radix() default 10;

    String pattern() default "";

    String timeZone() default "";
}
