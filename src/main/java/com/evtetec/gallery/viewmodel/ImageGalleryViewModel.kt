/*
 * Binds gallery intents, actions and view state to AndroidMviViewModel by forwarding every
 * constructor argument unchanged to it. The base class takes defaultViewState before
 * sideEffectFactory, so the argument order differs from this constructor's.
 */
package com.evtetec.gallery.viewmodel

import app.fragment.viewmodel.BreadcrumbListener
import com.evtetec.gallery.view.GalleryIntent
import com.evtetec.mvi.AndroidMviViewModel

class ImageGalleryViewModel(
    resultFactory: ImageGalleryResultFactory,
    viewStateFactory: ImageGalleryViewStateFactory,
    sideEffectFactory: ViewEffectReducer,
    defaultViewState: ImageGalleryViewState,
    exceptionHandler: (Throwable) -> Unit,
    breadCrumber: BreadcrumbListener
) : AndroidMviViewModel<GalleryIntent, ImageGalleryAction, ImageGalleryViewState>(resultFactory, viewStateFactory, defaultViewState, sideEffectFactory, exceptionHandler, breadCrumber)
