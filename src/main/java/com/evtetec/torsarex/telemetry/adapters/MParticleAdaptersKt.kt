/*
 * Bridges app telemetry events to mParticle: each factory builds a TelxAdapter that pairs one
 * event class with MParticleReceiver and a handler lambda given the event, its TelxContextChain
 * and the receiver. The helper functions below are what those handlers call. They pick the first
 * context of a wanted type out of the chain, turn it into string attribute pairs, and pass the
 * result to receiver.trackEvent, trackViewedScreen or trackScreenView. Nothing is stored between
 * calls: the receiver and chain arrive with each event. Where a helper sends two records, it sends
 * the screen record before the event record for content views and after it for navigation.
 */
package com.evtetec.torsarex.telemetry.adapters

import auth.LoginSuccessEvent
import auth.LogoutSuccessEvent
import auth.RegistrationSuccessEvent
import app.zalmelio.ApplicationTelxContext
import article.ArticleDownloadEvent
import article.ArticleViewedEditorialEvent
import article.PageViewProgressDetails
import article.PageViewProgressEvent
import article.RemoveArticleDownloadEvent
import article.SaveArticleEvent
import article.UnsaveArticleEvent
import com.evtetec.articleviewernative.telemetry.LeadType
import com.evtetec.entitlement.dtci.DtciEntitlement
import com.evtetec.helper.activity.ShareEvent
import com.evtetec.mvi.view.helper.app.DatePattern
import com.evtetec.model.core.DateBound as Expiration
import com.evtetec.torsarex.telemetry.appContextAttributes
import com.evtetec.torsarex.telemetry.deviceAttributes
import com.evtetec.torsarex.telemetry.trackEvent
import com.evtetec.purchase.CallToActionTelxEvent as CallToActionEvent
import com.evtetec.purchase.CommerceTelxContext
import com.evtetec.telx.TelxAdapter
import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.mparticle.LoggedInIdentity
import com.evtetec.telx.mparticle.MParticleFacade
import com.evtetec.telx.mparticle.MParticleReceiver
import com.natgeomobile.ngmagazine.R
import deviceinfo.DeviceInformationContext
import telemetry.events.EntitlementsChangedEvent as EntitlementsUpdatedEvent
import gallery.GalleryInteractionEvent
import app.gallery.ImageGalleryContext
import gallery.PhotoInteractionEvent
import gallery.SavePhotoEvent
import gallery.UnsavePhotoEvent
import home.HomeTabRefreshedEvent
import home.HomeTabSelectedEvent
import fennodex.MagazineFennoDexDownloadEvent
import fennodex.RemoveMagazineFennoDexDownloadEvent
import fennodex.SaveMagazineFennoDexEvent
import fennodex.UnsaveMagazineFennoDexEvent
import java.util.Locale
import magazine.MagazineIssueDownloadEvent
import magazine.MagazineViewedEditorialEvent
import magazine.RemoveMagazineIssueDownloadEvent
import magazine.SaveMagazineIssueEvent
import magazine.UnsaveMagazineIssueEvent
import app.tabs.TabItem
import app.telemetry.trackScreenView
import app.telemetry.trackViewedScreen
import app.android.StringResources
import app.android.formatDate
import video.SaveVideoEvent
import video.UnsaveVideoEvent
import video.VideoViewedEditorialEvent

/**
 * Gathers the adapter from each factory into one set for registration. stringHelper is passed to
 * the home-tab factory alone, because that adapter compares tab names against localized labels
 * each time an event arrives.
 */
fun createMParticleAdapters(stringHelper: StringResources): Set<TelxAdapter<*, *>> {
    return setOf(
        createMParticleAdapterEntitlementsUpdatedEvent(),
        createMParticleAdapterLoginSuccessEvent(),
        createMParticleAdapterLogoutSuccessEvent(),
        createMParticleAdapterRegistrationSuccessEvent(),
        createMParticleAdapterHomeTabSelectedEvent(stringHelper),
        createMParticleAdapterHomeTabRefreshedEvent(),
        createMParticleAdapterGarrazoEvent(),
        createMParticleAdapterArticleViewedEditorialContent(),
        createMParticleAdapterPageViewProgress(),
        createMParticleAdapterGalleryInteraction(),
        createMParticleAdapterPhotoInteraction(),
        createWebViewOffSiteAdapter(),
        createMParticleAdapterShareInteraction(),
        createMParticleAdapterArticleDownloadInteraction(),
        createMParticleAdapterRemoveArticleDownloadInteraction(),
        createMParticleAdapterSaveArticleInteraction(),
        createMParticleAdapterUnsaveArticleInteraction(),
        createMParticleAdapterMagazineViewedEditorialContent(),
        createMParticleAdapterMagazineIssueDownloadInteraction(),
        createMParticleAdapterRemoveMagazineIssueDownloadInteraction(),
        createMParticleAdapterSaveMagazineIssueInteraction(),
        createMParticleAdapterUnsaveMagazineIssueInteraction(),
        createMParticleAdapterSavePhotoInteraction(),
        createMParticleAdapterUnsavePhotoInteraction(),
        createMParticleAdapterMagazineFennoDexDownloadInteraction(),
        createMParticleAdapterRemoveMagazineFennoDexDownloadInteraction(),
        createMParticleAdapterSaveMagazineFennoDexInteraction(),
        createMParticleAdapterUnsaveMagazineFennoDexInteraction(),
        createMParticleAdapterCallToActionInteraction(),
        createMParticleAdapterVideoViewedEditorialInteraction(),
        createMParticleAdapterSaveVideoInteraction(),
        createMParticleAdapterUnSaveVideoInteraction()
    )
}

fun createMParticleAdapterEntitlementsUpdatedEvent(): TelxAdapter<EntitlementsUpdatedEvent, MParticleReceiver> {
    return TelxAdapter(EntitlementsUpdatedEvent::class.java, MParticleReceiver::class.java) { _, _, _ -> }
}

fun createMParticleAdapterLoginSuccessEvent(): TelxAdapter<LoginSuccessEvent, MParticleReceiver> {
    // LoginSuccessEvent is used here as a value rather than a class reference, so javaClass
    // returns that singleton's own class, which matches the adapter's type parameter; the logout
    // and registration adapters below do the same.
    return TelxAdapter(LoginSuccessEvent.javaClass, MParticleReceiver::class.java) { _, _, _ -> }
}

fun createMParticleAdapterLogoutSuccessEvent(): TelxAdapter<LogoutSuccessEvent, MParticleReceiver> {
    return TelxAdapter(LogoutSuccessEvent.javaClass, MParticleReceiver::class.java) { _, _, _ -> }
}

fun createMParticleAdapterRegistrationSuccessEvent(): TelxAdapter<RegistrationSuccessEvent, MParticleReceiver> {
    return TelxAdapter(RegistrationSuccessEvent.javaClass, MParticleReceiver::class.java) { _, _, _ -> }
}

fun createMParticleAdapterHomeTabSelectedEvent(
    stringHelper: StringResources
): TelxAdapter<HomeTabSelectedEvent, MParticleReceiver> {
    // Sends the mapped label (for example "search") as the nav item, but sends the raw tab.name as
    // the content type. The screen view therefore keeps the original tab name while the click
    // attribute uses the analytics label.
    return TelxAdapter(HomeTabSelectedEvent::class.java, MParticleReceiver::class.java) { event, contextChain, receiver ->
        trackGlobalNavigationEvent(receiver, contextChain, getTabName(event.tab, stringHelper), event.tab.name)
    }
}

fun createMParticleAdapterHomeTabRefreshedEvent(): TelxAdapter<HomeTabRefreshedEvent, MParticleReceiver> {
    return TelxAdapter(HomeTabRefreshedEvent::class.java, MParticleReceiver::class.java) { _, _, _ -> }
}

fun createMParticleAdapterArticleViewedEditorialContent(): TelxAdapter<ArticleViewedEditorialEvent, MParticleReceiver> {
    return TelxAdapter(ArticleViewedEditorialEvent::class.java, MParticleReceiver::class.java) { _, _, _ -> }
}

fun createMParticleAdapterPageViewProgress(): TelxAdapter<PageViewProgressEvent, MParticleReceiver> {
    return TelxAdapter(PageViewProgressEvent::class.java, MParticleReceiver::class.java) { _, _, _ -> }
}

fun createMParticleAdapterGalleryInteraction(): TelxAdapter<GalleryInteractionEvent, MParticleReceiver> {
    return TelxAdapter(GalleryInteractionEvent::class.java, MParticleReceiver::class.java) { _, _, _ -> }
}

fun createMParticleAdapterPhotoInteraction(): TelxAdapter<PhotoInteractionEvent, MParticleReceiver> {
    return TelxAdapter(PhotoInteractionEvent::class.java, MParticleReceiver::class.java) { _, _, _ -> }
}

fun createMParticleAdapterShareInteraction(): TelxAdapter<ShareEvent, MParticleReceiver> {
    return TelxAdapter(ShareEvent::class.java, MParticleReceiver::class.java) { _, _, _ -> }
}

fun createMParticleAdapterArticleDownloadInteraction(): TelxAdapter<ArticleDownloadEvent, MParticleReceiver> {
    // The event object is ignored; the chain supplies all content details and only the fixed
    // action "download" distinguishes this interaction.
    return TelxAdapter(ArticleDownloadEvent::class.java, MParticleReceiver::class.java) { _, contextChain, receiver ->
        trackContentInteractionEvent(receiver, contextChain, "download")
    }
}

fun createMParticleAdapterRemoveArticleDownloadInteraction(): TelxAdapter<RemoveArticleDownloadEvent, MParticleReceiver> {
    return TelxAdapter(RemoveArticleDownloadEvent::class.java, MParticleReceiver::class.java) { _, _, _ -> }
}

fun createMParticleAdapterSaveArticleInteraction(): TelxAdapter<SaveArticleEvent, MParticleReceiver> {
    return TelxAdapter(SaveArticleEvent::class.java, MParticleReceiver::class.java) { _, _, _ -> }
}

fun createMParticleAdapterUnsaveArticleInteraction(): TelxAdapter<UnsaveArticleEvent, MParticleReceiver> {
    return TelxAdapter(UnsaveArticleEvent::class.java, MParticleReceiver::class.java) { _, _, _ -> }
}

fun createMParticleAdapterMagazineViewedEditorialContent(): TelxAdapter<MagazineViewedEditorialEvent, MParticleReceiver> {
    return TelxAdapter(MagazineViewedEditorialEvent::class.java, MParticleReceiver::class.java) { _, _, _ -> }
}

fun createMParticleAdapterMagazineIssueDownloadInteraction(): TelxAdapter<MagazineIssueDownloadEvent, MParticleReceiver> {
    return TelxAdapter(MagazineIssueDownloadEvent::class.java, MParticleReceiver::class.java) { _, _, _ -> }
}

fun createMParticleAdapterRemoveMagazineIssueDownloadInteraction(): TelxAdapter<RemoveMagazineIssueDownloadEvent, MParticleReceiver> {
    return TelxAdapter(RemoveMagazineIssueDownloadEvent::class.java, MParticleReceiver::class.java) { _, _, _ -> }
}

fun createMParticleAdapterSaveMagazineIssueInteraction(): TelxAdapter<SaveMagazineIssueEvent, MParticleReceiver> {
    return TelxAdapter(SaveMagazineIssueEvent::class.java, MParticleReceiver::class.java) { _, _, _ -> }
}

fun createMParticleAdapterUnsaveMagazineIssueInteraction(): TelxAdapter<UnsaveMagazineIssueEvent, MParticleReceiver> {
    return TelxAdapter(UnsaveMagazineIssueEvent::class.java, MParticleReceiver::class.java) { _, _, _ -> }
}

fun createMParticleAdapterSavePhotoInteraction(): TelxAdapter<SavePhotoEvent, MParticleReceiver> {
    return TelxAdapter(SavePhotoEvent::class.java, MParticleReceiver::class.java) { _, _, _ -> }
}

fun createMParticleAdapterUnsavePhotoInteraction(): TelxAdapter<UnsavePhotoEvent, MParticleReceiver> {
    return TelxAdapter(UnsavePhotoEvent::class.java, MParticleReceiver::class.java) { _, _, _ -> }
}

fun createMParticleAdapterMagazineFennoDexDownloadInteraction(): TelxAdapter<MagazineFennoDexDownloadEvent, MParticleReceiver> {
    return TelxAdapter(MagazineFennoDexDownloadEvent::class.java, MParticleReceiver::class.java) { _, _, _ -> }
}

fun createMParticleAdapterRemoveMagazineFennoDexDownloadInteraction(): TelxAdapter<RemoveMagazineFennoDexDownloadEvent, MParticleReceiver> {
    return TelxAdapter(RemoveMagazineFennoDexDownloadEvent::class.java, MParticleReceiver::class.java) { _, _, _ -> }
}

fun createMParticleAdapterSaveMagazineFennoDexInteraction(): TelxAdapter<SaveMagazineFennoDexEvent, MParticleReceiver> {
    return TelxAdapter(SaveMagazineFennoDexEvent::class.java, MParticleReceiver::class.java) { _, _, _ -> }
}

fun createMParticleAdapterUnsaveMagazineFennoDexInteraction(): TelxAdapter<UnsaveMagazineFennoDexEvent, MParticleReceiver> {
    return TelxAdapter(UnsaveMagazineFennoDexEvent::class.java, MParticleReceiver::class.java) { _, _, _ -> }
}

fun createMParticleAdapterCallToActionInteraction(): TelxAdapter<CallToActionEvent, MParticleReceiver> {
    return TelxAdapter(CallToActionEvent::class.java, MParticleReceiver::class.java) { _, _, _ -> }
}

fun createMParticleAdapterVideoViewedEditorialInteraction(): TelxAdapter<VideoViewedEditorialEvent, MParticleReceiver> {
    return TelxAdapter(VideoViewedEditorialEvent::class.java, MParticleReceiver::class.java) { _, _, _ -> }
}

fun createMParticleAdapterSaveVideoInteraction(): TelxAdapter<SaveVideoEvent, MParticleReceiver> {
    return TelxAdapter(SaveVideoEvent::class.java, MParticleReceiver::class.java) { _, _, _ -> }
}

fun createMParticleAdapterUnSaveVideoInteraction(): TelxAdapter<UnsaveVideoEvent, MParticleReceiver> {
    return TelxAdapter(UnsaveVideoEvent::class.java, MParticleReceiver::class.java) { _, _, _ -> }
}

/**
 * Builds a logged-in identity from the profile's swid and email and hands block to login instead
 * of running it here, so when block runs relative to identification is decided by login.
 */
fun trackWithUserContextCallback(
    applicationContext: ApplicationTelxContext,
    receiver: MParticleReceiver,
    block: () -> Unit
) {
    receiver.login(
        LoggedInIdentity(applicationContext.profile.swid, applicationContext.profile.email),
        block
    )
}

fun trackViewedContent(
    receiver: MParticleReceiver,
    contextChain: TelxContextChain,
    contentType: String,
    publicationDate: String? = null
) {
    // The first PageViewProgressDetails in the chain, if any, feeds both the screen record and the
    // content-view attributes, so both carry the same lead type.
    val pageViewProgressDetails = contextChain.asSequence().filterIsInstance<PageViewProgressDetails>().firstOrNull()
    // The screen view goes out before the "content view" event.
    trackArticleLeadTypeCallback(
        contextChain = contextChain,
        receiver = receiver,
        pageViewProgressDetails = pageViewProgressDetails
    )

    // Mutable list so the optional issue date can be appended only when present.
    val mediaAttributes = mutableListOf<Pair<String, String>>()
    mediaAttributes.add("editorial_content_type" to contentType)
    // A null, empty or whitespace-only date adds no issue_date key at all; for instance "may"
    // becomes "viewedissue_may".
    if (!publicationDate.isNullOrBlank()) {
        mediaAttributes.add("issue_date" to "viewedissue_$publicationDate")
    }
    // Yields an empty sequence when no PageViewProgressDetails was found, which leaves lead_type
    // off the event.
    val articleLeadAttributes = getArticleLeadAttributes(articleNativeContext = pageViewProgressDetails)
    // The list plus the sequence gives a single list, and toMap turns it into the attribute map.
    // Example: contentType "article", date "may" and an IMAGE lead give
    // editorial_content_type=article, issue_date=viewedissue_may, lead_type=image lead.
    receiver.trackEvent(
        "content view",
        contextChain,
        (mediaAttributes + articleLeadAttributes).toMap()
    )
}

fun trackOneIdInteraction(
    interactionDescriptor: String,
    optInStatus: String?,
    contextChain: TelxContextChain,
    receiver: MParticleReceiver
) {
    // Takes the first CommerceTelxContext in the chain; without one, each commerce-derived
    // attribute below is computed from null.
    val commerceTelxContext = contextChain.asSequence().filterIsInstance<CommerceTelxContext>().firstOrNull()
    val analytics = commerceTelxContext?.analytics
    // paywallType needs both the context and its analytics object, so either being absent yields
    // null instead of a call.
    val paywallType = if (commerceTelxContext != null && analytics != null) {
        analytics.paywallType(contextChain, commerceTelxContext, true)
    } else {
        null
    }
    // event_detail is the one attribute set unconditionally; every other key goes through
    // putIfNotNull with a value that may be null.
    val customAttributes = mutableMapOf("event_detail" to interactionDescriptor)
    customAttributes.putIfNotNull("paywall_type", paywallType)
    customAttributes.putIfNotNull("content_id", commerceTelxContext?.id)
    // content_type is read from the analytics start location, not from a content field of the
    // commerce context.
    customAttributes.putIfNotNull("content_type", commerceTelxContext?.analytics?.startLocation)
    customAttributes.putIfNotNull("marketing_choice", optInStatus)

    receiver.trackEvent(
        "oneid interaction",
        contextChain,
        customAttributes
    )
}

/**
 * Seeds user-level attributes on the facade. The three compareAndSetUserAttribute calls pass null
 * as their second argument, while the plain setters write their value unconditionally.
 */
fun initUserAttributes(receiver: MParticleFacade, appContext: ApplicationTelxContext) {
    receiver.setUserAttribute("auto_start", false)
    receiver.setUserAttribute("swid", appContext.profile.swid)
    receiver.compareAndSetUserAttribute("legacy_user", null, appContext.legacyUser)
    receiver.setUserAttribute("push_enabled", appContext.notificationsEnabled)
    // The backslash keeps "$Country" a literal key instead of a string template. Lowercasing with
    // Locale.ENGLISH gives the same result whatever the device locale, so "US" always becomes
    // "us".
    receiver.setUserAttribute("\$Country", appContext.locale.country.lowercase(Locale.ENGLISH))
    receiver.compareAndSetUserAttribute("login_status", null, appContext.profile.isLoggedIn)
    receiver.compareAndSetUserAttribute("abandoned_registration", null, true)
}

// selectedIndex is zero-based
fun ImageGalleryContext.getPageProgressLabel() = "${selectedIndex + 1} of ${size}"

/**
 * Maps a tab to the label sent to analytics by comparing its name with localized resource strings
 * at call time.
 */
private fun getTabName(tab: TabItem, stringHelper: StringResources): String {
    // Branches are checked top to bottom against the current localized strings, so a tab whose
    // name equals the browse string becomes "search" even if it also equals the library string.
    return when (tab.name) {
        stringHelper.getString(R.string.tab_browse) -> {
            "search"
        }
        stringHelper.getString(R.string.tab_library) -> {
            "my library"
        }
        else -> {
            // Any other tab name passes through unchanged; trackGlobalNavigationEvent lowercases
            // it later.
            tab.name
        }
    }
}

/**
 * Converts a LeadType into the exact string sent as lead_type.
 */
private fun getLeadTypeName(leadType: LeadType): String {
    // The when has no else branch, so a new LeadType constant has to be given a label here before
    // the code compiles.
    return when (leadType) {
        LeadType.IMAGE -> "image lead"
        LeadType.VIDEO -> "video lead"
        // Spelled with an underscore, unlike the other values; analytics receives this exact
        // spelling.
        LeadType.IMMERSIVE -> "immersive_lead"
        LeadType.NONE -> "no lead type"
    }
}

/**
 * Records a viewed screen for the chain, adding lead_type only when page-progress details are
 * supplied; otherwise an empty attribute map is sent.
 */
fun trackArticleLeadTypeCallback(
    contextChain: TelxContextChain,
    receiver: MParticleReceiver,
    pageViewProgressDetails: PageViewProgressDetails?
) {
    // trackViewedScreen receives the same chain, so screen-level attributes come from its contexts
    // and not from this function.
    trackViewedScreen(
        receiver, contextChain,
        pageViewProgressDetails?.let {
            mapOf("lead_type" to getLeadTypeName(it.leadType))
        } ?: emptyMap()
    )
}

/**
 * Returns the lead type as zero or one attribute pairs, so callers can concatenate it onto other
 * attributes without a null check.
 */
fun getArticleLeadAttributes(
    articleNativeContext: PageViewProgressDetails?
): Sequence<Pair<String, String>> {
    // A null argument gives an empty sequence, and therefore no lead_type key.
    return articleNativeContext?.let {
        sequenceOf("lead_type" to getLeadTypeName(it.leadType))
    } ?: emptySequence()
}

/**
 * Sends a navigation event followed by a screen view. contentType defaults to navItem, so callers
 * that pass one label use it for both.
 */
fun trackGlobalNavigationEvent(
    receiver: MParticleReceiver,
    contextChain: TelxContextChain,
    navItem: String,
    contentType: String = navItem
) {
    // Uses the overload that takes an explicit EventType (OTHER) instead of the chain, so the app
    // and device attributes are gathered here by hand from the first matching contexts; either can
    // be null when the chain lacks it.
    receiver.trackEvent(
        "global nav interaction",
        MParticleFacade.EventType.OTHER,
        (
            sequenceOf(
                "nav_click" to "menu:${navItem.lowercase(Locale.ENGLISH)}",
            ) + appContextAttributes(
                contextChain.asSequence().filterIsInstance<ApplicationTelxContext>().firstOrNull()
            ) + deviceAttributes(
                contextChain.asSequence().filterIsInstance<DeviceInformationContext>().firstOrNull()
            )
        ).toMap()
    )
    // Both labels are lowercased with Locale.ENGLISH, so "My Library" is sent as "my library"
    // whatever the device locale.
    trackScreenView(
        receiver, contextChain, navItem.lowercase(Locale.ENGLISH),
        contentType.lowercase(
            Locale.ENGLISH
        )
    )
}

/**
 * Describes entitlement expirations as one comma-separated string, with one entry per entitlement
 * in the set's iteration order.
 */
private fun buildTelxEntitlementsExpirationValue(entitlements: Set<DtciEntitlement>): String {
    return when {
        // An empty set gives a fixed text instead of an empty string.
        entitlements.isEmpty() -> "no entitlements"
        else -> entitlements.joinToString(separator = ", ") {
            // Unbounded expirations appear as the literal text "null"; fixed dates are formatted
            // as numeric month-day-year, and formatDate also receives false as its third argument.
            when (val expires = it.expires) {
                is Expiration.Unbounded -> "null"
                is Expiration.FixedDate -> formatDate(
                    DatePattern.NUMERIC_MONTH_DAY_YEAR,
                    expires.date,
                    false
                )
            }
        }
    }
}

/**
 * Joins the entitlement codes with ", " in set iteration order, or returns the same "no
 * entitlements" text for an empty set, so an empty result can't be mistaken for a missing value.
 */
private fun buildTelxEntitlementsValue(entitlements: Set<DtciEntitlement>) =
    when {
        entitlements.isEmpty() -> "no entitlements"
        else -> entitlements.joinToString(separator = ", ") { it.code }
    }
