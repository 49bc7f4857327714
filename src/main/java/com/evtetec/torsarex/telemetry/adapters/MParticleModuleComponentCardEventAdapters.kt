package com.evtetec.torsarex.telemetry.adapters

import com.evtetec.cuento.entity.layout.telemetry.EntityLayoutContext
import com.evtetec.model.core.asTypedReference
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.contentOf
import com.evtetec.prism.ui.torsarex.TorsaRexGroupContext
import com.evtetec.torsarex.telemetry.trackEvent
import com.evtetec.telx.TelxAdapter
import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.mparticle.MParticleReceiver
import prinotia.events.PrinoTiaComponentDataClicked
import java.util.Locale

/**
 * Returns a [TelxAdapter] mapping [PrinoTiaComponentDataClicked] events to a
 * "module interaction" event on the [MParticleReceiver].
 *
 * "content_id" and "content_type" come from the clicked component's content reference,
 * else from the first card of a [ComponentDetail.CardDetail.GroupCard], else they are
 * emitted as empty strings.
 */
internal fun prinoTiaDataClickAdapter(): TelxAdapter<PrinoTiaComponentDataClicked, MParticleReceiver> =
    TelxAdapter(
        eventType = PrinoTiaComponentDataClicked::class.java,
        receiverType = MParticleReceiver::class.java,
        processor = { event, contextChain, receiver ->
            val (contentId, contentType, isGroupCard) = resolveContentDetails(event = event)
            val layoutCtx = contextChain
                .asSequence()
                .filterIsInstance<EntityLayoutContext>()
                .firstOrNull()
            val name = layoutCtx?.reference?.issueOrUnknownName().orEmpty()

            val tab = layoutCtx?.tabSelected ?: name
            val section = sectionName(event = event, contextChain = contextChain)

            val cta = if (contentId.isEmpty() || isGroupCard) event.ctaContent.orEmpty() else ""
            val detail = joinPageKey(tab, section, cta).lowercase(Locale.ENGLISH)

            receiver.trackEvent(
                eventName = "module interaction",
                contextChain = contextChain,
                attributes = mapOf(
                    "page_name" to name,
                    "content_id" to contentId,
                    "content_type" to contentType,
                    "event_detail" to detail,
                    "location" to "not applicable",
                ),
            )
        },
    )

/**
 * Resolves the "content_id" and "content_type" attributes of a click, and whether they were
 * taken from the first card of a [ComponentDetail.CardDetail.GroupCard].
 */
private fun resolveContentDetails(
    event: PrinoTiaComponentDataClicked,
): Triple<String, String, Boolean> {
    // A reference on the clicked component itself takes priority. The group-card fallback is used
    // only when contentOf or asTypedReference yields null.
    val reference = event.data.contentOf()
    reference?.asTypedReference()?.let { converted ->
        return Triple(
            converted.id,
            converted.issueOrUnknownName(),
            false,
        )
    }
    // On the direct-reference path the flag is false, so the caller appends the CTA text only if
    // that id is empty.
    return findComponentContentDetails(data = event.data)
}

private fun findComponentContentDetails(
    data: ComponentData<*>,
): Triple<String, String, Boolean> {
    // Only CardData whose detail is a GroupCard qualifies. Any other data or detail type falls
    // through to the empty triple.
    val group = (data as? ComponentData.CardData)?.detail as? ComponentDetail.CardDetail.GroupCard
    val firstState = group?.cards?.firstOrNull()
        ?.state
        ?.asTypedReference()
    // The id and the type both come from the first card. An empty group, or a first
    // card whose state has no typed reference, gives empty strings.
    return if (group != null && firstState != null) {
        Triple(
            firstState.id,
            firstState.issueOrUnknownName(),
            true,
        )
    } else {
        // An empty id here makes the caller append the CTA text to event_detail.
        Triple("", "", false)
    }
}

/**
 * Builds the section segment of event_detail. A hero click yields "hero" even when a group context
 * is present.
 */
private fun sectionName(
    event: PrinoTiaComponentDataClicked,
    contextChain: TelxContextChain,
): String {
    return if (event.isHero) {
        "hero"
    } else {
        val groupCtx =
            contextChain.asSequence().filterIsInstance<TorsaRexGroupContext>().firstOrNull()
        // A missing or blank title becomes "na", so the segment is never empty. The English locale
        // keeps lowercasing independent of the device locale.
        groupCtx?.groupTitle?.takeIf { it.isNotBlank() }?.lowercase(Locale.ENGLISH) ?: "na"
    }
}
