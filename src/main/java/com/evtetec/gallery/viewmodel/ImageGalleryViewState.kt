/*
 * Holds one content value, and withContent returns a copy with only that value replaced.
 */
package com.evtetec.gallery.viewmodel

data class ImageGalleryViewState(
    val content: ViewState
) : com.evtetec.mvi.ViewState {
    fun withContent(content: ViewState): ImageGalleryViewState = copy(content = content)
}
