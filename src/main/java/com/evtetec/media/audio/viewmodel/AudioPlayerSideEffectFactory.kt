/*
 * Gives no side effect for any result, because createSideEffect always returns null, so
 * AudioPlayerViewState changes carry all output.
 */
package com.evtetec.media.audio.viewmodel

import com.evtetec.mvi.SideEffect
import com.evtetec.mvi.SideEffectMapper

class AudioPlayerSideEffectFactory :
    SideEffectMapper<AudioPlayerResult, AudioPlayerViewState> {
    override fun createSideEffect(
        result: AudioPlayerResult,
        currentViewState: AudioPlayerViewState,
        nextViewState: AudioPlayerViewState
    ): SideEffect? = null
}
