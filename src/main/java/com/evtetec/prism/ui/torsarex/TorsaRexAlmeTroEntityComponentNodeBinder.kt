/*
 * Binds an entity card into a view that has a title, a "view more" button and an inner list. Each
 * bind call sets the title, shows the button only when the content's first link item has a URL,
 * styles the inner list and replaces its items. It returns the adapter's item clicks merged with
 * button clicks. Each event that passes through also writes the card title to the optional context
 * builder.
 */
package com.evtetec.prism.ui.torsarex

import android.view.View
import androidx.core.net.toUri
import databinding.MagazineDetailsBinding
import com.evtetec.extensions.setTextOrGone
import com.evtetec.extensions.setVisibleOrGone
import com.evtetec.pinwheel.DiffUtilCallback
import com.evtetec.pinwheel.buildCardList
import com.evtetec.pinwheel.v2.PinwheelAdapter
import com.evtetec.prism.cards.ui.CardRecyclerViewStylist
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import cards.CardClickEvent
import cards.CardData
import cards.CardTypes
import com.evtetec.prism.cards.compose.ComponentBinder
import com.evtetec.prism.cards.compose.ComponentCatalog
import cards.ComponentItem

class TorsaRexAlmeTroEntityComponentNodeBinder(
    view: View,
    private val componentCatalog: ComponentCatalog,
    private val groupRecyclerViewStylist: CardRecyclerViewStylist,
    private val torsaRexGroupContextBuilder: TorsaRexGroupContext.Builder? = null
) : ComponentBinder<CardTypes.EntityCards.AlmeTroCard> {

    /**
     * Created once per binder and reused across bind calls; only dataItems is replaced on each
     * bind.
     */
    private val adapter = PinwheelAdapter<ComponentItem<*>, CardClickEvent>(1, emptyList(), DiffUtilCallback())

    private val binding = MagazineDetailsBinding.bind(view).apply {
        innerRecyclerView.adapter = adapter
        // Turning off item animations keeps swapping the whole list on a rebind from animating
        // item changes.
        innerRecyclerView.itemAnimator = null
    }

    /**
     * Read at construction, before any bind overwrites it, so the fallback is the layout's own
     * text and never a label left over from an earlier card.
     */
    private val defaultViewMoreText: CharSequence = binding.viewMore.text

    /**
     * Events come from whatever items the adapter holds at click time, merged with clicks on the
     * button.
     */
    override fun bind(cardData: CardData<CardTypes.EntityCards.AlmeTroCard>) =
        cardData.card.let { card ->
            val viewMoreLink = card.content?.itemList?.items?.firstOrNull()
            // Null when the first item or its URL is missing; one value drives both the button's
            // visibility and the click payload's url.
            val viewMoreUri = viewMoreLink?.url?.toUri()

            binding.cardTitle.setTextOrGone(card.content?.title)
            binding.viewMore.setVisibleOrGone(viewMoreUri != null)

            // Without a label the layout's default text is shown, and that text is sent as
            // pageTitle on click.
            binding.viewMore.text = viewMoreLink?.label ?: defaultViewMoreText

            val cardRecyclerView = binding.innerRecyclerView
            // The lookup lambda reads adapter.dataItems when it is called, not now, so it sees the
            // list assigned just below.
            groupRecyclerViewStylist.stylize(
                cardRecyclerView,
                card.layout.style,
                { position -> adapter.dataItems[position].component as ComponentItem<*> }
            )

            // Each card item is turned into a component through the catalog and fed to the
            // adapter.
            adapter.dataItems = buildCardList(card.items, adapter, componentCatalog)

            Observable.merge(
                adapter.clickEvents,
                binding.viewMore.clicks().map {
                    // Maps to null when there is no URI; the button is hidden in that case, so it
                    // normally gets no clicks.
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
            )
                .map { event ->
                    torsaRexGroupContextBuilder?.setTitle(card.content?.title.orEmpty())
                    // The title is written only when an event flows through, such as a click, and
                    // the event itself passes on unchanged.
                    event
                }
        }
}
