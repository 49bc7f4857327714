/*
 * Reports how the app was opened to an mParticle receiver as a plain launch, a deep link or a push
 * open. A push open is always sent and then raises a one-shot flag. The next launch or deep-link
 * call clears that flag and sends nothing, so a push-driven launch is counted once rather than
 * twice. onLaunchInteractionEvent routes push-open and deep-link events to their senders. For the
 * skip to work, the push event must arrive before the launch or deep-link call it should cancel.
 */
package com.evtetec.torsarex.telemetry.adapters

import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.mparticle.MParticleReceiver
import com.evtetec.telx.TelxEvent
import deeplink.DeepLinkResolvedEvent
import notifications.BrazeNotificationOpenedEvent
import java.util.concurrent.atomic.AtomicBoolean

internal class LaunchInteractionTelemetryAdapter {

    // Set when a push launch was tracked, so the launch event that follows it is skipped once.
    private val pushHandled = AtomicBoolean(false)

    fun sendLaunchInteraction(
        interactionType: LaunchInteractionType,
        contextChain: TelxContextChain,
        receiver: MParticleReceiver
    ) {
        // getAndSet reads and clears the flag in one atomic step, so a single push suppresses at
        // most one later launch or deep-link report, even across threads.
        if (!pushHandled.getAndSet(false)) {
            receiver.launchInteraction(contextChain, interactionType)
        }
    }

    fun sendDeepLinkInteraction(
        event: DeepLinkResolvedEvent,
        contextChain: TelxContextChain,
        receiver: MParticleReceiver
    ) {
        if (!pushHandled.getAndSet(false)) {
            // The campaign id comes from the deep link's cmpid query parameter through
            // extractCampaignId.
            receiver.launchInteraction(contextChain, LaunchInteractionType.DEEPLINK, event.deepLink.extractCampaignId())
        }
    }

    fun sendPushInteraction(
        event: BrazeNotificationOpenedEvent,
        contextChain: TelxContextChain,
        receiver: MParticleReceiver
    ) {
        receiver.launchInteraction(
            contextChain,
            LaunchInteractionType.PUSH,
            event.payload.id,
            event.payload.notificationId?.toString(),
            event.payload.message
        )
        // The flag is raised only after the push is sent, so the next sendLaunchInteraction or
        // sendDeepLinkInteraction call is the one that gets skipped.
        pushHandled.set(true)
    }

    /**
     * The adapters for push opens and resolved deep links both come here; each event goes to its
     * own tracking.
     */
    fun onLaunchInteractionEvent(
        event: TelxEvent,
        contextChain: TelxContextChain,
        receiver: MParticleReceiver
    ) {
        // The when has no else branch, so any other TelxEvent type reaches no sender and the flag
        // stays unchanged.
        when (event) {
            is BrazeNotificationOpenedEvent -> sendPushInteraction(event, contextChain, receiver)
            is DeepLinkResolvedEvent -> sendDeepLinkInteraction(event, contextChain, receiver)
        }
    }
}
