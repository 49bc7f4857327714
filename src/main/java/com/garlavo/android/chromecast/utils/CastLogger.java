package com.garlavo.android.chromecast.utils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Every instance writes through one shared SLF4J logger named "NLChromecast". Instances differ
 * only in the per-class tag put in front of each message.
 */
public class CastLogger {

    private final static Logger logger = LoggerFactory.getLogger("NLChromecast");

    public static CastLogger create(Class<?> clazz) {
        // A null class gives a logger with no tag. An anonymous class has an empty simple name, so
        // its messages get empty brackets.
        return new CastLogger(clazz == null? null : clazz.getSimpleName());
    }

    private final String tag;
    private CastLogger(String tag) {
        this.tag = tag;
    }

    /**
     * The prefix is rebuilt on each call, so a message always starts with the fixed library prefix
     * and then the tag, if there is one.
     */
    private String buildPrefix() {
        return tag == null? "[3.10.3] "
                : "[3.10.3] [" + tag + "] ";
    }

    /**
     * Log a message at the DEBUG level.
     *
     * @param message the message string to be logged
     */
    public void debug(String message) {
        logger.debug(buildPrefix() + message);
    }

    /**
     * Log a message at the DEBUG level according to the specified format and arguments.
     * <p>
     * <p>This form avoids superfluous object creation when the logger is disabled for the DEBUG
     * level. </p>
     *
     * @param message the message format to be logged
     * @param args    the arguments
     */
    public void debug(String message, Object... args) {
        // The prefix becomes part of the format string, so the "{}" placeholders in the message
        // still line up with args.
        logger.debug(buildPrefix() + message, args);
    }

    /**
     * Log a message at the ERROR level.
     *
     * @param message the message string to be logged
     */
    public void error(String message) {
        logger.error(buildPrefix() + message);
    }

    /**
     * Log a message at the ERROR level according to the specified format and arguments.
     *
     * @param message the message format to be logged
     * @param args    the arguments
     */
    public void error(String message, Object... args) {
        logger.error(buildPrefix() + message, args);
    }

    /**
     * Log a message at the INFO level.
     *
     * @param message the message string to be logged
     */
    public void info(String message) {
        logger.info(buildPrefix() + message);
    }

    /**
     * Log a message at the INFO level according to the specified format and arguments.
     * <p>
     * <p>This form avoids superfluous object creation when the logger is disabled for the INFO
     * level. </p>
     *
     * @param message the message format to be logged
     * @param args    the arguments
     */
    public void info(String message, Object... args) {
        logger.info(buildPrefix() + message, args);
    }

    /**
     * Log a message at the WARN level.
     *
     * @param message the message string to be logged
     */
    public void warn(String message) {
        logger.warn(buildPrefix() + message);
    }

    /**
     * Log a message at the WARN level according to the specified format
     * and arguments.
     * <p>
     * <p>This form avoids superfluous object creation when the logger is disabled for the WARN
     * level. </p>
     *
     * @param message the message format to be logged
     * @param args    the arguments
     */
    public void warn(String message, Object... args) {
        logger.warn(buildPrefix() + message, args);
    }
}
