/*
 * Immutable screen state that the reducer copies for each result; the defaults describe a player
 * not yet initialized or started.
 */
package com.evtetec.media.audio.viewmodel

import com.evtetec.media.common.player.PlayerState
import com.evtetec.mvi.ViewState

data class AudioPlayerViewState(
    val audioId: String? = null,
    val active: Boolean = false,
    val playerStatus: PlayerState = PlayerState.Idle,
    val lastKnownPosition: Int = 0,
) : ViewState
