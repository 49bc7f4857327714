/*
 * Names the two kinds of player, video and audio.
 */
package com.evtetec.media.player

enum class PlayerType {
    VIDEO, AUDIO
}
