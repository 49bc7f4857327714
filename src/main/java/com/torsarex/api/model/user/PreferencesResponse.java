package com.torsarex.api.model.user;

import java.util.List;

/**
 * The user's stored preferences: text size, liked topics and whether notifications are on.
 */
public class PreferencesResponse {

    private int articleTextSize;
    private List<String> categories;
    private boolean notificationEnabled;

    public int getArticleTextSize() {
        return articleTextSize;
    }

    public List<String> getCategories() {
        return categories;
    }

    public boolean isNotificationEnabled() {
        return notificationEnabled;
    }
}
