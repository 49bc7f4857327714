/*
 * Builds mParticle adapters for the issue list, each tagged "issuelist" and "issue". One adapter
 * reports a screen view, one a filter interaction and one a sort interaction. The filter and sort
 * adapters read the first SyteToTextContext in the context chain. They resolve resource ids
 * through the StringResources passed to syteToAdapters.
 */
package com.evtetec.torsarex.telemetry.adapters

import telx.DefaultTelxListener
import com.evtetec.torsarex.telemetry.trackEvent
import com.evtetec.telx.TelxAdapter
import com.evtetec.telx.mparticle.MParticleReceiver
import app.syteto.SyteToDefaults
import app.syteto.SyteToEmptyState
import app.syteto.SyteToTextContext
import java.util.Locale
import app.android.StringResources
import app.telemetry.trackScreenView
import util.nullIfBlank

/**
 * Fires on SyteToDefaults. Only the first SyteToTextContext in the chain is read; any
 * later one is ignored.
 */
fun createMParticleAdapterApplyFilterEvent(stringHelper: StringResources) = TelxAdapter(
  SyteToDefaults::class.java,
  MParticleReceiver::class.java
) { _, contextChain, receiver ->
  val textContext = contextChain
    .asSequence()
    .filterIsInstance<SyteToTextContext>()
    .firstOrNull()
  // Each resource id is resolved to text and the results are joined with "|". For example, ids
  // resolving to News and Sports give "News|Sports". Without a text context, detail stays null.
  val detail = textContext?.filterItemsResourceId
    ?.joinToString("|") { stringHelper.getString(it) }
  // When categories ends up null, event_detail falls back to "no filter selected".
  val categories = detail.nullIfBlank()
  receiver.trackEvent(
    eventName = "filter interaction",
    contextChain = contextChain,
    attributes = mapOf(
      "event_detail" to (categories ?: "no filter selected"),
      "page_name" to "issuelist",
      "content_type" to "issue"
    )
  )
}

fun createMParticleAdapterSyteToInitializedEvent() = TelxAdapter(
  DefaultTelxListener::class.java,
  MParticleReceiver::class.java
) { _, contextChain, receiver ->
  trackScreenView(
    receiver,
    contextChain,
    "issuelist",
    "issue"
  )
}

fun createMParticleAdapterSortSyteToEvent(stringHelper: StringResources) = TelxAdapter(
  SyteToEmptyState::class.java,
  MParticleReceiver::class.java
) { _, contextChain, receiver ->
  val sortOption = contextChain
    .asSequence()
    .filterIsInstance<SyteToTextContext>()
    .firstOrNull()
    ?.sortOption
    ?.let { stringHelper.getString(it).lowercase(Locale.ENGLISH) }
  val properties = hashMapOf(
    "page_name" to "issuelist",
    "content_type" to "issue"
  )
  // sortOption is null when the chain has no text context or no sort option. It goes through
  // putIfNotEmpty, while page_name and content_type are always set.
  properties.putIfNotEmpty("event_detail", sortOption)
  receiver.trackEvent(
    eventName = "sort interaction",
    contextChain = contextChain,
    attributes = properties
  )
}

fun syteToAdapters(stringHelper: StringResources): Set<TelxAdapter<*, *>> = setOf(
  createMParticleAdapterApplyFilterEvent(stringHelper),
  createMParticleAdapterSyteToInitializedEvent(),
  createMParticleAdapterSortSyteToEvent(stringHelper)
)
