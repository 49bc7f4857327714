/*
 * Binds a group card: a header with image, title and subtitle, a nested RecyclerView of child
 * components, and a "view more" button. The constructor attaches the inner list to the shared view
 * pool and the adapter once, and bind fills it again for each card. Bind sets the header views,
 * asks the decorator factory to style the inner list, replaces the adapter's items, and returns
 * one stream that merges child clicks with view-more clicks.
 */
package com.evtetec.prism.ui.torsarex.cards

import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.card2.CardPresenter
import app.card2.Component
import app.card2.ComponentAction
import cardbinding.NatGeoComponentFeedGroupCardBinding
import com.evtetec.extensions.updateTextOrGone
import com.evtetec.model.core.AspectRatio2
import com.evtetec.pinwheel.ComponentDiffCallback
import com.evtetec.pinwheel.createCardList
import com.evtetec.pinwheel.v2.PinwheelPagedAdapter
import com.evtetec.prism.card.ComponentCatalog2
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.ui.helper.loadImageWithAspectRatio
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import app.prism.layout.ItemDecoratorFactory

class TorsaRexPrinoTiaGroupCardBinder(
    innerViewPool: RecyclerView.RecycledViewPool,
    view: View,
    private val componentCatalog: ComponentCatalog2,
    private val groupRecyclerViewStylist: ItemDecoratorFactory,
    private val recyclerViewAdapter: PinwheelPagedAdapter<Component<*>, ComponentAction> = PinwheelPagedAdapter(
        1,
        emptyMap(),
        ComponentDiffCallback()
    )
) : CardPresenter<ComponentDetail.CardDetail.GroupCard> {

    private val binding = NatGeoComponentFeedGroupCardBinding.bind(view)

    init {
        binding.innerRecyclerView.setRecycledViewPool(innerViewPool)
        binding.innerRecyclerView.adapter = recyclerViewAdapter
        // With no item animator, no change animations run when a rebind replaces the inner list's
        // items.
        binding.innerRecyclerView.itemAnimator = null
    }

    override fun bind(cardData: ComponentData<ComponentDetail.CardDetail.GroupCard>): Observable<ComponentAction> {
        val groupCard = cardData.detail
        // The footer's first inline action wins; the header's is the fallback.
        val action = groupCard.footer?.actions?.inline?.firstOrNull() ?: groupCard.header?.actions?.inline?.firstOrNull()
        // Stays null when neither the footer nor the header has an inline action, and the
        // view-more button then emits nothing.
        val footerUri = action?.action?.let { Uri.parse(it) }

        // With no header or thumbnail, the URL is null and the ratio falls back to
        // AspectRatio2.Fit.
        binding.cardMainImage.loadImageWithAspectRatio(
            imageUrl = groupCard.header?.thumbnail?.croppedUrl,
            aspectRatio = groupCard.header?.thumbnail?.ratio ?: AspectRatio2.Fit
        )
        binding.cardTitle.text = groupCard.header?.primaryText
        binding.cardTitleDescription.updateTextOrGone(groupCard.header?.secondaryText)

        // The item provider lambda indexes the adapter's items when it is called, so it sees
        // whatever list the adapter holds at that moment.
        groupRecyclerViewStylist.configureDecorators(
            binding.innerRecyclerView,
            groupCard.prismContentConfiguration.style,
            groupCard.prismContentConfiguration.itemWidth?.value
        ) { recyclerViewAdapter.items[it].componentData }

        // The adapter is passed to createCardList as well as receiving the resulting list.
        recyclerViewAdapter.setItems(
            createCardList(
                groupCard.cards,
                recyclerViewAdapter,
                componentCatalog
            )
        )

        // A view-more click becomes one ComponentAction carrying footerUri and this card's data,
        // or an empty Observable when footerUri is null.
        return Observable.merge(
            recyclerViewAdapter.clicks(),
            binding.viewMore.clicks().flatMap { footerUri?.let { Observable.just(ComponentAction(it, cardData)) } ?: Observable.empty<ComponentAction>() }
        )
    }

}
