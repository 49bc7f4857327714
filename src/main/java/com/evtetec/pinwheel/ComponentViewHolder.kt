/*
 * A view holder that is itself a ComponentViewBinder and forwards clear and loadCard to the binder
 * it was built with. ComponentAdapter.bind reaches the binder through loadCard, and onBindView
 * clears the binder through clear. The nested subclasses only fix the detail type for each card
 * kind, so each typed adapter has a holder class to name.
 */
package com.evtetec.pinwheel

import android.view.View
import app.card2.ComponentAction
import app.card2.CardPresenter as ComponentViewBinder
import com.evtetec.pinwheel.v2.PinwheelViewHolderV2
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.ComponentDetail.CardDetail.CondensedCard
import com.evtetec.prism.card.ComponentDetail.CardDetail.EnhancedCard
import com.evtetec.prism.card.ComponentDetail.CardDetail.GroupCard
import com.evtetec.prism.card.ComponentDetail.CardDetail.GroupPlaceholderCard
import com.evtetec.prism.card.ComponentDetail.CardDetail.GroupPlaceholderCard.ErrorCard
import com.evtetec.prism.card.ComponentDetail.CardDetail.PlaceholderCard
import com.evtetec.prism.card.ComponentDetail.CardDetail.RegularCard
import com.evtetec.prism.card.ComponentDetail.Standard
import io.reactivex.Observable

/**
 * cardViewBinder is private and set once. The adapters create it with layout.create on the
 * holder's view.
 */
open class ComponentViewHolder<DetailType : ComponentDetail>(view: View, private val cardViewBinder: ComponentViewBinder<DetailType>
) : PinwheelViewHolderV2(view), ComponentViewBinder<DetailType> {
    /**
     * This loads no data. Card data arrives separately through loadCard, called from
     * ComponentAdapter.bind.
     */
    override fun onBindView() {
        clear()
    }

    override fun clear() {
        // State lives in the binder, so clearing is delegated to it entirely.
        this.cardViewBinder.clear()
    }

    /**
     * The Observable of actions comes from the binder as is; the holder adds nothing to it.
     */
    override fun loadCard(cardData: ComponentData<DetailType>): Observable<ComponentAction> {
        return cardViewBinder.loadCard(cardData)
    }

    /**
     * Each holder adds no behaviour. The type argument alone ties it to one detail type and to the
     * matching adapter.
     */
    class StandardCardViewHolder(view: View, cardViewBinder: ComponentViewBinder<Standard.Body>) : ComponentViewHolder<Standard.Body>(view, cardViewBinder)
    class CondensedCardViewHolder(view: View, cardViewBinder: ComponentViewBinder<CondensedCard>) : ComponentViewHolder<CondensedCard>(view, cardViewBinder)
    class EnhancedCardViewHolder(view: View, cardViewBinder: ComponentViewBinder<EnhancedCard>) : ComponentViewHolder<EnhancedCard>(view, cardViewBinder)
    class GroupCardViewHolder(view: View, cardViewBinder: ComponentViewBinder<GroupCard>) : ComponentViewHolder<GroupCard>(view, cardViewBinder)
    class GroupPlaceholderCardViewHolder(view: View, cardViewBinder: ComponentViewBinder<GroupPlaceholderCard>) : ComponentViewHolder<GroupPlaceholderCard>(view, cardViewBinder)
    class ErrorCardViewHolder(view: View, cardViewBinder: ComponentViewBinder<ErrorCard>) : ComponentViewHolder<ErrorCard>(view, cardViewBinder)
    class StandardListViewHolder(view: View, viewBinder: ComponentViewBinder<Standard.Node>) : ComponentViewHolder<Standard.Node>(view, viewBinder)
    class PlaceholderCardViewHolder(view: View, cardViewBinder: ComponentViewBinder<PlaceholderCard>) : ComponentViewHolder<PlaceholderCard>(view, cardViewBinder)
    class RegularCardViewHolder(view: View, cardViewBinder: ComponentViewBinder<RegularCard>) : ComponentViewHolder<RegularCard>(view, cardViewBinder)
    class StandardGridViewHolder(view: View, cardViewBinder: ComponentViewBinder<Standard.Title>) : ComponentViewHolder<Standard.Title>(view, cardViewBinder)
}
