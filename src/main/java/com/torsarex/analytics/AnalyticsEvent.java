package com.torsarex.analytics;

/**
 * Tracked events: toString gives the name sent to Segment, and each event says which destinations
 * take it. The Adobe actions are mapped in AdobeEventDataProvider.
 */
public enum AnalyticsEvent {
    APP_LAUNCH("App Launched", false, true),
    BOTTOM_NAV("Bottom Navigation Clicked", false, true),
    CONTENT("Content Clicked", true, false),
    EXPLORE_TOPIC("Explore Topic Clicked", true, false),
    GO_FURTHER("Go Further Clicked", true, false),
    LOG_IN_ERROR("Log In Error", true, true),
    LOG_IN_START("Log In Started", true, true),
    LOG_IN_SUCCESS("Log In Succeeded", true, true),
    LOG_OUT("Logged Out", true, true),
    LOOK_CONTENT("Look Content Clicked", true, false),
    NOTIFICATIONS_SKIPPED("Notifications Skipped", true, true),
    NOTIFICATIONS_UPDATED("Notifications Updated", true, true),
    ONBOARDING_STARTED("Onboarding Started", true, true),
    ONBOARDING_TOPICS("Onboarding Topics Chosen", true, true),
    PAGINATION_ACTION("Pagination", false, true),
    PUSH_NOTIFICATION_CLICKED("Push Notification Clicked", true, true),
    READING_SETTINGS_CHANGED("Reading Settings Changed", true, false),
    RESTORE_PURCHASE_COMPLETE("Restore Purchase Completed", true, true),
    RESTORE_PURCHASE_ERROR("Restore Purchase Error", true, true),
    RESTORE_PURCHASE_START("Restore Purchase Started", true, true),
    SCROLL_NINETY("Scrolled 90%", false, true),
    SCROLL_SIXTY("Scrolled 60%", false, true),
    SCROLL_THIRTY("Scrolled 30%", false, true),
    SEARCH_CUSTOM("Custom Search", true, false),
    SEARCH_RESULT("Search Results Shown", true, true),
    SEARCH_RESULT_SELECTED("Search Result Selected", true, true),
    SEARCH_TRENDING_TOPIC("Trending Topic Searched", true, false),
    SETTINGS("Settings Clicked", true, false),
    SHARE("Content Shared", true, true),
    SUBSCRIBE_COMPLETE("Subscription Completed", true, true),
    SUBSCRIBE_START("Subscription Started", true, true),
    TOPIC_LIKED("Topic Liked", true, false),
    TOPIC_LIKE_SKIPPED("Topic Like Skipped", true, false),
    TOP_NAV("Top Navigation Clicked", true, false),
    YOUR_TOPIC("Your Topic Clicked", true, false);

    private final String eventName;
    private final boolean segmentEvent;
    private final boolean adobeEvent;

    AnalyticsEvent(String eventName, boolean segmentEvent, boolean adobeEvent) {
        this.eventName = eventName;
        this.segmentEvent = segmentEvent;
        this.adobeEvent = adobeEvent;
    }

    public boolean isSegmentEvent() {
        return segmentEvent;
    }

    public boolean isAdobeEvent() {
        return adobeEvent;
    }

    @Override
    public String toString() {
        return eventName;
    }
}
