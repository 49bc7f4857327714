package audio.focus

import android.media.AudioManager
import androidx.media.AudioAttributesCompat
import androidx.media.AudioFocusRequestCompat
import androidx.media.AudioManagerCompat
import com.evtetec.dtci.media.player.audio.AudioFocusEvent
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Counts focus holders by media id: device focus is requested for the first id and abandoned only
 * when the last id is removed.
 */
class AudioFocusManager(
    private val audioManager: AudioManager,
    private val contentType: Int
) {
    // Store the audio focus request so we can abandon focus later
    private var focusRequest: AudioFocusRequestCompat? = null

    /**
     * toSerialized lets onNext be called from several threads without overlapping emissions.
     */
    private val focusEvents = PublishSubject.create<AudioFocusEvent>().toSerialized()

    // Media ids currently holding focus; the focus request is only abandoned once this set is empty
    private val mediaIds = CopyOnWriteArraySet<String>()

    /**
     * Builds the audio focus request that is passed to AudioManagerCompat.
     */
    private fun buildFocusRequest(): AudioFocusRequestCompat {
        // Long-term focus for media; with willPauseWhenDucked false the system may lower the
        // volume itself on a duckable loss.
        return AudioFocusRequestCompat.Builder(AudioManager.AUDIOFOCUS_GAIN)
            .setAudioAttributes(
                AudioAttributesCompat.Builder()
                    .setContentType(contentType)
                    .setUsage(AudioAttributesCompat.USAGE_MEDIA)
                    .build()
            )
            .setWillPauseWhenDucked(false)
            .setOnAudioFocusChangeListener { focusChange -> onAudioFocusChange(this, focusChange) }
            .build()
    }

    public fun getFocusEvents(): Observable<AudioFocusEvent> = focusEvents.hide()

    /**
     * Any result other than GRANTED for a first request returns false and records no id.
     */
    public fun requestFocus(mediaId: String): Boolean {
        // If this is the first request for focus we will request it from the device
        val currentMediaItems = mediaIds
        var alreadyHelFocus = true
        if (currentMediaItems.isEmpty()) {
            val focusRequest = buildFocusRequest()
            when (AudioManagerCompat.requestAudioFocus(audioManager, focusRequest)) {
                AudioManager.AUDIOFOCUS_REQUEST_GRANTED -> {
                    setFocusRequest(focusRequest)
                    // The id is stored only after a grant, so a refused request leaves nothing to
                    // abandon.
                    currentMediaItems.add(mediaId)
                }
                else -> alreadyHelFocus = false
            }
        } else {
            // We already have focus, just add the new media id to the mutable set
            mediaIds.add(mediaId)
        }

        // True both on a fresh grant and when focus was already held.
        return alreadyHelFocus
    }

    // Abandons any previous request before storing the new one, so only one focus request is outstanding
    private fun setFocusRequest(focusRequest: AudioFocusRequestCompat) {
        this.focusRequest?.let { AudioManagerCompat.abandonAudioFocusRequest(audioManager, it) }
        this.focusRequest = focusRequest
    }

    /**
     * Platform codes without a matching AudioFocusEvent are dropped.
     */
    private fun onAudioFocusChange(focusManager: AudioFocusManager, focusChange: Int) {
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> focusManager.focusEvents.onNext(AudioFocusEvent.AUDIO_FOCUS_GAIN)
            AudioManager.AUDIOFOCUS_LOSS -> focusManager.focusEvents.onNext(AudioFocusEvent.AUDIO_FOCUS_LOSS)
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> focusManager.focusEvents.onNext(AudioFocusEvent.AUDIO_FOCUS_LOSS_TRANSIENT)
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> focusManager.focusEvents.onNext(AudioFocusEvent.AUDIO_FOCUS_LOSS_TRANSIENT_CAN_DUCK)
            else -> {}
        }
    }

    public fun abandonFocus(mediaId: String) {
        val currentMediaItems = mediaIds
        // The set holds each id once, so one abandon releases an id that requested focus twice;
        // removing an unknown id does nothing.
        currentMediaItems.remove(mediaId)
        val currentRequest = focusRequest
        if (currentMediaItems.isEmpty() && currentRequest != null) {
            AudioManagerCompat.abandonAudioFocusRequest(audioManager, currentRequest)
            focusRequest = null
        }
    }
}
