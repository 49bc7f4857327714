package com.torsarex.analytics;

/**
 * A screen view that is tracked later than it is built, when its content actually shows.
 */
public interface DelayedScreenTrackable {

    void trackScreen();
}
