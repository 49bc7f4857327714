package com.torsarex.analytics;

import com.torsarex.model.CommonContentModel;
import com.torsarex.model.application.CategoryModel;

import java.util.Map;

import timber.log.Timber;

/**
 * Writes every tracked event and screen to the debug log.
 */
public class AnalyticsLogger implements AnalyticsTracking, EventTracking, ScreenTracking {

    @Override
    public void trackEvent(AnalyticsEvent analyticsEvent, CommonContentModel commonContentModel, Map<String, String> metadata) {
        Timber.d("event %s content %s %s", analyticsEvent, commonContentModel == null ? null : commonContentModel.getId(), metadata);
    }

    @Override
    public void trackEvent(AnalyticsEvent analyticsEvent, CategoryModel categoryModel, Map<String, String> metadata) {
        Timber.d("event %s topic %s %s", analyticsEvent, categoryModel == null ? null : categoryModel.getId(), metadata);
    }

    @Override
    public void trackEvent(AnalyticsEvent analyticsEvent, Map<String, String> metadata) {
        Timber.d("event %s %s", analyticsEvent, metadata);
    }

    @Override
    public void trackNotificationEvent(AnalyticsEvent analyticsEvent, String first, String second) {
        Timber.d("notification event %s %s %s", analyticsEvent, first, second);
    }

    @Override
    public void trackScreen(AnalyticsScreen analyticsScreen, CommonContentModel commonContentModel, Map<String, String> metadata) {
        Timber.d("screen %s content %s %s", analyticsScreen, commonContentModel == null ? null : commonContentModel.getId(), metadata);
    }

    @Override
    public void trackScreen(AnalyticsScreen analyticsScreen, Map<String, String> metadata) {
        Timber.d("screen %s %s", analyticsScreen, metadata);
    }
}
