/*
 * Binds an enhanced card whose state is an image gallery into an ItemImageGalleryBinding. loadCard
 * accepts only CardData. It sets the headline, label and detail text, sizes the host to the device
 * aspect ratio, builds the URL list, wires up the gallery and returns the observable of tap
 * actions. The page callback shows the text overlay and badge only when the snapped page is not
 * the last one, or when there are no photos at all.
 */
package com.evtetec.prism.cards.ui

import android.view.View
import com.evtetec.extensions.showOrGone
import com.evtetec.extensions.showOrInvisible
import com.evtetec.extensions.updateTextOrGone
import com.evtetec.model.core.EntityRef as Content
import com.evtetec.model.core.ImageGallery
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.ui.helper.applyAspectRatio
import com.evtetec.prism.cards.ui.helper.delimitedDetailTags
import databinding.ItemImageGalleryBinding
import io.reactivex.Observable
import app.card2.CardPresenter
import app.card2.ComponentAction

class ImageGalleryEnhancedCardBinder(view: View) : CardPresenter<ComponentDetail.CardDetail.EnhancedCard> {
    /**
     * The binding is created once and reused by every loadCard call, so each call rebinds the same
     * views.
     */
    private val binding = ItemImageGalleryBinding.bind(view)
    private fun bindCardGallery(binding: ItemImageGalleryBinding,cardData: ComponentData.CardData<ComponentDetail.CardDetail.EnhancedCard>): Observable<ComponentAction> =
        cardData.let { data->
            val card = data.detail
            binding.bindImmersiveText(card)
            // The host is sized from the card's aspect ratio before the gallery content is set.
            binding.nestedScrollableHost.applyAspectRatio(card.deviceAspectRatio.aspectRatio)
            // The state is cast to a gallery reference without a check, so a state of another type
            // throws ClassCastException here.
            val (cardEntities, totalCount, aspectRatio) =
                buildCardEntitiesList(
                    content = data.state as Content<ImageGallery>,
                    defaultCoverUrl = card.thumbnail?.croppedUrl ?: "",
                    aspectRatio = card.deviceAspectRatio.aspectRatio)
            // For four URLs, snapping to page 3 passes visible = false and hides the overlay,
            // while page 1 shows it.
            val adapter =
                setupGallery(
                    cardEntities = cardEntities,
                    aspectRatio = aspectRatio,
                    totalCount = totalCount,
                    viewPager = binding.gallery,
                    indicator = binding.indicator,
                    availabilityBadge = card.availabilityBadge
                ) { i -> binding.applyImmersiveVisibility(totalCount, i != cardEntities.lastIndex, card) }
            // The returned observable emits one action for each position change reported by the
            // adapter.
            bindAdapterTapEvents(adapter = adapter, card.tapAction, data)
        }
    private fun ItemImageGalleryBinding.applyImmersiveVisibility(
        totalCount: Int,
        visible: Boolean,
        card: ComponentDetail.CardDetail.EnhancedCard
    ) {
        // With a count of 0, the list holds only the fallback cover, which is also its last index.
        // The overlay is therefore forced visible instead of being hidden.
        val allVisible = when {
            totalCount > 0 -> visible
            else -> true
        }
        // Each text view is shown only if its text is non-blank as well.
        immersiveHeadlineText.showOrGone(allVisible && !card.primaryText.isBlank())
        immersiveLabelText.showOrGone(allVisible && !card.secondaryText.isBlank())
        immersiveDetailTag.showOrGone( allVisible && !card.delimitedDetailTags().isBlank())
        immersiveBadge.showOrGone(allVisible)
        // The indicator depends only on whether the gallery has photos, not on the current page.
        indicator.showOrInvisible(totalCount > 0)
    }
    private fun ItemImageGalleryBinding.bindImmersiveText(card: ComponentDetail.CardDetail.EnhancedCard) {
        immersiveHeadlineText.updateTextOrGone(card.primaryText)
        immersiveLabelText.updateTextOrGone(card.secondaryText)
        immersiveDetailTag.updateTextOrGone(card.delimitedDetailTags())
    }
    /**
     * Any ComponentData other than CardData is rejected with IllegalArgumentException.
     */
    override fun loadCard(cardData: ComponentData<ComponentDetail.CardDetail.EnhancedCard>) = when (cardData) {
        is ComponentData.CardData -> bindCardGallery(this@ImageGalleryEnhancedCardBinder.binding,cardData)
        else -> throw IllegalArgumentException("Failed requirement.")
    }
    /**
     * Clearing adds nothing beyond the CardPresenter default.
     */
    override fun clear() {
        super.clear()
    }
}
