/*
 * Binds an immersive browse card: it sets the primary text, loads the thumbnail crop at an aspect
 * ratio, sets an accessibility description and turns clicks on the root view into component
 * actions. The view binding and the description label are resolved once in the constructor. Each
 * loadCard call then only refreshes content on the same views.
 */
package com.evtetec.prism.ui.torsarex

import android.view.View
import browsebinding.BrowseImmersiveCardBinding
import app.android.StringResources
import app.card2.CardPresenter
import app.card2.ComponentAction
import com.evtetec.extensions.setFormattedContentDescription
import com.evtetec.extensions.updateTextOrGone
import com.evtetec.model.core.AspectRatio2 as AspectRatio
import com.evtetec.model.core.AspectRatio2.SizedRatio as Fractional
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.ui.widgets.unison.loadImageWithRatio
import io.reactivex.Observable
import resources.R
import com.jakewharton.rxbinding3.view.clicks

class TorsaRexBrowseImmersiveCardBinder(
    view: View,
    stringHelper: StringResources
) : CardPresenter<ComponentDetail.CardDetail.RegularCard> {
    private val binding = BrowseImmersiveCardBinding.bind(view)
    private val label = stringHelper.getString(R.string.browse_immersive_content_description)
    private fun bind(
        binding: BrowseImmersiveCardBinding,
        cardData: ComponentData<ComponentDetail.CardDetail.RegularCard>): Observable<ComponentAction> {
        val detail = cardData.detail
        binding.browseImmersiveText.updateTextOrGone(detail.primaryText)

        // The crop URL is looked up with the thumbnail's own ratio. With no thumbnail, no ratio or
        // no matching crop, it falls back to an empty string.
        val url = detail.thumbnail
            ?.ratio
            ?.let { detail.thumbnail?.findCrop(it)?.url }
            ?: ""
        // This is worked out apart from the crop lookup. A non-fractional ratio is still used to
        // find its crop, but the view is sized at the default ratio instead.
        val imageRatio = thumbnailRatioOrDefault(detail.thumbnail?.ratio)
        binding.browseImmersiveImage.loadImageWithRatio(
            imageUrl = url,
            ratioWidth = imageRatio.width,
            ratioHeight = imageRatio.height
        )

        binding.root.setFormattedContentDescription(label, detail.primaryText)
        // Each click on the root emits an action that carries the card's tap action and the full
        // card data.
        return binding.root
            .clicks()
            .map { ComponentAction(detail.tapAction, cardData) }
    }

    // Uses the thumbnail's ratio when it is fractional, otherwise the default ratio.
    private fun thumbnailRatioOrDefault(imageRatio: AspectRatio?): Fractional {
        return when(imageRatio) {
            is Fractional -> imageRatio
            else -> Fractional.Ratio2x1
        }
    }

    override fun loadCard(cardData: ComponentData<ComponentDetail.CardDetail.RegularCard>): Observable<ComponentAction> {
        return bind(binding, cardData)
    }
}
