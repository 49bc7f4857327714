/*
 * Binds a group card into a view with a title, a "view more" button and an inner list of
 * components. The first entry of the content's item list supplies the button's URL and label. The
 * card layout's style and width go to the stylist. The card's items are built through the catalog
 * into a reused adapter. The merged click stream records the card title on the optional context
 * builder for each event.
 */
package com.evtetec.prism.ui.torsarex

import android.view.View
import androidx.core.net.toUri
import databinding.EntityFeedGroupCardBinding
import styling.GroupRecyclerViewStylist
import com.evtetec.extensions.setTextOrGone
import com.evtetec.extensions.setVisibleOrGone
import com.evtetec.pinwheel.DiffUtilCallback
import com.evtetec.pinwheel.buildCardList
import com.evtetec.pinwheel.v2.PinwheelAdapter
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import cards.CardClickEvent
import cards.CardData
import cards.CardTypes
import com.evtetec.prism.cards.compose.ComponentBinder
import com.evtetec.prism.cards.compose.ComponentCatalog
import cards.ComponentItem

class TorsaRexEntityFeedGroupCardBinder(
    view: View,
    private val componentCatalog: ComponentCatalog,
    private val groupRecyclerViewStylist: GroupRecyclerViewStylist,
    private val torsaRexGroupContextBuilder: TorsaRexGroupContext.Builder?
) : ComponentBinder<CardTypes.GroupCards.TorsaRexGroupCard> {

    /**
     * One adapter per binder; bind only swaps its dataItems, so old rows are diffed rather than
     * recreated.
     */
    private val adapter = PinwheelAdapter<ComponentItem<*>, CardClickEvent>(1, emptyList(), DiffUtilCallback())

    private val binding = EntityFeedGroupCardBinding.bind(view).apply {
        innerRecyclerView.adapter = adapter
        // No item animator, so replacing the list on a rebind shows no change animations.
        innerRecyclerView.itemAnimator = null
    }

    /**
     * Returns item clicks and button clicks as one stream, built fresh on each bind for this
     * card's data.
     */
    override fun bind(cardData: CardData<CardTypes.GroupCards.TorsaRexGroupCard>) =

        cardData.card.let { torsaRexGroupCard ->

            val viewMoreLink = torsaRexGroupCard.content?.itemList?.items?.firstOrNull()

            // Without a URL the button is hidden and its click maps to a null event.
            val viewMoreUri = viewMoreLink?.url?.toUri()
            binding.cardTitle.setTextOrGone(torsaRexGroupCard.content?.title)
            binding.viewMore.setVisibleOrGone(viewMoreUri != null)
            // Always overwritten, empty when no label exists; that text becomes the click
            // payload's pageTitle.
            binding.viewMore.text = viewMoreLink?.label ?: ""

            val layout = torsaRexGroupCard.layout
            // Width is passed as a Float, or as null when the layout has none. For example, a
            // width value of 2 arrives as 2.0f.
            groupRecyclerViewStylist.stylize(
                binding.innerRecyclerView,
                layout.style,
                layout.width?.value?.toFloat(),
                { position -> adapter.dataItems[position].component as ComponentItem<*> },
            )

            // Items are built into components through the catalog. The stylist's position lookup
            // reads this list later.
            adapter.dataItems = buildCardList(
                items = torsaRexGroupCard.items,
                adapter = adapter,
                componentCatalog = componentCatalog
            )

            Observable.merge(
                adapter.clickEvents,
                binding.viewMore.clicks().map {
                    // The URI is taken from this bind call. A click on a hidden button maps to
                    // null instead of building an event.
                    viewMoreUri?.let {
                        CardClickEvent(
                            payload = CardClickEvent.CardClickPayload(
                                pageTitle = binding.viewMore.text.toString(),
                                url = viewMoreUri
                            ),
                            context = cardData
                        )
                    }
                }
            ).map { event ->
                torsaRexGroupContextBuilder?.setTitle(torsaRexGroupCard.content?.title.orEmpty())
                // The context builder may be null. Then no title is recorded, but events still
                // pass through unchanged.
                event
            }
        }
}
