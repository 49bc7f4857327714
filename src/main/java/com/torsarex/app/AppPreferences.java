package com.torsarex.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.torsarex.R;
import com.torsarex.api.model.user.PreferencesBodyModel;
import com.torsarex.model.user.PreferencesModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * The app's stored state: the session (token, sign-in), the user's preferences and a few flags.
 * It shares its file and token key with SessionPreferences, which the API client reads.
 */
public class AppPreferences {

    /**
     * Reading text sizes; the multiplier scales the size a text view was laid out with.
     */
    public enum TextSize {
        SMALL(0.85f),
        MEDIUM(1f),
        LARGE(1.2f);

        private final float multiplier;

        TextSize(float multiplier) {
            this.multiplier = multiplier;
        }

        public float getMultiplier() {
            return multiplier;
        }
    }

    /**
     * Where the first-use flow (topics, then notifications) stands.
     */
    public enum FueStage {
        ON_TOPICS,
        ON_NOTIFICATIONS,
        FINISHED
    }

    public interface TextSizeListener {
        void onTextSize(TextSize size);
    }

    private static final String INSTALL_ID = "install_id";
    private static final String LOGGED_IN = "logged_in";
    private static final String SUBSCRIPTION_LOGIN = "subscription_login";
    private static final String GARLAVO_TOKEN = "garlavo_token";
    private static final String REFRESH_TIMESTAMP = "refresh_timestamp";
    private static final String REFRESH_CONTENT_TIMESTAMP = "refresh_content_timestamp";
    private static final String TEXT_SIZE = "text_size";
    private static final String CATEGORIES = "categories";
    private static final String NOTIFICATION_ENABLED = "notification_enabled";
    private static final String FUE_STAGE = "fue_stage";
    private static final String HAS_LIKED_SOMETHING = "has_liked_something";
    private static final String PROMO_ENABLED = "promo_enabled";
    private static final String IN_APP_PURCHASING_ENABLED = "in_app_purchasing_enabled";
    private static final String ARTICLE_PROGRESS = "article_progress_";
    private static final String MONTHLY_SUBSCRIPTION_ID = "monthly_subscription_id";
    private static final String ANNUAL_SUBSCRIPTION_ID = "annual_subscription_id";
    private static final String EXTERNAL_LINK_DIALOG_CONFIRMED = "external_link_dialog_confirmed";
    private static final String EXTERNAL_LINK_DIALOG_CONFIRM_DATE = "external_link_dialog_confirm_date";
    private static final String ENTITLEMENTS = "entitlements";

    private final SharedPreferences preferences;
    private final String authTokenKey;
    private final List<TextSizeListener> textSizeListeners = new ArrayList<>();

    public AppPreferences(Context context) {
        preferences = context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        authTokenKey = context.getString(R.string.auth_token_key);
    }

    //<editor-fold desc="Session">
    /**
     * A random id made on first use and kept for the life of the install.
     */
    public String getInstallId() {
        String installId = preferences.getString(INSTALL_ID, null);
        if (installId == null) {
            installId = UUID.randomUUID().toString();
            preferences.edit().putString(INSTALL_ID, installId).apply();
        }
        return installId;
    }

    /**
     * The whole Authorization header value, "Bearer " included.
     */
    public String getAuthToken() {
        return preferences.getString(authTokenKey, null);
    }

    public void setAuthToken(String authToken) {
        preferences.edit().putString(authTokenKey, authToken).apply();
    }

    public boolean isLoggedIn() {
        return preferences.getBoolean(LOGGED_IN, false);
    }

    public void setLoggedIn(boolean loggedIn) {
        preferences.edit().putBoolean(LOGGED_IN, loggedIn).apply();
    }

    /**
     * True when the user's subscription, rather than an in-app purchase, gives the access.
     */
    public boolean isSubscriptionLogin() {
        return preferences.getBoolean(SUBSCRIPTION_LOGIN, false);
    }

    public void setSubscriptionLogin(boolean subscriptionLogin) {
        preferences.edit().putBoolean(SUBSCRIPTION_LOGIN, subscriptionLogin).apply();
    }

    public String getGarlavoToken() {
        return preferences.getString(GARLAVO_TOKEN, "");
    }

    public void setGarlavoToken(String garlavoToken) {
        preferences.edit().putString(GARLAVO_TOKEN, garlavoToken).apply();
    }

    /**
     * The JSON of the entitlement identifiers last fetched, or null.
     */
    public String getEntitlements() {
        return preferences.getString(ENTITLEMENTS, null);
    }

    public void setEntitlements(String json) {
        preferences.edit().putString(ENTITLEMENTS, json).apply();
    }

    public long getRefreshTimestamp() {
        return preferences.getLong(REFRESH_TIMESTAMP, 0);
    }

    public void setRefreshTimestamp(long timestamp) {
        preferences.edit().putLong(REFRESH_TIMESTAMP, timestamp).apply();
    }

    public long getRefreshContentTimestamp() {
        return preferences.getLong(REFRESH_CONTENT_TIMESTAMP, 0);
    }

    public void setRefreshContentTimestamp(long timestamp) {
        preferences.edit().putLong(REFRESH_CONTENT_TIMESTAMP, timestamp).apply();
    }
    //</editor-fold>

    //<editor-fold desc="User preferences">
    public TextSize getTextSize() {
        int ordinal = preferences.getInt(TEXT_SIZE, TextSize.MEDIUM.ordinal());
        return ordinal >= 0 && ordinal < TextSize.values().length ? TextSize.values()[ordinal] : TextSize.MEDIUM;
    }

    /**
     * Stores the size and tells every registered listener.
     */
    public void setTextSize(TextSize size) {
        preferences.edit().putInt(TEXT_SIZE, size.ordinal()).apply();
        for (TextSizeListener listener : new ArrayList<>(textSizeListeners)) {
            listener.onTextSize(size);
        }
    }

    public void registerTextSizeListener(TextSizeListener listener) {
        if (!textSizeListeners.contains(listener)) {
            textSizeListeners.add(listener);
        }
    }

    public void unregisterTextSizeListener(TextSizeListener listener) {
        textSizeListeners.remove(listener);
    }

    /**
     * The ids of the topics the user likes.
     */
    public Set<String> getCategories() {
        return new HashSet<>(preferences.getStringSet(CATEGORIES, new HashSet<String>()));
    }

    public boolean hasCategory(String categoryId) {
        return getCategories().contains(categoryId);
    }

    public int numLikedCategories() {
        return getCategories().size();
    }

    /**
     * @return whether the topic is liked now
     */
    public boolean toggleCategory(String categoryId) {
        Set<String> categories = getCategories();
        boolean liked = !categories.remove(categoryId);
        if (liked) {
            categories.add(categoryId);
        }
        preferences.edit().putStringSet(CATEGORIES, categories).apply();
        return liked;
    }

    public void setNotificationEnabled(boolean enabled) {
        preferences.edit().putBoolean(NOTIFICATION_ENABLED, enabled).apply();
    }

    /**
     * Takes the preferences stored on the server for the signed-in user.
     */
    public void pullPreferences(PreferencesModel model) {
        int size = model.getArticleTextSize();
        preferences.edit()
                .putInt(TEXT_SIZE, size >= 0 && size < TextSize.values().length ? size : TextSize.MEDIUM.ordinal())
                .putStringSet(CATEGORIES, new HashSet<>(model.getCategories()))
                .putBoolean(NOTIFICATION_ENABLED, model.getNotificationEnabled())
                .apply();
        TextSize textSize = getTextSize();
        for (TextSizeListener listener : new ArrayList<>(textSizeListeners)) {
            listener.onTextSize(textSize);
        }
    }

    /**
     * The body that stores these preferences on the server.
     */
    public PreferencesBodyModel createPreferencesModel() {
        PreferencesBodyModel body = new PreferencesBodyModel();
        body.setArticleTextSize(getTextSize().ordinal());
        body.setCategories(new ArrayList<>(getCategories()));
        body.setNotificationEnabled(preferences.getBoolean(NOTIFICATION_ENABLED, false));
        return body;
    }

    public void setFueStage(FueStage stage) {
        preferences.edit().putString(FUE_STAGE, stage.name()).apply();
    }

    public boolean hasLikedSomething() {
        return preferences.getBoolean(HAS_LIKED_SOMETHING, false);
    }

    public void setHasLikedSomething(boolean hasLikedSomething) {
        preferences.edit().putBoolean(HAS_LIKED_SOMETHING, hasLikedSomething).apply();
    }

    public int getArticleProgress(String articleId) {
        return preferences.getInt(ARTICLE_PROGRESS + articleId, 0);
    }

    public void setArticleProgress(String articleId, int progress) {
        preferences.edit().putInt(ARTICLE_PROGRESS + articleId, progress).apply();
    }
    //</editor-fold>

    //<editor-fold desc="App settings">
    public boolean isPromoEnabled() {
        return preferences.getBoolean(PROMO_ENABLED, false);
    }

    public void setPromoEnabled(boolean enabled) {
        preferences.edit().putBoolean(PROMO_ENABLED, enabled).apply();
    }

    public boolean isInAppPurchasingEnabled() {
        return preferences.getBoolean(IN_APP_PURCHASING_ENABLED, true);
    }

    public void setInAppPurchasingEnabled(boolean enabled) {
        preferences.edit().putBoolean(IN_APP_PURCHASING_ENABLED, enabled).apply();
    }

    public String getMonthlySubscriptionId() {
        return preferences.getString(MONTHLY_SUBSCRIPTION_ID, null);
    }

    public void setMonthlySubscriptionId(String id) {
        preferences.edit().putString(MONTHLY_SUBSCRIPTION_ID, id).apply();
    }

    public String getAnnualSubscriptionId() {
        return preferences.getString(ANNUAL_SUBSCRIPTION_ID, null);
    }

    public void setAnnualSubscriptionId(String id) {
        preferences.edit().putString(ANNUAL_SUBSCRIPTION_ID, id).apply();
    }

    public boolean getExternalLinkDialogConfirmed() {
        return preferences.getBoolean(EXTERNAL_LINK_DIALOG_CONFIRMED, false);
    }

    public void setExternalLinkDialogConfirmed(boolean confirmed) {
        preferences.edit().putBoolean(EXTERNAL_LINK_DIALOG_CONFIRMED, confirmed).apply();
    }

    public long getExternalLinkDialogConfirmDate() {
        return preferences.getLong(EXTERNAL_LINK_DIALOG_CONFIRM_DATE, 0);
    }

    public void setExternalLinkDialogConfirmDate(long date) {
        preferences.edit().putLong(EXTERNAL_LINK_DIALOG_CONFIRM_DATE, date).apply();
    }
    //</editor-fold>
}
