package com.evtetec.cuento.entity.layout.telemetry

import com.evtetec.telx.TelxEvent
import personalization.PersonalizationAction

/**
 * Sent when a personalization action is taken on the content of an entity layout.
 */
data class EntityContentInteractionEvent(val action: PersonalizationAction) : TelxEvent
