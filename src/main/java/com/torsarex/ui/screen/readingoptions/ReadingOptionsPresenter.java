/*
 * Holds the reading-options logic. It reads and writes the text size in AppPreferences and
 * refreshes the attached ReadingOptions view when the size changes. For logged-in users, it pushes
 * the preferences to UserRepository and logs an analytics event when the view is dropped or state
 * is saved. Screen views are tracked in onLoad.
 */
package com.torsarex.ui.screen.readingoptions;

import android.os.Bundle;

import com.torsarex.R;
import com.torsarex.analytics.AnalyticsEvent;
import com.torsarex.analytics.AnalyticsScreen;
import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.analytics.PropType;
import com.torsarex.analytics.adobe.AdobeScreenContentBuilder;
import com.torsarex.app.AppPreferences;
import com.torsarex.flow.Layout;
import com.torsarex.repo.UserRepository;

import icepick.Icepick;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import mortar.ViewPresenter;

@Layout(R.layout.screen_reading_options)
public class ReadingOptionsPresenter extends ViewPresenter<ReadingOptions> {

    private TorsaRexAnalytics analytics;
    private UserRepository userRepository;
    private AppPreferences appPreferences;

    public ReadingOptionsPresenter(TorsaRexAnalytics analytics, AppPreferences appPreferences, UserRepository userRepository) {
        this.analytics = analytics;
        this.appPreferences = appPreferences;
        this.userRepository = userRepository;
    }

    /**
     * Sends the whole preferences model, not just the text size. It then logs the size lowercased
     * with Locale.ROOT, so LARGE becomes "large" whatever the device locale.
     */
    private void savePrefs() {
        userRepository.patchUserPreferences(appPreferences.createPreferencesModel(), null);

        Map<String, String> data = new HashMap<>();
        data.put(PropType.ARTICLE_TEXT_SIZE.toString(), getSize().name().toLowerCase(Locale.ROOT));
        analytics.trackEvent(AnalyticsEvent.READING_SETTINGS_CHANGED, data);
    }

    /**
     * Both this and onSave save when the user is logged in, so one visit can patch preferences
     * more than once.
     */
    @Override public void dropView(ReadingOptions view) {
        super.dropView(view);
        if (appPreferences.isLoggedIn()) {
            savePrefs();
        }
    }

    public AppPreferences.TextSize getSize() {
        return appPreferences.getTextSize();
    }

    /**
     * Restores Icepick-saved fields, then tracks the screen with section "settings" and subsection
     * "reading options".
     */
    @Override protected void onLoad(Bundle savedInstanceState) {
        Icepick.restoreInstanceState(this, savedInstanceState);

        Map<String, String> data = new AdobeScreenContentBuilder()
                .setLevelOneVar("settings")
                .setLevelTwoVar("reading options")
                .buildMetadata("settings:reading options");

        analytics.trackScreen(AnalyticsScreen.READING_OPTIONS, data);
    }

    @Override protected void onSave(Bundle outState) {
        Icepick.saveInstanceState(this, outState);

        if (appPreferences.isLoggedIn()) {
            savePrefs();
        }
    }

    /**
     * Returns early when the size is unchanged, so choosing the option that is already selected
     * neither writes preferences nor redraws the view.
     */
    public void setSize(AppPreferences.TextSize size) {
        if (getSize().equals(size)) {
            //ignore if the setting hasn't changed;
            return;
        }

        appPreferences.setTextSize(size);
        getView().updateTextSize();
    }
}
