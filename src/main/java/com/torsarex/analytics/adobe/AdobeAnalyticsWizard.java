/*
 * Sends the app's analytics events and screen views to the Adobe Mobile SDK, skipping any event or
 * screen not flagged for Adobe. For events, the context starts from the event defaults and the
 * caller's metadata is merged over it. AdobeEventDataProvider then filters that context and adds
 * the action name, and Analytics.trackAction sends it only when an action is present. For screens,
 * the context starts from the screen defaults, is merged with the metadata and filtered to screen
 * keys. Sign-in and subscription state are then added, and Analytics.trackState sends it under its
 * page name. The event provider keeps onboarding state between calls, so the order of events sent
 * through one wizard affects what later events report.
 */
package com.torsarex.analytics.adobe;

import android.app.Application;

import com.adobe.mobile.Analytics;
import com.adobe.mobile.Config;
import com.torsarex.analytics.AnalyticsEvent;
import com.torsarex.analytics.AnalyticsScreen;
import com.torsarex.analytics.AnalyticsTracking;
import com.torsarex.analytics.EventTracking;
import com.torsarex.analytics.ScreenTracking;
import com.torsarex.app.AppPreferences;
import com.torsarex.model.CommonContentModel;
import com.torsarex.model.application.CategoryModel;

import java.util.Map;

public class AdobeAnalyticsWizard implements
        AnalyticsTracking,
        EventTracking,
        ScreenTracking {

    private AdobeEventDataProvider eventDataProvider;
    private AdobeScreenDataFilter screenDataFilter;
    private AppPreferences appPreferences;

    public AdobeAnalyticsWizard(Application application,
                                AdobeLifecycleCallbacks adobeLifecycleCallbacks,
                                AppPreferences appPreferences) {
        // Hands the SDK the application context and registers the given callbacks for every
        // activity of the application; SDK debug logging is switched off.
        Config.setContext(application);
        application.registerActivityLifecycleCallbacks(adobeLifecycleCallbacks);
        Config.setDebugLogging(false);

        // One provider per wizard: the onboarding source it stores is shared by every event
        // tracked through this instance.
        this.eventDataProvider = new AdobeEventDataProvider();
        this.screenDataFilter = new AdobeScreenDataFilter();
        this.appPreferences = appPreferences;
    }

    /**
     * Caller metadata overwrites a default with the same key, and then the provider drops every
     * key not named in AdobeEventEvar. For example, {"page.nav_item":"home","foo":"x"} keeps
     * "page.nav_item" next to the defaults and loses "foo".
     */
    private Map<String, Object> buildEventContext(AnalyticsEvent analyticsEvent, Map<String, String> metadata) {
        Map<String, Object> contextData = AdobeEventEvar.getDefaultContext();

        if (metadata != null) {
            contextData.putAll(metadata);
        }

        contextData = eventDataProvider.buildMetadata(analyticsEvent, contextData);
        return contextData;
    }

    private String getSignInState() {
        // Turns the preference flag into the label reported under user.signed_in_state.
        return appPreferences.isLoggedIn() ? "signed in" : "not signed in";
    }

    private String getSubscriptionState() {
        return appPreferences.isSubscriptionLogin() ? "subscribed" : "not subscribed";
    }

    //================
    // Event Tracking
    //================

    @Override
    public void trackEvent(AnalyticsEvent analyticsEvent, CommonContentModel commonContentModel, Map<String, String> metadata) {
        // The content model is ignored; the event is handled exactly like the two-argument
        // overload.
        trackEvent(analyticsEvent,metadata);
    }

    @Override
    public void trackEvent(AnalyticsEvent analyticsEvent, CategoryModel commonContentModel, Map<String, String> metadata) {
        trackEvent(analyticsEvent,metadata);
    }

    @Override
    public void trackEvent(AnalyticsEvent analyticsEvent, Map<String, String> metadata) {
        // Returning here, before the context is built, leaves the provider's stored onboarding
        // source untouched for non-Adobe events.
        if (!analyticsEvent.isAdobeEvent()) {
            return;
        }

        Map<String, Object> contextData = buildEventContext(analyticsEvent, metadata);
        Object action = contextData.get(AdobeEventEvar.ACTION.getKey());

        // The action is present when the provider's switch has a case for the event, or when the
        // caller's metadata carried page.action, which survives filtering. Otherwise nothing is
        // sent.
        if (action != null) {
            Analytics.trackAction(action.toString(), contextData);
        }
    }

    @Override
    public void trackNotificationEvent(AnalyticsEvent analyticsEvent, String alertAction, String alertTitle) {
        if (!analyticsEvent.isAdobeEvent()) {
            return;
        }

        Map<String, Object> contextData = buildEventContext(analyticsEvent, null);
        Object action = contextData.get(AdobeEventEvar.ACTION.getKey());
        // For example, alertAction "Open" and alertTitle "Hi" give "a=Open|t=Hi". A null argument
        // appears as the text "null" through string concatenation.
        String alertInfo = "a=" + alertAction + "|t=" + alertTitle;

        // Added after buildEventContext, so the provider's key filter cannot drop it.
        contextData.put(AdobeEventEvar.ALERT_INFO.getKey(), alertInfo);

        if (action != null) {
            Analytics.trackAction(action.toString(), contextData);
        }
    }

    //==================
    // Screen Tracking
    //==================

    @Override
    public void trackScreen(AnalyticsScreen analyticsScreen, CommonContentModel commonContentModel, Map<String, String> metadata) {
        trackScreen(analyticsScreen,metadata);
    }

    @Override
    public void trackScreen(AnalyticsScreen analyticsScreen, Map<String, String> metadata) {
        if (!analyticsScreen.isAdobeScreen()) {
            return;
        }

        // Holds only the keys whose default is non-null. PAGE_NAME has no default, so it must come
        // from the metadata.
        Map<String, Object> contextData = AdobeScreenEvar.getDefaultContext();
        // With null metadata, no page name is ever set, so the check below returns and nothing is
        // tracked.
        if (metadata != null) {
            contextData.putAll(metadata);
            // The defaults all use AdobeScreenEvar keys, so they survive this filter. Only unknown
            // caller keys are removed.
            contextData = screenDataFilter.filterMetadata(contextData);
            // Set after filtering, so these values replace anything the caller passed under the
            // same keys.
            contextData.put(AdobeScreenEvar.SIGNED_IN_STATE.getKey(), getSignInState());
            contextData.put(AdobeScreenEvar.SUBSCRIPTION_STATE.getKey(), getSubscriptionState());
        }
        Object pageName = contextData.get(AdobeScreenEvar.PAGE_NAME.getKey());

        if (pageName == null) {
            return;
        }

        Analytics.trackState(pageName.toString(), contextData);
    }
}
