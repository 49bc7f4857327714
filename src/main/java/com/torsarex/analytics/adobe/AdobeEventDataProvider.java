/*
 * Turns an analytics event and its context into the map sent with an Adobe action. It keeps only
 * the keys named in AdobeEventEvar, then writes page.action and, for some events, onboarding or
 * profile fields. It also remembers an onboarding source across calls: LOG_IN_START sets it from
 * the incoming page.profile_start_source. ONBOARDING_STARTED and ONBOARDING_TOPICS report the
 * stored value, and ONBOARDING_TOPICS then resets it to onboarding. Because of this, the result
 * for an event depends on which events came before it on the same instance.
 */
package com.torsarex.analytics.adobe;

import com.torsarex.analytics.AnalyticsEvent;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AdobeEventDataProvider {

    /**
     * Constant names are the lowercase form of their values, so a lowercased string can be matched
     * with valueOf.
     */
    enum OnboardingSource {
        none("none"),
        onboarding("onboarding"),
        settings("settings"),
        upsell("upsell");

        private String value;

        OnboardingSource(String value) {
            this.value = value;
        }

        /**
         * For example, "Settings" becomes "settings" and gives settings. "profile" makes valueOf
         * throw, so it gives none, and null gives none.
         */
        static OnboardingSource initFromString(String value) {
            if (value == null) {
                return none;
            }
            // Locale.ROOT keeps the lowercasing independent of the device language.
            String lowercase = value.toLowerCase(Locale.ROOT);
            OnboardingSource source;
            try {
                source = OnboardingSource.valueOf(lowercase);
            } catch (Exception e) {
                // in case the string value does not match an onboarding source
                source = none;
            }

            return source;
        }

        String getValue() {
            return this.value;
        }

    }

    /**
     * Starts as none and is changed only by LOG_IN_START and ONBOARDING_TOPICS. It lasts as long
     * as this provider.
     */
    private OnboardingSource onboardingSource = OnboardingSource.none;
    private List<String> validKeys;

    /**
     * Collects the key of every AdobeEventEvar constant once. blockingGet returns at once because
     * the source is an in-memory list.
     */
    public AdobeEventDataProvider() {
        validKeys = Observable.fromIterable(new ArrayList<>(Arrays.asList(AdobeEventEvar.values())))
                .map(AdobeEventEvar::getKey)
                .toList()
                .blockingGet();
    }

    /**
     * Returns a new map and leaves the input unchanged. Entries with a null value are kept when
     * their key is valid.
     */
    private Map<String, Object> filterMetadata(Map<String, Object> metadata) {
        Map<String, Object> returnValue = new HashMap<>();

        for (Map.Entry<String, Object> entry : metadata.entrySet()) {
            if (validKeys.contains(entry.getKey())) {
                returnValue.put(entry.getKey(), entry.getValue());
            }
        }

        return returnValue;
    }

    public Map<String, Object> buildMetadata(AnalyticsEvent analyticsEvent, Map<String, Object> metadata) {
        Map<String, Object> contextData;
        // A null map starts the result empty, so none of the AdobeEventEvar defaults are added on
        // that path.
        if (metadata == null) {
            contextData = new HashMap<>();
        } else {
            contextData = filterMetadata(metadata);
        }

        String action;
        // Switching on an enum needs a non-null event: a null one throws NullPointerException.
        switch (analyticsEvent) {
            case APP_LAUNCH:
                action = "applaunch_cl";
                contextData.put(AdobeEventEvar.ACTION.getKey(), action);
                break;
            case PUSH_NOTIFICATION_CLICKED:
                action = "alert_launch";
                contextData.put(AdobeEventEvar.ACTION.getKey(), action);
                break;
            case ONBOARDING_STARTED:
                action = "onboarding_start";
                contextData.put(AdobeEventEvar.ACTION.getKey(), action);
                // Replaces the default "onboarding" with the stored source's name. Before any
                // LOG_IN_START, that name is "none".
                contextData.put(AdobeEventEvar.ONBOARDING_START_SOURCE.getKey(),
                        onboardingSource.name()
                );
                break;
            case ONBOARDING_TOPICS:
                action = "onboarding_topics";
                contextData.put(AdobeEventEvar.ACTION.getKey(), action);
                // Reports the source before resetting it. For example, LOG_IN_START with
                // page.profile_start_source "settings" makes this event send "settings", and a
                // later ONBOARDING_STARTED then sends "onboarding".
                contextData.put(AdobeEventEvar.ONBOARDING_START_SOURCE.getKey(),
                        onboardingSource.name()
                );
                // set onboarding source
                onboardingSource = OnboardingSource.onboarding;
                break;
            case NOTIFICATIONS_UPDATED:
                action = "onboarding_alerts";
                contextData.put(AdobeEventEvar.ACTION.getKey(), action);
                contextData.put(AdobeEventEvar.ONBOARDING_ACTION.getKey(), "complete");
                break;
            case NOTIFICATIONS_SKIPPED:
                action = "onboarding_alerts";
                contextData.put(AdobeEventEvar.ACTION.getKey(), action);
                contextData.put(AdobeEventEvar.ONBOARDING_ACTION.getKey(), "skip");
                break;
            case LOG_IN_START:
                // Read from the filtered context. The value is found only under the
                // page.profile_start_source key, which the filter keeps.
                Object profileStartSource = contextData.get(AdobeEventEvar.PROFILE_START_SOURCE.getKey());
                onboardingSource = OnboardingSource.initFromString(
                        profileStartSource != null ? profileStartSource.toString() : null
                );

                action = "profile_login_start";
                contextData.put(AdobeEventEvar.ACTION.getKey(), action);
                contextData.put(AdobeEventEvar.ONBOARDING_ACTION.getKey(), "complete");
                break;
            case LOG_IN_SUCCESS:
                action = "profile_login_complete";
                contextData.put(AdobeEventEvar.ACTION.getKey(), action);
                // Overwrites any page.profile_type the caller passed with the enum's default,
                // "general".
                contextData.put(
                        AdobeEventEvar.PROFILE_TYPE.getKey(),
                        AdobeEventEvar.PROFILE_TYPE.getDefault()
                );
                contextData.put(AdobeEventEvar.ONBOARDING_ACTION.getKey(), "complete");
                break;
            case LOG_IN_ERROR:
                action = "profile_login_error";
                contextData.put(AdobeEventEvar.ACTION.getKey(), action);
                break;
            case LOG_OUT:
                action = "profile_logout";
                contextData.put(AdobeEventEvar.ACTION.getKey(), action);
                break;
            case SEARCH_RESULT:
                action = "search_event";
                contextData.put(AdobeEventEvar.ACTION.getKey(), action);
                break;
            case SEARCH_RESULT_SELECTED:
                action = "search_result_select";
                contextData.put(AdobeEventEvar.ACTION.getKey(), action);
                break;
            case BOTTOM_NAV:
                action = "navigation_action";
                contextData.put(AdobeEventEvar.ACTION.getKey(), action);
                break;
            case PAGINATION_ACTION:
                action = "pagination_action";
                contextData.put(AdobeEventEvar.ACTION.getKey(), action);
                break;
            case SCROLL_THIRTY:
                action = "scroll_30";
                contextData.put(AdobeEventEvar.ACTION.getKey(), action);
                break;
            case SCROLL_SIXTY:
                action = "scroll_60";
                contextData.put(AdobeEventEvar.ACTION.getKey(), action);
                break;
            case SCROLL_NINETY:
                action = "scroll_90";
                contextData.put(AdobeEventEvar.ACTION.getKey(), action);
                break;
            case SUBSCRIBE_START:
                action = "subscription_order_start";
                contextData.put(AdobeEventEvar.ACTION.getKey(), action);
                break;
            case SUBSCRIBE_COMPLETE:
                action = "subscription_order_complete";
                contextData.put(AdobeEventEvar.ACTION.getKey(), action);
                break;
            case RESTORE_PURCHASE_START:
                action = "restore_purchases_start";
                contextData.put(AdobeEventEvar.ACTION.getKey(), action);
                break;
            case RESTORE_PURCHASE_COMPLETE:
                action = "restore_purchases_complete";
                contextData.put(AdobeEventEvar.ACTION.getKey(), action);
                break;
            case RESTORE_PURCHASE_ERROR:
                action = "restore_purchases_fail";
                contextData.put(AdobeEventEvar.ACTION.getKey(), action);
                break;
            // Events with no case get no action here. The wizard then sends them only if
            // page.action came in the caller's metadata.
            default:
                // do nothing
                break;
        }

        return contextData;
    }
}
