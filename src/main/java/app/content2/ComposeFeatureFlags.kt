/*
 * Keeps developer toggles for Compose screens as booleans in the shared-preferences file named in
 * the constructor call, through the getBoolean and setBoolean helpers inherited from
 * PreferenceRepository. Each getter returns a Single with the stored value for its key, or the
 * matching default when nothing is stored. Each setter writes exactly one key.
 */
package app.content2

import android.app.Application
import io.reactivex.Single
import app.result.Outcome

class ComposeFeatureFlags(application: Application, featureConfigurationCatalog: Outcome.Success?) : PreferenceRepository(
    application = application,
    sharedPreferencesName = "sharedPreferenceDevelopmentCompose",
) {

    fun getBrowseLanding(): Single<Boolean> = getBoolean(KEY_BROWSE_LANDING, DEFAULT_BROWSE_LANDING)
    fun setBrowseLanding(value: Boolean) = setBoolean(KEY_BROWSE_LANDING, value)

    /**
     * Goes through observeFlag, so an unset flag reads as false.
     */
    fun getEverything(): Single<Boolean> = observeFlag(KEY_EVERYTHING)
    fun setEverything(value: Boolean) = setBoolean(KEY_EVERYTHING, value)

    fun setExtendedPlayer(value: Boolean) = setBoolean(EXTENDED_PLAYER, value)

    fun setExtendedPlayerFeed(value: Boolean) = setBoolean(EXTENDED_PLAYER_FEED, value)

    fun getLibrary(): Single<Boolean> = getBoolean(KEY_LIBRARY, DEFAULT_LIBRARY)
    fun setLibrary(value: Boolean) = setBoolean(KEY_LIBRARY, value)

    /**
     * This getter and getAlmeTroEnabled read the same stored key. They differ only in the fallback
     * used when nothing is stored: true here, false there.
     */
    fun getAlmeTro(): Single<Boolean> = getBoolean(MAGAZINE_DETAILS, DEFAULT_MAGAZINE_DETAILS)
    fun setAlmeTro(value: Boolean) = setBoolean(MAGAZINE_DETAILS, value)
    fun getAlmeTroEnabled(): Single<Boolean> = getBoolean(MAGAZINE_DETAILS, DEFAULT_MAGAZINE_DETAILS_ENABLED)
    /**
     * Writes the same key as setAlmeTro, so either setter changes what both getters return.
     */
    fun setAlmeTroEnabled(value: Boolean) = setBoolean(MAGAZINE_DETAILS, value)

    fun getTopic(): Single<Boolean> = getBoolean(KEY_TOPIC, DEFAULT_TOPIC)
    fun setTopic(value: Boolean) = setBoolean(KEY_TOPIC, value)

    fun setIndicator(value: Boolean) = setBoolean(INDICATOR, value)

    fun setVideoPlayerArticleViewer(value: Boolean) = setBoolean(KEY_VIDEO_PLAYER_ARTICLEVIEWER, value)
    fun setVideoPlayerHome(value: Boolean) = setBoolean(KEY_VIDEO_PLAYER_HOME, value)

    /**
     * Shared fallback of false for flags that have no default constant of their own.
     */
    private fun observeFlag(featureFlag: String) = getBoolean(featureFlag, false)

    companion object {

        // Used only when the key has never been written; a stored value always wins over these.
        const val DEFAULT_BROWSE_LANDING = false
        const val DEFAULT_LIBRARY = false
        const val DEFAULT_MAGAZINE_DETAILS = true
        const val DEFAULT_MAGAZINE_DETAILS_ENABLED = false
        const val DEFAULT_TOPIC = false

        // These strings are the keys in the preferences file. Renaming one leaves values saved
        // under the old key unread.
        const val EXTENDED_PLAYER = "compose-extended-player"
        const val EXTENDED_PLAYER_FEED = "compose-extended-player-feed"
        const val INDICATOR = "composeIndicator"
        const val KEY_BROWSE_LANDING = "compose-browse-landing"
        const val KEY_EVERYTHING = "compose-everything"
        const val KEY_LIBRARY = "compose-library"
        const val KEY_TOPIC = "compose-topic"
        const val KEY_VIDEO_PLAYER_ARTICLEVIEWER = "compose-video-player-article-viewer"
        const val KEY_VIDEO_PLAYER_HOME = "compose-video-player-home"
        const val MAGAZINE_DETAILS = "compose-magazine-details"
    }
}
