/*
 * Turns a tree of ComponentData into a tree of ComponentBinding values and renders it. bind first
 * asks overlayBinder, which only OverlayCatalog fills from a Factory such as Builder. Failing
 * that, it checks whether the data's detailKind is a composite kind, and if so binds the children
 * recursively through bind. Otherwise it requires a standard binder and throws when none is
 * registered. Root fills both maps with one typed binder per kind, which keeps the unchecked casts
 * in bind consistent. BindComponentData resolves the whole tree first and then hands the top node
 * and its bound children to the chosen binder.
 */
package com.evtetec.prism.cards.compose

import androidx.compose.runtime.Composable

import ui.card.StackCardComponent2 as StackCardComponent
import com.evtetec.prism.card.CardFormat
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.compose.ComponentBinder.CompositeBinder
import com.evtetec.prism.cards.compose.ComponentBinder.StandardBinder

import kotlinx.collections.immutable.toImmutableList

/**
 * Catalog of available [ComponentBinder] implementations keyed by [ComponentKind].
 *
 * This catalog resolves [ComponentData] into renderable [ComponentBinding] values.
 */
public open class ComponentCatalog(
    internal val standardBinderMap: Map<ComponentKind, StandardBinder<*>>,
    internal val compositeBinderMap: Map<ComponentKind, CompositeBinder<*>>,
) {
    /**
     * Binders a screen registers over a catalog, looked up before the catalog's own.
     */
    public interface Factory {
        /**
         * The binder registered for [componentData], or null when none is.
         */
        public fun binderFor(componentData: ComponentData<*>): ComponentBinder<*>?
    }

    /**
     * Card binders registered by card detail class, format and content type. A binder registered
     * for Any takes the cards whose content type has no binder of its own.
     */
    public class Builder : Factory {
        /**
         * Two levels: the outer key is the card detail class plus format, and the inner key is the
         * content type. Each level holds at most one binder per key.
         */
        private val binders = mutableMapOf<ComponentKind, MutableMap<Class<*>, ComponentBinder<*>>>()

        /**
         * Registering again with the same class, format and content type replaces the earlier
         * binder. Nothing checks that the binder's detail type matches groupComponentType.
         */
        public fun register(
            groupComponentType: Class<out ComponentDetail>,
            groupStyle: CardFormat,
            itemComponentType: Class<*>,
            binder: ComponentBinder<*>,
        ) {
            // getOrPut creates the inner map the first time a kind is used, so later registrations
            // for the same class and format share it.
            binders.getOrPut(ComponentKind(groupComponentType, groupStyle)) { mutableMapOf() }[itemComponentType] = binder
        }

        /**
         * Same effect as register; it only forwards its arguments.
         */
        public fun add(
            groupComponentType: Class<out ComponentDetail>,
            groupStyle: CardFormat,
            itemComponentType: Class<*>,
            binder: ComponentBinder<*>,
        ): Unit = register(groupComponentType, groupStyle, itemComponentType, binder)

        /**
         * Lookup runs in three steps, and each step returns null on a miss.
         */
        override fun binderFor(componentData: ComponentData<*>): ComponentBinder<*>? {
            // Only card data can have overlay binders; any other component gets null here and
            // falls back to the catalog's maps.
            val card = componentData as? ComponentData.CardData<*> ?: return null
            // With no registration for this detail class and format there is no overlay, even if
            // other formats of the same class have binders.
            val forKind = binders[ComponentKind(card.detail.detailClass, card.format)] ?: return null
            // Exact content type first, then the Any entry. For example, with b1 registered for
            // content type T and b2 for Any under the same class and format, a card of type T gets
            // b1 and any other type gets b2; without an Any entry, the other types get null.
            return forKind[card.content.type] ?: forKind[Any::class.java]
        }
    }

    /**
     * [catalog] with the binders of [store] laid over it.
     */
    public class OverlayCatalog(
        catalog: ComponentCatalog,
        private val store: Factory,
    ) : ComponentCatalog(catalog.standardBinderMap, catalog.compositeBinderMap) {
        /**
         * Asked on every bind call, including the recursive calls for children, so overlay binders
         * also reach nested cards.
         */
        override fun overlayBinder(componentData: ComponentData<*>): ComponentBinder<*>? =
            store.binderFor(componentData)
    }

    /**
     * A binder that takes [componentData] before this catalog's own; none here.
     */
    protected open fun overlayBinder(componentData: ComponentData<*>): ComponentBinder<*>? = null

    /**
     * The catalog of every base component: one binder for each kind. Content cards have a binder
     * per format (inline, stacked, immersive); the plain condensed binder draws immersive condensed
     * cards.
     */
    public class Root(
        condensedInline: StandardBinder<ComponentDetail.CardDetail.CondensedCard>,
        condensedStacked: StandardBinder<ComponentDetail.CardDetail.CondensedCard>,
        condensed: StandardBinder<ComponentDetail.CardDetail.CondensedCard>,
        regularInline: StandardBinder<ComponentDetail.CardDetail.RegularCard>,
        regularStacked: StandardBinder<ComponentDetail.CardDetail.RegularCard>,
        regularImmersive: StandardBinder<ComponentDetail.CardDetail.RegularCard>,
        enhancedInline: StandardBinder<ComponentDetail.CardDetail.EnhancedCard>,
        enhancedStacked: StandardBinder<ComponentDetail.CardDetail.EnhancedCard>,
        enhancedImmersive: StandardBinder<ComponentDetail.CardDetail.EnhancedCard>,
        group: CompositeBinder<ComponentDetail.CardDetail.GroupCard>,
        groupPlaceholder: StandardBinder<ComponentDetail.CardDetail.GroupPlaceholderCard>,
        groupPlaceholderError: StandardBinder<ComponentDetail.CardDetail.GroupPlaceholderCard.ErrorCard>,
        stackCard: CompositeBinder<StackCardComponent>,
        stack: CompositeBinder<ComponentDetail.Standard.Stack>,
        badge: StandardBinder<ComponentDetail.Standard.BadgeComponent>,
        placeholder: StandardBinder<ComponentDetail.CardDetail.PlaceholderCard>,
        title: StandardBinder<ComponentDetail.Standard.Title>,
        body: StandardBinder<ComponentDetail.Standard.Body>,
        node: CompositeBinder<ComponentDetail.Standard.Node>,
        listNode: CompositeBinder<ComponentDetail.Standard.ListNode>,
        webView: StandardBinder<ComponentDetail.Standard.WebView>,
        image: StandardBinder<ComponentDetail.Standard.Image>,
        photo: StandardBinder<ComponentDetail.Standard.Photo>,
        dek: StandardBinder<ComponentDetail.Standard.Dek>,
        note: StandardBinder<ComponentDetail.Standard.Note>,
        pullQuote: StandardBinder<ComponentDetail.Standard.PullQuote>,
        date: StandardBinder<ComponentDetail.Standard.Date>,
        byline: StandardBinder<ComponentDetail.Standard.Byline>,
        adSlot: StandardBinder<ComponentDetail.Standard.AdSlot>,
        heading: StandardBinder<ComponentDetail.Standard.Heading>,
        segmentedControl: StandardBinder<ComponentDetail.Standard.SegmentedControl>,
        flow: CompositeBinder<ComponentDetail.Standard.Flow>,
    ) : ComponentCatalog(
        standardBinderMap = mapOf(
            ComponentKind(ComponentDetail.CardDetail.CondensedCard::class.java, CardFormat.INLINE) to condensedInline,
            ComponentKind(ComponentDetail.CardDetail.CondensedCard::class.java, CardFormat.STACKED) to condensedStacked,
            ComponentKind(ComponentDetail.CardDetail.CondensedCard::class.java, CardFormat.IMMERSIVE) to condensed,
            ComponentKind(ComponentDetail.CardDetail.RegularCard::class.java, CardFormat.INLINE) to regularInline,
            ComponentKind(ComponentDetail.CardDetail.RegularCard::class.java, CardFormat.STACKED) to regularStacked,
            ComponentKind(ComponentDetail.CardDetail.RegularCard::class.java, CardFormat.IMMERSIVE) to regularImmersive,
            ComponentKind(ComponentDetail.CardDetail.EnhancedCard::class.java, CardFormat.INLINE) to enhancedInline,
            ComponentKind(ComponentDetail.CardDetail.EnhancedCard::class.java, CardFormat.STACKED) to enhancedStacked,
            ComponentKind(ComponentDetail.CardDetail.EnhancedCard::class.java, CardFormat.IMMERSIVE) to enhancedImmersive,
            ComponentKind(ComponentDetail.CardDetail.GroupPlaceholderCard::class.java) to groupPlaceholder,
            ComponentKind(ComponentDetail.CardDetail.GroupPlaceholderCard.ErrorCard::class.java) to groupPlaceholderError,
            ComponentKind(ComponentDetail.Standard.BadgeComponent::class.java) to badge,
            ComponentKind(ComponentDetail.CardDetail.PlaceholderCard::class.java) to placeholder,
            ComponentKind(ComponentDetail.Standard.Title::class.java) to title,
            ComponentKind(ComponentDetail.Standard.Body::class.java) to body,
            ComponentKind(ComponentDetail.Standard.WebView::class.java) to webView,
            ComponentKind(ComponentDetail.Standard.Image::class.java) to image,
            ComponentKind(ComponentDetail.Standard.Photo::class.java) to photo,
            ComponentKind(ComponentDetail.Standard.Dek::class.java) to dek,
            ComponentKind(ComponentDetail.Standard.Note::class.java) to note,
            ComponentKind(ComponentDetail.Standard.PullQuote::class.java) to pullQuote,
            ComponentKind(ComponentDetail.Standard.Date::class.java) to date,
            ComponentKind(ComponentDetail.Standard.Byline::class.java) to byline,
            ComponentKind(ComponentDetail.Standard.AdSlot::class.java) to adSlot,
            ComponentKind(ComponentDetail.Standard.Heading::class.java) to heading,
            ComponentKind(ComponentDetail.Standard.SegmentedControl::class.java) to segmentedControl,
        ),
        compositeBinderMap = mapOf(
            ComponentKind(ComponentDetail.CardDetail.GroupCard::class.java) to group,
            ComponentKind(StackCardComponent::class.java) to stackCard,
            ComponentKind(ComponentDetail.Standard.Stack::class.java) to stack,
            ComponentKind(ComponentDetail.Standard.Node::class.java) to node,
            ComponentKind(ComponentDetail.Standard.ListNode::class.java) to listNode,
            ComponentKind(ComponentDetail.Standard.Flow::class.java) to flow,
        ),
    )

    /**
     * The casts here are unchecked because type arguments are erased at run time; they hold only
     * if each binder was registered for the kind of data it receives. A binder that is neither
     * composite nor standard is ignored, and the catalog's maps decide.
     */
    @Suppress("UNCHECKED_CAST")
    public fun bind(componentData: ComponentData<*>): ComponentBinding<ComponentDetail> {
        // A binder laid over this catalog takes the component first, with its children bound here.
        when (val binder = overlayBinder(componentData)) {
            is CompositeBinder<*> -> return ComponentBinding.CompositeBinding(
                data = componentData as ComponentData<ComponentDetail>,
                binder = binder as CompositeBinder<ComponentDetail>,
                children = componentData.findChildren()?.map { bind(it) }.orEmpty().toImmutableList(),
            )

            is StandardBinder<*> -> return ComponentBinding.StandardBinding(
                data = componentData as ComponentData<ComponentDetail>,
                binder = binder as StandardBinder<ComponentDetail>,
            )

            else -> Unit
        }
        // Kinds registered with a composite binder (groups, nodes, flows, lists and stacks) bind
        // their children too; every other kind goes through the standard map.
        return when {
            // A kind found in the composite map goes that way even if the standard map also lists
            // it, since the standard map is consulted only otherwise. A kind in neither map
            // reaches bindStandard and throws there.
            componentData.detailKind in compositeBinderMap -> bindComposite(componentData as ComponentData<ComponentDetail>)

            else -> bindStandard(componentData as ComponentData<ComponentDetail>)
        }
    }

    /**
     * Returns a leaf binding; data whose kind has no standard binder is a hard failure, not a
     * skipped node.
     */
    @Suppress("UNCHECKED_CAST")
    private fun bindStandard(
        data: ComponentData<ComponentDetail>,
    ): ComponentBinding<ComponentDetail> {
        // The lookup key is the data's detailKind, matched against the keys the maps were built
        // with.
        return when (val binder = standardBinderMap[data.detailKind]) {
            null -> {
                val message = "Can't find binder for ${data.detailKind}"
                // error throws IllegalStateException with the kind in its message. Neither bind
                // nor BindComponentData catches it, so one unknown kind fails the whole tree.
                error(message)
            }

            else -> ComponentBinding.StandardBinding<ComponentDetail>(
                data = data,
                binder = binder as StandardBinder<ComponentDetail>,
            )
        }
    }

    /**
     * Binds the children before looking up the parent's own binder, so a child with no binder
     * throws before the parent's lookup is reached.
     */
    @Suppress("UNCHECKED_CAST")
    private fun bindComposite(
        data: ComponentData<ComponentDetail>,
    ): ComponentBinding.CompositeBinding<ComponentDetail> {
        // Each child goes through bind, not bindComposite, so every child gets the overlay check
        // and its own choice between standard and composite. When findChildren returns null, the
        // children are an empty list rather than null.
        val children = data.findChildren()?.map { bind(it) }.orEmpty().toImmutableList()
        return when (val binder = compositeBinderMap[data.detailKind]) {
            null -> {
                val message = "Can't find binder for ${data.detailKind}"
                error(message)
            }

            else -> ComponentBinding.CompositeBinding(
                data = data,
                binder = binder as CompositeBinder<ComponentDetail>,
                children = children,
            )
        }
    }
}

/**
 * Extracts the nested child component data of container details (groups, nodes, flows, lists,
 * stacks and stack cards), or null for any other component.
 */
@Suppress("UNCHECKED_CAST")
private fun ComponentData<out ComponentDetail>.findChildren(): List<ComponentData<*>>? {
    // Copying the property into a local val lets the is checks below smart-cast it, which a
    // property read cannot always do.
    val detail = detail
    return when {
        // The cases are tried in order and the first match wins; each one pairs the data wrapper
        // type with the detail type.
        this is ComponentData.CardData<*> &&
                detail is ComponentDetail.CardDetail.GroupCard -> {
            // The group's cards list is cast, unchecked, to the broader element type.
            detail.cards as List<ComponentData<*>>
        }

        this is ComponentData.StandardData<*> &&
                detail is ComponentDetail.Standard.Node -> {
            detail.components
        }

        this is ComponentData.StandardData<*> &&
                detail is ComponentDetail.Standard.Flow -> {
            detail.components
        }

        this is ComponentData.StandardData<*> &&
                detail is ComponentDetail.Standard.ListNode -> {
            detail.components
        }

        this is ComponentData.StandardData<*> &&
                detail is ComponentDetail.Standard.Stack -> {
            // Each stack entry wraps a component, and only that component becomes a child; the
            // entries keep their order.
            detail.content.map { content -> content.component }
        }

        this is ComponentData.StandardData<*> &&
                detail is StackCardComponent -> {
            // The list has these four entries in this fixed order, which is the order in which the
            // bound children reach the stack card binder.
            listOf(
                detail.header,
                detail.body,
                detail.footer,
                detail.accessory,
            ) as List<ComponentData<*>>
        }

        else -> null
    }
}

/**
 * Resolves [data] through [componentCatalog] and renders it with the matching binder.
 */
@Composable
public fun BindComponentData(
    componentCatalog: ComponentCatalog,
    data: ComponentData<ComponentDetail>,
) {
    // bind resolves the whole subtree before anything is drawn. The when covers both sealed
    // subclasses, so it needs no else branch.
    when (val binding = componentCatalog.bind(data)) {
        is ComponentBinding.CompositeBinding -> {
            // The composite binder gets the children already bound and decides itself how to
            // render them.
            binding.binder.Bind(
                componentData = binding.data,
                children = binding.children,
            )
        }

        is ComponentBinding.StandardBinding -> {
            binding.binder.Bind(componentData = binding.data)
        }
    }
}
