/*
 * Holds a language with its name, a bandwidth, a closed-caption channel, an ad-stitching flag and
 * a MediaStrategy, plus a per-session copy of the first three. DefaultMediaConfigurator keeps
 * every value in a private SharedPreferences file, and its session values are plain aliases of the
 * stored defaults. TransientMediaConfigurator keeps language, bandwidth and caption in memory as
 * one-shot defaults: beginSession moves them into the session values and clears them. It hands ad
 * stitching and the strategy to a wrapped configurator. Session getters on the transient one
 * return whatever the last beginSession or setter stored.
 */
package com.garlavo.media.control;

import android.content.Context;
import android.content.SharedPreferences;

public interface MediaConfigurator {

    void beginSession();

    boolean isAdStitchingEnabled();

    void setAdStitchingEnabled(boolean enabled);

    String getDefaultLanguage();

    String getDefaultLanguageName();

    void setDefaultLanguage(String language, String name);

    String getSessionLanguage();

    String getSessionLanguageName();

    void setSessionDefaultLanguage(String language, String name);

    int getDefaultBandwidth();

    void setDefaultBandwidth(int bandwidth);

    int getSessionBandwidth();

    void setSessionDefaultBandwidth(int bandwidth);

    int getDefaultClosedCaption();

    void setDefaultClosedCaption(int channel);

    int getSessionClosedCaption();

    void setSessionDefaultClosedCaption(int channel);

    MediaStrategy getMediaStrategy();

    void setMediaStrategy(MediaStrategy strategy);

    class DefaultMediaConfigurator implements MediaConfigurator {

        /**
         * Fallbacks returned when a key was never written; the String ones make the language
         * getters return null.
         */
        protected static final String INIT_LANGUAGE = null;
        protected static final String INIT_NAME = null;
        protected static final int INIT_BANDWIDTH = 0;
        protected static final int INIT_CLOSED_CAPTION = 0;

        /**
         * Private preferences file chosen by name, so audio and video instances keep separate
         * settings.
         */
        protected final SharedPreferences mPreferences;
        /**
         * Single strategy object that getMediaStrategy reuses on every call.
         */
        protected final MediaStrategy mStrategy = new MediaStrategy();

        public static DefaultMediaConfigurator newAudioInstance(Context context) {
            return new DefaultMediaConfigurator(context, "_garlavo_default_media_configurator_audio");
        }

        public static DefaultMediaConfigurator newVideoInstance(Context context) {
            return new DefaultMediaConfigurator(context, "_garlavo_default_media_configurator_video");
        }

        public DefaultMediaConfigurator(Context context, String name) {
            mPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        }

        @Override
        public void beginSession() {
            //nothing to do.
        }

        @Override
        public boolean isAdStitchingEnabled() {
            return mPreferences.getBoolean("_ad_stitching", false);
        }

        @Override
        public void setAdStitchingEnabled(boolean enabled) {
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so a following getter already sees the new value.
            mPreferences.edit().putBoolean("_ad_stitching", enabled).apply();
        }

        @Override
        public String getDefaultLanguage() {
            return mPreferences.getString("_language", INIT_LANGUAGE);
        }

        @Override
        public String getDefaultLanguageName() {
            return mPreferences.getString("_name", INIT_NAME);
        }

        @Override
        public void setDefaultLanguage(String language, String name) {
            mPreferences.edit()
                    .putString("_language", language)
                    .putString("_name", name)
                    .apply();
        }

        @Override
        public String getSessionLanguage() {
            // Session values share the stored defaults here, so a session setter also changes the
            // persisted default.
            return getDefaultLanguage();
        }

        @Override
        public String getSessionLanguageName() {
            return getDefaultLanguageName();
        }

        @Override
        public void setSessionDefaultLanguage(String language, String name) {
            setDefaultLanguage(language, name);
        }

        @Override
        public int getDefaultBandwidth() {
            return mPreferences.getInt("_bandwidth", INIT_BANDWIDTH);
        }

        @Override
        public void setDefaultBandwidth(int bandwidth) {
            mPreferences.edit().putInt("_bandwidth", bandwidth).apply();
        }

        @Override
        public int getSessionBandwidth() {
            return getDefaultBandwidth();
        }

        @Override
        public void setSessionDefaultBandwidth(int bandwidth) {
            setDefaultBandwidth(bandwidth);
        }

        @Override
        public int getDefaultClosedCaption() {
            return mPreferences.getInt("_closed_caption", INIT_CLOSED_CAPTION);
        }

        @Override
        public void setDefaultClosedCaption(int channel) {
            mPreferences.edit().putInt("_closed_caption", channel).apply();
        }

        @Override
        public int getSessionClosedCaption() {
            return getDefaultClosedCaption();
        }

        @Override
        public void setSessionDefaultClosedCaption(int channel) {
            setDefaultClosedCaption(channel);
        }

        @Override
        public MediaStrategy getMediaStrategy() {
            MediaStrategy strategy = mStrategy;
            // Cleared before parsing so nothing from an earlier read survives. The same instance
            // is returned each time, so a strategy returned earlier changes as well.
            strategy.clean();
            // Passes null when nothing was stored; what that yields depends on
            // MediaStrategy.fromString.
            strategy.fromString(mPreferences.getString("_strategy", null));

            return strategy;
        }

        @Override
        public void setMediaStrategy(MediaStrategy strategy) {
            // Stored as its string form, which getMediaStrategy parses back.
            String str = strategy.toString();
            mPreferences.edit().putString("_strategy", str).apply();
        }
    }

    /**
     * In-memory configurator whose defaults last one session: setting a default also sets the
     * session value, and beginSession copies defaults into the session and clears them. Example:
     * setDefaultBandwidth(800) gives default 800 and session 800. beginSession then leaves session
     * 800 and default 0. A second beginSession with no new set drops the session value to 0.
     */
    class TransientMediaConfigurator implements MediaConfigurator {

        /**
         * Wrapped configurator, used only for ad stitching and the media strategy, which therefore
         * persist the way the wrapped one stores them.
         */
        private final MediaConfigurator mConfigurator;

        private String mDefaultLanguage;
        private String mDefaultLanguageName;
        private int mDefaultBandwidth;
        private int mDefaultClosedCaptionChannel;

        /**
         * Start as null and 0 until the first beginSession or setter.
         */
        private String mSessionLanguage;
        private String mSessionLanguageName;
        private int mSessionBandwidth;
        private int mSessionClosedCaptionChannel;

        public static TransientMediaConfigurator newAudioInstance(Context context) {
            // Wraps a persistent configurator, but only ad stitching and the strategy are read
            // from it; language, bandwidth and caption start empty.
            return new TransientMediaConfigurator(DefaultMediaConfigurator.newAudioInstance(context));
        }

        public static TransientMediaConfigurator newVideoInstance(Context context) {
            return new TransientMediaConfigurator(DefaultMediaConfigurator.newVideoInstance(context));
        }

        public TransientMediaConfigurator(MediaConfigurator configurator) {
            mConfigurator = configurator;
            // Session fields are left untouched and keep Java's null and 0 defaults.
            reset();
        }

        private void reset() {
            mDefaultLanguage = null;
            mDefaultLanguageName = null;
            mDefaultBandwidth = 0;
            mDefaultClosedCaptionChannel = 0;
        }

        @Override
        public void beginSession() {
            mSessionLanguage = mDefaultLanguage;
            mSessionLanguageName = mDefaultLanguageName;
            mSessionBandwidth = mDefaultBandwidth;
            mSessionClosedCaptionChannel = mDefaultClosedCaptionChannel;

            // Clearing afterwards means a default affects only the next session unless it is set
            // again.
            reset();
        }

        @Override
        public boolean isAdStitchingEnabled() {
            return mConfigurator.isAdStitchingEnabled();
        }

        @Override
        public void setAdStitchingEnabled(boolean enabled) {
            mConfigurator.setAdStitchingEnabled(enabled);
        }

        @Override
        public String getDefaultLanguage() {
            return mDefaultLanguage;
        }

        @Override
        public String getDefaultLanguageName() {
            return mDefaultLanguageName;
        }

        @Override
        public void setDefaultLanguage(String language, String name) {
            // Writes both levels so the change applies to the running session as well as the next
            // beginSession.
            mSessionLanguage = language;
            mDefaultLanguage = language;

            mSessionLanguageName = name;
            mDefaultLanguageName = name;
        }

        @Override
        public String getSessionLanguage() {
            return mSessionLanguage;
        }

        /**
         * Same effect as setSessionDefaultLanguage; neither touches the default, so the next
         * beginSession overwrites this value.
         */
        public void setSessionLanguage(String language, String name) {
            mSessionLanguage = language;
            mSessionLanguageName = name;
        }

        @Override
        public String getSessionLanguageName() {
            return mSessionLanguageName;
        }

        @Override
        public void setSessionDefaultLanguage(String language, String name) {
            mSessionLanguage = language;
            mSessionLanguageName = name;
        }

        @Override
        public int getDefaultBandwidth() {
            return mDefaultBandwidth;
        }

        @Override
        public void setDefaultBandwidth(int bandwidth) {
            mDefaultBandwidth = bandwidth;
            mSessionBandwidth = bandwidth;
        }

        @Override
        public int getSessionBandwidth() {
            return mSessionBandwidth;
        }

        @Override
        public void setSessionDefaultBandwidth(int bandwidth) {
            // Changes only the current session; the next beginSession replaces it with the
            // default, which is 0 if none was set since.
            mSessionBandwidth = bandwidth;
        }

        @Override
        public int getDefaultClosedCaption() {
            return mDefaultClosedCaptionChannel;
        }

        @Override
        public void setDefaultClosedCaption(int channel) {
            mDefaultClosedCaptionChannel = channel;
            mSessionClosedCaptionChannel = channel;
        }

        @Override
        public int getSessionClosedCaption() {
            return mSessionClosedCaptionChannel;
        }

        @Override
        public void setSessionDefaultClosedCaption(int channel) {
            mSessionClosedCaptionChannel = channel;
        }

        @Override
        public MediaStrategy getMediaStrategy() {
            // Delegated, so strategies persist even though the language, bandwidth and caption
            // settings here do not.
            return mConfigurator.getMediaStrategy();
        }

        @Override
        public void setMediaStrategy(MediaStrategy strategy) {
            mConfigurator.setMediaStrategy(strategy);
        }
    }
}
