/*
 * Supplies the item adapters that turn a Component into a bound view holder for the Pinwheel list.
 * Each nested adapter pairs one detail type with its holder class. createViewHolder asks the
 * layout to build a binder for the inflated view and wraps the view and binder in that holder.
 * getViewType hands the layout's id to the list as the view type. bind then passes the component's
 * data to the holder's loadCard and returns the actions that come back.
 */
package com.evtetec.pinwheel

import android.view.View
import app.card2.Component
import app.card2.ComponentAction
import app.card2.ComponentLayout
import com.evtetec.pinwheel.ComponentViewHolder.CondensedCardViewHolder
import com.evtetec.pinwheel.ComponentViewHolder.EnhancedCardViewHolder
import com.evtetec.pinwheel.ComponentViewHolder.ErrorCardViewHolder
import com.evtetec.pinwheel.ComponentViewHolder.GroupCardViewHolder
import com.evtetec.pinwheel.ComponentViewHolder.GroupPlaceholderCardViewHolder
import com.evtetec.pinwheel.ComponentViewHolder.PlaceholderCardViewHolder
import com.evtetec.pinwheel.ComponentViewHolder.RegularCardViewHolder
import com.evtetec.pinwheel.ComponentViewHolder.StandardCardViewHolder
import com.evtetec.pinwheel.ComponentViewHolder.StandardGridViewHolder
import com.evtetec.pinwheel.ComponentViewHolder.StandardListViewHolder
import com.evtetec.pinwheel.v2.PinwheelItemAdapterV2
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
 * The holder class goes up to the base adapter, and componentLayout is stored in layout, which
 * drives both the view type and binder creation.
 */
abstract class ComponentAdapter<DetailType : ComponentDetail, ViewHolderType : ComponentViewHolder<DetailType>>(
    viewHolderClass: Class<ViewHolderType>, componentLayout: ComponentLayout<DetailType>
) : PinwheelItemAdapterV2<Component<DetailType>, ComponentAction, ViewHolderType>(viewHolderClass) {
    /**
     * resolveItemAdapter also looks adapters up by layoutId, so this value is the key that ties
     * one layout to one registered adapter and one view type.
     */
    override fun getViewType(): Int {
        return layout.layoutId
    }

    /**
     * Binding goes straight to the holder's binder; the returned Observable is passed through unchanged.
     */
    override fun bind(
        viewHolder: ViewHolderType,
        item: Component<DetailType>
    ): Observable<ComponentAction> {
        // item.data is the component's ComponentData. The shared DetailType keeps it matched to
        // the holder's binder at compile time.
        return viewHolder.loadCard(item.data)
    }

    /**
     * It is protected so that each subclass's createViewHolder can call layout.create. It is
     * assigned once, from the constructor argument.
     */
    protected val layout: ComponentLayout<DetailType> = componentLayout

    /**
     * Serves Standard.Body details with StandardCardViewHolder.
     */
    class StandardCardAdapter(cardLayout: ComponentLayout<Standard.Body>) : ComponentAdapter<Standard.Body, StandardCardViewHolder>(
        StandardCardViewHolder::class.java, cardLayout
    ) {
        /**
         * layout.create(view) builds a binder bound to this view. The holder keeps it and forwards
         * clear and loadCard to it.
         */
        override fun createViewHolder(view: View): StandardCardViewHolder {
            return StandardCardViewHolder(
                view, layout.create(view)
            )
        }
    }

    /**
     * Serves CondensedCard details, built the same way as StandardCardAdapter.
     */
    class CondensedCardAdapter(cardLayout: ComponentLayout<CondensedCard>) : ComponentAdapter<CondensedCard, CondensedCardViewHolder>(
        CondensedCardViewHolder::class.java, cardLayout
    ) {
        override fun createViewHolder(view: View): CondensedCardViewHolder {
            return CondensedCardViewHolder(
                view, layout.create(view)
            )
        }
    }

    /**
     * Serves EnhancedCard details with EnhancedCardViewHolder.
     */
    class EnhancedCardAdapter(cardLayout: ComponentLayout<EnhancedCard>) : ComponentAdapter<EnhancedCard, EnhancedCardViewHolder>(
        EnhancedCardViewHolder::class.java, cardLayout
    ) {
        override fun createViewHolder(view: View): EnhancedCardViewHolder {
            return EnhancedCardViewHolder(
                view, layout.create(view)
            )
        }
    }

    /**
     * Serves GroupCard details with GroupCardViewHolder.
     */
    class GroupCardAdapter(cardLayout: ComponentLayout<GroupCard>) : ComponentAdapter<GroupCard, GroupCardViewHolder>(
        GroupCardViewHolder::class.java, cardLayout
    ) {
        override fun createViewHolder(view: View): GroupCardViewHolder {
            return GroupCardViewHolder(
                view, layout.create(view)
            )
        }
    }

    /**
     * Serves GroupPlaceholderCard details with GroupPlaceholderCardViewHolder.
     */
    class GroupPlaceholderCardAdapter(cardLayout: ComponentLayout<GroupPlaceholderCard>) : ComponentAdapter<GroupPlaceholderCard, GroupPlaceholderCardViewHolder>(
        GroupPlaceholderCardViewHolder::class.java, cardLayout
    ) {
        override fun createViewHolder(view: View): GroupPlaceholderCardViewHolder {
            return GroupPlaceholderCardViewHolder(
                view, layout.create(view)
            )
        }
    }

    /**
     * Serves ErrorCard details, the type nested under GroupPlaceholderCard.
     */
    class ErrorCardAdapter(cardLayout: ComponentLayout<ErrorCard>) : ComponentAdapter<ErrorCard, ErrorCardViewHolder>(
        ErrorCardViewHolder::class.java, cardLayout
    ) {
        override fun createViewHolder(view: View): ErrorCardViewHolder {
            return ErrorCardViewHolder(
                view, layout.create(view)
            )
        }
    }

    /**
     * Serves Standard.Node details with StandardListViewHolder.
     */
    class StandardListAdapter(cardLayout: ComponentLayout<Standard.Node>) : ComponentAdapter<Standard.Node, StandardListViewHolder>(
        StandardListViewHolder::class.java, cardLayout
    ) {
        override fun createViewHolder(view: View): StandardListViewHolder {
            return StandardListViewHolder(
                view, layout.create(view)
            )
        }
    }

    /**
     * Serves PlaceholderCard details with PlaceholderCardViewHolder.
     */
    class PlaceholderCardAdapter(cardLayout: ComponentLayout<PlaceholderCard>) : ComponentAdapter<PlaceholderCard, PlaceholderCardViewHolder>(
        PlaceholderCardViewHolder::class.java, cardLayout
    ) {
        override fun createViewHolder(view: View): PlaceholderCardViewHolder {
            return PlaceholderCardViewHolder(
                view, layout.create(view)
            )
        }
    }

    /**
     * Serves RegularCard details with RegularCardViewHolder.
     */
    class RegularCardAdapter(cardLayout: ComponentLayout<RegularCard>) : ComponentAdapter<RegularCard, RegularCardViewHolder>(
        RegularCardViewHolder::class.java, cardLayout
    ) {
        override fun createViewHolder(view: View): RegularCardViewHolder {
            return RegularCardViewHolder(
                view, layout.create(view)
            )
        }
    }

    /**
     * Serves Standard.Title details with StandardGridViewHolder.
     */
    class StandardGridAdapter(cardLayout: ComponentLayout<Standard.Title>) : ComponentAdapter<Standard.Title, StandardGridViewHolder>(
        StandardGridViewHolder::class.java, cardLayout
    ) {
        override fun createViewHolder(view: View): StandardGridViewHolder {
            return StandardGridViewHolder(
                view, layout.create(view)
            )
        }
    }
}
