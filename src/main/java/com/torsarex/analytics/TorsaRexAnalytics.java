package com.torsarex.analytics;

import com.torsarex.model.CommonContentModel;
import com.torsarex.model.application.CategoryModel;
import com.torsarex.model.user.AuthorizationModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Hands every event, screen and sign-in to each destination it was built with that takes that
 * kind of call.
 */
public class TorsaRexAnalytics {

    private final List<AnalyticsTracking> trackers;

    public TorsaRexAnalytics(AnalyticsTracking... trackers) {
        this.trackers = new ArrayList<>(Arrays.asList(trackers));
    }

    public void trackAuthentication(AuthorizationModel authModel) {
        for (AnalyticsTracking tracker : trackers) {
            if (tracker instanceof AuthenticationTracking) {
                ((AuthenticationTracking) tracker).trackAuthentication(authModel);
            }
        }
    }

    public void trackEvent(AnalyticsEvent analyticsEvent, CommonContentModel commonContentModel, Map<String, String> metadata) {
        for (AnalyticsTracking tracker : trackers) {
            if (tracker instanceof EventTracking) {
                ((EventTracking) tracker).trackEvent(analyticsEvent, commonContentModel, metadata);
            }
        }
    }

    public void trackEvent(AnalyticsEvent analyticsEvent, CategoryModel categoryModel, Map<String, String> metadata) {
        for (AnalyticsTracking tracker : trackers) {
            if (tracker instanceof EventTracking) {
                ((EventTracking) tracker).trackEvent(analyticsEvent, categoryModel, metadata);
            }
        }
    }

    public void trackEvent(AnalyticsEvent analyticsEvent, Map<String, String> metadata) {
        for (AnalyticsTracking tracker : trackers) {
            if (tracker instanceof EventTracking) {
                ((EventTracking) tracker).trackEvent(analyticsEvent, metadata);
            }
        }
    }

    public void trackNotificationEvent(AnalyticsEvent analyticsEvent, String first, String second) {
        for (AnalyticsTracking tracker : trackers) {
            if (tracker instanceof EventTracking) {
                ((EventTracking) tracker).trackNotificationEvent(analyticsEvent, first, second);
            }
        }
    }

    public void trackScreen(AnalyticsScreen analyticsScreen, CommonContentModel commonContentModel, Map<String, String> metadata) {
        for (AnalyticsTracking tracker : trackers) {
            if (tracker instanceof ScreenTracking) {
                ((ScreenTracking) tracker).trackScreen(analyticsScreen, commonContentModel, metadata);
            }
        }
    }

    public void trackScreen(AnalyticsScreen analyticsScreen, Map<String, String> metadata) {
        for (AnalyticsTracking tracker : trackers) {
            if (tracker instanceof ScreenTracking) {
                ((ScreenTracking) tracker).trackScreen(analyticsScreen, metadata);
            }
        }
    }
}
