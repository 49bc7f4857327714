/*
 * Lists the one-off side effects a card can emit: Nothing as a no-op, a share request, or opening
 * the article viewer for a content item.
 */
package app.magazine.state

import app.content5.ContentItem
import com.evtetec.mvi.SideEffect

sealed class MagazineCardAction : SideEffect {
    object Nothing : MagazineCardAction()
    data class Share(
        val title: String?,
        val shareContent: String,
        val contentId: String
    ) : MagazineCardAction()
    data class OpenArticleViewer(val cardData: ContentItem) : MagazineCardAction()
}
