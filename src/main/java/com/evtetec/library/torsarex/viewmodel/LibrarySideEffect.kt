/*
 * One-off events the library emits: launching a viewer for an article, gallery, video, issue or
 * AlmeTro item, or sharing a URL.
 */
package com.evtetec.library.torsarex.viewmodel

import com.evtetec.mvi.SideEffect

sealed class LibrarySideEffect : SideEffect {

    data class LaunchArticle(val id: String) : LibrarySideEffect()
    /**
     * type is "gallery" or "photo", as set by LibrarySideEffectFactory.
     */
    data class LaunchGallery(val id: String, val type: String) : LibrarySideEffect()
    data class LaunchFullScreenVideo(val id: String) : LibrarySideEffect()
    data class LaunchIssue(val id: String) : LibrarySideEffect()
    data class LaunchAlmeTro(val id: String) : LibrarySideEffect()
    data class Share(val url: String, val title: String?) : LibrarySideEffect()
}
