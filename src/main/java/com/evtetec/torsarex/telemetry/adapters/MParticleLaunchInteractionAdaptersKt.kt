/*
 * Turns app launches into mParticle "launch interaction" events. Direct launches go to one shared
 * LaunchInteractionTelemetryAdapter with the DIRECT type. Braze notification opens and resolved
 * deep links go to its onLaunchInteractionEvent. The launchInteraction extension lets callers
 * report the event themselves, and builds the attribute map through trackLaunchInteraction.
 */
package com.evtetec.torsarex.telemetry.adapters

import com.evtetec.torsarex.telemetry.trackEvent
import com.evtetec.telx.TelxAdapter
import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.TelxEvent
import notifications.BrazeNotificationOpenedEvent
import com.evtetec.telx.mparticle.MParticleReceiver
import java.util.Locale
import launch.DirectLaunchEvent
import deeplink.DeepLinkResolvedEvent

fun MParticleReceiver.launchInteraction(
  contextChain: TelxContextChain,
  type: LaunchInteractionType,
  mktg_campaign_id: String? = null,
  notification_id: String? = null,
  notification_title: String? = null
) {
  trackLaunchInteraction(
    this, contextChain,
    type, mktg_campaign_id, notification_id, notification_title
  )
}

fun launchInteractionAdapters(): Set<TelxAdapter<out TelxEvent, MParticleReceiver>> {
  // A new processor is created on each call, and all three adapters in the returned set share it.
  val processor = LaunchInteractionTelemetryAdapter()
  return setOf(
    TelxAdapter(
      DirectLaunchEvent::class.java,
      MParticleReceiver::class.java
    ) { _, contextChain, receiver ->
      processor.sendLaunchInteraction(
        LaunchInteractionType.DIRECT,
        contextChain,
        receiver
      )
    },
    TelxAdapter(
      BrazeNotificationOpenedEvent::class.java,
      MParticleReceiver::class.java,
      processor::onLaunchInteractionEvent
    ),
    TelxAdapter(
      DeepLinkResolvedEvent::class.java,
      MParticleReceiver::class.java,
      processor::onLaunchInteractionEvent
    )
  )
}

private fun trackLaunchInteraction(
  receiver: MParticleReceiver,
  contextChain: TelxContextChain,
  type: LaunchInteractionType,
  mktg_campaign_id: String? = null,
  notification_id: String? = null,
  notification_title: String? = null
) {
  val properties = hashMapOf<String, String>()
  // Locale.ENGLISH makes the lowercasing ignore the device locale, so DIRECT always becomes
  // "direct". The optional fields below are added through putIfNotNull instead of plain
  // assignment.
  properties["event_detail"] = type.name.lowercase(Locale.ENGLISH)
  properties.putIfNotNull("mktg_campaign_id", mktg_campaign_id)
  properties.putIfNotNull("notification_id", notification_id)
  properties.putIfNotNull("notification_title", notification_title)
  receiver.trackEvent(
    eventName = "launch interaction",
    contextChain = contextChain,
    attributes = properties
  )
}
