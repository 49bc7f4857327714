package com.evtetec.dtci.media.player.tracks

import android.content.Context
import android.util.Log
import android.view.accessibility.CaptioningManager
import com.evtetec.datg.walkman.Walkman
import com.evtetec.datg.walkman.model.AudioTrack
import com.evtetec.datg.walkman.model.TextTrack
import com.evtetec.dtci.media.player.model.TrackModel
import com.evtetec.dtci.media.player.model.TrackModel.Audio
import com.evtetec.dtci.media.player.model.TrackModel.Text
import com.evtetec.dtci.media.player.model.defaultLanguage
import com.evtetec.dtci.media.player.model.isCaptionTrack
import com.evtetec.dtci.media.player.tracks.model.toAudioTrack
import com.evtetec.dtci.media.player.tracks.model.toTextTrack
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction

/***
 * This track manager observes changes in audio and text tracks availability and selects appropriate ones
 * considering Content original language, Region primary language, Region foreign language preference.
 *
 * If content original language is not provided for a selection, the one given to the manager is used
 *
 * 1. Audio tracks:
 *  a) The track matching the saved default audio language and name has the top priority
 *  b) If region foreign language preference is [RegionalLanguagePreference.DEFAULT], region primary language is tried next,
 *     then original language
 *  c) Otherwise original language is tried next, then region primary language
 *
 * 2. Text tracks, when captions are enabled:
 *  a) Default language is selected according to the last played subtitle
 *  b) Region primary language is considered next
 *  c) Then original language, or the first caption track if no original language track is found
 *  d) Default caption language is selected when all the other languages are not found
 *  When captions are disabled, the default caption language track is selected.
 */
internal class DefaultTrackManager (
    private val context: Context,
    private val walkman: Walkman,
    private val contentOriginalLanguage: String?,
    private val regionPrimaryLanguage: String? = null,
    private val regionForeignLanguagePreference: RegionalLanguagePreference = RegionalLanguagePreference.DEFAULT
) : TrackManager {

    /**
     * This holds both subscriptions, so clear() disposes them together and leaves the container
     * reusable for a later observeTracks().
     */
    private val disposables = CompositeDisposable()
    /**
     * The preferences and the captioning service are resolved on first use only.
     */
    private val preferencesLazy = lazy {
        context.getSharedPreferences("AutoLanguageSharePreferences", Context.MODE_PRIVATE)
    }
    private val captioningManagerLazy = lazy {
        // The as? cast turns an absent or mistyped service into null, and isCaptionsEnabled then
        // defaults to false.
        context.getSystemService(Context.CAPTIONING_SERVICE) as? CaptioningManager
    }

    override fun clear() {
        disposables.clear()
    }

    /**
     * Each call adds another pair of subscriptions, so call clear() before calling this again.
     */
    override fun observeTracks() {

        disposables.apply {

            /*
             * Combines audio tracks availability and text tracks availability updates and selects a track by language
             * according to the logic, described in the top comment
             */
            add(
                Observable.combineLatest(
                    walkman.audioTracksUpdates(),
                    walkman.textTracksUpdates(),
                    BiFunction<List<AudioTrack>, List<TextTrack>, Pair<List<AudioTrack>, List<TextTrack>>>
                    { audio, text -> pairTracks(audio, text) }
                )
                    .subscribe({ pair -> applyTrackSelection(pair) }, { e -> logError(e) })
            )

            /* Observes manual text track selection and saves captions state */
            add(
                walkman.textTrackSelections().subscribe { index -> updateCaptionsState(index) }
            )
        }
    }

    /**
     * An index outside the current audioTracks list throws IndexOutOfBoundsException.
     */
    override val selectedAudio: Pair<Audio, Int>
        get() = walkman.selectedAudioTrackIndex().run { audioTracks[this] to this }

    override val selectedText: Pair<Text, Int>
        get() = walkman.selectedTextTrackIndex().run { textTracks[this] to this }

    override val defaultMimeType: String?
        get() = getPreferences().getString(KeyDefaultMimeType, null)

    override val textTracks: List<Text>
        get() = walkman.availableTextTracks().map { it.toTextTrack(regionPrimaryLanguage) }

    /**
     * A saved value wins. Before any save, the system caption setting is used, or false without
     * the service.
     */
    override val isCaptionsEnabled: Boolean
        get() = getPreferences().getBoolean(KeyCaptionsEnabled, getCaptioningManager()?.isEnabled ?: false)

    override fun selectTracks(
        audioTracks: List<Audio>,
        textTracks: List<Text>,
        contentOriginalLanguage: String?,
        captionsEnabled: Boolean
    ): Pair<Int?, Int?> =
        findAudioIndex(audioTracks, contentOriginalLanguage) to
            findTextIndex(textTracks, contentOriginalLanguage, captionsEnabled)

    override val defaultAudio: String?
        get() = getPreferences().getString(KeyDefaultAudio, null)

    override val defaultSubtitle: String?
        get() = getPreferences().getString(KeyDefaultSubtitle, null)

    override val audioTracks: List<Audio>
        get() = walkman.availableAudioTracks().map { it.toAudioTrack(regionPrimaryLanguage) }

    val defaultAudioName: String?
        get() = getPreferences().getString(KeyDefaultAudioName, null)

    /**
     * A null target never matches, even a null language. Other comparisons ignore case, so "EN"
     * matches "en".
     */
    private fun languageMatches(language: String?, languageTarget: String?) =
        languageTarget != null && language.equals(languageTarget, ignoreCase = true)

    private fun findTrackIndex(
        tracks: List<TrackModel>,
        trackLanguage: String?,
        mimeType: String?,
        trackName: String?
    ): Int? = tracks.run {
        // The fallback order is language with name, then language with mime type, then language
        // alone, then name alone. String?.equals treats two nulls as equal, so a null trackName
        // matches unnamed tracks in the language passes; the last pass needs a non-null name.
        indexOfFirst { languageMatches(trackLanguage, it.language) && trackName.equals(it.name, ignoreCase = true) }
            .takeIf { it >= 0 }
            ?: indexOfFirst { languageMatches(trackLanguage, it.language) && mimeType.equals(it.mimeType, ignoreCase = true) }
                .takeIf { it >= 0 }
            ?: indexOfFirst { languageMatches(trackLanguage, it.language) }.takeIf { it >= 0 }
            ?: indexOfFirst { trackName != null && trackName.equals(it.name, ignoreCase = true) }.takeIf { it >= 0 }
    }

    private fun findAudioIndex(
        audioTracks: List<Audio>,
        contentOriginalLanguage: String?
    ): Int? {
        // takeLast(2) keeps the last two characters, so "pt-BR" becomes "BR"; a shorter value is
        // kept whole.
        val regionPrimaryLanguage = regionPrimaryLanguage?.takeLast(2)
        // An explicit argument overrides the constructor's language.
        val originalLanguage = contentOriginalLanguage ?: this.contentOriginalLanguage

        // Find track by default audio name and language
        var index = findTrackIndex(audioTracks, defaultAudio, null, defaultAudioName)
        // Find track by original language
        val originalLanguageIndex = findTrackIndex(audioTracks, originalLanguage, null, null)
        // Find region primary language track
        val regionLanguageIndex = findTrackIndex(audioTracks, regionPrimaryLanguage, null, null)

        // If not found, use original content or region language as a fallback, depending on the settings
        if (index == null) {
            // Region wins when the preference is DEFAULT and a region track exists, or when no
            // original track exists. In that second case the result may be null. With region at 1,
            // original at 0 and a non-default preference, 0 is chosen.
            index = if ((regionForeignLanguagePreference == RegionalLanguagePreference.DEFAULT && regionLanguageIndex != null) || originalLanguageIndex == null) {
                regionLanguageIndex
            } else {
                originalLanguageIndex
            }
        }

        return index
    }

    /**
     * Every call also persists captionsEnabled, which then becomes isCaptionsEnabled's value.
     */
    private fun findTextIndex(
        textTracks: List<Text>,
        contentOriginalLanguage: String?,
        captionsEnabled: Boolean
    ): Int? {

        // Both the region and the original language are cut to their last two characters here,
        // unlike audio, where the original is compared in full.
        val regionLanguage = regionPrimaryLanguage?.takeLast(2)
        val originalLanguage = contentOriginalLanguage ?: this.contentOriginalLanguage

        // Find track by default subtitle language and mime type
        val index = findTrackIndex(textTracks, defaultSubtitle, defaultMimeType, null)
        // Find track by original language
        val originalLanguageIndex = findTrackIndex(textTracks, originalLanguage?.takeLast(2), null, null)
        // Fall back to the first caption track when no original language track is found
        val captionIndex = originalLanguageIndex ?: textTracks.indexOfFirst { it.isCaptionTrack }.takeIf { it >= 0 }
        // Find region primary language track
        val regionLanguageIndex = findTrackIndex(textTracks, regionLanguage, null, null)
        // Find default caption language track as a fallback
        val assetDefaultLanguageIndex = findTrackIndex(textTracks, defaultLanguage.language, null, null)

        // Save captions state (disabled or enabled) to find subtitle the next time same way
        saveCaptionsEnabled(captionsEnabled)

        // With captions disabled, only the asset default is used, and it may be null.
        return if (captionsEnabled) {
            index ?: regionLanguageIndex ?: captionIndex ?: assetDefaultLanguageIndex
        } else assetDefaultLanguageIndex
    }

    private fun getCaptioningManager() = captioningManagerLazy.value

    private fun getPreferences() = preferencesLazy.value

    private fun saveCaptionsEnabled(value: Boolean) {
        getPreferences().edit().putBoolean(KeyCaptionsEnabled, value).apply()
    }

    private fun pairTracks(audio: List<AudioTrack>, text: List<TextTrack>) = audio to text

    private fun applyTrackSelection(pair: Pair<List<AudioTrack>, List<TextTrack>>) {
        // The tracks are mapped here without regionPrimaryLanguage, unlike the public track
        // properties. map keeps order, so the chosen indices stay valid for walkman's lists.
        val (audioTracks, textTracks) = pair.first.map { it.toAudioTrack() } to pair.second.map { it.toTextTrack() }
        val (selectedAudio, selectedText) = selectTracks(audioTracks, textTracks, contentOriginalLanguage, isCaptionsEnabled)

        // A null index leaves walkman's current selection unchanged.
        selectedAudio?.let { index -> walkman.selectAudioTrack(index) }
        selectedText?.let { index -> walkman.selectTextTrack(index) }
    }

    private fun logError(e: Throwable) {
        Log.d("DefaultLanguageManager", "Error observing to audio and text availability", e)
    }

    private fun updateCaptionsState(index: Int) {
        // Picking a caption track by hand records captions as enabled; any other track records
        // them as disabled.
        walkman.availableTextTracks()[index].toTextTrack().run { saveCaptionsEnabled(isCaptionTrack) }
    }


    /**
     * These keys live in "AutoLanguageSharePreferences"; renaming one makes already-saved values
     * unreadable.
     */
    companion object {
        private const val KeyDefaultAudio = "DefaultAudio"
        private const val KeyDefaultAudioName = "DefaultAudioName"
        private const val KeyDefaultSubtitle = "DefaultSubtitle"
        private const val KeyDefaultMimeType = "DefaultMimeType"
        private const val KeyCaptionsEnabled = "KeyCaptionsEnabled"
    }
}
