package com.evtetec.media.video.viewmodel

import com.evtetec.media.video.view.VideoIntent
import com.evtetec.mvi.AndroidMviViewModel
import app.fragment.viewmodel.BreadcrumbListener

/**
 * This is the ViewModel for the Video Player.
 *
 * See [AndroidMviViewModel] for details on MVI and the ViewModel.
 */

class VideoPlayerViewModel(
    resultFactory: VideoPlayerResultFactory,
    viewStateFactory: VideoPlayerReducer,
    sideEffectFactory: VideoActionProcessor,
    defaultViewState: VideoPlayerViewState,
    exceptionHandler: (Throwable) -> Unit,
    breadCrumber: BreadcrumbListener
) : AndroidMviViewModel<VideoIntent, PlayerEvent, VideoPlayerViewState>(
    resultFactory,
    viewStateFactory,
    defaultViewState,
    sideEffectFactory,
    exceptionHandler,
    breadCrumber
)
