/*
 * Turns raw component data into the items a pinwheel adapter displays, keeping their input order.
 * createCardList resolves each entry through the catalog, then mapComponentToItem picks a builder
 * by the exact class of the component's detail. Each typed builder calls toPinwheelItemWith with
 * one detail type and a lambda that creates the matching ComponentAdapter variant, and all
 * builders receive the adapter passed to createCardList. Entries that fail to resolve, or that no
 * branch or custom mapper turns into an item, are dropped.
 */
package com.evtetec.pinwheel

import app.card2.Component
import app.card2.ComponentAction
import com.evtetec.pinwheel.v2.PinwheelAdapterV2
import com.evtetec.pinwheel.v2.PinwheelDataItemV2
import com.evtetec.prism.card.ComponentCatalog2
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.ComponentDetail.CardDetail
import com.evtetec.prism.card.ComponentDetail.CardDetail.CondensedCard
import com.evtetec.prism.card.ComponentDetail.CardDetail.EnhancedCard
import com.evtetec.prism.card.ComponentDetail.CardDetail.GroupCard
import com.evtetec.prism.card.ComponentDetail.CardDetail.RegularCard
import com.evtetec.prism.card.ComponentDetail.Standard
import com.evtetec.prism.card.ComponentDetail.Standard.Body
import com.evtetec.prism.card.ComponentDetail.Standard.Node as Node2
import com.evtetec.prism.card.ComponentDetail.Standard.Title

/**
 * Resolves each component through the catalog and maps it to a pinwheel item. Components that
 * cannot be resolved or mapped are left out of the result.
 */
fun createCardList(
    components: List<ComponentData<*>>,
    adapter: PinwheelAdapterV2<Component<*>, ComponentAction>,
    componentCatalog: ComponentCatalog2,
    mapCustomComponent: (Component<out ComponentDetail>) -> PinwheelDataItemV2<out Component<out ComponentDetail>, ComponentAction, out ComponentViewHolder<out ComponentDetail>>? = { null }
): List<PinwheelDataItemV2<out Component<out ComponentDetail>, ComponentAction, out ComponentViewHolder<out ComponentDetail>>> =

    components.asSequence()
        .mapNotNull {
            // A component whose resolution throws is skipped.
            try {
                // The sequence is lazy, so each component is resolved and mapped in turn only when
                // toList pulls it; resolving the second entry starts after the first has been
                // fully mapped.
                componentCatalog.resolve(it)
            } catch (e: Exception) {
                // Only Exception subclasses are caught; an Error thrown by resolve still escapes
                // and aborts the whole list.
                null
            }
        }.map {
            // mapCustomComponent is passed through unchanged; with the default { null }, any
            // detail class outside the built-in branches yields null here.
            mapComponentToItem(it, adapter, mapCustomComponent)
        }
        .filterNotNull() // Drops components that no mapping produced an item for.
        .toList()

/**
 * Picks the pinwheel item for a component by the class of its detail. Details without a
 * built-in representation are passed to [mapCustomComponent].
 */
private fun mapComponentToItem(
    component: Component<out ComponentDetail>,
    adapter: PinwheelAdapterV2<Component<*>, ComponentAction>,
    mapCustomComponent: (Component<out ComponentDetail>) -> PinwheelDataItemV2<out Component<out ComponentDetail>, ComponentAction, out ComponentViewHolder<out ComponentDetail>>?
): PinwheelDataItemV2<out Component<out ComponentDetail>, ComponentAction, out ComponentViewHolder<out ComponentDetail>>? {
    val detail = component.data.detail
    // Dispatch compares this Class value by equality rather than using an is-check, so only an
    // exact match selects a branch; a detailClass that is a subclass of a listed type falls to
    // else.
    val detailClass = detail.detailClass
    return when (detailClass) {
        CardDetail.CondensedCard::class.java -> {
            component.toCondensedPinwheelItem(adapter)
        }
        CardDetail.RegularCard::class.java -> component.toRegularPinwheelItem(adapter)

        CardDetail.EnhancedCard::class.java -> component.toEnhancedPinwheelItem(adapter)

        CardDetail.GroupCard::class.java -> component.toGroupPinwheelItem(adapter)

        CardDetail.GroupPlaceholderCard::class.java -> component.toGroupPlaceholderPinwheelItem(adapter)

        // ErrorCard is declared inside GroupPlaceholderCard, but because matching is exact it gets
        // its own branch and ErrorCardAdapter rather than the GroupPlaceholderCardAdapter chosen
        // just above.
        CardDetail.GroupPlaceholderCard.ErrorCard::class.java -> component.toGroupPlaceholderErrorPinwheelItem(adapter)

        CardDetail.PlaceholderCard::class.java -> component.toPlaceholderPinwheelItem(adapter)

        Standard.Title::class.java -> component.toTitlePinwheelItem(adapter)

        Standard.Body::class.java -> component.toBodyPinwheelItem(adapter)

        // Node2 is the import alias for Standard.Node.
        Node2::class.java -> component.toNodePinwheelItem(adapter)

        // Empty uses the same generic mapping as the group below.
        Standard.Empty::class.java -> component.toPinwheelItem(adapter)

        // These detail types share the generic toPinwheelItem builder rather than a typed wrapper,
        // so adding one here needs no new builder.
        Standard.WebView::class.java,
        Standard.Image::class.java,
        Standard.Photo::class.java,
        Standard.Dek::class.java,
        Standard.Note::class.java,
        Standard.PullQuote::class.java,
        Standard.Date::class.java,
        Standard.Byline::class.java,
        Standard.AdSlot::class.java,
        Standard.Heading::class.java -> component.toPinwheelItem(adapter)

        else -> {
            // The return hands back the custom mapper's result directly; null makes createCardList
            // drop the component, so with the default mapper an unrecognized detail class vanishes
            // from the list.
            return mapCustomComponent(component)
        }
    }
}

/**
 * The type argument fixes the Component and ComponentViewHolder types of the returned item, and
 * the lambda builds one adapter variant from its argument; Title pairs with StandardGridAdapter.
 */
private fun Component<out ComponentDetail>.toTitlePinwheelItem(
    adapter: PinwheelAdapterV2<Component<*>, ComponentAction>
): PinwheelDataItemV2<Component<Title>, ComponentAction, ComponentViewHolder<Title>> =
    toPinwheelItemWith<Title>(this, adapter) { ComponentAdapter.StandardGridAdapter(it) }

/**
 * Body pairs with StandardCardAdapter, not the grid adapter used for Title.
 */
private fun Component<out ComponentDetail>.toBodyPinwheelItem(
    adapter: PinwheelAdapterV2<Component<*>, ComponentAction>
): PinwheelDataItemV2<Component<Body>, ComponentAction, ComponentViewHolder<Body>> =
    toPinwheelItemWith<Body>(this, adapter) { ComponentAdapter.StandardCardAdapter(it) }

/**
 * Node pairs with StandardListAdapter.
 */
private fun Component<out ComponentDetail>.toNodePinwheelItem(
    adapter: PinwheelAdapterV2<Component<*>, ComponentAction>
): PinwheelDataItemV2<Component<Node2>, ComponentAction, ComponentViewHolder<Node2>> =
    toPinwheelItemWith<Node2>(this, adapter) { ComponentAdapter.StandardListAdapter(it) }

/**
 * The placeholder builders differ only in adapter: PlaceholderCardAdapter here, and
 * GroupPlaceholderCardAdapter for the group variant below.
 */
private fun Component<out ComponentDetail>.toPlaceholderPinwheelItem(
    adapter: PinwheelAdapterV2<Component<*>, ComponentAction>
): PinwheelDataItemV2<Component<CardDetail.PlaceholderCard>, ComponentAction, ComponentViewHolder<CardDetail.PlaceholderCard>> =
    toPinwheelItemWith<CardDetail.PlaceholderCard>(this, adapter) { ComponentAdapter.PlaceholderCardAdapter(it) }

private fun Component<out ComponentDetail>.toGroupPlaceholderPinwheelItem(
    adapter: PinwheelAdapterV2<Component<*>, ComponentAction>
): PinwheelDataItemV2<Component<CardDetail.GroupPlaceholderCard>, ComponentAction, ComponentViewHolder<CardDetail.GroupPlaceholderCard>> =
    toPinwheelItemWith<CardDetail.GroupPlaceholderCard>(this, adapter) { ComponentAdapter.GroupPlaceholderCardAdapter(it) }

/**
 * Error cards inside a group placeholder get ErrorCardAdapter.
 */
private fun Component<out ComponentDetail>.toGroupPlaceholderErrorPinwheelItem(
    adapter: PinwheelAdapterV2<Component<*>, ComponentAction>
): PinwheelDataItemV2<Component<CardDetail.GroupPlaceholderCard.ErrorCard>, ComponentAction, ComponentViewHolder<CardDetail.GroupPlaceholderCard.ErrorCard>> =
    toPinwheelItemWith<CardDetail.GroupPlaceholderCard.ErrorCard>(this, adapter) { ComponentAdapter.ErrorCardAdapter(it) }

/**
 * The condensed, regular, enhanced and group builders each pair a card type with the adapter of
 * the same name. The branch that calls each one names the same detail class as its type argument.
 */
private fun Component<out ComponentDetail>.toCondensedPinwheelItem(
    adapter: PinwheelAdapterV2<Component<*>, ComponentAction>
): PinwheelDataItemV2<Component<CondensedCard>, ComponentAction, ComponentViewHolder<CondensedCard>> =
    toPinwheelItemWith<CondensedCard>(this, adapter) { ComponentAdapter.CondensedCardAdapter(it) }

private fun Component<out ComponentDetail>.toRegularPinwheelItem(
    adapter: PinwheelAdapterV2<Component<*>, ComponentAction>
): PinwheelDataItemV2<Component<RegularCard>, ComponentAction, ComponentViewHolder<RegularCard>> =
    toPinwheelItemWith<RegularCard>(this, adapter) { ComponentAdapter.RegularCardAdapter(it) }

private fun Component<out ComponentDetail>.toEnhancedPinwheelItem(
    adapter: PinwheelAdapterV2<Component<*>, ComponentAction>
): PinwheelDataItemV2<Component<EnhancedCard>, ComponentAction, ComponentViewHolder<EnhancedCard>> =
    toPinwheelItemWith<EnhancedCard>(this, adapter) { ComponentAdapter.EnhancedCardAdapter(it) }

/**
 * GroupCard is matched exactly, so group placeholder and error details never reach this builder.
 */
private fun Component<out ComponentDetail>.toGroupPinwheelItem(
    adapter: PinwheelAdapterV2<Component<*>, ComponentAction>
): PinwheelDataItemV2<Component<GroupCard>, ComponentAction, ComponentViewHolder<GroupCard>> =
    toPinwheelItemWith<GroupCard>(this, adapter) { ComponentAdapter.GroupCardAdapter(it) }
