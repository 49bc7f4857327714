package com.torsarex.analytics;

import com.torsarex.model.CommonContentModel;

import java.util.Map;

/**
 * A destination for screen views; metadata may be null.
 */
public interface ScreenTracking {

    void trackScreen(AnalyticsScreen analyticsScreen, CommonContentModel commonContentModel, Map<String, String> metadata);

    void trackScreen(AnalyticsScreen analyticsScreen, Map<String, String> metadata);
}
