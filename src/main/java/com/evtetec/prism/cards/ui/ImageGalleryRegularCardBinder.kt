/*
 * Binds a regular card whose state is an image gallery into an ItemImageGalleryBinding, following
 * the same steps as the enhanced binder. The difference is that the label text is always hidden,
 * because a regular card shows only a headline and detail tags. loadCard accepts only CardData. It
 * sizes the host, builds the URL list, sets up the gallery and returns the observable of tap
 * actions. The page callback hides the overlay on the last page whenever the gallery has photos.
 */
package com.evtetec.prism.cards.ui

import android.view.View
import com.evtetec.extensions.setGone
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

class ImageGalleryRegularCardBinder(view: View) : CardPresenter<ComponentDetail.CardDetail.RegularCard> {
    /**
     * The binding is created once and reused, so each loadCard call rebinds the same views.
     */
    private val binding = ItemImageGalleryBinding.bind(view)
    private fun bindCardGallery(binding: ItemImageGalleryBinding ,cardData: ComponentData.CardData<ComponentDetail.CardDetail.RegularCard>): Observable<ComponentAction> =
        cardData.let { data ->
            val card = data.detail
            binding.bindImmersiveText(card)
            binding.nestedScrollableHost.applyAspectRatio(card.deviceAspectRatio.aspectRatio)
            // The state is cast to a gallery reference without a check, so a state of another type
            // throws ClassCastException.
            val (cardEntities, totalCount, aspectRatio) =
                buildCardEntitiesList(
                    content = data.state as Content<ImageGallery>,
                    defaultCoverUrl = card.thumbnail?.croppedUrl ?: "",
                    aspectRatio = card.deviceAspectRatio.aspectRatio)

            // For three URLs, snapping to page 2 passes visible = false and hides the headline,
            // detail tag and badge.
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
    private fun ItemImageGalleryBinding.applyImmersiveVisibility(totalCount: Int, visible: Boolean, card: ComponentDetail.CardDetail.RegularCard) {
        // With a count of 0, only the fallback cover exists and it is the last index, so the
        // overlay is forced visible.
        val allVisible = when {
            totalCount > 0 -> visible
            else -> true
        }
        // The label is not touched here, so it stays gone as set by bindImmersiveText.
        immersiveHeadlineText.showOrGone(allVisible && !card.primaryText.isBlank())
        immersiveDetailTag.showOrGone( allVisible && !card.delimitedDetailTags().isBlank())
        immersiveBadge.showOrGone(allVisible)
        // The indicator is hidden when there are no photos, whatever page is shown.
        indicator.showOrInvisible(totalCount > 0)
    }
    private fun ItemImageGalleryBinding.bindImmersiveText(card: ComponentDetail.CardDetail.RegularCard) {
        immersiveHeadlineText.updateTextOrGone(card.primaryText)
        immersiveDetailTag.updateTextOrGone(card.delimitedDetailTags())
        // A regular card has no label text, so the label view is always removed.
        immersiveLabelText.setGone()
    }
    /**
     * Any ComponentData other than CardData is rejected with IllegalArgumentException.
     */
    override fun loadCard(cardData: ComponentData<ComponentDetail.CardDetail.RegularCard>) = when (cardData) {
        is ComponentData.CardData -> bindCardGallery(binding,cardData)
        else -> throw IllegalArgumentException("Failed requirement.")
    }
    override fun clear() {
        super.clear()
    }

}
