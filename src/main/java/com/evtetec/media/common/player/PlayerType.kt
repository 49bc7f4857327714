/*
 * Separates video playback from audio playback.
 */
package com.evtetec.media.common.player

enum class PlayerType {
    VIDEO,
    AUDIO
}
