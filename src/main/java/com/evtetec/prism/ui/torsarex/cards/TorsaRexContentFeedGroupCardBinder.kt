/*
 * Binds a group card by filling the header image, title and description from the card's header,
 * then handing the child cards to an inner RecyclerView through a Pinwheel adapter. The adapter
 * and view binding are created once per binder, and each bind call replaces the adapter's list.
 * The returned stream merges selections from the inner cards with taps on the view-more control.
 */
package com.evtetec.prism.ui.torsarex.cards

import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.extensions.setOptionalText
import com.evtetec.ui.image.ImageUrlResolver
import com.evtetec.torsarex.ui.cards.databinding.CardGroupContentFeedBinding
import com.evtetec.pinwheel.PinwheelDiffer
import com.evtetec.pinwheel.buildCardList
import com.evtetec.pinwheel.v2.PinwheelAdapterV2
import com.evtetec.pinwheel.v2.PinwheelDataItemV2
import com.evtetec.prism.card.CardBinder
import com.evtetec.prism.card.CardCatalog
import com.evtetec.prism.card.CardComponent
import com.evtetec.prism.card.CardData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.GalleryCardData
import com.evtetec.prism.cards.ui.GroupRecyclerViewStylist
import com.evtetec.prism.cards.ui.helper.updateCardThumbnailAndAspectRatio
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

class TorsaRexContentFeedGroupCardBinder(
        innerViewPool: RecyclerView.RecycledViewPool,
        view: View,
        private val componentCatalog: CardCatalog,
        private val groupRecyclerViewStylist: GroupRecyclerViewStylist
) : CardBinder<ComponentDetail.CardDetail.GroupCard> {

    private val adapter = PinwheelAdapterV2<CardComponent<*>, GalleryCardData>(1, emptySet(), PinwheelDiffer())

    private val binding = CardGroupContentFeedBinding.bind(view)

    init {
        // The inner list takes its view pool from outside, so child item views can be reused
        // across inner lists that share that pool.
        binding.innerRecyclerView.setRecycledViewPool(innerViewPool)

        binding.innerRecyclerView.adapter = adapter

        // With no item animator, replacing the list on each bind changes the inner items without
        // animation.
        binding.innerRecyclerView.itemAnimator = null
    }

    override fun bind(cardData: CardData<ComponentDetail.CardDetail.GroupCard>): Observable<GalleryCardData> {
        val header = cardData.data.header

        // This is null when the header, its images or variants are missing, the variant list is
        // empty, or the first variant has no url; the view-more tap then emits nothing.
        val uri = header?.images?.variants?.firstOrNull()?.url?.run { Uri.parse(this) }

        binding.apply {

            val image = header?.image?.asset?.run { ImageUrlResolver.resolve(this) } ?: ""

            cardMainImage.updateCardThumbnailAndAspectRatio(
                    header?.image?.let { ImageUrlResolver.resolve(it) }, image)

            cardTitle.text = header?.title

            cardDescription.setOptionalText(header?.description)
        }

        binding.innerRecyclerView.let {
            // The lookup assumes every adapter item is a PinwheelDataItemV2 wrapping a
            // CardComponent, because it casts without checking.
            groupRecyclerViewStylist.style(it, cardData.data.layoutConfig) {
                (adapter.items()[it] as PinwheelDataItemV2).value as CardComponent<*>
            }
        }

        adapter.submitList(buildCardList(cardData.data.cards, adapter, componentCatalog))

        // Tapping view-more emits one GalleryCardData per click, built from the header uri
        // captured at bind time.
        return Observable.merge(adapter.selections(), binding.viewMore.clicks().flatMap {
            uri?.let { Observable.just(GalleryCardData(it)) } ?: Observable.empty<GalleryCardData>()
        })
    }

}
