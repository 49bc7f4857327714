/*
 * Shows a group card in a loading state: the real header and footer actions are bound, but the
 * nested list is filled with ten generated placeholder cards instead of the group's own cards.
 * loadCard sets the title, view-more and footer views, styles the inner RecyclerView and submits
 * the placeholders. It then builds the event stream through buildEventSource, which merges the
 * adapter's actions with footer and view-more clicks.
 */
package com.evtetec.prism.cards.ui

import com.jakewharton.rxbinding3.view.clicks
import android.net.Uri
import android.view.View
import androidx.core.net.toUri
import com.evtetec.extensions.showOrInvisible
import com.evtetec.extensions.updateTextOrGone
import com.evtetec.model.core.wrapContent
import com.evtetec.pinwheel.ComponentDiffCallback
import com.evtetec.pinwheel.createCardList
import com.evtetec.pinwheel.v2.PinwheelPagedAdapter
import com.evtetec.prism.card.CardFormat
import com.evtetec.prism.card.ComponentCatalog2 as ComponentCatalog
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail.CardDetail
import app.card2.CardPresenter
import app.card2.Component
import app.card2.ComponentAction
import databinding.GroupPlaceholderBinding
import io.reactivex.Observable

class DefaultGroupPlaceholderComponentBinder(
    view: View,
    private val cardCatalog: ComponentCatalog,
    private val groupRecyclerViewStylist: RecyclerLayoutApplier
) : CardPresenter<CardDetail.GroupPlaceholderCard> {

    /**
     * The adapter is created here rather than injected, and no shared view pool is set, so the
     * inner RecyclerView uses its own pool.
     */
    private val adapter = PinwheelPagedAdapter<Component<*>, ComponentAction>(1, emptyMap(), ComponentDiffCallback())
    /**
     * The layout wraps the group views in an item binding, and only that inner binding is kept.
     */
    private val binding = GroupPlaceholderBinding.bind(view).item.apply {
        innerRecyclerView.adapter = adapter
        innerRecyclerView.itemAnimator = null
    }

    /**
     * Footer clicks become actions titled with the footer view's text at click time, pointing at
     * footerUri and carrying data.
     */
    private fun buildEventSource(
        data: ComponentData<CardDetail.GroupPlaceholderCard>,
        headerUri: Uri?,
        footerUri: Uri
    ): Observable<ComponentAction> {
        val adapterInteractions = adapter.actions()
        val footerInteractions = binding.footer.clicks().map {
            ComponentAction(
                action = ComponentAction.Action(
                    title = binding.footer.text.toString(),
                    uri = footerUri
                ),
                componentData = data
            )
        }

        val viewMoreInteraction = binding.viewMore.clicks().map {
            headerUri?.let {
                ComponentAction(
                    action = ComponentAction.Action(
                        title = binding.viewMore.text.toString(),
                        uri = headerUri
                    ),
                    componentData = data
                )
            }
        }

        return Observable.merge(adapterInteractions, footerInteractions, viewMoreInteraction)
    }

    /**
     * Builds a stacked placeholder whose id and position both come from the index; for example,
     * position 3 gives PlaceholderCard("3") and PlaceholderPosition("3", 3).
     */
    private fun createPlaceholderCard(position: Int): ComponentData.CardData<CardDetail.PlaceholderCard> {
        return ComponentData.CardData(
            CardDetail.PlaceholderCard("$position"),
            CardFormat.STACKED,
            PlaceholderPosition("$position", position).wrapContent()
        )
    }

    override fun loadCard(cardData: ComponentData<CardDetail.GroupPlaceholderCard>): Observable<ComponentAction> {
        val group = cardData.detail

        // This takes the first inline action. An empty inline list yields no action.
        val viewMoreCta = group.header?.actions?.inline?.firstOrNull()
        val viewMoreUri = viewMoreCta?.action?.toUri()
        binding.cardTitle.updateTextOrGone(group.header?.primaryText)
        // This passes true only when the header action's action string was present and parsed to a
        // URI, so a header action with no action string passes false.
        binding.viewMore.showOrInvisible(viewMoreUri != null)
        viewMoreCta?.title?.let {
            binding.viewMore.text = it
        }

        // The footer action falls back to an empty string when absent, so footerUri is never null,
        // unlike the header URI.
        val footerCta = group.footer?.actions?.inline?.first()
        val footerUri = "${footerCta?.action ?: ""}".toUri()
        if (footerCta != null && footerUri != Uri.EMPTY) {
            binding.footer.showOrInvisible(true)
            binding.footer.text = footerCta.title
        } else {
            binding.footer.showOrInvisible(false)
        }
        groupRecyclerViewStylist.applyTo(
            binding.innerRecyclerView,
            group.prismContentConfiguration.groupStyle
        ) { position ->
            adapter.currentList[position].data
        }

        // Default to 10 items when defaulting to placeholders.
        val itemCount = 10

        // Positions run from 0 through 9, giving ids "0" to "9".
        val list = List(itemCount) {
            createPlaceholderCard(it)
        }

        adapter.submitList(createCardList(list, adapter, cardCatalog))
        return buildEventSource(cardData, viewMoreUri, footerUri)
    }
}
