/*
 * Holds two PhotoView attachers alongside mutable per-page state: the last rendered URL, a global
 * layout listener and an image-loaded callback, all initially null.
 */
package com.evtetec.fennodex.view.adapter

import android.view.ViewTreeObserver
import com.github.chrisbanes.photoview.PhotoViewAttacher

data class BindingData(
        val defaultAttacher: PhotoViewAttacher,
        val bradaRoAttacher: PhotoViewAttacher,
        var renderedUrl: String? = null,
        var onGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null,
        var onIssuePageImageLoaded: (() -> Unit)? = null
)
