/*
 * Keeps open signposts in a concurrent map keyed by id and routes start, event, attribute and end
 * calls to the matching one. Calls for an unknown id do nothing. Ending a signpost removes it,
 * closes it and hands its name and attributes to the subclass's submit.
 */
package com.evtetec.breadcrumb

import java.util.concurrent.ConcurrentHashMap
import signpost.SignpostEventId
import signpost.SignpostId

abstract class SignpostTracker(
    currentSignposts: ConcurrentHashMap<String, Signpost> = ConcurrentHashMap()
) {
    private val signposts = currentSignposts

    /**
     * Builds a pipe-separated event history in the trail attribute. For example, events a then b
     * give a|b.
     */
    private fun appendTrail(signpost: Signpost, eventId: String): Signpost {
        signpost.run {
            val trail = attributes["trail"]
            if (trail != null) attributes["trail"] = "$trail|$eventId" else attributes["trail"] =
                eventId
            return this
        }
    }

    open fun startSignpost(id: String, name: String, attributes: ConcurrentHashMap<String, Any>) {

        if (signposts.containsKey(id)) {
            // Signpost is already running, end the one in progress so this new one can be started.
            endSignpost(id, Signpost.Result2.Unexpected)
        }

        // The caller's attributes map becomes the signpost's own map, so later changes to that map
        // show up in the signpost.
        val signpost = Signpost(
            SignpostId(id, name),
            customAttributes = attributes,
        ).open()
        signposts[id] = signpost
    }

    abstract fun submit(
        signpostId: String,
        attributes: Map<String, Any>
    )

    open fun addEvent(
        signpostId: String,
        eventId: String
    ) {
        signposts[signpostId]?.apply {
            appendTrail(this, eventId)
                .recordEvent(SignpostEventId(eventId))
        }
    }

    open fun endSignpost(
        id: String,
        result: Signpost.Result2
    ) {
        // The name is read before the entry is removed. If the id is absent, nothing is closed or
        // submitted.
        signposts[id]?.signpostId?.name?.also { signpostName ->
            signposts.remove(id)?.apply {
                submit(
                    signpostName,
                    this
                        .close(result)
                        .attributes
                )
            }
        }
    }

    open fun addAttributes(
        signpostId: String,
        attributes: Map<String, Any>
    ) {
        signposts[signpostId]?.apply {
            this.attributes.putAll(attributes)
        }
    }

    open fun addAttribute(
        signpostId: String,
        attribute: String,
        value: Any
    ) {
        signposts[signpostId]?.apply {
            this.attributes[attribute] = value
        }
    }
}
