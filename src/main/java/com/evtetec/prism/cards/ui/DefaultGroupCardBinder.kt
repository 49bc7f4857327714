/*
 * Presents a group card: a header, a footer call to action and a nested RecyclerView of child
 * cards driven by a paged adapter. The view binding is created once in the constructor, wired to
 * the shared view pool and the adapter, and reused on every loadCard. loadCard reads the header
 * and footer actions, updates the header, footer and list styling, and submits the child cards. It
 * then merges adapter actions, footer clicks and view-more clicks into one stream.
 */
package com.evtetec.prism.cards.ui

import com.jakewharton.rxbinding3.view.clicks
import android.net.Uri
import android.view.View
import androidx.core.net.toUri
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.extensions.setGone
import com.evtetec.extensions.show
import com.evtetec.extensions.throttleClicks
import com.evtetec.model.core.InlineAction
import com.evtetec.pinwheel.ComponentDiffCallback
import com.evtetec.pinwheel.createCardList
import com.evtetec.pinwheel.v2.PinwheelPagedAdapter
import com.evtetec.prism.card.ComponentCatalog2 as ComponentCatalog
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail.CardDetail
import com.evtetec.prism.cards.ui.helper.ImageResourceIdProvider
import app.card2.CardPresenter
import app.card2.Component
import app.card2.ComponentAction
import databinding.ItemComponentGroup
import io.reactivex.Observable

/**
 * A [CardPresenter] implementation to be used for group card layouts.
 */
class DefaultGroupCardBinder(
    private val innerViewPool: RecyclerView.RecycledViewPool,
    view: View,
    private val componentCatalog: ComponentCatalog,
    private val groupRecyclerViewStylist: RecyclerLayoutApplier,
    private val imageResourceIdProvider: ImageResourceIdProvider,
    private val adapter: PinwheelPagedAdapter<Component<*>, ComponentAction> = PinwheelPagedAdapter(1, emptyMap(), ComponentDiffCallback())
) : CardPresenter<CardDetail.GroupCard> {

    /**
     * Sharing innerViewPool lets the nested lists of several group cards reuse the same view
     * holders, and clearing the item animator stops RecyclerView change animations when a list is
     * resubmitted.
     */
    private val binding = ItemComponentGroup.bind(view).apply {
        innerRecyclerView.setRecycledViewPool(innerViewPool)
        innerRecyclerView.adapter = adapter
        innerRecyclerView.itemAnimator = null
    }

    private fun updateFooter(binding: ItemComponentGroup, headerCta: InlineAction?, uri: Uri) {
        if (headerCta == null || uri == Uri.EMPTY) {
            binding.footer.setGone()
            return
        }

        binding.footer.show()
        binding.footer.text = headerCta.title
    }
    /**
     * The stylist receives a lambda that maps a position to that item's data in the adapter's
     * current list, which is read each time the lambda is called rather than captured here.
     */
    private fun updateRecyclerView(groupCard: CardDetail.GroupCard) {
        groupRecyclerViewStylist.applyTo(
            binding.innerRecyclerView,
            groupCard.prismContentConfiguration.groupStyle
        ) { position ->
            adapter.currentList[position].data
        }
    }

    override fun loadCard(cardData: ComponentData<CardDetail.GroupCard>): Observable<ComponentAction> {
        val groupCard = cardData.detail

        // An empty header inline list yields no header action. The footer's first() throws on an
        // empty inline list, so when its inline is present it must hold at least one action.
        val headerCta = groupCard.header?.actions?.inline?.firstOrNull()
        val headerUri = headerCta?.action?.toUri()

        val footerCta = groupCard.footer?.actions?.inline?.first()
        // The same footerUri drives both the footer's visibility check and the URI of actions
        // emitted on footer clicks, so the two always agree.
        val footerUri = "${footerCta?.action ?: ""}".toUri()

        binding.updateHeaderSection(groupCard, imageResourceIdProvider)
        updateFooter(binding, footerCta, footerUri)
        updateRecyclerView(groupCard)
        // filterNotNull drops null entries, so adapter positions count only present cards; for
        // example, three cards with one null give two items.
        adapter.submitList(createCardList(groupCard.cards.filterNotNull(), adapter, componentCatalog))

        val adapterInteractions = adapter.actions()
        // The title is read from the footer view's text at click time, not from footerCta.
        val footerInteractions = binding.footer.clicks().map { _ ->
            ComponentAction(
                action = ComponentAction.Action(
                    title = binding.footer.text.toString(),
                    uri = footerUri
                ),
                componentData = cardData
            )
        }

        // With no header action this mapping emits nothing.
        val viewMoreInteraction = binding.viewMore.throttleClicks().flatMap { _ ->
            headerUri?.let {
                Observable.just(ComponentAction(
                    ComponentAction.Action(
                        title = binding.viewMore.text.toString(),
                        uri = headerUri
                    ),
                    componentData = cardData
                ))
            } ?: Observable.empty()
        }

        // Footer and view-more actions carry this call's cardData, while adapter actions come from
        // the child cards as the adapter emits them.
        return Observable.merge(adapterInteractions, footerInteractions, viewMoreInteraction)
    }
}
