/*
 * Turns purchase, checkout, product, paywall and content-upsell telemetry events into mParticle
 * calls through TelxAdapter factories, which commerceAdapters gathers into one set. Each adapter
 * binds an event class to MParticleReceiver and, when invoked with the event, a TelxContextChain
 * and the receiver, hands off to a private track helper. Commerce events become mParticle commerce
 * events carrying a Product built from sku, price and variant, plus custom attributes merged from
 * the paywall, app and device contexts in the chain. Paywall and upsell events become plain events
 * whose attribute maps come from the first CommerceTelxContext or FeatureContext in the chain, so
 * the earliest context of a type wins.
 */
package com.evtetec.torsarex.telemetry.adapters

import app.zalmelio.ApplicationTelxContext
import article.ArticleMeteringEvent.ArticleMeteringPaywallImpression
import article.ArticleMeteringEvent.ArticleMeteringPaywallInteraction
import article.ArticleUpsellEvent.ArticleUpsellBannerClose
import article.ArticleUpsellEvent.ArticleUpsellPaywallImpression
import article.ArticleUpsellEvent.ArticleUpsellPaywallInteraction
import com.evtetec.commerce.CommercePaywallType
import com.evtetec.model.core.FeatureContext
import com.evtetec.torsarex.telemetry.appContextAttributes
import com.evtetec.torsarex.telemetry.deviceAttributes
import com.evtetec.torsarex.telemetry.trackEvent
import com.evtetec.purchase.CheckoutTelxEvent as CheckoutEvent
import com.evtetec.purchase.CommerceAnalytics
import com.evtetec.purchase.CommerceTelxContext
import com.evtetec.purchase.EditorialExclusive
import com.evtetec.purchase.PaywallAction
import com.evtetec.purchase.ProductTelxEvent as ProductEvent
import com.evtetec.purchase.PurchaseTelxEvent
import com.evtetec.purchase.Variant
import com.evtetec.purchase.toVariant
import com.evtetec.telx.TelxAdapter
import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.mparticle.MParticleReceiver
import com.mparticle.commerce.Product
import com.mparticle.commerce.TransactionAttributes
import deviceinfo.DeviceInformationContext
import gallery.GalleryUpsellEvent.GalleryUpsellBannerClose
import gallery.GalleryUpsellEvent.GalleryUpsellPaywallImpression
import gallery.GalleryUpsellEvent.GalleryUpsellPaywallInteraction
import app.telemetry.trackScreenView
import video.VideoUpsellEvent.VideoUpsellBannerClose
import video.VideoUpsellEvent.VideoUpsellPaywallImpression
import video.VideoUpsellEvent.VideoUpsellPaywallInteraction
import java.util.Locale

/**
 * Gathers one adapter per handled event type, sixteen in all, and builds new instances on every
 * call; order in the list has no meaning because the result is a set.
 */
fun commerceAdapters(): Set<TelxAdapter<*, *>> {
    return setOf(
        createMParticleAdapterPurchaseEvent(),
        createMParticleAdapterCheckoutEvent(),
        createMParticleAdapterProductEvent(),
        createMParticleAdapterPaywallInteraction(),
        createMParticleAdapterArticleMeteringPaywallInteraction(),
        createMParticleAdapterArticleMeteringPaywallImpression(),
        createMParticleAdapterArticleUpsellPaywallInteraction(),
        createMParticleAdapterArticleUpsellPaywallImpression(),
        createMParticleAdapterArticleUpsellBannerClose(),
        createMParticleAdapterGalleryUpsellPaywallInteraction(),
        createMParticleAdapterGalleryUpsellPaywallImpression(),
        createMParticleAdapterGalleryUpsellBannerClose(),
        createMParticleAdapterVideoUpsellPaywallInteraction(),
        createMParticleAdapterVideoUpsellPaywallImpression(),
        createMParticleAdapterVideoUpsellBannerClose(),
        createMParticleAdapterPaywallImpression()
    )
}

/**
 * Supplies the editorial_exclusive_type attribute for paywall events; UNKNOWN still yields a label
 * ("not applicable"), while any value outside the three listed cases yields null.
 */
private fun CommerceAnalytics.editorialExclusiveLabel(): String? =
    when (editorialExclusive) {
        EditorialExclusive.SUBSCRIBER -> "subscriber exclusive"
        EditorialExclusive.NOT_SUBSCRIBER -> "not subscriber exclusive"
        EditorialExclusive.UNKNOWN -> "not applicable"
        else -> null
    }

/**
 * Normalises the button text into a lowercase label, e.g. "Subscribe Now" gives "subscribe now"
 * and "Log In / Sign Up" is reworded to "sign up / sign in"; any other text, null included,
 * becomes "subscribe".
 */
private fun PaywallAction.Interaction.eventDetailLabel() =
    when (eventDetail) {
        "Log In" -> "Log In".lowercase(Locale.ROOT)
        "Subscribe Now" -> "Subscribe Now".lowercase(Locale.ROOT)
        "close" -> "close".lowercase(Locale.ROOT)
        "Restore Purchase" -> "Restore Purchase".lowercase(Locale.ROOT)
        "Log In / Sign Up" -> "Sign Up / Sign In".lowercase(Locale.ROOT)
        else -> "subscribe"
    }

/**
 * True for every screen id except the two listed, null included; paywallType relies on this to
 * report a library paywall either as plain "library" or as "generic from library".
 */
private fun isNotKnownOrUpsellScreen(screenId: String?) =
    screenId != "libraryKnownUser" && screenId != "paywallUpsellConstant"

/**
 * Derives the paywall_type attribute from startLocation, the screen id of the commerce context
 * and, for content pages, the login state found in the chain. Calls in this file leave
 * signUpSignInEvent false.
 */
fun CommerceAnalytics.paywallType(
    chain: TelxContextChain,
    commerceTelxContext: CommerceTelxContext?,
    signUpSignInEvent: Boolean = false
): String? {
    // Only the first ApplicationTelxContext in the chain is read; with none, or with no profile,
    // the user counts as not logged in.
    val appContext = chain.asSequence().filterIsInstance<ApplicationTelxContext>().firstOrNull()
    val oneIdUserLoggedIn = appContext?.profile?.isLoggedIn == true
    // Example: startLocation "library" with screenId "libraryKnownUser" returns "library", with
    // any other screen id "generic from library"; "settings" keeps its own name only on
    // "paywallUpsellConstant". Unlisted locations, null included, fall back to the paywall type.
    return when (startLocation) {
        "article",
        "magazine",
        "photo",
        "video" -> exclusiveContentLabel(oneIdUserLoggedIn, signUpSignInEvent)
        "library" ->
            if (isNotKnownOrUpsellScreen(commerceTelxContext?.screenId)) {
                "generic from $startLocation"
            } else {
                startLocation
            }
        "settings" ->
            if (commerceTelxContext?.screenId != "paywallUpsellConstant") "generic from $startLocation" else startLocation
        else -> type
    }
}

// Paywall impressions of the embedded library paywall and of known-user screens are not reported.
private fun shouldSkipPaywallImpression(commerceTelxContext: CommerceTelxContext?, eventName: String) =
    commerceTelxContext?.analytics?.let { analytics ->
        val skipEmbeddedPaywall = analytics.startLocation == "library" &&
            commerceTelxContext.embeddedPaywall &&
            analytics.loggedIn

        // Known-user single-subscription screens are skipped everywhere except from the library
        // start location.
        val skipSingleSubscription = commerceTelxContext.screenId == "singleSubscriptionKnownUser" &&
            analytics.startLocation != "library"

        // This check sits inside the analytics let, so a log-in success screen is skipped only
        // when analytics is present; without analytics the whole result is false.
        val skipLogInSuccess = commerceTelxContext.screenId == "accountLogInSuccess"

        (skipEmbeddedPaywall || skipSingleSubscription || skipLogInSuccess) &&
            eventName == "paywall impression"
    } ?: false

/**
 * Routes a paywall button press: if its detail names a product on the current paywall it is
 * reported as a commerce "view_detail", otherwise as a plain "paywall interaction".
 */
private fun sendPaywallInteractionEvent(interaction: PaywallAction.Interaction, chain: TelxContextChain, receiver: MParticleReceiver) {
    val commerceTelxContext = chain.asSequence().filterIsInstance<CommerceTelxContext>().firstOrNull()
    // The interaction's eventDetail is compared to each productId; the first matching product is
    // used.
    val product = commerceTelxContext?.products?.firstOrNull { it.productId == interaction.eventDetail }
    // Here eventDetail is a product id, so eventDetailLabel gives "subscribe" unless that id
    // equals one of its listed texts.
    if (product != null) {
        trackCommerceEvent(
            chain, receiver, "view_detail", product.productId, product.price, product.currencyCode,
            subscriptionPeriod = product.subscriptionPeriod.toVariant(),
            extraAttributes = sequenceOf(
                "content_type" to "paywall",
                "event_detail" to interaction.eventDetailLabel()
            )
        )
    } else {
        // Interactions reach trackPaywallEvent under the interaction name, so its impression skip
        // rules never drop them.
        trackPaywallEvent(receiver, "paywall interaction", interaction, chain)
    }
}

/**
 * Sends an mParticle commerce event for one product. Only the purchase adapter passes date and
 * orderId; everything else keeps the defaults. Callers in this file all override extraAttributes
 * with content_type "paywall".
 */
private fun trackCommerceEvent(
    chain: TelxContextChain,
    receiver: MParticleReceiver,
    eventName: String,
    sku: String,
    price: Double,
    currency: String?,
    date: String? = null,
    orderId: String? = null,
    subscriptionPeriod: Variant? = null,
    extraAttributes: Sequence<Pair<String, String?>> = sequenceOf("purchase_type" to "google")
) {
    // The variant carries the subscription period type and is null when no period is given.
    val product = Product.Builder("example brand", sku, price)
        .variant(subscriptionPeriod?.type)
        .brand("example brand")
        .category("example brand")
        .build()

    // Transaction attributes, with revenue equal to the single product's price, are built only
    // when an orderId is present; otherwise null is passed on.
    val attributes = orderId?.let {
        TransactionAttributes(orderId)
            .setRevenue(price)
    }

    // Pairs are concatenated and then turned into a map, so a later pair replaces an earlier one
    // with the same key: extraAttributes override device, app and paywall attributes. The date
    // pair comes first.
    val customAttributes = (
        paywallAttributes(
            chain.asSequence().filterIsInstance<CommerceTelxContext>().firstOrNull(),
            date,
            chain
        ) +
            appContextAttributes(chain.asSequence().filterIsInstance<ApplicationTelxContext>().firstOrNull()) +
            deviceAttributes(chain.asSequence().filterIsInstance<DeviceInformationContext>().firstOrNull()) +
            extraAttributes
        ).toMap()

    receiver.trackCommerceEvent(
        eventName,
        product,
        currency,
        attributes,
        // Null values go on to the SDK as they are.
        @Suppress("UNCHECKED_CAST") (customAttributes as Map<String, String>)
    )
}

/**
 * Both article metering adapters use this with fixed attributes and no data from the event;
 * content_id comes from the first FeatureContext in the chain, if any.
 */
private fun trackMeteredArticleEvent(receiver: MParticleReceiver, eventName: String, chain: TelxContextChain) {
    receiver.trackEvent(
        eventName,
        chain,
        mutableMapOf("editorial_exclusive_type" to "not subscriber exclusive").apply {
            putIfNotNull("content_id", chain.asSequence().filterIsInstance<FeatureContext>().firstOrNull()?.contentId)
            putIfNotNull("paywall_type", "upsell toast")
        }
    )
}

/**
 * Builds the attribute map for standard paywall impressions and interactions; interaction is null
 * for impressions, which leaves out event_detail.
 */
private fun trackPaywallEvent(
    receiver: MParticleReceiver,
    eventName: String,
    interaction: PaywallAction.Interaction?,
    chain: TelxContextChain
) {
    val commerceTelxContext = chain.asSequence().filterIsInstance<CommerceTelxContext>().firstOrNull()

    // Must run before any attribute is built, as a skipped impression sends nothing at all.
    if (shouldSkipPaywallImpression(commerceTelxContext, eventName)) {
        return
    }

    // Without a CommerceTelxContext no attributes are collected, but the event is still sent with
    // an empty map.
    val attributes = commerceTelxContext?.let {
        val analytics = commerceTelxContext.analytics
        mutableMapOf<String, String>().apply {
            putIfNotNull("editorial_exclusive_type", analytics?.editorialExclusiveLabel())
            putIfNotNull("event_detail", interaction?.eventDetailLabel())
            putIfNotNull("content_id", commerceTelxContext.id)
            // The elvis keeps this argument non-null, even when analytics or contentTypeOf gives
            // null.
            putIfNotNull("content_type", analytics?.contentTypeOf() ?: "")
            putIfNotNull("page_name", analytics?.startLocation)
            // Reuses the same context that was found above, so the screen-id rules in paywallType
            // see the paywall being reported.
            putIfNotNull("paywall_type", analytics?.paywallType(chain = chain, commerceTelxContext = commerceTelxContext))
        }
    }

    receiver.trackEvent(
        eventName,
        chain,
        attributes ?: emptyMap()
    )
}

/**
 * Shared by the article, gallery and video banner-close adapters: a "paywall interaction" with
 * event_detail fixed to "close".
 */
private fun trackUpsellCloseEvent(receiver: MParticleReceiver, eventName: String, chain: TelxContextChain) {
    receiver.trackEvent(
        eventName,
        chain,
        mutableMapOf(
            "editorial_exclusive_type" to "not subscriber exclusive",
            "event_detail" to "close",
            "paywall_type" to "upsell toast"
        ).apply {
            putIfNotNull("content_id", chain.asSequence().filterIsInstance<FeatureContext>().firstOrNull()?.contentId)
        }
    )
}

/**
 * Shared by the article, gallery and video upsell impression adapters; the map differs from the
 * close case only by having no event_detail.
 */
private fun trackUpsellImpressionEvent(receiver: MParticleReceiver, eventName: String, chain: TelxContextChain) {
    receiver.trackEvent(
        eventName,
        chain,
        mutableMapOf(
            "editorial_exclusive_type" to "not subscriber exclusive",
            "paywall_type" to "upsell toast"
        ).apply {
            putIfNotNull("content_id", chain.asSequence().filterIsInstance<FeatureContext>().firstOrNull()?.contentId)
        }
    )
}

/**
 * Shared by the three upsell interaction adapters; event_detail is always "subscribe now",
 * whatever was tapped.
 */
private fun trackUpsellInteractionEvent(receiver: MParticleReceiver, eventName: String, chain: TelxContextChain) {
    receiver.trackEvent(
        eventName,
        chain,
        mutableMapOf(
            "editorial_exclusive_type" to "not subscriber exclusive",
            "event_detail" to "Subscribe Now".lowercase(Locale.ROOT),
            "paywall_type" to "upsell toast"
        ).apply {
            putIfNotNull("content_id", chain.asSequence().filterIsInstance<FeatureContext>().firstOrNull()?.contentId)
        }
    )
}

/**
 * Produces the date pair, if a date is given, followed by paywall_type, commerce_start_location
 * and a fixed page_name of "paywall" when the context has analytics. Without analytics only the
 * date pair remains.
 */
private fun paywallAttributes(
    commerceTelxContext: CommerceTelxContext?,
    date: String?,
    chain: TelxContextChain
) = (date?.let { sequenceOf("date" to it) } ?: emptySequence()) +
    (
        commerceTelxContext?.analytics?.let { analytics ->
            sequenceOf(
                "paywall_type" to analytics.paywallType(
                    chain = chain,
                    commerceTelxContext = commerceTelxContext
                ),
                "commerce_start_location" to analytics.startLocation,
                "page_name" to "paywall"
            )
        } ?: emptySequence<Pair<String, String?>>()
        )

/**
 * Labels paywalls opened from content pages. Example: a not-subscriber-exclusive article shown to
 * a logged-in user gives "generic from upsell toast", but "freemium content gate" when logged out
 * or during a sign-up/sign-in event.
 */
private fun CommerceAnalytics.exclusiveContentLabel(oneIdUserLoggedIn: Boolean, signUpSignInEvent: Boolean): String? =
    when (editorialExclusive) {
        EditorialExclusive.SUBSCRIBER -> "generic from roadblock"
        EditorialExclusive.NOT_SUBSCRIBER -> if (oneIdUserLoggedIn && !signUpSignInEvent) {
            "generic from upsell toast"
        } else {
            "freemium content gate"
        }
        else -> type
    }

/**
 * Onboarding paywalls report their type as content_type; all others report where the paywall was
 * started from.
 */
private fun CommerceAnalytics.contentTypeOf(): String? =
    if (type == CommercePaywallType.ONBOARDING.value) type else startLocation

/**
 * The metering and upsell adapters below ignore the event object itself and report only from the
 * context chain.
 */
fun createMParticleAdapterArticleMeteringPaywallImpression(): TelxAdapter<ArticleMeteringPaywallImpression, MParticleReceiver> =
    TelxAdapter(ArticleMeteringPaywallImpression::class.java, MParticleReceiver::class.java) { _, chain, receiver ->
        trackMeteredArticleEvent(receiver, "paywall impression", chain)
    }

fun createMParticleAdapterArticleMeteringPaywallInteraction(): TelxAdapter<ArticleMeteringPaywallInteraction, MParticleReceiver> =
    TelxAdapter(ArticleMeteringPaywallInteraction::class.java, MParticleReceiver::class.java) { _, chain, receiver ->
        trackMeteredArticleEvent(receiver, "paywall interaction", chain)
    }

fun createMParticleAdapterArticleUpsellBannerClose(): TelxAdapter<ArticleUpsellBannerClose, MParticleReceiver> =
    TelxAdapter(ArticleUpsellBannerClose::class.java, MParticleReceiver::class.java) { _, chain, receiver ->
        trackUpsellCloseEvent(receiver, "paywall interaction", chain)
    }

fun createMParticleAdapterArticleUpsellPaywallImpression(): TelxAdapter<ArticleUpsellPaywallImpression, MParticleReceiver> =
    TelxAdapter(ArticleUpsellPaywallImpression::class.java, MParticleReceiver::class.java) { _, chain, receiver ->
        trackUpsellImpressionEvent(receiver, "paywall impression", chain)
    }

fun createMParticleAdapterArticleUpsellPaywallInteraction(): TelxAdapter<ArticleUpsellPaywallInteraction, MParticleReceiver> =
    TelxAdapter(ArticleUpsellPaywallInteraction::class.java, MParticleReceiver::class.java) { _, chain, receiver ->
        trackUpsellInteractionEvent(receiver, "paywall interaction", chain)
    }

/**
 * A screen view for the paywall is sent before the checkout commerce event, so both carry the same
 * chain.
 */
fun createMParticleAdapterCheckoutEvent(): TelxAdapter<CheckoutEvent, MParticleReceiver> =
    TelxAdapter(CheckoutEvent::class.java, MParticleReceiver::class.java) { event, chain, receiver ->
        trackScreenView(receiver, chain, "paywall", "paywall")
        trackCommerceEvent(
            chain, receiver, "checkout", event.sku ?: "", event.price, event.currency,
            subscriptionPeriod = event.variant,
            extraAttributes = sequenceOf("content_type" to "paywall")
        )
    }

fun createMParticleAdapterGalleryUpsellBannerClose(): TelxAdapter<GalleryUpsellBannerClose, MParticleReceiver> =
    TelxAdapter(GalleryUpsellBannerClose::class.java, MParticleReceiver::class.java) { _, chain, receiver ->
        trackUpsellCloseEvent(receiver, "paywall interaction", chain)
    }

fun createMParticleAdapterGalleryUpsellPaywallImpression(): TelxAdapter<GalleryUpsellPaywallImpression, MParticleReceiver> =
    TelxAdapter(GalleryUpsellPaywallImpression::class.java, MParticleReceiver::class.java) { _, chain, receiver ->
        trackUpsellImpressionEvent(receiver, "paywall impression", chain)
    }

fun createMParticleAdapterGalleryUpsellPaywallInteraction(): TelxAdapter<GalleryUpsellPaywallInteraction, MParticleReceiver> =
    TelxAdapter(GalleryUpsellPaywallInteraction::class.java, MParticleReceiver::class.java) { _, chain, receiver ->
        trackUpsellInteractionEvent(receiver, "paywall interaction", chain)
    }

fun createMParticleAdapterPaywallImpression(): TelxAdapter<PaywallAction.Impression, MParticleReceiver> =
    TelxAdapter(PaywallAction.Impression::class.java, MParticleReceiver::class.java) { _, chain, receiver ->
        trackPaywallEvent(receiver, "paywall impression", null, chain)
    }

/**
 * Drops "maybe later" taps, compared without regard to case; a null eventDetail does not match and
 * is still sent on.
 */
fun createMParticleAdapterPaywallInteraction(): TelxAdapter<PaywallAction.Interaction, MParticleReceiver> =
    TelxAdapter(PaywallAction.Interaction::class.java, MParticleReceiver::class.java) { event, chain, receiver ->
        if (!"maybe later".equals(event.eventDetail, ignoreCase = true)) {
            sendPaywallInteractionEvent(event, chain, receiver)
        }
    }

/**
 * Same flow as checkout but named "view_detail"; no order id is passed, so no transaction
 * attributes are attached.
 */
fun createMParticleAdapterProductEvent(): TelxAdapter<ProductEvent, MParticleReceiver> =
    TelxAdapter(ProductEvent::class.java, MParticleReceiver::class.java) { event, chain, receiver ->
        trackScreenView(receiver, chain, "paywall", "paywall")
        trackCommerceEvent(
            chain, receiver, "view_detail", event.sku ?: "", event.price, event.currency,
            subscriptionPeriod = event.variant,
            extraAttributes = sequenceOf("content_type" to "paywall")
        )
    }

/**
 * The only commerce call that passes date and orderId, giving a transaction whose revenue equals
 * the product price and a date attribute.
 */
fun createMParticleAdapterPurchaseEvent(): TelxAdapter<PurchaseTelxEvent, MParticleReceiver> =
    TelxAdapter(PurchaseTelxEvent::class.java, MParticleReceiver::class.java) { event, chain, receiver ->
        trackScreenView(receiver, chain, "paywall", "paywall")
        trackCommerceEvent(
            chain, receiver, "purchase", event.sku ?: "", event.price, event.currency,
            event.date, event.orderId, event.variant,
            extraAttributes = sequenceOf("content_type" to "paywall")
        )
    }

fun createMParticleAdapterVideoUpsellBannerClose(): TelxAdapter<VideoUpsellBannerClose, MParticleReceiver> =
    TelxAdapter(VideoUpsellBannerClose::class.java, MParticleReceiver::class.java) { _, chain, receiver ->
        trackUpsellCloseEvent(receiver, "paywall interaction", chain)
    }

fun createMParticleAdapterVideoUpsellPaywallImpression(): TelxAdapter<VideoUpsellPaywallImpression, MParticleReceiver> =
    TelxAdapter(VideoUpsellPaywallImpression::class.java, MParticleReceiver::class.java) { _, chain, receiver ->
        trackUpsellImpressionEvent(receiver, "paywall impression", chain)
    }

fun createMParticleAdapterVideoUpsellPaywallInteraction(): TelxAdapter<VideoUpsellPaywallInteraction, MParticleReceiver> =
    TelxAdapter(VideoUpsellPaywallInteraction::class.java, MParticleReceiver::class.java) { _, chain, receiver ->
        trackUpsellInteractionEvent(receiver, "paywall interaction", chain)
    }
