/*
 * Turns library actions into one-off side effects. Launching an item picks a viewer from the
 * card's content type, and sharing produces an event only when a URL is present. Every other
 * action yields null, and neither view state is consulted.
 */
package com.evtetec.library.torsarex.viewmodel

import app.content3.ViewIssueContent
import app.content5.ArticleContent
import app.content5.ContentItem
import app.content5.IssueContent
import app.content5.PhotoContent
import app.content5.PhotoGalleryContent
import app.content5.VideoContent
import com.evtetec.mvi.SideEffect
import com.evtetec.mvi.SideEffectMapper

class LibrarySideEffectFactory :
    SideEffectMapper<LibraryAction, LibraryViewState> {

    override fun createSideEffect(
        result: LibraryAction,
        currentViewState: LibraryViewState,
        nextViewState: LibraryViewState
    ): SideEffect? =
        when (result) {
            is LibraryAction.LaunchLibraryItem -> toSideEffect(result.card)
            is LibraryAction.Share -> result.url?.let { LibrarySideEffect.Share(it, result.title) }
            else -> null
        }

    /**
     * The first matching branch wins. A null id becomes an empty string rather than cancelling the
     * launch, and an unlisted or null content type yields null.
     */
    private fun toSideEffect(cardData: ContentItem): LibrarySideEffect? =
        when (cardData.identifiable) {
            is ArticleContent -> LibrarySideEffect.LaunchArticle(cardData.id.orEmpty())
            is IssueContent -> LibrarySideEffect.LaunchIssue(cardData.id.orEmpty())
            is PhotoGalleryContent -> LibrarySideEffect.LaunchGallery(cardData.id.orEmpty(), "gallery")
            is PhotoContent -> LibrarySideEffect.LaunchGallery(cardData.id.orEmpty(), "photo")
            is ViewIssueContent -> LibrarySideEffect.LaunchAlmeTro(cardData.id.orEmpty())
            is VideoContent -> LibrarySideEffect.LaunchFullScreenVideo(cardData.id.orEmpty())
            else -> null
        }
}
