package com.torsarex.analytics;

import com.torsarex.model.CommonContentModel;
import com.torsarex.model.application.CategoryModel;

import java.util.Map;

/**
 * A destination for events; metadata may be null.
 */
public interface EventTracking {

    void trackEvent(AnalyticsEvent analyticsEvent, CommonContentModel commonContentModel, Map<String, String> metadata);

    void trackEvent(AnalyticsEvent analyticsEvent, CategoryModel categoryModel, Map<String, String> metadata);

    void trackEvent(AnalyticsEvent analyticsEvent, Map<String, String> metadata);

    void trackNotificationEvent(AnalyticsEvent analyticsEvent, String first, String second);
}
