/*
 * Turns search and screen-view telemetry events into mParticle calls. Each create function returns
 * a TelxAdapter whose processor takes an event, its context chain and an MParticleReceiver, builds
 * a flat string attribute map with one of the private builders, and passes it to trackEvent under
 * a fixed event name. Screen views skip the builders and forward only the receiver and chain to
 * trackViewedScreen. searchAdapters gathers the four adapters into one set. No state is kept
 * between calls, so the adapters can be created in any order.
 */
package com.evtetec.torsarex.telemetry.adapters

import app.telemetry.trackViewedScreen
import search.ScreenViewedEvent
import search.SearchAttemptedEvent
import search.SearchResultSelectedEvent
import search.SearchTabSelectedEvent
import com.evtetec.torsarex.telemetry.trackEvent
import com.evtetec.telx.TelxAdapter
import com.evtetec.telx.mparticle.MParticleReceiver
import util.toLowerDefault
import util.toLowerEnglish

/**
 * Builds the "globalsearch:attempted" payload. Personalization and location are fixed strings, the
 * result count is turned into text (for example 12 becomes "12"), and search_type comes from
 * searchType below. The term is lowercased with toLowerDefault, unlike the toLowerEnglish
 * lowercasing used for result and tab names.
 */
private fun buildSearchAttemptedAttributes(event: SearchAttemptedEvent): Map<String, String> {
    return mapOf(
        "search_action" to "globalsearch:attempted",
        "search_term" to event.searchTerm.toLowerDefault(),
        "search_result_personalization" to "false",
        "search_result_count" to event.resultCount.toString(),
        "search_location" to "srp",
        "search_type" to event.searchType(),
        "search_timestamp" to event.timestamp,
    )
}

/**
 * Builds the "globalsearch:resultselected" payload. The selected result's lowercased value is sent
 * twice, as search_result_selected and as content_id, so the two keys always match. Position and
 * count are sent as decimal text.
 */
private fun buildSearchResultSelectedAttributes(event: SearchResultSelectedEvent): Map<String, String> {
    return mapOf(
        "search_action" to "globalsearch:resultselected",
        "search_result_selected" to event.resultSelected.toLowerEnglish(),
        "search_result_selected_type" to event.resultSelectedType.toLowerEnglish(),
        "search_result_count" to event.resultCount.toString(),
        "content_id" to event.resultSelected.toLowerEnglish(),
        "search_term" to event.searchTerm.toLowerDefault(),
        "search_result_position" to event.resultPosition.toString(),
    )
}

/**
 * The tab name, lowercased with toLowerEnglish, is the only attribute of a tab selection.
 */
private fun buildSearchTabSelectedAttributes(event: SearchTabSelectedEvent): Map<String, String> {
    return mapOf(
        "event_detail" to event.tabName.toLowerEnglish(),
    )
}

/**
 * Returns a [TelxAdapter] mapping [ScreenViewedEvent] to a
 * screen view on the [MParticleReceiver].
 */
internal fun createMParticleScreenViewedEvent(): TelxAdapter<ScreenViewedEvent, MParticleReceiver> =
    TelxAdapter(
        eventType = ScreenViewedEvent::class.java,
        receiverType = MParticleReceiver::class.java,
        processor = { _, contextChain, receiver ->
            trackViewedScreen(
                receiver,
                contextChain = contextChain,
            )
        },
    )

/**
 * Returns the set of search-related [TelxAdapter]s.
 */
internal fun searchAdapters(): Set<TelxAdapter<*, *>> = setOf(
    createMParticleSearchAttemptedEvent(),
    createMParticleSearchResultSelectedEvent(),
    createMParticleSearchTabSelectedEvent(),
    createMParticleScreenViewedEvent(),
)

/**
 * Returns a [TelxAdapter] mapping [SearchAttemptedEvent] to a
 * "search interaction" event on the [MParticleReceiver].
 */
internal fun createMParticleSearchAttemptedEvent(): TelxAdapter<SearchAttemptedEvent, MParticleReceiver> =
    TelxAdapter(
        eventType = SearchAttemptedEvent::class.java,
        receiverType = MParticleReceiver::class.java,
        processor = { event, contextChain, receiver ->
            receiver.trackEvent(
                eventName = "search interaction",
                contextChain = contextChain,
                attributes = buildSearchAttemptedAttributes(event = event),
            )
        },
    )

/**
 * Returns a [TelxAdapter] mapping [SearchResultSelectedEvent] to a
 * "search interaction" event on the [MParticleReceiver].
 */
internal fun createMParticleSearchResultSelectedEvent(): TelxAdapter<SearchResultSelectedEvent, MParticleReceiver> =
    TelxAdapter(
        eventType = SearchResultSelectedEvent::class.java,
        receiverType = MParticleReceiver::class.java,
        processor = { event, contextChain, receiver ->
            receiver.trackEvent(
                eventName = "search interaction",
                contextChain = contextChain,
                attributes = buildSearchResultSelectedAttributes(event = event),
            )
        },
    )

/**
 * Returns a [TelxAdapter] mapping [SearchTabSelectedEvent] to a
 * "tab interaction" event on the [MParticleReceiver].
 */
internal fun createMParticleSearchTabSelectedEvent(): TelxAdapter<SearchTabSelectedEvent, MParticleReceiver> =
    TelxAdapter(
        eventType = SearchTabSelectedEvent::class.java,
        receiverType = MParticleReceiver::class.java,
        processor = { event, contextChain, receiver ->
            receiver.trackEvent(
                eventName = "tab interaction",
                contextChain = contextChain,
                attributes = buildSearchTabSelectedAttributes(event = event),
            )
        },
    )

/**
 * Maps the flag to search_type: true gives "search instead" and false gives "manual".
 */
private fun SearchAttemptedEvent.searchType(): String {
    return if (isSearchInstead) "search instead" else "manual"
}
