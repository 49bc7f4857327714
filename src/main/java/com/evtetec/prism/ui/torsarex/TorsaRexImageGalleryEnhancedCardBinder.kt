/*
 * Binds an enhanced card into the image-gallery collection layout and returns its stream of tap
 * events. bind checks that the data is a card item with ImageGallery content. bindContent then
 * fills the headline, label and detail tags, applies the card's aspect ratio, builds the URL list
 * with the resolved thumbnail as fallback, and hands the list to bindImageGallery. After each
 * snap, applyVisibility hides the overlay text and badge on the last page whenever the gallery has
 * items.
 */
package com.evtetec.prism.ui.torsarex

import android.view.View
import com.evtetec.extensions.setTabIndicatorVisible
import com.evtetec.extensions.setTextOrGone
import com.evtetec.extensions.setVisible
import com.evtetec.model.core.ImageGallery
import com.evtetec.ui.image.ImageUrlResolver
import com.evtetec.prism.card.CardBinder
import com.evtetec.prism.card.CardData
import com.evtetec.prism.card.Content
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.GalleryCardData
import com.evtetec.prism.cards.ui.helper.delimitedDetailTags
import com.evtetec.prism.cards.ui.helper.updateCardConstraintAspectRatio
import com.evtetec.ui.cards.gallery.databinding.CardImageGalleryCollectionBinding
import io.reactivex.Observable

class TorsaRexImageGalleryEnhancedCardBinder(view: View) : CardBinder<ComponentDetail.CardDetail.EnhancedCard> {
    private val binding = CardImageGalleryCollectionBinding.bind(view)

    override fun bind(cardData: CardData<ComponentDetail.CardDetail.EnhancedCard>): Observable<GalleryCardData> {
        // require throws IllegalArgumentException for any other CardData kind or content type.
        require(cardData is CardData.CardItem)
        val content = cardData.content
        require(content.type == ImageGallery::class.java)
        @Suppress("UNCHECKED_CAST") val card = cardData.detail
        // The unchecked cast relies on the content type check made just above.
        return bindContent(binding, card, content as Content<ImageGallery>)
    }

    private fun applyVisibility(
        binding: CardImageGalleryCollectionBinding,
        totalCount: Int,
        visible: Boolean,
        card: ComponentDetail.CardDetail.EnhancedCard
    ) {
        // With a count of 0 the overlay ignores the page; otherwise it follows visible, so with
        // three URLs, snapping to index 2 hides the overlay and returning to index 1 shows it.
        val visibleCondition = if (totalCount > 0) visible else true
        with(binding) {
            // Blank fields stay hidden even when the overlay is visible, as setTextOrGone in
            // bindText also does.
            immersiveHeadlineText.setVisible(visibleCondition && !card.title.isBlank())
            immersiveLabelText.setVisible(visibleCondition && !card.label.isBlank())
            immersiveDetailTag.setVisible(visibleCondition && !card.delimitedDetailTags().isBlank())
            immersiveBadge.setVisible(visibleCondition)
            // The tab indicator depends only on whether gallery items were loaded, not on the
            // current page.
            indicator.setTabIndicatorVisible(totalCount > 0)
        }
    }

    private fun bindText(binding: CardImageGalleryCollectionBinding, card: ComponentDetail.CardDetail.EnhancedCard) {
        with(binding) {
            immersiveHeadlineText.setTextOrGone(card.title)
            immersiveLabelText.setTextOrGone(card.label)
            immersiveDetailTag.setTextOrGone(card.delimitedDetailTags())
        }
    }

    private fun bindContent(binding: CardImageGalleryCollectionBinding, card: ComponentDetail.CardDetail.EnhancedCard, galleryContent: Content<ImageGallery>): Observable<GalleryCardData> {
        bindText(binding, card)
        binding.gallery.updateCardConstraintAspectRatio(card.style.aspectRatio)

        // A missing thumbnail falls back to "", and this fallback is used only when the gallery
        // content is not loaded.
        val imageList = card.thumbnail?.let { ImageUrlResolver.resolve(it) } ?: ""
        val (cardEntities, totalCount, aspectRatio) = buildCardEntitiesList(galleryContent, imageList, card.style.aspectRatio)

        // The listener captures totalCount and the URL list; visibility is updated only on snap
        // changes, not at bind time, so the first page keeps the state set by bindText.
        return bindImageGallery(cardEntities, aspectRatio, totalCount, binding.gallery, binding.indicator,
            pageSelectedListener = { applyVisibility(binding, totalCount, it != cardEntities.lastIndex, card) }
        ).let {
            galleryTapEvents(it, card.tapAction)
        }
    }
}
