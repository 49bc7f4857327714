package com.evtetec.torsarex.telemetry.adapters

import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.mparticle.MParticleReceiver
import deeplink.DeepLinkEvent
import push.PushNotificationEvent
import java.util.concurrent.atomic.AtomicBoolean

internal class LaunchInteractionTelemetryAdapter {

    // Set when a push launch was tracked, so the launch event that follows it is skipped once.
    private val pushHandled = AtomicBoolean(false)

    fun sendLaunchInteraction(
        interactionType: LaunchInteractionType,
        contextChain: TelxContextChain,
        receiver: MParticleReceiver
    ) {
        // getAndSet(false) reads and clears the flag in one atomic step, so only the first launch
        // or deep-link call after a push is skipped and every later one is tracked.
        if (!pushHandled.getAndSet(false)) {
            receiver.trackLaunchInteraction(contextChain, interactionType)
        }
    }

    fun sendDeepLinkInteraction(
        event: DeepLinkEvent,
        contextChain: TelxContextChain,
        receiver: MParticleReceiver
    ) {
        if (!pushHandled.getAndSet(false)) {
            receiver.trackLaunchInteraction(contextChain, LaunchInteractionType.DEEPLINK, event.url.extractCampaignId())
        }
    }

    fun sendPushInteraction(
        event: PushNotificationEvent,
        contextChain: TelxContextChain,
        receiver: MParticleReceiver
    ) {
        receiver.trackLaunchInteraction(
            contextChain,
            LaunchInteractionType.PUSH,
            event.payload.campaignId,
            event.payload.messageId?.toString(),
            event.payload.title
        )
        // Set only after tracking. The next launch or deep-link call consumes it, and a second
        // push before then still skips just one.
        pushHandled.set(true)
    }
}
