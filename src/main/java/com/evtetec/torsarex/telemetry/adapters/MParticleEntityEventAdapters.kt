/*
 * Turns entity-layout telemetry events into mParticle calls. Each factory builds a TelxAdapter
 * that takes the first EntityLayoutContext in the context chain and uses its entity reference to
 * fill page name, content id and content type. It sends empty strings when there is no reference.
 * Content interactions are tracked only for actions that have a tracked name. Lead clicks become a
 * "module interaction" event. Load successes send a viewed-screen event and, for issue pages, a
 * "content view" event. allAdapters gathers the three adapters into one set.
 */
package com.evtetec.torsarex.telemetry.adapters

import com.evtetec.cuento.entity.layout.telemetry.EntityContentInteractionEvent
import com.evtetec.cuento.entity.layout.telemetry.EntityLayoutContext
import com.evtetec.cuento.entity.layout.telemetry.EntityLeadClickedEvent
import com.evtetec.cuento.entity.layout.telemetry.EntityLoadSuccessEvent
import com.evtetec.model.core.EntityRef
import com.evtetec.torsarex.telemetry.trackEvent
import com.evtetec.prism.card.contentInfo
import com.evtetec.prism.ui.torsarex.magazine.TorsaRexMagazineLeadComponentDetail
import com.evtetec.telx.TelxAdapter
import com.evtetec.telx.mparticle.MParticleReceiver
import telemetry.events.ContentInteractionEvent
import app.issue.formatCoverDate
import personalization.PersonalizationAction
import app.telemetry.trackViewedScreen
import java.util.Locale

/**
 * Builds the three standard attribute pairs for a reference: page_name and content_type both carry
 * issueOrUnknownName(), and content_id carries the reference id.
 */
fun EntityRef.EntityReference<*>.entityContentPairs(): Sequence<Pair<String, String>> {
    val typeValue = issueOrUnknownName()
    return sequenceOf(
        "page_name" to typeValue,
        "content_id" to id,
        "content_type" to typeValue,
    )
}

/**
 * A null context or a null reference gives an empty sequence, so callers can append the result
 * without null checks.
 */
fun contentPairsOrEmpty(entityLayoutContext: EntityLayoutContext?): Sequence<Pair<String, String>> =
    entityLayoutContext?.reference?.entityContentPairs().orEmpty()


/** Maps entity content interactions to mParticle content interaction events. */
fun createMParticleAdapterEntityContentInteractionEvent(): TelxAdapter<EntityContentInteractionEvent, MParticleReceiver> =
    TelxAdapter(EntityContentInteractionEvent::class.java, MParticleReceiver::class.java) { event, contextChain, receiver ->
        val actionName = event.action.magazineActionName() ?: return@TelxAdapter
        // Only the first EntityLayoutContext in the chain counts. Any later ones are ignored.
        val entityLayoutContext = contextChain.asSequence().filterIsInstance<EntityLayoutContext>().firstOrNull()
        val reference = entityLayoutContext?.reference
        // When the context or its reference is missing, the event is still sent, with empty
        // strings for page name and content id. The content type reuses the page name.
        val pageName = reference?.issueOrUnknownName() ?: ""
        val contentId = reference?.id ?: ""

        // actionLocation and actionMethod are fixed, so every interaction reports "not applicable"
        // and "page".
        trackContentInteraction(
            receiver,
            contextChain = contextChain,
            event = ContentInteractionEvent(
                eventDetails = actionName,
                contentId = contentId,
                contentType = pageName,
                actionLocation = "not applicable",
                actionMethod = "page",
                pageName = pageName,
            ),
        )
    }

/** Returns the tracked name of this action, or null for actions that are not tracked. */
fun PersonalizationAction.magazineActionName(): String? = when (this) {
    is PersonalizationAction.SaveMagazineIssue -> "save magazine issue"
    is PersonalizationAction.UnsaveMagazineIssue -> "unsave magazine issue"

    is PersonalizationAction.Follow -> "follow"
    is PersonalizationAction.Unfollow -> "unfollow"
    is PersonalizationAction.MarkAsRead -> "mark as read"
    is PersonalizationAction.MarkAsUnread -> "mark as unread"
    is PersonalizationAction.ContentReferenceSource -> "download magazine issue"
    is PersonalizationAction.CancelDownload -> "cancel download"

    is PersonalizationAction.RemoveMagazineIssue -> "remove magazine issue"
    is PersonalizationAction.OpenIssue,
    is PersonalizationAction.OpenArticle,
    is PersonalizationAction.Share,
    is PersonalizationAction.ContentReferenceKey,
    is PersonalizationAction.Search,
    is PersonalizationAction.Untracked,
    -> null
    else -> null
}

/**
 * Maps entity lead clicks to mParticle module interaction events.
 */
internal fun createMParticleAdapterEntityLeadClickedEvent(): TelxAdapter<EntityLeadClickedEvent, MParticleReceiver> =
    TelxAdapter(EntityLeadClickedEvent::class.java, MParticleReceiver::class.java) { event, contextChain, receiver ->
        val entityLayoutContext: EntityLayoutContext? = contextChain.asSequence().filterIsInstance<EntityLayoutContext>().firstOrNull()
        // Falls back to the clicked content when the layout context has no reference.
        val entityRef: EntityRef.EntityReference<*>? = entityLayoutContext?.reference ?: event.data.contentInfo()

        // Lowercasing with Locale.ENGLISH gives the same event_detail on any device. For example,
        // "READ NOW" becomes "read now" even under a Turkish default locale, which would otherwise
        // lowercase "I" to a dotless ı.
        val ctaContent = event.ctaContent?.lowercase(Locale.ENGLISH)

        // pageName and contentType always hold the same value. Each null falls back to "" in the
        // attribute map below.
        val pageName = entityRef?.issueOrUnknownName()
        val contentId = entityRef?.id
        val contentType = entityRef?.issueOrUnknownName()

        val hardcodedLocation = "not applicable"

        // The event is always sent, even when neither the layout context nor the clicked content
        // supplied a reference.
        receiver.trackEvent(
            eventName = "module interaction",
            contextChain = contextChain,
            attributes = mapOf(
                "page_name" to (pageName ?: ""),
                "content_id" to (contentId ?: ""),
                "content_type" to (contentType ?: ""),
                "event_detail" to (ctaContent ?: ""),
                "location" to hardcodedLocation,
            ),
        )
    }

/** Maps entity load successes to mParticle viewed screen and content view events. */
internal fun createMParticleAdapterEntityLoadSuccessEvent(): TelxAdapter<EntityLoadSuccessEvent, MParticleReceiver> =
    TelxAdapter(EntityLoadSuccessEvent::class.java, MParticleReceiver::class.java) { event, contextChain, receiver: MParticleReceiver ->
        val entityLayoutContext: EntityLayoutContext? = contextChain.asSequence().filterIsInstance<EntityLayoutContext>().firstOrNull()
        // This is null when there is no context or reference. Null is not equal to "unknown", so
        // the viewed screen is still tracked in that case.
        val contentType = entityLayoutContext?.reference?.issueOrUnknownName()
        val lead = event.lead
        // componentDetail is null when the event carries no lead, which rules out the content view
        // event.
        val componentDetail = lead?.detail

        // Track the `viewed screen` event unless the content type is unknown.
        if (contentType != "unknown") {
            trackViewedScreen(receiver, contextChain)
        }

        // The content view event is sent only for issue pages with a magazine lead detail.
        if (contentType == "issue" && componentDetail is TorsaRexMagazineLeadComponentDetail) {
            // Only issue pages with a magazine lead reach this line. The cover date from the
            // lead's content is formatted here.
            val issueFormattedCoverDate = componentDetail.content.value.coverDate.formatCoverDate()

            val pairs = sequenceOf(
                "editorial_content_type" to contentType,
            )
            receiver.trackEvent(
                eventName = "content view",
                contextChain = contextChain,
                attributes = (
                    if (issueFormattedCoverDate.isNotBlank()) {
                        // A formatted date X becomes "viewedissue_X". When the formatted date is
                        // blank, the issue_date attribute is left out and only
                        // editorial_content_type is sent.
                        pairs + ("issue_date" to "viewedissue_$issueFormattedCoverDate")
                    } else {
                        pairs
                    }
                    ).toMap(),
            )
        }

        // Makes the lambda's result an explicit Unit, whichever branches ran above.
        Unit
    }

/**
 * Each call builds fresh adapter instances, and the set keeps them in the listed order.
 */
fun allAdapters(): Set<TelxAdapter<*, *>> = setOf(
    createMParticleAdapterEntityLoadSuccessEvent(),
    createMParticleAdapterEntityContentInteractionEvent(),
    createMParticleAdapterEntityLeadClickedEvent(),
)
