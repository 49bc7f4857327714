/*
 * Turns a call-to-action event into a OneID interaction record. The handler forwards to
 * trackCallToAction, which maps the raw action to a display name and appends the outcome. It then
 * reads the subscription flag of the first marketing item on the first ApplicationTelxContext in
 * the chain, and hands both results to trackOneIdInteraction.
 */
package com.evtetec.torsarex.telemetry.adapters

import app.zalmelio.ApplicationTelxContext
import com.evtetec.purchase.CallToActionTelxEvent as CallToActionEvent
import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.mparticle.MParticleReceiver

object CallToActionInteractionCallback : (
    CallToActionEvent,
    TelxContextChain,
    MParticleReceiver
) -> Unit {
    override fun invoke(
        eventAction: CallToActionEvent,
        contextChain: TelxContextChain,
        mParticleReceiver: MParticleReceiver
    ) = trackCallToAction(eventAction, contextChain, mParticleReceiver)
}

/**
 * Track an [CallToActionEvent].
 */
fun trackCallToAction(
    event: CallToActionEvent,
    contextChain: TelxContextChain,
    receiver: MParticleReceiver
) {
    // Known actions get display names, and "login" reads differently on success. Any other value
    // passes through unchanged.
    val ctaName = when (event.callToAction) {
        "register" -> "create account"
        "login" -> if (event.success) "sign in" else "sign up / sign in"
        "restore" -> "restore purchase"
        else -> event.callToAction
    }

    // For example, a failed "register" gives "create account:attempt".
    val ctaInteraction = "$ctaName:${if (event.success) "success" else "attempt"}"

    val contextProfile = contextChain.asSequence()
        .filter { it is ApplicationTelxContext }
        .mapNotNull { it as? ApplicationTelxContext }
        .firstOrNull()

    val contextOneID = contextProfile?.profile?.marketingItems?.firstOrNull()

    // A status is set only on success. A missing context, profile or marketing item fails both
    // branches, because the elvis defaults reject it in each one.
    val optInStatus = if ((contextOneID?.subscribed ?: false) && event.success) {
        "opt in"
    } else if (!(contextOneID?.subscribed ?: true) && event.success) {
        "opt out"
    } else {
        null
    }

    trackOneIdInteraction(
        interactionDescriptor = ctaInteraction,
        optInStatus = optInStatus,
        contextChain = contextChain,
        receiver = receiver
    )
}
