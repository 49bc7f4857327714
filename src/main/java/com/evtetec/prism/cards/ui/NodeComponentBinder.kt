/*
 * Binds a node card: the header title, an optional view-more link, an optional footer button and
 * an inner RecyclerView of child components built through the component catalog. The constructor
 * wires the inner list once to a shared view pool and to a single adapter, and every later
 * loadCard call reuses that adapter by submitting a new list. loadCard returns one Observable that
 * merges child-component actions with footer and view-more clicks, and it tags each click action
 * with the same card data.
 */
package com.evtetec.prism.cards.ui

import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.view.clicks
import com.evtetec.extensions.showOrGone
import com.evtetec.extensions.throttleClicks
import com.evtetec.extensions.updateTextOrGone
import com.evtetec.pinwheel.ComponentDiffCallback
import com.evtetec.pinwheel.createCardList
import com.evtetec.pinwheel.v2.PinwheelPagedAdapter
import com.evtetec.prism.card.ComponentCatalog2
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import databinding.ComponentNodeBinding
import io.reactivex.Observable
import app.card2.CardPresenter
import app.card2.Component
import app.card2.ComponentAction

class NodeComponentBinder(
        private val innerViewPool: RecyclerView.RecycledViewPool,
        view: View,
        private val componentCatalog: ComponentCatalog2,
        private val groupRecyclerViewStylist: RecyclerLayoutApplier
) : CardPresenter<ComponentDetail.Standard.Node> {

    private val binding = ComponentNodeBinding.bind(view)
    private val adapter: PinwheelPagedAdapter<Component<*>, ComponentAction> = PinwheelPagedAdapter(1, emptyMap(), ComponentDiffCallback())

    init {
        binding.innerRecyclerView.apply {
            // Sharing this pool with other binders lets inner view holders be recycled across node
            // cards instead of being inflated for each list.
            setRecycledViewPool(innerViewPool)
            adapter = this@NodeComponentBinder.adapter
            // With no item animator, resubmitting the list on rebind updates rows without change
            // animations.
            itemAnimator = null
        }
    }

    // Shows the footer button only when the first inline footer action has a non-empty link.
    private fun bindFooter(detail: ComponentDetail.Standard.Node): Uri? {
        val footer = detail.footer?.actions?.inline?.firstOrNull()
        // A missing footer or action falls back to an empty string before parsing, so the check
        // below needs both a footer and a URI other than Uri.EMPTY to show the button.
        val footerLink = footer?.action ?: ""
        val footerUri = Uri.parse(footerLink)
        if (footer != null && footerUri != Uri.EMPTY) {
            binding.footer.showOrGone(true)
            binding.footer.text = footer.title
        } else {
            binding.footer.showOrGone(false)
        }
        return footerUri
    }

    private fun bindViewMore(detail: ComponentDetail.Standard.Node): Uri? {
        val actionLink = detail.header?.actions?.inline?.firstOrNull()
        val viewMoreLink = actionLink?.let { Uri.parse(it.action) }
        // The button shows whenever a first header inline action exists. Its text is overwritten
        // only when that action's title is non-null.
        binding.viewMore.showOrGone(viewMoreLink != null)
        actionLink?.title?.let { binding.viewMore.text = it }
        return viewMoreLink
    }

    override fun loadCard(cardData: ComponentData<ComponentDetail.Standard.Node>): Observable<ComponentAction> {
        val detail = cardData.detail
        binding.title.updateTextOrGone(detail.header?.primaryText)
        val viewMoreUri = bindViewMore(detail)
        val footerUri = bindFooter(detail)


        // The lambda reads adapter.currentList each time it is called and does not capture a list,
        // so positions resolve against whatever list the adapter holds at that moment.
        groupRecyclerViewStylist.applyTo(binding.innerRecyclerView,
                detail.prismContentConfiguration.groupStyle
        ) { adapter.currentList[it].data }
        adapter.submitList(createCardList(detail.components, adapter, componentCatalog))

        val innerClicks = adapter.actions()
        val footerClicks: Observable<ComponentAction> = if (footerUri != null) {
            binding.footer.clicks()
                    .map { ComponentAction(footerUri, cardData) }
        }
        else
            Observable.empty()

        val viewMoreClicks = if (viewMoreUri != null) {
            binding.viewMore.throttleClicks()
                    .map { ComponentAction(viewMoreUri, cardData) }
        } else {
            Observable.empty<ComponentAction>()
        }
        // Footer taps come from plain clicks(), while view-more goes through throttleClicks().
        // Both wrap their URI together with this card's data.
        return Observable.merge(innerClicks, footerClicks, viewMoreClicks)
    }


}
