/*
 * Finds the layout that renders a piece of component data and wraps the two in a Component. A
 * Builder holds two lookup tables: standard details keyed by their exact class, and card details
 * keyed by base card class, then CardFormat, then content type. DefaultComponentCatalog fills a
 * Builder with one layout per supported key and throws when a lookup misses.
 * ChainedComponentCatalog checks its own copied Builder first and passes misses to its parent.
 * Resolution therefore walks up the chain until some table answers or the root throws.
 */
package com.evtetec.prism.card

import com.evtetec.prism.card.CardFormat.IMMERSIVE
import com.evtetec.prism.card.CardFormat.INLINE
import com.evtetec.prism.card.CardFormat.STACKED
import com.evtetec.prism.card.ComponentDetail.CardDetail
import com.evtetec.prism.card.ComponentDetail.CardDetail.CondensedCard
import com.evtetec.prism.card.ComponentDetail.CardDetail.EnhancedCard
import com.evtetec.prism.card.ComponentDetail.CardDetail.GroupCard
import com.evtetec.prism.card.ComponentDetail.CardDetail.GroupPlaceholderCard
import com.evtetec.prism.card.ComponentDetail.CardDetail.GroupPlaceholderCard.ErrorCard
import com.evtetec.prism.card.ComponentDetail.CardDetail.PlaceholderCard
import com.evtetec.prism.card.ComponentDetail.CardDetail.RegularCard
import com.evtetec.prism.card.ComponentDetail.Standard.AdSlot
import com.evtetec.prism.card.ComponentDetail.Standard.Body
import com.evtetec.prism.card.ComponentDetail.Standard.Byline
import com.evtetec.prism.card.ComponentDetail.Standard.Date as DateComponent2
import com.evtetec.prism.card.ComponentDetail.Standard.Dek
import com.evtetec.prism.card.ComponentDetail.Standard.Heading
import com.evtetec.prism.card.ComponentDetail.Standard.Image as Image2
import com.evtetec.prism.card.ComponentDetail.Standard.Node as Node2
import com.evtetec.prism.card.ComponentDetail.Standard.Note
import com.evtetec.prism.card.ComponentDetail.Standard.Photo as Photo2
import com.evtetec.prism.card.ComponentDetail.Standard.PullQuote
import com.evtetec.prism.card.ComponentDetail.Standard.Title
import com.evtetec.prism.card.ComponentDetail.Standard.WebView as WebView2
import app.card2.Component
import app.card2.ComponentLayout

/**
 * Each catalog owns one Builder and uses it only for lookups; subclasses differ in how they answer
 * a miss and in how they report whether their chain ends at the default root.
 */
sealed class ComponentCatalog2(private val store: Builder) {

    /**
     * Can be used to validate that chained catalogs are rooted by a [DefaultComponentCatalog],
     * otherwise an IllegalStateException will be thrown during initialization
     */
    protected abstract fun isRooted(): Boolean

    /**
     * Returns a Component pairing the matched layout with the same data; each implementation
     * decides what happens when nothing matches.
     */
    abstract fun <DetailType : ComponentDetail> resolve(componentData: ComponentData<DetailType>): Component<DetailType>
    /**
     * Returns null on a miss instead of throwing, so callers can fall back to a parent or raise
     * their own error.
     */
    protected fun <DetailType : ComponentDetail> findLayout(cardData: ComponentData<DetailType>): ComponentLayout<DetailType>? =
        store.findLayout(cardData)

    /**
     * The root of all chains. Resolves that no chained catalog handles
     * land here and fail if no layout is registered.
     */
    class DefaultComponentCatalog(
        condensedInline: ComponentLayout<CondensedCard>,
        condensedStacked: ComponentLayout<CondensedCard>,
        condensedImmersive: ComponentLayout<CondensedCard>,
        regularInline: ComponentLayout<RegularCard>,
        regularStacked: ComponentLayout<RegularCard>,
        regularImmersive: ComponentLayout<RegularCard>,
        enhancedInline: ComponentLayout<EnhancedCard>,
        enhancedStacked: ComponentLayout<EnhancedCard>,
        enhancedImmersive: ComponentLayout<EnhancedCard>,
        group: ComponentLayout<GroupCard>,
        groupPlaceholder: ComponentLayout<GroupPlaceholderCard>,
        groupPlaceholderError: ComponentLayout<ErrorCard>,
        placeholder: ComponentLayout<PlaceholderCard>,
        title: ComponentLayout<Title>,
        body: ComponentLayout<Body>,
        node: ComponentLayout<Node2>,
        webView: ComponentLayout<WebView2>,
        image: ComponentLayout<Image2>,
        photo: ComponentLayout<Photo2>,
        dek: ComponentLayout<Dek>,
        note: ComponentLayout<Note>,
        pullQuote: ComponentLayout<PullQuote>,
        date: ComponentLayout<DateComponent2>,
        byline: ComponentLayout<Byline>,
        adSlot: ComponentLayout<AdSlot>,
        heading: ComponentLayout<Heading>,
    ) : ComponentCatalog2(
        Builder().apply {
            // Every card layout is keyed with content type Any, the fallback findLayout tries when
            // the content type has no entry of its own, so these defaults serve any content.
            // Condensed, regular and enhanced cards get one layout per format.
            register(CondensedCard::class.java, INLINE, Any::class.java, condensedInline)
            register(CondensedCard::class.java, STACKED, Any::class.java, condensedStacked)
            register(CondensedCard::class.java, IMMERSIVE, Any::class.java, condensedImmersive)
            register(RegularCard::class.java, INLINE, Any::class.java, regularInline)
            register(RegularCard::class.java, STACKED, Any::class.java, regularStacked)
            register(RegularCard::class.java, IMMERSIVE, Any::class.java, regularImmersive)
            register(EnhancedCard::class.java, INLINE, Any::class.java, enhancedInline)
            register(EnhancedCard::class.java, STACKED, Any::class.java, enhancedStacked)
            register(EnhancedCard::class.java, IMMERSIVE, Any::class.java, enhancedImmersive)
            // Group, placeholder and error cards are registered only for STACKED; a GroupCard with
            // format INLINE finds no entry, and resolve throws.
            register(GroupCard::class.java, STACKED, Any::class.java, group)
            register(GroupPlaceholderCard::class.java, STACKED, Any::class.java, groupPlaceholder)
            register(ErrorCard::class.java, STACKED, Any::class.java, groupPlaceholderError)
            register(PlaceholderCard::class.java, STACKED, Any::class.java, placeholder)
            // Standard layouts are keyed by exact runtime class, so each entry serves only that
            // class.
            registerStandard(Title::class.java, title)
            registerStandard(Body::class.java, body)
            registerStandard(Node2::class.java, node)
            registerStandard(WebView2::class.java, webView)
            registerStandard(Image2::class.java, image)
            registerStandard(Photo2::class.java, photo)
            registerStandard(Dek::class.java, dek)
            registerStandard(Note::class.java, note)
            registerStandard(PullQuote::class.java, pullQuote)
            registerStandard(DateComponent2::class.java, date)
            registerStandard(Byline::class.java, byline)
            registerStandard(AdSlot::class.java, adSlot)
            registerStandard(Heading::class.java, heading)
        }
    ) {
        override fun isRooted(): Boolean = true
        // As the end of every chain, a miss here is final and surfaces as IllegalArgumentException
        // naming the data.
        override fun <DetailType : ComponentDetail> resolve(componentData: ComponentData<DetailType>): Component<DetailType> {
            val layout = findLayout(componentData)
                ?: throw IllegalArgumentException("Unable to find CardLayout for $componentData.")
            return Component(layout, componentData)
        }
    }

    /**
     * Resolves with its own layouts first and falls back to [parent].
     */
    class ChainedComponentCatalog(
        private val parent: ComponentCatalog2,
        builder: Builder
    ) : ComponentCatalog2(builder.build()) {

        /**
         * Constructor properties are assigned before this block runs, so parent is already set;
         * isRooted recurses through each parent until a DefaultComponentCatalog answers true.
         */
        init {
            if (!isRooted()) {
                throw IllegalStateException("ComponentCatalog chain must be rooted by a DefaultComponentCatalog.")
            }
        }

        /**
         * A layout registered here shadows the parent's layout for the same key; only misses are
         * passed up.
         */
        override fun <DetailType : ComponentDetail> resolve(componentData: ComponentData<DetailType>): Component<DetailType> =
            findLayout(componentData)?.let { Component(it, componentData) }
                ?: parent.resolve(componentData)

        override fun isRooted(): Boolean = parent.isRooted()
    }

    /**
     * standardLayouts maps a standard detail class to its layout; cardLayouts maps base card class
     * to format to content type to layout. Each key can be written only once.
     */
    class Builder private constructor(
        private val standardLayouts: MutableMap<Class<out ComponentDetail.Standard>, ComponentLayout<*>>,
        private val cardLayouts:
        MutableMap<Class<out CardDetail>,
                MutableMap<CardFormat,
                        MutableMap<Class<*>, ComponentLayout<*>>>
                >
    ) {
        constructor() : this(mutableMapOf(), mutableMapOf())

        /**
         * Copies only the outer maps; the per-class format maps and per-format content maps stay
         * shared with this builder, so a later register into an existing card class and format
         * also shows up in the built copy.
         */
        fun build() = Builder(standardLayouts.toMutableMap(), cardLayouts.toMutableMap())

        /**
         * Card data walks class, then format, then content type, falling back to the Any entry
         * when the content type has none; a miss at any level gives null. For example, a STACKED
         * RegularCard whose content type has no own entry gets the layout registered under Any.
         */
        fun <DetailType : ComponentDetail> findLayout(componentData: ComponentData<DetailType>): ComponentLayout<DetailType>? {
            val layout: ComponentLayout<*>? = when (componentData) {
                is ComponentData.CardData -> {
                    cardLayouts[componentData.detail.detailClass]
                        ?.get(componentData.format)
                        ?.run { get(componentData.content.type) ?: get(Any::class.java) }
                }
                is ComponentData.StandardData -> {
                    // Keyed by the detail's exact runtime class, without the subclass collapsing
                    // that cards get.
                    standardLayouts[(componentData.detail as ComponentDetail.Standard)::class.java]
                }
            }

            // The tables store layouts with erased types, so the result is cast back to the
            // caller's detail type without a runtime check.
            @Suppress("UNCHECKED_CAST")
            return layout as ComponentLayout<DetailType>?
        }

        fun <DetailType : CardDetail> register(
            detailType: Class<DetailType>,
            format: CardFormat,
            contentType: Class<*>,
            cardLayout: ComponentLayout<DetailType>
        ) {
            // Map all subclasses to matching standard level detail class
            val standardLevel: Class<out ComponentDetail.CardDetail> = detailType.toStandardLevel()

            // getOrPut stores the layout only when the key is free and returns what is stored. If
            // that differs by equals from the given layout, the key was already taken and this
            // throws; registering an equal layout again changes nothing.
            cardLayouts.getOrPut(standardLevel) { mutableMapOf() }
                .getOrPut(format) { mutableMapOf() }
                .getOrPut(contentType) { cardLayout }
                .also {
                    if (it != cardLayout) {
                        throw IllegalStateException(
                            "A ComponentLayout for key [$detailType $format $contentType] already exists."
                        )
                    }
                }
        }

        fun <DetailType : ComponentDetail.Standard> registerStandard(
            detailType: Class<DetailType>,
            cardLayout: ComponentLayout<DetailType>
        ) {
            // Same write-once rule as register: a different second layout for one standard class
            // throws, and an equal one is ignored.
            standardLayouts.getOrPut(detailType) { cardLayout }.also {
                if (it != cardLayout) {
                    throw IllegalStateException("A ComponentLayout for key [$detailType] already exists.")
                }
            }
        }

        /**
         * Collapses a card subclass to its base card class so cards of any subclass share the base
         * key. Branches are tested in order and the first assignable one wins; a class outside all
         * seven throws IllegalStateException.
         */
        private fun Class<out CardDetail>.toStandardLevel(): Class<out CardDetail> {
            return when {
                CondensedCard::class.java.isAssignableFrom(this) -> CondensedCard::class.java
                RegularCard::class.java.isAssignableFrom(this) -> RegularCard::class.java
                EnhancedCard::class.java.isAssignableFrom(this) -> EnhancedCard::class.java
                GroupCard::class.java.isAssignableFrom(this) -> GroupCard::class.java
                GroupPlaceholderCard::class.java.isAssignableFrom(this) -> GroupPlaceholderCard::class.java
                ErrorCard::class.java.isAssignableFrom(this) -> ErrorCard::class.java
                PlaceholderCard::class.java.isAssignableFrom(this) -> PlaceholderCard::class.java
                else -> error("Unexpected type $this.  Does not map to standard CardDetail level.")
            }
        }
    }
}
