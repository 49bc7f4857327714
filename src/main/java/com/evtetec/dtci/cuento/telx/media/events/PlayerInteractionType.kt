/*
 * Enumerates kinds of player interaction: transport controls such as play and seek, plus captions,
 * casting, sharing and similar actions.
 */
package com.evtetec.dtci.cuento.telx.media.events

enum class PlayerInteractionType {
    PLAY,
    PAUSE,
    REWIND,
    FAST_FORWARD,
    MAXIMIZE,
    MINIMIZE,
    CLOSED_CAPTION_ON,
    CLOSED_CAPTION_OFF,
    SEEK,
    REPLAY,
    RETRY,
    EXIT,
    NEXT,
    PREVIOUS,
    BOOKMARK,
    SHARE,
    PIP,
    LEARN_MORE,
    MUTE,
    UNMUTE,
    CAST,
    OVERFLOW
}
