/*
 * Severity levels that SentryDelegate maps one-to-one onto SentryLevel.
 */
package com.evtetec.telx.sentry

public enum class EventLevel {
    DEBUG,
    INFO,
    WARNING,
    ERROR,
    FATAL
}
