/*
 * Wires the audio player's processor, reducer, default state and side-effect mapper into
 * AndroidMviViewModel; the base constructor takes defaultViewState before sideEffectFactory,
 * unlike this constructor's parameter order.
 */
package com.evtetec.media.audio.viewmodel

import app.fragment.viewmodel.BreadcrumbListener
import com.evtetec.media.audio.view.AudioPlayerAction
import com.evtetec.mvi.AndroidMviViewModel

class AudioPlayerViewModel(
    resultFactory: AudioPlayerResultFactory,
    viewStateFactory: AudioPlayerViewStateFactory,
    sideEffectFactory: AudioPlayerSideEffectFactory,
    defaultViewState: AudioPlayerViewState,
    exceptionHandler: (Throwable) -> Unit,
    breadCrumber: BreadcrumbListener
) : AndroidMviViewModel<AudioPlayerAction, AudioPlayerResult, AudioPlayerViewState>(
        resultFactory,
        viewStateFactory,
        defaultViewState,
        sideEffectFactory,
        exceptionHandler,
        breadCrumber
    )
