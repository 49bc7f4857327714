package com.evtetec.dtci.media.player.audio

/**
 * Enumeration for different types of audio focus events.
 *
 * The event types map to the well-known AUDIOFOCUS_* Android system constants.
 */
enum class AudioFocusEvent {

    /**
     * Provided when audio focus has now been granted to this session,
     * or previously granted audio focus was restored.
     *
     * Your app can begin or resume audio playback.
     */
    AUDIO_FOCUS_GAIN,

    /**
     * Provided when audio focus has been lost without the possibility to duck.
     *
     * Your app must stop audio playback.
     */
    AUDIO_FOCUS_LOSS,

    /**
     * Provided when a transient loss of audio focus has occurred.
     *
     * Your app should pause playback.
     */
    AUDIO_FOCUS_LOSS_TRANSIENT,

    /**
     * Provided when audio focus has been lost with the possibility to duck.
     *
     * You can lower the output volume but must continue playback.
     */
    AUDIO_FOCUS_LOSS_TRANSIENT_CAN_DUCK
}
