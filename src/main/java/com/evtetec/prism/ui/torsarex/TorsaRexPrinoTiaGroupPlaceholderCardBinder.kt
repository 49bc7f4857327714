/*
 * Binds a group card in its loading state: the header (background, logo or title, and view-more
 * link) comes from the group's metadata, while the inner list always shows a fixed set of skeleton
 * placeholder cards instead of real items. The binding and the inner adapter are created once per
 * view and attached in init. Each bind then restyles the list, submits the skeletons and returns
 * one event stream. That stream merges inner-card events with view-more clicks, which carry the
 * link text and the URL parsed at bind time.
 */
package com.evtetec.prism.ui.torsarex

import android.net.Uri
import android.view.View
import com.evtetec.extensions.hide
import com.evtetec.extensions.setVisible
import com.evtetec.extensions.show
import com.evtetec.extensions.withUrl
import com.evtetec.model.core.AspectRatio2 as AspectRatio
import com.evtetec.model.core.contentOf
import com.evtetec.pinwheel.DiffUtilCallback
import com.evtetec.pinwheel.buildCardList
import com.evtetec.pinwheel.v2.PinwheelAdapter
import com.evtetec.prism.card.CardFormat
import com.evtetec.prism.cards.ui.PlaceholderContent
import com.evtetec.prism.cards.ui.helper.loadCardImage
import com.evtetec.ui.widgets.unison.loadUnisonImage
import component.CardClickEvent
import component.CardData
import component.CardTypes
import com.evtetec.prism.cards.compose.ComponentBinder
import com.evtetec.prism.cards.compose.ComponentCatalog
import component.ComponentItem
import databinding.CardGroupComponentBinding
import databinding.CardGroupPlaceholderBinding
import io.reactivex.Observable
import com.jakewharton.rxbinding3.view.clicks
import stylist.GroupRecyclerViewStylist

class TorsaRexPrinoTiaGroupPlaceholderCardBinder constructor(
    view: View,
    private val componentCatalog: ComponentCatalog,
    private val groupRecyclerViewStylist: GroupRecyclerViewStylist
) : ComponentBinder<CardTypes.GroupCards.FeedGroupPlaceholder> {

    /**
     * Holds the nested group-component binding, not the outer placeholder root, so every helper
     * below works on CardGroupComponentBinding.
     */
    private val binding = CardGroupPlaceholderBinding.bind(view).cardGroupComponent
    /**
     * There is one adapter per binder instance, reused across binds; each bind replaces its whole
     * list.
     */
    private val adapter: PinwheelAdapter<ComponentItem<*>, CardClickEvent> =
        PinwheelAdapter(
            1,
            emptySet(),
            DiffUtilCallback()
        )

    init {
        with(binding) {
            innerRecyclerView.adapter = adapter
            // Removing the animator stops RecyclerView from animating item changes when each bind
            // submits a fresh skeleton list.
            innerRecyclerView.itemAnimator = null
        }
    }

    override fun bind(cardData: CardData<CardTypes.GroupCards.FeedGroupPlaceholder>): Observable<CardClickEvent> {
        val group = cardData.component

        // Only the first link is used; missing metadata, links or items leaves both the link and
        // the parsed URL null.
        val externalLink = group.metadata?.links?.items?.firstOrNull()
        val viewMoreUrl = externalLink?.let { Uri.parse(it.url) }

        with(binding) {
            bindBackground(this, group)
            bindTitle(this, group)

            viewMore.setVisible(viewMoreUrl != null)
            externalLink?.text?.let(viewMore::setText)
            // This call sets the final visibility, which needs a parsed URL that also differs from
            // Uri.EMPTY.
            viewMore.setVisible(viewMoreUrl != null && viewMoreUrl != Uri.EMPTY)

            val layoutSpec = group.layoutSpec
            // The lambda maps an adapter position to its ComponentItem by casting that entry's
            // data, and it reads currentList when it is called, not at bind time.
            groupRecyclerViewStylist.applyStyle(
                innerRecyclerView,
                layoutSpec.style,
                layoutSpec.itemWidth?.value,
                { position ->
                    adapter.currentList[position].data as ComponentItem<*>
                }
            )
        }

        // Builds SKELETON_VIEW_COUNT placeholders, for example three entries with ids "0", "1" and
        // "2" at positions 0 to 2, and resolves them through the catalog into adapter items.
        adapter.submitList(
            buildCardList(
                (0 until SKELETON_VIEW_COUNT).map(::placeholderCard),
                adapter,
                componentCatalog
            )
        )

        // Each bind returns a new stream, and its view-more clicks use the viewMoreUrl captured
        // above, so a later bind does not change the URL an earlier stream emits.
        return Observable.merge(
            adapter.events(),
            binding.viewMore.clicks()
                .map { buildViewMoreEvent(viewMoreUrl, cardData, it) }
        )
    }

    /**
     * The position also serves as the placeholder's string id, so ids stay unique within one
     * skeleton list.
     */
    private fun placeholderCard(position: Int) =
        CardData.Standard(
            CardTypes.GroupCards.Placeholder,
            CardFormat.INLINE,
            contentOf(
                PlaceholderContent(
                    position.toString(),
                    position
                )
            )
        )

    private fun bindTitle(binding: CardGroupComponentBinding, group: CardTypes.GroupCards.FeedGroupPlaceholder) {
        val imageData = group.metadata?.logo
        // A logo without an aspect ratio falls back to AspectRatio.Default.
        val aspectRatio = imageData?.aspectRatio ?: AspectRatio.Default
        val imageUrl = imageData?.url

        // A non-blank logo URL takes precedence over the text title, and each branch leaves
        // exactly one of title and logo visible.
        if (!imageUrl.isNullOrBlank()) {
            binding.cardTitle.hide()

            with(binding.groupLogo) {
                show()
                loadCardImage(imageUrl, aspectRatio)
            }
        } else {
            // When there is no logo, the title text is null if metadata is missing, so the visible
            // title shows empty.
            binding.cardTitle.text = group.metadata?.title
            binding.cardTitle.show()

            with(binding.groupLogo) {
                hide()
            }
        }
    }

    private fun bindBackground(binding: CardGroupComponentBinding, group: CardTypes.GroupCards.FeedGroupPlaceholder) {
        val imageUrl = group.metadata?.backgroundImage?.url
        // The gradient is shown only when a background image URL exists and is not blank.
        binding.gradient.setVisible(!imageUrl.isNullOrBlank())

        with(binding.groupBackground) {
            withUrl(imageUrl) { loadUnisonImage(imageUrl) }
        }
    }

    /**
     * Returns null when there is no URL. The click signal is ignored, and the payload label is
     * read from the view-more text at click time.
     */
    private fun buildViewMoreEvent(
        updatedUrl: Uri?,
        cardData: CardData<CardTypes.GroupCards.FeedGroupPlaceholder>,
        signal: Unit
    ) = updatedUrl?.let {
        CardClickEvent(
            CardClickEvent.CardClickPayload(
                binding.viewMore.text.toString(),
                updatedUrl
            ),
            cardData
        )
    }

    companion object {
        private const val SKELETON_VIEW_COUNT = 3
    }
}
