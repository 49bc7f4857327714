package com.torsarex.analytics;

/**
 * Marks a destination that TorsaRexAnalytics sends to.
 */
public interface AnalyticsTracking {
}
