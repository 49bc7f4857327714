package com.torsarex.util;

/**
 * Represents the build environment of the application.
 */
public enum BuildEnvironment {
    /**
     * The order of these constants fixes their ordinal values.
     */
    QA,
    STAGING,
    PRODUCTION
}
