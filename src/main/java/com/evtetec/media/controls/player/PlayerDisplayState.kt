/*
 * Two display states for the player: presentation and non-presentation.
 */
package com.evtetec.media.controls.player

enum class PlayerDisplayState {
    PRESENTATION,
    NON_PRESENTATION
}
